/*
 * Wraps one private name string, with no constructor arguments or accessors.
 */
package com.jallera.meldarix.ui.event;

public class EventNameHolder {
    private String name;

}

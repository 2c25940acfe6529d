/*
 * Callback that receives an event number, a data string and an int flag.
 */
package com.jallera.meldarix.ui.listener;

public interface EventListener {

    void onEvent(int event, String data, int flag);
}

/*
 * Holds a single routes id string; the no-argument constructor leaves it null until setRoutesId is
 * called.
 */
package com.jallera.meldarix.ui.bean;

public class RoutedList {
    private String routesId;

    public RoutedList(String routes_id) {
        this.routesId = routes_id;
    }

    public RoutedList() {
    }

    public String getRoutesId() {
        return routesId;
    }

    public void setRoutesId(String routes_id) {
        this.routesId = routes_id;
    }
}

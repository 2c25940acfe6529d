/*
 * Wraps a single routes id string, set through the constructor or the setter.
 */
package com.jallera.meldarix.ui.bean;

public class MainRoutedList {


    private String routesId;

    public MainRoutedList(String routesId) {
        this.routesId = routesId;
    }

    public MainRoutedList() {
    }

    public String getRoutesId() {
        return routesId;
    }

    public void setRoutesId(String routesId) {
        this.routesId = routesId;
    }
}

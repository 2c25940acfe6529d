/*
 * Pairs a route code with a selection flag; setSelected changes the flag and isSelected reads it,
 * following the JavaBean naming for boolean properties.
 */
package com.jallera.meldarix.ui.bean;

public class CityMapRouteBean {

    private String routeCode;

    /**
     * Starts false until setSelected(true) is called.
     */
    private boolean isSelected;

    @Override
    public String toString() {
        return "CityMapRouteBean{" +
                "routeCode='" + routeCode + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }

    public String getRouteCode() {
        return routeCode;
    }

    public void setRouteCode(String routeCode) {
        this.routeCode = routeCode;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}

/*
 * Groups the spots planned for one day of a trip with that day's number. It is Serializable, so it
 * can travel in Java-serialized form.
 */
package com.jallera.meldarix.ui.bean;

import java.io.Serializable;
import java.util.List;

public class TripBean implements Serializable {
    private int day;
    private List<NewSpotBean> newSpotBeanList;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public List<NewSpotBean> getNewSpotBeanList() {
        return newSpotBeanList;
    }

    public void setNewSpotBeanList(List<NewSpotBean> newSpotBeanList) {
        this.newSpotBeanList = newSpotBeanList;
    }
}

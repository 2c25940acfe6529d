/*
 * Records which spots were picked for one day as a list of Integer values. It can only be written,
 * with setters and no getters.
 */
package com.jallera.meldarix.ui.bean;

import java.io.Serializable;
import java.util.List;

public class SelectSpotBean implements Serializable {
    private int day;
    private List<Integer> selectSpots;

    public void setDay(int day) {
        this.day = day;
    }

    public void setSelectSpots(List<Integer> selectSpots) {
        this.selectSpots = selectSpots;
    }
}

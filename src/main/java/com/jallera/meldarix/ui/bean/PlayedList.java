/*
 * Holds a single point id string; the no-argument constructor leaves it null until setPointId is
 * called.
 */
package com.jallera.meldarix.ui.bean;

public class PlayedList {
    private String pointId;

    public PlayedList(String pointId) {
        this.pointId = pointId;
    }

    public PlayedList() {
    }

    public String getPointId() {
        return pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }
}

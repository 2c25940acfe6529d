package com.jallera.meldarix.ui.bean;

import java.io.Serializable;

/**
 * Describes one map level by code, name, a map string, and south, west, north and east bounds as
 * doubles. Only the checked flag can change after filling, so a caller can mark levels within a
 * list it holds.
 */
public class MapLevels implements Serializable {
    private String levelCode;
    private String levelName;
    private String map;
    private double mapSouth;
    private double mapWest;
    private double mapNorth;
    private double mapEast;
    /**
     * Starts false in every new object, as a Java boolean field does, until setChecked changes it.
     */
    private boolean checked;

    public String getLevelCode() {
        return levelCode;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getMap() {
        return map;
    }

    public double getMapSouth() {
        return mapSouth;
    }

    public double getMapWest() {
        return mapWest;
    }

    public double getMapNorth() {
        return mapNorth;
    }

    public double getMapEast() {
        return mapEast;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

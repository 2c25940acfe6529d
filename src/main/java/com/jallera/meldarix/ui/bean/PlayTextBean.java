/*
 * Collects the text to play for a place: a name, a local name, an introduction and coordinates.
 * The local name and the coordinates have setters only and cannot be read back through this class,
 * while the name and introduction have both a getter and a setter.
 */
package com.jallera.meldarix.ui.bean;

public class PlayTextBean {
    private String name;
    private String localName;
    private String introduction;
    private double latitude;
    private double longitude;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}

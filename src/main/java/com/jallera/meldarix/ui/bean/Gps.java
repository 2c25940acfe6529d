/*
 * Holds a point as latitude and longitude, with optional location text, city id and address. The
 * shorter constructors chain to the four-argument one and fill the missing text with empty
 * strings. clone gives a field-by-field copy.
 */
package com.jallera.meldarix.ui.bean;

import java.io.Serializable;

/*
    经纬度Bean
 */
public class Gps implements Serializable, Cloneable {

    public String location;//地址
    public String cityd;//城市id
    public double lon;
    public double lat;
    public String address;

    public Gps() {

    }

    /**
     * Latitude comes first, then longitude: Gps(22.3, 114.2) sets lat 22.3, lon 114.2, location ""
     * and cityd "", while address stays null.
     */
    public Gps(double lat, double lon) {
        this(lat, lon, "");
    }

    public Gps(double lat, double lon, String location) {
        this(lat, lon, location, "");
    }

    public Gps(double lat, double lon, String location, String cityd) {
        this.lat = lat;
        this.lon = lon;
        this.location = location;
        this.cityd = cityd;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCityd() {
        return cityd;
    }

    public void setCityd(String cityd) {
        this.cityd = cityd;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Works because the class implements Cloneable; the copy shares the same String references as
     * the original.
     */
    @Override
    protected Gps clone() throws CloneNotSupportedException {
        return (Gps) super.clone();
    }
}

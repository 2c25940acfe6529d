/*
 * Ties a Google Maps LatLng to a spot name and a photo URL, with an empty constructor, a full
 * constructor and plain accessors.
 */
package com.jallera.meldarix.ui.bean;

import com.google.android.gms.maps.model.LatLng;

public class LocationBean {
    private LatLng latLng;
    private String spotName;
    private String photoUrl;

    public LocationBean() {
    }

    public LocationBean(LatLng latLng, String spotName, String photoUrl) {
        this.latLng = latLng;
        this.spotName = spotName;
        this.photoUrl = photoUrl;
    }

    /**
     * Includes the LatLng's own toString, and prints null for any field left unset by the
     * no-argument constructor.
     */
    @Override
    public String toString() {
        return "LocationBean{" +
                "latLng=" + latLng +
                ", spotName='" + spotName + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                '}';
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public String getSpotName() {
        return spotName;
    }

    public void setSpotName(String spotName) {
        this.spotName = spotName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}

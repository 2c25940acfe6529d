// Stand-in for AMap 3D map SDK (com.amap.api.maps.model.VisibleRegion): the bounds the map view shows.
package com.amap.api.maps.model;

public final class VisibleRegion {
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}

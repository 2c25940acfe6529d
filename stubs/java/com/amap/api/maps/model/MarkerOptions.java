// Stand-in for AMap 3D map SDK (com.amap.api.maps.model): what a new marker is made with.
package com.amap.api.maps.model;

public final class MarkerOptions {
    LatLng position;
    String title;
    /**
     * AMap's MarkerOptions has a snippet(String) setter, but this stub has none, so its methods
     * give no way to set this field.
     */
    String snippet;
    BitmapDescriptor icon;
    float anchorU = 0.5f, anchorV = 1f;
    float zIndex;
    int period = 20;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MarkerOptions period(int period) {
        this.period = period;
        return this;
    }
}

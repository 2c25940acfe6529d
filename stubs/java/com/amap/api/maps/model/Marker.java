// Stand-in for AMap 3D map SDK (com.amap.api.maps.model): a marker kept on the map until removed.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {
    private final List<Object> overlays;
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private float zIndex;
    private float rotateAngle;
    private int period;
    private Object object;

    /**
     * The anchor in the options is never read and nothing is drawn, whereas the SDK shows the
     * marker on the map at that anchor.
     */
    public Marker(List<Object> overlays, MarkerOptions options) {
        this.overlays = overlays;
        position = options.position;
        title = options.title;
        snippet = options.snippet;
        icon = options.icon;
        zIndex = options.zIndex;
        period = options.period;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public int getPeriod() {
        return period;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public void remove() {
        overlays.remove(this);
    }
}

// Stand-in for AMap 3D map SDK (com.amap.api.maps.UiSettings): no controls are drawn, so the switches have nothing to do.
package com.amap.api.maps;

public class UiSettings {

    public void setScaleControlsEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}

// Stand-in for AMap 3D map SDK (com.amap.api.maps.model): an icon for markers and overlays (keeps its source: bitmap, resource id or view).
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    final Object source;

    BitmapDescriptor(Object source) {
        this.source = source;
    }
}

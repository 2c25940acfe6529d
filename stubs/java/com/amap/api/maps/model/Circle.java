// Stand-in for AMap 3D map SDK (com.amap.api.maps.model): a circle on the map.
package com.amap.api.maps.model;

public final class Circle {

    /** No circle is ever added to a map here, so there is nothing to take off. */
    public void remove() {
    }
}

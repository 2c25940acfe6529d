/*
 * Callback the presenter uses to report that the map has loaded.
 */
package com.jallera.meldarix.utils.spotmap;

public interface SpotMapView {
    void onMapLoaded();
}

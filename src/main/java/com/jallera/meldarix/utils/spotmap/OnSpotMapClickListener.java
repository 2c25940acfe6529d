/*
 * Map events independent of provider: clicks as plain coordinates, readiness, and marker clicks.
 */
package com.jallera.meldarix.utils.spotmap;

import com.amap.api.maps.model.Marker;

public interface OnSpotMapClickListener {
    void onMapClick(double latitude,double longitude);
    void onMapOk();
    /**
     * Callers pass the marker for their own provider and null for the other.
     */
    void onMarkerClick(Marker aMapMarker, com.google.android.gms.maps.model.Marker googleMapMarker);
}

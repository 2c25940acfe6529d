/*
 * Extends TourMap with public fields for a Google MapView, optionally set by the constructor, and
 * its GoogleMap.
 */
package com.jallera.meldarix.utils.spotmap;

import com.jallera.meldarix.utils.clusterutil.TourMap;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

public abstract class GoogleMapAdapter extends TourMap {
    public GoogleMapAdapter() {
    }

    public GoogleMapAdapter(MapView mapView) {
        this.mapView = mapView;
    }

    public MapView mapView;
    public GoogleMap mMap;
}

// Stand-in for Google Maps (com.google.android.gms.maps.OnMapReadyCallback): told when the map is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}

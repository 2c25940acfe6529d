/*
 * Map event callbacks generic over marker, coordinate and map types. Camera events always carry an
 * AMap CameraPosition regardless of those types.
 */
package com.jallera.meldarix.utils.spotmap;

import com.amap.api.maps.model.CameraPosition;

public interface TourMapClickListener<MarkerType, LatLngType, MapType> {

    void onCameraChange(CameraPosition cameraPosition);

    void onCameraChangeFinish(CameraPosition cameraPosition);

    void onMapClick(LatLngType latLng);

    boolean onMarkerClick(MarkerType type);

    void onMapReady(MapType googleMap);

    void onMapLoaded();

    void OnMapReadyCallback(MapType googleMap);

    void onCameraIdle();

}

/*
 * Bridges AMap and Google Maps callbacks into one OnSpotMapClickListener. Each provider's LatLng
 * is reduced to plain latitude and longitude doubles. Marker clicks pass the marker in the
 * argument for its provider and null in the other. Both Google's onMapReady and AMap's onMapLoaded
 * are reported as the same onMapOk event. Until initListener is called, every event is dropped by
 * the null checks.
 */
package com.jallera.meldarix.utils.spotmap;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

public class AllOnMapClickListener implements AMap.OnMapClickListener,
        AMap.OnMapLoadedListener, AMap.OnMarkerClickListener, GoogleMap.OnMapClickListener,
        GoogleMap.OnMarkerClickListener, OnMapReadyCallback {
    private OnSpotMapClickListener onSpotMapClickListener;

    public void initListener(OnSpotMapClickListener onSpotMapClickListener) {
        this.onSpotMapClickListener = onSpotMapClickListener;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (null != onSpotMapClickListener) {
            onSpotMapClickListener.onMapClick(latLng.latitude, latLng.longitude);
        }

    }

    @Override
    public void onMapClick(com.google.android.gms.maps.model.LatLng latLng) {
        if (null != onSpotMapClickListener) {
            onSpotMapClickListener.onMapClick(latLng.latitude, latLng.longitude);
        }

    }


    /**
     * Returning true tells the SDK the click is consumed, so its default marker behaviour does not
     * run; the Google overload does the same.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (null != onSpotMapClickListener) {
            onSpotMapClickListener.onMarkerClick(marker, null);
        }
        return true;
    }

    @Override
    public boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker) {
        if (null != onSpotMapClickListener) {
            onSpotMapClickListener.onMarkerClick(null, marker);
        }
        return true;
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (null != onSpotMapClickListener) {
            onSpotMapClickListener.onMapOk();
        }
    }

    @Override
    public void onMapLoaded() {
        if (null != onSpotMapClickListener) {
            onSpotMapClickListener.onMapOk();
        }
    }
}

/*
 * Chooses one of two map backends once, at construction, from a stored preference, and forwards
 * lifecycle, zoom, centring, location and saved-state calls to whichever presenter was created.
 * Only the chosen presenter is built; the other field stays null. Markers, route search and path
 * removal are forwarded only for AMap and do nothing in the Google branch. The two addPath
 * variants test for a non-null presenter instead of reading the flag.
 */
package com.jallera.meldarix.presenter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.amap.api.maps.model.Marker;
import com.amap.api.services.route.RouteSearch;
import com.jallera.meldarix.utils.SPUtils;
import com.jallera.meldarix.utils.map.MapCallBack;
import com.jallera.meldarix.utils.map.MarkerCallBack;
import com.jallera.meldarix.utils.spotmap.AllOnMapClickListener;
import com.jallera.meldarix.utils.spotmap.OnSpotMapClickListener;
import com.jallera.meldarix.utils.spotmap.SpotMapView;

import java.util.List;

public class MapViewPresenter extends AllOnMapClickListener implements MapCallBack, OnSpotMapClickListener {
    private AMapPresenter aMapPresenter;
    private GooglePresenter googlePresenter;
    private FrameLayout frameLayout;
    private Context mContext;
    private SpotMapView spotMapView;
    private Bundle savedInstanceState;
    private MarkerCallBack markerCallBack;
    /**
     * Fixed when the constructor reads the "googleApi" preference, and read by every dispatch
     * below, so it must agree with which presenter field is non-null. Example: no stored value
     * gives -1, so AMap; a stored 0 selects Google; 1 or any other value selects AMap.
     */
    private boolean isAMap;

    public AMapPresenter getaMapPresenter() {
        return aMapPresenter;
    }

    public GooglePresenter getGooglePresenter() {
        return googlePresenter;
    }

    public MapViewPresenter(@NonNull Context c, @NonNull FrameLayout fl, @NonNull SpotMapView smv, MarkerCallBack mcb) {
        // Delegates with a null saved state, so the map presenter is created without restored
        // state.
        this(c, fl, smv, null, mcb);
    }

    public MapViewPresenter(@NonNull Context c, @NonNull FrameLayout fl, @NonNull SpotMapView smv, Bundle savedInstanceState, MarkerCallBack markerCallBack) {
        frameLayout = fl;
        mContext = c;
        spotMapView = smv;
        this.savedInstanceState = savedInstanceState;
        this.markerCallBack = markerCallBack;
        //如果没设置就默认是true
        isAMap = SPUtils.findInt("googleApi", -1) != 0;

        // initListener runs before initMap, so the setup inherited from AllOnMapClickListener is
        // done before either map presenter is built with this object as an argument.
        initListener(this);
        initMap();
    }

    public boolean isAMap() {
        return isAMap;
    }

    /**
     * Creates only the presenter that matches isAMap; calling it again assigns a new presenter on
     * the same FrameLayout and saved state.
     */
    public void initMap() {
        if (isAMap) {
            // The AMap presenter is given this object three times along with the saved state and
            // marker callback, while the Google presenter gets the SpotMapView instead.
            aMapPresenter = new AMapPresenter(mContext, frameLayout, this, this, this, savedInstanceState, markerCallBack);
        } else {
            googlePresenter = new GooglePresenter(mContext, frameLayout, savedInstanceState, markerCallBack, spotMapView);
        }
    }

    @Override
    public void onResume() {
        if (isAMap) {
            aMapPresenter.onResume();
        } else {
            googlePresenter.onResume();
        }
    }

    @Override
    public void onPause() {
        if (isAMap) {
            aMapPresenter.onPause();
        } else {
            googlePresenter.onPause();
        }
    }

    @Override
    public void onDestroy() {
        if (isAMap) {
            aMapPresenter.onDestroy();
        } else {
            googlePresenter.onDestroy();
        }
    }

    @Override
    public void zoomBigger() {
        if (isAMap) {
            aMapPresenter.zoomBigger();
        } else {
            googlePresenter.zoomBigger();
        }
    }

    @Override
    public void zoomSmaller() {
        if (isAMap) {
            aMapPresenter.zoomSmaller();
        } else {
            googlePresenter.zoomSmaller();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (isAMap) {
            aMapPresenter.onSaveInstanceState(outState);
        } else {
            googlePresenter.onSaveInstanceState(outState);
        }
    }

    @Override
    public void removeLocationMarker() {
        if (isAMap) {
            aMapPresenter.removeLocationMarker();
        } else {
            googlePresenter.removeLocationMarker();
        }
    }

    @Override
    public void updateMapCenter(double lat, double lng, boolean move) {
        if (isAMap) {
            aMapPresenter.updateMapCenter(lat, lng, move);
        } else {
            googlePresenter.updateMapCenter(lat, lng, move);
        }
    }

    @Override
    public void onMapOk() {

    }

    @Override
    public void onMapClick(double lat, double lng) {

    }

    @Override
    public void onMarkerClick(Marker aMapMarker, com.google.android.gms.maps.model.Marker googleMarker) {

    }

    /**
     * Marker placement is forwarded only for AMap; in Google mode this and the icon overload
     * return without effect.
     */
    public void addMarker() {
        if (isAMap) {
            aMapPresenter.addMarker();
        }
    }

    public void addMarker(int icon) {
        if (isAMap) {
            aMapPresenter.addMarker(icon);
        }
    }

    /**
     * The route listener and route planning are forwarded only when AMap is active; otherwise they
     * are ignored.
     */
    public void initRoutes(RouteSearch.a_2 routeCalculationListener) {
        if (isAMap) {
            aMapPresenter.initRoutes(routeCalculationListener);
        }
    }

    public void routePlanning(int method, RouteSearch.FromAndTo fft, String url) {
        if (isAMap) {
            // A null or empty url is passed on as an empty string, so AMapPresenter never receives
            // null from here.
            aMapPresenter.routePlanning(method, fft, TextUtils.isEmpty(url) ? "" : url);
        }
    }

    public void addPath(List<com.amap.api.maps.model.LatLng> latLngList, int color) {
        // Checks the presenter for null instead of isAMap, so the call is skipped whenever that
        // presenter was not built; each variant takes its own SDK's LatLng list.
        if (null !=aMapPresenter)
            aMapPresenter.addPath(latLngList, color);
    }
    public void addGooglePath(List<com.google.android.gms.maps.model.LatLng> latLngList, int color) {
        if (null !=googlePresenter)
            googlePresenter.addPath(latLngList, color);
    }

    public void removePath() {
        if (isAMap) {
            aMapPresenter.removePath();
        }
    }

    @Override
    public void location(double lat, double lng) {
        if (isAMap) {
            aMapPresenter.location(lat, lng);
        } else {
            googlePresenter.location(lat, lng);
        }
    }

}

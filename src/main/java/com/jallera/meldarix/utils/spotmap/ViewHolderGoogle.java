/*
 * Hosts a Google Maps MapView inside the map_container child of the given layout and offers the
 * same map actions as the AMap holder: zooming, centering, drawing spots and routes, showing the
 * position and handling marker taps. Here the map arrives asynchronously. The constructor stores
 * the listeners and requests the map, and onMapReady later sets mMap, attaches the listeners and
 * builds the SpotGoogleUtils that draws spots and routes. Until then mMap and spotGoogleUtils are
 * null, so callers must wait for onMapReady before calling the drawing, centering or location
 * methods. The host forwards its lifecycle to onResume, onPaush and onDestroy.
 */
package com.jallera.meldarix.utils.spotmap;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.SpotMapActivity;
import com.jallera.meldarix.ui.bean.Gps;
import com.jallera.meldarix.ui.bean.SpotListBean;
import com.jallera.meldarix.ui.bean.SpotRecommendRoutes;
import com.jallera.meldarix.utils.GoogleMapUtils.GooGleCommomUtils;
import com.jallera.meldarix.utils.GoogleMapUtils.SpotGoogleUtils;
import com.jallera.meldarix.utils.LogUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

public class ViewHolderGoogle implements OnMapReadyCallback {

    private String TAG = ViewHolderGoogle.class.getSimpleName();

    /**
     * Null until onMapReady; only the zoom methods and onSensorChanged check for that.
     */
    public GoogleMap mMap;
    private Circle circle;
    public Marker locationMarker;
    private Context mContext;
    public List<SpotListBean.DataBean.PointsBean> mList;
    public MapView mapView;
    /**
     * The listeners are kept here because they can only be attached once the map exists in
     * onMapReady.
     */
    private OnMapReadyCallback onMapReadyCallback;
    private GoogleMap.OnMarkerClickListener onMarkerClickListener;
    private GoogleMap.OnMapClickListener onMapClickListener;
    SpotGoogleUtils spotGoogleUtils;

    public ViewHolderGoogle(Context context, FrameLayout rlSpotMap, List<SpotListBean.DataBean.PointsBean> list_Mark,
                          GoogleMap.OnMarkerClickListener onMarkerClickListener,
                          GoogleMap.OnMapClickListener onMapClickListener, OnMapReadyCallback onMapReadyCallback) {
        mContext=context;
        mList=list_Mark;
        this.onMapReadyCallback = onMapReadyCallback;
        this.onMapClickListener = onMapClickListener;
        this.onMarkerClickListener=onMarkerClickListener;
        FrameLayout mapContainer = (FrameLayout) rlSpotMap.findViewById(R.id.map_container);
        FrameLayout.LayoutParams mapLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mapView = new MapView(context);
        // The view is created and resumed at once with no saved state, before it is added to the
        // container and before the map is requested.
        mapView.onCreate(null);
        mapView.onResume();
        // 添加地图
        mapContainer.addView(mapView, mapLayoutParams);
        // Registers this object, so onMapReady runs later as an SDK callback; nothing in the
        // constructor can use mMap.
        mapView.getMapAsync(this);
    }


    /**
     * Lifecycle hooks forward to the map view when it exists.
     */
    public void onResume() {
        if (mapView != null) {
            mapView.onResume();
        }
    }

    public void onPaush() {
        if (mapView != null) {
            mapView.onPause();
        }
    }

    public void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    //放大
    public void zoomBigger() {
        if (mMap == null)
            return;
        // Steps the zoom by one level; the logged zoom is read right after the animation is
        // requested.
        mMap.animateCamera(CameraUpdateFactory.zoomIn(), null);
        LogUtils.show(TAG, "缩放级别=" + mMap.getCameraPosition().zoom);
    }

    //缩小
    public void zoomSmaller() {
        if (mMap == null)
            return;
        mMap.animateCamera(CameraUpdateFactory.zoomOut(), null);
    }

    //显示定位点
    public void location() {
        // Removing first keeps one position marker across repeated location() calls.
        if (locationMarker != null) {
            locationMarker.remove();
        }
        locationMarker = GooGleCommomUtils.findMyLocation(mMap);
    }

    //移除定位点
    public void removeLocationMarker() {
        if (locationMarker != null) {
            locationMarker.remove();
        }
        if (circle != null) {
            circle.remove();
        }
    }


    //更新地图的中心点
    public void updateMapCenter(double latitude, double longitude, boolean type) {
        // Keeps the current zoom and resets bearing to 0: at zoom 16 with bearing 90, centering on
        // (22.5, 114.0) gives target (22.5, 114.0), zoom 16, bearing 0. When type is true the move
        // animates over 300 ms; when false it uses the SDK default.
        CameraPosition cp = new CameraPosition.Builder().target(new LatLng(latitude, longitude)).zoom(mMap.getCameraPosition()
                .zoom).bearing(0).build();
        if (type) {
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cp), 300, null);
        } else {
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cp), null);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The host callback receives the map before mMap and spotGoogleUtils are assigned below,
        // so calling back into this holder from inside it finds them still null.
        if(onMapReadyCallback!=null){
            onMapReadyCallback.onMapReady(googleMap);
        }
        mMap = googleMap;
        mMap.setOnMarkerClickListener(onMarkerClickListener);
        mMap.setOnMapClickListener(onMapClickListener);
        // Created only here, so drawMarker, sendPlayState and onMarkerClick need onMapReady to
        // have run first.
        spotGoogleUtils = new SpotGoogleUtils(mContext, mMap, mList);
    }

    public void drawMarker(boolean is2, boolean isCart, boolean isDowload, int currentGroup, SpotListBean spotListBean, SpotRecommendRoutes mRouteList ) {
        LogUtils.show(TAG,"drawMarker");
        // is2 selects the ID or OD pair of helpers; in both, markers are drawn before routes.
        if (is2) {
            spotGoogleUtils.drawIDMarker( spotListBean, mRouteList,isCart,currentGroup, isDowload);
            spotGoogleUtils.drawIDRoutes( spotListBean, mRouteList,isCart, currentGroup,isDowload);
        } else {
            LogUtils.show(TAG,"---------------159drawMarker");
            spotGoogleUtils.addODMarker( spotListBean, mRouteList,isCart,isDowload);
            spotGoogleUtils.addODRoutes( spotListBean, mRouteList, isCart,isDowload);
        }
    }

    /**
     * Auto-guide: the position marker follows the fix and turns with the compass angle (height),
     * and the point nearest to the fix plays once; listLocation keeps the codes that have played.
     */
    public void drawLOcation(Gps mGps,  int height, List<String> listLocation) {
        // The fix is converted with GooGleCommomUtils.transform, and the same converted point
        // drives both the marker and playNearest.
        LatLng here = GooGleCommomUtils.transform(mGps.lat, mGps.lon);
        if (locationMarker != null) {
            locationMarker.remove();
        }
        // The centre anchor puts the icon's middle on the fix, so it rotates around it.
        locationMarker = mMap.addMarker(new MarkerOptions().position(here).anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.auto_position)));
        // Rotates the new marker at once, using height as the compass angle.
        onSensorChanged(height);
        SpotMapPresenter.playNearest(mContext, mList, here.latitude, here.longitude, listLocation);
    }

    public void sendPlayState(String id, int i) {
        // Returns the position for id, or null; the camera moves only when i is 1 and a position
        // came back.
        LatLng ll=spotGoogleUtils.drawOneMarker(id);
        if (i==1&&ll!=null){
            updateMapCenter(ll.latitude,ll.longitude,true);
        }
    }


    public void onSensorChanged(int angle) {
        if (locationMarker != null && mMap != null) {
            // Marker rotation is made relative to the map's bearing: angle 30 with bearing 45
            // gives -75 degrees.
            float bearing = mMap.getCameraPosition().bearing;
            locationMarker.setRotation(-angle - bearing);
        }
    }


    /**
     * Called by the host from its own marker listener after it receives the tap.
     */
    public void onMarkerClick(Marker marker) {
        //更新地图的中心点
        updateMapCenter(marker.getPosition().latitude, marker.getPosition().longitude, true);

        //上一个点恢复显示
        if (spotGoogleUtils.getPreMarker() != null) {
            LogUtils.show(TAG,"【2／28】=PreMarker");
            // The earlier marker returns to z-index 8 before the tapped one goes to 9, which keeps
            // the tapped marker on top.
            spotGoogleUtils.getPreMarker().setZIndex(8.0F);
        }


        if (marker != null) {
            LogUtils.show(TAG,"【2／28】=bdMarker");
            // Google markers keep the Bundle as their tag. A marker with no tag or no PointsBean
            // entry is still highlighted but not reported.
            Bundle bdMarker = (Bundle) marker.getTag();
            if (bdMarker != null) {
                SpotListBean.DataBean.PointsBean pointBean = (SpotListBean.DataBean.PointsBean) bdMarker.getSerializable("PointsBean");
                if (pointBean != null) {
                    // Only a SpotMapActivity context receives onPointSelected.
                    if (mContext instanceof SpotMapActivity) {
                        ((SpotMapActivity) mContext).onPointSelected(pointBean);
                    }
                }
            }
            //连接动画效果
            spotGoogleUtils.drawOneMarker(marker);
            marker.setZIndex(9.0F);
        }


    }

}

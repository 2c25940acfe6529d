/*
 * Builds an AMap TextureMapView inside the map_container child of the given layout and offers the
 * map actions a spot-guide screen needs: zooming, centering, drawing spot markers and routes, and
 * showing the user's position. The constructor attaches the caller's click and load listeners and
 * registers this object as the camera listener. Drawing of spots and routes goes to a
 * SpotAMapUtils built over the same map and point list. The host must forward its lifecycle to
 * onResume, onPaush, onDestroy and onSaveInstanceState, because a map view does not receive those
 * calls by itself. Marker taps arrive from the host and become centering, z-order changes and a
 * callback to SpotMapActivity.
 */
package com.jallera.meldarix.utils.spotmap;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.SpotMapActivity;
import com.jallera.meldarix.ui.bean.Gps;
import com.jallera.meldarix.ui.bean.SpotListBean;
import com.jallera.meldarix.ui.bean.SpotRecommendRoutes;
import com.jallera.meldarix.utils.AMapUtil.AMapCommomUtils;
import com.jallera.meldarix.utils.AMapUtil.SpotAMapUtils;
import com.jallera.meldarix.utils.LogUtils;

import java.util.List;

public class ViewHolderAMap implements AMap.OnCameraChangeListener {
    /**
     * Tag used for every LogUtils line written by this holder.
     */
    private String TAG = ViewHolderAMap.class.getSimpleName();

    public TextureMapView mapView;
    public AMap mMap;
    /**
     * Same list that SpotAMapUtils draws from; drawLOcation also passes it to
     * SpotMapPresenter.playNearest.
     */
    public List<SpotListBean.DataBean.PointsBean> mList;
    public SpotAMapUtils spotAMapUtils;
    public Circle circle;            //定位标识圆
    private Context mContext;
    /**
     * Both location() and drawLOcation remove the old marker before storing a new one, so these
     * paths leave at most one position marker on the map.
     */
    public Marker locationMarker;


    public ViewHolderAMap(Context context, FrameLayout rlSpotMap, List<SpotListBean.DataBean.PointsBean> list_Mark,
                          AMap.OnMarkerClickListener onMarkerClickListener,
                          AMap.OnMapClickListener onMapClickListener, AMap.OnMapLoadedListener onMapLoadedListener) {

        // The view is created in code with default options rather than inflated, so it has to be
        // added to map_container by hand.
        AMapOptions aMapOptions = new AMapOptions();
        mapView = new TextureMapView(context, aMapOptions);
        FrameLayout.LayoutParams mapLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        FrameLayout mapContainer= (FrameLayout) rlSpotMap.findViewById(R.id.map_container);
        // 添加地图
        mapContainer.addView(mapView, mapLayoutParams);
        // No saved Bundle is passed, so the map does not restore an earlier camera here.
        mapView.onCreate(null);

        // A TextureMapView returns its map synchronously, so mMap is set before any other method
        // of this holder can run.
        mMap = mapView.getMap();
        mContext = context;

        mMap.setMyLocationEnabled(true);

        mMap.getUiSettings().setScaleControlsEnabled(false);// 隐藏比例控件
        mMap.getUiSettings().setZoomControlsEnabled(false);// 隐藏缩放按钮


        //地图点击事件
        mMap.setOnMapClickListener(onMapClickListener);
        //标记点点击
        mMap.setOnMarkerClickListener(onMarkerClickListener);

        //地图渲染监听
        mMap.setOnMapLoadedListener(onMapLoadedListener);

        //地图中心变化监听
        mMap.setOnCameraChangeListener(this);

       AMapCommomUtils.setMapLang(mMap);


        mList = list_Mark;

        // Built last, after the listeners and the map language are set; drawMarker, sendPlayState
        // and onMarkerClick all depend on it.
        spotAMapUtils = new SpotAMapUtils(context, mMap, list_Mark);

    }

    /**
     * Lifecycle hooks each forward to the map view only when it exists.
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

    public void onSaveInstanceState(Bundle outState) {
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    //放大
    public void zoomBigger() {
        if (mMap == null)
            return;
        // Steps the zoom by one level with the default animation; the logged value is read right
        // after the animation is requested.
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
        // Removing first keeps a single position marker when location() is called repeatedly.
        if (locationMarker != null) {
            locationMarker.remove();
        }
        locationMarker = AMapCommomUtils.findMyLocation(mMap);
    }

    //更新地图的中心点
    public void updateMapCenter(double latitude, double longitude, boolean type) {
        // Only the target changes: zoom is copied from the current camera and bearing is reset to
        // 0, which turns a rotated map back to north-up. For example, at zoom 17 with bearing 40,
        // centering on (30.0, 120.0) gives target (30.0, 120.0), zoom 17, bearing 0.
        CameraPosition cp = new CameraPosition.Builder().target(new LatLng(latitude, longitude)).zoom(mMap.getCameraPosition()
                .zoom).bearing(0).build();
        // When type is true the move animates over 300 ms, which marker taps and playback use;
        // when false it uses the SDK's default duration.
        if (type) {
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cp), 300L, null);
        } else {
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cp), null);
        }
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

    //绘制景点标识
    public void drawMarker(boolean is2, boolean isCart, boolean isDowload, int currentGroup,  SpotListBean _SpotList, SpotRecommendRoutes mRouteList) {
        // is2 picks between the ID and OD drawing pairs; in both branches markers are drawn before
        // routes.
        if (is2) {
            spotAMapUtils.drawIDMarker( _SpotList, mRouteList,isCart, currentGroup,isDowload);
            spotAMapUtils.drawIDRoutes( _SpotList, mRouteList,isCart, currentGroup,isDowload);
        } else {
            spotAMapUtils.addODMarker( _SpotList, mRouteList,isCart,isDowload);
            spotAMapUtils.addODRoutes( _SpotList, mRouteList,isCart,isDowload);
        }
    }

    public void sendPlayState(String id, int PlayState) {
        LogUtils.show(TAG,"【test】=sendPlayState- "+PlayState+"  code="+id);
        // drawOneMarker returns the position for the id, or null. The camera moves only when
        // PlayState is 1 and a position came back; any other state leaves it where it is.
        LatLng ll=spotAMapUtils.drawOneMarker(id);
         if (PlayState==1&&ll!=null){
             updateMapCenter(ll.latitude,ll.longitude,true);
         }
    }


    public void onSensorChanged(int angle) {
        if (locationMarker != null && mMap != null) {
            // Subtracts the camera bearing so the marker angle is relative to the rotated map:
            // angle 30 with bearing 45 gives a rotate angle of -75.
            float bearing = mMap.getCameraPosition().bearing;
            locationMarker.setRotateAngle(-angle - bearing);
        }
    }


    /**
     * Called by the host's own marker listener, which is the one the map invokes.
     */
    public void onMarkerClick(Marker marker) {

        //更新地图的中心点
        updateMapCenter(marker.getPosition().latitude, marker.getPosition().longitude, true);

        //上一个点恢复显示
        if (spotAMapUtils.getPreMarker() != null ) {
            // The previously highlighted marker drops back to z-index 8 before the tapped one is
            // raised to 9, so the tapped marker draws above it.
            spotAMapUtils.getPreMarker().setZIndex(8.0F);
        }


        if (marker != null) {
            // Markers carry a Bundle holding the point under key PointsBean. A marker without one
            // skips the activity callback but is still highlighted.
            Bundle bdMarker = (Bundle) marker.getObject();
            if (bdMarker != null) {
                SpotListBean.DataBean.PointsBean pointBean = (SpotListBean.DataBean.PointsBean) bdMarker.getSerializable("PointsBean");
                if (pointBean != null) {
                    // Only a SpotMapActivity context gets onPointSelected; with any other context
                    // the selection goes unreported.
                    if (mContext instanceof SpotMapActivity) {
                        ((SpotMapActivity) mContext).onPointSelected(pointBean);
                    }
                }
            }
            //连接动画效果
            spotAMapUtils.drawOneMarker(marker);
            marker.setZIndex(9.0F);
        }


    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Runs after every finished camera move, including moves started by updateMapCenter and
        // the zoom methods.
        AMapCommomUtils.addGoogleMap(mMap);
    }

    /**
     * Auto-guide: the position marker follows the fix and turns with the compass angle (height),
     * and the point nearest to the fix plays once; listLocation keeps the codes that have played.
     */
    public void drawLOcation(Gps mGps, int height, List<String> listLocation) {
        // The raw fix goes through AMapCommomUtils.transform first, and the same transformed
        // coordinates feed both the marker and playNearest.
        LatLng here = AMapCommomUtils.transform(mGps.lat, mGps.lon);
        if (locationMarker != null) {
            locationMarker.remove();
        }
        // Anchor 0.5, 0.5 centres the icon on the position, so rotation pivots around the fix.
        locationMarker = mMap.addMarker(new MarkerOptions().position(here).anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.auto_position)));
        // Applies height as the compass angle straight away, so the new marker is not drawn
        // unrotated until the next sensor event.
        onSensorChanged(height);
        SpotMapPresenter.playNearest(mContext, mList, here.latitude, here.longitude, listLocation);
    }

    /**
     * Intermediate camera moves are ignored; only onCameraChangeFinish acts.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }
}

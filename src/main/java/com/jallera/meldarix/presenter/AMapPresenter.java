/*
 * Creates an AMap MapView inside a given FrameLayout and forwards lifecycle, zoom and centring
 * calls to it. The constructor adds the view, calls onCreate with the saved state and then sets up
 * the map with the caller's click and load listeners, so mMap is ready once construction returns.
 * Markers added here go into one list that clearMarker and removeAll use to take them off the map,
 * while at most one route polyline is tracked at a time. Spot markers are drawn from the trip data
 * held by the MarkerCallBack, and route searches need initRoutes to run before routePlanning.
 */
package com.jallera.meldarix.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.route.RouteSearch;
import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.NewSpotBean;
import com.jallera.meldarix.ui.bean.NewTripResponseBean;
import com.jallera.meldarix.utils.AMapUtil.AMapCommomUtils;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.map.MapCallBack;
import com.jallera.meldarix.utils.map.MarkerCallBack;
import com.vondear.rxtools.RxImageTool;

import java.util.ArrayList;
import java.util.List;

public class AMapPresenter implements AMap.OnCameraChangeListener,MapCallBack {
    
    private String TAG = AMapPresenter.class.getSimpleName();
    /**
     * Supplies the trip data that addMarker draws; its getData must return a NewTripResponseBean
     * or null.
     */
    private MarkerCallBack markerCallBack;
    
    private AMap.OnMapLoadedListener onMapLoadedCallback;
    private AMap.OnMarkerClickListener onMarkerClickListener;
    private AMap.OnMapClickListener onMapClickListener;
    
    private MapView mapView;
    
    /**
     * Set once by initMap from the view and also returned by getmMap.
     */
    public AMap mMap;
    private FrameLayout mapParewnt;
    
    /**
     * Stays null until initRoutes runs; routePlanning checks for that before searching.
     */
    private RouteSearch routeSearch;
    
    /**
     * Markers added by this class, kept so that clearMarker can remove them from the map together.
     */
    private List<Marker> markers = new ArrayList<>();
    
    private Context mContext;
    
    public AMapPresenter(Context mContext, FrameLayout mapParewnt, AMap.OnMarkerClickListener onMarkerClickListener, AMap.OnMapClickListener onMapClickListener, AMap.OnMapLoadedListener onMapLoadedCallback, Bundle savedInstanceState, MarkerCallBack markerCallBack) {
        this.mContext = mContext;
        this.mapParewnt = mapParewnt;
        this.markerCallBack = markerCallBack;
        this.onMarkerClickListener = onMarkerClickListener;
        this.onMapClickListener = onMapClickListener;
        this.onMapLoadedCallback = onMapLoadedCallback;
        
        // The view is built in code and stretched over the whole parent, and onCreate gets the
        // saved state before initMap reads the map from it.
        mapView = new MapView(mContext);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mapView.setLayoutParams(layoutParams);
        mapParewnt.addView(mapView);
        mapView.onCreate(savedInstanceState);
        initMap();
    
    }
    
    public MapView getMapView() {
        return mapView;
    }
    
    public AMap getmMap() {
        return mMap;
    }
    
    
    private void initMap() {
        mMap = this.mapView.getMap();
        // Starts the camera at zoom level 13.5 (12 + 1.5).
        mMap.moveCamera(CameraUpdateFactory.zoomTo(12f + 1.5f));
        mMap.getUiSettings().setScaleControlsEnabled(false);
        mMap.getUiSettings().setZoomControlsEnabled(false);// 去掉大小缩放
        mMap.setOnMapClickListener(onMapClickListener);//设置地图点击事件监听函数
        mMap.setOnMarkerClickListener(onMarkerClickListener);//设置Marker点击事件监听函数;
        mMap.setOnMapLoadedListener(onMapLoadedCallback);//设置地图加载完成回调函数。
        mMap.setOnCameraChangeListener(this);
        
        AMapCommomUtils.setMapLang(mMap);//设置语言
    }
    
    // 发现我的位置
    public void findMyLocation() {
        AMapCommomUtils.findMyLocation(mMap,mContext, R.mipmap.icon_current_lating);
    }
    
    // 定位
    @Override
    public void location(double latitude, double longitude) {
        // Does nothing until initMap has set mMap.
        if (mMap!=null) {
            findMyLocation();
            mMap.setMyLocationEnabled(true);
        }
    }
    
    // 添加起点终点Marker
    public void addStartEndMarker(LatLng latLngStart, LatLng latLngEnd) {
        if (mMap!=null) {
            // Both ends use the same circle icon, and both markers join the list so that
            // clearMarker removes them too.
            markers.add(mMap.addMarker(new MarkerOptions().position(latLngStart).icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_route_circle))));
            markers.add(mMap.addMarker(new MarkerOptions().position(latLngEnd).icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_route_circle))));
        }
    }
    
    /**
     * The single route line on the map; addPath replaces it and removePath clears it.
     */
    private Polyline polyline;
    
    public void addPath(List<LatLng> pList, int color) {
        // The old line is removed first, so an empty pList leaves no line at all.
        removePath();
        if (!pList.isEmpty() && mMap!=null) {
            // Draws a dotted line in the given color, with a width of 5 passed through
            // RxImageTool.b.
            polyline = mMap.addPolyline(new PolylineOptions().
                    addAll(pList).width(RxImageTool.b(5.0f)).setDottedLine(true).color(color));
        }
    }
    
    public void removePath() {
        if (polyline!=null) {
            polyline.remove();
            // Nulling the field after remove lets a repeated removePath call do nothing.
            polyline = null;
        }
    }
    
    private Marker preMarker;
    private String currentSpotCode;

    
    @Override
    public void onResume() {
        // The map view should get each host lifecycle call (resume, pause, save state, destroy)
        // through these methods; each is skipped while mapView is null.
        if (mapView!=null)
            mapView.onResume();
    }
    
    @Override
    public void onPause() {
        if (mapView!=null)
            mapView.onPause();
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (mapView!=null)
            mapView.onSaveInstanceState(outState);
    }
    
    @Override
    public void onDestroy() {
        if (mapView!=null)
            mapView.onDestroy();
    }
    
    @Override
    public void zoomBigger() {
        if (mMap!=null)  {
            // zoomIn raises the zoom by one level; the logged zoom is read as the animation
            // starts, so it can still show the old level.
            mMap.animateCamera(CameraUpdateFactory.zoomIn(), null);
            LogUtils.show(TAG,"缩放级别="+mMap.getCameraPosition().zoom);
        }
    }
    
    @Override
    public void zoomSmaller() {
        if (mMap!=null) {
            mMap.animateCamera(CameraUpdateFactory.zoomOut(), null);
        }
    }
    
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    
    }
    
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
    
    }
    
    @Override
    public void updateMapCenter(double lat, double lng, boolean isMove) {
        // Always zooms to 14 with north up (bearing 0), whatever the current zoom is.
        float zoom = 14.0f;
        //设置中心点和缩放比例
        CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(lat, lng)).zoom(zoom).bearing(0).build();
        // With isMove the animation is given 300 ms; otherwise the map's default duration is used.
        if (isMove) {
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 300, null);
        } else {
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), null);
        }
    }
    
    public void clearMarker() {
        synchronized (this) {
            // Walks from the end so that each removal leaves the earlier indexes valid; with 3
            // markers it removes index 2, then 1, then 0.
            for (int i = markers.size() - 1; i >= 0; i--) {
                Marker Marker = markers.get(i);
                Marker.remove();
                markers.remove(Marker);
            }
        }
    }
    
    @Override
    public void removeLocationMarker() {
        
    }
    
    /**
     * 移除所有的标记
     */
    public void removeAll() {
        // Clears the listed markers and then the route line.
        removeLocationMarker();
        clearMarker();
        removePath();
    }
    
    /**
     * 添加起始点
     */
    public void addStartMarker(double lat, double lng) {
        ((Activity)mContext).runOnUiThread(() -> {
            // Runs inside a UI-thread block because it inflates a view, and mContext must be an
            // Activity or the cast throws; fromView turns the view into a bitmap, so the view
            // never joins a layout.
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.marker_map_line, null);
            AppCompatImageView iv_number = inflate.findViewById(R.id.iv_number);
            inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            AppCompatTextView tvNumber = inflate.findViewById(R.id.tv_number);
            AppCompatTextView tvName = inflate.findViewById(R.id.tv_name);
            // The start marker shows the image in place of the number text, with the localized
            // starting-point label as its name.
            tvNumber.setVisibility(View.GONE);
            iv_number.setVisibility(View.VISIBLE);
            tvName.setText(mContext.getString(R.string.starting_point));
            MarkerOptions markerOptions = new MarkerOptions()
                    .title(String.valueOf(0))
                    .position(new LatLng(lat, lng));
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(inflate);
            // Uses zIndex 8, the same as the spot markers drawn by addMarker.
            markerOptions.zIndex(8.0f).icon(bitmapDescriptor);
            Marker marker = mMap.addMarker(markerOptions);
            markers.add(marker);
        });
    
    }
    
    public void addMarker() {
        addMarker(-1);
    }
    
    /**
     * 绘制marker
     */
    public void addMarker(int groupId) {
        ((Activity)mContext).runOnUiThread(this::clearMarker);
        // On the UI thread, runOnUiThread runs each block at once; from any other thread the clear
        // and each marker block are queued in order, so the clear still comes first. With no data
        // nothing is drawn, though the clear has already been posted.
        if (markerCallBack.getData()==null){
            return;
        }
        // Each spot in getSpots becomes one numbered marker, in list order.
        List<NewSpotBean> list = ((NewTripResponseBean) markerCallBack.getData()).getData().getSpots();
        for (int i = 0; i < list.size(); i++) {
            // Values are copied into finals so that each posted block keeps its own spot; count +
            // 1 gives the 1-based label, so the third spot shows 3.
            final int count = i;
            final NewSpotBean bean = list.get(i);
            final LatLng latLng = new LatLng(bean.getLat(), bean.getLng());
            final String code = String.valueOf(bean.getSpotCode());
            LogUtils.show(TAG,"【【【【【【【【绘制="+bean.getName());
            ((Activity)mContext).runOnUiThread(() -> {
                LogUtils.show(TAG,"【【【【【【【【绘制=  完成"+bean.getName());
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.marker_map_line, null);
                AppCompatImageView iv_number = inflate.findViewById(R.id.iv_number);
                inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                AppCompatTextView tvNumber = inflate.findViewById(R.id.tv_number);
                AppCompatTextView tvName = inflate.findViewById(R.id.tv_name);
                tvNumber.setText(String.valueOf(count + 1));
                String name = bean.getName();
                if (!TextUtils.isEmpty(name))
                    tvName.setText(name);
                Bundle bundle = new Bundle();
                // The spot and its code are attached to the marker through setObject, so a marker
                // click listener can read them back under the keys DataBean and code.
                bundle.putSerializable("DataBean", bean);
                bundle.putString("code", code);
    
                MarkerOptions markerOptions = new MarkerOptions()
                        .title(String.valueOf(0))
                        .position(latLng);
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(inflate);
                markerOptions.zIndex(8.0f).icon(bitmapDescriptor);
                Marker marker = mMap.addMarker(markerOptions);
                // Inside a lambda this is the presenter, so this lock is the same one clearMarker
                // holds.
                synchronized (this) {
                    markers.add(marker);
                }
                marker.setObject(bundle);
                LogUtils.show(TAG, "markers数量---> spot" + markers.size());
            });
        }
        // Called from the UI thread, this count includes every spot; from another thread the
        // queued blocks may not have run yet.
        LogUtils.show(TAG, "markers数量---> spot" + markers.size());
        
    }
    
    // 初始化路线
    public void initRoutes(RouteSearch.a_2 r) {
        // A new RouteSearch is created on each call, and r is passed to its method a.
        routeSearch = new RouteSearch(mContext);
        routeSearch.a(r);
    }
    
    /**
     * 路线规划
     *
     * @param route FromAndTo 路线参数
     */
    public void routePlanning(int type, RouteSearch.FromAndTo route, String citycode) {
        // Nothing is searched until initRoutes has run.
        if (routeSearch==null) {
            return;
        }
        // Each known type builds its own query and passes it to the search's method b; any other
        // type does nothing.
        switch (type) {
            case PATH_TYPE_WALK: {
                RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(route);
                routeSearch.b(query);
            }
            break;
            case PATH_TYPE_DRIVE: {
                RouteSearch.DriveRouteQuery drivequery = new RouteSearch.DriveRouteQuery(route, 0, null, null, "");
                routeSearch.b(drivequery);
            }
            break;
            case PATH_TYPE_ROUTE: {
                // Only the bus query uses citycode.
                RouteSearch.BusRouteQuery busquery = new RouteSearch.BusRouteQuery(route, 3, citycode, 1);
                routeSearch.b(busquery);
            }
            break;
            default:
                break;
        }
        
    }
    
    
    /**
     * 路线类型
     */
    // 步行
    public static final int PATH_TYPE_WALK = 1;
    // 驾车
    public static final int PATH_TYPE_DRIVE = 2;
    // 公交
    public static final int PATH_TYPE_ROUTE = 3;
}

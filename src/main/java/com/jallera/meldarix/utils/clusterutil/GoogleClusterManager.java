/*
 * Drives a Google map whose marker layer follows the camera zoom: countries at zoom 6 or below,
 * cities above 6 up to 11, and spots above 11. Spot data is requested through getTitle and comes
 * back through showTile. initMap creates the MapView, and the GoogleMap arrives later in
 * onMapReady, which registers this class for marker clicks, map clicks and camera idle. The layer
 * methods dereference mMap, so they depend on that callback having run. Each marker's title holds
 * its layer type ("0" spot, "1" country, "2" city) and its tag holds a Bundle with the bean and
 * its "code", which contain uses to avoid drawing a place twice.
 */
package com.jallera.meldarix.utils.clusterutil;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.CountryCityBean;
import com.jallera.meldarix.ui.bean.MapTileBean;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.GoogleMapUtils.GooGleCommomUtils;
import com.jallera.meldarix.utils.GoogleMapUtils.MineCancelableCallback;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.MapUtils;
import com.jallera.meldarix.utils.imageloadutil.ImageLoadBuilder;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.jallera.meldarix.widget.CircleImageView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * 地图聚合管理器
 */
public class GoogleClusterManager extends TourMap<Marker, GoogleMap, MapView> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener, OnMapReadyCallback {
    private String TAG = GoogleClusterManager.class.getSimpleName();

    /**
     * City chosen in showSpotInCity and read by the handler once the camera animation ends; a
     * second choice made before the message runs replaces the city that showSpot receives.
     */
    private CountryCityBean.DataBean.CitiesBean changeCity;
    /**
     * Built with the no-argument constructor, so it is bound to the Looper of the thread that
     * creates this manager. Only message 0 is handled, and it calls showSpot with changeCity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                showSpot(changeCity);
            }

        }
    };

    public GoogleClusterManager(Context context, RelativeLayout mapView
            , OnMapStateChangListener onMapStateChangListener) {
        // All setup happens in initMap, and the GoogleMap is not available yet when the
        // constructor returns.
        initMap(context, mapView, onMapStateChangListener);

    }


    //初始化google地图
    @Override
    public void initMap(Context context, RelativeLayout mapView, OnMapStateChangListener onMapStateChangListener) {
        FrameLayout mapViewFrame = (FrameLayout) mapView.findViewById(R.id.map_container);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT);
        // The MapView is created in code, and onCreate(null) and onResume are forwarded to it
        // because a MapView needs its lifecycle calls before it draws. It then fills map_container
        // at full width and height.
        this.mapView = new MapView(context);
        this.mapView.onCreate(null);
        this.mapView.onResume();
        mapViewFrame.addView(this.mapView, layoutParams);
        // getMapAsync delivers the map later through onMapReady, so mMap is still unset when
        // initManager runs and when initMap returns.
        this.mapView.getMapAsync(this);
        initManager(context, onMapStateChangListener, this.mapView);

    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is stored before onMapLoaded fires, so the listener can already use it; the
        // click and camera listeners are attached only after that.
        setMap(googleMap);
        onMapStateChangListener.onMapLoaded();

        mMap.setOnMarkerClickListener(this);
        mMap.setOnMapClickListener(this);
        mMap.setOnCameraIdleListener(this);
        LogUtils.show(TAG, "onMapReady");
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Map clicks are forwarded only when a listener was supplied.
        if (this.onMapStateChangListener != null) {
            this.onMapStateChangListener.onMapClick();
        }
    }

    //展示该城市的景点
    @Override
    public void showSpotInCity(CountryCityBean.DataBean.CitiesBean citiesBean) {
        try {
            LogUtils.show(TAG, "mMap=" + mMap + "\r\n" + "citiesBean=" + citiesBean + "," + citiesBean.getName());
            // Does nothing when the map is not ready yet or no city was given.
            if (citiesBean == null || mMap == null) {
                return;
            }
            changeCity = citiesBean;
            // Centres on the city at zoom 13.5 with north up. Because 13.5 is above 11, the
            // camera-idle pass after this animation also takes the spot branch.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition.
                    Builder().target(new LatLng(citiesBean.getLat(), citiesBean.getLon())).zoom(13.5f).bearing(0).build());
            // The callback carries the city. When it calls callbakc, message 0 is posted, so
            // showSpot runs later from the handler's queue and not inside the animation callback.
            mMap.animateCamera(cameraUpdate, new MineCancelableCallback(citiesBean) {
                @Override
                public void callbakc(CountryCityBean.DataBean.CitiesBean citiesBean) {
                    LogUtils.show(TAG, "callbakc=" + mMap + " " + citiesBean + "," + citiesBean.getName());
                    handler.sendEmptyMessage(0);


                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //相机移动后触发
    @Override
    public void onCameraIdle() {
        // Example: zoom 6.0 draws countries, 6.5 and 11.0 draw cities, and 11.5 calls getTitle
        // with the centre latitude and longitude as strings plus the zoom.
        float zoom = mMap.getCameraPosition().zoom; // 缩放等级
        LatLng latLng = mMap.getCameraPosition().target;  //中心点
        if (zoom <= 6) {
            //国家级别
            showCountry();
        } else if (zoom > 6 && zoom <= 11) {
            //城市级别
            showCity();
        } else if (zoom > 11) {
            //景点的级别
            getTitle(latLng.latitude + "", latLng.longitude + "", zoom);
        }

    }

    /**
     * Returns true when a point must not be drawn, which happens in two cases. The point may lie
     * outside the visible bounds. Or a marker in markers may already carry the same "code" in its
     * tag Bundle. Markers without a Bundle, or with an empty code, never match. Example: a visible
     * point whose code is already on a marker gives true, an off-screen point gives true, and a
     * visible new code gives false. The check holds this object's lock.
     */
    private boolean contain(LatLng latLng, String code) {
        synchronized (this) {
            if (mMap.getProjection().getVisibleRegion().latLngBounds.contains(latLng)) {
                //可视范围的点去除新的点，这样不会出现一堆marker
                for (int i = 0; i < markers.size(); i++) {
                    Marker marker = markers.get(i);
                    Bundle bundle = (Bundle) marker.getTag();
                    if (bundle == null) {
                        LogUtils.show(TAG, "bundle为null 539");
                        continue;
                    }
                    String fromBundleCode = bundle.getString("code");
                    if (TextUtils.isEmpty(fromBundleCode)) {
                        continue;
                    }
                    if (fromBundleCode.equals(code)) {
                        //该景点存在，返回true
                        return true;
                    }
                }
                return false;

            }
            return true;
        }

    }

    //画国家
    private void showCountry() {
        // When clearMarkers(1) returns true, the pass ends before any country is considered.
        try {
            //清除除开国家的图层
            if (clearMarkers(1)) {
                return;
            }
            // A country is skipped when it is off screen or already drawn, or when
            // countryShowByZoom rejects its parsed priority.
            for (int i = 0; i < destAllBean.getData().size(); i++) {
                //遍历所有国家
                CountryCityBean.DataBean dataBean = destAllBean.getData().get(i);
                final LatLng latLng = new LatLng(dataBean.getLat(), dataBean.getLon());
                if (contain(latLng, dataBean.getCode())) {
                    continue;
                }
                // The priority must parse as an int. Otherwise only this country is skipped.
                boolean gradeShow;
                try {
                    gradeShow = countryShowByZoom(Integer.parseInt(dataBean.getPriority()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    continue;
                }
                if (!gradeShow) {
                    //大于该等级直接退出
                    continue;
                }
                String url = dataBean.getImage();
                final CountryCityBean.DataBean finalDataBean = dataBean;
                // The image loads asynchronously. When it returns, the zoom may be on another
                // layer, or another pass may already have drawn this country. For that reason the
                // UI-thread block repeats the mode, contain and priority checks before it adds
                // anything.
                ImageLoader.getInstance().retrieveBitmapFromFresco(new SimpleDraweeView(mContext), url, bitmap -> {
                    try {
                        ((Activity) mContext).runOnUiThread(() -> {
                            if (mapModel != 1) {
                                //地图显示模式不是国家模式，直接退出
                                return;
                            }
                            if (contain(latLng, finalDataBean.getCode())) {
                                return;
                            }

                            boolean gradeShow1 = countryShowByZoom(Integer.parseInt(finalDataBean.getPriority()));
                            if (!gradeShow1) {
                                //大于该等级直接退出
                                return;
                            }
                            //在主线程加MARKER
                            View view = LayoutInflater.from(mContext).inflate(R.layout.marker_main_map, null);
                            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            view.setLayoutParams(layoutParams);
                            CircleImageView ivType = view.findViewById(R.id.iv_type);
                            TextView tvName = view.findViewById(R.id.tv_name);
                            tvName.setText(finalDataBean.getName());
                            ivType.setImageBitmap(bitmap);
                            BitmapDescriptor bitmapDescriptor = MapUtils.fromView(view);
                            // "DataBean" is read back by onMarkerClick, and "code" is what contain
                            // compares against.
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("DataBean", finalDataBean);
                            bundle.putString("code", finalDataBean.getCode());
                            // Title "1" routes clicks to clickCountry. The snippet stores the
                            // priority. zIndex 8 keeps country markers below a selected spot,
                            // which uses 9.
                            MarkerOptions markerOptions = new MarkerOptions()
                                    .title(1 + "")//设置类型
                                    .position(latLng)
                                    .snippet(finalDataBean.getPriority() + "")
                                    .zIndex(8)
                                    .icon(bitmapDescriptor);
                            Marker marker = mMap.addMarker(markerOptions);
                            markers.add(marker);
                            marker.setTag(bundle);
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                });

            }//所有国家end for

            LogUtils.show(TAG, "markers数量=" + markers.size());
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    //定位
    @Override
    public void location() {
        if (mMap == null) {
            return;
        }
        if (mineMarker != null) {
            mineMarker.remove();
        }
        mineMarker = GooGleCommomUtils.findMyLocation(mMap, R.mipmap.icon_current_lating, true);
    }

    /**
     * 画我的位置
     */
    public void drawMineLocation() {
        if (mineMarker != null) {
            mineMarker.remove();
        }
        mineMarker = GooGleCommomUtils.findMyLocation(mMap, R.mipmap.icon_current_lating, false);
    }

    //画该国家的城市
    private void showCity() {
        try {
            //清除除开城市的图层
            if (clearMarkers(2)) {
                return;
            }
            //不为空且大于0条数据，可以显示
            for (int i = 0; i < destAllBean.getData().size(); i++) {
                //遍历所有国家
                CountryCityBean.DataBean dataBean = destAllBean.getData().get(i);
                // Countries with no city list, or an empty one, add nothing to this layer.
                if (dataBean == null || dataBean.getCities() == null || dataBean.getCities().size() == 0) {
                    continue;
                }
                drawCity(dataBean);

            }//所有国家end for


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //画城市
    private void drawCity(CountryCityBean.DataBean dataBean) {

        if (dataBean == null || dataBean.getCities() == null || dataBean.getCities().size() == 0) {

            return;
        }

        // Each city is skipped when contain reports it off screen or already drawn. The icon image
        // comes from the country's getImage, so every city of a country shows that same picture.
        for (int j = 0; j < dataBean.getCities().size(); j++) {
            final CountryCityBean.DataBean.CitiesBean citiesBean = dataBean.getCities().get(j);

            final LatLng latLng = new LatLng(citiesBean.getLat(), citiesBean.getLon());
            if (contain(latLng, citiesBean.getCode())) {
                continue;
            }
            String url = dataBean.getImage();
            ImageLoader.getInstance().retrieveBitmapFromFresco(new SimpleDraweeView(mContext), url, bitmap -> {
                try {
                    ((Activity) mContext).runOnUiThread(() -> {
                        // With a null bitmap no marker is added. A later camera-idle pass tries
                        // again, because contain still finds no marker with that code.
                        if (bitmap == null) {
                            return;
                        }
                        if (mapModel != 2) {
                            //地图显示模式不是城市模式，直接退出
                            return;
                        }
                        if (contain(latLng, citiesBean.getCode())) {
                            return;
                        }
                        //在主线程加MARKER
                        View view = LayoutInflater.from(mContext).inflate(R.layout.marker_main_map, null);
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        view.setLayoutParams(layoutParams);
                        CircleImageView ivType = view.findViewById(R.id.iv_type);
                        ivType.setImageBitmap(bitmap);
                        TextView tvName = view.findViewById(R.id.tv_name);
                        tvName.setText(citiesBean.getName());
                        BitmapDescriptor bitmapDescriptor = MapUtils.fromView(view);
                        Bundle bundle = new Bundle();
                        // The "CitiesBean" key and title "2" together let onMarkerClick pass this
                        // city to showSpotInCity.
                        bundle.putSerializable("CitiesBean", citiesBean);
                        bundle.putString("code", citiesBean.getCode());
                        MarkerOptions markerOptions = new MarkerOptions()
                                .position(latLng)
                                .title(2 + "")//设置类型
                                .zIndex(8)
                                .icon(bitmapDescriptor);
                        Marker marker = mMap.addMarker(markerOptions);
                        marker.setTag(bundle);
                        //在主线程加MARKER end
                        markers.add(marker);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }


            });

        }//所有城市的景点 end for

        LogUtils.show(TAG, "markers数量=" + markers.size());
    }

    /**
     * 展示景点模式
     */

    public void showSpotMode(MapTileBean mapTileBean) {
        try {
            //清除除开景点的图层
            if (clearMarkers(0)) {
                return;
            }

            // Null or empty tile data returns before clearMarker and before the loop.
            if (mapTileBean == null || mapTileBean.getData() == null || mapTileBean.getData().size() <= 0) {
                return;
            }
            // clearMarker receives the whole new tile set before any spot from it is checked or
            // drawn.
            clearMarker(mapTileBean);
            for (int i = 0; i < mapTileBean.getData().size(); i++) {
                final MapTileBean.DataBean dataBean = mapTileBean.getData().get(i);
                final LatLng latLng = new LatLng(dataBean.getLat(), dataBean.getLon());  //景点经纬度
                final String spotCode = dataBean.getCode();     //景点Code
                LogUtils.show(TAG, "【【【【showTile=1 " + dataBean.getName());
                //将要更新的景点
                if (dataBean == null || contain(latLng, spotCode)) {
                    //存在该景点，不添加
                    continue;
                }
                LogUtils.show(TAG, "【【【【showTile=2 " + dataBean.getName());
                // mapModel is checked in the load callback before moving to the UI thread. contain
                // is checked again on the UI thread, because a concurrent load may have added the
                // same spot in the meantime.
                ImageLoader.getInstance().retrieveBitmapFromFresco(new SimpleDraweeView(mContext), dataBean.getImage(), new ImageLoadBuilder.FrescoBitmapCallBack() {
                    @Override
                    public void frescoBitmap(Bitmap bitmap) {
                        if (mapModel != 0) {
                            return;
                        }
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.show(TAG, "【【【【showTile=3 " + dataBean.getName());
                                if (contain(latLng, spotCode)) {
                                    return;
                                }
                                View view = LayoutInflater.from(mContext).inflate(R.layout.marker_main_map_spot, null);
                                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                view.setLayoutParams(layoutParams);
                                CircleImageView ivHeader = (CircleImageView) view.findViewById(R.id.iv);
                                View whiteView = view.findViewById(R.id.view_white);
                                ivHeader.setImageBitmap(bitmap);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("DataBean", dataBean);
                                bundle.putString("code", spotCode);
                                MarkerOptions markerOptions = new MarkerOptions()
                                        .title("0")//设置类型
                                        .position(latLng);
                                // A spot whose code equals currentSpotCode is drawn selected:
                                // view_white is hidden, zIndex is 9, and the marker becomes
                                // preMarker so the next selection can restore it. Every other spot
                                // keeps view_white visible at zIndex 8. Example: with
                                // currentSpotCode "A" and tiles A and B, A sits on top as
                                // preMarker and B lies beneath it.
                                if (spotCode.equals(currentSpotCode)) {
                                    whiteView.setVisibility(View.GONE);
                                    BitmapDescriptor bitmapDescriptor = MapUtils.fromView(view);
                                    markerOptions.zIndex(9)
                                            .icon(bitmapDescriptor);
                                    Marker marker = mMap.addMarker(markerOptions);
                                    markers.add(marker);
                                    preMarker = marker;
                                    //保存当前的景点的code和和 状态值
                                    marker.setTag(bundle);
                                } else {
                                    whiteView.setVisibility(View.VISIBLE);
                                    BitmapDescriptor bitmapDescriptor = MapUtils.fromView(view);
                                    markerOptions.zIndex(8)
                                            .icon(bitmapDescriptor);
                                    Marker marker = mMap.addMarker(markerOptions);
                                    markers.add(marker);
                                    marker.setTag(bundle);
                                }
                                LogUtils.show(TAG, "markers数量---> spot" + markers.size());
                            }
                        });
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * mark的点击时间
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Every path returns true, which tells the Google map the click was consumed, so its
        // default centring and info window do not run.
        if (marker == null || marker.getTag() == null) {
            return true;
        }
        // Markers without a type title are ignored.
        if (TextUtils.isEmpty(marker.getTitle())) {
            return true;
        }

        if (marker.getTag() != null) {
            String markerType = marker.getTitle();
            final Bundle bundle = (Bundle) marker.getTag();
            // Dispatch by type: a spot goes to clickSpot with its DataBean, a country goes to
            // clickCountry with only the marker, and a city goes to showSpotInCity with the bean
            // stored under "CitiesBean".
            if ("0".equals(markerType)) {
                MapTileBean.DataBean dataBean = (MapTileBean.DataBean) bundle.getSerializable("DataBean");
                clickSpot(marker, dataBean);
            } else if ("1".equals(markerType)) {
                CountryCityBean.DataBean dataBean = (CountryCityBean.DataBean) bundle.getSerializable("DataBean");
                clickCountry(marker);
            } else if ("2".equals(markerType)) {
                CountryCityBean.DataBean.CitiesBean citiesBean = (CountryCityBean.DataBean.CitiesBean) bundle.getSerializable("CitiesBean");
                showSpotInCity(citiesBean);
            }
            return true;//true 代表消费事件 与InfoWindow的事件区分开
        }

        return true;//true 代表消费事件 与InfoWindow的事件区分开


    }


    /**
     * Zooms to 7 on the country marker, which falls inside the city range, and draws cities
     * whether the animation finishes or is interrupted.
     */
    private void clickCountry(final Marker marker) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition.
                Builder().target(marker.getPosition()).zoom(7).bearing(0).build());
        mMap.animateCamera(cameraUpdate, new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                showCity();


            }

            @Override
            public void onCancel() {
                showCity();

            }
        });
    }

    private void clickSpot(Marker marker, final MapTileBean.DataBean dataBean) {
        if (dataBean == null || marker == null) {
            return;
        }
        // The listener is notified first and the current city code is saved in GlobVars.
        // currentSpotCode is updated before restyling, so a later showSpotMode redraw also marks
        // this spot as selected.
        if (onMapStateChangListener != null) {
            onMapStateChangListener.onClickSpot(dataBean);
        }
        //保存下选中的城市code
        GlobVars.newInstance().setCityCode(currentCityCode);
        currentSpotCode = dataBean.getCode();
        //改变选中景点的图标
        setCheckSpotBitmapDestrip(marker, dataBean);
        // Recentres on the clicked marker at the current zoom, over 300 ms, with no completion
        // callback.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition.
                Builder().target(marker.getPosition()).zoom(mMap.getCameraPosition().zoom).bearing(0).build());
        mMap.animateCamera(cameraUpdate, 300, null);

    }


    /**
     * Highlights currentMarker and restores the previous preMarker. Both go through asynchronous
     * image loads, so the icons change after this method returns, while preMarker is reassigned at
     * once at the end. Each load does nothing when the bitmap is null or the map is no longer in
     * spot mode.
     */
    private void setCheckSpotBitmapDestrip(Marker currentMarker, MapTileBean.DataBean dataBean) {
        if (currentMarker != null) {
            ImageLoader.getInstance().retrieveBitmapFromFresco(new SimpleDraweeView(mContext), dataBean.getImage(), bitmap -> {
                try {
                    if (bitmap == null) {
                        return;
                    }
                    if (mapModel != 0) {
                        return;
                    }
                    View view = LayoutInflater.from(mContext).inflate(R.layout.marker_main_map_spot, null);
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    view.setLayoutParams(layoutParams);
                    ImageView ivHeader = (ImageView) view.findViewById(R.id.iv);
                    View whiteView = view.findViewById(R.id.view_white);
                    whiteView.setVisibility(View.GONE);
                    ivHeader.setImageBitmap(bitmap);
                    BitmapDescriptor bitmapDescriptor = MapUtils.fromView(view);
                    currentMarker.setIcon(bitmapDescriptor);
                    currentMarker.setZIndex(9);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

        }

        // The old selection is reset only when it is a different marker whose tag holds a spot
        // DataBean.
        if (preMarker != null && preMarker != currentMarker) {
            //将之前选中的样子重置一遍，这里多线程加载
            Bundle bundle = (Bundle) preMarker.getTag();
            if (bundle != null) {

                MapTileBean.DataBean spotCheckDataBean = (MapTileBean.DataBean) bundle.getSerializable("DataBean");
                if (spotCheckDataBean != null) {
                    // 回调是异步的，此时preMarker已指向新选中的marker，先保存旧的
                    final Marker oldMarker = preMarker;
                    ImageLoader.getInstance().retrieveBitmapFromFresco(new SimpleDraweeView(mContext), spotCheckDataBean.getImage(), bitmap -> {
                        try {
                            if (bitmap == null) {
                                return;
                            }
                            if (mapModel != 0) {
                                return;
                            }
                            View view = LayoutInflater.from(mContext).inflate(R.layout.marker_main_map_spot, null);
                            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            view.setLayoutParams(layoutParams);
                            ImageView ivHeader = (ImageView) view.findViewById(R.id.iv);
                            View whiteView = view.findViewById(R.id.view_white);
                            whiteView.setVisibility(View.VISIBLE);

                            ivHeader.setImageBitmap(bitmap);
                            BitmapDescriptor bitmapDescriptor = MapUtils.fromView(view);
                            oldMarker.setIcon(bitmapDescriptor);
                            oldMarker.setZIndex(8);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
            }
        }
        preMarker = currentMarker;
    }


    @Override
    public void showTile(MapTileBean mapTileBean) {
        // Tile data goes straight to showSpotMode, and errors are only logged.
        LogUtils.show(TAG, "【【【【showTile= " + mapTileBean);
        showSpotMode(mapTileBean);
    }

    @Override
    public void errorTile(String msg) {
        LogUtils.show(TAG, "【【【【errorTile= " + msg);
    }
}

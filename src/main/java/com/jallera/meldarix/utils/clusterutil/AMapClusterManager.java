/*
 * Draws tourism markers on an AMap map at one of three levels picked from the camera zoom:
 * countries, cities, or single spots from tile data. Camera-change callbacks post a delayed
 * message to a main-thread handler, which reads the settled zoom and redraws the matching level.
 * Each drawing method first asks clearMarkers with its level number (1 country, 2 city, 0 spot)
 * whether to stop. It then loads marker images asynchronously and adds markers only after
 * re-checking mapModel and contain. Marker titles "0", "1" and "2" tag the level, and each
 * marker's Bundle holds its bean and "code" for onMarkerClick and contain.
 */
package com.jallera.meldarix.utils.clusterutil;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.logging.print.LogPrinter;
import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.CountryCityBean;
import com.jallera.meldarix.ui.bean.Gps;
import com.jallera.meldarix.ui.bean.MapTileBean;
import com.jallera.meldarix.utils.AMapUtil.AMapCommomUtils;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.imageloadutil.ImageLoadBuilder;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.jallera.meldarix.widget.CircleImageView;
import com.facebook.drawee.view.SimpleDraweeView;

public class AMapClusterManager extends TourMap
        <Marker, AMap, TextureMapView>
        implements AMap.OnCameraChangeListener,
        AMap.OnMapClickListener, AMap.OnMarkerClickListener {
    private String TAG = AMapClusterManager.class.getSimpleName();

    /**
     * All setup happens in initMap, which calls onMapLoaded on the listener without a null check,
     * so a non-null listener is required here.
     */
    public AMapClusterManager(Context context, RelativeLayout rl_map, OnMapStateChangListener onMapStateChangListener) {
        initMap(context, rl_map, onMapStateChangListener);
    }

    @Override
    public void initMap(Context context, RelativeLayout rl_map, OnMapStateChangListener onMapStateChangListener) {
        // The layout passed in must contain a FrameLayout with id map_container; the map view is
        // built in code and added to it instead of being inflated.
        FrameLayout mapContainer = (FrameLayout) rl_map.findViewById(R.id.map_container);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        mapView = new TextureMapView(context);
        // A map view created in code gets no lifecycle calls from a layout, so onCreate and
        // onResume are driven by hand before the view is shown.
        mapView.onCreate(null);
        mapView.onResume();

        mapContainer.addView(mapView, params);
        onMapStateChangListener.onMapLoaded();
        // mMap is only assigned here, so the listener registrations and camera calls below must
        // stay after setMap.
        setMap(mapView.getMap());
        mMap.setOnMarkerClickListener(this);
        mMap.setOnMapClickListener(this);
        mMap.setOnCameraChangeListener(this);
        LogUtils.show(TAG, "onMapReady");
        mMap.getUiSettings().setZoomControlsEnabled(false);
        // Starting zoom 13.5 is above 11, so the first debounced refresh takes the tile branch in
        // the handler rather than the country or city branch.
        mMap.moveCamera(CameraUpdateFactory.zoomTo(13.5F));
        initManager(context, onMapStateChangListener, mapView);
        mMap.setMyLocationEnabled(true);
        AMapCommomUtils.findMyLocation(mMap, context, R.mipmap.icon_current_lating, 6);

    }


    @Override
    public void reSetMapData() {
        // The base reset runs first, then the render flag is cleared and addGoogleMap is called
        // again on the same map.
        super.reSetMapData();
        AMapCommomUtils.setIsRender(false);
        LogUtils.show(TAG, "【【【【reSetMapData");
        AMapCommomUtils.addGoogleMap(mMap);
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // The listener field may be null here, unlike in initMap, so it is checked before
        // notifying.
        if (onMapStateChangListener != null) {
            onMapStateChangListener.onMapClick();
        }
    }

    @Override
    public void showSpotInCity(CountryCityBean.DataBean.CitiesBean data) {
        try {
            if (data == null || mMap == null) {
                LogUtils.show(TAG, "mMap=" + mMap);
                return;
            }
            LogUtils.show(TAG, "显示当前城市景区信。。。。" + data);
            AMapCommomUtils.setMapLang(mMap);
            LatLng latLng;
            // The GPS position is used only when isToggle is set and a fix exists; otherwise the
            // camera centers on the city's own coordinates.
            if (isToggle && GlobVars.newInstance().gps != null) {
                Log.i(TAG, "showSpotInCity: " + isToggle);
                latLng = new LatLng(GlobVars.newInstance().gps.getLat(), GlobVars.newInstance().gps.getLon());
            } else {
                Log.i(TAG, "showSpotInCity: " + isToggle);
                latLng = new LatLng(data.getLat(), data.getLon());
            }
            // Clearing the toggle means only the first call after setToggle(true) centers on GPS;
            // later calls center on the city.
            setToggle(false);
            CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(latLng).zoom(13.5F).bearing(0).build());
            mMap.moveCamera(cu);
            // Schedules the debounced zoom-based redraw directly; the handler reads the camera
            // itself, so passing null here is harmless.
            onCameraChangeFinish(null);
            this.showSpot(data);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.show(TAG, "显示当前城市景区信 Error。。。。");
        }


    }


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        LogPrinter.debug("onCameraChange ........");
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Debounce: each call drops any pending message 0 and posts a new one one second later, so
        // a burst of camera moves ends in one redraw after the camera has been still for a second.
        if (handler.hasMessages(0)) {
            handler.removeMessages(0);
        }
        handler.sendEmptyMessageDelayed(0, 1000);

    }

    /**
     * Runs on the main looper, so marker and camera work in handleMessage happens on the UI thread
     * whatever thread posted the message.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                CameraPosition position = mMap.getCameraPosition();
                float zoom = position.zoom;
                LatLng target = position.target;
                LogUtils.show(TAG, "【【【【onCameraChangeFinish=");
                LogPrinter.debug("zoom %s , small zoom=> %f,big zoom => %f", zoom, mMap.getMinZoomLevel(), mMap.getMaxZoomLevel());
                // Zoom bands: up to 6 shows countries, above 6 up to 11 shows cities, above 11
                // asks for tile data around the camera target. For example, zoom 7.0 after a
                // country tap draws cities, and zoom 13.5 requests tiles.
                if (zoom <= 6.0F) {
                    showCountry();
                } else if (zoom > 6.0F && zoom <= 11.0F) {
                    showCity();
                } else if (zoom > 11) {
                    // Latitude and longitude are turned into strings by concatenation before being
                    // passed on with the zoom.
                    getTitle(target.latitude + "", target.longitude + "", zoom);
                    Log.i(TAG, "handleMessage: latitude" + target.latitude + "longitude" + target.longitude);
                }
                AMapCommomUtils.addGoogleMap(mMap);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    };


    /*
     * 显示外国
     */
    private void showCountry() {
        LogUtils.show(TAG, "showCountry");
        try {
            // A true result from clearMarkers(1) ends the pass before any country is drawn.
            if (clearMarkers(1)) {
                LogUtils.show(TAG, "showCountry-clearMarkers");
                return;
            }

            // A non-numeric priority makes parseInt throw. The catch inside the loop logs it,
            // and only that country is skipped.
            for (int i = 0; i < destAllBean.getData().size(); i++) {
                try {
                CountryCityBean.DataBean data = destAllBean.getData().get(i);
                LatLng latLng = new LatLng(data.getLat(), data.getLon());
                LogUtils.show(TAG, "showCountry-下载国旗1= " + data.getName() + " code=" + data.getCode());
                // contain returns true both for a country already shown and for one outside the
                // visible region, so either case is skipped before any image is loaded.
                if (contain(latLng, data.getCode())) {
                    LogUtils.show(TAG, "showCountry-下载国旗2= " + data.getName());
                    continue;
                }
                // The priority string is parsed and passed to countryShowByZoom; only countries it
                // accepts go on to load an image.
                if (!countryShowByZoom(Integer.parseInt(data.getPriority())))
                    continue;
                String imgPath = data.getImage();
                // The outer instance is captured so the image callback can read mapModel and
                // mContext after this loop has finished.
                AMapClusterManager self = AMapClusterManager.this;
                ImageLoader.getInstance().retrieveBitmapFromFresco(new SimpleDraweeView(mContext), imgPath, (bitmap) -> {
                    try {
                        ((Activity) self.mContext).runOnUiThread(() -> {
                            // The image loads asynchronously, so mode, visible region and zoom are
                            // checked again here; a load that finishes after the map has moved to
                            // another level or area is dropped.
                            if (self.mapModel != 1)
                                return;
                            if (contain(latLng, data.getCode()))
                                return;
                            if (!countryShowByZoom(Integer.parseInt(data.getPriority())))
                                return;
                            final View countryView = LayoutInflater.from(mContext).inflate(R.layout.marker_main_map, null);
                            countryView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));

                            CircleImageView iv = (CircleImageView) countryView.findViewById(R.id.iv_type);
                            TextView tv = (TextView) countryView.findViewById(R.id.tv_name);
                            tv.setText(data.getName());
                            BitmapDescriptor boyDescriptor;
                            iv.setImageBitmap(bitmap);
                            boyDescriptor = BitmapDescriptorFactory.fromView(countryView);
                            Bundle bundle = new Bundle();
                            // The bean is stored under "DataBean" and its code under "code";
                            // onMarkerClick and contain read these keys back.
                            bundle.putSerializable("DataBean", data);
                            bundle.putString("code", data.getCode());
                            // Title "1" marks a country for onMarkerClick, and the parsed priority
                            // is stored on the marker as its period.
                            MarkerOptions mMarkerOptions = new MarkerOptions()
                                    .title("1")
                                    .position(latLng)
                                    .period(Integer.parseInt(data.getPriority()))
                                    .zIndex(8)
                                    .icon(boyDescriptor);

                            Marker mMarker = mMap.addMarker(mMarkerOptions);
                            mMarker.setObject(bundle);
                            // Only markers added to this list are found by contain, so a marker
                            // added without this line would be drawn again on the next pass.
                            markers.add(mMarker);
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void location() {
        if (mMap == null)
            return;
        Gps gps = GlobVars.newInstance().gps;
        if (gps != null) {
            LatLng f = new LatLng(gps.lat,
                    gps.lon);
            // changeLatLng moves only the center and keeps the current zoom; nothing happens until
            // a GPS fix is stored in GlobVars.
            mMap.moveCamera(CameraUpdateFactory.changeLatLng(f));
        }
    }


    public void drawMineLocation() {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false for markers without a Bundle or title leaves the click to the map's
        // default handling; every tagged marker returns true and consumes it.
        if (marker == null || marker.getObject() == null || TextUtils.isEmpty(marker.getTitle()))
            return false;

        String code = marker.getTitle();
        Bundle bundle = (Bundle) marker.getObject();
        // Title "0" is a spot, "1" a country, "2" a city, matching the titles set when each kind
        // of marker is built.
        if ("0".equals(code)) {//景点
            MapTileBean.DataBean data = (MapTileBean.DataBean) bundle.getSerializable("DataBean");
            clickSpot(marker, data);
        } else if ("1".equals(code)) {//国家
            CountryCityBean.DataBean data = (CountryCityBean.DataBean) bundle.getSerializable("DataBean");
            clickCountry(marker);
        } else if ("2".equals(code)) {//城市
            CountryCityBean.DataBean.CitiesBean city = (CountryCityBean.DataBean.CitiesBean) bundle.getSerializable("CitiesBean");
            // A city tap reuses showSpotInCity, which centers on the city at zoom 13.5, so the
            // redraw that follows shows spots.
            showSpotInCity(city);
        }

        LogUtils.show(TAG, "【】【】【】【】【】onMarkerClick");
        return true;
    }


    private void clickSpot(Marker marker, MapTileBean.DataBean data) {
        if (data == null || marker == null)
            return;

        if (onMapStateChangListener != null) {
            onMapStateChangListener.onClickSpot(data);
        }
        // Stores the current city code globally and records the tapped spot's code; showSpotMode
        // compares later redraws against currentSpotCode to keep the highlight.
        GlobVars.newInstance().setCityCode(currentCityCode);
        currentSpotCode = data.getCode();
        setCheckSpotBitmapDestrip(marker, data);
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                .target(marker.getPosition())
                .zoom(mMap.getCameraPosition().zoom)
                .bearing(0)
                .build());
        // Animates over 300 ms to the marker at the current zoom, which keeps the map in spot
        // mode.
        mMap.animateCamera(update, 300, null);
    }

    /**
     * 去掉旧的
     *
     * @param data
     */
    private void setCheckSpotBitmapDestrip(Marker markerData, MapTileBean.DataBean data) {
        if (markerData != null) {
            AMapClusterManager self = AMapClusterManager.this;
            // Icon changes wait for the image load, and the callback skips them if the bitmap is
            // null or the map has left spot mode (mapModel 0) by then.
            ImageLoader.getInstance().retrieveBitmapFromFresco(new SimpleDraweeView(mContext), data.getImage(), bitmap -> {
                try {
                    if (bitmap == null) {
                        return;
                    }
                    if (self.mapModel != 0)
                        return;
                    final View spotView = LayoutInflater.from(mContext).inflate(R.layout.marker_main_map_spot, null);
                    spotView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    ImageView iv = (ImageView) spotView.findViewById(R.id.iv);
                    View whiteSpotView = spotView.findViewById(R.id.view_white);
                    whiteSpotView.setVisibility(View.GONE);
                    iv.setImageBitmap(bitmap);
                    markerData.setIcon(BitmapDescriptorFactory.fromView(spotView));
                    markerData.setZIndex(9.0f);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            });

        }

        // Only a different previous marker is restored; tapping the highlighted marker again
        // leaves its icon alone.
        if (preMarker != null && preMarker != markerData) {

            Bundle bundlePrevious = (Bundle) preMarker.getObject();
            if (bundlePrevious != null) {
                MapTileBean.DataBean spotBean = (MapTileBean.DataBean) bundlePrevious.getSerializable("DataBean");
                if (spotBean != null) {
                    AMapClusterManager self = AMapClusterManager.this;
                    // preMarker is copied into a final local because it is reassigned at the end
                    // of this method, before the image callback runs.
                    final Marker previous = preMarker;
                    ImageLoader.getInstance().retrieveBitmapFromFresco(new SimpleDraweeView(mContext), spotBean.getImage(), bitmap -> {
                        try {

                            if (bitmap == null) {
                                return;
                            }
                            if (self.mapModel != 0)
                                return;
                            final View spotView = LayoutInflater.from(mContext).inflate(R.layout.marker_main_map_spot, null);
                            spotView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                            ImageView iv = (ImageView) spotView.findViewById(R.id.iv);
                            View whiteSpotView = spotView.findViewById(R.id.view_white);
                            whiteSpotView.setVisibility(View.VISIBLE);
                            iv.setImageBitmap(bitmap);
                            BitmapDescriptor boyDescriptor = BitmapDescriptorFactory.fromView(spotView);
                            previous.setIcon(boyDescriptor);
                            previous.setZIndex(8.0f);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    });

                }
            }
        }
        // preMarker changes at once, not when the images arrive, so a quick second tap restores
        // the right marker.
        preMarker = markerData;
    }

    private void clickCountry(Marker marker) {
        // Zoom 7.0 falls inside the city band (above 6 up to 11), so the debounced handler also
        // picks the city level.
        CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(marker.getPosition()).zoom(7.0F).bearing(0).build());
        mMap.animateCamera(cu, new AMap.CancelableCallback() {
            @Override
            public void onFinish() {
                showCity();
            }

            @Override
            public void onCancel() {
                // Cities are drawn even if the animation is interrupted, so the map never stays at
                // the old level after a country tap.
                showCity();
            }
        });
    }

    private void showCity() {
        try {
            // A true result from clearMarkers(2) ends the pass before any city is drawn.
            if (clearMarkers(2)) {
                return;
            }
            for (int i = 0; i < destAllBean.getData().size(); i++) {
                CountryCityBean.DataBean data = destAllBean.getData().get(i);
                // Countries with a null or empty city list are skipped; drawCity repeats the same
                // check.
                if (data == null || data.getCities() == null || data.getCities().size() == 0)
                    continue;
                drawCity(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void drawCity(CountryCityBean.DataBean data) {
        if (data == null || data.getCities() == null || data.getCities().size() == 0)
            return;

        for (int j = 0; j < data.getCities().size(); j++) {
            CountryCityBean.DataBean.CitiesBean cityData = data.getCities().get(j);
            // A city already shown, or outside the visible region, is skipped before its image is
            // requested.
            LatLng latLng = new LatLng(cityData.getLat(), cityData.getLon());

            if (contain(latLng, cityData.getCode())) {
                continue;
            }

            // Every city marker uses the parent country's image, not one of the city's own.
            String imgPath = data.getImage();
            AMapClusterManager self = this;
            ImageLoader.getInstance().retrieveBitmapFromFresco(new SimpleDraweeView(mContext), imgPath, bitmap -> {
                try {
                    ((Activity) self.mContext).runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            if (bitmap == null)
                                return;
                            // The mode is checked again after the async load, so a city image that
                            // arrives after the map has left city mode (mapModel 2) is dropped.
                            if (self.mapModel != 2)
                                return;
                            if (contain(latLng, cityData.getCode())) {
                                return;
                            }
                            final View cityView = LayoutInflater.from(mContext).inflate(R.layout.marker_main_map, null);
                            cityView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                            CircleImageView cirIv = (CircleImageView) cityView.findViewById(R.id.iv_type);
                            cirIv.setImageBitmap(bitmap);

                            TextView tv = (TextView) cityView.findViewById(R.id.tv_name);
                            tv.setText(cityData.getName());

                            BitmapDescriptor boyDescriptor;
                            boyDescriptor = BitmapDescriptorFactory.fromView(cityView);
                            Bundle bundle = new Bundle();
                            // The city is stored under "CitiesBean", the key onMarkerClick reads
                            // for title "2" markers.
                            bundle.putSerializable("CitiesBean", cityData);
                            bundle.putString("code", cityData.getCode());
                            MarkerOptions mMarkerOptions = new MarkerOptions()
                                    .position(latLng)
                                    .title("2")
                                    .zIndex(8)
                                    .icon(boyDescriptor);
                            Marker mMarker = mMap.addMarker(mMarkerOptions);
                            mMarker.setObject(bundle);
                            self.markers.add(mMarker);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

            });
        }
        // Logged before the async callbacks run, so the count does not yet include the cities
        // added by this pass.
        LogUtils.show(TAG, "markers数量=" + markers.size());
    }


    @Override
    public void showTile(MapTileBean data) {
        // Logs the spot count, or 0 when the response or its list is null, and hands the data to
        // showSpotMode.
        LogUtils.show(TAG, "【【【【【【【【【【【【showTile= " + (data == null || data.getData() == null ? 0 : data.getData().size()) + "  " + data);
        showSpotMode(data);
    }


    @Override
    public void errorTile(String error) {
        LogUtils.show(TAG, "【【【【errorTile= " + error);
    }


    public void showSpotMode(MapTileBean data) {
        // A true result from clearMarkers(0) ends the pass before any tile data is used.
        if (clearMarkers(0))
            return;
        if (data != null && data.getData() != null && data.getData().size() > 0) {
            // clearMarker receives the new tile data before drawing, and only when the list is
            // non-empty.
            clearMarker(data);
            for (int i = 0; i < data.getData().size(); i++) {
                MapTileBean.DataBean dataBean = data.getData().get(i);
                final LatLng latLng = new LatLng(dataBean.getLat(), dataBean.getLon());
                final String spotCode = dataBean.getCode();
                if (contain(latLng, spotCode)) {
                    continue;
                }
                LogUtils.show(TAG, "【【【【【【【【绘制=" + dataBean.getName());

                ImageLoader.getInstance().retrieveBitmapFromFresco(new SimpleDraweeView(mContext), dataBean.getImage(), new ImageLoadBuilder.FrescoBitmapCallBack() {
                    @Override
                    public void frescoBitmap(Bitmap bitmap) {
                        // Unlike the country and city paths, the mode check runs before the post
                        // to the UI thread, and there is no null-bitmap check here.
                        if (mapModel != 0)
                            return;
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (contain(latLng, spotCode))
                                    return;
                                LogUtils.show(TAG, "【【【【【【【【绘制=  完成" + dataBean.getName());
                                final View spotView = LayoutInflater.from(mContext).inflate(R.layout.marker_main_map_spot, null);

                                spotView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT));
                                CircleImageView iv = (CircleImageView) spotView.findViewById(R.id.iv);
                                View whiteSpotView = spotView.findViewById(R.id.view_white);
                                iv.setImageBitmap(bitmap);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("DataBean", dataBean);
                                bundle.putString("code", spotCode);
                                MarkerOptions mMarkerOptions = new MarkerOptions();
                                mMarkerOptions.title("0")
                                        .position(latLng);
                                // The spot matching currentSpotCode is drawn highlighted, with no
                                // white overlay and z-index 9, and becomes preMarker so the next
                                // tap restores it to normal.
                                if (spotCode.equals(currentSpotCode)) {
                                    whiteSpotView.setVisibility(View.GONE);
                                    BitmapDescriptor boyDescriptor = BitmapDescriptorFactory.fromView(spotView);
                                    mMarkerOptions
                                            .zIndex(9.0f)
                                            .icon(boyDescriptor);
                                    Marker mMarker = mMap.addMarker(mMarkerOptions);
                                    markers.add(mMarker);
                                    preMarker = mMarker;
                                    mMarker.setObject(bundle);

                                } else {
                                    // Other spots show the white overlay at z-index 8, so the
                                    // highlighted spot at 9 draws above them.
                                    whiteSpotView.setVisibility(View.VISIBLE);
                                    BitmapDescriptor boyDescriptor = BitmapDescriptorFactory.fromView(spotView);
                                    mMarkerOptions
                                            .zIndex(8)
                                            .icon(boyDescriptor);
                                    Marker mMarker = mMap.addMarker(mMarkerOptions);
                                    markers.add(mMarker);
                                    mMarker.setObject(bundle);
                                }

                                LogUtils.show(TAG, "markers数量---> spot" + markers.size());
                            }
                        });

                    }
                });

            }
            // Logged right after the requests are queued, so the markers from this pass are not
            // yet counted.
            LogUtils.show(TAG, "markers数量---> spot" + markers.size());

        }
    }

    /**
     * Returns true when a point should not be drawn: either it lies outside the visible region, or
     * a tracked marker's "code" equals the given code. Drawing callers use this to avoid
     * duplicates and off-screen markers.
     */
    final boolean contain(LatLng latLng, String code) {
        // Locks on this instance while reading the markers list.
        synchronized (this) {
            if (mMap.getProjection().getVisibleRegion().latLngBounds.contains(latLng)) {
                for (int i = 0; i < markers.size(); i++) {
                    Marker maker = markers.get(i);
                    Bundle bundle = (Bundle) maker.getObject();
                    // Markers without a Bundle are ignored when matching codes.
                    if (bundle == null) {
                        LogUtils.show(TAG, "bundle为null 539");
                        continue;
                    }
                    String tempCode = bundle.getString("code");
                    // An empty stored code never matches, so markers without a code cannot block
                    // others.
                    if (!TextUtils.isEmpty(tempCode) && tempCode.equals(code)) {
                        return true;
                    }
                }
                return false;
            } else {
                LogUtils.show(TAG, "!contain=" + code);
                // Points off screen count as present, so they are never drawn until the camera
                // brings them into view.
                return true;
            }
        }
    }
}

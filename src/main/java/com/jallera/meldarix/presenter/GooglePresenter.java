/*
 * Hosts a Google MapView inside a supplied FrameLayout and forwards lifecycle calls to it and to
 * GoogleServicesPresenter, which supplies device locations. The map arrives asynchronously in
 * onMapReady. initMap then draws numbered spot markers from MarkerCallBack data and requests
 * location permission. Next it either centres on the last known location or, when the host
 * activity implements OnLoadMapSuccesCallback and opted out of initial locating, hands it the map.
 * Location updates move the camera, and path and marker methods draw on the map once it exists.
 * The Context is cast to Activity for UI-thread posting and permission requests, so it must be
 * one.
 */
package com.jallera.meldarix.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.NewSpotBean;
import com.jallera.meldarix.ui.bean.NewTripResponseBean;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.map.MapCallBack;
import com.jallera.meldarix.utils.map.MarkerCallBack;
import com.jallera.meldarix.utils.spotmap.SpotMapView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.vondear.rxtools.RxImageTool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GooglePresenter implements GoogleServicesPresenter.LocationChanged , MapCallBack , OnMapReadyCallback {

    private GoogleMap googleMap;
    private MapView mapView;
    private String TAG = GooglePresenter.class.getSimpleName();
    private Context mContext;
    private GoogleServicesPresenter googleServicesPresenter;
    private Location location;
    /**
     * Set by the first location fix that is not a stop event; together with isInItLocation it
     * makes onLocationChanged ignore every later fix.
     */
    private boolean isLocation = false;
    private SpotMapView spotMapView;
    private FrameLayout mapParewnt;
    /**
     * Tracks spot and start markers so clearMarker can remove them without touching the path
     * polyline.
     */
    private List<Marker> markers = new ArrayList<>();
    private MarkerCallBack markerCallBack;
    private OnLoadMapSuccesCallback onLoadMapSuccesCallback;
    /**
     * Defaults to true; a host implementing OnLoadMapSuccesCallback replaces it with its
     * onInItLocation() answer at construction.
     */
    private boolean isInItLocation = true;
    private Polyline polyline;

   /**
    * Extends OnMapReadyCallback so a host that disables initial locating receives the ready map
    * instead.
    */
   public interface OnLoadMapSuccesCallback extends OnMapReadyCallback {
        boolean onInItLocation();
    }

    public GooglePresenter(Context mContext, FrameLayout mapParewnt, Bundle savedInstanceState,MarkerCallBack markerCallBack,SpotMapView spotMapView) {
        this.mContext = mContext;
        this.mapParewnt = mapParewnt;
        this.markerCallBack = markerCallBack;
        this.spotMapView = spotMapView;
        if(mContext instanceof OnLoadMapSuccesCallback){
            onLoadMapSuccesCallback = (OnLoadMapSuccesCallback) mContext;
            isInItLocation = onLoadMapSuccesCallback.onInItLocation();
        }

        //显示地图
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mapView = new MapView(mContext);
        // The view is created in code, so it gets onCreate with the saved state and is resumed
        // immediately since it is shown right away; getMapAsync later calls onMapReady.
        mapView.onCreate(savedInstanceState);
        mapView.onResume();
        mapParewnt.addView(mapView,layoutParams);
        mapView.getMapAsync(this);

        // Location updates start here; onPause stops them and onResume restarts them through the
        // same presenter.
        googleServicesPresenter = new GoogleServicesPresenter(mContext,this);
        googleServicesPresenter.onStart();
    }


    public void setInItLocation(boolean isNot){
        isInItLocation = isNot;

    }

    public boolean isInItLocation(){
        return isInItLocation;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * This marker is not added to markers, so clearMarker leaves it in place and only clear()
     * removes it.
     */
    public void findMyLocation(double lat, double lon) {
          if (googleMap != null) {
              googleMap.addMarker(new MarkerOptions().position(new LatLng(lat, lon)).title("Marker").icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_current_lating)));
          }
      }

    @Override
    public void onResume() {
        if (mapView != null) {
            mapView.onResume();
        }
        if(googleServicesPresenter!=null){
            googleServicesPresenter.onResume();
        }


    }

    @Override
    public void onPause() {
        if(mapView!=null){
            mapView.onPause();
        }
        if(googleServicesPresenter!=null){
            googleServicesPresenter.onStop();
        }

    }

    @Override
    public void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        if(googleServicesPresenter!=null){
            googleServicesPresenter.onDestroy();
        }
    }

    /**
     * Removes everything drawn on the map, including spot markers and the path, unlike clearMarker
     * and removePath.
     */
    public void clear() {
        if(googleMap!=null){
            googleMap.clear();
        }

    }

    @Override
    public void zoomBigger() {
        if (googleMap != null) {
            googleMap.animateCamera(CameraUpdateFactory.zoomIn(), null);
        }

    }

    @Override
    public void zoomSmaller() {
        if (googleMap != null) {
            googleMap.animateCamera(CameraUpdateFactory.zoomOut(), null);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if(mapView!=null){
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void removeLocationMarker() {
        clear();
    }

    /**
     * Jumps the camera without animation to zoom 13.5 and asks for location permission again on
     * each call; nothing happens before the map is ready.
     */
    @Override
    public void location(double lat, double lon) {
        if(googleMap!=null){
            enableMyLocation();
            LatLng sydney = new LatLng(lat, lon);
            float zoom = 13.5f;
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(sydney,zoom));
        }

    }

    public void removePath() {
        if(polyline!=null){
            polyline.remove();
            polyline = null;
        }
    }


    /**
     * Replaces any previous path; an empty list only removes the old one. Dash, gap and width all
     * use the same RxImageTool.b(5) value.
     */
    public void addPath(List<LatLng> paths,int color) {
        removePath();
        if (!paths.isEmpty() && googleMap != null) {

            List<PatternItem> pattern = Arrays.asList(
                    new Dash(RxImageTool.b(5)), new Gap(RxImageTool.b(5)),
                    new Dash(RxImageTool.b(5)), new Gap(RxImageTool.b(5)));
            PolylineOptions polylineOptions =
                    new PolylineOptions()
                            .addAll(paths)
                            .width(RxImageTool.b(5))
                            .color(color);
            polyline = googleMap.addPolyline(polylineOptions);
            polyline.setPattern(pattern);
        }

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        initMap();
        LogUtils.show(TAG,"onMapReady");
    }

   /**
    * Runs once the map exists. When initial locating is on but no fix has arrived yet, the camera
    * stays put until onLocationChanged calls location().
    */
   private void initMap() {
        if(googleMap!=null){

            addMarker();
            //设置定位
            enableMyLocation();
            UiSettings uiSettings = googleMap.getUiSettings();
            uiSettings.setMapToolbarEnabled(false);
            uiSettings.setMyLocationButtonEnabled(false);
            if(isInItLocation){
                if(location!=null){
                    location(location.getLatitude(),location.getLongitude());
                }
            }else {
                if(onLoadMapSuccesCallback!=null){
                    onLoadMapSuccesCallback.onMapReady(googleMap);
                }
            }
        }
    }

    /**
     * Walks backwards and removes each marker from both the map and the list, leaving the list
     * empty.
     */
    public void clearMarker() {
        synchronized(GooglePresenter.this) {
            for (int i = markers.size() - 1; i >= 0; i--) {
                Marker marker = markers.get(i);
                marker.remove();
                markers.remove(marker);
            }
        }
    }

    /**
     * Posted to the UI thread; if the map is not ready by then, the start marker is silently
     * dropped.
     */
    public void addStartMarker(double lat, double lon) {
         ((Activity) mContext).runOnUiThread(() -> {
             if (googleMap == null) {
                 return;
             }
             View view = LayoutInflater.from(mContext).inflate(R.layout.marker_map_line, null);
             AppCompatImageView iv_number = view.findViewById(R.id.iv_number);
             view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
             AppCompatTextView tv_number = view.findViewById(R.id.tv_number);
             AppCompatTextView tv_name = view.findViewById(R.id.tv_name);
             // The start marker shows the image instead of a sequence number, unlike spot markers.
             tv_number.setVisibility(View.GONE);
             iv_number.setVisibility(View.VISIBLE);
             tv_name.setText(mContext.getString(R.string.starting_point));

             LatLng latLng = new LatLng(lat,lon);
             MarkerOptions markerOption = new MarkerOptions().title(mContext.getString(R.string.starting_point)).position(latLng);
             BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(getBitmap(view));
             markerOption.zIndex(8).icon(bitmapDescriptor);
             Marker marker = googleMap.addMarker(markerOption);
             markers.add(marker);
         });
    }

    /**
     * Clears tracked markers, then draws one numbered marker per spot. getData() must be a
     * NewTripResponseBean, otherwise the cast throws. Each marker is posted with runOnUiThread:
     * from the UI thread, for example via onMapReady, it is added immediately. From another thread
     * it is added later, so the count logged at the end can be lower than the spot count.
     */
    public void addMarker() {

      clearMarker();
        if (markerCallBack.getData() == null) {
            return;
        }
        List<NewSpotBean> list = ((NewTripResponseBean) markerCallBack.getData()).getData().getSpots();

        for (int i = 0; i < list.size(); i++) {
            NewSpotBean bean = list.get(i);

            LatLng latLng = new LatLng(bean.getLat(),bean.getLng());
            String code = String.valueOf(bean.getSpotCode());
            // Copied for the lambda; labels are 1-based, so the spot at index 0 shows "1".
            int position = i;
            LogUtils.show(TAG,"【【【【【【【【绘制="+bean.getName());
            ((Activity) mContext).runOnUiThread(() -> {
                LogUtils.show(TAG,"【【【【【【【【绘制=  完成"+bean.getName());
                View view = LayoutInflater.from(mContext).inflate(R.layout.marker_map_line, null);
                AppCompatImageView iv_number = view.findViewById(R.id.iv_number);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                AppCompatTextView tv_number = view.findViewById(R.id.tv_number);
                AppCompatTextView tv_name = view.findViewById(R.id.tv_name);
                tv_number.setText(String.valueOf(position+1));
                String name = bean.getName();
                if(!TextUtils.isEmpty(name)){
                    tv_name.setText(name);
                }
                // Attached as the marker tag so click handling can read back the spot bean under
                // "DataBean" and its code under "code".
                Bundle extraInfo = new Bundle();
                extraInfo.putSerializable("DataBean",bean);
                extraInfo.putString("code",code);

                MarkerOptions markerOption = new MarkerOptions().title(bean.getName()).position(latLng);
                Bitmap bitmap = getBitmap(view);
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
                markerOption.zIndex(8).icon(bitmapDescriptor);
                Marker marker = googleMap.addMarker(markerOption);
                markers.add(marker);
                marker.setTag(extraInfo);
                LogUtils.show(TAG, "markers数量---> spot" + markers.size());
            });
        }

        LogUtils.show(TAG, "markers数量---> spot" + markers.size());
  }


    /**
     * The inflated view has no parent, so it is measured unconstrained and laid out at 0,0 to give
     * it a size before the drawing cache can hold a bitmap.
     */
    private Bitmap getBitmap(View view){
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

   /**
    * Lint is suppressed because permission is checked at runtime: the blue location dot is enabled
    * only when RxPermissions reports the request granted.
    */
   @SuppressLint("MissingPermission")
   private void enableMyLocation() {
        new RxPermissions((Activity) mContext)
                .request(android.Manifest.permission.ACCESS_COARSE_LOCATION,android.Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
            if(granted){
                googleMap.setMyLocationEnabled(true);
            }else{
                LogUtils.show(TAG,"没有定位权限！");
            }

        });

    }

    @Override
    public void onLocationChanged(Location aLocation , boolean isStop) {
        if(isLocation && isInItLocation){
            return;
        }
        if (!isStop) {
            isLocation = true;
           if(googleServicesPresenter!=null){
               googleServicesPresenter.onStop();
           }
        }
        // Kept so initMap can centre on it when the fix arrives before the map; location() itself
        // does nothing until the map is ready.
        location = aLocation;
        double lat =aLocation.getLatitude();
        double  lon = aLocation.getLongitude();
        LogUtils.show(TAG,"latitude："+lat+"\nlongitude:"+lon);
        location(lat,lon);
        if(isStop){
            spotMapView.onMapLoaded();
        }
    }

    @Override
    public void updateMapCenter(double lat, double lon, boolean isCamera) {

    }
}

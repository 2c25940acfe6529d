/*
 * Shared base for a tourism map backed by either AMap or Google Maps, with runtime instanceof
 * checks choosing each provider call. A caller sets the map with setMap and the context, listener
 * and view with initManager, then loads country and city data with updateDest. changeCity and
 * updateCurrentCity look a city up by code and hand it to the subclass's showSpotInCity. getTitle
 * turns a coordinate and zoom into a tile key and requests tile data with this object as the
 * callback. clearMarkers and clearMarker prune the markers list against the visible region, the
 * zoom or a tile response.
 */
package com.jallera.meldarix.utils.clusterutil;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.ServiceRegistry;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.bean.CountryCityBean;
import com.jallera.meldarix.ui.bean.CountryCityBean.DataBean.CitiesBean;
import com.jallera.meldarix.ui.bean.MapTileBean;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.SPUtils;
import com.jallera.meldarix.utils.ToastUtil;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import java.util.ArrayList;
import java.util.List;

/**
 * The type parameters are bound only by casts: MK must be an AMap or Google Marker, Map an AMap or
 * GoogleMap, and MineMapView a TextureMapView or Google MapView, or the provider branches are
 * skipped.
 */
public abstract class TourMap<MK, Map, MineMapView> implements APPView.Map_Tile {

    public Map mMap;

    public OnMapStateChangListener onMapStateChangListener;
    public MK preMarker;
    public MK mineMarker;

    protected boolean isToggle=false;
    public void setToggle(boolean isToggle) {
        this.isToggle = isToggle;
    }

    public abstract void showSpotInCity(CitiesBean citiesBean);
    public abstract void initMap(Context context, RelativeLayout layout, OnMapStateChangListener onMapStateChangListener);
    public abstract void location();
    /**
     * Forwards the host lifecycle to whichever view initManager received; onPause and onDestroy
     * below dispatch the same way, and each does nothing before initManager or for another view
     * type.
     */
    public void onResume(){
        if (mapView!=null){
            if (mapView instanceof TextureMapView){
                ((TextureMapView)mapView).onResume();
            }else if (mapView instanceof MapView){
                ((MapView)mapView).onResume();
            }
        }
    }
    public void onPause(){
        if (mapView!=null){
            if (mapView instanceof TextureMapView){
                ((TextureMapView)mapView).onPause();
            }else if (mapView instanceof MapView){
                ((MapView)mapView).onPause();
            }
        }
    }
    public void onDestroy(){
        if (mapView!=null){
            if (mapView instanceof TextureMapView){
                ((TextureMapView)mapView).onDestroy();
            }else if (mapView instanceof MapView){
                ((MapView)mapView).onDestroy();
            }
        }
    }
    public Context mContext;
    public MineMapView mapView;
    public List<MK> markers;
    /**
     * Must run before reSetMapData, clearMarkers or clearMarker, which use markers without a null
     * check; calling it again keeps the existing list and its markers.
     */
    public void initManager(Context context,OnMapStateChangListener onMapStateChangListener, MineMapView mapView) {
        this.mContext = context;
        this.onMapStateChangListener = onMapStateChangListener;
        this.mapView = mapView;
        if (markers == null) {
            markers = new ArrayList<MK>();
        }
    }

    public static final int COUNTRY_MODE = 6;
    public static final int CITY_MODE = 11;
    /**
     * Last mode passed to clearMarkers, reset to 0 by showSpot; a change of mode wipes the map,
     * and mode 1 adds zoom filtering.
     */
    public int mapModel;
    public CitiesBean CurrentCitiesBean;
    public String currentSpotCode;

    public void setMap(Map map) {
        mMap = map;
    }
    /**
     * Clears the provider map, forgets the selected and tracked markers, then notifies the
     * listener.
     */
    public   void reSetMapData() {
        if (mMap!=null){
            if (mMap instanceof AMap){
                  ((AMap)mMap).clear();
            }else if (mMap instanceof GoogleMap){
                  ((GoogleMap)mMap).clear();
            }
        }
        preMarker = null;
        markers.clear();
        if (onMapStateChangListener != null)onMapStateChangListener.onMapClear();
    }

    public CitiesBean getCurrentCitiesBean() {
        return CurrentCitiesBean;
    }


    private String TAG = TourMap.class.getSimpleName();




    //***************** 关联数据 ***************

    /**
     * 海外数据
     */
    public CountryCityBean destAllBean;

    /**
     * True when no country data is loaded or it has no entries; clearMarkers, getCityByCode and
     * updateCurrentCity all return early on it.
     */
    public boolean checkNoData(){
        LogUtils.show("destAllBean is empty ==> ", String.valueOf(destAllBean));
        return destAllBean == null || destAllBean.getData() == null || destAllBean.getData().size() <= 0;
    }
    /**
     * Empty until showSpot first runs, so the first city selection shows no switch toast.
     */
    public String currentCityCode="";

    public String getCurrentCityCode() {
        return currentCityCode;
    }
    /**
     * Returns true only when there is no country data; otherwise false, whether or not anything
     * was removed.
     */
    public boolean clearMarkers(int mapModel) {
        if (checkNoData())return true;
        LogUtils.show(TAG, "地图模式="+mapModel);
        // After a mode switch the list is empty, so the size check below returns before any
        // pruning.
        if (this.mapModel!=mapModel){
            LogUtils.show(TAG, "之前的模式与当前模式不同，清除地图");
            reSetMapData();
        }
        this.mapModel = mapModel;

        if (markers.size()<=0)return false;

        // Remove markers outside the visible region, or hidden at the current zoom in mode 1
        if (mMap instanceof AMap){
            LatLngBounds bounds = ((AMap)mMap).getProjection().getVisibleRegion().latLngBounds;
            // Walks backwards so removing index i does not shift entries not yet visited.
            for (int i = markers.size() - 1; i >= 0; i--) {
                Marker marker = (Marker) markers.get(i);
                LogUtils.show(TAG, "clearMarkers-marker= "+marker);
                if (marker != null) {
                    // In mode 1 a marker goes if its period hides it at the current zoom or it
                    // lies off screen; in other modes only off-screen markers go.
                    if (this.mapModel == 1) {

                        if (!countryShowByZoom(marker.getPeriod())) {
                            markers.remove(i);
                            marker.remove();
                        } else if (!bounds.contains(marker.getPosition())) {
                            markers.remove(i);
                            marker.remove();
                        }
                    } else  {
                        if (!bounds.contains(marker.getPosition())) {
                            markers.remove(i);
                            marker.remove();
                        }
                    }

                }

            }
        }
        else if (mMap instanceof GoogleMap){
            com.google.android.gms.maps.model.LatLngBounds bounds = ((GoogleMap)mMap).getProjection().getVisibleRegion().latLngBounds;
            for (int i = markers.size() - 1; i >= 0; i--) {
                com.google.android.gms.maps.model.Marker marker =(com.google.android.gms.maps.model.Marker)markers.get(i);
                if (this.mapModel == 1) {
                    // Google markers carry their period as an integer string in the snippet; a
                    // non-numeric or null snippet throws NumberFormatException.
                    if (!countryShowByZoom(Integer.parseInt(marker.getSnippet()))) {
                        markers.remove(i);
                        marker.remove();
                    } else if (!bounds.contains(marker.getPosition())) {
                        markers.remove(i);
                        marker.remove();
                    }
                } else  {
                    if (!bounds.contains(marker.getPosition())) {
                        markers.remove(i);
                        marker.remove();
                    }
                }

            }
        }
        return false;
    }

    /**
     * Linear search through every country's cities for the first code match, skipping cities with
     * an empty code; returns null when data is missing, the code is empty or nothing matches.
     */
    public CitiesBean getCityByCode( String code) {
        LogUtils.show(TAG,"城市的Code："+code);
        LogUtils.show(TAG,"destAllBean："+destAllBean);
        CitiesBean cityBean = null;
        if (checkNoData())return null;
        for (int i = 0; i < destAllBean.getData().size(); i++) {
            CountryCityBean.DataBean dataBean = destAllBean.getData().get(i);
            if (dataBean == null || dataBean.getCities() == null || dataBean.getCities().size() == 0) continue;

            for (int j = 0; j < dataBean.getCities().size(); j++) {
                CitiesBean citiesBean = dataBean.getCities().get(j);
                LogUtils.show(TAG,"城市的名称："+citiesBean.getName());
                String cityCode = citiesBean.getCode();
                if (TextUtils.isEmpty(code) || TextUtils.isEmpty(cityCode)) continue;
                if (cityCode.equals(code)) {
                    return citiesBean;
                }
            }
        }
        return cityBean;
    }

    /**
     * Decides whether a marker of this period shows, measured from the minimum zoom: period 1
     * always, period 2 from one level above the minimum, period 3 from two levels above, any other
     * value never. Example: minimum 3 and zoom 4.5 give 1.5, which shows period 2 but not period
     * 3. With neither provider, both zooms stay 0, so only period 1 shows.
     */
    public boolean countryShowByZoom(int periodMarker) {
        if (periodMarker == 1) return true;
        float currentZoom = 0.0f;
        float minZoomLevel = 0.0f;
        float maxZoomLevel = 0.0f;
        if (mMap instanceof AMap){
            currentZoom = ((AMap)mMap).getCameraPosition().zoom;
            minZoomLevel = ((AMap)mMap).getMinZoomLevel();
            maxZoomLevel = ((AMap)mMap).getMaxZoomLevel();
        }
        else if (mMap instanceof GoogleMap)
        {
            currentZoom = ((GoogleMap)mMap).getCameraPosition().zoom;
            minZoomLevel = ((GoogleMap)mMap).getMinZoomLevel();
            maxZoomLevel = ((GoogleMap)mMap).getMaxZoomLevel();
        }
        if (periodMarker == 2) {

            if (currentZoom - minZoomLevel >= 1.0f) {
                return true;
            }

        } else if (periodMarker == 3) {
            if (currentZoom - minZoomLevel >= 2.0f) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a key "lat_lng_zoom" that keeps each coordinate's integer part and snaps its fraction
     * to .25 (below .5) or .75, then requests that tile. Example: "39.91", "116.6" and level 12.5
     * give "39.75_116.75_3".
     */
    public void getTitle(final String maxLat, final String maxLng, float level) {

            StringBuilder buf = new StringBuilder();
            if (TextUtils.isEmpty(maxLat) || TextUtils.isEmpty(maxLng)) return;

            // Each coordinate must contain a '.'; without one, lastIndexOf returns -1 and
            // substring throws.
            int dotIndex = maxLat.lastIndexOf(".");
            int dotIndex2 = maxLng.lastIndexOf(".");

            if (Double.parseDouble(maxLat.substring(dotIndex)) < 0.5 ) {

                buf.append(maxLat.subSequence(0, dotIndex) + ".25");
            } else {
                buf.append(maxLat.substring(0, dotIndex) + ".75");
            }

            buf.append("_");

            if (Double.parseDouble(maxLng.substring(dotIndex2)) < 0.5 ) {
                buf.append(maxLng.subSequence(0, dotIndex2) + ".25");
            } else {
                buf.append(maxLng.subSequence(0, dotIndex2) + ".75");
            }

            buf.append("_");
            // Zoom bucket: up to 12 gives 2, above 12 up to 13 gives 3, and anything higher gives
            // 1.
            String zoomLevel = "1";
            if (level <= 12) {
                zoomLevel = "2";
            } else if (level <= 13) {
                zoomLevel = "3";
            }
            buf.append(zoomLevel);

            TourismBodyBuilder getBuilder = new TourismBodyBuilder.Builder()
                    .setKey(buf.toString())
                    .create();

            LogUtils.show(TAG,"map data key = " + buf.toString());

            // Passes this object as the APPView.Map_Tile receiver for the tile result.
            ServiceRegistry.getProxyPresentClient().getProxy().getTile(getBuilder, this);


    }

    /**
     * An empty code is ignored, and an unknown code only logs, so the map stays on the current
     * city.
     */
    public void changeCity(String code){
        if (TextUtils.isEmpty(code))return;
        CitiesBean citiesBean = getCityByCode(code);
        LogUtils.show(TAG, "Code切换城市 citiesBean  = "+citiesBean);
        LogUtils.show(TAG, "Code切换城市 citiesBean cityCode = "+code);
        if (citiesBean!=null) {
            LogUtils.show(TAG, "城市选择找到的城市信息= "+citiesBean.toString());
            showSpotInCity(citiesBean);
        } else {
            LogUtils.show(TAG, "城市选择找到的城市信息为空= ");
        }
    }
    public void zoomBigger(){
        if (mMap==null)return;
        if (mMap instanceof AMap){
             ((AMap)mMap).animateCamera(CameraUpdateFactory.zoomIn(),null);
        }else if (mMap instanceof GoogleMap){
             ((GoogleMap)mMap).animateCamera(com.google.android.gms.maps.CameraUpdateFactory.zoomIn(),null);
        }
    }
    public void zoomSmaller(){
        if (mMap==null)return;
        if (mMap instanceof AMap){
            ((AMap)mMap).animateCamera(CameraUpdateFactory.zoomOut(),null);
        }else if (mMap instanceof GoogleMap){
            ((GoogleMap)mMap).animateCamera(com.google.android.gms.maps.CameraUpdateFactory.zoomOut(),null);
        }
    }
    /**
     * Shared city-switch bookkeeping: it toasts only when a different city was already current,
     * clears the map, then stores the code under "cityCode" in preferences and in GlobVars before
     * telling the listener. Because mapModel becomes 0, the next clearMarkers call with a non-zero
     * mode clears the map again.
     */
    public void showSpot(CitiesBean citiesBean) {
        LogUtils.show(TAG, "showSpot= "+citiesBean.getName());
        mapModel = 0;
        if (!TextUtils.isEmpty(currentCityCode) && !currentCityCode.equals(citiesBean.getCode())) {
            ToastUtil.show(mContext.getString(R.string.switch_to) + " " + citiesBean.getName());
        }
        reSetMapData();

        currentCityCode = citiesBean.getCode();
        SPUtils.updateOrSave("cityCode", currentCityCode);
        GlobVars.newInstance().setCityCode(currentCityCode);
        this.CurrentCitiesBean = citiesBean;
        if (onMapStateChangListener != null) onMapStateChangListener.onCityChange(citiesBean);

    }

    /**
     * Unlike changeCity it returns early without data; an empty code still ends in a null lookup
     * and no city change.
     */
    public void updateCurrentCity(String currentCityCode){
        if (checkNoData())return;
        LogUtils.show(TAG, "去加载"+currentCityCode+"城市的数据");
        CitiesBean citiesBean = getCityByCode(currentCityCode);

        if (citiesBean != null)showSpotInCity(citiesBean);
    }

    /**
     * Replaces the data used by every lookup; passing null makes checkNoData true.
     */
    public void updateDest(CountryCityBean countryCityBean) {
        destAllBean = countryCityBean;
    }
    /**
     * Drops tracked markers whose Bundle tag "code" matches no code in the tile response. Only
     * Google markers are read for a tag, so AMap markers just log and stay. Markers with an empty
     * code also stay.
     */
    public void clearMarker(MapTileBean mapTileBean) {
        synchronized (this) {
            for (int i = markers.size() - 1; i >= 0; i--) {
                MK marker = markers.get(i);
                Bundle bundle=null;
                if (marker instanceof com.google.android.gms.maps.model.Marker){
                     bundle = (Bundle) ((com.google.android.gms.maps.model.Marker) marker).getTag();

                }
                if (bundle == null) {
                    LogUtils.show(TAG, "bundle为null 539");
                } else {
                    String markercode = bundle.getString("code");
                    if (TextUtils.isEmpty(markercode)) continue;
                    boolean flag = false;
                    // mapTileBean.getData() must be non-null here.
                    for (int j = 0; j < mapTileBean.getData().size(); j++) {
                        String code = mapTileBean.getData().get(j).getCode();
                        if (TextUtils.isEmpty(code)) continue;
                        if (code.equals(markercode)) {
                            flag = true;
                        }
                    }
                    if (!flag) {
                        if (marker instanceof com.google.android.gms.maps.model.Marker){
                             ((com.google.android.gms.maps.model.Marker)marker).remove();
                        }else if (marker instanceof Marker){
                             ((Marker)marker).remove();
                        }
                        // Removes by object rather than index, and the backward walk keeps the
                        // indices not yet visited valid.
                        markers.remove(marker);
                    }
                }
            }
        }
    }

}

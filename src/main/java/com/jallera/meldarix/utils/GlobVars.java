/*
 * Holds one process-wide object for state that screens and services share: service references, the
 * selected city, route and spot codes, trip and route lists, the media player and play state, and
 * cached device facts. Callers get the object from newInstance(), which creates it on first use,
 * and then use plain getters and setters. Storage paths hang off a work directory fixed when the
 * object is built. Screen size, OS and device strings are read once and then reused. The location
 * list is copied into a list this object owns, and the authorization token is re-read from
 * SessionManager on every call.
 */
package com.jallera.meldarix.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.commom.SessionManager;
import com.jallera.meldarix.service.LocationService;
import com.jallera.meldarix.service.NotificationService;
import com.jallera.meldarix.service.PlayService;
import com.jallera.meldarix.ui.bean.AreaCodeBean;
import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.ui.bean.CountryCallingCodeBean;
import com.jallera.meldarix.ui.bean.Gps;
import com.jallera.meldarix.ui.bean.LocationBean;
import com.jallera.meldarix.ui.bean.PointsBean;
import com.jallera.meldarix.ui.bean.SpotListBean;
import com.jallera.meldarix.ui.event.ServiceToUi;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import android.media.MediaPlayer;

/**
 * App 需要共享的数据
 */

public class GlobVars {
    public LocationService mLocationService;
    public NotificationService mNotificationService;
    public PlayService gPlayService;

    private String TAG = "123";
    private String checkedCode = "";
    private String gDownPath;
    private String aesPath;
    /**
     * Computed when the object is built, so App.getInstance() must already return the application
     * before the first newInstance() call. This is only a path string; nothing here creates the
     * directory.
     */
    private String gWorkPath = App.getInstance().getApplicationContext().getFilesDir().getPath() + File.separator + "files";
    /**
     * getTripTagIcon() hands out this same array, so any change a caller makes to it is seen by
     * every other caller.
     */
    private int[] imgs = {R.mipmap.scenic_ll, R.mipmap.shopping_ll, R.mipmap.food_ll, R.mipmap.transport_ll, R.mipmap.yule_ll, R.mipmap.qita_ll} ;
    private boolean isFromTripActivity = false; //是否是从trip 页面点击spot进入spot详情页面
    private String spotCode = "";//spotid  用于点击spot进入spot详情页面传递spotid
    /**
     * -1 means "not measured yet"; getScreenHeight/getScreenWidth replace it with the first real
     * value.
     */
    private int screenHeight=-1;
    private int screenWidth = -1;
    private MediaPlayer mediaPlayer;
    private List<PointsBean> tripList;
    private String currentCityCode = "";
    private String routeCode = "";
    private String playPath = "";
    /**
     * Public and also written through setMusicType, so both routes change the same play state.
     */
    public ServiceToUi.TypeEnum typeEnum = ServiceToUi.TypeEnum.paush;
    private String authorization;
    private CityClassBean cityClassBean;
    private boolean chinaCity;
    public Gps gps;
    private String os;
    private String device;
    private List<SpotListBean.DataBean.PointsBean> routeList;
    private int titleBarHeight;

    public AreaCodeBean getAreaCodeBean() {
        return areaCodeBean;
    }

    public CountryCallingCodeBean getCountryCallingCodeBean() {
        return countryCallingCodeBean;
    }

    public void setCountryCallingCodeBean(CountryCallingCodeBean countryCallingCodeBean) {
        this.countryCallingCodeBean = countryCallingCodeBean;
    }

    public void setAreaCodeBean(AreaCodeBean areaCodeBean) {
        this.areaCodeBean = areaCodeBean;
    }

    private AreaCodeBean areaCodeBean;
    private CountryCallingCodeBean countryCallingCodeBean;

    private String housesCover;

    public String getHousesCover() {
        return housesCover;
    }

    public void setHousesCover(String housesCover) {
        this.housesCover = housesCover;
    }

    public int getIsHourse() {
        return isHourse;
    }

    public void setIsHourse(int isHourse) {
        this.isHourse = isHourse;
    }

    private int isHourse;

    private int fromPageId;//上个界面的id
    private String cityCode;//城市code

    public int getFromPageId() {
        return fromPageId;
    }

    public void setFromPageId(int fromPageId) {
        this.fromPageId = fromPageId;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    /**
     * Always asks SessionManager again. The field only keeps the last value read, so a token
     * changed in the session is picked up on the next call.
     */
    public String getAuthorization() {
        authorization = SessionManager.getInstance().getAuthorization();
        return authorization;
    }


    private List<LocationBean> locationBeanList;

    public void setTitleBarHeight(int titleBarHeight) {
        this.titleBarHeight = titleBarHeight;
    }

    public int getTitleBarHeight(){
        return titleBarHeight;
    }

    public String getWorkPath() {
        return gWorkPath;
    }

    public String getCheckedCode() {
        return checkedCode;
    }

    public void setCheckedCode(String checkedCode) {
        this.checkedCode = checkedCode;
    }

    public int[] getTripTagIcon() {
        return imgs;
    }

    /**
     * Built lazily from the work path, e.g. ".../files" becomes ".../files/zip". Once set, it is
     * not rebuilt.
     */
    public String getDownPath() {

        if (TextUtils.isEmpty(gDownPath)) {
            gDownPath = gWorkPath + File.separator + "zip";
        }
        return gDownPath;
    }

    public String getAESPath() {

        if (TextUtils.isEmpty(aesPath)) {
            aesPath = gWorkPath + File.separator + "aes";
        }
        return aesPath;
    }

    public boolean isFromTripActivity() {
        return isFromTripActivity;
    }

    public void setFromTripActivity(boolean fromTripActivity) {
        isFromTripActivity = fromTripActivity;
    }

    public void setSpotCode(String spotCode) {
        this.spotCode = spotCode;
    }

    public String getSpotCode() {
        return spotCode;
    }

    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }
    /**
     * The first measured value is cached, and later calls ignore the context passed in. A size
     * change after the first call is therefore never seen here.
     */
    public int getScreenHeight(Context context) {
        if (screenHeight == -1) {
            screenHeight = ScreenUtils.getScreenHeight(context);
        }
        return screenHeight;

    }

    public int getScreenWidth(Context context) {
        if (screenWidth == -1) {
            screenWidth = ScreenUtils.getScreenWidth(context);
        }
        return screenWidth;

    }

    public List<PointsBean> getTripList() {
        return tripList;
    }

    public void setTripList(List<PointsBean> tripList) {
        this.tripList = tripList;
    }

    public String getCurrentCityCode() {
        return currentCityCode;
    }

    public void setCurrentCityCode(String currentCityCode) {
        this.currentCityCode = currentCityCode;
    }

    /**
     * The constructor is private and this static holds the only instance, so all access goes
     * through newInstance().
     */
    private static GlobVars Instance = null;
    private GlobVars() {}


    public void setCityClassBean(CityClassBean cityClassBean) {
        this.cityClassBean  = cityClassBean;
    }

    public CityClassBean getCityClassBean() {
        return cityClassBean;
    }



    public boolean isChinaCity() {
        // Logs on every read.
        LogUtils.show(TAG,"chinaCity= " + chinaCity);

        return chinaCity;
    }

    public void setChinaCity(boolean chinaCity) {
        this.chinaCity = chinaCity;
    }

    public String getOs() {

        // Formatted as the SDK string, two spaces, then the release name. It is computed once
        // because a non-empty value is never rebuilt.
        if (TextUtils.isEmpty(os)) {
            os =  Build.VERSION.SDK + "  " +Build.VERSION.RELEASE;
        }
        return os;
    }
    public String getDevice() {

        if (TextUtils.isEmpty(device)) {
            device = Build.MODEL;
        }

        return device;
    }


    public void setRoutesList(List<SpotListBean.DataBean.PointsBean> routeList) {
        this.routeList = routeList;
    }
    public List<SpotListBean.DataBean.PointsBean> getRouteData(){
        return routeList;
    }

    public String getRouteCode() {
        return routeCode;
    }

    public void setRouteCode(String routeCode) {
        this.routeCode = routeCode;
    }

    public void setPlayPath(String playPath) {
        this.playPath = playPath;
    }

    public String getPlayPath() {
        return playPath;
    }

    public List<LocationBean> getLocationBeanList() {
        return locationBeanList;
    }

    /**
     * Null or empty input is ignored, and the previously stored list is kept.
     */
    public void setLocationBeanList(List<LocationBean> locationBeanList) {
        if(locationBeanList == null){
            return;
        }
        if(locationBeanList.size() == 0){
            return;
        }
        // The input is copied before clearing because the caller may pass the very list returned
        // by getLocationBeanList(). Clearing first would then empty the source and store nothing.
        List<LocationBean> source = new ArrayList<>(locationBeanList);
        if(this.locationBeanList == null){
            this.locationBeanList = new ArrayList<>();
        } else {
            this.locationBeanList.clear();
        }
        this.locationBeanList.addAll(source);
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static GlobVars newInstance(){
        if(Instance == null){
            Instance = new GlobVars();
        }
        return Instance;
    }

    public void setMusicType(ServiceToUi.TypeEnum typeEnum) {
        this.typeEnum = typeEnum;
    }

}

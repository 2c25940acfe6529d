/*
 * Runs the map screen: it shows destination cities and the current city through one of two cluster
 * managers, either Google or AMap, picked once in initView from a stored preference. Lifecycle
 * callbacks, EventBus subscribers and button clicks all send their calls to whichever manager the
 * static isGoogleMap flag selects, so initView must run before any of them. A location round goes
 * from requestCityLocation, which sends GPS coordinates to the presenter, to a response that
 * stores the city code in GlobVars, then to refreshCurrentCity, which pushes that code to the
 * manager and asks for destinations; showDestC draws them. The flags destLoadPending,
 * needCityLocation and mapReady track how far a round has got, and resetLoadFlags clears all three
 * together before each new round. Taps on the map or on a spot drive a SpotCardView and slide the
 * city cover image in and out.
 */
package com.jallera.meldarix.ui.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.commom.SessionManager;
import com.jallera.meldarix.data.api.SpotCardView;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.receiver.NetStateListener;
import com.jallera.meldarix.receiver.NetStateReceiver;
import com.jallera.meldarix.service.LocationService;
import com.jallera.meldarix.service.PlayService;
import com.jallera.meldarix.ui.activitys.CityChooseActivity;
import com.jallera.meldarix.ui.activitys.CityNewsActivity;
import com.jallera.meldarix.ui.activitys.CommunicationActivity;
import com.jallera.meldarix.ui.activitys.SearchActivity;
import com.jallera.meldarix.ui.bean.CityBean;
import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.ui.bean.CityLocationBean;
import com.jallera.meldarix.ui.bean.CountryCityBean;
import com.jallera.meldarix.ui.bean.IntroBean;
import com.jallera.meldarix.ui.bean.MapTileBean;
import com.jallera.meldarix.ui.bean.SystemTipBean;
import com.jallera.meldarix.utils.CONTACT;
import com.jallera.meldarix.utils.CityMapListUtils;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.ListUtils;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.NetWorkUtil;
import com.jallera.meldarix.utils.SPUtils;
import com.jallera.meldarix.utils.SystemTip;
import com.jallera.meldarix.utils.clusterutil.AMapClusterManager;
import com.jallera.meldarix.utils.clusterutil.GoogleClusterManager;
import com.jallera.meldarix.utils.clusterutil.OnMapStateChangListener;
import com.jallera.meldarix.utils.clusterutil.TourMap;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.jallera.meldarix.widget.ShadowLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.orhanobut.logger.Logger;
import com.vondear.rxtools.RxActivityTool;

import meldarix.map.HouseContactActivity;
import meldarix.map.MapActivity;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Receives the city-location and destination-list results from the presenter, network changes from
 * NetStateReceiver, and map events (map click, spot click, clear, loaded) from the active cluster
 * manager, which is given this fragment as its listener.
 */
public class MapFragment extends BaseMapFragment
        implements APPView.CITY_LOCATION, APPView.Dest_C, NetStateListener,OnMapStateChangListener {
    /**
     * Static, and written only in initView: true selects googleClusterManager and false selects
     * aMapManager in every dispatching method below.
     */
    public static boolean isGoogleMap = false;
    /**
     * Created in initView when the AMap path is chosen, and destroyed and set to null in
     * onDestroy.
     */
    public static AMapClusterManager aMapManager;
    /**
     * Created in initView when the preference selects Google, and destroyed and set to null in
     * onDestroy.
     */
    public static GoogleClusterManager googleClusterManager;
    @BindView(R.id.iv_menu)
    ImageView iv_menu;
    @BindView(R.id.tip_layout)
    ShadowLayout tipLayout;
    @BindView(R.id.iv_city_spot)
    SimpleDraweeView ivCitySpot;
    @BindView(R.id.rl_change_city)
    RelativeLayout rlChangeCity;
    private GlobVars globVars;
    @BindView(R.id.navigation)
    NavigationView navigationView;
    @BindView(R.id.re_map)
    RelativeLayout reMap;
    @BindView(R.id.cd_view)
    RelativeLayout cdView;
    @BindView(R.id.re_tip)
    RelativeLayout reTip;
    List<Fragment> fragments = new ArrayList<>(4);
    private SystemTip systemTip;
    private SpotCardView mapSpotHelper;
    private boolean musicBound, locationBound;
    /**
     * City code from the last successful location response; refreshCurrentCity and showDestC pass
     * it to updateCurrentCity.
     */
    private String currentCityCode;
    /**
     * Gets this fragment as a listener and is registered in initView; onDestroy clears its
     * listeners and unregisters it.
     */
    NetStateReceiver netStateReceiver = new NetStateReceiver();
    private String tag = MapFragment.class.getSimpleName();
    /**
     * Set to 1 when a showView animation ends and to 0 when a hideView animation ends.
     */
    private int bottomViewState = 0;
    /**
     * Stays true until showDestC succeeds; errorDestC and resetLoadFlags set it back to true.
     */
    private boolean destLoadPending = true;
    /**
     * True while no city code is known; requestCityLocation runs only while it is true and
     * refreshCurrentCity pushes a code only while it is false. It is cleared by a non-empty
     * located code or by a manual city choice.
     */
    private boolean needCityLocation = true;

    /**
     * 从Tab切入时校验权限
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "FROM_TAB_EVENT")
    public void fromTabEvent(String s){
        // Permissions are checked again each time the tab posts this event; checkPermissions is
        // inherited.
        checkPermissions();
    }

    @Override
    public void onResume() {
        super.onResume();
        App.getInstance().applyLanguage();
        // Resume goes through the same handler as a HOME_RESUME post, so both follow one
        // reset-and-switch path.
        cityCodeChange("HOME_RESUME");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.show(tag, "---------onPause----------");
        if (isGoogleMap){
            googleClusterManager.onPause();
        }else {
            aMapManager.onPause();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The cover image may have been hidden by a map or spot tap; it slides back only when the
        // fragment becomes visible and the image is GONE.
        if (ivCitySpot.getVisibility() == View.GONE&&!hidden){
            showView(ivCitySpot);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "HOME_RESUME")
    public void cityCodeChange(String event) {
        if(ivCitySpot.getVisibility() == View.GONE){
            showView(ivCitySpot);
        }
        // Flags are reset before the manager resumes, so the next location and destination
        // responses are treated as a fresh round.
        resetLoadFlags();
        if (isGoogleMap){
            googleClusterManager.onResume();
        }else {
            aMapManager.onResume();
        }
        if (GlobVars.newInstance().gPlayService != null) {
            // Any playback is stopped on every resume and every HOME_RESUME event.
            GlobVars.newInstance().gPlayService.stop();
        }
        String cityCode = GlobVars.newInstance().getCityCode();
        LogUtils.show(tag, "---------onResume----------,切换code=" + cityCode);
        // The manager switches city only when the global code is non-empty and differs from its
        // own code: a global "A" against a manager "A" does nothing, while "A" against "B" calls
        // changeCity("A").
        if (!TextUtils.isEmpty(cityCode)) {
            if (isGoogleMap){
                if (googleClusterManager != null && !cityCode.equals(googleClusterManager.getCurrentCityCode())) {
                    googleClusterManager.changeCity(cityCode);
                }
            }else {
                if (aMapManager != null && !cityCode.equals(aMapManager.getCurrentCityCode())) {
                    aMapManager.changeCity(cityCode);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        LogUtils.show(tag, "");
        // Listeners are cleared before unregistering; unregisterReceiver is skipped when no
        // activity is attached.
        if(netStateReceiver!=null) {
            netStateReceiver.clearListeners();
            if(getActivity()!=null)
            getActivity().unregisterReceiver(netStateReceiver);
        }
        LogUtils.show(tag, "服务onDestroy");
        if (musicBound) {
            LogUtils.show(tag, "服务onDestroy-解绑音乐");
        }
        if (locationBound)
            LogUtils.show(tag, "服务onDestroy-解绑定位");
            // Both services are stopped and their global references cleared on every destroy,
            // whatever the bound flags hold.
            Intent intentService = new Intent(getActivity(), PlayService.class);
            getActivity().stopService(intentService);
            Intent mapService = new Intent(getActivity(), LocationService.class);
            getActivity().stopService(mapService);
            globVars.gPlayService = null;
            globVars.mLocationService = null;

        // The active manager is destroyed and its static field set to null, so a later initView
        // has to create it again.
        if (isGoogleMap){
            googleClusterManager.onDestroy();
            googleClusterManager = null;
        }else {
            aMapManager.onDestroy();
            aMapManager = null;
        }
        super.onDestroy();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "changLang")
    public void onMoonEvent(String data) {
        // After a language change the location is requested again without re-announcing the chosen
        // city, and the "locating" text is shown here and posted on EVENT_TV_LOCATION for other
        // views before the destinations are reloaded.
        resetLoadFlags();
        requestLocationSilently();
        tvLocation.setText(App.getAppResources().getString(R.string.txt_location_ing));
        EventBus.getDefault().post(App.getAppResources().getText(R.string.txt_location_ing), "EVENT_TV_LOCATION");
        loadDestCity();
    }


    private List<IntroBean> introList;
    ArrayList<CityBean.DataBean.SpotsBean> houses;
    Unbinder unbinder;

    @Override
    public void initView(View rootView) {
        // Binding comes first because initSystemTip, the map managers and SpotCardView all use
        // bound views such as tipLayout and reMap.
        unbinder = ButterKnife.bind(this, rootView);
        netStateReceiver.addListener(this);
        checkGps();
        // Cached for onDestroy, which clears the service references through it.
        globVars = GlobVars.newInstance();
        LogUtils.show("Map", "[][][]-----setDarkMode=" + isGoogleMap);
        initSystemTip();
        //添加网络改变监听广播
        IntentFilter wifiFilter = new IntentFilter();
        wifiFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        wifiFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        wifiFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        if(getActivity()!=null) {
            getActivity().registerReceiver(netStateReceiver, wifiFilter);
        }

        // A stored value of 0 selects Google; any other value, including the default -1 when
        // nothing is stored, selects AMap, which also sets the window format to translucent.
        if (SPUtils.findInt("googleApi",-1) == 0){
            isGoogleMap = true;
            initGoogleMapManager();
        }else {
            getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
            isGoogleMap = false;
            initAMapManager();
        }

        // The spot card is created on the same reMap container the manager draws into.
        mapSpotHelper = new SpotCardView(getActivity(), reMap);
    }

    private void initSystemTip() {
        systemTip = new SystemTip(getActivity(), tipLayout);
    }

    private void initAMapManager(){
        aMapManager = new AMapClusterManager(getActivity(),reMap,this);
    }

    private void initGoogleMapManager(){
        googleClusterManager = new GoogleClusterManager(getActivity(),reMap,this);
    }

    @Override
    public void initData() {
        // Calls the login-status handler directly, so a destination request goes out before the
        // base class initData runs.
        loginStatusCheck("");
        LogUtils.show(tag, "【【【【【【【test-----initData");
        super.initData();
    }

    public void loadDestCity() {
        // The result comes back through showDestC on success or errorDestC on failure.
        presenter.getDestC(this);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "EVENT_BUS_LOGIN_STATUS")
    public void startService(String status) {
        LogUtils.show(tag, "开始定位.......");
        loadDestCity();
    }

    /**
     * Returns the fragment to its nothing-loaded state: destinations pending, a city still needed
     * and the map not ready. Called before every reload round and on every location error.
     */
    public void resetLoadFlags() {
        destLoadPending = true;
        needCityLocation = true;
        mapReady = false;
    }

    /**
     * 隐藏View
     *
     * @param v 需要隐藏的View
     */
    public void hideView(View v) {
        // Runs only for a visible view and slides it up by its own bottom coordinate: a bottom of
        // 240 animates translationY from 0 to -240 over 300 ms. The alpha animator goes from 1 to
        // 1, so the view stays opaque, and GONE is set only when the animation ends.
        if (v.getVisibility() == View.VISIBLE) {
            ObjectAnimator outAnimator =
                    ObjectAnimator.ofFloat(v, "translationY", 0, -v.getBottom());
            ObjectAnimator outAlphAnimator = ObjectAnimator.ofFloat(v, "alpha", 1, 1);
            AnimatorSet outSet = new AnimatorSet();
            outSet.play(outAnimator).with(outAlphAnimator);
            outSet.setDuration(300).start();
            // The listener is attached after start(); the animation finishes on a later frame, so
            // the end callback that sets GONE and state 0 still arrives.
            outSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    v.setVisibility(View.GONE);
                    bottomViewState = 0;
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                    super.onAnimationRepeat(animator);
                }

                @Override
                public void onAnimationStart(Animator animator) {
                    super.onAnimationStart(animator);
                }
            });
        }
    }

    /**
     * 显示View
     *
     * @param v 需要显示的View
     */
    public void showView(View v) {
        // Runs whatever the current visibility and animates from -bottom to top: top 40 and bottom
        // 240 give -240 to 40. The end value is the view's top, not 0, and VISIBLE with state 1 is
        // set only at the end.
        ObjectAnimator outAnimator =
                ObjectAnimator.ofFloat(v, "translationY",  -v.getBottom(), v.getTop());
        ObjectAnimator outAlphAnimator = ObjectAnimator.ofFloat(v, "alpha", 1, 1);
        AnimatorSet outSet = new AnimatorSet();
        outSet.play(outAnimator).with(outAlphAnimator);
        outSet.setDuration(300).start();
        outSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                v.setVisibility(View.VISIBLE);
                bottomViewState = 1;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                super.onAnimationRepeat(animator);
            }

            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
            }
        });
    }


    @Subscriber(mode = ThreadMode.MAIN, tag = "EVENT_CITY_CHOOSE")
    public void goCityChooseActivity(String event) {
        Intent intent = new Intent(getActivity(), CityChooseActivity.class);
        // The "source" extra tells CityChooseActivity which screen opened it.
        intent.putExtra("source", "homeFragment");
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.enter_up_anim, R.anim.activity_no_anim);
    }

    /**
     * 进入搜索页面
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "EVENT_HOME_SEARCH")
    public void search(String event) {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.enter_from_right_anim, R.anim.activity_no_anim);
    }

    /**
     * 重新定位并刷新当前城市与目标城市
     */
    private void refreshAfterLocate() {
        // Flags are reset first so needCityLocation is true; otherwise requestCityLocation would
        // return without sending anything. notify=true re-posts any manually chosen city.
        resetLoadFlags();
        requestCityLocation(true);
        loadDestCity();
    }

    /**
     * 顶部按钮点击事件
     */
    @OnClick({R.id.tv_location, R.id.rl_change_city, R.id.iv_location_title, R.id.iv_list, R.id.iv_menu, R.id.iv_search, 2131297201})
    public void onViewClicked(View view) {
        // All three location widgets post EVENT_CITY_CHOOSE, which goCityChooseActivity handles.
        // iv_list goes on only when CONTACT.isOPen reports true, then toggles the manager and
        // locates again. iv_menu leaves map switching to the SWITCH_MAP subscriber.
        switch (view.getId()) {
            case R.id.tv_location:
                EventBus.getDefault().post("EVENT_CITY_CHOOSE", "EVENT_CITY_CHOOSE");
                break;
            case R.id.rl_change_city:
                EventBus.getDefault().post("EVENT_CITY_CHOOSE", "EVENT_CITY_CHOOSE");
                break;
            case R.id.iv_location_title:
                EventBus.getDefault().post("EVENT_CITY_CHOOSE", "EVENT_CITY_CHOOSE");
                break;
            case R.id.iv_list:
                boolean isOpen = CONTACT.isOPen(getActivity());
                LogUtils.show(tag, "【】【】【】iv_location=" + isOpen);
                if (!isOpen)
                    return;
                if (isGoogleMap){
                    googleClusterManager.setToggle(true);
                }else {
                    aMapManager.setToggle(true);
                }
                refreshAfterLocate();
                break;
            case R.id.iv_menu:
                EventBus.getDefault().post("SWITCH_MAP","SWITCH_MAP");
                break;
            case R.id.iv_search:
                search("EVENT_HOME_SEARCH");
                break;
        }
    }

    String[] categories = new String[]{"Industry","Farming","Graziery","Population"};


    /**
     * 请求当前定位城市，不通知城市切换
     */
    private void requestLocationSilently() {
        // Same request as refreshAfterLocate uses, but notify=false, so no cityChooseChange event
        // is posted.
        requestCityLocation(false);
    }

    private void requestCityLocation(boolean notify) {
        Logger.d("getCityLocation ======>");
        // Nothing is sent, and no callback fires, unless a GPS fix exists and a city is still
        // needed. Coordinates are turned into strings by concatenation.
        if (GlobVars.newInstance().gps != null && needCityLocation) {
            TourismBodyBuilder tourismBodyBuilder = new TourismBodyBuilder.Builder()
                    .setLatitude(GlobVars.newInstance().gps.lat + "")
                    .setLongitude(GlobVars.newInstance().gps.lon + "")
                    .create();
            Logger.d("tourismBodyBuilder getCityPostion %s", tourismBodyBuilder.toString());

            presenter.cityNewLocation(tourismBodyBuilder, new APPView.CITY_NEW_LOCATION() {
                @Override
                public void cityNewLocation(CityBean bean) {
                    try {
                        // The houses field is replaced by each response; a non-empty list picks
                        // the house icon, otherwise the policy icon is used, and the same test
                        // sets the global house flags and the card mode.
                        houses = (ArrayList<CityBean.DataBean.SpotsBean>) bean.getData().getHouses();
                        if (houses != null && houses.size() > 0) {
                            llZhoubian.setImageResource(R.mipmap.fangyuan);
                        }else{
                            llZhoubian.setImageResource(R.mipmap.zhengce);
                        }
                        updateHouseFlags(bean);

                        mapSpotHelper.setHouseMode(ListUtils.isNotEmpty(houses));
                        LogUtils.show(tag, "ishouse = " + mapSpotHelper.isHouse);
                        // A response code of the string "12" leaves the city unresolved: the
                        // session is re-initialised and every load flag is reset, as on an error.
                        if ("12".equals(bean.getCode())) {
                            needCityLocation = true;
                            SessionManager.getInstance().init(App.appContext);
                            resetLoadFlags();
                        } else {
                            // Otherwise the code, intro list and global city code are stored; only
                            // a non-empty code clears needCityLocation, so with an empty code
                            // refreshCurrentCity skips the manager and only reloads destinations.
                            currentCityCode = bean.getData().getCurrent().getCode();
                            introList = bean.getData().getIntroList();
                            LogUtils.show(tag, "showCityLocation current bean = " + currentCityCode);
                            LogUtils.show(tag, "showCityLocation current bean = " + bean.toString());
                            //保存定位城市
                            GlobVars.newInstance().setCityCode(currentCityCode);

                            if (!TextUtils.isEmpty(currentCityCode)) {
                                needCityLocation = false;
                            }
                            // Happens only for the silent-versus-notify choice: with notify set
                            // and a city chosen in onCityChange with a non-empty code, that code
                            // is posted again on cityChooseChange.
                            if (notify && selectedCity != null && !TextUtils.isEmpty(selectedCity.getCode())) {
                                EventBus.getDefault().post(selectedCity.getCode(), "cityChooseChange");
                            }
                            refreshCurrentCity();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void errorCityNewLocation(String message) {
                    // Same recovery as errorCityLocation: the city is needed again, the session is
                    // re-initialised and all flags are reset.
                    needCityLocation = true;
                    LogUtils.show(tag, "-----errorCityLocation with message " + message);
                    SessionManager.getInstance().init(App.appContext);
                    resetLoadFlags();

                }
            });

        }
    }

    /**
     * Does nothing while houses is null. A non-empty list sets the global house flag to 1 and
     * takes the cover from the current city, or "" when that path is missing; an empty list sets 0
     * and "". It reads the houses field, so the caller must assign it first.
     */
    public void updateHouseFlags(CityBean bean){
        if (houses !=null){
            if (ListUtils.isNotEmpty(houses)){
                GlobVars.newInstance().setIsHourse(1);
                if (bean == null || bean.getData()==null || bean.getData().getCurrent()==null){
                    GlobVars.newInstance().setHousesCover("");
                }else {
                    GlobVars.newInstance().setHousesCover(bean.getData().getCurrent().getHousesCover());
                }
            }else {
                GlobVars.newInstance().setIsHourse(0);
                GlobVars.newInstance().setHousesCover("");
            }
        }
    }

    @Override
    public void showCityLocation(CityLocationBean bean) {
        currentCityCode = bean.getData().getCurrent().getCode();
        LogUtils.show(tag, "showCityLocation current bean = " + currentCityCode);
        //保存定位城市
        GlobVars.newInstance().setCityCode(currentCityCode);
        if (!TextUtils.isEmpty(currentCityCode)) {
            needCityLocation = false;
        }
        refreshCurrentCity();
    }

    SystemTipBean tipBean;

    @Override
    public void showNoData() {
        // Posts a netChange tip with net mode off and shows the "please choose" prompt both here
        // and, through EVENT_TV_LOCATION, on other views.
        SystemTipBean tipBean = new SystemTipBean();
        tipBean.setNetMode(false);
        EventBus.getDefault().post(tipBean, "netChange");

        tvLocation.setText(App.getAppResources().getText(R.string.please_choose));
        EventBus.getDefault().post(App.getAppResources().getText(R.string.please_choose), "EVENT_TV_LOCATION");
    }

    @Override
    public void errorCityLocation(String message) {
        // The city is marked as needed again, the session is re-initialised and all flags are
        // reset, so the next round starts over.
        needCityLocation = true;
        LogUtils.show(tag, "-----errorCityLocation with message " + message);
        SessionManager.getInstance().init(App.appContext);
        resetLoadFlags();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "MAP_DATA")
    public void updateMapData(String data) {
        LogUtils.show(tag,"mapIsGoogle= "+isGoogleMap);
        // Redraws the user's own location marker, then asks for the located city without
        // re-announcing a chosen one.
        if (isGoogleMap){
            googleClusterManager.drawMineLocation();
        }else {
            aMapManager.drawMineLocation();
        }

        requestLocationSilently();
    }



    private CountryCityBean.DataBean.CitiesBean selectedCity;
    private CityMapListUtils cityMapList;

    @Override
    public void onCityChange(CountryCityBean.DataBean.CitiesBean s) {
        Logger.d("-------onCityChange-------");
        // A manual choice clears needCityLocation, so GPS location requests do nothing until
        // resetLoadFlags runs again.
        needCityLocation = false;
        selectedCity = s;
        //改变定位文字
        tvLocation.setText(s.getName());
        EventBus.getDefault().post(s.getName(), "EVENT_TV_LOCATION");
        LogUtils.show(tag, "" + s.toString());

        // The cover from the list item shows at once; the cover from the cityInfo response
        // replaces it later. The open spot card is hidden.
        ImageLoader.getInstance().frescoImageDisplay(ivCitySpot, s.getMapCover());
        if (mapSpotHelper != null) {
            mapSpotHelper.hide();
        }
        TourismBodyBuilder tourismBodyBuilder = new TourismBodyBuilder.Builder()
                .setCityCode(s.getCode() + "")
                .create();
        presenter.cityInfo(tourismBodyBuilder, new APPView.CITY_INFO() {
            @Override
            public void showCityInfo(CityClassBean bean) {
                LogUtils.show(tag, "bean = " + bean.toString());
                LogUtils.show(tag, "" + bean.toString());
                if (bean.getData() != null) {
                    String mapCover = bean.getData().getMapCover();
                    ImageLoader.getInstance().frescoImageDisplay(ivCitySpot, mapCover);
                    // The city's coordinates are used to load its house data through
                    // requestCityLocationAt.
                    requestCityLocationAt(bean.getData().getLatitude(), bean.getData().getLongitude());
                }
            }

            @Override
            public void errorCityInfo(String error) {

            }
        });

    }

    /**
     * Unlike requestCityLocation, this updates only house data (the icon, global flags and card
     * mode) and leaves the city code and load flags alone; errors are ignored.
     */
    public void requestCityLocationAt(double latitude, double longitude) {
        TourismBodyBuilder tourismBodyBuilder = new TourismBodyBuilder.Builder()
                .setLatitude(latitude + "")
                .setLongitude(longitude + "")
                .create();
        presenter.cityNewLocation(tourismBodyBuilder, new APPView.CITY_NEW_LOCATION() {
            @Override
            public void cityNewLocation(CityBean bean) {
                houses = (ArrayList<CityBean.DataBean.SpotsBean>) bean.getData().getHouses();
                if (houses != null && houses.size() > 0) {
                    llZhoubian.setImageResource(R.mipmap.fangyuan);
                }else{
                    llZhoubian.setImageResource(R.mipmap.zhengce);
                }
                updateHouseFlags(bean);
                mapSpotHelper.setHouseMode(ListUtils.isNotEmpty(houses));
                LogUtils.show(tag, "ishouse = " + mapSpotHelper.isHouse);
            }

            @Override
            public void errorCityNewLocation(String message) {

            }
        });
    }

    /*地图被点击事件*/
    @Override
    public void onMapClick() {
        LogUtils.show(tag, "【】【】【】【】【】onMapClick-hideBottomMusic=");
        // A tap on empty map closes the spot card and slides the city cover away.
        mapSpotHelper.animateOut();
        hideView(ivCitySpot);
    }

    @Override
    public void onMapLoaded() {
        LogUtils.show(tag, "【【【【【【【test-----onMapLoaded");
    }

    @Override
    public void onClickSpot(MapTileBean.DataBean data) {
        // The card shows the tapped spot, and the cover is hidden so it does not overlap the card.
        mapSpotHelper.bind(data);
        hideView(ivCitySpot);
    }

    @Override
    public void onMapClear() {
        // Called after the manager clears its overlays, so the user's location marker is drawn
        // again.
        if (isGoogleMap){
            googleClusterManager.drawMineLocation();
        }else {
            aMapManager.drawMineLocation();
        }
    }

    /*目标城市*/
    @Override
    public void showDestC(CountryCityBean bean) {
        // Destinations arrived: the map is marked ready, the pending flag is cleared and the list
        // goes to the active manager.
        mapReady = true;
        LogUtils.e(tag, "showDestC = " + bean.toString());
        destLoadPending = false;
        if (isGoogleMap){
            googleClusterManager.updateDest(bean);
        }else {
            aMapManager.updateDest(bean);
        }
        // A located city that answered before the destinations could not be shown then.
        TourMap manager = isGoogleMap ? googleClusterManager : aMapManager;
        // The current city is applied again only when a code is known (needCityLocation false) and
        // the manager still has no current city bean.
        if (!needCityLocation && manager.getCurrentCitiesBean() == null) {
            manager.updateCurrentCity(currentCityCode);
        }
    }

    @Override
    public void errorDestC(String message) {
        // Shows the error as a toast and marks destinations pending again; nothing retries here.
        com.vondear.rxtools.view.RxToast.a(message);
        LogUtils.e(tag, "showDestC=  error= " + message);
        destLoadPending = true;
    }

    private void refreshCurrentCity() {
        // The code reaches the manager only once it is known, but destinations are always
        // reloaded, so every successful location round ends in showDestC or errorDestC.
        if (!needCityLocation) {
            LogUtils.show(tag, "getCurrentCity= " + currentCityCode);
            if (isGoogleMap){
                googleClusterManager.updateCurrentCity(currentCityCode);
            }else {
                aMapManager.updateCurrentCity(currentCityCode);
            }

        }
        loadDestCity();
    }

    @Override
    public void onNetStateChanged(int state) {
        // Any broadcast that leaves a network available triggers a token request.
        if (NetWorkUtil.isNetAvailable(getActivity())) {
            userAction.getToken();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "EVENT_BUS_LOGIN_STATUS")
    public void loginStatusCheck(String status) {
        // Destinations are requested before the flags are reset; the reset does not cancel the
        // request, and a later showDestC sets mapReady and destLoadPending again.
        presenter.getDestC(this);
        resetLoadFlags();
    }

    @OnClick(R.id.ll_jiangjie)
    public void onLlJiangjieClicked(View view) {
        // Opens city news of type 1 for the chosen city; before any city is chosen, the call on
        // selectedCity throws, the exception is caught and no page opens.
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("type",1);
            if(selectedCity.getName() != null){
                bundle.putString("city",selectedCity.getName());
            }
            RxActivityTool.skipActivity(getActivity(), CityNewsActivity.class,  bundle);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "MAP_HOURSE")
    public void enterHouseMain(String status){
        // Opens the house map only when the last location response held houses, passing the list
        // as a Serializable extra.
        try {
            if (houses!=null&&houses.size()>0){
                Bundle bundle = new Bundle();
                bundle.putSerializable("spotsBeanList",houses);
                RxActivityTool.skipActivity(getActivity(), MapActivity.class,  bundle);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    @OnClick(R.id.ll_zhoubian)
    public void onLlZhoubianClicked(View view){
        // Houses take priority and open the house map; otherwise a chosen city opens news of type
        // 2; with neither, nothing opens. This matches the icon the location callbacks set on
        // llZhoubian.
        try {
            if (houses!=null&&houses.size()>0){
                Bundle bundle = new Bundle();
                bundle.putSerializable("spotsBeanList",houses);
                RxActivityTool.skipActivity(getActivity(), MapActivity.class,  bundle);
            }else if (selectedCity != null){
                Bundle bundle = new Bundle();
                bundle.putInt("type",2);
                if(selectedCity.getName() != null){
                    bundle.putString("city",selectedCity.getName());
                }
                RxActivityTool.skipActivity(getActivity(), CityNewsActivity.class,  bundle);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @OnClick(R.id.ll_pingtai)
    public void onLlPingtaiClicked(View view) {
        try {
            // With houses, opens the house contact page with an empty bundle; otherwise it copies
            // the intro list from HomeFragment.currentCity and opens CommunicationActivity, and
            // any exception from that chain is caught.
            if (houses!=null&&houses.size()>0){
                Bundle bundle = new Bundle();
                RxActivityTool.skipActivity(getActivity(), HouseContactActivity.class,  bundle);
            }else {
                introList = HomeFragment.currentCity.getData().getIntroList();
                RxActivityTool.skipActivity(getActivity(), CommunicationActivity.class);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

   @BindView(R.id.iv_cancle_tip)
    ImageView ivCancleTip;
   @BindView(R.id.re)
    RelativeLayout re;

    @BindView(R.id.tv_click)
    TextView tvClick;
   /**
    * Shows the located or chosen city name, the "locating" text or the "please choose" prompt.
    */
   @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_list)
    ImageView ivList;
    @BindView(R.id.iv_location_title)
    ImageView iv_location_title;
    @BindView(R.id.lin_zoom)
    LinearLayout linZoom;
    @BindView(R.id.drawerLayout)
    ViewGroup drawerLayout;
    @BindView(R.id.ll_pingtai)
    ImageView llPingtai;
    /**
     * Its image switches between the house and policy icons after each response that carries house
     * data.
     */
    @BindView(R.id.ll_zhoubian)
    ImageView llZhoubian;
    @BindView(R.id.ll_jiangjie)
    ImageView llJiangjie;

    public void reserved(){
    }
}

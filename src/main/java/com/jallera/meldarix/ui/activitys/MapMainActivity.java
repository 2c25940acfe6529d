/*
 * Runs the main map screen. A saved preference picks one of two map cluster managers, and the
 * location and playback services are bound. A destination-list request is combined with a city
 * lookup from the GPS fix before the map is told which city is current. Location results arrive
 * through the LocationCallback methods and call requestCityLocation. showCityLocation and
 * showDestC each set a ready flag and call updateCurrentCity, which acts only once both flags are
 * set. Lifecycle calls are forwarded to the active manager, and onDestroy unregisters the
 * receivers, unbinds and stops the services, and nulls the shared service references in GlobVars.
 */
package com.jallera.meldarix.ui.activitys;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.commom.ServiceRegistry;
import com.jallera.meldarix.data.api.SpotCardView;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.receiver.ExitReceiver;
import com.jallera.meldarix.receiver.NetStateListener;
import com.jallera.meldarix.receiver.NetStateReceiver;
import com.jallera.meldarix.service.LocationCallback;
import com.jallera.meldarix.service.LocationService;
import com.jallera.meldarix.service.PlayService;
import com.jallera.meldarix.ui.bean.CityLocationBean;
import com.jallera.meldarix.ui.bean.CountryCityBean;
import com.jallera.meldarix.ui.bean.Gps;
import com.jallera.meldarix.ui.bean.MapTileBean;
import com.jallera.meldarix.ui.bean.SystemTipBean;
import com.jallera.meldarix.utils.CONTACT;
import com.jallera.meldarix.utils.CityMapListUtils;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.SPUtils;
import com.jallera.meldarix.utils.SystemTip;
import com.jallera.meldarix.utils.ToastUtil;
import com.jallera.meldarix.utils.clusterutil.AMapClusterManager;
import com.jallera.meldarix.utils.clusterutil.GoogleClusterManager;
import com.jallera.meldarix.utils.clusterutil.OnMapStateChangListener;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.jallera.meldarix.widget.ShadowLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.lianghanzhen.LazyViewPager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.vondear.rxtools.RxImageTool;

import fragment.CategoryPagerAdapter;
import fragment.CityInfoMainFragment;

import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Every map-related branch tests isGoogleMap to choose between googleManager and aMapManager.
 * initView creates only the chosen manager, so the other one stays null for the life of the
 * activity.
 */
public class MapMainActivity extends MapMainDrawBusinessHandlerActivity implements APPView.CITY_LOCATION, APPView.Dest_C, NetStateListener, LocationCallback, OnMapStateChangListener {
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_list)
    ImageView ivList;
    @BindView(R.id.btn_zoom_big)
    TextView btnZoomBig;
    @BindView(R.id.btn_zoom_small)
    TextView btnZoomSmall;
    @BindView(R.id.lin_zoom)
    LinearLayout linZoom;
    @BindView(R.id.re_map)
    RelativeLayout reMap;
    @BindView(R.id.iv_menu)
    View iv_menu;
    @BindView(R.id.re)
    RelativeLayout re;
    @BindView(R.id.re_tip)
    RelativeLayout reTip;
    @BindView(R.id.iv_city_cancle)
    ImageButton ivCityCancle;
    @BindView(R.id.lin_music_bar_play)
    LinearLayout linMusicBarPlay;
    @BindView(R.id.re_music_bar)
    RelativeLayout reMusicBar;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.navigation)
    NavigationView navigationView;
    @BindView(R.id.tip_layout)
    ShadowLayout tipLayout;
    @BindView(R.id.iv_cancle_tip)
    ImageView ivCancleTip;
    @BindView(R.id.iv_city_spot)
    SimpleDraweeView ivCitySpot;
    @BindView(R.id.cd_view)
    CardView cdView;
    @BindView(R.id.tv_city_name)
    TextView tvCityName;
    @BindView(R.id.tv_click)
    TextView tvClick;
    @BindView(R.id.tv_city_intro)
    TextView tvCityIntro;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.ll_xianlu)
    LinearLayout llXianlu;
    @BindView(R.id.ll_jiangjie)
    LinearLayout llJiangjie;
    @BindView(R.id.ll_zhoubian)
    LinearLayout llZhoubian;
    @BindView(R.id.ll_pingtai)
    LinearLayout llPingtai;


    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpage)
    LazyViewPager viewpage;
    /**
     * Set each time the city list is opened from iv_list or ll_jiangjie. onBackPressed checks its
     * getAddState first and removes the list before it considers the drawer or exiting.
     */
    private CityMapListUtils cityListDialog;
    /**
     * Fixed once in initView from the "googleApi" preference. The value 0 selects googleManager,
     * and any other value, including the default -1, selects aMapManager.
     */
    private boolean isGoogleMap;
    private SystemTip systemTip;
    private GlobVars globVars;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. A second press
     * within 2000 ms of it exits the app.
     */
    private long ttt;
    /**
     * Set by showCityLocation, and cleared when a new city lookup starts or fails, so
     * updateCurrentCity never uses a stale code during a lookup.
     */
    private boolean locationReady;
    /**
     * Set by showDestC and cleared by refreshUserState, by a language change and by errorDestC.
     * Together with locationReady, it gates updateCurrentCity.
     */
    private boolean destReady;
    /**
     * City code taken from the most recent successful city lookup and handed to the active manager
     * by updateCurrentCity.
     */
    private String currentCityCode;
    private GoogleClusterManager googleManager;
    private AMapClusterManager aMapManager;
    /**
     * Registered in initData for the "action.exit" broadcast that onBackPressed sends, and
     * unregistered in onDestroy.
     */
    private ExitReceiver exitReceiver = new ExitReceiver();
    /**
     * Registered in initView for Wi-Fi and connectivity changes. This activity is added as its
     * listener there, and the listeners are cleared in onDestroy before the receiver is
     * unregistered.
     */
    NetStateReceiver netStateReceiver = new NetStateReceiver();
    /**
     * Created at the end of initView on top of reMap. onClickSpot fills it, and onCityChange and
     * onMapClick hide it.
     */
    private SpotCardView mapBottomPanel;
    /**
     * Lets onResume request permissions only on the first resume, as the comment there explains.
     */
    private boolean permissionsRequested;
    /**
     * Holds the pending five-second retry from errorDestC so onDestroy can cancel it. Each new
     * error replaces the reference with the new timer.
     */
    private rx.Subscription destRetrySubscription;

    /**
     * 绑定服务
     */
    private void bindServices() {
        // Each service is started and bound only when GlobVars holds no instance yet. The explicit
        // start keeps it running apart from the binding, and flag 0 means bindService alone would
        // not create it. From API 26, the location service is started with startForegroundService.
        // Each bound flag is first taken from bindService's return value and set again when the
        // connection arrives.
        if (globVars.mLocationService == null) {
            Intent intentLocation = new Intent(this, LocationService.class);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intentLocation);
            } else {
                startService(intentLocation);
            }
            locationServiceBound = bindService(intentLocation, locationServiceConnection, 0);
        }
        if (globVars.gPlayService == null) {
            Intent intentPlay = new Intent(this, PlayService.class);
            startService(intentPlay);
            playServiceBound = bindService(intentPlay, playServiceConnection, 0);
        }
    }

    /**
     * These flags are set when bindService succeeds. onDestroy uses them to decide which
     * connections to unbind.
     */
    private boolean playServiceBound;
    private boolean locationServiceBound;
    /**
     * On connect, the playback service and its MediaPlayer are stored in GlobVars so other code
     * can reach them. A disconnect is only logged.
     */
    private ServiceConnection playServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.show(tag, "音乐服务绑定失败");
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.show(tag, "音乐服务绑定成功");
            globVars.gPlayService = ((PlayService.PlayServiceBinder) service).getService();
            globVars.setMediaPlayer(globVars.gPlayService.getMediaPlayer());
            playServiceBound = true;
        }

    };
    /**
     * On connect, the service is stored in GlobVars, this activity is registered as its callback
     * and locating starts, so fixes flow into callBackLocation and sendbackLocation. On
     * disconnect, the GlobVars reference is cleared, so refreshUserState and the iv_location click
     * skip the service.
     */
    private ServiceConnection locationServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.show(tag, "////////////////////////定位服务绑定失败");
            globVars.mLocationService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.show(tag, "////////////////////////定位服务绑定成功");
            locationServiceBound = true;
            globVars.mLocationService = ((LocationService.LocalBinder) service).getService();
            globVars.mLocationService.setLocationCallback(MapMainActivity.this);
            globVars.mLocationService.startLocation();
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.show(tag,"---------onPause----------");
        // Forwards the pause to whichever map manager initView created, since the map view follows
        // the activity lifecycle.
        if (isGoogleMap) {
            googleManager.onPause();
        } else {
            aMapManager.onPause();
        }
    }

    private String tag = MapMainActivity.class.getSimpleName();

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.show(tag,"---------onResume----------");
        // Reapplies the chosen language on every return, in case it was changed on another screen.
        App.getInstance().applyLanguage();
        // Permissions are requested on the first resume only, so a denial does not show the
        // dialog again on each return.
        if (!permissionsRequested) {
            permissionsRequested = true;
            requestPermissions();
        }
        if (isGoogleMap) {
            // Resumes only the active map manager, matching onPause.
            googleManager.onResume();
        } else {
            aMapManager.onResume();
        }
        // Any playback is stopped whenever the map screen comes back to the front.
        if (GlobVars.newInstance().gPlayService != null) {
            GlobVars.newInstance().gPlayService.stop();
        }
        // A null city code falls back to "SHA". changeCity runs only when the code differs from
        // the manager's current one, so a resume with the same code, for example "SHA" while the
        // manager is already on "SHA", leaves the map unchanged.
        String code = GlobVars.newInstance().getCityCode() == null ? "SHA" : GlobVars.newInstance().getCityCode();
        LogUtils.show(tag,"---------onResume----------,切换code="+code);
        if (!TextUtils.isEmpty(code)) {
            if (isGoogleMap) {
                if (googleManager != null && !code.equals(googleManager.getCurrentCityCode())) {
                    googleManager.changeCity(code);
                }
            } else if (aMapManager != null && !code.equals(aMapManager.getCurrentCityCode())) {
                aMapManager.changeCity(code);
            }
        }
    }

    @Override
    protected void onDestroy() {
        LogUtils.show(tag, "");
        // Listeners are cleared before the receiver is unregistered, so no late network callback
        // reaches this activity.
        netStateReceiver.clearListeners();
        unregisterReceiver(exitReceiver);
        unregisterReceiver(netStateReceiver);
        // Cancels a pending destination retry, so the presenter is not called again after the
        // activity is destroyed.
        if (destRetrySubscription != null) {
            destRetrySubscription.unsubscribe();
        }

        LogUtils.show(tag, "服务onDestroy");
        // Only connections whose flags were set are unbound, because unbinding a connection that
        // was never bound throws.
        if (playServiceBound) {
            LogUtils.show(tag, "服务onDestroy-解绑音乐");
            unbindService(playServiceConnection);
        }
        if (locationServiceBound) {
            LogUtils.show(tag, "服务onDestroy-解绑定位");
            unbindService(locationServiceConnection);
        }
        // Both services are stopped even if binding never succeeded. The GlobVars references are
        // then nulled so the next bindServices starts them fresh.
        stopService(new Intent(this, PlayService.class));
        stopService(new Intent(this, LocationService.class));
        globVars.gPlayService = null;
        globVars.mLocationService = null;
        if (isGoogleMap) {
            googleManager.onDestroy();
        } else {
            aMapManager.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is handled in priority order: first an open city list, then an open drawer, then a
        // double press to exit.
        if (cityListDialog != null && cityListDialog.getAddState() == true) {
            this.cityListDialog.removeView();
        } else if (drawerLayout.isDrawerOpen(navigationView)) {
            drawerLayout.closeDrawers();
        } else {
            // Example: with ttt at 0, a press at t=10000 shows the toast and sets ttt to 10000. A
            // press at 11500 differs by 1500, which is not over 2000, so the app exits. A press at
            // 12500 instead differs by 2500 and shows the toast again.
            long t = System.currentTimeMillis();
            if (t - ttt > 2000L) {
                ttt = t;
                ToastUtil.show(getString(R.string.txt_app_exit_click_again));
            } else {
                // The "action.exit" broadcast reaches exitReceiver, registered in initData, and
                // any other receiver listening for that action.
                Intent exit = new Intent();
                exit.setAction("action.exit");
                sendBroadcast(exit);
                finish();
                super.onBackPressed();
            }
        }
    }

    @Override
    public void beforeSetView() {
        super.beforeSetView();
    }

    /**
     * Runs on the main thread for the EventBus tag "changLang". It closes the drawer, starts a new
     * city lookup, relabels the menu and shows the locating text. It then clears destReady and
     * re-fetches destinations through refreshUserState, so the map gets a city again only after
     * both new results arrive.
     */
    @Override
    @Subscriber(mode = ThreadMode.MAIN, tag = "changLang")
    public void onMoonEvent(String event) {
        drawerLayout.closeDrawers();
        requestCityLocation();
        setNavigationMenuTexts(navigationView);
        tvLocation.setText(App.getAppResources().getString(R.string.txt_location_ing));
        destReady = false;
        refreshUserState();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_map_main;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        netStateReceiver.addListener(this);
        initDrawerHeader(navigationView, drawerLayout);
        // globVars is assigned here, and bindServices and both service connections dereference it.
        globVars = GlobVars.newInstance();
        LogUtils.show(tag, "[][][]-----setDarkMode=" + isGoogleMap);
        initSystemTip();
        // Wi-Fi state, network state and connectivity changes all go to netStateReceiver, which
        // notifies this activity through onNetStateChanged.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netStateReceiver, intentFilter);
        // Only the AMap branch switches the window to a translucent pixel format before its
        // manager is built.
        if (SPUtils.findInt("googleApi", -1) == 0) {
            isGoogleMap = true;
            initGoogleManager();
        } else {
            getWindow().setFormat(PixelFormat.TRANSLUCENT);
            isGoogleMap = false;
            initAMapManager();
        }
        // The bottom panel is created after the manager, on the same reMap container.
        mapBottomPanel = new SpotCardView(this, reMap);
    }

    private void requestPermissions() {
        // Storage and location permissions are passed to RxPermissions, and the single Boolean it
        // emits goes to onLocationPermissionResult.
        new RxPermissions(this)
                .c(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    onLocationPermissionResult(granted);
                });
    }


    /**
     * When permission is granted, the GPS state is only read and logged. When it is denied, a
     * dialog with the permission-required text is shown.
     */
    private void onLocationPermissionResult(Boolean aBoolean) {
        if (aBoolean) {
            boolean isOpenGps = CONTACT.isOPen(this);
            LogUtils.show(tag, "isOpenGps= " + isOpenGps);
        } else if (!aBoolean) {
            showDialog(getString(R.string.permission_required_toast));
        }
    }

    private void initSystemTip() {
        systemTip = new SystemTip(this, tipLayout);
    }

    private void initAMapManager() {
        aMapManager = new AMapClusterManager(this, reMap, this);
    }

    private void initGoogleManager() {
        googleManager = new GoogleClusterManager(this, reMap, this);
    }

    @Override
    public void initData() {
        LogUtils.show(tag, "【【【【【【【test-----initData");
        bindServices();
        IntentFilter exitFilter = new IntentFilter();
        exitFilter.addAction("action.exit");
        registerReceiver(exitReceiver, exitFilter);
        initViewPager();
    }

    @Override
    public void refreshUserState() {
        LogUtils.show(tag, "getMapData,获取到token了" + SPUtils.getAuthorization());
        destReady = false;
        ServiceRegistry.getPresenter().getDestC(this);
        //获取定位
        if (GlobVars.newInstance().mLocationService != null) {
            GlobVars.newInstance().mLocationService.setLocationCallback(this);
            GlobVars.newInstance().mLocationService.startLocation();
        }
    }


    @BindView(R.id.rl_expandable)
    RelativeLayout rl_expandable;
    @BindView(R.id.lin_tab)
    RelativeLayout lin_tab;

    /**
     * One CityInfoMainFragment is appended to fragments for each category, with the argument
     * "category_" plus its name, for example "category_Industry". The adapter receives the same
     * categories array, so page i shows the fragment and title for entry i.
     */
    private void initViewPager() {
        bindExpandClick();
        for (String category : categories) {
            CityInfoMainFragment fragment = CityInfoMainFragment
                    .newInstance("category_" + category);
            fragments.add(fragment);
        }

        android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
        CategoryPagerAdapter adapter = new CategoryPagerAdapter(fragmentManager, fragments, categories);
        viewpage.setAdapter(adapter);
        viewpage.setCurrentItem(0);
        adapter.notifyDataSetChanged();
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        // With adjust mode on, the titles share the indicator width. getCount returns 0 when
        // categories is null.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return categories == null ? 0 : categories.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setSelectedColor(0xFFFF3366);
                colorTransitionPagerTitleView.setNormalColor(0xFF666666);
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setText(categories[index]);
                // Tapping a title selects its page by index. ViewPagerHelper.bind keeps the
                // indicator in step when the page is swiped instead.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        viewpage.setCurrentItem(index);
                    }
                });

                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A transparent background with MODE_MATCH_EDGE draws the blue line only under the
                // selected title, from edge to edge.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setBackgroundColor(0x00FFFFFF);
                indicator.setLineHeight(RxImageTool.a(2));
                indicator.setColors(Color.parseColor("#FF0099F1"));

                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewpage);
    }

    private void bindExpandClick() {
        // A click on rl_expandable toggles the height of lin_tab through onLoginClick.
        rl_expandable.setOnClickListener(this::onLoginClick);
    }

    private int tabState = 1;

    /**
     * tabState 1 means the next click animates lin_tab's height from 1000 to RxImageTool.b(180), and 0 means
     * the reverse. The state flips when the animation starts, so a click during an animation
     * starts the opposite run.
     */
    private void onLoginClick(View view) {
        // The same LayoutParams object is changed on each animation frame. setLayoutParams must be
        // called after each change for the new height to be laid out.
        RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) lin_tab.getLayoutParams();
        if (tabState == 1) {
            tabState = 0;
            com.github.b.a.ViewAnimator.animate(lin_tab)
                    .custom(
                            (view1, value) -> {
                                Logger.d("value : %s", value);
                                // Each animated value is cast to an int before it is used as the
                                // pixel height.
                                layoutParam.height = (int) value;
                                lin_tab.setLayoutParams(layoutParam);

                            },
                            1000, RxImageTool.b(180)
                    ).e().duration(300).start();
        } else {
            tabState = 1;
            com.github.b.a.ViewAnimator.animate(lin_tab)
                    .custom(
                            (view1, value) -> {
                                layoutParam.height = (int) value;
                                lin_tab.setLayoutParams(layoutParam);

                            },
                            RxImageTool.b(180), 1000
                    ).e().duration(300).start();
        }
    }

    @OnClick({R.id.iv_list, R.id.iv_search, R.id.iv_menu, R.id.tv_location, R.id.iv_location, R.id.btn_zoom_big, R.id.btn_zoom_small})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_zoom_big:
                if( isGoogleMap )googleManager.zoomBigger();
                else aMapManager.zoomBigger();
                break;
            case R.id.btn_zoom_small:
                if( isGoogleMap )googleManager.zoomSmaller();
                else aMapManager.zoomSmaller();
                break;
            case R.id.iv_list:
                // The list opens only once the active manager has a current city. Before one is
                // set, the click does nothing.
                CountryCityBean.DataBean.CitiesBean currentCity = isGoogleMap ? googleManager.getCurrentCitiesBean() : aMapManager.getCurrentCitiesBean();
                if (currentCity != null) {
                    cityListDialog = new CityMapListUtils(drawerLayout, this, currentCity);
                    if (!((Object) cityListDialog instanceof Dialog)) {
                        cityListDialog.show();
                    } else {
                        VdsAgent.showDialog((Dialog) (Object) cityListDialog);
                    }
                }
                break;
            case R.id.iv_menu:
                Logger.d("iv_menu click........");
                drawerLayout.openDrawer(3);
                break;
            case R.id.iv_search:
                CountryCityBean.DataBean.CitiesBean currentCities = isGoogleMap ? googleManager.getCurrentCitiesBean() : aMapManager.getCurrentCitiesBean();
                // Search opens only when a current city exists. The city goes to
                // MainMapSearchActivity as a Serializable extra under the key "CitiesBean".
                if (currentCities == null) return;
                Intent searchIntent = new Intent(this, MainMapSearchActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("CitiesBean", currentCities);
                searchIntent.putExtras(bundle);
                startActivity(searchIntent);
                overridePendingTransition(R.anim.enter_from_right_anim, R.anim.activity_no_anim);
                break;
            case R.id.iv_location:
                // The callback is registered again before recentering, so the next fix reaches
                // this activity.
                if (GlobVars.newInstance().mLocationService != null) {
                    GlobVars.newInstance().mLocationService.setLocationCallback(this);
                }
                boolean isOpenLocation = CONTACT.isOPen(this);
                LogUtils.show(tag,"【】【】【】iv_location="+isOpenLocation);
                // When location is off, the click returns without moving the map.
                if (!isOpenLocation){
                    return;
                }
                if (isGoogleMap) {
                    googleManager.location();
                } else {
                    aMapManager.location();
                }
                break;
            case R.id.tv_location:
                // Opens the city chooser with an upward entry animation. onResume then applies any
                // changed city code when the user returns.
                startActivity(new Intent(this, CityChooseActivity.class));
                overridePendingTransition(R.anim.enter_up_anim, R.anim.activity_no_anim);
                break;
        }
    }

    private void requestCityLocation() {
        LogUtils.show(tag, "getCityLocation ======>");
        // Does nothing until GlobVars holds a GPS fix. locationReady is cleared first, so
        // updateCurrentCity waits for this lookup's result. The latitude and longitude are sent as
        // strings.
        if (GlobVars.newInstance().gps!=null){
            locationReady = false;
            TourismBodyBuilder mapsBody = new TourismBodyBuilder.
                    Builder()
                    .setLatitude("" + GlobVars.newInstance().gps.lat)
                    .setLongitude("" + GlobVars.newInstance().gps.lon)
                    .create();
            ServiceRegistry.getPresenter().cityPos(mapsBody, this);
        }
    }


    @Override
    public void callBackLocation(Location location) {
        Logger.d(tag, "location info latitude = %f,\t longitude =  %f", location.getLatitude(), location.getLongitude());
        // Acts only when GlobVars already holds a GPS fix. The passed Location is only logged, and
        // the lookup uses GlobVars.gps. The service is shut down, the user's marker is drawn and a
        // city lookup starts.
        if (GlobVars.newInstance().gps != null) {
            if (GlobVars.newInstance().mLocationService != null) {
                GlobVars.newInstance().mLocationService.shutdown();
                GlobVars.newInstance().mLocationService.shutdown();
            }
            if( isGoogleMap ){
                googleManager.drawMineLocation();
            }else {
                aMapManager.drawMineLocation();
            }
            requestCityLocation();
        }
    }

    @Override
    public void sendbackLocation(Gps location, String str) {
        LogUtils.show(tag, "sendbackLocation= " + location.lat + "," + location.lon);
        // Same flow as callBackLocation, for fixes delivered as a Gps value. Here too the lookup
        // reads GlobVars.gps rather than the argument.
        if (GlobVars.newInstance().gps != null) {
            if (GlobVars.newInstance().mLocationService != null) {
                GlobVars.newInstance().mLocationService.shutdown();
                GlobVars.newInstance().mLocationService.shutdown();
            }
            LogUtils.show(tag, "mapIsGoogle= " + isGoogleMap);
            if( isGoogleMap ){
                googleManager.drawMineLocation();
            }else {
                aMapManager.drawMineLocation();
            }
            requestCityLocation();
        }
    }

    @Override
    public void onCityChange(CountryCityBean.DataBean.CitiesBean citiesBean) {
        Logger.d("-------onCityChange-------");
        // Both the toolbar label and the city card show the new city's name.
        tvLocation.setText(citiesBean.getName());
        tvCityName.setText(citiesBean.getName());
        tvCityIntro.setText(citiesBean.getIntroduction());
        // A large cover image is used when present. Without one, "Suzhou" gets one bundled
        // resource, and "Shanghai" and any other name share another.
        if (!TextUtils.isEmpty(citiesBean.getLargeCover())) {
            ImageLoader.getInstance().frescoImageDisplay(ivCitySpot, citiesBean.getLargeCover());
        } else if ("Suzhou".equals(citiesBean.getName())) {
            ImageLoader.getInstance().frescoImageDisplayByAbsolutePath(ivCitySpot, "res:///2131558452");
        } else if ("Shanghai".equals(citiesBean.getName())) {
            ImageLoader.getInstance().frescoImageDisplayByAbsolutePath(ivCitySpot, "res:///2131558451");
        } else {
            ImageLoader.getInstance().frescoImageDisplayByAbsolutePath(ivCitySpot, "res:///2131558451");
        }
        // The bottom panel is hidden whenever the city changes.
        if (mapBottomPanel!=null){
            mapBottomPanel.hide();
        }
    }

    @Override
    public void errorLocation() {

    }

    @Override
    public void onMapClear() {
        // Redraws the user's own marker each time the active manager reports that the map was
        // cleared.
        if( isGoogleMap ){
            googleManager.drawMineLocation();
        }else {
            aMapManager.drawMineLocation();
        }
    }

    @Override
    public void onMapLoaded() {
        LogUtils.show(tag, "【【【【【【【test-----onMapLoaded");
    }

    @Override
    public void onClickSpot(MapTileBean.DataBean bean) {
        // Fills the bottom panel with the tapped spot. mapBottomPanel is never null here, because
        // initView creates it before any map callback.
        mapBottomPanel.bind(bean);
    }

    @Override
    public void onMapClick() {
        LogUtils.show(tag, "【】【】【】【】【】onMapClick-hideBottomMusic=");
        // A tap on empty map area animates the bottom panel out.
        mapBottomPanel.animateOut();
    }

    @Override
    public void showCityLocation(CityLocationBean citiesBean) {
        LogUtils.show(tag, "showCityLocation");
        // Takes the code from data.current, marks the location half as ready and tries to apply
        // the city.
        currentCityCode = citiesBean.getData().getCurrent().getCode();
        locationReady = true;
        updateCurrentCity();
    }

    @Override
    public void showNoData() {
        // Reports offline mode by posting a SystemTipBean with netMode false on the "netChange"
        // tag, and asks the user to choose a city.
        SystemTipBean tipBean = new SystemTipBean();
        tipBean.setNetMode(false);
        EventBus.getDefault().post(tipBean, "netChange");
        tvLocation.setText(App.getAppResources().getText(R.string.please_choose));
    }

    @Override
    public void errorCityLocation(String msg) {
        // Each failure starts a new lookup at once, with no delay, as long as GlobVars still holds
        // a GPS fix.
        locationReady = false;
        LogUtils.show(tag, "errorCityLocation");
        requestCityLocation();
    }

    @Override
    public void showDestC(CountryCityBean countryCityBean) {
        LogUtils.show(tag, "showDestC= " + countryCityBean.toString());
        destReady = true;
        // The destination list goes to the manager before updateCurrentCity runs, so the manager
        // already holds the cities when it receives the current code.
        if (isGoogleMap) {
            googleManager.updateDest(countryCityBean);
        } else {
            aMapManager.updateDest(countryCityBean);
        }
        updateCurrentCity();
    }

    @Override
    public void errorDestC(String msg) {
        LogUtils.show(tag, "showDestC=  error= " + msg);
        destReady = false;
        // Each failure schedules one more getDestC call after five seconds. The timer runs on the
        // computation scheduler, and the call is made on the main thread. Repeated failures keep
        // scheduling new retries.
        destRetrySubscription = rx.Observable.timer(5L, TimeUnit.SECONDS)
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        ServiceRegistry.getPresenter().
                                getDestC(MapMainActivity.this);
                    }
                });
    }

    /**
     * The current city is pushed to the map only when both the destination list and the located
     * city are ready. Both showCityLocation and showDestC call this, so it acts whichever result
     * arrives last.
     */
    private void updateCurrentCity() {
        // Example: if showDestC arrives first, destReady is true and locationReady is false, so
        // nothing happens. When showCityLocation then sets the code, this passes and the manager
        // gets the code.
        if (destReady && locationReady) {
            LogUtils.show(tag, "getCurrentCity=" + currentCityCode);
            if (isGoogleMap) {
                googleManager.updateCurrentCity(currentCityCode);
            } else {
                aMapManager.updateCurrentCity(currentCityCode);
            }
        }
    }

    //NET LISTENER
    @Override
    public void onNetStateChanged(int state) {
        // Any network change, whatever its state value, asks userActionAdapter for a token again.
        userActionAdapter.getToken();
    }

    /**
     * Sets the page order and titles, and the suffix of each fragment's argument.
     */
    String[] categories = {"Industry","Farming","Graziery","Population"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ll_xianlu)
    public void onLlXianluClicked() {
        com.vondear.rxtools.RxActivityTool.skipActivity(this, MainTripActivity.class);
    }

    @OnClick(R.id.ll_jiangjie)
    public void onLlJiangjieClicked() {
        // Opens the same city list as the iv_list click, under the same rule that a current city
        // must exist.
        CountryCityBean.DataBean.CitiesBean currentCity = isGoogleMap ? googleManager.getCurrentCitiesBean() : aMapManager.getCurrentCitiesBean();
        if (currentCity != null) {
            cityListDialog = new CityMapListUtils(drawerLayout, this, currentCity);
            if (!((Object) cityListDialog instanceof Dialog)) {
                cityListDialog.show();
            } else {
                VdsAgent.showDialog((Dialog) (Object) cityListDialog);
            }
        }
    }

    @OnClick(R.id.ll_zhoubian)
    public void onLlZhoubianClicked() {
        com.vondear.rxtools.RxActivityTool.skipActivity(this, DemoZhouBianActivity.class);
    }

    @OnClick(R.id.ll_pingtai)
    public void onLlPingtaiClicked() {
        com.vondear.rxtools.RxActivityTool.skipActivity(this,DemoPingTaiActivity.class);
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        LogUtils.e(tag,"onNewIntent .....................");
        super.onNewIntent(intent);
    }

    @Override
    public void initListener() {
    }
}

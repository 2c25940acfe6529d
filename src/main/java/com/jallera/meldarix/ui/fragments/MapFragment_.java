/*
 * Drives the main map screen: the fragment inflates its layout, binds views with ButterKnife, and
 * sends every map action (locating, zooming, city list, search) to one of two cluster managers,
 * picked by the useGoogleMap flag. initData relies on reMap already being bound by initView. It
 * builds the Google manager and the bottom SpotCardView on that container, then switches to the
 * pending or default city. The manager reports back through the OnMapStateChangListener callbacks,
 * which refresh the city header, show or hide the spot card and redraw the user's own position. A
 * location fix passed to requestCityByLocation asks the presenter for the matching city and pushes
 * its code into the active manager.
 */
package com.jallera.meldarix.ui.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
import com.jallera.meldarix.data.api.SpotCardView;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.activitys.CityChooseActivity;
import com.jallera.meldarix.ui.activitys.DemoPingTaiActivity;
import com.jallera.meldarix.ui.activitys.DemoXianLuActivity;
import com.jallera.meldarix.ui.activitys.DemoZhouBianActivity;
import com.jallera.meldarix.ui.activitys.MainMapSearchActivity;
import com.jallera.meldarix.ui.bean.CityLocationBean;
import com.jallera.meldarix.ui.bean.CountryCityBean;
import com.jallera.meldarix.ui.bean.MapTileBean;
import com.jallera.meldarix.utils.CONTACT;
import com.jallera.meldarix.utils.CityMapListUtils;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.SystemTip;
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
import com.vondear.rxtools.RxImageTool;

import fragment.CategoryPagerAdapter;
import fragment.CityInfoMainFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MapFragment_ extends BaseMapFragment  implements OnMapStateChangListener {
    @BindView(R.id.iv_menu)
    View iv_menu;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    @BindView(R.id.navigation)
    NavigationView navigationView;


    @BindView(R.id.tv_location)
    TextView tvLocation;

    @BindView(R.id.re)
    RelativeLayout re;

    @BindView(R.id.iv_search)
    ImageView ivSearch;

    @BindView(R.id.cd_view)
    CardView cdView;

    @BindView(R.id.tv_click)
    TextView tvClick;

    @BindView(R.id.iv_cancle_tip)
    ImageView ivCancleTip;

    @BindView(R.id.re_tip)
    RelativeLayout reTip;

    @BindView(R.id.lin_zoom)
    LinearLayout linZoom;

    @BindView(R.id.iv_list)
    ImageView ivList;

    @BindView(R.id.iv_location)
    ImageView ivLocation;

    @BindView(R.id.tv_city_name)
    TextView tvCityName;
    @BindView(R.id.tv_city_intro)
    TextView tvCityIntro;
    @BindView(R.id.iv_city_cancle)
    ImageButton ivCityCancle;

    @BindView(R.id.iv_city_spot)
    SimpleDraweeView ivCitySpot;

    @BindView(R.id.ll_jiangjie)
    LinearLayout llJiangjie;

    @BindView(R.id.ll_pingtai)
    LinearLayout llPingtai;

    @BindView(R.id.ll_xianlu)
    LinearLayout llXianlu;

    @BindView(R.id.ll_zhoubian)
    LinearLayout llZhoubian;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.viewpage)
    LazyViewPager viewpage;

    @BindView(R.id.re_music_bar)
    RelativeLayout reMusicBar;
    @BindView(R.id.lin_music_bar_play)
    LinearLayout linMusicBarPlay;

    @BindView(R.id.rl_expandable)
    RelativeLayout rl_expandable;

    /**
     * Category names: each becomes one pager page and one tab title, and a name's position in this
     * array is the tab index used by its title click handler.
     */
    String[] categories = {"Industry", "Farming", "Graziery", "Population"};

    /**
     * Filled by initCategoryTabs in the same order as categories; the pager adapter pairs the two
     * lists by position.
     */
    List<Fragment> fragments = new ArrayList<>(categories.length);
    Unbinder unbinder;
    @BindView(R.id.lin_tab)
    RelativeLayout lin_tab;
    @BindView(R.id.re_map)
    RelativeLayout reMap;
    @BindView(R.id.tip_layout)
    ShadowLayout tipLayout;
    /**
     * Rebuilt on each city-list request from the manager's current city, so the list matches the
     * city shown at the moment of the tap.
     */
    private CityMapListUtils cityListUtils;
    private SystemTip systemTip;
    private AMapClusterManager aMapManager;
    private GoogleClusterManager googleMapManager;
    /**
     * Spot detail card laid over reMap; created in initData and used by the spot and map click
     * callbacks, which dereference it without a null check.
     */
    private SpotCardView bottomPanel;


    @BindView(R.id.btn_zoom_big)
    TextView btnZoomBig;
    @BindView(R.id.btn_zoom_small)
    TextView btnZoomSmall;
    /**
     * City code from the last location reply; set in requestCityByLocation and read by
     * updateCurrentCity.
     */
    private String cityCode;
    /**
     * Chooses which cluster manager every map action goes to; initData sets it to true and builds
     * the Google manager, so aMapManager stays null unless createAMapManager has been called.
     */
    private boolean useGoogleMap;


    /**
     * Single handler for the header and map-control buttons, dispatched by view id; an id outside
     * the listed cases passes through the switch and does nothing.
     */
    @OnClick({R.id.iv_menu, R.id.tv_location, R.id.iv_search, R.id.iv_location, R.id.btn_zoom_big, R.id.btn_zoom_small, R.id.iv_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_menu:
                Logger.d("iv_menu click........");
                drawerLayout.openDrawer(Gravity.LEFT);
                break;
            case R.id.iv_list:
                // The city list needs a current city from the active manager; when there is none
                // yet, the tap is ignored.
                CountryCityBean.DataBean.CitiesBean currentCitiesBean;
                if (useGoogleMap) {
                    currentCitiesBean = googleMapManager.getCurrentCitiesBean();
                } else {
                    currentCitiesBean = aMapManager.getCurrentCitiesBean();
                }
                if (currentCitiesBean != null) {
                    cityListUtils = new CityMapListUtils(drawerLayout, getActivity(), currentCitiesBean);
                    // The cast through Object lets the instanceof test compile even if the type
                    // does not extend Dialog; a Dialog is shown through VdsAgent.showDialog,
                    // anything else through its own show.
                    if (!((Object) cityListUtils instanceof Dialog)) {
                        cityListUtils.show();
                    } else {
                        VdsAgent.showDialog((Dialog) (Object) cityListUtils);
                    }
                }
                break;
            case R.id.iv_location:
                // When CONTACT.isOPen reports false the handler returns at once, and no location
                // request reaches the manager.
                boolean gps = CONTACT.isOPen(getActivity());
                LogUtils.show(TAG, "【】【】【】iv_location="+gps);
                if(!gps ){
                    return;
                }
                if (useGoogleMap) {
                    googleMapManager.location();
                } else {
                    aMapManager.location();
                }
                break;
            case R.id.tv_location:
                //城市选择
                Intent intent = new Intent(getActivity(), CityChooseActivity.class);
                // overridePendingTransition has to follow startActivity directly to replace the
                // default transition with the slide-up enter animation.
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.enter_up_anim, R.anim.activity_no_anim);

                break;
            //搜索跳转
            case R.id.iv_search:
                CountryCityBean.DataBean.CitiesBean currentCitiesBean1;
                if (useGoogleMap) {
                    currentCitiesBean1 = googleMapManager.getCurrentCitiesBean();
                } else {
                    currentCitiesBean1 = aMapManager.getCurrentCitiesBean();
                }
                // Search is scoped to a city, so nothing is launched without a current city.
                if (currentCitiesBean1 == null)
                    return;
                Intent intentSearch = new Intent(getActivity(), MainMapSearchActivity.class);
                Bundle bundle = new Bundle();
                // Passed as a Serializable under the key "CitiesBean"; the search screen has to
                // read the same key.
                bundle.putSerializable("CitiesBean", currentCitiesBean1);
                intentSearch.putExtras(bundle);
                startActivity(intentSearch);

                getActivity().overridePendingTransition(R.anim.enter_from_right_anim, R.anim.activity_no_anim);

                break;
            case R.id.btn_zoom_big:
                // Zoom steps are left to the manager; this fragment keeps no zoom level of its
                // own.
                if (useGoogleMap) {
                    googleMapManager.zoomBigger();
                } else {
                    aMapManager.zoomBigger();
                }
                break;
            case R.id.btn_zoom_small:
                if (useGoogleMap) {
                    googleMapManager.zoomSmaller();
                } else {
                    aMapManager.zoomSmaller();
                }
                break;

        }
    }

    @OnClick(R.id.ll_xianlu)
    public void onLlXianluClicked() {
        com.vondear.rxtools.RxActivityTool.skipActivity(getActivity(), DemoXianLuActivity.class);


    }

    /**
     * Same behaviour as the iv_list case in onViewClicked: build a CityMapListUtils for the active
     * manager's current city and show it, or do nothing when there is no current city.
     */
    @OnClick(R.id.ll_jiangjie)
    public void onLlJiangjieClicked() {
        CountryCityBean.DataBean.CitiesBean currentCitiesBean;
        if (useGoogleMap) {
            currentCitiesBean = googleMapManager.getCurrentCitiesBean();
        } else {
            currentCitiesBean = aMapManager.getCurrentCitiesBean();
        }
        if (currentCitiesBean != null) {
            cityListUtils = new CityMapListUtils(drawerLayout, getActivity(), currentCitiesBean);
            if (!((Object) cityListUtils instanceof Dialog)) {
                cityListUtils.show();
            } else {
                VdsAgent.showDialog((Dialog) (Object) cityListUtils);
            }
        }
    }

    @OnClick(R.id.ll_zhoubian)
    public void onLlZhoubianClicked() {
        com.vondear.rxtools.RxActivityTool.skipActivity(getActivity(), DemoZhouBianActivity.class);
    }

    @OnClick(R.id.ll_pingtai)
    public void onLlPingtaiClicked() {
        com.vondear.rxtools.RxActivityTool.skipActivity(getActivity(), DemoPingTaiActivity.class);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.activity_map_test, container, false);
    }

    @Override
    public void initView(View view) {
        // The unbinder is kept so onDestroyView can release the bindings; the bound fields are
        // valid only between this call and that release.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset make a second onDestroyView harmless, since the binding's
        // unbind throws if it is called twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void initData() {
        userAction.getToken();
        useGoogleMap = true;
        createGoogleMapManager();

        // Built after the manager, so a manager callback that runs during createGoogleMapManager
        // would still find bottomPanel null; onCityChange checks for that case.
        bottomPanel = new SpotCardView(getActivity(), reMap);
        // Fall back to Shanghai when no city was chosen; the chosen code is consumed once
        String code = GlobVars.newInstance().getCityCode() ==null ? "SHA" : GlobVars.newInstance().getCityCode();
        LogUtils.show(TAG, "---------onResume----------,切换code=" + code);
        GlobVars.newInstance().setCityCode(null);
        // An empty pending code is not null, so it gets past the fallback and is stopped here
        // instead.
        if (!TextUtils.isEmpty(code)) {
            if (useGoogleMap) {
                if (googleMapManager != null) {
                    // The city is switched only when the code differs from the manager's current
                    // one. Example: no pending code and the manager already on "SHA" gives code
                    // "SHA", equals is true, and changeCity is skipped, so the map is not
                    // reloaded.
                    if (!code.equals(googleMapManager.getCurrentCityCode())) {
                        googleMapManager.changeCity(code);
                    }
                }
            } else {
                if (aMapManager != null) {
                    if (!code.equals(aMapManager.getCurrentCityCode())) {
                        aMapManager.changeCity(code);
                    }
                }
            }
        }
    }

    private void createAMapManager() {
        aMapManager = new AMapClusterManager(getActivity(), reMap, this);
    }

    private void createGoogleMapManager() {
        googleMapManager = new GoogleClusterManager(getActivity(), reMap, this);
    }

    /**
     * Builds one CityInfoMainFragment per category, tagged "category_" plus the name (for example
     * "category_Farming"), then wires the pager and the MagicIndicator tab strip to the same
     * categories array.
     */
    private void initCategoryTabs() {
        for (String category : categories) {
            CityInfoMainFragment mainFragment = CityInfoMainFragment.newInstance("category_" + category);
            fragments.add(mainFragment);
        }
        // The activity's fragment manager is handed to the adapter, so the pages belong to the
        // activity rather than to this fragment's child manager.
        FragmentManager childFragmentManager = getActivity().getSupportFragmentManager();
        CategoryPagerAdapter adapter = new CategoryPagerAdapter(childFragmentManager, fragments, categories);
        viewpage.setAdapter(adapter);
        viewpage.setCurrentItem(0);
        adapter.notifyDataSetChanged();

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the tabs across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from categories, so the number of tabs matches the adapter built
                // from the same array.
                return categories == null ? 0 : categories.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // Colours are ARGB at full alpha: pink for the selected tab, grey for the others,
                // with the title blending between them while swiping.
                colorTransitionPagerTitleView.setSelectedColor(0xFFFF3366);
                colorTransitionPagerTitleView.setNormalColor(0xFF666666);
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setText(categories[index]);
                // index is captured as final so each title's click selects its own page; the click
                // is reported to VdsAgent before the page changes.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        viewpage.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // Alpha 0 makes the indicator's background fully transparent, so only the line
                // shows.
                linePagerIndicator.setBackgroundColor(0x00FFFFFF);
                linePagerIndicator.setLineHeight(RxImageTool.a(2));
                linePagerIndicator.setColors(Color.parseColor("#FF0099F1"));
                // MODE_MATCH_EDGE makes the line span the whole title width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards pager scrolls and selections to the indicator; the other direction comes from
        // the title click listeners.
        ViewPagerHelper.bind(magicIndicator, viewpage);
    }

    /**
     * Turns a location fix into the current city. Latitude and longitude go to the presenter as
     * decimal strings (a latitude of 31.23 becomes "31.23"). A reply with data sets the header
     * text and cityCode, then tells the active manager. A reply with no data shows the
     * please_choose text and leaves cityCode unchanged; an error is ignored.
     */
    public void requestCityByLocation(Location location) {
        Logger.d(
                "定位成功后获取城市相关信息 setGpsInfo locationInfo = %s", location.getLatitude() + ";" + location.getLongitude());
        TourismBodyBuilder build = new TourismBodyBuilder.Builder()
                .setLatitude(location.getLatitude() + "")
                .setLongitude(location.getLongitude() + "")
                .create();
        presenter.cityPos(build, new APPView.CITY_LOCATION() {
            @Override
            public void showCityLocation(CityLocationBean body) {
                Logger.d("CityLocationBean  = %s", body.toString());

                // Assumes the reply carries data with a current city; if any part of that chain is
                // null, this line throws.
                tvLocation.setText(body.getData().getCurrent().getName());
                cityCode = body.getData().getCurrent().getCode();
                updateCurrentCity();
            }

            @Override
            public void showNoData() {
                tvLocation.setText(App.getAppResources().getText(R.string.please_choose));

            }

            @Override
            public void errorCityLocation(String e) {
            }
        }
        );
    }


    /**
     * Forwards cityCode to whichever manager useGoogleMap selects; cityCode is still null if no
     * location reply has set it.
     */
    private void updateCurrentCity() {
        LogUtils.show(TAG, "getCurrentCity=" + cityCode);
        if (useGoogleMap) {
            googleMapManager.updateCurrentCity(cityCode);
        } else {
            aMapManager.updateCurrentCity(cityCode);
        }
    }

    @Override
    public void onCityChange(CountryCityBean.DataBean.CitiesBean bean) {
        LogUtils.show(TAG, "-------onCityChange-------");
        tvLocation.setText(bean.getName());
        tvCityName.setText(bean.getName());
        tvCityIntro.setText(bean.getIntroduction());
        // A non-empty largeCover is loaded as given; otherwise a bundled image is picked by city
        // name, and any name other than "Suzhou" gets the same image as "Shanghai".
        if (!TextUtils.isEmpty(bean.getLargeCover()))
            ImageLoader.getInstance().frescoImageDisplay(ivCitySpot, bean.getLargeCover());
        else {
            if ("Suzhou".equals(bean.getName())) {
                ImageLoader.getInstance().frescoImageDisplayByAbsolutePath(ivCitySpot, "res:///2131558452");
            } else if ("Shanghai".equals(bean.getName())) {
                ImageLoader.getInstance().frescoImageDisplayByAbsolutePath(ivCitySpot, "res:///2131558451");
            } else {
                ImageLoader.getInstance().frescoImageDisplayByAbsolutePath(ivCitySpot, "res:///2131558451");
            }

        }

        // Read into a local and null-checked because bottomPanel is assigned only after initData
        // has created the manager.
        SpotCardView localBottomPanel = this.bottomPanel;
        if (localBottomPanel != null) {
            localBottomPanel.hide();
        }
    }

    /**
     * The manager has cleared its overlays, so the user's own position marker is drawn again
     * through the same manager.
     */
    @Override
    public void onMapClear() {
        if (useGoogleMap) {
            googleMapManager.drawMineLocation();
        } else {
            aMapManager.drawMineLocation();
        }
    }

    @Override
    public void onMapLoaded() {
        LogUtils.show(TAG, "【【【【【【【test-----onMapLoaded");
    }

    @Override
    public void onClickSpot(MapTileBean.DataBean bean) {
        // Requires bottomPanel, which initData creates.
        bottomPanel.bind(bean);
    }

    @Override
    public void onMapClick() {
        LogUtils.show(TAG, "【】【】【】【】【】onMapClick-hideBottomMusic=");

        // A tap on bare map slides the spot card away.
        bottomPanel.animateOut();
    }


}

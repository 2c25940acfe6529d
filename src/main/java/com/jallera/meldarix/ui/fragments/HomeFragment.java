/*
 * Drives the home screen. It binds the views, then registers a broadcast receiver whose location
 * results reach sendbackLocation and go on to requestCityByGps, which sends the coordinates to the
 * presenter. The presenter's reply goes to updateCity, which fills the header, builds the recycler
 * adapter and passes a spot list to the play service held in GlobVars. The loading, GPS, retry,
 * permission and content panels share one screen and are switched only by visibility. Whichever
 * callback runs last decides which panel shows. Two fields gate repeat work: locationSent and
 * cityBean.
 */
package com.jallera.meldarix.ui.fragments;

import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.commom.AppManager;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.AppService;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.receiver.LocationReceiver;
import com.jallera.meldarix.service.LocationCallback;
import com.jallera.meldarix.service.LocationService;
import com.jallera.meldarix.ui.activitys.AudioGuideActivity;
import com.jallera.meldarix.ui.activitys.CityChooseActivity;
import com.jallera.meldarix.ui.adapters.HomeRecyclerAdapter;
import com.jallera.meldarix.ui.bean.CityBean;
import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.ui.bean.CountryCityBean;
import com.jallera.meldarix.ui.bean.Gps;
import com.jallera.meldarix.ui.bean.SpotListBean;
import com.jallera.meldarix.utils.CityMapListUtils;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.ToastUtil;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.vondear.rxtools.RxLocationTool;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Observable;

public class HomeFragment extends HomeInfoFragment implements APPView.CITY_INFO,
    APPView.CITY_NEW_LOCATION, APPView.Spot_List, LocationCallback {
  /**
   * Static, so the last city passed to updateCity can be read outside this instance. It is
   * assigned on every updateCity call, even when the redraw is skipped.
   */
  public static CityBean currentCity;
  Unbinder unbinder;
  CityClassBean cityClassInfo;
  @BindView(R.id.drawerLayout) ViewGroup drawerLayout;
  private RecyclerView homeRecycler;
  private LinearLayoutManager layoutManager;
  @BindView(R.id.iv_home_location) ImageView ivHomeLocation;
  @BindView(R.id.iv_homepage_city) SimpleDraweeView ivHomePageCity;
  @BindView(R.id.iv_home_search) ImageView ivHomeSearch;
  @BindView(R.id.iv_menu) ImageView iv_menu;
  private HomeRecyclerAdapter cityAdapter;
  private List<String> cityNames;
  private CityBean.DataBean.CurrentBean currentCityData;
  /**
   * Non-null once a city has been drawn. updateCity only draws while this is null, and
   * cityCodeChange resets it so the next reply can draw again.
   */
  private CityBean cityBean;
  @BindView(R.id.re_load) View re_load;
  @BindView(R.id.re_progress) View re_progress;
  @BindView(R.id.re_try_again) View re_try_again;
  @BindView(R.id.rl_gps) View rl_gps;
  @BindView(R.id.rl_set_permission) View rl_set_permission;
  private boolean loadedFlag;
  @BindView(R.id.sl_main) View sl_main;
  private CityMapListUtils mapListUtils;
  @BindView(R.id.tv_homepage_city) TextView tvHomePageCity;
  @BindView(R.id.tv_homepage_city_info) TextView tvHomePageCityInfo;
  @BindView(R.id.tv_location) TextView tvLocation;
  @BindView(R.id.tv_click) TextView tv_click;
  @BindView(R.id.tv_permissions_to_reload) View tv_permissions_to_reload;
  @BindView(R.id.tv_set_permissions) View tv_set_permissions;
  @BindView(R.id.tv_try_again) TextView tv_try_again;
  /**
   * Set by showCityInfo from the presenter's city data and copied into GlobVars.
   */
  private String cityCode;
  /**
   * Registered in initData and unregistered in onDestroy. The two calls must stay paired, since
   * Android throws when unregistering a receiver that was never registered.
   */
  public LocationReceiver locationReceiver = new LocationReceiver();

  @Override public void initView(View view) {
    // Must come first: every @BindView field stays null until this returns, and everything below
    // uses them.
    unbinder   = ButterKnife.bind(this, view);
    iv_menu.setImageResource(R.mipmap.icon_spot_map_list);

    // The recycler is looked up by hand because the binding class does not assign it. It gets a
    // vertical, non-reversed list layout.
    homeRecycler  = view.findViewById(R.id.home_recycle);
    layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    homeRecycler.setLayoutManager(layoutManager);

    cityNames = new ArrayList<>();

    // Starts in the loading state until a city reply reaches updateCity or a callback switches
    // panels.
    sl_main.setVisibility(View.GONE);
    rl_gps.setVisibility(View.GONE);
    re_progress.setVisibility(View.VISIBLE);
    re_load.setVisibility(View.VISIBLE);
    re_try_again.setVisibility(View.GONE);
    rl_set_permission.setVisibility(View.GONE);

    // When RxLocationTool.isGpsEnabled returns false, the GPS row is shown and a click on it
    // calls RxLocationTool.openGpsSettings. The loading views set above stay as they are.
    if (!RxLocationTool.isGpsEnabled(getActivity())) {
      sl_main.setVisibility(View.GONE);
      rl_gps.setVisibility(View.VISIBLE);
      // Builds two grey 14-size font runs, the GPS hint and the settings label, which
      // Html.fromHtml turns into styled text for tv_click.
      String gpsHint =
          "<font color='" + "#666666" + "' size='14'>" + getString(R.string.gps_must_be_open_for_app)
              + " </font><font color='"
              + "#666666"
              + "' size='14'> "
              + getString(R.string.settings)
              + "</font>";
      tv_click.setText(Html.fromHtml(gpsHint));

      rl_gps.setOnClickListener(view1 -> onGpsRowClick(view1));
    }

    LogUtils.show("HomeFragment", String.format(getString(R.string.please_install_map), "Baidu Map"));
  }

  private void onGpsRowClick(View view){
    RxLocationTool.openGpsSettings(getActivity());
  }

  /**
   * The IntentFilter limits delivery to broadcasts with LocationService.ACTION_LOCATION_CALLBACK.
   * The fragment then adds itself to the receiver as a LocationCallback.
   */
  @Override public void initData() {
    IntentFilter filter = new IntentFilter();
    filter.addAction(LocationService.ACTION_LOCATION_CALLBACK);
    getActivity().registerReceiver(locationReceiver, filter);
    locationReceiver.addListener(this);
  }

  /**
   * Every location callback is forwarded here, and requestCityByGps drops it once locationSent is
   * true.
   */
  @Override public void sendbackLocation(Gps gps, String address) {
    requestCityByGps(gps,address);
  }

  @Override public void onStart() {
    super.onStart();
  }

  @Override public void onDestroy() {
    // Listeners are cleared before the receiver is unregistered, and super.onDestroy runs last.
    locationReceiver.clearListeners();
    getActivity().unregisterReceiver(locationReceiver);
    super.onDestroy();
  }

  /**
   * Runs on the main thread for events tagged EVENT_TV_LOCATION and puts the string straight into
   * the location label.
   */
  @Subscriber(mode = ThreadMode.MAIN, tag = "EVENT_TV_LOCATION") public void setTvLocation(
      String data) {
    tvLocation.setText(data);
  }

  /**
   * Resets the screen to loading and clears cityBean so the next updateCity call may draw.
   * reloadCityInfo then calls getCityInfo with an empty string, whatever code arrived.
   */
  @Subscriber(mode = ThreadMode.MAIN, tag = "cityChooseChange") public void cityCodeChange(
      String data) {
    Log.e("HomeFragment","cityCode = "+data);
    re_progress.setVisibility(View.VISIBLE);
    re_load.setVisibility(View.VISIBLE);
    rl_gps.setVisibility(View.GONE);
    sl_main.setVisibility(View.GONE);
    cityBean = null;
    // The work is subscribed on AppService.CACHE_THREAD_POOL and observed on the main thread,
    // because reloadCityInfo goes on to touch views. Errors go to onCityCodeError.
    Observable.just(data)
        .debounce(400, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.from(AppService.CACHE_THREAD_POOL))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::reloadCityInfo, HomeFragment::onCityCodeError);

    // Each of these two events carries its own tag string as the payload.
    EventBus.getDefault().post("FROM_TAB_EVENT", "FROM_TAB_EVENT");
    EventBus.getDefault().post("REOUTE_RESUME", "REOUTE_RESUME");
  }

  private void reloadCityInfo(String cityCode) {
    getCityInfo("");
  }

  private static void onCityCodeError(Throwable throwable){

  }

  /**
   * Also runs for EVENT_BUS_TOKEN_UPDATE events. The data argument is not read. Each Boolean
   * emitted by the permissionRequester.c subscription goes to handlePermissionResult, and errors
   * go to onCityInfoError.
   */
  @Subscriber(mode = ThreadMode.MAIN, tag = "EVENT_BUS_TOKEN_UPDATE") public void getCityInfo(
      String data) {
    permissionRequester.c(permissions)
        .subscribe((Boolean isGranted) -> {
          handlePermissionResult(isGranted);
        }, HomeFragment::onCityInfoError);
  }

  private static void onCityInfoError(Throwable throwable){

  }

  /**
   * A grant loads at once. Otherwise loading still goes ahead only when both permissionRequester.a flags
   * are true; any other combination only shows a toast and leaves the panels as they were.
   */
  private void handlePermissionResult(Boolean isGranted) {
    if (isGranted) {
      rl_set_permission.setVisibility(View.GONE);
      loadCityInfo(this, this);
    } else {
      // Reads permissions[0] and permissions[1], so permissions must hold at least two entries.
      boolean wFlag = permissionRequester.a(permissions[0]);
      boolean pFlag = permissionRequester.a(permissions[1]);
      LogUtils.e("HomeFragment", "wFlag = " + wFlag + ", pFlag = " + pFlag);
      if (wFlag && pFlag) {
        sl_main.setVisibility(View.GONE);
        rl_gps.setVisibility(View.GONE);
        re_progress.setVisibility(View.VISIBLE);
        re_load.setVisibility(View.VISIBLE);
        re_try_again.setVisibility(View.GONE);
        rl_set_permission.setVisibility(View.GONE);
        loadCityInfo(this, this);
      } else {
        ToastUtil.show(getString(R.string.txt_close_permission));
      }
    }
  }

  @Override public void onResume() {
    // Cleared on every resume. Only a successful draw in updateCity sets it back to true.
    cityLoaded = false;
    App.getInstance().applyLanguage();
    // Skips the GPS panel check while these views are not bound yet. With GPS off, it shows the
    // GPS row and hides the progress view.
    if (sl_main != null && rl_gps != null && tv_click != null) {
      if (!RxLocationTool.isGpsEnabled(getActivity())) {
        sl_main.setVisibility(View.GONE);
        rl_gps.setVisibility(View.VISIBLE);
        re_progress.setVisibility(View.GONE);
        String gpsHint =
            "<font color='" + "#666666" + "' size='14'>" + getString(R.string.gps_must_be_open_for_app)
                + " </font><font color='"
                + "#666666"
                + "' size='14'> "
                + getString(R.string.settings)
                + "</font>";
        tv_click.setText(Html.fromHtml(gpsHint));

        rl_gps.setOnClickListener(view -> openGpsSettings(view));
      } else {
        sl_main.setVisibility(View.VISIBLE);
        rl_gps.setVisibility(View.GONE);
      }
    }

    // Only when both permissionRequester.a results are false does the permission panel replace the
    // others. For example, wFlag true and pFlag false leaves whatever the GPS block chose. The
    // panel's two buttons open app settings or retry through onPermissionReload.
    boolean wFlag = permissionRequester.a(permissions[0]);
    boolean pFlag = permissionRequester.a(permissions[1]);
    LogUtils.e("HomeFragment permissions:==>", "wFlag = " + wFlag + ",pFlag = " + pFlag);

    if (!wFlag && !pFlag) {
      sl_main.setVisibility(View.GONE);
      rl_gps.setVisibility(View.GONE);
      re_progress.setVisibility(View.VISIBLE);
      re_load.setVisibility(View.GONE);
      re_try_again.setVisibility(View.GONE);
      rl_set_permission.setVisibility(View.VISIBLE);
      tv_set_permissions.setOnClickListener(view -> openAppSettings(view));
      tv_permissions_to_reload.setOnClickListener(view -> onPermissionReload(view));
    }
    super.onResume();
  }

  private void openGpsSettings(View view){
    RxLocationTool.openGpsSettings(getActivity());
  }

  private void openAppSettings(View view){
    openAppSettings(getActivity());
  }

  /**
   * Posts HOME_RESUME, then reruns getCityInfo. That loads only on a grant, or when both
   * permission flags are true.
   */
  private void onPermissionReload(View view){
    EventBus.getDefault().post("HOME_RESUME", "HOME_RESUME");
    getCityInfo("");
  }

  /**
   * Any returning activity, whatever its request or result code, brings back the content panel and
   * posts HOME_RESUME.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    LogUtils.e("HomeFragment", "resultCode = " + resultCode);
    sl_main.setVisibility(View.VISIBLE);
    rl_gps.setVisibility(View.GONE);
    re_progress.setVisibility(View.GONE);
    EventBus.getDefault().post("HOME_RESUME", "HOME_RESUME");
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Called by HomeFragment_ViewBinding for each of the seven listed ids.
   */
  @OnClick({
      R.id.iv_home_search, R.id.iv_home_location, R.id.iv_search, R.id.iv_homepage_city,
      R.id.tv_try_again, R.id.tv_location, R.id.iv_menu
  }) public void onViewClicked(View view) {
    switch (view.getId()) {
      // Posts the same SWITCH_MAP event as iv_search and iv_menu, and also sets the activity's
      // pending transition animation.
      case R.id.iv_home_search:
        EventBus.getDefault().post("SWITCH_MAP", "SWITCH_MAP");
        getActivity().overridePendingTransition(R.anim.enter_from_right_anim,
            R.anim.activity_no_anim);
        break;

      case R.id.iv_search:
      case R.id.iv_menu:
        EventBus.getDefault().post("SWITCH_MAP", "SWITCH_MAP");
        break;

      case R.id.tv_location:
        EventBus.getDefault().post("EVENT_CITY_CHOOSE", "EVENT_CITY_CHOOSE");
        break;

      case R.id.tv_try_again:
        // Hides the retry panel, shows loading, and runs the same permission-gated load as a token
        // update.
        re_try_again.setVisibility(View.GONE);
        re_load.setVisibility(View.VISIBLE);
        getCityInfo("");
        break;

      case R.id.iv_homepage_city:
        // Without a drawn city (cityBean null, or missing data or current), the tap does nothing.
        if(cityBean != null && cityBean.getData() != null && cityBean.getData().getCurrent() != null){
          CountryCityBean.DataBean.CitiesBean cityParam =
              new CountryCityBean.DataBean.CitiesBean();
          cityParam.setType("city");
          cityParam.setCode(cityBean.getData().getCurrent().getCode());
          cityParam.setImage(cityBean.getData().getCurrent().getCover());
          cityParam.setIntroduction(cityBean.getData().getCurrent().getIntroduction());
          cityParam.setLargeCover(cityBean.getData().getCurrent().getLargeCover());
          cityParam.setLat(cityBean.getData().getCurrent().getLatitude());
          cityParam.setLon(cityBean.getData().getCurrent().getLongitude());
          cityParam.setName(cityBean.getData().getCurrent().getName());
          cityParam.setPriority(String.valueOf(cityBean.getData().getCurrent().getPriority()));

          // Of the fields copied into cityParam, only code and name go into the bundle handed to
          // AudioGuideActivity.
          Bundle cityBundle = new Bundle();
          cityBundle.putString("code", cityParam.getCode());
          cityBundle.putString("name", cityParam.getName());
          com.vondear.rxtools.RxActivityTool.skipActivity(getActivity(), AudioGuideActivity.class, cityBundle);
        }
        break;

      // iv_home_location has no case of its own, so its clicks end here with no effect.
      default:
        break;
    }
  }

  @Override public void cityNewLocation(CityBean data) {

    // A response code of "12" keeps the loading panels up. Any other code, null included, goes to
    // updateCity.
    if ("12".equals(data.getCode())) {
      showLoading();
    } else {
      updateCity(data);
    }
  }

  public void updateCity(CityBean data){
    // Always switches to the content panel. The header and list are only filled when cityBean is
    // null and data has a current entry. A second reply after a draw changes currentCity and
    // visibility but nothing else.
    currentCity = data;
    Log.e("cityNewLocation", "cityNewLocation ====");
    re_progress.setVisibility(View.GONE);
    rl_gps.setVisibility(View.GONE);
    sl_main.setVisibility(View.VISIBLE);

    if (cityBean == null && data != null
        && data.getData().getCurrent()!=null) {
      cityBean = data;
      cityLoaded = true;
      tvHomePageCity.setText(data.getData().getCurrent().getName());
      tvLocation.setText(data.getData().getCurrent().getName());
      // A null introduction shows as empty text. The cover value is joined with an empty string,
      // so a null cover becomes the text "null".
      tvHomePageCityInfo.setText(
          data.getData().getCurrent().getIntroduction() == null ? ""
              : data.getData().getCurrent().getIntroduction());
      ImageLoader.getInstance()
          .frescoImageDisplay(ivHomePageCity, data.getData().getCurrent().getCoverCard() + "");

      // A new adapter is built from cityBean and drawerLayout on each draw, replacing the previous
      // one.
      cityAdapter = new HomeRecyclerAdapter(getActivity(), cityBean, drawerLayout);
      homeRecycler.setAdapter(cityAdapter);

      cityAdapter.notifyDataSetChanged();

      // Each city point is copied into a SpotListBean point with download set to false. A null or
      // empty point list skips both the copy and the hand-off to the play service.
      List<SpotListBean.DataBean.PointsBean> spotList = new ArrayList<>();

      if (cityBean.getData().getPoints() != null && cityBean.getData()
          .getPoints()
          .size() > 0) {

        for (CityBean.DataBean.PointsBean pointsBean : cityBean.getData().getPoints()) {
          SpotListBean.DataBean.PointsBean bean = new SpotListBean.DataBean.PointsBean();
          bean.setCoverThumb(pointsBean.getCoverThumb());
          bean.setCode(pointsBean.getCode());
          bean.setName(pointsBean.getName());
          bean.setCover(pointsBean.getCover());
          bean.setStarFlag(pointsBean.getStarFlag());
          bean.setStarFlag(pointsBean.getStarFlag());
          bean.setCoverThumb(pointsBean.getCoverThumb());
          bean.setIntroduction(pointsBean.getIntroduction());
          bean.setAudio(pointsBean.getAudio());
          bean.setTags(pointsBean.getTags());
          bean.setDownload(false);
          spotList.add(bean);
        }

        GlobVars mGlobVars = GlobVars.newInstance();
        // The play service only gets the list when GlobVars already holds one. Otherwise the
        // copied list is dropped.
        if (mGlobVars.gPlayService != null) {
          mGlobVars.gPlayService.setPointList(spotList);
        }
      }

    }
  }

  @Override public void errorCityNewLocation(String msg) {
    // A presenter error leaves the screen on the loading panels.
    LogUtils.show("errorCityNewLocation", "errorCityNewLocation ->" + msg);
    showLoading();
  }

  public void showLoading(){
    re_progress.setVisibility(View.VISIBLE);
    re_load.setVisibility(View.VISIBLE);
    rl_gps.setVisibility(View.GONE);
    sl_main.setVisibility(View.GONE);
  }

  @Override public void showCityInfo(CityClassBean data) {
    // Records the city code here and in GlobVars, and passes the city name to the location service
    // when GlobVars holds one. It does not redraw the screen.
    cityClassInfo = data;
    cityCode = data.getData().getCode();
    GlobVars.newInstance().setCityCode(cityCode);
    if(GlobVars.newInstance().mLocationService!=null){
      GlobVars.newInstance().mLocationService.setCityName(data.getData().getName());
    }
  }

  @Override public void errorCityInfo(String msg) {
    // Same panel switch as showLoading: progress and loading shown, GPS row and content hidden.
    re_progress.setVisibility(View.VISIBLE);
    re_load.setVisibility(View.VISIBLE);
    rl_gps.setVisibility(View.GONE);
    sl_main.setVisibility(View.GONE);
  }

  @Override public void errorLocation() {

  }

  @Override public void callBackLocation(Location location) {

  }

  public void openCityChooser(){
    // Starts CityChooseActivity, with source set to homeFragment, only when AppManager reports
    // none is open. Repeated calls therefore do not stack chooser screens.
    if (!AppManager.getAppManager().hasActivity((CityChooseActivity.class))) {
      Intent mIntent = new Intent(getActivity(), CityChooseActivity.class);
      mIntent.putExtra("source", "homeFragment");
      startActivity(mIntent);
      getActivity().overridePendingTransition(R.anim.enter_up_anim, R.anim.activity_no_anim);
    }
  }

  @Override public void showSpotList(SpotListBean bean) {
    // Reposts the presenter's spot list on the event bus under the spotListBean tag.
    EventBus.getDefault().post(bean,"spotListBean");
  }

  @Override public void errorSpotList(String msg) {
  }

  public void requestCityByGps(Gps gps, String address) {
    // Once any reply has set locationSent, later fixes return here at once. An error clears the
    // flag so the next fix retries.
    if(locationSent){
      return;
    }

    EventBus.getDefault().post("MAP_DATA", "MAP_DATA");
    LogUtils.show("HomeFragment", "setGpsInfo location.latitude =  " + gps.lat + ",\n" + "location.longitude =  "+
    gps.lon);

    // Latitude and longitude are sent as their string forms.
    TourismBodyBuilder body = new TourismBodyBuilder.Builder().
        setLatitude(gps.lat + "").
        setLongitude(gps.lon + "").
        create();
    // Uses its own anonymous callback rather than this fragment's cityNewLocation. Only code "00"
    // reaches updateCity, yet every reply sets locationSent, whatever its code.
    presenter.cityNewLocation(body, new APPView.CITY_NEW_LOCATION() {
      @Override public void cityNewLocation(CityBean data) {
        locationSent = true;
        if ("00".equals(data.getCode())) {
          LogUtils.show("HomeFragment ==>", data.toString());
          updateCity(data);
        }
      }

      @Override public void errorCityNewLocation(String msg) {
        locationSent = false;
        Log.e("errorCityNewLocation", "errorCityNewLocation ->" + msg);
        re_progress.setVisibility(View.VISIBLE);
        re_load.setVisibility(View.VISIBLE);
        rl_gps.setVisibility(View.GONE);
        sl_main.setVisibility(View.GONE);
      }
    });

  }

  /**
   * Starts false per fragment instance. Because it is set in the reply and not when sending, each
   * fix that arrives while a request is still pending sends another.
   */
  boolean locationSent = false;

  /**
   * Returns true only after closing a showing map list, so the caller knows the back press was
   * consumed. A null or hidden mapListUtils returns false.
   */
  public boolean handleBackPress() {
    boolean handled = false;
    if (mapListUtils != null && mapListUtils.isShowing()) {
      handled = true;
      Log.e("onBackPressed 1", handled + "");
      mapListUtils.removeView();
    }
    Log.e("onBackPressed 2", handled + "");
    return handled;
  }
}

/*
 * Drives a screen of tiles and an image banner. initView binds the views, sends banner taps to
 * openBannerLink and tile taps to the shared clickListener, while the explain tile reads the
 * current city from MapFragment's static cluster managers. initData calls loadBanner, whose
 * presenter callback appends the response to banners and hands that list to the banner widget, so
 * the positions openBannerLink receives index the same list. onDestroyView releases the view
 * bindings taken in initView.
 */
package com.jallera.meldarix.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jallera.meldarix.R;
import com.jallera.meldarix.listener.ScenicClickListener;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.presenter.TourView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.activitys.AudioGuideActivity;
import com.jallera.meldarix.ui.activitys.ExpertsExplainActivity;
import com.jallera.meldarix.ui.activitys.FragmentMainTripActivity;
import com.jallera.meldarix.ui.bean.BannerBean;
import com.jallera.meldarix.ui.bean.CountryCityBean;
import com.jallera.meldarix.utils.CityMapListUtils;
import com.jallera.meldarix.utils.clusterutil.AMapClusterManager;
import com.jallera.meldarix.utils.clusterutil.GoogleClusterManager;
import com.jallera.meldarix.utils.imageloadutil.BannerImageLoader;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.orhanobut.logger.Logger;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.view.RxToast;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import brivevan.activities.CityPartnerActivity;
import brivevan.activities.SystemMsgCenterActivity;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import pay.guide.activities.PayGuideMainActivity;
import popup.GuideStorage;

/**
 * desc   : 首页 行程
 */
public class NewTripFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Returned by ButterKnife.bind in initView and released in onDestroyView; the bound view
     * fields are only usable between those two calls.
     */
    Unbinder unbinder;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.drawerLayout)
    ViewGroup drawerLayout;
    @BindView(R.id.rl_trip)
    RelativeLayout rlTrip;
    @BindView(R.id.rl_explain)
    RelativeLayout rlExplain;
    @BindView(R.id.ll_sys_center)
    RelativeLayout llSysCenter;
    @BindView(R.id.online_service_support)
    TextView onlineServiceSupport;
    @BindView(R.id.rl_online_service)
    RelativeLayout rlOnlineService;
    @BindView(R.id.tv_xingcheng)
    TextView tvXingcheng;
    @BindView(R.id.tv_meijing)
    TextView tvMeijing;
    @BindView(R.id.tv_zuji)
    TextView tvZuji;
    @BindView(R.id.rl_pay_guide_main)
    RelativeLayout rlPayGuideMain;
    @BindView(R.id.tv_fenxiang)
    TextView tvFenxiang;
    @BindView(R.id.rl_travel_log)
    RelativeLayout rlTravelLog;
    @BindView(R.id.tv_fuwu)
    TextView tvFuwu;

    /**
     * Shared between loadBanner, which appends each successful response's data, and
     * openBannerLink, which looks entries up by position.
     */
    List<BannerBean.DataBean> banners = new ArrayList<>();
    private CityMapListUtils cityMapListUtils;


    private AMapClusterManager aMapClusterManager;
    private GoogleClusterManager googleClusterManager;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_new_home_trip, container, false);
    }

    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // The lambda's int argument is used as an index into banners.
        banner.a(banner -> {
            openBannerLink(banner);
        });
        rlPayGuideMain.setOnClickListener(clickListener);
        rlTrip.setOnClickListener(clickListener);
        rlTravelLog.setOnClickListener(clickListener);
        rlOnlineService.setOnClickListener(clickListener);
        llSysCenter.setOnClickListener(clickListener);
        // Unlike the other tiles, this one gets its own listener, which ignores resultCity and
        // takes the city from the map screen instead.
        rlExplain.setOnClickListener(new ScenicClickListener() {
            @Override
            public void onViewClick(View v, String resultCity) {
                // MapFragment.isGoogleMap picks which static manager supplies the city; when no
                // city is current the result is null and the tap does nothing.
                CountryCityBean.DataBean.CitiesBean currentCitiesBean = MapFragment.isGoogleMap ? MapFragment.googleClusterManager.getCurrentCitiesBean() : MapFragment.aMapManager.getCurrentCitiesBean();
                if (currentCitiesBean != null) {
                    Bundle bundle = new Bundle();
                    String code = currentCitiesBean.getCode();
                    String name = currentCitiesBean.getName();
                    // AudioGuideActivity receives the city under the keys "code" and "name".
                    bundle.putString("code", code);
                    bundle.putString("name", name);
                    RxActivityTool.skipActivity(getActivity(), AudioGuideActivity.class, bundle);
                }
            }
        });

    }

    /**
     * position must lie inside banners, since ArrayList.get throws IndexOutOfBoundsException
     * otherwise; a null entry is skipped without opening anything, and otherwise its url and title
     * go to CityPartnerActivity.
     */
    private void openBannerLink(int position) {
        BannerBean.DataBean dataBean = banners.get(position);
        if (dataBean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("url", dataBean.url);
            bundle.putString("title", dataBean.title);
            RxActivityTool.skipActivity(getActivity(), CityPartnerActivity.class, bundle);
        }
    }

    @Override
    public void initData() {
        loadBanner();
    }

    /**
     * Shared by the trip, pay-guide, travel-log, online-service and system-centre tiles; it
     * dispatches on the clicked view's id, and ids not listed fall to default and do nothing.
     */
    private ScenicClickListener clickListener = new ScenicClickListener(this) {
        @Override
        public void onViewClick(View v, String resultCity) {
            switch (v.getId()) {
                case R.id.rl_trip:
                    Intent intent = new Intent(getActivity(), FragmentMainTripActivity.class);
                    startActivity(intent);
                    break;
                case R.id.rl_pay_guide_main:
                    startActivity(new Intent(getActivity(), PayGuideMainActivity.class));
                    break;
                case R.id.rl_travel_log:
                    RxActivityTool.skipActivity(getActivity(), ExpertsExplainActivity.class);
                    break;
                case R.id.rl_online_service:
                    // This tile opens no screen; it only hands the developing string to RxToast.
                    RxToast.a(getString(R.string.developing));
                    break;

                case R.id.ll_sys_center:
                    RxActivityTool.skipActivity(getActivity(), SystemMsgCenterActivity.class);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * The request body is built with no fields set. On success the response is cast to BannerBean
     * and shown; on error the message is only logged, leaving banners and the widget unchanged.
     */
    public void loadBanner() {
        TourismBodyBuilder bodyBuilder = TourismBodyBuilder.newBuilder().create();
        presenter.banner(bodyBuilder, new TourView() {
            @Override
            public void success(Object response) {
                BannerBean bannerBean = (BannerBean) response;
                showBanners(bannerBean);
            }

            public void showBanners(BannerBean bannerBean) {
                // Appends rather than replaces, so entries from a later successful call follow
                // those already in banners; with 3 entries from one load and 2 from the next,
                // positions 0 to 4 are valid.
                banners.addAll(bannerBean.data);
                banner.b(banners).a(new BannerImageLoader()).a();
                banner.a(true);
            }

            @Override
            public void error(String errorMsg) {
                Logger.d("Banner errorMsg = %s", errorMsg);
            }
        });
    }


    @Override
    public void onResume() {
        // The language is reapplied on every resume, before the base class's onResume runs.
        App.getInstance().applyLanguage();
        super.onResume();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "MAP_HOURSE_BTN_SHOW")
    public void enterHouseMain(String data) {
        long popupTime = GuideStorage.load().popupTime;

    }

    /**
     * super.onDestroyView runs first, then unbind sets the bound view fields to null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Only reports the click to VdsAgent; tile navigation goes through clickListener.
     */
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
    }


}

/*
 * Lets the user pick a destination: a country or city from a server list, or the city of the
 * current position. The list is requested in initData and arrives in showCityDest, which fills an
 * expandable list with every group expanded and collapsing blocked. Location fixes from the map
 * base class reach handleLocation, which looks up the current city once until showLocating re-arms
 * it. messageHandler reveals the list, the search button and the relocate button with an
 * animation. Picking a country either returns it to the caller or opens CityChooseThreeActivity;
 * picking the current city sets the global city code, posts a cityChoose event and finishes.
 */
package com.jallera.meldarix.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallera.meldarix.R;
import com.jallera.meldarix.data.api.SpotLoadingController;
import com.jallera.meldarix.presenter.view.NoDataClickListener;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.adapters.CityChooesExpandAdapter;
import com.jallera.meldarix.ui.listener.CityItemClickListener;
import com.jallera.meldarix.ui.bean.CityBean;
import com.jallera.meldarix.ui.bean.CityLocationListBean;
import com.jallera.meldarix.ui.bean.Gps;
import com.jallera.meldarix.utils.CONTACT;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.ImageLoadutil;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.widget.CustomExpandableListView;
import com.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 城市选择
 */

public class CityChooseActivity extends BaseMapActivity implements NoDataClickListener, APPView.CITY_DEST, CityItemClickListener {

    @BindView(R.id.pb)
    ProgressBar pb;
    private String logTag2 = CityChooseActivity.class.getSimpleName();
    @BindView(R.id.exandList)
    CustomExpandableListView exandList;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    private CityChooesExpandAdapter cityAdapter;
    /**
     * Backing list shared with cityAdapter. It is cleared and refilled in place so the adapter
     * sees the new groups.
     */
    private List<CityLocationListBean.DataBean.ListBean> cityGroups;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.activity_city_choose)
    LinearLayout activityCityChoose;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    /**
     * Stays null until the first list is applied. Once it is set, later responses are not applied,
     * and search and current-city taps do nothing while it is null.
     */
    private CityLocationListBean locationListBean;
    /**
     * Read from the launch extras and passed on to CityChooseThreeActivity. getString yields null
     * when extras exist but have no source key.
     */
    private String source = "";
    private Bundle intentExtras;
    @BindView(R.id.re_progress)
    RelativeLayout reProgress;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private SpotLoadingController loadingHelper;

    /**
     * what 0 swaps the location spinner for the relocate button, and what 1 reveals the search
     * button and the list. Each view is null-checked before use.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (pb != null) {
                    pb.setVisibility(View.GONE);
                }
                if (tvLocation != null) {
                    tvLocation.setVisibility(View.VISIBLE);
                    ImageLoadutil.setAnim(tvLocation);
                }
            } else if (msg.what == 1) {
                if (tvSearch != null) {
                    tvSearch.setVisibility(View.VISIBLE);
                    ImageLoadutil.setAnim(tvSearch);
                }
                if (refreshLayout != null) {
                    refreshLayout.setVisibility(View.VISIBLE);
                    ImageLoadutil.setAnim(refreshLayout);
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        CONTACT.isOPen(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_choose;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        loadingHelper = new SpotLoadingController(this, reProgress);
        cityGroups = new ArrayList<>();
        cityAdapter = new CityChooesExpandAdapter(this, cityGroups);
        cityAdapter.setOnCountryClickListener(this);
        exandList.setFocusable(false);
        exandList.setAdapter(cityAdapter);
        //防止收缩列表
        exandList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            // Returning true consumes group clicks, so the groups expanded in showCityList stay
            // open.
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                return true;
            }
        });

        // 开始定位
        registerLocationReceiver();
        showLocating();
    }

    /**
     * Resets the location display to the spinner and clears locationEnabled, which lets the next
     * fix in handleLocation request a new city lookup. The relocate button calls this too.
     */
    public void showLocating() {
        tvLocation.setVisibility(View.GONE);
        pb.setVisibility(View.VISIBLE);
        locationEnabled = false;
    }


    /**
     * 展开三级列表
     */

    @Override
    public void onItemClick(CityLocationListBean.DataBean.ListBean.CountriesBean countriesBean, int groupPosition, View view) {
        Bundle extras = this.getIntent().getExtras();
        //COUNTRY 为 24 时返回所选国家
        if (extras != null && extras.getInt("COUNTRY") == 24) {
            Intent intent = new Intent();
            intent.putExtra("COUNTRY", countriesBean.getName());
            intent.putExtra("COUNTRY_CODE", countriesBean.getCode());
            setResult(RESULT_OK, intent);
            finish();
            // Called after finish so the screen leaves with the slide-down animation.
            overridePendingTransition(R.anim.activity_no_anim, R.anim.exit_down_anim);

        } else {
            // Passes the country, its group position and source to the next level.
            Intent toCitySelect = new Intent(this, CityChooseThreeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("CountriesBean", countriesBean);
            bundle.putInt("position", groupPosition);
            bundle.putString("source", source);
            toCitySelect.putExtras(bundle);
            startActivity(toCitySelect);
        }
    }


    @Override
    public void initData() {
        requestDestList();
        intentExtras = getIntent().getExtras();
        if (null != intentExtras) {
            source = intentExtras.getString("source");
        }

    }

    /**
     * The event's code is not used here. Any event with this tag just finishes the screen.
     */
    @Override
    @Subscriber(mode = ThreadMode.MAIN, tag = "cityChoose")
    public void onMoonEvent(String code) {
        finish();
    }

    @Override
    public void initListener() {

    }


    /**
     * 获取城市列表
     */
    public void requestDestList() {
        // Hides search and the list until the response's delayed reveal. The result comes back in
        // showCityDest or erroeCityDest, and onNoDataClick calls this again.
        tvSearch.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.GONE);
        loadingHelper.showProgress();
        cronPresenter.destList(this);
    }

    @OnClick({R.id.tv_city, R.id.tv_other, R.id.tv_location, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_other:
                onBackPressed();
                break;
            case R.id.tv_search:
                // Search needs the loaded list, which it passes whole to CitySearchActivity.
                if (locationListBean == null) {
                    return;
                }
                Intent toSearch = new Intent(this, CitySearchActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("CityLocationListBean", locationListBean);
                toSearch.putExtras(bundle);
                // The tapped view is shared under the transition name shareAnim, so the target
                // screen needs a view with a matching name for the animation.
                ActivityOptionsCompat optionsCompat =
                        ActivityOptionsCompat.makeSceneTransitionAnimation(this, Pair.create(view, "shareAnim"));
                startActivity(toSearch, optionsCompat.toBundle());
                break;
            case R.id.tv_city:
                //选择当前城市
                if (GlobVars.newInstance().mLocationService == null || locationListBean == null) {
                    return;
                }
                String address = GlobVars.newInstance().mLocationService.getAddress();
                if (!TextUtils.isEmpty(address) && locationListBean.getData() != null && locationListBean.getData().getList() != null) {
                    List<CityLocationListBean.DataBean.ListBean> list = locationListBean.getData().getList();
                    // Walks groups, then countries, then cities, and takes the first city whose
                    // name appears anywhere in the address. For example, with cities A then B and
                    // an address containing both names, A wins. If nothing matches, the tap does
                    // nothing.
                    for (int i = 0; i < list.size(); i++) {
                        List<CityLocationListBean.DataBean.ListBean.CountriesBean> countries = list.get(i).getCountries();
                        if (countries != null) {
                            for (int j = 0; j < countries.size(); j++) {
                                List<CityLocationListBean.DataBean.ListBean.CountriesBean.CitiesBean> cities = countries.get(j).getCities();
                                if (cities != null) {
                                    for (int k = 0; k < cities.size(); k++) {
                                        if (address.contains(cities.get(k).getName())) {
                                            // The code is stored globally before the screen
                                            // finishes, and the same code is posted with tag
                                            // cityChoose.
                                            GlobVars.newInstance().setCityCode(cities.get(k).getCode());
                                            finish();
                                            EventBus.getDefault().post(cities.get(k).getCode(), "cityChoose");
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
                break;
            case R.id.tv_location:
                //重新定位
                showLocating();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The exit animation runs after the default back handling. tv_other also goes through
        // here.
        super.onBackPressed();
        overridePendingTransition(R.anim.activity_no_anim, R.anim.exit_down_anim);
    }

    private void showCityList(CityLocationListBean cityLocationListBean) {
        LogUtils.show(logTag2, "cityLocationListBean=\r\n" + cityLocationListBean.toString());
        // Scheduled before the early return, so every response reveals search and the list after
        // 1000 ms, even a response that is not applied.
        sendDelayedMessage(1, 1000);
        loadingHelper.showLoadDelayed();
        if (this.locationListBean != null) {
            return;
        }
        List<CityLocationListBean.DataBean.ListBean> list = cityLocationListBean.getData().getList();
        // An empty list leaves the groups untouched but is still stored below, so later responses
        // are ignored as well.
        if (list.size() > 0) {
            cityGroups.clear();
            cityGroups.addAll(list);
            cityAdapter.notifyDataSetChanged();
            for (int i = 0; i < cityGroups.size(); i++) {
                LogUtils.show(logTag2, "child= " + cityGroups.get(i).toString());
                // Each group is expanded after the adapter is notified, so all countries show at
                // once.
                exandList.expandGroup(i);

            }
        }
        this.locationListBean = cityLocationListBean;
    }

    private void sendDelayedMessage(int what, long delayed) {
        // Drops any pending message with the same what, so only the latest call fires. Two calls
        // 300 ms apart, each with a 1000 ms delay, fire once, 1000 ms after the second.
        if (messageHandler.hasMessages(what)) {
            messageHandler.removeMessages(what);
        }
        messageHandler.sendEmptyMessageDelayed(what, delayed);
    }

    @Override
    public void showCityDest(CityLocationListBean cityLocationListBean) {
        // A response with null data or list throws here. It is logged and the retry view is shown,
        // after the reveal and progress calls have already run.
        try {
            showCityList(cityLocationListBean);
        } catch (Exception e) {
            e.printStackTrace();
            loadingHelper.showRetryDelayed();
        }
    }


    @Override
    public void erroeCityDest(String errorMsg) {
        // Shows the retry view. Tapping it comes back through onNoDataClick.
        loadingHelper.showRetryDelayed();

    }

    @Override
    public void onNoDataClick() {
        requestDestList();
    }

    @Override
    public void handleLocation(Gps gps) {
        // Once a city lookup has answered, further fixes are ignored until showLocating clears the
        // flag.
        if (locationEnabled) {
            return;
        }
        LogUtils.show("定位成功后获取城市相关信息 CityChoose locationInfo = %s", gps.lat + ";" + gps.lon);
        // Coordinates are turned into strings by concatenating them with the empty string.
        TourismBodyBuilder tourBodyBuilder = new TourismBodyBuilder.Builder().setLatitude(gps.lat + "").setLongitude(gps.lon + "").create();
        cronPresenter.cityNewLocation(tourBodyBuilder, new APPView.CITY_NEW_LOCATION() {
            @Override
            public void cityNewLocation(CityBean cityBean) {
                // Set even when the response has no current city. In that case later fixes are
                // still ignored, and the relocate button is shown instead of the spinner.
                locationEnabled = true;
                if (tvCity != null && cityBean != null && cityBean.getData() != null && cityBean.getData().getCurrent() != null) {
                    tvCity.setText(String.valueOf(cityBean.getData().getCurrent().getName()));
                    tvLocation.setVisibility(View.VISIBLE);
                    pb.setVisibility(View.GONE);
                } else {
                    sendDelayedMessage(0, 0);
                }
            }

            // Leaves locationEnabled false, so the next fix sends another lookup while the spinner
            // stays shown.
            @Override
            public void errorCityNewLocation(String errorMsg) {

            }
        });
    }

    @Override
    public void onItemClick(int position, View view) {
    }
}

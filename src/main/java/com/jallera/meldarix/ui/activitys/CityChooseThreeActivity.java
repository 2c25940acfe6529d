/*
 * Shows the cities of one country, passed in the launching intent, in a two-column grid and
 * handles the choice of a city. initView must run before initData, because initData adds to the
 * list and adapter built there. A tap on a grid item comes back through onItemClick. That handler
 * either sends the city to the server through cronPresenter and posts the country name and code,
 * or stores the city code in GlobVars, depending on the page id and the source extra. On every
 * path it then posts the city on three EventBus tags and closes the screen.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.TourView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.adapters.CityAdapter;
import com.jallera.meldarix.ui.listener.CityItemClickListener;
import com.jallera.meldarix.ui.bean.CityLocationListBean;
import com.jallera.meldarix.ui.bean.HttpResultData;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * @目标城市选择界面三
 */

public class CityChooseThreeActivity extends BaseActivity implements CityItemClickListener{


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.relay_tilte)
    RelativeLayout relayTilte;
    @BindView(R.id.lin_top)
    LinearLayout linTop;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.activity_city_choose_two)
    LinearLayout activityCityChooseTwo;

    /**
     * The adapter and cityList share one list object. initData adds to cityList and then notifies
     * the adapter, so replacing cityList would cut the grid off from the data.
     */
    private CityAdapter adapter;
    private List<CityLocationListBean.DataBean.ListBean.CountriesBean.CitiesBean> cityList;
    /**
     * Country read from the intent. When the extra is missing it is null, the grid stays empty,
     * and no country name or code is posted.
     */
    private CityLocationListBean.DataBean.ListBean.CountriesBean country;
    private String tag = CityChooseThreeActivity.class.getSimpleName();
    /**
     * Set from the "source" extra only when a country arrived. The value "homeFragment" selects
     * the local-only branch in onItemClick.
     */
    private String source = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_choose_two;
    }

    @Override
    public void initView() {
        // Binding must come first, because every line below uses the bound views.
        ButterKnife.bind(this);
        // Cleared here and replaced in initData by the country name.
        tvTitle.setText("");
        ivBack.setImageResource(R.mipmap.icon_return);
        relayTilte.setBackgroundColor(getResources().getColor(R.color.white));
        tvTitle.setTextColor(getResources().getColor(R.color.black));
        tvOther.setTextColor(getResources().getColor(R.color.black));
        tvOther.setVisibility(View.VISIBLE);
        cityList = new ArrayList<>();
        adapter = new CityAdapter(cityList,this);
        adapter.setItemClickListener(this);
        //实现RecyclerView的网格效果
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        recycle.setLayoutManager(mLayoutManager);
        //设置RecyclerView间隔
        recycle.addItemDecoration(new GridSpacingItemDecoration(2, 30, true));
        //加载adapter
        recycle.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Reads the country serialized under the key "CountriesBean", which is the key
        // CityChooseTwoActivity puts it under.
        country = getIntent() == null ? null : (CityLocationListBean.DataBean.ListBean.CountriesBean) getIntent().getSerializableExtra("CountriesBean");
        if (country != null){
            tvTitle.setText(country.getName());
            source = getIntent() == null ? "" : getIntent().getStringExtra("source");
        }

        // A missing country or a missing city list leaves the grid empty.
        if (country == null || country.getCities() == null) {
            return;
        }
        List<CityLocationListBean.DataBean.ListBean.CountriesBean.CitiesBean> data = country.getCities();
        // An empty city list skips the notify, so the grid stays empty.
        if (data != null && data.size() > 0){
            cityList.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initListener() {
    }

    @OnClick({R.id.iv_back, R.id.tv_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_other:
                // Posts an empty message on "cityChoose". CityChooseTwoActivity finishes when it
                // receives that tag, so this closes both screens.
                EventBus.getDefault().post("", "cityChoose");
                finish();
                overridePendingTransition(R.anim.activity_no_anim, R.anim.exit_down_anim);//打开Activity无动画，关闭中部乡下动画
                break;
        }
    }


    @Override
    public void onItemClick(int position, View view) {
        LogUtils.e(tag,"click city change...");
        // position comes from the adapter, which is built on cityList, so it indexes cityList
        // directly.
        CityLocationListBean.DataBean.ListBean.CountriesBean.CitiesBean cities = cityList.get(position);
        // The remote branch runs when the page id is 20 or the source is anything but exactly
        // "homeFragment", null included. For example, source "homeFragment" with page id 5 only
        // stores the city code locally, while a null source takes the remote branch.
        if (20 == GlobVars.newInstance().getFromPageId() || !"homeFragment".equals(source)) {
            //出自导游
            LogUtils.e(tag,"来自导游页面");
            if (country != null) {
                // The name is posted as "country|city", so country A with city B gives "A|B".
                EventBus.getDefault().post(country.getName()+"|"+cities.getName(), "COUNTRY_NAME");
                EventBus.getDefault().post(country.getCode(), "COUNTRY_CODE");
                // The request body carries only the city code.
                TourismBodyBuilder builder = new TourismBodyBuilder.Builder().setCityCode(cities.getCode()).create();
                Log.e(tag,builder.toString());
                // The result is only logged. The screen finishes below without waiting for the
                // response.
                cronPresenter.createTouristCity(builder, new TourView() {
                    @Override
                    public void success(Object o) {
                        logResult((HttpResultData) o);
                    }

                    public void logResult(HttpResultData o) {
                        Log.i(tag, o.toString());
                    }

                    @Override
                    public void error(String s) {
                        Log.i(tag, "error: " + s);
                    }
                });
            }

        } else {
            // On the home path the choice is only recorded in GlobVars, with no request.
            GlobVars.newInstance().setCityCode(cities.getCode());
        }

        //关闭所有界面
        EventBus.getDefault().post(cities.getCode(), "cityChoose");
        EventBus.getDefault().post(cities.getCode(), "cityChooseChange");
        EventBus.getDefault().post(cities, "selectCountry");
        finish();
        overridePendingTransition(R.anim.activity_no_anim, R.anim.exit_down_anim);//打开Activity无动画，关闭中部乡下动画
    }

    @Override
    public void onItemClick(CityLocationListBean.DataBean.ListBean.CountriesBean countries, int position, View view) {

    }
}

/*
 * Lists the countries of one region in a two-column grid, as the middle step of choosing a
 * destination city. initData takes the whole city list and a region index from the intent, shows
 * the region name and country count, and fills the adapter created in initView. Tapping a country
 * opens CityChooseThreeActivity with that country. This screen finishes when a "cityChoose" event
 * arrives on the main thread; the next screen posts that event after a choice, and tv_other posts
 * it here.
 */
package com.jallera.meldarix.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.adapters.CountryAdapter;
import com.jallera.meldarix.ui.listener.CityItemClickListener;
import com.jallera.meldarix.ui.bean.CityLocationListBean;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * @目标城市选择界面二
 */

public class CityChooseTwoActivity extends BaseActivity implements CityItemClickListener{


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.relay_tilte)
    RelativeLayout relayTilte;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.relay_bar)
    RelativeLayout relayBar;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    private CountryAdapter adapter;
    /**
     * This is the same list object the adapter holds. initData appends to it and then notifies the
     * adapter.
     */
    private List<CityLocationListBean.DataBean.ListBean.CountriesBean> countries;
    private CityLocationListBean cityLocation;
    /**
     * Index into the region list, read from the "position" extra. The value -1 means the extra was
     * absent.
     */
    private int position;
    private String tag = CityChooseTwoActivity.class.getSimpleName();

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_choose_two;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        tvTitle.setText("选择国家");
        tvOther.setVisibility(View.VISIBLE);
        countries = new ArrayList<>();
        adapter = new CountryAdapter(countries, this);
        adapter.setItemClickListener(this);
        recycle.setLayoutManager(new GridLayoutManager(this, 2));
        //加载adapter
        recycle.setAdapter(adapter);

        GlobVars.newInstance().getScreenWidth(this);
    }

    @Override
    public void initData() {
        cityLocation = getIntent() == null ? null : (CityLocationListBean) getIntent().getSerializableExtra("CityLocationListBean");
        // Defaults to -1 when the extra is missing, which triggers the early return below.
        position = getIntent() == null ? -1 : getIntent().getIntExtra("position", -1);

        // Returns before touching any view when the data chain is null or the index is -1, leaving
        // the name and count unset.
        if (cityLocation == null || cityLocation.getData() == null || cityLocation.getData().getList() == null || position == -1 || cityLocation.getData().getList().get(position) == null) {
            return;
        }

        tvName.setText((cityLocation.getData().getList().get(position).getName()));
        // The count stays 0 when the region has no countries. With 3 countries, the block below
        // overwrites it with "3个国家".
        tvNumber.setText("0个国家");
        cityLocation.getData().getList().get(position).getCover();
        LogUtils.show(tag,"bitmap 宽和高之前");
        List<CityLocationListBean.DataBean.ListBean.CountriesBean> data = cityLocation.getData().getList().get(position).getCountries();
        if (data != null && data.size() > 0){
            tvName.setText(cityLocation.getData().getList().get(position).getName());
            tvNumber.setText(data.size() + "个国家");
            countries.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.show(tag,"onDestroy");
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
                // Posts on the tag this activity subscribes to, so it closes this screen and any
                // other "cityChoose" subscriber.
                EventBus.getDefault().post("", "cityChoose");
                break;
        }
    }


    @Override
    public void onItemClick(int position, View view) {
        // This position is the adapter position, which hides the region index field of the same
        // name.
        CityLocationListBean.DataBean.ListBean.CountriesBean countriesBean = countries.get(position);

        Intent intent = new Intent(this, CityChooseThreeActivity.class);
        Bundle bundle = new Bundle();
        // The key "CountriesBean" must match the key CityChooseThreeActivity reads in initData.
        bundle.putSerializable("CountriesBean", countriesBean);
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    @Subscriber(tag = "cityChoose", mode = ThreadMode.MAIN)
    public void onMoonEvent(String msg) {
        finish();
    }

    @Override
    public void onItemClick(CityLocationListBean.DataBean.ListBean.CountriesBean countries, int position, View view) {

    }
}

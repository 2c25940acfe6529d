/*
 * Lets the user type a city name and pick a city from a two-column grid of matches. initData
 * flattens the city tree passed in the "CityLocationListBean" extra into allCities. Every text
 * change reruns filterCities, which rebuilds searchResults, the list the adapter draws. Picking a
 * city stores its code in GlobVars, posts the code on the EventBus and closes the screen. initData
 * adds to allCities, so it relies on initView having created that list first.
 */
package com.jallera.meldarix.ui.activitys;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.adapters.CityAdapter;
import com.jallera.meldarix.ui.listener.CityItemClickListener;
import com.jallera.meldarix.ui.bean.CityLocationListBean;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
* 描述：城市搜索
*
*/

public class CitySearchActivity extends BaseActivity implements CityItemClickListener {

    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.relay_tilte)
    LinearLayout relayTilte;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.re_no_data)
    RelativeLayout reNoData;

    private String logTag = CitySearchActivity.class.getSimpleName();
    private CityLocationListBean cityData;
    private CityAdapter adapter;
    /**
     * Current matches, shared with the adapter. It is cleared and refilled in place on every
     * keystroke.
     */
    private List<CityLocationListBean.DataBean.ListBean.CountriesBean.CitiesBean> searchResults;
    /**
     * 从bean 中解析出来的原始集合
     */
    private List<CityLocationListBean.DataBean.ListBean.CountriesBean.CitiesBean > allCities;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // The no-data view starts hidden even though the list is empty. It appears only once the
        // query text changes.
        reNoData.setVisibility(View.GONE);
        allCities = new ArrayList<>();
        searchResults = new ArrayList<>();
        adapter = new CityAdapter(searchResults, this);
        adapter.setItemClickListener(this);
        recycle.setLayoutManager(new GridLayoutManager(this, 2));
        recycle.addItemDecoration(new GridSpacingItemDecoration(2, 30, true));
        recycle.setAdapter(adapter);
        ivCancle.setVisibility(View.GONE);
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including programmatic ones such as the clear icon's
                // setText("").
                filterCities( s+"" );
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        cityData = (intent==null) ? null : (CityLocationListBean) getIntent().getSerializableExtra("CityLocationListBean");
        LogUtils.show(logTag, "所有城市="+cityData);
        // Each level is checked for null before descending. A null region, country or city list is
        // skipped and the rest are still collected. If the extra is missing or its list is empty,
        // allCities stays empty and every query shows the no-data view.
        if (cityData != null && cityData.getData() != null && cityData.getData().getList() != null && cityData.getData().getList().size() != 0){
            allCities.clear();
            List<CityLocationListBean.DataBean.ListBean> list = cityData.getData().getList();
            for (int i = 0; i < list.size(); i++) {
                CityLocationListBean.DataBean.ListBean serviceBean = list.get(i);
                if (serviceBean != null ){
                    List<CityLocationListBean.DataBean.ListBean.CountriesBean> countries = serviceBean.getCountries();
                    if (countries != null ){
                        for (int j = 0; j < countries.size(); j++) {
                            CityLocationListBean.DataBean.ListBean.CountriesBean countriesBean = countries.get(j);
                            if (countriesBean != null && countriesBean.getCities() != null){
                                for (int k = 0; k < countriesBean.getCities().size(); k++) {
                                    allCities.add(countriesBean.getCities().get(k));
                                }
                            }
                        }
                    }
                }
            }
            LogUtils.show(logTag, "所有城市rawList="+allCities.toString());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_search;
    }

    @Override
    public void initListener() {
    }

    /**
     * Clearing first means each query is matched against the full allCities list, not against the
     * previous results. Matching is case-insensitive and works both ways. For example, "osl"
     * matches "Oslo" because the name contains the query, and "oslo centre" matches "Oslo" because
     * the query contains the name.
     */
    private void filterCities(String showData) {
        LogUtils.show(logTag, "showData=   "+showData);
        /* 清除集合准备填充 */
        searchResults.clear();
        /** 如果为空 显示无数据 */
        if (TextUtils.isEmpty(showData)) {
            // An empty query lists nothing and shows the no-data view, rather than listing every
            // city.
            ivCancle.setVisibility(View.GONE);
            reNoData.setVisibility(View.VISIBLE);
        }else {
            showData = showData.toLowerCase();
            // The clear icon is visible only while there is text to clear.
            ivCancle.setVisibility(View.VISIBLE);

            for (int i = 0; i < allCities.size(); i++) {
                CityLocationListBean.DataBean.ListBean.CountriesBean.CitiesBean cityBean = allCities.get(i);
                String showCition = cityBean.getName().toLowerCase();
                if (showCition.contains(showData) || showData.contains(showCition)) {
                    searchResults.add(cityBean);
                }
            }
            if (searchResults.size() > 0){
                reNoData.setVisibility(View.GONE);
            }else {
                reNoData.setVisibility(View.VISIBLE);
            }
        }
        LogUtils.show(logTag, "showData=mList   "+searchResults.toString());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int getAdapterPosition, View v) {
        // The adapter position indexes searchResults directly, because the adapter draws that same
        // list.
        CityLocationListBean.DataBean.ListBean.CountriesBean.CitiesBean citiesBean = searchResults.get(getAdapterPosition);
        GlobVars.newInstance().setCityCode(citiesBean.getCode());
        // GlobVars is updated before posting, so a subscriber that reads GlobVars sees the new
        // code. The same code is posted under two tags, "cityChoose" and "cityChooseChange", so
        // subscribers to either tag are notified.
        EventBus.getDefault().post(citiesBean.getCode(),"cityChoose");
        EventBus.getDefault().post(citiesBean.getCode(),"cityChooseChange");
        finish();
        // Called right after finish to replace the default close transition with the
        // activity_no_anim and exit_down_anim pair.
        overridePendingTransition(R.anim.activity_no_anim, R.anim.exit_down_anim);
    }

    @Override
    public void onItemClick(CityLocationListBean.DataBean.ListBean.CountriesBean bean, int position, View view) {

    }

    @OnClick({R.id.iv_cancle, R.id.tv_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancle:
                // Clearing the text fires the watcher, which empties the results, hides this icon
                // and shows the no-data view.
                edSearch.setText("");
                break;
            case R.id.tv_other:
                onBackPressed();
                break;
        }
    }
}

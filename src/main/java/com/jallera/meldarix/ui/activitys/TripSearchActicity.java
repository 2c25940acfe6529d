/*
 * Lets the user search a list of spots passed in by Intent, show matches in a list, and add or
 * remove spots in a selected list that is returned when leaving. initView binds the views, creates
 * the adapter over resultSpots and attaches the text watcher. initData reads allSpots and
 * selectedSpots from the Intent extras "List" and "spotsBeanList", and it relies on resultSpots
 * already being created. Each edit refilters allSpots into resultSpots. Item clicks then add or
 * remove the clicked spot in selectedSpots by code. onBackPressed returns both lists under the
 * same keys with result code 1000.
 */
package com.jallera.meldarix.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.jallera.meldarix.ui.adapters.TripRouteListAdapter;
import com.jallera.meldarix.ui.listener.CityItemClickListener;
import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.ui.bean.CityLocationListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 行程搜索景点界面
 */
public class TripSearchActicity extends BaseActivity implements CityItemClickListener{

    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.relay_tilte)
    LinearLayout relayTilte;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R.id.tv_search_title)
    TextView tvSearchTitle;
    @BindView(R.id.rl_search_spots)
    RelativeLayout rlSearchSpots;
    @BindView(R.id.tv_history_title)
    TextView tvHistoryTitle;
    @BindView(R.id.tv_clear_history)
    TextView tvClearHistory;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private TripRouteListAdapter adapter;
    /**
     * Set from the Intent in initData; filterSpots walks it for every non-empty keyword.
     */
    private List<CityClassBean.DataBean.SpotsBean> allSpots;
    private List<CityClassBean.DataBean.SpotsBean> selectedSpots;//已经选中了哪些景点
    /**
     * This same instance is handed to the adapter, so filterSpots clears and refills it in place
     * and then notifies the adapter instead of assigning a new list.
     */
    private List<CityClassBean.DataBean.SpotsBean> resultSpots;//查询到的景点集合

    @Override
    public int getLayoutId() {
        return R.layout.activity_trip_search_acticity;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        relayTilte.setBackgroundColor(getResources().getColor(R.color.white));
        initRecyclerView();
        initSearchWatcher();
    }

    private void initSearchWatcher() {
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Concatenating with an empty string turns the CharSequence into a String. This
                // fires on every edit, including the setText("") done by the clear icon.
                filterSpots(s+"");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 过滤出匹配到的景点
     * @param keyword 搜索关键词
     */
    private void filterSpots(String keyword) {
        // An empty keyword empties the results and hides the clear icon instead of matching
        // everything.
        if (TextUtils.isEmpty(keyword)){
            resultSpots.clear();
            ivCancle.setVisibility(View.GONE);
        }else {
            ivCancle.setVisibility(View.VISIBLE);
            resultSpots.clear();
            for (int i = 0; i < allSpots.size(); i++) {
                CityClassBean.DataBean.SpotsBean spotsBean = allSpots.get(i);
                String name = spotsBean.getName();
                // Spots with a null or empty name are skipped, since keyword.contains("") would
                // otherwise match every keyword.
                if (!TextUtils.isEmpty(name)){
                    // Matches in both directions and is case-sensitive: keyword "Lake" matches a
                    // spot named "West Lake", and keyword "West Lake Park" also matches it,
                    // because the keyword contains the name.
                    if (name.contains(keyword) || keyword.contains(name)){
                        resultSpots.add(spotsBean);
                    }
                }
            }
        }
        // Runs in both branches, so the list view also empties when the keyword is cleared.
        adapter.notifyDataSetChanged();
    }

    private void initRecyclerView() {
        resultSpots = new ArrayList<>();//申明空集合
        recycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TripRouteListAdapter(resultSpots);
        recycle.setAdapter(adapter);
        adapter.setItemClickListener(this);
        ivCancle.setVisibility(View.GONE);//默认隐藏搜索框中的删除图标
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Unchecked casts of the Serializable extras; each list is null when the Intent or the
        // extra is missing.
        allSpots = (List<CityClassBean.DataBean.SpotsBean>) (getIntent() == null ? null : getIntent().getSerializableExtra("List"));
        selectedSpots = (List<CityClassBean.DataBean.SpotsBean>) (getIntent() != null ? getIntent().getSerializableExtra("spotsBeanList") : null);
        if (allSpots == null || selectedSpots == null) return;
        // Reaching this line needs resultSpots to exist already, so initRecyclerView must have run
        // before initData.
        resultSpots.clear();
    }

    @OnClick({R.id.iv_cancle, R.id.tv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancle:
                // Clearing the text also triggers the watcher, which calls filterSpots("") and
                // empties the results.
                edSearch.setText("");
                ivCancle.setVisibility(View.GONE);
                break;
            case R.id.tv_cancle:
                // Cancelling goes through onBackPressed, so the result with both lists is set on
                // this path too.
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The result uses the same keys the Intent extras were read from, so the caller can read
        // the lists back the same way; a missing list is sent as null.
        Intent intent =new Intent();
        Bundle bundle =new Bundle();
        bundle.putSerializable("List", (Serializable) allSpots);
        bundle.putSerializable("spotsBeanList", (Serializable) selectedSpots);
        intent.putExtras(bundle);
        setResult(1000,intent);
        super.onBackPressed();
    }

    /**
     * 用户点击搜索出来的景点
     * @param position 当前点击位置
     * @param view 当前点击位置所在item
     */
    @Override
    public void onItemClick(int position, View view) {
        // The position indexes resultSpots, the list the adapter shows. This method only reads
        // isCheck and never changes it.
        CityClassBean.DataBean.SpotsBean spotsBean = resultSpots.get(position);
        if (spotsBean.isCheck()){//如果用户选中了
            addSelectedSpot(spotsBean);
        }else {//如果用户取消选中了
            removeSelectedSpot(spotsBean);
        }
    }

    /**
     *  将当前点击位置的item添加到已选中的景点集合中,用于传递数据
     * @param spotsBean 当前点击的景点
     */
    private void addSelectedSpot(CityClassBean.DataBean.SpotsBean spotsBean) {

        int spotCode = spotsBean.getCode();
        boolean containSpot = false;
        // Deduplicates by code: a second add of a spot with code 5 leaves a single entry with that
        // code.
        for (int i = 0; i < selectedSpots.size(); i++) {
            if (spotCode == selectedSpots.get(i).getCode()){
                containSpot = true;
                break;
            }
        }
        if (!containSpot){
            selectedSpots.add(spotsBean);
        }
    }

    /**
     * 本地集合中移除当前点击item
     * @param spotsBeanList 当前点击的景点
     */
    private void removeSelectedSpot(CityClassBean.DataBean.SpotsBean spotsBeanList) {
        int spotCode = spotsBeanList.getCode();
        // Matches by code rather than by object identity, so a different instance with the same
        // code is also removed.
        for (int i = 0; i < selectedSpots.size(); i++) {
            if (spotCode == selectedSpots.get(i).getCode()){
                selectedSpots.remove(i);
            }
        }
    }

    /**
     * The second callback of CityItemClickListener has no use on this screen and does nothing.
     */
    @Override
    public void onItemClick(CityLocationListBean.DataBean.ListBean.CountriesBean list, int position, View view) {

    }
}

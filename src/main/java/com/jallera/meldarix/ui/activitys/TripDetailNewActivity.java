/*
 * Shows one trip's itinerary as a vertical list of day headers and spots, with a matching row of
 * day tabs, and lets the user start map navigation between spots or open an edit screen. initData
 * reads the trip from the launching intent, builds the flat section list with buildSections,
 * creates one tab per day, and wires up the list adapter and scroll listener. While the list
 * scrolls, a header at the top selects its day's tab. The fields currentDay and scrollingDown,
 * written in onScrolled, decide which tab is selected when the list comes to rest at its end.
 * Tapping a child view of a spot row opens a MapSwitchDialog routed either from the previous spot
 * of the same day or from the trip's set-off point.
 */
package com.jallera.meldarix.ui.activitys;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallera.meldarix.R;
import com.jallera.meldarix.entity.MySection;
import com.jallera.meldarix.ui.adapters.DetailInfoAdapter;
import com.jallera.meldarix.ui.adapters.TripDetailPagerAdapter;
import com.jallera.meldarix.ui.bean.Gps;
import com.jallera.meldarix.ui.bean.NewSpotBean;
import com.jallera.meldarix.ui.bean.NewTripResponseBean;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.MapSwitchDialog;
import com.jallera.meldarix.utils.SPUtils;
import com.growingio.android.sdk.agent.VdsAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The tab callbacks implemented by this class are all empty; the only listener actually added to
 * the tab layout is the anonymous one in initView, and it just logs the position.
 */
public class TripDetailNewActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_other)
    TextView tvOther;

    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    @BindView(R.id.tab)
    TabLayout tabHost;


    private TripDetailPagerAdapter sectionAdapter;

    /**
     * Extras of the launching intent, or an empty bundle when there are none; onViewClicked adds
     * the grouped spots and trip to it and forwards it to the edit screen.
     */
    private Bundle extras;
    private NewTripResponseBean tripResponse;

    private LinearLayoutManager layoutManager;
    /**
     * Flat list of headers and spots in display order; adapter positions index straight into it,
     * which both the child-click and scroll handlers rely on.
     */
    private List<MySection> sections;

    private List<String> tabTitles;


    /**
     * True when the last onScrolled step had dy > 0; read when scrolling comes to rest.
     */
    private boolean scrollingDown;
    /**
     * 1-based day of the last header seen at the top of the list, 0 until one has been seen.
     */
    private int currentDay;

    Unbinder unbinder;


    private int lastDay;
    private int pendingIndex;

    /**
     * year, month and day come from intent extras and are 0 when absent.
     */
    private int year;
    private int month;
    private int day;

    @Override
    public int getLayoutId() {
        return R.layout.activity_trip_detail_new;
    }

    @Override
    public void initView() {
        // Views must be bound here before initData touches tvTitle, tabHost or recyclerView.
        unbinder = ButterKnife.bind(this);

        extras = getIntent().getExtras();
        if (extras == null) {
            extras = new Bundle();
        }

        tabHost.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.i("= =", "onTabSelected: "+tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initData() {
        // The trip comes from the "TripResponseBean" extra; the lines below dereference it and its
        // data directly, so the launching intent has to carry it.
        tripResponse = getIntent()==null?null:(NewTripResponseBean) getIntent().getSerializableExtra("TripResponseBean");//旅行数据
        year = getIntent()==null?0:getIntent().getIntExtra("year",0);
        month = getIntent()==null?0:getIntent().getIntExtra("month",0);
        day = getIntent()==null?0:getIntent().getIntExtra("day",0);


        sections = new ArrayList<>();
        // buildSections reads tripResponse, so it has to run after the trip is loaded above.
        sections = buildSections(); //返回列表详细信息的数据


        tvTitle.setText(tripResponse.getData().getTitle());//标题

        ivBack.setImageResource(R.mipmap.icon_back);
        tvOther.setVisibility(View.VISIBLE);
        tvOther.setText(getResources().getString(R.string.edit));
        tvOther.setTextColor(getResources().getColor(R.color.text_first));
        tvTitle.setTextColor(getResources().getColor(R.color.black));


        SPUtils.getLang();
        // The tab count comes from getDays(), while the headers come from the dailies list; scroll
        // sync maps header day k to tab k-1, so day numbers need to start at 1 for tabs and
        // headers to line up.
        for (int i = 0; i < tripResponse.getData().getDays(); i++) {
            TabLayout.Tab tab = tabHost.newTab();
            // The day number is passed as a string into the day-unit format, e.g. i = 0 gives the
            // label for "1".
            tab.setText(String.format(getResources().getString(R.string.txt_day_unit), i + 1+""));
            // Only the first tab is added as selected.
            if (i == 0) {
                tabHost.addTab(tab, true);
            }else{
                tabHost.addTab(tab, false);
            }


        }

        // Up to five tabs share the width evenly; six or more scroll horizontally and are centred.
        if (tabHost.getTabCount() > 5) {
            tabHost.setTabMode(TabLayout.MODE_SCROLLABLE);
            tabHost.setTabGravity(TabLayout.GRAVITY_CENTER);
        } else {
            tabHost.setTabMode(TabLayout.MODE_FIXED);
            tabHost.setTabGravity(TabLayout.GRAVITY_FILL);
        }


        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        DetailInfoAdapter adapter = new DetailInfoAdapter(R.layout.fragment_detail_info_content,
                R.layout.fragment_detail_info_head,
                sections,tripResponse,TripDetailNewActivity.this);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        /**
         *
         * 打开地图导航
         */
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //导航
                if (sections.get(position).isHeader) {
                    return;
                }
                // Header rows and a trip without points give no navigation.
                if (tripResponse==null){
                    return;
                }
                if (tripResponse.getData()==null) {
                    return;
                }
                if (tripResponse.getData().getPoints()==null) {
                    return;
                }


                try {
                    // Case choice: for position 0 or 1, the route goes from the set-off point to
                    // this row. For later rows, if both this row and the previous row have a
                    // non-null t, the route goes from the previous spot to this one, but only when
                    // both are on the same day. If either t is null, the route again goes from the
                    // set-off point.
                    if (position > 1) {//position > 1，视为正常，非正常拿头部数据为当前点，进行导航，做逻辑保护

                        if (sections.get(position).t != null && sections.get(position - 1).t != null) {

                            // Two adjacent spots on different days open no dialog at all.
                            if (sections.get(position - 1).t.getDay() == sections.get(position).t.getDay()) { //同一天的点之间进行导航

                                NewSpotBean currentSpotBean = sections.get(position - 1).t;//当前点
                                NewSpotBean nextSpotBean = sections.get(position).t;//下一点

                                LogUtils.show("MapH5Activity", "currentSpotBean=>" + currentSpotBean.toString());
                                LogUtils.show("MapH5Activity", "nextSpotBean=>" + nextSpotBean.toString());


                                Gps originGps = new Gps(currentSpotBean.getLat(), currentSpotBean.getLng());
                                Gps destinGps = new Gps(nextSpotBean.getLat(), nextSpotBean.getLng());


                                MapSwitchDialog dialog = new MapSwitchDialog(TripDetailNewActivity.this, originGps,
                                        destinGps,  currentSpotBean.getName(),
                                        nextSpotBean.getName());
                                // When the dialog is a Dialog subclass, it is shown through
                                // VdsAgent.showDialog; otherwise its own show() is called.
                                if ((Object) dialog instanceof Dialog) {
                                    VdsAgent.showDialog((Dialog) (Object) dialog);
                                } else {
                                    dialog.show();
                                }
                            }
                        }else{
                            //否则，用头跟下一个点

                            NewSpotBean nextSpotBean = sections.get(position).t;//下一点

                            LogUtils.show("MapH5Activity", "nextSpotBean=>" + nextSpotBean.toString());


                            // Set-off coordinates are parsed with Double.valueOf, so a null or
                            // non-numeric value throws and ends in the catch below without a
                            // dialog.
                            Gps originGps = new Gps(Double.valueOf(tripResponse.getData().getCurSetOffLat()),
                                    Double.valueOf(tripResponse.getData().getCurSetOffLng()));//出发点
                            Gps destinGps = new Gps(nextSpotBean.getLat(), nextSpotBean.getLng());//目的地

                            MapSwitchDialog dialog = new MapSwitchDialog(TripDetailNewActivity.this, originGps,
                                    destinGps,  tripResponse.getData().getCurSetOffName(),
                                    nextSpotBean.getName());
                            if ((Object) dialog instanceof Dialog) {
                                VdsAgent.showDialog((Dialog) (Object) dialog);
                            } else {
                                dialog.show();
                            }
                        }
                    } else {
                        //否则，用头跟下一个点

                        NewSpotBean nextSpotBean = sections.get(position).t;//下一点

                        LogUtils.show("MapH5Activity", "nextSpotBean=>" + nextSpotBean.toString());


                        Gps originGps = new Gps(Double.valueOf(tripResponse.getData().getCurSetOffLat()),
                                Double.valueOf(tripResponse.getData().getCurSetOffLng()));//出发点
                        Gps destinGps = new Gps(nextSpotBean.getLat(), nextSpotBean.getLng());//目的地

                        MapSwitchDialog dialog = new MapSwitchDialog(TripDetailNewActivity.this, originGps,
                                destinGps,  tripResponse.getData().getCurSetOffName(),
                                nextSpotBean.getName());
                        if ((Object) dialog instanceof Dialog) {
                            VdsAgent.showDialog((Dialog) (Object) dialog);
                        } else {
                            dialog.show();
                        }
                    }
                }catch (Exception e){
                    // Any exception while picking the route is only printed, so a failed tap shows
                    // nothing.
                    e.printStackTrace();
                }

            }
        });
        recyclerView.setAdapter(adapter);



        // setOnScrollListener replaces any earlier scroll listener instead of adding another one.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE://停止滑动
                        int lastCompletelyVisibleItemPosition =  layoutManager.findLastCompletelyVisibleItemPosition();
                        int itemCount =  layoutManager.getItemCount();
                        // This is end-of-list handling: it runs only when the last item is fully
                        // visible and the final scroll step moved downwards, because the last
                        // day's header may never reach the top of the list.
                        if (lastCompletelyVisibleItemPosition == itemCount - 1 && scrollingDown){
                            // currentDay is 1-based but is used as a 0-based index here, so this
                            // selects the tab after the last header seen. For example, last header
                            // day 3 of 4 selects the Day 4 tab; with only 3 tabs, getTabAt(3) is
                            // null and nothing changes.
                            TabLayout.Tab tab= tabHost.getTabAt(currentDay);
                            if (tab != null) {
                                 tab.select();
                            }
                            Log.e("onScrolled", "visibleSize = last");
                        }
                        Log.e("onScrollStateChanged","SCROLL_STATE_IDLE");
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING://拖动
                        Log.e("onScrollStateChanged","SCROLL_STATE_DRAGGING");
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING://惯性滑动

                        Log.e("onScrollStateChanged","SCROLL_STATE_SETTLING");
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(tripResponse==null){
                    return;
                }
                if(tripResponse.getData()==null){
                    return;
                }
                if(tripResponse.getData().getPoints() ==null){
                    return;
                }

                Log.e("onScrolled", "dx = "+dx + ",dy = " + dy);


                int childCount =  layoutManager.getChildCount();
                int itemCount =  layoutManager.getItemCount();
                int firstVisibleItemPosition =  layoutManager.findFirstVisibleItemPosition();
                // NO_POSITION means there are no laid-out rows, so there is nothing to sync.
                if (firstVisibleItemPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                int mostVisibleItemPosition = findMostVisibleItemPosition();
                int spotBeanListSize = tripResponse.getData().getPoints().size();
                List<NewSpotBean>  spotBeanList = tripResponse.getData().getPoints();

                if(mostVisibleItemPosition<spotBeanListSize){

                }else{

                }

                if (sections.get(firstVisibleItemPosition).t != null && firstVisibleItemPosition - 1 > 0) {
                    Log.e("onScrolled", "visibleSize = " + firstVisibleItemPosition + ",spotBeanList size = " + sections.get(firstVisibleItemPosition).t.getDay());

                }

                //首个可见项为分组头时，选中对应天数的标签
                if(sections.get(firstVisibleItemPosition).header !=null){

                    // A header for day 3 selects tab index 2 and records currentDay = 3.
                    TabLayout.Tab tab = tabHost.getTabAt(sections.get(firstVisibleItemPosition).header.getDay() - 1);
                    currentDay = sections.get(firstVisibleItemPosition).header.getDay();
                    if (tab != null) {
                        tab.select();
                    }
                    Log.e("onScrolled", "visibleSize = " + firstVisibleItemPosition + ",head size = " + sections.get(firstVisibleItemPosition).header.getDay());
                }


                // Direction is stored after the tab sync, so the idle handler sees the direction
                // of the final scroll step; dy == 0 counts as not downward.
                if(dy>0){
                    scrollingDown = true;
                }else{
                    scrollingDown = false;
                }
            }
        });
    }

    @Override
    public void initListener() {
    }

    /**
     * Among all rows at least partly on screen, this returns the adapter position whose visible
     * height in pixels is largest.
     */
    public int findMostVisibleItemPosition() {
        int firstCompletelyVisibleItemPosition =  layoutManager.findFirstVisibleItemPosition();
        int lastCompletelyVisibleItemPosition =  layoutManager.findLastVisibleItemPosition();

        int mostVisibleItemPosition = firstCompletelyVisibleItemPosition;
        int maxVisibleHeight = 0;

        for (int i = firstCompletelyVisibleItemPosition; i <= lastCompletelyVisibleItemPosition; i++) {
            // Layout children are numbered from the first visible row, so adapter position i is
            // child i - first.
            View view = layoutManager.getChildAt(i - firstCompletelyVisibleItemPosition);

            if (view != null) {
                int[] location = new int[2];
                view.getLocationOnScreen(location);

                Rect rect = new Rect();
                // The local visible rect is clipped to what is on screen, so its height is the
                // visible part of the row.
                view.getLocalVisibleRect(rect); // 获取可见部分的矩形区域
                int visibleHeight = rect.bottom - rect.top;

                // Strict > keeps the earlier row on a tie, e.g. two rows both showing 120 px give
                // the upper one.
                if (visibleHeight > maxVisibleHeight) {
                    maxVisibleHeight = visibleHeight;
                    mostVisibleItemPosition = i;
                }
            }
        }

        // With no visible rows, first is NO_POSITION (-1), the loop runs once without a view, and
        // 0 is returned.
        return mostVisibleItemPosition >= 0 ? mostVisibleItemPosition : 0; // 位置无效时返回 0
    }
    @Override
    public void onTabSelected(TabLayout.Tab tab) {


    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Back closes the screen; edit groups the trip's spots by day, hands them to TestOneActivity
     * and closes this screen.
     */
    @OnClick({R.id.iv_back, R.id.tv_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_other:
                Intent intent = new Intent(TripDetailNewActivity.this, TestOneActivity.class);
                Map<Integer,List<NewSpotBean>> spotMap = new HashMap<Integer, List<NewSpotBean>>();
                // Spots keep their list order within each day, e.g. points on days [1, 2, 1] give
                // {1: [p0, p2], 2: [p1]}.
                for(NewSpotBean newSpotBean:tripResponse.getData().getPoints()){
                    List<NewSpotBean> spotBeanList = spotMap.get(newSpotBean.getDay());

                    if(spotBeanList == null){
                        spotBeanList = new ArrayList<NewSpotBean>();
                        spotBeanList.add(newSpotBean);
                        spotMap.put(newSpotBean.getDay(), spotBeanList);
                    }else{
                        spotBeanList.add(newSpotBean);
                    }

                }




                // HashMap and ArrayList are both Serializable, so the cast holds for this map.
                extras.putSerializable("spotMap", (Serializable) spotMap);
                extras.putSerializable("TripResponseBean", tripResponse);
                intent.putExtras(extras);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     *
     * 构建列表详细信息的数据
     */
    public List<MySection> buildSections() {

        // For each daily entry, one header is added, followed by every point whose day equals that
        // daily's day, in points order. For example, dailies for days 1 and 2 with points on days
        // [1, 2, 1] give header 1, p0, p2, header 2, p1. Points whose day matches no daily are
        // left out.
        List<MySection> sections = new ArrayList<>();
        // All headers share this one list: start time, set-off name, and start time again.
        List<String> headerInfo = new ArrayList<>();//关于头
        headerInfo.add(String.valueOf(tripResponse.getData().getStartTime()));
        headerInfo.add(tripResponse.getData().getCurSetOffName());
        headerInfo.add(String.valueOf(tripResponse.getData().getStartTime()));

        Log.i("TripDetail", "getSampleData: "+tripResponse.getData().getDailies().size());
        for (int i = 0; i < tripResponse.getData().getDailies().size(); i++) {//数量为行程天数
            sections.add(new MySection(headerInfo,true,tripResponse.getData().getDailies().get(i)));
            // Each day scans the whole points list, so the work is days × points.
            for (int j = 0; j < tripResponse.getData().getPoints().size(); j++) {//数量为景点总个数
                if(tripResponse.getData().getDailies().get(i).getDay() == tripResponse.getData().getPoints().get(j).getDay()){
                    sections.add(new MySection(tripResponse.getData().getPoints().get(j)));
                }
            }
        }


        return sections;
    }

}

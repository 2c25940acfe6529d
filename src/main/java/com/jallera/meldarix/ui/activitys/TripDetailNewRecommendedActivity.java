/*
 * Shows a recommended trip, taken from the launching intent, as one vertical list in which each
 * day's header row is followed by that day's points, with one tab per day above it. initData
 * builds the section list, the tabs and the adapter. It uses the views bound in initView, so
 * initView must run first. Scrolling keeps the selected tab in step with the day header at the top
 * of the list, and tapping a tab scrolls the list to that day's header. Tapping a point row opens
 * a route dialog from the row above to the tapped point. The listeners share the section list, the
 * layout manager, the current day and the scroll direction.
 */
package com.jallera.meldarix.ui.activitys;

import android.app.Dialog;
import android.graphics.Rect;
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
import com.jallera.meldarix.ui.adapters.RecommendedDetailInfoAdapter;
import com.jallera.meldarix.ui.adapters.TripDetailPagerAdapter;
import com.jallera.meldarix.ui.bean.Gps;
import com.jallera.meldarix.ui.bean.NewSpotBean;
import com.jallera.meldarix.ui.bean.NewTripResponseBean;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.MapSwitchDialog;
import com.jallera.meldarix.utils.SPUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Observable;

/**
 * The sections list that the adapter, the click listener and the scroll logic share is inherited
 * rather than declared here.
 */
public class TripDetailNewRecommendedActivity extends AbsRecommendedRouteDetailsActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    @BindView(R.id.tab)
    TabLayout tabHost;
    List<String> tripInfoStrings;
    RecommendedDetailInfoAdapter detailAdapter;
    /**
     * Handle returned by ButterKnife.bind in initView, which holds the view bindings.
     */
    Unbinder butterKnifeUnbinder;
    private TripDetailPagerAdapter dataAdapter;
    /**
     * Trip read from the intent extra. It is null when the activity has no intent, and every
     * listener checks for that before using it.
     */
    private NewTripResponseBean tripResponse;

    @Override
    public void onTripLoaded(NewTripResponseBean newTripResponseBean) {

    }



    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // Sets every @BindView field, and all later view access depends on this.
        butterKnifeUnbinder = ButterKnife.bind(this);
        tvOther.setVisibility(View.GONE);

        // Selecting a tab drives nothing here. Taps on the tab views are handled by the click
        // listeners installed at the end of initData.
        tabHost.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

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
    protected void onRestart() {
        super.onRestart();
    }


    @Override
    public void initData() {

        // Read from the serializable extra under the key "TripResponseBean".
        tripResponse = (getIntent() == null ? null : (NewTripResponseBean) getIntent().getSerializableExtra("TripResponseBean"));
        // Built right after the trip is read, so the rows reflect this trip.
        sections = buildSections();

        String lang = SPUtils.getLang();

        // Adds one tab per trip day, tagged with its 1-based day number, with only the first tab
        // added selected. The loop adds nothing when the trip is null.
        for (int i = 0; tripResponse != null && i < tripResponse.getData().getDays(); i++) {
            TabLayout.Tab tabAt = tabHost.newTab();
            tabAt.setTag(Integer.valueOf(i + 1));
            // The English setting gets a "Day n" label, and any other language gets the other day
            // label.
            if ("en".equals(lang)) {
                tabAt.setText( "Day " + (i + 1));
            } else {
                tabAt.setText("第" + (i + 1) + "天");
            }
            if (i == 0) {
                tabHost.addTab(tabAt, true);
            } else {

                tabHost.addTab(tabAt, false);
            }
        }
        // More than five days makes the tabs scroll and centre. Five or fewer share the width, so
        // 3 days give three equal tabs.
        if (tabHost.getTabCount() > 5) {
            tabHost.setTabMode(TabLayout.MODE_SCROLLABLE);
            tabHost.setTabGravity(TabLayout.GRAVITY_CENTER);
        } else {
            tabHost.setTabMode(TabLayout.MODE_FIXED);
            tabHost.setTabGravity(TabLayout.GRAVITY_FILL);
        }



        tvTitle.setText(getString(R.string.recommended_route));
        ivBack.setImageResource(R.mipmap.icon_back);
        tvOther.setVisibility(View.GONE);
        tvOther.setText(getResources().getString(R.string.edit));

        tvOther.setTextColor(getResources().getColor(R.color.text_first));
        tvTitle.setTextColor(getResources().getColor(R.color.black));
        // Kept in a field because onScrolled and findMostVisibleItemPosition read positions from
        // it.
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter takes the point-row layout, the header-row layout and the shared section
        // list, so positions here match indexes in sections.
        detailAdapter = new RecommendedDetailInfoAdapter(R.layout.fragment_detail_info_content1, R.layout.fragment_detail_info_head1, sections);
        detailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Header rows carry no point, so only point rows open the dialog.
                boolean header = sections.get(position).isHeader;
                if (header) {
                    return;
                }
                if (tripResponse == null) {
                    return;
                }


                if (tripResponse.getData() == null) {
                    return;
                }

                if(tripResponse.getData().getPoints()==null){
                    return;
                }

                // Row 0 has no row above it to route from.
                if (position < 1) {
                    return;
                }
                try {
                    // The row above is the start and the tapped row is the destination. The row
                    // above can be a header row, and any exception from these lookups is printed
                    // by the catch below.
                    NewSpotBean currentSpotBean = sections.get(position-1).t;
                    NewSpotBean nextSpotBean = sections.get(position).t;

                    LogUtils.show("MapH5Activity","currentSpotBean=>" + currentSpotBean.toString());
                    LogUtils.show("MapH5Activity","nextSpotBean=>" + nextSpotBean.toString());

                    Gps myGps = new Gps(currentSpotBean.getLat(), currentSpotBean.getLng());
                    Gps otherGps = new Gps(nextSpotBean.getLat(), nextSpotBean.getLng());

                    MapSwitchDialog mapSwitchDialog = new MapSwitchDialog(TripDetailNewRecommendedActivity.this, myGps, otherGps, currentSpotBean.getName(), nextSpotBean.getName());
                    // A Dialog subclass is shown through VdsAgent, and anything else is shown
                    // directly.
                    if ((Object) mapSwitchDialog instanceof Dialog) {
                        VdsAgent.showDialog((Dialog) (Object) mapSwitchDialog);
                    } else {
                        mapSwitchDialog.show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        recyclerView.setAdapter(detailAdapter);




        // Selects the tab of the header at the top of the list and records the scroll direction,
        // which onScrollStateChanged reads when scrolling stops.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(tripResponse == null){
                    return;
                }
                if(tripResponse.getData() == null){
                    return;
                }
                if(tripResponse.getData().getPoints() == null){
                    return;
                }

                Log.e("onScrolled", "dx = " + dx + ",dy = " + dy);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                // Holds the first visible adapter position, which is -1 while nothing is laid out.
                int visibleSize = layoutManager.findFirstVisibleItemPosition();
                if (visibleSize < 0) {
                    return;
                }
                int mostVisibleItemPosition = findMostVisibleItemPosition();
                int size =   tripResponse.getData().getPoints().size();
                int lastIndex = 0;
                if(mostVisibleItemPosition>=size){
                    lastIndex = size - 1;
                }

                if(sections.get(visibleSize).t!=null){
                    if(visibleSize-1>0){
                        Log.e("onScrolled", "visibleSize = " + visibleSize+",spotBeanList size = " + sections.get(visibleSize).t.getDay());
                    }

                }

                // Only a header row at the top changes the tab. Day d selects tab d-1 because tabs
                // count from 0, so a day 3 header selects the third tab and sets currentDay to 3.
                if(sections.get(visibleSize).header!=null){
                    TabLayout.Tab tabAt = tabHost.getTabAt(sections.get(visibleSize).header.getDay()-1);
                    currentDay = sections.get(visibleSize).header.getDay();
                    if(tabAt!=null){
                        tabAt.select();
                    }
                    Log.e("onScrolled", "visibleSize = " + visibleSize+",head size = " + sections.get(visibleSize).header.getDay());
                }


                // dy is positive when moving toward the end of the list, and zero counts as up.
                if(dy>0){
                    scrollingDown = true;
                    // down
                }else{
                    scrollingDown = false;
                    // up
                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager1 = (LinearLayoutManager) recyclerView.getLayoutManager();
                // When scrolling stops with the last row fully visible after moving down, the tab
                // at index currentDay is selected. That is the day after the last header seen at
                // the top, so currentDay 2 selects the day 3 tab. This reaches final days too
                // short to bring their header to the top. getTabAt returns null past the last tab,
                // so nothing changes then.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //屏幕已停止
                    if (layoutManager1.findLastCompletelyVisibleItemPosition() == layoutManager1.getItemCount()-1 && scrollingDown) {
                        // reached the end of the list while scrolling down
                        TabLayout.Tab tabAt = tabHost.getTabAt(currentDay);
                        if(tabAt!=null){
                            tabAt.select();
                        }
                        Log.e("onScrolled", "visibleSize = last" );
                    }
                    Log.e("onScrollStateChanged", "SCROLL_STATE_IDLE");
                }else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    //屏幕在滚动
                    Log.e("onScrollStateChanged", "SCROLL_STATE_DRAGGING");
                }else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    Log.e("onScrollStateChanged", "SCROLL_STATE_SETTLING");
                }
            }




        });


        // Gives each tab view a click handler that scrolls the list. A missing tab or view ends
        // the whole loop, not just that tab.
        for (int i = 0; i < tabHost.getTabCount(); i++) {
            TabLayout.Tab tabAt = tabHost.getTabAt(i);

            if (tabAt == null) {
                return;
            }
            Class<?> c = tabAt.getClass();
            final View tabView;
            try {
                // the tab's view, read through its field "view"
                Field f = c.getDeclaredField("view");
                // The field is not public, so access must be opened first. A missing field throws,
                // and the catch skips only that tab.
                f.setAccessible(true);
                tabView = (View) f.get(tabAt);
                if (tabView == null) {
                    return;
                }
                // The 1-based day number, read back when the tap fires.
                tabView.setTag(i + 1);
                tabView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        // Each tap builds its own one-item stream. It completes at once, so
                        // debounce passes the day on, and the scroll runs on the main thread.
                        // Errors go to the empty handler.
                        Observable.just((Integer) tabView.getTag())
                                .debounce(400L, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe((Integer integer) -> {
                                    if (tripResponse == null) {
                                        return;
                                    }

                                    if (tripResponse.getData() == null) {
                                        return;
                                    }

                                    if(tripResponse.getData().getPoints()==null){
                                        return;
                                    }
                                    // Acts only if some point belongs to the tapped day. The first
                                    // such match ends the search. The position passed is that of
                                    // the day's header row.
                                    List<NewSpotBean> spotBeanList = tripResponse.getData().getPoints();
                                    for (int j = 0; j < spotBeanList.size(); j++) {
                                        NewSpotBean spotBean = spotBeanList.get(j);
                                        if (integer == spotBean.getDay()) {
                                            if (integer >= 1) {
                                                // Stays 0, the top of the list, when no header
                                                // matches the day.
                                                int headerPos = 0;
                                                for (int k = 0; k < sections.size(); k++) {
                                                    if (sections.get(k).header != null && sections.get(k).header.getDay() == integer.intValue()) {
                                                        headerPos = k;
                                                        break;
                                                    }
                                                }
                                                recyclerView.scrollToPosition(headerPos);
                                            } else {
                                                recyclerView.scrollToPosition(0);
                                            }
                                            break;
                                        }
                                    }
                                }, throwable -> {

                                });
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
LinearLayoutManager layoutManager;
    /**
     * Set in onScrolled and read when scrolling goes idle.
     */
    private boolean scrollingDown;
    /**
     * Day of the last header seen at the top of the list, and 0 until one has been seen.
     */
    private int currentDay;

    /**
     * Returns the adapter position of the visible row showing the most height on screen, with ties
     * kept by the earlier row. Child index 0 is position firstVisibleItem. Rows 4 to 6 showing 30,
     * 200 and 120 px give 5. With no rows, the first position is -1 and the result is 0.
     */
    public int findMostVisibleItemPosition() {
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        int mostVisibleItem = firstVisibleItem;
        int maxVisibleArea = 0;
        int index = 0;
        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            View itemView = layoutManager.getChildAt(i - firstVisibleItem);
            if (itemView != null) {
                int[] labView = new int[2];
                itemView.getLocationOnScreen(labView);
                Rect localView = new Rect();
                itemView.getLocalVisibleRect(localView);
                // The height of the part of the row inside the visible area, so a row half
                // scrolled off counts only its showing half.
                int visibleArea = localView.bottom - localView.top;
                if (visibleArea > maxVisibleArea) {
                    mostVisibleItem = i;
                    maxVisibleArea = visibleArea;
                }
            }
        }
        return mostVisibleItem >= 0 ? mostVisibleItem : index;
    }


    /**
     * The back icon and the other button both call this. Only back is handled, by finishing the
     * activity, so tapping the other button does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:

                finish();
                break;

        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * For each daily entry, adds a header row followed by every point with the same day, in point
     * order. All headers share one info list of start time, set-off name and city cover. Dailies
     * for days 1 and 2 with points of days 1, 2, 1 give header1, p0, p2, header2, p1. A point
     * matching no daily entry is left out.
     */
    public List<MySection> buildSections() {

        List<MySection> sectionList = new ArrayList<>();
        List<String> headerInfo = new ArrayList<>();
        headerInfo.add(String.valueOf(tripResponse.getData().getStartTime()));
        headerInfo.add(tripResponse.getData().getCurSetOffName());
        headerInfo.add(tripResponse.getData().getCityCover());

        Log.i("TripDetail", "getSampleData: " + tripResponse.getData().getDailies().size());
        for (int i = 0; i < tripResponse.getData().getDailies().size(); i++) {
            sectionList.add(new MySection(headerInfo, true, tripResponse.getData().getDailies().get(i)));

            for (int j = 0; j < tripResponse.getData().getPoints().size(); j++) {
                if (tripResponse.getData().getDailies().get(i).getDay() == (tripResponse.getData().getPoints().get(j).getDay())) {
                    sectionList.add(new MySection(tripResponse.getData().getPoints().get(j)));
                }
            }
        }
        return sectionList;
    }
}

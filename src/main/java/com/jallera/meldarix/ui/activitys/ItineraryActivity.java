/*
 * Shows a multi-day trip as one tab and one swipeable page per day, built from the
 * NewTripResponseBean passed in the launching Intent. initData reads the trip and then runs
 * buildDayFragments on an RxJava io thread. That method splits the trip's spots by day and adds
 * one ItineraryFragment per day to the shared fragments list. Once it emits, bindTrip on the main
 * thread adds the day tabs and attaches a pager adapter over that same list. The header's other
 * button groups the trip's points by day and hands them, with the trip, to TestOneActivity.
 */
package com.jallera.meldarix.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jallera.meldarix.utils.ToastUtil;
import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.adapters.TitledFragmentPagerAdapter;
import com.jallera.meldarix.ui.bean.NewSpotBean;
import com.jallera.meldarix.ui.bean.NewTripResponseBean;
import com.jallera.meldarix.ui.fragments.ItineraryFragment;
import com.jallera.meldarix.utils.Clone;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.SPUtils;
import com.github.lianghanzhen.LazyViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.schedulers.Schedulers;
import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public class ItineraryActivity extends BaseActivity {
    List<String> titles;
    Unbinder unbinder;
    private int tabIndex;
    private Bundle extras;

    private int year, month, day;
    private NewTripResponseBean tripResponse;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.viewPager)
    LazyViewPager viewPager;
    @BindView(R.id.tab)
    TabLayout tabHost;

    private List<String> dayTabTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private TitledFragmentPagerAdapter dayPagerAdapter;
    private List<NewTripResponseBean> dayTrips = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.itinerary_activity;
    }
    @Override
    public void initView() {

        unbinder = ButterKnife.bind(this);
        extras = getIntent().getExtras();
        // Falls back to an empty Bundle so the edit click can add its extras without a null check;
        // when the Intent had extras, those same extras are forwarded to the next screen.
        if (extras == null) extras = new Bundle();
    }

    @Override
    public void initData() {
        tripResponse = (NewTripResponseBean) (getIntent() == null ? null : getIntent().getSerializableExtra("TripResponseBean"));
        // Without a trip nothing else runs: no tabs, no pages and no background work.
        if (tripResponse == null) return;
        year = getIntent() == null ? 0 : getIntent().getIntExtra("year", 0);
        month = getIntent() == null ? 0 : getIntent().getIntExtra("month", 0);
        day = getIntent() == null ? 0 : getIntent().getIntExtra("day", 0);
        // Builds the fragments on an io thread and delivers the result on the main thread, where
        // views may be touched. On success buildDayFragments emits one empty string before
        // completing, so bindTrip runs once; on failure only the load-failed toast is shown.
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> buildDayFragments(subscriber)).subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override public void onCompleted() {
                LogUtils.show(TAG,"spot= onSuccess");
            }
            @Override public void onNext(Object s) {
                bindTrip((String) s);
            }
            @Override public void onError(Throwable e) {
                ToastUtil.show(getString(R.string.sr_load_failed));
            }


            void bindTrip(String e) {
                try {
                    tvTitle.setText(tripResponse.getData().getTitle());
                    ivBack.setImageResource(R.mipmap.icon_back);
                    tvOther.setVisibility(View.GONE);
                    tvOther.setText(getResources().getString(R.string.edit));
                    tvOther.setTextColor(getResources().getColor(R.color.text_first));
                    tvTitle.setTextColor(getResources().getColor(R.color.black));
                    SPUtils.getLang();
                    // Adds one tab per day numbered from 1, with only the first tab selected; e.g.
                    // getDays() of 3 formats "1", "2" and "3" into txt_day_unit.
                    for (int i1 = 0; i1 < tripResponse.getData().getDays(); i1++) {
                        TabLayout.Tab tab = tabHost.newTab();
                        String dayTitle = String.format(getResources().getString(R.string.txt_day_unit), ""+ (i1+1));
                        dayTabTitles.add(dayTitle);
                        tab.setText(dayTitle);
                        if (i1 == 0) tabHost.addTab(tab,true);
                        else   tabHost.addTab(tab,false);
                    }
                    // More than five tabs scroll and are centred, while five or fewer share the
                    // width; e.g. 7 days gives a scrollable strip and 4 days a fixed one.
                    if (tabHost.getTabCount()>5){
                        tabHost.setTabMode(tabHost.MODE_SCROLLABLE);
                        tabHost.setTabGravity(tabHost.GRAVITY_CENTER);
                    }else {
                        tabHost.setTabMode(tabHost.MODE_FIXED);
                        tabHost.setTabGravity(tabHost.GRAVITY_FILL);
                    }
                    // Created only here, after onNext, which buildDayFragments sends only once
                    // fragments is filled, so the list is complete when the adapter receives it;
                    // titles and fragments are passed as the same list objects.
                    dayPagerAdapter = new TitledFragmentPagerAdapter(getSupportFragmentManager(),dayTabTitles,fragments);
                    viewPager.setAdapter(dayPagerAdapter);
                    tabHost.setupWithViewPager(viewPager);

                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });

    }

    /**
     * Runs on the io thread and reports through the subscriber: onNext then onCompleted on
     * success, or onError alone if anything in the loop throws.
     */
    private void buildDayFragments(Subscriber subscriber) {
        try {
            int days = tripResponse.getData().getDays();
            dayTrips.clear();
            // Day numbers run from 1 to getDays() inclusive. Each day takes the object returned by
            // Clone.deepClone(tripResponse) and replaces its spot list with only the spots whose
            // getDay() equals that number. For example, spots on days 1, 1 and 2 with getDays() of
            // 2 put two spots on the first page and one on the second. A spot with day 0, or
            // beyond getDays(), lands on no page.
            for (int i = 1; i <= days; i++) {
                NewTripResponseBean newTripResponseBean =(NewTripResponseBean) Clone.deepClone(tripResponse);
                NewTripResponseBean.DataBean data = newTripResponseBean.getData();
                List<NewSpotBean> collect = data.getSpots();
                List<NewSpotBean> spotBeanList = new ArrayList<>();
                for (NewSpotBean newSpotBean : collect) {
                    if (i == newSpotBean.getDay()) spotBeanList.add(newSpotBean);
                }
                data.setSpots(spotBeanList);
                dayTrips.add(newTripResponseBean);

                ItineraryFragment dayFragment = ItineraryFragment.newInstance(newTripResponseBean);
                fragments.add(dayFragment);
            }
            subscriber.onNext("");

        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
            return;
        }
        subscriber.onCompleted();
    }


    @OnClick({R.id.tv_other, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_other:
                Intent intent = new Intent(this, TestOneActivity.class);
                // Groups the trip's points into a map keyed by getDay(), keeping their order
                // within each day; e.g. points on days 1, 2, 1 give {1: [first, third], 2:
                // [second]}.
                Map<Integer, List<NewSpotBean>> calendarsBeans = new HashMap<>();
                for (NewSpotBean point : tripResponse.getData().getPoints()) {
                    List<NewSpotBean> tmpCalendar = calendarsBeans.get(point.getDay());
                    if (tmpCalendar == null) {
                        tmpCalendar = new ArrayList<>();
                        tmpCalendar.add(point);
                        calendarsBeans.put(point.getDay(), tmpCalendar);
                    } else {
                        tmpCalendar.add(point);
                    }
                }

                // HashMap is Serializable, so the cast holds; the map and the trip travel in the
                // extras Bundle kept from this screen's own Intent.
                extras.putSerializable("spotMap", (Serializable) calendarsBeans);
                extras.putSerializable("TripResponseBean", tripResponse);
                intent.putExtras(extras);
                startActivity(intent);
                // This screen closes after launching the next one, so going back from
                // TestOneActivity does not return here.
                finish();
                break;
        }
    }

    @Override
    public void initListener() {

    }
}

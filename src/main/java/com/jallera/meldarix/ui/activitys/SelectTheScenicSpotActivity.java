/*
 * Shows a city's scenic spots in swipeable pages so the user can tick the ones to visit. There is
 * one "all" page and one page for each tag that has spots, and each page is a FragmentCutomedTrip
 * that reports tick changes through onTagChosen. onTagChosen copies the tick state into the
 * inherited allSpots list and keeps selectedCount up to date. When type is 2, it also adds or
 * removes entries in tripBean's spot list. The next button runs initSpots, which builds spotList2
 * from checkedSpots through collectSpots, wraps it with a NewTripStoreBean, posts both on EventBus
 * under "onSelectSpot" and closes the screen.
 */
package com.jallera.meldarix.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.View;

import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.ui.bean.NewSpotBean;
import com.jallera.meldarix.ui.bean.NewTripResponseBean;
import com.jallera.meldarix.ui.bean.NewTripStoreBean;
import com.jallera.meldarix.ui.bean.SelectScenicBean;
import com.jallera.meldarix.utils.BeanToTripBeanUtil;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LoadingDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.vondear.rxtools.RxImageTool;
import com.vondear.rxtools.view.RxToast;

import fragment.CategoryPagerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.simple.eventbus.EventBus;

import trip.abs.activities.AbsTripCustomRoutesActivity;
import trip.activities.FragmentCutomedTrip;

public class SelectTheScenicSpotActivity extends AbsTripCustomRoutesActivity implements APPView.Trip_Save, AbsTripCustomRoutesActivity.OnTagChosenListener {

    /**
     * Pages in tab order: index 0 is the "all" page and each later index matches the same index in
     * tagNames, which the pager adapter and the tab navigator both read.
     */
    private List<Fragment> fragments = new ArrayList<>(4);
    private NewTripStoreBean tripStore;
    /**
     * Rebuilt from scratch on every initSpots call, so pressing next twice never duplicates spots.
     */
    private List<NewSpotBean> newSpots;
    private NewSpotBean currentSpot;
    private List<NewSpotBean> addedSpots = new ArrayList<>();
    /**
     * Cleared and refilled by collectSpots, then sent to subscribers inside SelectScenicBean.
     */
    private List<NewSpotBean> spotList2 = new ArrayList<>();
    /**
     * Number of allSpots entries this screen has ticked. It goes up only on an unticked-to-ticked
     * change and down only on the reverse, so a repeated event for the same spot does not change
     * the count twice.
     */
    int selectedCount = 0;


    @Override
    public void initView() {
        loadingDialog = new LoadingDialog(this);
        viewHolderBuilder.setVisible(R.id.tv_next, true);
        viewHolderBuilder.setText(R.id.tv_next, getString(R.string.next_step));

        // Runs before the loops below, which read allSpots, tagNameMap and tagSpotsMap.
        readIntentParams();

        ArrayList<CityClassBean.DataBean.SpotsBean> checkedSpots = new ArrayList<>();
        //所有景点
        for (CityClassBean.DataBean.SpotsBean spots : allSpots) {
            // The "all" page gets clones rather than the allSpots entries themselves, which is why
            // onTagChosen finds the matching entry by code instead of by reference.
            CityClassBean.DataBean.SpotsBean clone = spots.clone();
            checkedSpots.add(clone);
        }
        tagNames.add(getString(R.string.all));
        // The tag code "-1" marks the "all" page, as opposed to the real tag codes used for the
        // pages below.
        FragmentCutomedTrip fragmentCutomedTrip = FragmentCutomedTrip.newInstance(checkedSpots, getString(R.string.all), "-1");
        fragmentCutomedTrip.setRouteListener(this);
        fragments.add(fragmentCutomedTrip);

        //各个标签的数据
        for (String tagCode : tagNameMap.keySet()) {
            String tagName = tagNameMap.get(tagCode);
            // A tag gets a title and a fragment only when tagSpotsMap has a list for it, so titles
            // and pages line up by index.
            if (tagSpotsMap.get(tagCode) != null) {
                tagNames.add(tagName);
                checkedSpots = new ArrayList<>();
                checkedSpots.addAll(tagSpotsMap.get(tagCode));

                fragmentCutomedTrip = FragmentCutomedTrip.newInstance(checkedSpots, tagName, tagCode);
                fragmentCutomedTrip.setRouteListener(this);
                fragments.add(fragmentCutomedTrip);
            }
        }

        // Writes the starting selected/total count into the toolbar title.
        initTagSpots();

        //创建适配器
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        CategoryPagerAdapter adapter = new CategoryPagerAdapter(supportFragmentManager, fragments, tagNames);

        //关联指示器与viewPager
        ViewPager viewPager = (ViewPager) viewHolderBuilder.getView(R.id.viewpage);
        MagicIndicator magicIndicator = (MagicIndicator) viewHolderBuilder.getView(R.id.magic_indicator);

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // Keeping as many offscreen pages as there are tabs leaves every page fragment alive, so
        // tick state on a page survives swiping away from it and back.
        viewPager.setOffscreenPageLimit(tagNames.size());
        adapter.notifyDataSetChanged();

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setEnablePivotScroll(true);
        // Tab titles come straight from tagNames, so a title and its page share an index; tapping
        // title i moves the pager to page i.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tagNames == null ? 0 : tagNames.size();
            }


            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setSelectedColor(0xFFFF537E);
                colorTransitionPagerTitleView.setNormalColor(0xFF333333);
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setText(tagNames.get(i));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        viewPager.setCurrentItem(i);
                    }
                });

                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setBackgroundColor(0xFFF5F5F9);
                linePagerIndicator.setLineHeight(RxImageTool.a(2));
                linePagerIndicator.setColors(Color.parseColor("#FFFF537E"));
                linePagerIndicator.setMode(1);
                return linePagerIndicator;
            }
        });

        // Only the "all" page exists when no tag had a spot list, so the tab strip is hidden.
        if (fragments.size() == 1) {
            magicIndicator.setVisibility(View.GONE);
        }

        magicIndicator.setNavigator(commonNavigator);
        // Binding makes the indicator follow swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void initData() {

    }

    void initTagSpots() {
        // Fills the sub_scenic_area_count format with selectedCount and totalSpots and renders the
        // result as HTML, for example 3 of 20 spots selected.
        viewHolderBuilder.setText(R.id.tv_title, Html.fromHtml(String.format(getString(R.string.sub_scenic_area_count), selectedCount, totalSpots)));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void initListener() {
        Toolbar toolbar = (Toolbar) viewHolderBuilder.getView(R.id.toolbar);
        toolbar.setNavigationOnClickListener(this::onBackClicked);

        viewHolderBuilder.setOnClickListener(R.id.tv_next, this::onNextClicked);
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onNextClicked(View v) {
        initSpots();
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    // 同步所选景点的选中状态，并更新已选数量
    @Override
    public void onTagChosen(String tag, CityClassBean.DataBean.SpotsBean chosenSpot) {
        // Type 2 edits the trip's own spot list as well as the tick flags. For example, ticking a
        // new spot when the list holds 3 entries appends a NewSpotBean for nowDay with sequence 4.
        if (type == 2) {
            for (CityClassBean.DataBean.SpotsBean spotsBean : allSpots) {
                if (chosenSpot.getCode() == spotsBean.getCode()) {
                    if (chosenSpot.isCheck()) {
                        if (!spotsBean.isCheck()) {
                            spotsBean.setCheck(true);
                            ++selectedCount;
                            NewSpotBean o = new NewSpotBean();
                            o.setDay(nowDay);
                            o.setName(spotsBean.getName());
                            o.setSpotCode(spotsBean.getCode());
                            o.setDuration((long) spotsBean.getDistance());
                            o.setLat(spotsBean.getLatitude());
                            o.setLng(spotsBean.getLongitude());
                            o.setSpotPoints(spotsBean.getCount());
                            o.setType(null);
                            o.setSpotCoverThumb(spotsBean.getCoverThumb());
                            List<NewSpotBean> spots = tripBean.getNewSpotBeanList();
                            int sequence = spots.size() + 1;
                            o.setSequence(sequence); //写入序号
                            spots.add(o);
                            continue;
                        }
                    } else {
                        // Unchecking with type 2 removes the spot's record from the trip's spot
                        // list.
                        List<NewSpotBean> spots = tripBean.getNewSpotBeanList();
                        // Walks backwards so that removing index k does not shift entries that
                        // have not been visited yet; every record with the spot's code is removed.
                        for (int k = spots.size() - 1; k >= 0; k--) {
                            if (spots.get(k).getSpotCode() == spotsBean.getCode()) {
                                spots.remove(k);
                            }
                        }

                        if (spotsBean.isCheck()) {
                            spotsBean.setCheck(false);
                            --selectedCount;
                        }
                    }
                }
            }
        } else {
            // Other types only mirror the tick flag and adjust selectedCount, leaving the trip
            // list untouched.
            for (CityClassBean.DataBean.SpotsBean spotsBean : allSpots) {
                if (chosenSpot.getCode() == spotsBean.getCode()) {
                    if (chosenSpot.isCheck()) {
                        if (!spotsBean.isCheck()) {
                            spotsBean.setCheck(true);
                            ++selectedCount;
                        }
                    } else if (spotsBean.isCheck()) {
                        spotsBean.setCheck(false);
                        --selectedCount;
                    }
                }
            }
        }
        // 重新统计并刷新已选景点数量
        countCheckedSpots();
        // Refreshes the title after every tick change, so the count on screen follows
        // selectedCount.
        initTagSpots();
    }

    public void initSpots() {
        try {
            // Nothing is built or posted while no spot is ticked; the user only sees a toast.
            if (selectedCount <= 0) {
                RxToast.h(getString(R.string.please_choose_the_scenic_spot));
                return;
            }
            //生成spotsbeanlist
            collectSpots();
            //之后赋值
            tripStore = new NewTripStoreBean();
            //景点集合
            newSpots = new ArrayList<>();
            // Start date from the inherited year, month and day. Calendar months start at 0, so
            // month 3 becomes Calendar.MARCH (2); the time of day stays at the current time.
            Calendar md = Calendar.getInstance();
            md.set(Calendar.YEAR, year);
            md.set(Calendar.MONTH, month - 1);
            md.set(Calendar.DATE, day);


            tripStore.cityCode = cityClassBean.getData().getCode();//城市Code
            tripStore.days = days;//天数
            if (addressBean != null) {
                tripStore.curSetOffName = addressBean.getSetOffName();
                tripStore.curSetOffLng = addressBean.getSetOffLng();
                tripStore.curSetOffLat = addressBean.getSetOffLat();
            }
            tripStore.spotCount = selectedCount;//选择的景点个数
            // The title joins the city's local name, the selected count and the day-tour text;
            // with 5 spots it is the name, then "5", then that text.
            String title = GlobVars.newInstance().getCityClassBean().getData().getLocalName() + selectedCount + getString(R.string.text_day_tour);
            tripStore.title = title;//路线标题
            tripStore.id = id;//行程ID
            //创建景点数据队列

            Log.i(TAG, "save: " + spotList2.size());
            // Copies each spotList2 entry into a new NewSpotBean numbered from 1 and dated nowDay.
            // collectSpots numbered the same spots from 0, so the first spot has sequence 0 in
            // spotList2 and 1 here.
            for (int i = 0; i < spotList2.size(); i++) {
                currentSpot = new NewSpotBean();
                currentSpot.setId(spotList2.get(i).getId());
                currentSpot.setLng(spotList2.get(i).getLng());
                currentSpot.setLat(spotList2.get(i).getLat());
                currentSpot.setName(spotList2.get(i).getName());
                currentSpot.setSpotCode(spotList2.get(i).getSpotCode());

                currentSpot.setSequence(i + 1);//给每个小景点编号
                currentSpot.setDay(nowDay);
                currentSpot.setId(spotList2.get(i).getId());
                newSpots.add(currentSpot);
            }
            tripStore.spots = newSpots;// 景点列表
            tripStore.startTime = md.getTimeInMillis();
            Log.i(TAG, "save: YY" + year + "MM" + month + "DD" + day + "ms" + md.getTimeInMillis());
            SelectScenicBean selectScenicBean = new SelectScenicBean(spotList2, tripStore);
            // The subscriber registered for the "onSelectSpot" tag gets both the raw spot list and
            // the built trip; the screen closes only after the post.
            EventBus.getDefault().post(selectScenicBean, "onSelectSpot");
            finish();
        } catch (Exception e) {
            // Any exception while building the trip is printed and swallowed, so the screen stays
            // open and nothing is posted.
            e.printStackTrace();
        }
    }

    public void collectSpots() {
        spotList2.clear();
        // Reads the inherited checkedSpots field, not the local list of the same name built in
        // initView, and numbers entries from 0.
        for (int i = 0; i < checkedSpots.size(); i++) {

            CityClassBean.DataBean.SpotsBean spotsBean = checkedSpots.get(i);
            NewSpotBean spot = new NewSpotBean();

            spot.setSequence(i);

            // BeanToTripBeanUtil fills the remaining trip fields from the city spot.
            BeanToTripBeanUtil.setData(spot, spotsBean);

            spotList2.add(
                    spot
            );

        }
    }


    @Override
    public void showTripRespon(NewTripResponseBean newTripResponseBean) {//上传创建成功
        // On a successful save, opens TripDetailNewActivity with the response and the trip date in
        // the inherited extras bundle. It then posts "tripClose" and "REOUTE_RESUME" to their
        // EventBus subscribers.
        loadingDialog.dismiss();
        Intent intent = new Intent(this, TripDetailNewActivity.class);
        extras.putSerializable("TripResponseBean", newTripResponseBean);
        extras.putInt("days", days);
        extras.putInt("year", year);
        extras.putInt("month", month);
        extras.putInt("day", day);
        intent.putExtras(extras);
        startActivity(intent);

        EventBus.getDefault().post("", "tripClose");
        EventBus.getDefault().post("REOUTE_RESUME","REOUTE_RESUME");
    }

    @Override
    public void errorTripRespon(String error) {
        // A failed save only closes the loading dialog and logs the message; the user sees no
        // toast.
        loadingDialog.dismiss();
        Log.i(TAG, "showTripRespon: "+ error);
    }
}

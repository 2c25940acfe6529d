/*
 * Hosts the custom-route spot picker: a pager with one FragmentCutomedTrip tab for all spots, plus
 * one tab per tag that has spots, under a scrolling title indicator. Each tab reports check
 * toggles through onTagChosen. That method mirrors them onto the shared allSpots flags and
 * checkedCount, also onto tripBean's spot list in type 2, and then refreshes the header count. The
 * next-step button calls initSpots, which turns checkedSpots into a NewTripStoreBean. Type 1 saves
 * it and waits for showTripRespon or errorTripRespon; type 2 returns it to the caller as the
 * activity result.
 */
package trip.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;

import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.ui.activitys.TripDetailActivity;
import com.jallera.meldarix.ui.activitys.TripDetailNewActivity;
import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.ui.bean.NewSpotBean;
import com.jallera.meldarix.ui.bean.NewTripResponseBean;
import com.jallera.meldarix.ui.bean.NewTripStoreBean;
import com.jallera.meldarix.utils.BeanToTripBeanUtil;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LoadingDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.vondear.rxtools.RxImageTool;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import fragment.CategoryPagerAdapter;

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

public class TripCustomRoutesActivity extends AbsTripCustomRoutesActivity implements APPView.Trip_Save, AbsTripCustomRoutesActivity.OnTagChosenListener {

    /**
     * Pager pages in tab order. The all-spots tab is added first, and each later page is added
     * together with its title in tagNames.
     */
    List<Fragment> fragments = new ArrayList<>(4);

    private NewTripStoreBean storeBean;
    private List<NewSpotBean> storeSpots;
    /**
     * Used by initSpots as a scratch reference; after that loop it holds the last copied spot.
     */
    private NewSpotBean currentSpot;
    /**
     * Receives one NewSpotBean for each type-2 uncheck event.
     */
    private List<NewSpotBean> addedSpots = new ArrayList<>();
    /**
     * Rebuilt from checkedSpots by buildRouteSpots on every initSpots call.
     */
    private List<NewSpotBean> routeSpots = new ArrayList<>();


    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        loadingDialog = new LoadingDialog(this);
        viewHolderBuilder.setVisible(R.id.tv_next, true);
        viewHolderBuilder.setText(R.id.tv_next, getString(R.string.next_step));
        // Called before the loops below, which read allSpots, tagNameMap and tagSpotsMap.
        readIntentParams();
        ArrayList<CityClassBean.DataBean.SpotsBean> spotsList = new ArrayList<>();
        // The all tab gets clone() results rather than the allSpots entries themselves. Its rows
        // are matched back to allSpots only by spot code in onTagChosen.
        for (CityClassBean.DataBean.SpotsBean ans : allSpots) {
            CityClassBean.DataBean.SpotsBean clone = ans.clone();
            spotsList.add(clone);
        }
        tagNames.add(getString(R.string.all));
        // "-1" tells the fragment to skip tag filtering and list every spot.
        FragmentCutomedTrip fragmentCutomedTrip = FragmentCutomedTrip.newInstance(spotsList, getString(R.string.all), "-1");
        fragmentCutomedTrip.setRouteListener(this);
        fragments.add(fragmentCutomedTrip);
        for (String key : tagNameMap.keySet()) {
            String name = tagNameMap.get(key);
            // Keys without a tagSpotsMap entry get neither a title nor a tab, so titles and tabs
            // are always added in pairs.
            if (tagSpotsMap.get(key) != null) {
                tagNames.add(name);
                ArrayList<CityClassBean.DataBean.SpotsBean> list = new ArrayList<>();
                // The list is copied without cloning its spots; the fragment clones each spot
                // itself while filtering.
                list.addAll(tagSpotsMap.get(key));
                FragmentCutomedTrip fragmentCutomedTrip1 = FragmentCutomedTrip.newInstance(list, name, key);
                fragmentCutomedTrip1.setRouteListener(this);
                fragments.add(fragmentCutomedTrip1);
            }
        }
        // Draws the header count once before any toggle happens.
        initTagSpots();

        FragmentManager fragmentManager = getSupportFragmentManager();
        CategoryPagerAdapter categoryPagerAdapter = new CategoryPagerAdapter(fragmentManager, fragments, tagNames);
        final ViewPager viewPager = viewHolderBuilder.getView(R.id.viewpage);
        final MagicIndicator magicIndicator = viewHolderBuilder.getView(R.id.magic_indicator);
        viewPager.setAdapter(categoryPagerAdapter);
        viewPager.setCurrentItem(0);
        // Sets the offscreen limit to the tab count so that every tab page stays loaded while
        // swiping.
        viewPager.setOffscreenPageLimit(tagNames.size());
        categoryPagerAdapter.notifyDataSetChanged();
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setEnablePivotScroll(true);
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
                        VdsAgent.onClick(this,view);
                        // Tapping a title jumps the pager to that tab; the indicator follows
                        // through ViewPagerHelper.bind.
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
        // With only the all tab present, the indicator is hidden.
        if (fragments.size() == 1) {
            magicIndicator.setVisibility(View.GONE);
        }
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Writes checkedCount and totalSpots into the sub_spot_count format and sets the result as the
     * HTML title. It is called after every toggle to keep the count current.
     */
    void initTagSpots() {
        //head data
        viewHolderBuilder.setText(R.id.tv_title, Html.fromHtml(String.format(getString(R.string.sub_spot_count),checkedCount, totalSpots)));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void initListener() {
        ((Toolbar) viewHolderBuilder.getView(R.id.toolbar)).setNavigationOnClickListener(view -> onNavigationClick(view));
        viewHolderBuilder.setOnClickListener(R.id.tv_next, view -> onNextClick(view));
    }

    private void onNavigationClick(View view) {
        this.finish();
    }

    private void onNextClick(View view) {
        initSpots();
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * 景点选择 service
     *
     * @param currentTag  当前tag
     * @param currentSpot 当前spot
     */
    @Override
    public void onTagChosen(String currentTag, CityClassBean.DataBean.SpotsBean currentSpot) {
        // Type 2 edits tripBean's spot list as well as the flags. Other types only keep the
        // allSpots flags and checkedCount in step with the tab.
        if (type==2){
            for (CityClassBean.DataBean.SpotsBean allSpotsBean : allSpots) {
                // Spots are matched by code, so a toggle in any tab reaches the allSpots entry
                // with that code, whichever clone was clicked.
                if (currentSpot.getCode()==allSpotsBean.getCode()){
                    if (currentSpot.isCheck()){
                        // An entry that is already checked is left alone, so a repeated check
                        // event does not raise checkedCount twice.
                        if (allSpotsBean.isCheck()){
                            //存在
                        }else {
                            allSpotsBean.setCheck(true);
                            checkedCount++;
                            NewSpotBean spotBean = new NewSpotBean();
                            spotBean.setDay(nowDay);
                            spotBean.setName(allSpotsBean.getName());
                            spotBean.setSpotCode(allSpotsBean.getCode());
                            // Duration is durValue times 60 when durType is "H" and times 1440
                            // otherwise. For example, 2 with "H" gives 120, and 1 with any other
                            // type gives 1440.
                            if (allSpotsBean.getDurType().equals("H")) {
                                spotBean.setDuration((long) allSpotsBean.getDurValue() * 60L);
                            } else {
                                spotBean.setDuration((long) allSpotsBean.getDurValue() * 60L * 24L);
                            }
                            android.util.Log.i(TAG, "selectedBackSpot: "+allSpotsBean.getDurValue() );
                            spotBean.setLat(allSpotsBean.getLatitude());
                            spotBean.setLng(allSpotsBean.getLongitude());
                            spotBean.setSpotPoints(allSpotsBean.getCount());
                            spotBean.setType(null);
                            spotBean.setSpotCoverThumb(allSpotsBean.getCoverThumb());
                            List<NewSpotBean> spots1 = tripBean.getNewSpotBeanList();
                            // A new spot goes to the end of the trip list with sequence size + 1;
                            // with three spots already there, it gets 4.
                            spotBean.setSequence(spots1.size() + 1);
                            spots1.add(spotBean);
                        }
                    }else {
                     // This uncheck path runs even when the allSpots entry was already unchecked.
                     // dayCount grows on every such event and numbers the entry stored in
                     // addedSpots.
                     dayCount++;
                        NewSpotBean spotBean = new NewSpotBean();
                        spotBean.setDay(nowDay);
                        spotBean.setName(allSpotsBean.getName());
                        spotBean.setSpotCode(allSpotsBean.getCode());
                        if (allSpotsBean.getDurType().equals("H")) {
                            spotBean.setDuration((long) allSpotsBean.getDurValue() * 60L);
                        } else {
                            spotBean.setDuration((long) allSpotsBean.getDurValue() * 60L * 24L);
                        }
                        android.util.Log.i(TAG, "selectedBackSpot: "+allSpotsBean.getDurValue() );
                        spotBean.setSequence(dayCount);
                        spotBean.setLat(allSpotsBean.getLatitude());
                        spotBean.setLng(allSpotsBean.getLongitude());
                        spotBean.setType(null);
                        spotBean.setSpotCoverThumb(allSpotsBean.getCoverThumb());
                        spotBean.setSpotPoints(allSpotsBean.getCount());
                        addedSpots.add(spotBean);
                        List<NewSpotBean> spots2 = tripBean.getNewSpotBeanList();
                        // Walks backwards so that removing index i does not shift entries not yet
                        // visited. Every trip entry with this spot code is dropped.
                        for (int i = spots2.size() - 1; i >= 0; i--) {
                            if (spots2.get(i).getSpotCode() == allSpotsBean.getCode()) {
                                spots2.remove(i);
                            }
                        }
                        // checkedCount drops only when the flag actually changes, so repeated
                        // unchecks leave it unchanged.
                        if (allSpotsBean.isCheck()) {
                            allSpotsBean.setCheck(false);
                            checkedCount--;
                        }
                    }

                }
            }

        }else {
            for (CityClassBean.DataBean.SpotsBean allSpotsBean : allSpots) {
                if (currentSpot.getCode()==allSpotsBean.getCode()){
                    if (currentSpot.isCheck()){
                        if (allSpotsBean.isCheck()){
                            //存在
                        }else {
                            allSpotsBean.setCheck(true);
                            checkedCount++;
                        }
                    }else if (allSpotsBean.isCheck()) {
                        // Same guard as in type 2: checkedCount moves only when a flag flips.
                        allSpotsBean.setCheck(false);
                        checkedCount--;
                    }
                }
            }
        }

        // Runs after the flags are updated; initTagSpots then shows the new checkedCount.
        countCheckedSpots();
        initTagSpots();
    }

    public void initSpots() {
        // Nothing is built or saved while no spot is checked; the button then does nothing.
        if (checkedCount <= 0) {
            return;
        }
        buildRouteSpots();
        storeBean = new NewTripStoreBean();
        storeSpots = new ArrayList<NewSpotBean>();
        // Only year, month and day are set, so the time of day stays that of this call. month goes
        // straight into Calendar.MONTH, which counts January as 0.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        storeBean.cityCode = cityClassBean.getData().getCode();
        storeBean.days = days;
        storeBean.curSetOffName = addressBean.getSetOffName();
        storeBean.curSetOffLng = addressBean.getSetOffLng();
        storeBean.curSetOffLat = addressBean.getSetOffLat();
        storeBean.spotCount = checkedCount;
        CityClassBean cityClassBean1 = GlobVars.newInstance().getCityClassBean();
        String localName = cityClassBean1.getData().getLocalName();
        // The title joins the city's local name, the checked count and the text_day_tour string;
        // with 3 checked it is the name, then 3, then that text.
        storeBean.title = localName + checkedCount + getString(R.string.text_day_tour);
        storeBean.id = id;
        android.util.Log.i(TAG, "save: " + routeSpots.size());
        // Copies id, coordinates, name and spot code from routeSpots. Sequences are renumbered
        // from 1, where buildRouteSpots counted from 0, and every spot is put on nowDay.
        for (int i = 0; i < routeSpots.size(); i++) {
            currentSpot = new NewSpotBean();
            currentSpot.setId(routeSpots.get(i).getId());
            currentSpot.setLng(routeSpots.get(i).getLng());
            currentSpot.setLat(routeSpots.get(i).getLat());
            currentSpot.setName(routeSpots.get(i).getName());
            currentSpot.setSpotCode(routeSpots.get(i).getSpotCode());
            currentSpot.setSequence(i + 1);
            currentSpot.setDay(nowDay);
            currentSpot.setId(routeSpots.get(i).getId());
            storeSpots.add(currentSpot);
        }
        storeBean.spots = storeSpots;
        storeBean.startTime = calendar.getTimeInMillis();
        // Type 1 saves through saveTrip with this activity as the callback. The loading dialog
        // stays up until showTripRespon or errorTripRespon dismisses it.
        if (type == 1) {
            // Dialog instances are shown through VdsAgent.showDialog; anything else is shown
            // through show().
            if (!((Object) loadingDialog instanceof Dialog)) {
                loadingDialog.show();
            } else {
                VdsAgent.showDialog((Dialog) (Object) loadingDialog);
            }
            android.util.Log.i(TAG, "save: storeBean:" + storeBean);
            saveTrip(storeBean,this);
        } else if (type == 2) {
            // 点击确定按钮将数据返回到 TripDetailActivity
            Intent intent = new Intent(this, TripDetailActivity.class);
            // extras is a shared bundle, so keys already put into it travel along too.
            extras.putSerializable("storeBean", storeBean);
            extras.putSerializable("cityClassBean", cityClassBean1);
            extras.putSerializable("tripBean", tripBean);
            intent.putExtras(extras);
            // The caller receives the store bean, the city data and the edited tripBean as the
            // activity result.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Turns each checkedSpots entry into a NewSpotBean through BeanToTripBeanUtil.setData, with
     * sequence equal to its 0-based index. routeSpots is cleared first so that repeated calls do
     * not pile up entries.
     */
    public void buildRouteSpots() {
        routeSpots.clear();
        for (int i = 0; i < checkedSpots.size(); i++) {
            CityClassBean.DataBean.SpotsBean spotsBean = checkedSpots.get(i);
            NewSpotBean spotBean = new NewSpotBean();
            spotBean.setSequence(i);
            BeanToTripBeanUtil.setData(spotBean, spotsBean);
            routeSpots.add(spotBean);
        }
    }

    @Override
    public void showTripRespon(NewTripResponseBean newTripResponseBean) {
        loadingDialog.dismiss();
        // Opens the new trip's detail screen with the response and the trip's days and start date.
        Intent intent2 = new Intent(this, TripDetailNewActivity.class);
        extras.putSerializable("TripResponseBean", newTripResponseBean);
        extras.putInt("days", days);
        extras.putInt("year", year);
        extras.putInt("month", month);
        extras.putInt("day", day);
        intent2.putExtras(extras);
        startActivity(intent2);
        // Posts events on the tags "tripClose" and "REOUTE_RESUME" for subscribers elsewhere; this
        // activity is not finished here.
        EventBus.getDefault().post("", "tripClose");
        EventBus.getDefault().post("REOUTE_RESUME", "REOUTE_RESUME");
    }

    @Override
    public void errorTripRespon(String message) {
        // Only dismisses the dialog and logs the message; the picker stays open with its checks
        // intact.
        loadingDialog.dismiss();
        android.util.Log.i(TAG, "showTripRespon: " + message);
    }
}

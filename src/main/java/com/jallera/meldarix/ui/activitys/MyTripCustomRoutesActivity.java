/*
 * Lets the user pick scenic spots in one city for one day of a trip, then either stores the trip
 * through the presenter or hands the choice back to the caller. initData reads the city, trip,
 * departure address, date and mode from the intent, and loadSpots fills allSpots. The adapter
 * displays allSpots, and the check flags on its items are the shared selection state. Item clicks
 * recount the selection through countChecked, which also rebuilds checkedSpots, and in mode 2 they
 * add newly checked spots to the trip's spot list. The next-step button calls saveTrip, which
 * turns checkedSpots into a NewTripStoreBean: mode 1 sends it to the server and the answer arrives
 * in showTripRespon or errorTripRespon, while mode 2 returns it as the activity result.
 */
package com.jallera.meldarix.ui.activitys;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.ui.adapters.TripRouteListAdapter;
import com.jallera.meldarix.ui.listener.CityItemClickListener;
import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.ui.bean.CityLocationListBean;
import com.jallera.meldarix.ui.bean.NewSpotBean;
import com.jallera.meldarix.ui.bean.NewTripResponseBean;
import com.jallera.meldarix.ui.bean.NewTripStoreBean;
import com.jallera.meldarix.ui.bean.TripBean;
import com.jallera.meldarix.utils.BeanToTripBeanUtil;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LoadingDialog;
import com.jallera.meldarix.utils.ToastUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import meldarix.route.TripAddressBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MyTripCustomRoutesActivity extends MyTripCustomRoutesBaseActivity
        implements View.OnClickListener, APPView.TRIP_UPDATE,
        APPView.Trip_Save,CityItemClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.relay_tilte)
    RelativeLayout relayTilte;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_all_count)
    TextView tvAllCount;
    //当前类型标识，作为区分服务器访问跟本地跳转
    private int type;
    private TripRouteListAdapter adapter;
    private List<CityClassBean.DataBean.SpotsBean> checkedSpots; //已选中的景点
    private CityClassBean cityClass; //传递跟缓存的城市实体类
    /**
     * Backing list of the adapter; it is cleared and refilled in place, not replaced, because the
     * adapter was built around this same instance in initView.
     */
    private List<CityClassBean.DataBean.SpotsBean> allSpots;
    /**
     * loadSpots adds to this without resetting it first, and the next-step handler recomputes it
     * from scratch before saveTrip copies it into spotCount.
     */
    private int checkedCount = 0; //需要保存到实体类跟服务器交互
    /**
     * Advanced only in onItemClick when the trip has no spots yet, so the first spot added that
     * way gets sequence 1.
     */
    private int sequence; //当前被选中景点的顺序增长
    private List<NewSpotBean> selectedSpots; //由已选中景点组装的实体类集合
    private int days;
    private int year;
    private int month;
    private int day;
    private String address;
    private int currentDay; //当前天数
    private TripBean trip;  //传递过来的行程
    private NewSpotBean spot; //跟服务器添加交互的实体类
    private List<NewSpotBean> storeSpots; //跟服务器添加交互的实体类数组
    private NewTripStoreBean tripStore;
    private int[] spotIndexes;
    private List<Integer> spotPositions;
    private int tripId;
    private NewTripResponseBean tripResponse;
    private int index;
    /**
     * Becomes the trip's spot list in onItemClick when the trip had none, so later additions
     * through trip.getNewSpotBeanList() land in this same list.
     */
    private List<NewSpotBean> newSpots = new ArrayList<>();
    private LoadingDialog loadingDialog;
    private TripAddressBean.DataBean addressBean;

    /**
     * selectedSpots is created here, not in initView, because buildSelectedSpots only clears and
     * refills it.
     */
    public MyTripCustomRoutesActivity() {
        selectedSpots = new ArrayList<>();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Closes the screen on the tripClose event, which showTripRespon and tripUpdate post after
     * opening the detail screen.
     */
    @Override
    @Subscriber(mode = ThreadMode.MAIN, tag = "tripClose")
    public void onMoonEvent(String tag) {
        finish();
    }

    /**
     * Must run before initData, because it creates allSpots, checkedSpots and the adapter that
     * loadSpots and the click handlers use.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        relayTilte.setBackgroundColor(getResources().getColor(R.color.white));
        ivBack.setOnClickListener(this);
        tvOther.setOnClickListener(this);
        tvTitle.setText(getResources().getString(R.string.choice_scenic_spot));
        tvTitle.setTextColor(getResources().getColor(R.color.text_jijiang));
        ivBack.setImageResource(R.mipmap.back_black);
        tvOther.setVisibility(View.VISIBLE);
        tvOther.setTextColor(getResources().getColor(R.color.text_first));
        tvOther.setText(getResources().getString(R.string.next_step));
        checkedSpots = new ArrayList<>();
        allSpots = new ArrayList<>();
        adapter = new TripRouteListAdapter(allSpots);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setHasFixedSize(true);
        recycle.setAdapter(adapter);
        // A zero change duration makes a toggled item redraw its check state without the change
        // animation.
        recycle.getItemAnimator().setChangeDuration(0);
        adapter.setItemClickListener(this);
    }


    /**
     * Each extra falls back to a default when the intent is null, and the city falls back to the
     * one cached in GlobVars; when neither is available, loadSpots returns without filling the
     * list.
     */
    @Override
    public void initData() {
        //传递过来的缓存城市实体类
        CityClassBean cityClassBean = getIntent() == null ? null : (CityClassBean) getIntent().getSerializableExtra("CityClassBean");
        if (cityClassBean == null) cityClassBean = GlobVars.newInstance().getCityClassBean();
        trip = getIntent() == null ? null : (TripBean) getIntent().getSerializableExtra("tripBean");//需要trip对象来跟景点实体类结合添加day
        addressBean = getIntent() == null ? null : (TripAddressBean.DataBean) getIntent().getSerializableExtra("dataBean");
        days = getIntent() == null ? 1 : getIntent().getIntExtra("days", 1);
        year = getIntent() == null ? 0 : getIntent().getIntExtra("year", 0);
        month = getIntent() == null ? 0 : getIntent().getIntExtra("month", 0);
        day = getIntent() == null ? 0 : getIntent().getIntExtra("day", 0);
        address = getIntent() == null ? null : getIntent().getStringExtra("address");
        type = getIntent() == null ? 0 : getIntent().getIntExtra("type", 0);
        currentDay = getIntent() == null ? 1 : getIntent().getIntExtra("nowDay", 1);
        index = getIntent() == null ? 1 : getIntent().getIntExtra("index", 0);
        tripId = getIntent() == null ? 0 : getIntent().getIntExtra("id", 0);
        loadSpots(cityClassBean);
    }


    /**
     * 加载景区列表
     */
    public void loadSpots(CityClassBean cityClassBean) {
        // Leaves the list empty and the counters untouched when any level of the city data is
        // missing.
        if (cityClassBean == null || cityClassBean.getData() == null || cityClassBean.getData().getSpots() == null) {
            return;
        }
        cityClass = cityClassBean;
        // Clearing first keeps a repeated call from listing the spots twice.
        allSpots.clear();
        allSpots.addAll(cityClassBean.getData().getSpots());
        // Pre-checks the spots already in the trip, but only when the trip's day equals the day
        // being edited; a trip for day 2 opened with nowDay 1 shows nothing checked.
        if (trip != null) {
            if (trip.getNewSpotBeanList() != null && trip.getNewSpotBeanList().size() > 0) {
                for (int j = 0; j < trip.getNewSpotBeanList().size(); j++) {
                    if (trip.getDay() == currentDay) {
                        for (int i = 0; i < allSpots.size(); i++) {
                            if (trip.getNewSpotBeanList().get(j).getSpotCode() == allSpots.get(i).getCode()) {
                                allSpots.get(i).setCheck(true);
                            }
                        }
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();//刷新列表
        // allSpots holds the same bean objects as the city data, so this count includes the flags
        // set just above.
        for (int j = 0; j < cityClassBean.getData().getSpots().size(); j++) {
            if (cityClassBean.getData().getSpots().get(j).isCheck()) {
                checkedCount++;
            }
        }//设置数量
        updateCount(checkedCount, cityClassBean.getData().getSpotCount());
    }

    /**
     * 控制数量变化
     *
     * @param checkedCount
     * @param spotCount
     */
    public void updateCount(int checkedCount, int spotCount) {
        // The count is split over two views: 3 checked out of 12 shows as "3/" and "12".
        tvCount.setText(checkedCount + "/");
        tvAllCount.setText(spotCount + "");
    }

    @Override
    public void initListener() {

    }

    /**
     * Only mode 2 with a checked spot changes the trip, and there the trip extra must be present
     * because it is used without a check. Every click refreshes the counter through countChecked,
     * which also rebuilds checkedSpots for the next step.
     */
    @Override
    public void onItemClick(int positon, View v) {
        if (type == 2 && allSpots.get(positon).isCheck()) {
            // When the trip has no spots yet, the spot goes into newSpots, which then becomes the
            // trip's list, numbered by the sequence counter.
            if (trip.getNewSpotBeanList()==null||trip.getNewSpotBeanList().size() <= 0) {
                sequence++;
                NewSpotBean spot = new NewSpotBean();
                spot.setDay(currentDay);
                spot.setName(allSpots.get(positon).getName());
                spot.setSpotCode(allSpots.get(positon).getCode());
                spot.setDuration((long) allSpots.get(positon).getDistance());
                spot.setSequence(sequence);
                spot.setLat(allSpots.get(positon).getLatitude());
                spot.setLng(allSpots.get(positon).getLongitude());
                spot.setType(null);
                spot.setSpotCoverThumb(allSpots.get(positon).getCoverThumb());
                spot.setSpotPoints(allSpots.get(positon).getCount());
                newSpots.add(spot);
                trip.setNewSpotBeanList(newSpots);
            }else{

                // Codes already in the trip are skipped; a new spot is numbered after the existing
                // ones, so 3 existing spots give sequence 4.
                if (!tripHasSpot(allSpots.get(positon).getCode())){
                    NewSpotBean spot = new NewSpotBean();
                    spot.setDay(currentDay);
                    spot.setName(allSpots.get(positon).getName());
                    spot.setSpotCode(allSpots.get(positon).getCode());
                    spot.setDuration((long) allSpots.get(positon).getDistance());
                    spot.setSequence(trip.getNewSpotBeanList().size()+1);
                    spot.setLat(allSpots.get(positon).getLatitude());
                    spot.setLng(allSpots.get(positon).getLongitude());
                    spot.setType(null);
                    spot.setSpotCoverThumb(null);
                    spot.setSpotPoints(allSpots.get(positon).getCount());
                    spot.setType(null);
                    spot.setSpotCoverThumb(allSpots.get(positon).getCoverThumb());
                    trip.getNewSpotBeanList().add(spot);
                }
            }
        }

        updateCount(countChecked(), cityClass.getData().getSpotCount());
    }

    @Override
    public void onItemClick(CityLocationListBean.DataBean.ListBean.CountriesBean bean, int position, View v) {
    }

    /**
     * Codes are compared by their string forms, so an Integer 5 and a String "5" count as the same
     * spot.
     */
    private boolean tripHasSpot(Object code) {
        for (NewSpotBean s : trip.getNewSpotBeanList()) {
            if (String.valueOf(s.getSpotCode()).equals(String.valueOf(code))) return true;
        }
        return false;
    }

    /**
     * Needs checkedSpots filled by countChecked first, and needs addressBean from the dataBean
     * extra, which is used here without a null check.
     */
    public void saveTrip() {
        buildSelectedSpots();
        tripStore = new NewTripStoreBean();
        storeSpots = new ArrayList<>();
        // Only the date fields are overwritten, so the time of day stays the current one;
        // Calendar.MONTH is zero-based, so a month extra of 0 yields January.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DATE, day);
        tripStore.cityCode = cityClass.getData().getCode();
        tripStore.days = days;
        tripStore.curSetOffName = addressBean.getSetOffName();
        tripStore.curSetOffLng = addressBean.getSetOffLng();
        tripStore.curSetOffLat = addressBean.getSetOffLat();
        tripStore.spotCount = checkedCount;
        tripStore.title = tvTitle.getText().toString();
        tripStore.id = tripId;
        // Copies only id, coordinates, name and code, numbers the spots from 1 in checkedSpots
        // order, and puts every spot on currentDay.
        for (int i = 0; i < selectedSpots.size(); i++) {
            spot = new NewSpotBean();
            spot.setId(selectedSpots.get(i).getId());
            spot.setLng(selectedSpots.get(i).getLng());
            spot.setLat(selectedSpots.get(i).getLat());
            spot.setName(selectedSpots.get(i).getName());
            spot.setSpotCode(selectedSpots.get(i).getSpotCode());
            spot.setSequence(i + 1);
            spot.setDay(currentDay);
            spot.setId(selectedSpots.get(i).getId());
            storeSpots.add(spot);
        }
        tripStore.spots = storeSpots;
        tripStore.startTime = cal.getTimeInMillis();
        // Mode 1 waits for the presenter callback; mode 2 returns the store bean, city and trip to
        // the caller and closes; any other mode does nothing.
        if (type == 1) {
            // A LoadingDialog that is a Dialog is shown through VdsAgent.showDialog, otherwise
            // through its own show method.
            if (!((Object) loadingDialog instanceof Dialog)) {
                loadingDialog.show();
            } else {
                VdsAgent.showDialog((Dialog) (Object) loadingDialog);
            }
            storeTrip(tripStore, this);
        } else if (type == 2) {
            Intent intent = new Intent(this, TripDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("storeBean", tripStore);
            bundle.putSerializable("cityClassBean", cityClass);
            bundle.putSerializable("tripBean", trip);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Success callback of storeTrip: opens the new detail screen with the response and the date,
     * posts tripClose so onMoonEvent finishes this screen, and also posts REOUTE_RESUME.
     */
    @Override
    public void showTripRespon(NewTripResponseBean tripResponse) {
        loadingDialog.dismiss();
        Intent intent = new Intent(this, TripDetailNewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("TripResponseBean", tripResponse);
        bundle.putInt("days", days);
        bundle.putInt("year", year);
        bundle.putInt("month", month);
        bundle.putInt("day", day);
        intent.putExtras(bundle);
        startActivity(intent);
        EventBus.getDefault().post("", "tripClose");
        EventBus.getDefault().post("REOUTE_RESUME", "REOUTE_RESUME");
    }

    /**
     * Failure callback of storeTrip: closes the loading dialog and shows the message it received.
     */
    @Override
    public void errorTripRespon(String msg) {
        loadingDialog.dismiss();
        ToastUtil.show(msg);
    }


    /**
     * 将已选中的景点组装为行程景点实体类
     */
    public void buildSelectedSpots() {
        // Keeps the checkedSpots order; the zero-based sequence set here is replaced by the
        // 1-based numbering in saveTrip.
        selectedSpots.clear();
        for (int i = 0; i < checkedSpots.size(); i++) {
            CityClassBean.DataBean.SpotsBean model = checkedSpots.get(i);
            //组装APP上的地方数据
            NewSpotBean spot = new NewSpotBean();
            spot.setSequence(i);
            BeanToTripBeanUtil.setData(spot, model);
            selectedSpots.add(spot);
        }
    }

    /**
     * Update callback: opens the same detail screen as showTripRespon, but closes no dialog and
     * posts only tripClose.
     */
    @Override
    public void tripUpdate(NewTripResponseBean TripResponse) {
        Intent intent = new Intent(this, TripDetailNewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("TripResponseBean", TripResponse);
        bundle.putInt("days", days);
        bundle.putInt("year", year);
        bundle.putInt("month", month);
        bundle.putInt("day", day);
        intent.putExtras(bundle);
        startActivity(intent);
        EventBus.getDefault().post("", "tripClose");

    }

    @Override
    public void errorTripUpdate(String msg) {
    }

    /**
     * 统计已选中的景区
     *
     * @return
     */
    private int countChecked() {
        // Rebuilt on every call, so checkedSpots always matches the current flags in allSpots, in
        // list order.
        checkedSpots.clear();
        int count = 0;
        for (int i = 0, len = allSpots.size(); i < len; i++) {
            CityClassBean.DataBean.SpotsBean item = allSpots.get(i);

            if (item.isCheck()) {
                count++;
                checkedSpots.add(item);
            }
        }
        return count;
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The back icon just closes the screen; the next-step text recounts the selection, refuses
        // an empty one and otherwise calls saveTrip.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_other:
                // checkedSpots is filled only by countChecked, which runs on item clicks and here.
                // The next step is refused with a toast while checkedCount is zero.
                if (checkedSpots == null) return;
                countChecked();
                checkedCount = 0;
                for (int i = 0; i < checkedSpots.size(); i++) {
                    if (checkedSpots.get(i).isCheck()) {
                        checkedCount++;
                    }
                }
                if (checkedCount == 0) {
                    ToastUtil.show(getResources().getString(R.string.no_spot));
                    return;
                } else {
                    saveTrip();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}

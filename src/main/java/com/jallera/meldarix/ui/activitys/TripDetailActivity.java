/*
 * Lets the user build or edit a day-by-day trip route as one flat list of NewSpotBean rows. In
 * that list, type "20" rows start a day, "00" rows are city spots, and other types are
 * user-entered stops. initData fills the list either from an opened trip, then asks for the city's
 * data, or from spots handed in by the caller. Swipe, drag and dialog callbacks then edit the list
 * in place through the shared adapter, and adding spots to a day goes through
 * MyTripCustomRoutesActivity with request code 1. The OK button prunes empty days from a
 * renumbered copy, and saveTrip sends that copy; success posts "tripClose", which finishes this
 * screen.
 */
package com.jallera.meldarix.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.listener.CityItemClickListener;
import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.ui.bean.CityLocationListBean;
import com.jallera.meldarix.ui.bean.NewSpotBean;
import com.jallera.meldarix.ui.bean.NewTripResponseBean;
import com.jallera.meldarix.ui.bean.NewTripStoreBean;
import com.jallera.meldarix.ui.bean.TripBean;
import com.jallera.meldarix.utils.BeanToTripBeanUtil;
import com.jallera.meldarix.utils.CircularAnim;
import com.jallera.meldarix.utils.LoadingDialog;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.ScreenUtils;
import com.jallera.meldarix.utils.ToastUtil;
import com.jallera.meldarix.utils.TripDetailEditNameDialog;
import com.jallera.meldarix.utils.TripDetailEditSelfNameDialog;
import com.jallera.meldarix.utils.TripRouteTimeSelectorDialog;
import com.jallera.meldarix.widget.swipeLayout.SwipeHelper;
import com.jallera.meldarix.widget.swipeLayout.SwipeLayout;

import meldarix.route.TripAddressBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 自定义路线
 */
public class TripDetailActivity extends TripDetailBaseActivity implements APPView.CITY_INFO, APPView.TRIP_UPDATE, APPView.Trip_Save, TripDetailAdapter.AddDayListener, CityItemClickListener, SwipeLayout.ItemActionListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.re_back)
    RelativeLayout reBack;
    @BindView(R.id.relay_tilte)
    RelativeLayout relayTilte;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private TripDetailAdapter adapter;
    /**
     * Spots passed in by the caller for a new trip; buildDaysFromSpots splits these into days.
     */
    private List<CityClassBean.DataBean.SpotsBean> spotsBeans;
    private String activityName = TripDetailActivity.class.getSimpleName();
    /**
     * The rows the adapter renders. initView hands this same object to the adapter, so later code
     * mutates it in place rather than replacing it.
     */
    private List<NewSpotBean> spotList;
    /**
     * Day count: the caller's value for a new trip or the trip's for an opened one. renumberSpots
     * resets it to the marker count, and the add-day footer increments it.
     */
    private int days;
    /**
     * Start date of a new trip with a 1-based month, which saveTrip turns back into Calendar's
     * 0-based month. fillFromTrip stores Calendar's 0-based month instead.
     */
    private int year;
    private int month;
    private int day;
    private String cityCode;
    /**
     * Static, so it outlives this activity instance. initData overwrites it from each launch
     * intent, and saveTrip updates rather than creates a trip when it is non-null.
     */
    public static NewTripResponseBean tripResponse;
    private TripAddressBean.DataBean addressBean;
    /**
     * Static city data from the last showCityInfo. onAddDayClick refuses to open the route picker
     * while it is null, and it also clears and sets the check flags on it.
     */
    public static CityClassBean cityClassBean;
    /**
     * City data keyed by the day the picker was opened for; the whole map goes to the picker.
     */
    private Map<Integer, CityClassBean> cityClassMap = new HashMap<>();
    private Map<Integer, List<NewSpotBean>> spotMap = new HashMap<>();//存放景点map集合
    private LoadingDialog loadingDialog;
    /**
     * Save request body. onActivityResult replaces it with the picker's result, and saveTrip fills
     * it before sending.
     */
    private NewTripStoreBean storeBean;
    /**
     * Day whose spots the route picker is editing; onActivityResult replaces that day's "00" rows.
     */
    private int nowDay;
    private int dayCount;
    private int referenceRoute;
    /**
     * Working copy made by the OK handler with empty days pruned and numbers recalculated.
     * saveTrip strips its markers and sends it, so saveTrip must run after that handler.
     */
    private List<NewSpotBean> spotListCopy;
    private int[] categoryIcons = {
            R.mipmap.scenic_s,
            R.mipmap.shopping_s,
            R.mipmap.food_s,
            R.mipmap.transport_s,
            R.mipmap.yule_s,
            R.mipmap.qita_s
    };
    /**
     * Number of "00" rows kept by the OK handler, sent as spotCount.
     */
    private int spotCount;
    /**
     * Set by the OK handler to the number of day markers that still had rows after them; saveTrip
     * sends it as the trip's day count.
     */
    private int removedDays;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        // Bottom padding of 18% of the screen height lets the last rows scroll up past the bottom
        // edge; for example, a 2000 px tall screen gives 360 px.
        recycle.setPadding(0,0,0, (int)(ScreenUtils.getScreenHeight(this)*0.18));
        tvTitle.setText("");
        spotsBeans = new ArrayList<>();
        spotList = new ArrayList<>();
        spotListCopy = new ArrayList<>();
        // The adapter shares spotList, so every change to the list needs a notify call to show.
        adapter = new TripDetailAdapter(this, spotList);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setHasFixedSize(true);
        recycle.setAdapter(adapter);
        adapter.setAddDayListener((TripDetailAdapter.AddDayListener)this);
        adapter.setSwipeListener((SwipeLayout.ItemActionListener)this);
        adapter.setItemClickListener((CityItemClickListener)this);
        SwipeHelper itemTouchCallBack = new SwipeHelper();
        new ItemTouchHelper(itemTouchCallBack).attachToRecyclerView(recycle);
        //item drag
    }

    /**
     * Walks the rows in display order. "00" rows get consecutive sequence numbers across all days,
     * and markers get day numbers from 1; days is reset to the marker count, and other row types
     * are left as they are. For example, [M, S, S, M, X, S] gives sequences 1, 2, 3 and days 1, 2.
     */
    public void renumberSpots() {
        if (spotList == null) {
            return;
        }
        days = 0;
        // 用于记录新的顺序号
        int newOrder = 0;
        for (int i = 0; i < spotList.size(); i++) {
            NewSpotBean item = spotList.get(i);
            String type = item.getType();
            if ("00".equals(type)) {
                newOrder++;
                item.setSequence(newOrder);
            } else if ("20".equals(type)) {
                ++days;
                item.setDay(days);
                LogUtils.show(activityName,"总共有="+days+"天");
            }
        }

        LogUtils.show(activityName, "保存排序");
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private Handler messageHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:

                    break;
                case 1:

                    break;
                case 2:

                    break;
                case 3:

                    break;
                case 4:

                    break;

            }
        }
    };
    private Handler delayHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:

                    break;
                case 1:

                    break;
                case 2:

                    break;
                case 3:

                    break;
                case 4:

                    break;

            }
        }
    };
    /**
     * Debounces refreshes: a pending message 0 is dropped before a new one is queued 500 ms out,
     * so a burst of edits yields a single delivery, 500 ms after the last.
     */
    public void scheduleRefresh() {
        if(delayHandler == null){
            return;
        }
        if(delayHandler.hasMessages(0)){
            delayHandler.removeMessages(0);
        }
        delayHandler.sendEmptyMessageDelayed(0,500);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trip_detail;
    }

    @RequiresApi(api = 24)
    @Override
    public void initData() {
        // A serialized trip in the intent means an existing trip is being edited.
        tripResponse = (getIntent() == null) ? null : (NewTripResponseBean) getIntent().getSerializableExtra("TripResponseBean");
        spotMap = (getIntent() == null) ? null : (Map<Integer, List<NewSpotBean>>) getIntent().getSerializableExtra("spotMap");
        storeBean = new NewTripStoreBean();
        List<CityClassBean.DataBean.SpotsBean> list  = null;
        String cityName = "";
        int year = 0;
        int month = 0;
        int day = 0;
        // Edit mode builds the list from the trip and requests the city's data, whose reply
        // arrives in showCityInfo or errorCityInfo. The date and caller-spot steps below are
        // skipped.
        if(tripResponse != null){
            fillFromTrip();
            TourismBodyBuilder tourismBody = new TourismBodyBuilder
                    .Builder()
                    .setCityCode(tripResponse.getData().getCityCode())
                    .create();
            cronPresenter.cityInfo(tourismBody, this);
            return;
        }else{
            list = (getIntent() == null) ? null : (List<CityClassBean.DataBean.SpotsBean>) getIntent().getSerializableExtra("SpotsBeanS");
            cityName = (getIntent() == null) ? "" : getIntent().getStringExtra("name");
            cityCode = (getIntent() == null) ? null : getIntent().getStringExtra("cityCode");
            referenceRoute = (getIntent() == null) ? 0 : getIntent().getIntExtra("referenceRoute", 0);
        }

        // With no caller spots there is nothing to lay out, so the title and date fields stay
        // unset.
        if (list == null || list.size() == 0) {
            return;
        }
        spotsBeans.clear();
        spotsBeans.addAll(list);
        // A missing days extra means a one-day trip.
        days = (getIntent() == null) ? 1 : (getIntent().getIntExtra("days", 1));
        tvTitle.setText(cityName);
        // These locals shadow the fields. If any part is missing or zero, the fields take today's
        // date, with a 1-based month (Calendar.MONTH + 1) to match what saveTrip expects.
        year = (getIntent() == null) ? 0 : (getIntent().getIntExtra("year", 0));
        month = (getIntent() == null) ? 0 : (getIntent().getIntExtra("month", 0));
        day = (getIntent() == null) ? 0 : (getIntent().getIntExtra("day", 0));
        if(year == 0 || month == 0|| day == 0 ){
            Calendar date = Calendar.getInstance();
            this.year = date.get(Calendar.YEAR);
            this.month = date.get(Calendar.MONTH) + 1;
            this.day = date.get(Calendar.DAY_OF_MONTH);
        }else{
            this.year = year;
            this.month = month;
            this.day = day;
        }
        onDaysReady();
        LogUtils.show(activityName, "list= " + list);
        LogUtils.show(activityName, "days= " + days);
        LogUtils.show(activityName, "year= " + year);
        LogUtils.show(activityName, "month= " + month);
        LogUtils.show(activityName, "day= " + day);
        LogUtils.show(activityName, "YY= " + this.year);
        LogUtils.show(activityName, "MM= " + this.month);
        LogUtils.show(activityName, "DD= " + this.day);
    }

    @Override
    public void onItemClick(CityLocationListBean.DataBean.ListBean.CountriesBean dataBean, int layoutPosition, View view) {

    }

    /**
     * For each day of the opened trip, appends a day marker and then every point of that day,
     * turned into checked "00" rows; each pass then drops the list's last element. Traced: a day
     * with points A and B gives [M1, A, B], leaving [M1, A], while a day with no points loses its
     * own marker.
     */
    public void fillFromTrip() {
        tvTitle.setText(tripResponse.getData().getTitle());
        long startTime = tripResponse.getData().getStartTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(startTime));
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so this month is one lower than the value the new-trip path
        // stores.
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        days = tripResponse.getData().getDays();
        for (int i = 0; i < tripResponse.getData().getDailies().size(); i++) {
            NewSpotBean spotBean = new NewSpotBean();
            spotBean.setDay(tripResponse.getData().getDailies().get(i).getDay());
            spotBean.setType("20");
            if(i == 0){
                spotList.add(0,spotBean);
            }else{
                spotList.add(spotBean);
            }
            for (int j = 0; j < tripResponse.getData().getPoints().size(); j++) {
                if (tripResponse.getData().getPoints().get(j).getDay() == tripResponse.getData().getDailies().get(i).getDay()) {
                    NewSpotBean bean = tripResponse.getData().getPoints().get(j);
                    bean.setType("00");
                    bean.setCheck(true);
                    spotList.add(bean);
                }
            }
            spotList.remove(spotList.size()-1);
        }
        adapter.notifyDataSetChanged();
        LogUtils.show(activityName,"从编辑界面进入");
    }

    /**
     * Removes markers through the iterator, which avoids the index shifting of removing by
     * position. Every row needs a non-null type here.
     */
    public void removeDayMarkers() {
        Iterator<NewSpotBean> iterator = spotList.iterator();
        while (iterator.hasNext()) {
            NewSpotBean item = iterator.next();
            if (item.getType().equals("20")) {
                iterator.remove();
            }
        }
    }

    /**
     * Rebuilds the list from the caller's spots spread over days, with sequences running 1 to n
     * across all days.
     */
    public void buildDaysFromSpots() {
        spotList.clear();
        int dayNum;
        int j = 0;
        // With at least as many spots as days, each day gets size/days spots and the last day also
        // takes the remainder. For example, 7 spots over 3 days gives dayNum 2 and markers before
        // spots 0, 2 and 4; at spot 6 the day counter is already 3, so day 3 holds spots 4 to 6.
        if(spotsBeans.size() >= days){
            dayNum = spotsBeans.size()/days;
            int day = 0;
            for (int i = 0; i < spotsBeans.size(); i++) {
                if(i%dayNum == 0 && day < days){
                    day = (i/dayNum)+1;//从0开始累加
                    LogUtils.show(activityName, "j= " + i+ "  time=" + day);
                    NewSpotBean day1 = new NewSpotBean();
                    day1.setDay(day);
                    day1.setType("20");
                    spotList.add(day1);
                }
                CityClassBean.DataBean.SpotsBean spot = spotsBeans.get(i);
                NewSpotBean newSpot = new NewSpotBean();
                newSpot.setSequence(++j);
                BeanToTripBeanUtil.setData(newSpot, spot);
                spotList.add(newSpot);
            }
        }else{
            // With fewer spots than days, size % days equals size, so every day gets a marker and
            // the first size days get one spot each. For example, 2 spots over 4 days leaves days
            // 3 and 4 empty.
            dayNum = spotsBeans.size()%days;
            j = 0;
            for (int i = 1; i <= days; i++) {
                NewSpotBean day1 = new NewSpotBean();
                day1.setDay(i);
                day1.setType("20");
                spotList.add(day1);
                if(j < dayNum){
                    CityClassBean.DataBean.SpotsBean spot = spotsBeans.get(j);
                    j++;
                    NewSpotBean newSpot = new NewSpotBean();
                    newSpot.setSequence(j);
                    BeanToTripBeanUtil.setData(newSpot, spot);
                    spotList.add(newSpot);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void onDaysReady() {
    }

    /**
     * Finishes the screen when a String event tagged "tripClose" is delivered on the main thread.
     * The save callbacks post exactly this after success.
     */
    @Override
    @Subscriber(mode = ThreadMode.MAIN, tag = "tripClose")
    public void onMoonEvent(String msg) {
        finish();
    }

    @OnClick({R.id.iv_back, R.id.tv_ok, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the title opens a rename dialog; the new text is what saveTrip sends as the
            // title.
            case R.id.tv_title:
                String name = tvTitle.getText().toString();
                TripDetailEditNameDialog dialog = new TripDetailEditNameDialog(this,name,new TripDetailEditNameDialog.OnEditTripNameListener() {
                    @Override
                    public void onEditName(String name) {
                        tvTitle.setText(name);
                    }
                });
                dialog.show();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ok:
                if(spotList == null){
                    return;
                }
                //判断景点是否为0个
                loadingDialog.show();
                // Works on a copy so that pruning and renumbering leave the adapter's rows
                // untouched.
                spotListCopy.clear();
                spotListCopy.addAll(spotList);
                boolean daySpotState = false;
                removedDays = 0;
                // Walks backwards so each marker is reached after its day's rows, with
                // daySpotState recording whether any row followed it. A marker with rows is
                // counted, one without is removed, and removing at the current index is safe going
                // backwards. For example, [M1, S, M2, M3, S, S] drops M2 and leaves removedDays at
                // 2.
                for (int i = spotListCopy.size() - 1; i >= 0; i--) {
                    if("20".equals(spotListCopy.get(i).getType())){
                        // 移除整个天叶
                        if(daySpotState){
                            removedDays ++;
                            daySpotState = false;
                        }else{
                            spotListCopy.remove(i);
                            daySpotState = false;
                        }

                    }else{
                        daySpotState = true;
                    }
                }

                spotCount = 0;
                int num = 0;
                int newDays = 0;
                // Numbers the pruned copy forward. Markers get days 1, 2 and so on, and every
                // other row gets the current day and a running sequence shared across days, but
                // only "00" rows add to spotCount. Continuing the example, [M1, S, M3, S, S] gives
                // M3 day 2 and sequences 1, 2, 3.
                for (int i = 0; i < spotListCopy.size(); i++) {
                    NewSpotBean item = spotListCopy.get(i);
                    String type = item.getType();
                    if ("00".equals(type)) {
                        spotCount++;
                        num++;
                        item.setDay(newDays);
                        item.setSequence(num);
                    } else if ("20".equals(type)) {
                        newDays++;
                        item.setDay(newDays);
                    } else {
                        num++;
                        item.setDay(newDays);
                        item.setSequence(num);
                    }
                }
                // num counts every non-marker row, so only a trip with no rows at all is refused,
                // and the loading dialog is dismissed first.
                if(num == 0){
                    loadingDialog.dismiss();
                    ToastUtil.show("该自定义路线的景点不能为0");
                    return;
                }
                // saveTrip reads spotListCopy, spotCount and removedDays as they were just set.
                saveTrip();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAddDayClick(int day, View view, int currentDay) {
        // Only works for an opened trip whose city data has already arrived.
        if (tripResponse == null || cityClassBean == null) {
            ToastUtil.show("暂无城市数据");
            return;
        }
        // Remembered so onActivityResult knows which day's rows to replace.
        this.nowDay = currentDay;
        addressBean = new TripAddressBean.DataBean();
        addressBean.setSetOffLat(tripResponse.getData().getCurSetOffLat());
        addressBean.setSetOffLng(tripResponse.getData().getCurSetOffLng());
        addressBean.setSetOffName(tripResponse.getData().getCurSetOffName());
        final Intent intent = new Intent(this, MyTripCustomRoutesActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("index", day);
        bundle.putInt("nowDay", currentDay);
        cityClassMap.put(currentDay, cityClassBean);
        bundle.putSerializable("cityClassBeanMap", (Serializable) cityClassMap);

        // Clears every check flag first, because the same city data is reused on each call and
        // earlier days' checks would otherwise carry over.
        for (int j = 0; j < cityClassBean.getData().getSpots().size(); j++) {
            cityClassBean.getData().getSpots().get(j).setCheck(false);
        }
        // Checks the city spots whose code matches a row already on that day, so the picker opens
        // with them selected.
        for (int i = 0; i < spotList.size(); i++) {
            if (spotList.get(i).getDay() == nowDay) {
                for (int j = 0; j < cityClassBean.getData().getSpots().size(); j++) {
                    if (spotList.get(i).getSpotCode() == cityClassBean.getData().getSpots().get(j).getCode()) {
                        cityClassBean.getData().getSpots().get(j).setCheck(true);
                    }
                }
            }
        }
        bundle.putSerializable("CityClassBean", cityClassBean);
        bundle.putSerializable("dataBean", addressBean);
        bundle.putInt("type", 2);
        bundle.putInt("id", tripResponse.getData().getId());
        bundle.putInt("days", days);
        // The routes screen adds the tapped spots to that day's trip, as TestOneActivity hands it on.
        TripBean tripBean = new TripBean();
        tripBean.setDay(currentDay);
        tripBean.setNewSpotBeanList(new ArrayList<>());
        for (NewSpotBean spot : spotList) {
            if (spot.getDay() == currentDay && "00".equals(spot.getType())) {
                tripBean.getNewSpotBeanList().add(spot);
            }
        }
        bundle.putSerializable("tripBean", tripBean);
        intent.putExtras(bundle);
        // The picker starts only once the circular reveal animation ends, with request code 1 for
        // onActivityResult.
        CircularAnim.fullActivity(this, view)
                .duration(250)
                .colorOrImageRes(R.color.colorPrimary)
                .go(new CircularAnim.OnAnimationEndListener() {
                    @Override
                    public void onAnimationEnd() {
                        startActivityForResult(intent, 1);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted as long as data comes back.
        if (requestCode == 1 && data != null) {
            storeBean = (NewTripStoreBean) data.getSerializableExtra("storeBean");
            //获取之前原来的所有日程+删除除了日程景点
            for(Iterator<NewSpotBean> iterator = spotList.iterator();iterator.hasNext();){
                NewSpotBean spotBean = iterator.next();
                if(spotBean.getDay() == nowDay && spotBean.getType().equals("00")){
                    iterator.remove();
                }
            }
            for (int i = 0; i < spotList.size(); i++) {
                if (spotList.get(i).getType().equals("00") && spotList.get(i).getDay() == nowDay) {
                    spotList.remove(spotList.get(i));
                }
            }
            // The position after the day's last item
            dayCount = 0;
            for (int i = 0; i < spotList.size(); i++) {
                if (spotList.get(i).getDay() == nowDay) {
                    dayCount = i + 1;
                }
            }

            // Each returned spot becomes a "00" row of nowDay and is inserted at dayCount in turn,
            // so the spots keep their returned order. For example, [M1, S, M2, M3] with nowDay 2
            // gives dayCount 3, and two returned spots land at indexes 3 and 4, before M3.
            for (int j = 0; j < storeBean.getSpots().size(); j++) {
                NewSpotBean point = storeBean.getSpots().get(j);
                point.setType("00");
                point.setDay(nowDay);
                //判断加入到哪一天
                if (storeBean.getSpots().get(j).getDay() == nowDay) {
                    //加入到某一天的末尾
                    spotList.add(dayCount++, point);
                } else {
                    spotList.add(point);
                }
            }

            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onDeleteAt(String foregroundId, int deleteId, int deleteCategoryId) {
        // The rows' delete button passes the row position last.
        onDelete(foregroundId, deleteCategoryId);
    }

    /**
     * Removes the row and animates it out. Day and sequence numbers are not recomputed here,
     * because the OK handler renumbers before saving.
     */
    @Override
    public void onDelete(String foregroundId, int deletePosition) {
        LogUtils.show(activityName, "删除= " + deletePosition + " tripList= " + spotList.toString());
        spotList.remove(deletePosition);
        adapter.notifyItemRemoved(deletePosition);
        scheduleRefresh();
    }

    @Override
    public void onEdit(String foregroundId, int editPosition) {
        // The dialog can also change the row's type, which changes whether it counts as a spot
        // when saving. The bean edited is the one the list holds.
        final NewSpotBean bean = spotList.get(editPosition);
        TripDetailEditSelfNameDialog dialog = new TripDetailEditSelfNameDialog(
                this,
                bean.getName(),
                bean.getDuration(),
                bean.getType(),
                new TripDetailEditSelfNameDialog.OnEditTripSelfNameListener() {
                    @Override
                    public void onEditName(String name, long duration, String type) {
                        bean.setName(name);
                        bean.setDuration(duration);
                        bean.setType(type);
                        adapter.notifyItemChanged(editPosition);
                    }
                });
        dialog.show();
    }

    @Override
    public void onItemClick3(String foregroundId, int retentionPosition) {
        // Duplicates the row, inserting the copy just before the original, with its type taken
        // from foregroundId.
        NewSpotBean item =  spotList.get(retentionPosition);
        NewSpotBean spotBean = new NewSpotBean();
        String type = foregroundId;
        spotBean.setType(foregroundId);
        spotBean.setSpotRouteName(item.getSpotRouteName());
        spotBean.setName(item.getName());
        spotBean.setLat(item.getLat());
        spotBean.setLng(item.getLng());
        spotBean.setId(item.getId());
        spotBean.setDuration(item.getDuration());
        // For "00", the spot-specific fields (code, sequence, day, charge, points and cover) are
        // copied too. Copies of other types don't get the original's day.
        if ("00".equals(type)) {
            LogUtils.show(activityName, "复制= " + retentionPosition + " tripList= " + spotList.toString());
            spotBean.setName(item.getName());
            spotBean.setSpotCode(item.getSpotCode());
            spotBean.setSequence(item.getSequence());
            spotBean.setDay(item.getDay());
            spotBean.setSpotCharge(item.getSpotCharge());
            spotBean.setSpotPoints(item.getSpotPoints());
            spotBean.setSpotCover(item.getSpotCover());
        }
        spotList.add(retentionPosition, spotBean);
        adapter.notifyItemInserted(retentionPosition);
        scheduleRefresh();

    }

    @Override
    public void onItemAction(String foregroundId, int retentionPosition) {
        final int position = retentionPosition;
        // The chosen route and time are written into the same bean the list holds, and only that
        // row is redrawn.
        final NewSpotBean spot = spotList.get(position);
        final TripRouteTimeSelectorDialog dialog = new TripRouteTimeSelectorDialog(
                this,
                spot,
                new TripRouteTimeSelectorDialog.OnRouteCheckListener() {
                    @Override
                    public void onRouteCheck(int spotRouteCode, String spotRouteName, int spotPoints, long duration) {
                        spot.setSpotRouteCode(spotRouteCode);
                        spot.setDuration(duration);
                        spot.setSpotRouteName(spotRouteName);
                        spot.setSpotPoints(spotPoints);
                        adapter.notifyItemChanged(position);
                    }
                });
        dialog.show();
    }

    @Override
    public void onPositionChanged(int fromPosition, int toPosition) {
        // A move changes the row order; numbering is settled when the OK handler renumbers the
        // copy.
        scheduleRefresh();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onItemClick(int layoutPosition, View view) {
        if(spotList == null || adapter == null){
            return;
        }
        // A click one past the last row appends a new day marker numbered days + 1 and increments
        // days. Clicks on other rows do nothing here.
        if(layoutPosition == spotList.size()){
            ToastUtil.show("新增一天");
            NewSpotBean newSpotBean = new NewSpotBean();
            newSpotBean.setType("20");
            newSpotBean.setDay( ++days);
            spotList.add(newSpotBean);
            adapter.notifyItemInserted(spotList.size());
        }
    }

    //保存行程
    public void saveTrip(){
        // Expects the OK handler to have prepared spotListCopy, spotCount and removedDays. The
        // copy's markers are stripped so only rows are sent, with removedDays as the day count.
        loadingDialog.show();
        storeBean.spotCount = spotList.size();
        // An opened trip keeps its id, city, start time and departure point, while a new trip uses
        // the caller's city code and start date.
        if (tripResponse != null) {
            // An opened trip is updated with the renumbered copy, its day markers left out.
            removeDayItems(spotListCopy);
            storeBean.setSpots(spotListCopy);
            storeBean.id = tripResponse.getData().getId();
            storeBean.title = tvTitle.getText().toString();
            storeBean.cityCode = tripResponse.getData().getCityCode();
            storeBean.days = removedDays;
            storeBean.spotCount = spotCount;
            storeBean.startTime = tripResponse.getData().getStartTime();
            storeBean.curSetOffName = tripResponse.getData().getCurSetOffName();
            storeBean.curSetOffLat = tripResponse.getData().getCurSetOffLat();
            storeBean.curSetOffLng = tripResponse.getData().getCurSetOffLng();
            updateTrip(storeBean, this);
            return;
        }
        removeDayItems(spotListCopy);
        storeBean.setSpots(spotListCopy);
        storeBean.title = tvTitle.getText().toString();
        storeBean.cityCode = cityCode;
        storeBean.days = removedDays;
        storeBean.spotCount = spotCount;
        Calendar start = Calendar.getInstance();
        // month is 1-based here, hence month - 1 for Calendar. The time of day stays at the
        // current time, since only the date is set.
        start.set(year, month - 1, day);
        storeBean.startTime = start.getTimeInMillis();
        storeTrip(storeBean,this);
    }
    //删除天数标记
    private void removeDayItems(List<NewSpotBean> list) {
        // A null or empty list returns at once.
        if (list == null || list.size() == 0) {
            return;
        }
        // Each marker removal restarts the scan recursively on the shifted list, so every marker
        // is gone before the outer loop resumes; recursion depth grows with the marker count.
        for (int i = 0; i < list.size(); i++) {
            if ("20".equals(list.get(i).getType())) {
                list.remove(i);
                this.removeDayItems(list);
            }
        }
    }
    @Override
    public void showTripRespon(NewTripResponseBean bean) {
        // Create succeeded: the dialog closes and "tripClose" is posted, which finishes this
        // screen through onMoonEvent.
        LogUtils.show(activityName, "保存行程成功= " + bean.toString());
        loadingDialog.dismiss();
        ToastUtil.show("保存完成");
        EventBus.getDefault().post("", "tripClose");
    }

    @Override
    public void errorTripRespon(String message) {
        // On failure the screen stays open with its rows, so the user can press OK again.
        LogUtils.show(activityName, "保存行程失败= " + message);
        loadingDialog.dismiss();
        ToastUtil.show("保存失败");
    }

    @Override
    public void showCityInfo(CityClassBean cityClassBean) {
        // Marks each city spot whose code matches a point of the opened trip as checked and copies
        // that point's sequence. It is requested only from initData's edit branch, where
        // tripResponse is set.
        for (int i = 0; i < tripResponse.getData().getPoints().size(); i++) {
            for (int j = 0; j < cityClassBean.getData().getSpots().size(); j++) {
                if (tripResponse.getData().getPoints().get(i).getSpotCode() == cityClassBean.getData().getSpots().get(j).getCode()) {
                    cityClassBean.getData().getSpots().get(j).setCheck(true);
                    cityClassBean.getData().getSpots().get(j).setSequence(tripResponse.getData().getPoints().get(i).getSequence());
                }
            }
        }
        // Stored in the static field, which onAddDayClick requires.
        this.cityClassBean = cityClassBean;
    }

    @Override
    public void errorCityInfo(String error) {
        // A null value makes onAddDayClick show its no-city-data toast.
        cityClassBean = null;
    }

    @Override
    public void tripUpdate(NewTripResponseBean bean) {
        // Update succeeded; posting "tripClose" closes this screen just as a successful create
        // does.
        loadingDialog.dismiss();
        ToastUtil.show("保存完成");
        EventBus.getDefault().post("", "tripClose");
    }

    @Override
    public void errorTripUpdate(String error) {
        loadingDialog.dismiss();
        ToastUtil.show("保存失败");

    }
}

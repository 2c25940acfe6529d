/*
 * Shows a multi-day trip for editing and saves it back. initData reads the loaded trip and a
 * per-day map of picked spots from the intent. It turns the map into TripBean rows sorted with
 * SortComparator, strips the last spot from each day that has two or more, and then requests city
 * info. Tapping a day opens TripCustomRoutesActivity; its result under request code 1 replaces
 * that day's spots with a list that has no repeated spot codes, and tapping the end row appends an
 * empty day. submitTrip rebuilds one flat spot list with a return-to-start spot for each non-empty
 * day and passes it to updateTrip, whose success callback closes the screen.
 */
package com.jallera.meldarix.ui.activitys;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallera.meldarix.R;
import com.jallera.meldarix.entity.MySection;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.adapters.TripDetailAdapter;
import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.ui.bean.NewSpotBean;
import com.jallera.meldarix.ui.bean.NewTripResponseBean;
import com.jallera.meldarix.ui.bean.NewTripStoreBean;
import com.jallera.meldarix.ui.bean.SelectSpotBean;
import com.jallera.meldarix.ui.bean.TripBean;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LoadingDialog;
import com.jallera.meldarix.utils.SortComparator;
import com.jallera.meldarix.utils.ToastUtil;
import com.jallera.meldarix.utils.TripDetailEditNameDialog;
import com.growingio.android.sdk.agent.VdsAgent;

import meldarix.route.TripAddressBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

import trip.activities.TripCustomRoutesActivity;

/**
 * Acts as its own presenter view for the city-info, trip-update and trip-save callbacks, and as
 * the adapter's listener for day taps and end-row taps.
 */
public class TestOneActivity extends TripDetailBaseActivity implements APPView.CITY_INFO, APPView.TRIP_UPDATE, APPView.Trip_Save, TripDetailAdapter.EndClickListener, TripDetailAdapter.DayClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.test_recycler)
    RecyclerView recycle;
    /**
     * 存储新增行程的所有景点
     */
    private Map<Integer, List<NewSpotBean>> spotMap = new HashMap<>();
    /**
     * 之前行程景点
     */
    private List<NewSpotBean> pointList = new ArrayList<>();
    /**
     * 临时存储景点
     */
    private List<NewSpotBean> pendingSpots = new ArrayList<>();
    /**
     * 存储所有日期的dailies
     */
    private List<NewTripResponseBean.DataBean.DailiesBean> dailies = new ArrayList<>();
    /**
     * 存储所有日期的景点
     */
    private List<TripBean> tripBeans = new ArrayList<>();
    /**
     * Trip read from the "TripResponseBean" extra. Day taps, saving and loading city info all read
     * its title, departure point, city code and id from here.
     */
    private NewTripResponseBean tripResponse;
    private TripDetailAdapter tripAdapter;
    private LoadingDialog loadingDialog;
    private List<String> headerInfo;
    private TripBean currentTrip;
    /**
     * Rebuilt on every day tap from the trip's departure point and sent to the editor as
     * "dataBean".
     */
    private TripAddressBean.DataBean routeAddress;
    /**
     * Set by showCityInfo. onDayClick opens the editor only once this is non-null, and otherwise
     * asks for it again.
     */
    private CityClassBean cityInfo;
    private List<MySection> sections;
    /**
     * Number of non-empty days found in the last submitTrip, reset at its start. It becomes the
     * request's days and is also subtracted from the spot total to leave out the appended end
     * spots.
     */
    private int spotDayCount;
    private SelectSpotBean selectSpot;
    /**
     * Filled by saveSelectedSpots and sent whole as "selectSpotBeans" with every day tap.
     */
    private List<SelectSpotBean> selectSpotBeans = new ArrayList<>();
    /**
     * Row index of the day last opened. onActivityResult writes the returned spots into this row,
     * so it must still point at that row when the result arrives.
     */
    private int selectedIndex;
    /**
     * Holds one entry per TripBean built in initData: the id of the stripped last spot, or 0.
     * submitTrip reads it by row index for the end spot it appends.
     */
    private List<Integer> removedSpotIds = new ArrayList<>();
    /**
     * Static, so one list is shared by all instances, and each initData replaces it with an empty
     * one.
     */
    public static List<Integer> spotIds;


    @Override
    public int getLayoutId() {
        return R.layout.activity_test_one;
    }

    @Override
    public void initView() {
        // Binding must come first, since the views used on the next line and in initData stay null
        // until ButterKnife assigns them.
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        recycle.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void initData() {
        try {
            headerInfo = new ArrayList<>();
            sections = new ArrayList<>();
            spotIds = new ArrayList<>();
            // Both extras are cast from Serializable. Without an intent they are null, the
            // dereferences below throw inside the try, only a stack trace is printed, and
            // loadCityInfo is never reached.
            tripResponse = getIntent() == null ? null : (NewTripResponseBean) getIntent().getSerializableExtra("TripResponseBean");
            spotMap = getIntent() == null ? null : (Map<Integer, List<NewSpotBean>>) getIntent().getSerializableExtra("spotMap");
            tvTitle.setText(tripResponse.getData().getTitle());
            //添加新增行程的景点进入list集合
            tripBeans = new ArrayList<>();
            // Creates one TripBean per map entry, mapping a day number to its spot list. HashMap
            // iteration order is not tied to the keys, which is why the rows are sorted further
            // down.
            for (Map.Entry<Integer, List<NewSpotBean>> entry : spotMap.entrySet()) {
                TripBean tripBean = new TripBean();
                tripBean.setDay(entry.getKey());
                tripBean.setNewSpotBeanList(entry.getValue());
                tripBeans.add(tripBean);
            }
            //移除tripBeans的每天景点最后一个
            for (int i = 0; i < tripBeans.size(); i++) {
                // Example: a day holding spots [A, B, C] keeps [A, B] and records C's id, and
                // submitTrip gives that id to the end spot it appends at the departure point.
                if (tripBeans.get(i).getNewSpotBeanList().size() >= 2) {
                    removedSpotIds.add(tripBeans.get(i).getNewSpotBeanList().get(tripBeans.get(i).getNewSpotBeanList().size() - 1).getId());
                    tripBeans.get(i).getNewSpotBeanList().remove(tripBeans.get(i).getNewSpotBeanList().size() - 1);
                } else {
                    // A day with one spot keeps it and records id 0, so ids stay at their days' positions.
                    removedSpotIds.add(0);
                }
            }

            //获取以前景点
            pointList = tripResponse.getData().getPoints();
            //获取之前所有日期
            dailies = tripResponse.getData().getDailies();
            // The adapter is built and attached only when the earlier points and dailies both
            // exist; otherwise the list stays without an adapter, but city info is still requested
            // below.
            if (tripResponse != null && pointList != null && dailies != null) {
                //按天整理之前的景点
                for (int i = 0; i < dailies.size(); i++) {
                    currentTrip = new TripBean();
                    currentTrip.setDay(dailies.get(i).getDay());
                    for (int j = 0; j < pointList.size(); j++) {
                        if (dailies.get(i).getDay() == pointList.get(j).getDay()) {
                            pendingSpots.add(pointList.get(j));
                        }
                    }
                    currentTrip.setNewSpotBeanList(pendingSpots);
                    pendingSpots.clear();
                }
                SortComparator sortComparator = new SortComparator();
                Collections.sort(tripBeans, sortComparator);
                tripAdapter = new TripDetailAdapter(this, tripBeans);
                // Taps on a day row come back to onDayClick, and taps on the end row to
                // onEndClick.
                tripAdapter.setDayClickListener(this);
                tripAdapter.setEndClickListener(this);
                recycle.setAdapter(tripAdapter);
            }
            // Requested even when no adapter was set, so that day taps can proceed once
            // showCityInfo arrives.
            loadCityInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.tv_ok, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                // The dialog starts from the title as it is shown. Its callback only changes the
                // TextView, and submitTrip later reads the title from there.
                String name = tvTitle.getText().toString();
                TripDetailEditNameDialog dialog = new TripDetailEditNameDialog(this, name, new TripDetailEditNameDialog.OnEditTripNameListener() {
                    @Override
                    public void onEditName(String content) {
                        tvTitle.setText(content);
                    }
                });

                // The Object cast lets the type check compile whatever the dialog's type is. A
                // Dialog is shown through VdsAgent.showDialog, and anything else through its own
                // show().
                if ((Object) dialog instanceof Dialog) {
                    VdsAgent.showDialog((Dialog) (Object) dialog);
                } else {
                    dialog.show();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ok:
                //保存行程
                submitTrip();
                break;
        }
    }

    /**
     * Flattens the loaded trip into adapter sections: for each daily, a header section that
     * carries the same three-item header list, followed by one section for each point whose day
     * matches. Example: dailies for days 1 and 2 with points on days 1, 1 and 2 give header,
     * point, point, header, point.
     */
    public List<MySection> buildSections() {
        List<MySection> list = new ArrayList<>();
        List<String> header = new ArrayList<>();
        //第一行信息，开始日期/出发地名字/城市图片
        header.add(String.valueOf(tripResponse.getData().getStartTime()));
        header.add(tripResponse.getData().getCurSetOffName());
        header.add(tripResponse.getData().getCityCover());
        //构建Section
        for (int i = 0; i < tripResponse.getData().getDailies().size(); i++) {
            list.add(new MySection(header, true, tripResponse.getData().getDailies().get(i)));
            for (int j = 0; j < tripResponse.getData().getPoints().size(); j++) {
                if (tripResponse.getData().getDailies().get(i).getDay() == tripResponse.getData().getPoints().get(j).getDay()) {
                    list.add(new MySection(tripResponse.getData().getPoints().get(j)));
                }
            }
        }
        return list;
    }

    /**
     * Builds the save request from tripBeans in row order. Example: days with 2 and 3 spots give
     * 2+1 and 3+1 spots, 7 in total, with days = 2 and spotCount = 5. Days that are null or empty
     * add nothing and are not counted.
     */
    public void submitTrip() {
        spotDayCount = 0;
        List<NewSpotBean> newSpots = new ArrayList<>();
        NewTripStoreBean tripStoreBean = new NewTripStoreBean();
        for (int i = 0; i < tripBeans.size(); i++) {
            if (tripBeans.get(i).getNewSpotBeanList() == null || tripBeans.get(i).getNewSpotBeanList().size() <= 0) {
                continue;
            }
            NewSpotBean endSpot = new NewSpotBean();
            newSpots.addAll(tripBeans.get(i).getNewSpotBeanList());
            // The departure coordinates are strings. A non-numeric value throws
            // NumberFormatException and a null one throws NullPointerException, and neither is
            // caught here.
            endSpot.setLng(Double.parseDouble(tripResponse.getData().getCurSetOffLng()));
            endSpot.setLat(Double.parseDouble(tripResponse.getData().getCurSetOffLat()));
            endSpot.setName(tripResponse.getData().getCurSetOffName());
            // The end spot's sequence is one past the day's last spot, so for a day with 3 spots
            // it gets sequence 4.
            endSpot.setSequence(tripBeans.get(i).getNewSpotBeanList().size() + 1);
            endSpot.setDay(tripBeans.get(i).getDay());
            // Rows beyond the entries recorded in initData, such as days added with onEndClick,
            // fall back to id 0.
            if (removedSpotIds.size() - 1 >= i) {
                endSpot.setId(removedSpotIds.get(i));
            } else {
                endSpot.setId(0);
            }

            newSpots.add(endSpot);
            spotDayCount++;
        }
        //组装参数
        tripStoreBean.cityCode = tripResponse.getData().getCityCode();
        tripStoreBean.days = spotDayCount;
        tripStoreBean.setSpots(newSpots);
        tripStoreBean.curSetOffName = tripResponse.getData().getCurSetOffName();
        tripStoreBean.curSetOffLat = tripResponse.getData().getCurSetOffLat();
        tripStoreBean.curSetOffLng = tripResponse.getData().getCurSetOffLng();
        tripStoreBean.title = tvTitle.getText().toString(); // the name as shown, renamed or not
        tripStoreBean.spotCount = newSpots.size() - spotDayCount;
        tripStoreBean.startTime = tripResponse.getData().getStartTime();
        tripStoreBean.id = tripResponse.getData().getId();
        tripStoreBean.startTime = tripResponse.getData().getStartTime();
        // Transport, cover thumbnail and type are cleared on every spot before sending, including
        // the appended end spots.
        for (int i = 0; i < tripStoreBean.getSpots().size(); i++) {
            tripStoreBean.getSpots().get(i).setTransport(null);
            tripStoreBean.getSpots().get(i).setSpotCoverThumb(null);
            tripStoreBean.getSpots().get(i).setType(null);
        }
        // days counts only non-empty days, so a trip whose days are all empty shows the no-spot
        // toast instead of saving.
        if (tripStoreBean.getDays() > 0) {
            if ((Object) loadingDialog instanceof Dialog) {
                VdsAgent.showDialog((Dialog) (Object) loadingDialog);
            } else {
                loadingDialog.show();
            }
            //保存行程
            updateTrip(tripStoreBean, this);
        } else {
            ToastUtil.show(getResources().getString(R.string.no_spot));
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showTripRespon(NewTripResponseBean tripResponseBean) {

    }

    @Override
    public void errorTripRespon(String message) {

    }

    /**
     * 城市信息
     *
     * @param cityInfo
     */
    @Override
    public void showCityInfo(CityClassBean cityInfo) {
        // Closes the loading dialog that loadCityInfo opened; errorCityInfo does the same on
        // failure.
        dialogDismiss();
        this.cityInfo = cityInfo;
        // A non-null result is also stored in the GlobVars instance. A null result leaves cityInfo
        // null, so the next day tap asks for it again.
        if (this.cityInfo != null) {
            GlobVars.newInstance().setCityClassBean(this.cityInfo);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the editor that onDayClick starts.
        if (requestCode == 1) {
            if (data != null) {
                TripBean tripBean = (TripBean) data.getSerializableExtra("tripBean");
                List<NewSpotBean> newSpotBeanList = tripBean.getNewSpotBeanList();
                List<NewSpotBean> newSpotBeens = new ArrayList<>();
                if (newSpotBeanList != null) {
                    for (NewSpotBean spotBean : newSpotBeanList) {
                        // Keeps only the first spot for each spot code, in the order first seen.
                        // For example, returned codes 7, 9 and 7 leave two spots.
                        boolean flag = false;
                        for (NewSpotBean newSpotBean : newSpotBeens) {
                            if (spotBean.getSpotCode() == newSpotBean.getSpotCode()) {
                                flag = true;
                                break;
                            }
                        }
                        if (!flag) {
                            newSpotBeens.add(spotBean);
                            Log.i(TAG, "onActivityResult: " + spotBean.getName());
                        }
                    }
                }
                // A result whose spot list is null still clears the day, because the empty list is
                // set.
                tripBeans.get(selectedIndex).setNewSpotBeanList(newSpotBeens);
                tripAdapter.notifyDataSetChanged();


            }
        }
    }

    /**
     * 城市信息错误
     *
     * @param message
     */
    @Override
    public void errorCityInfo(String message) {
        dialogDismiss();
    }

    /**
     * 行程保存成功
     *
     * @param tripResponseBean
     */
    @Override
    public void tripUpdate(NewTripResponseBean tripResponseBean) {
        loadingDialog.dismiss();
        ToastUtil.show(getResources().getString(R.string.store_finish));
        // Posts an empty string tagged "tripClose" on the default EventBus before finishing.
        EventBus.getDefault().post("", "tripClose");
        finish();
    }

    @Override
    public void errorTripUpdate(String message) {
        loadingDialog.dismiss();
        ToastUtil.show(getResources().getString(R.string.store_fail));
        // On failure the same tripClose event is posted, but this activity stays open.
        EventBus.getDefault().post("", "tripClose");
    }

    /**
     * 天点击
     *
     * @param position
     * @param view
     */
    @Override
    public void onDayClick(int position, View view, int flag) {
        // Without city info the tap only asks for it again, and the user has to tap once more
        // after it loads.
        if (cityInfo != null) {
            selectedIndex = position;
            routeAddress = new TripAddressBean.DataBean();
            routeAddress.setSetOffLat(tripResponse.getData().getCurSetOffLat());
            routeAddress.setSetOffLng(tripResponse.getData().getCurSetOffLng());
            routeAddress.setSetOffName(tripResponse.getData().getCurSetOffName());
            Intent intent = new Intent(this, TripCustomRoutesActivity.class);
            // The editor receives the row index, that day's number, city info, the departure
            // point, type 2, the trip id, the current row count and the row's TripBean. Request
            // code 1 sends its result back to onActivityResult.
            Bundle bundle = new Bundle();
            bundle.putInt("index", position);
            bundle.putInt("nowDay", tripBeans.get(position).getDay());
            bundle.putSerializable("CityClassBean", cityInfo);
            bundle.putSerializable("dataBean", routeAddress);
            bundle.putInt("type", 2);
            bundle.putInt("id", tripResponse.getData().getId());
            bundle.putInt("days", tripBeans.size());
            bundle.putSerializable("tripBean", tripBeans.get(position));
            // selectSpotBeans goes onto the intent directly as a Serializable, outside the bundle.
            intent.putExtra("selectSpotBeans", (Serializable) selectSpotBeans);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1);
        } else {
            loadCityInfo();
        }
    }

    /**
     * 加载城市信息
     */
    private void loadCityInfo() {
        // Returns before the loading dialog is shown, so a missing trip leaves no dialog open.
        if (tripResponse == null || tripResponse.getData() == null) {
            return;
        }
        showLoadingDialog();
        TourismBodyBuilder builder = new TourismBodyBuilder.Builder()
                .setCityCode(tripResponse.getData().getCityCode())
                .create();
        // Passing this activity as the CITY_INFO view makes the reply arrive in showCityInfo or
        // errorCityInfo.
        cronPresenter.cityInfo(builder, this);
    }

    /**
     * 添加一天
     *
     * @param position
     * @param view
     */
    @Override
    public void onEndClick(int position, View view) {
        // A day is appended only when the row before position has spots, so empty days cannot pile
        // up. The new day number is one past the last row's day: rows for days 1 to 3 get a new
        // day 4 with an empty spot list.
        if (tripBeans.size() > 0 && tripBeans.get(position - 1).getNewSpotBeanList() != null && tripBeans.get(position - 1).getNewSpotBeanList().size() > 0) {
            TripBean tripBean = new TripBean();
            tripBean.setDay(tripBeans.get(tripBeans.size() - 1).getDay() + 1);
            tripBean.setNewSpotBeanList(new ArrayList<>());
            tripBeans.add(tripBean);
            tripAdapter.notifyItemInserted(tripBeans.size());
        }
    }

    /**
     * 保存选区的景点的spotcode
     */
    public void saveSelectedSpots(int position) {
        List<Integer> selectSpots = new ArrayList<>();
        SelectSpotBean selectSpotBean = new SelectSpotBean();
        selectSpotBean.setDay(tripBeans.get(position).getDay());
        for (int i = 0; i < tripBeans.get(position).getNewSpotBeanList().size(); i++) {
            selectSpots.add(tripBeans.get(position).getNewSpotBeanList().get(i).getSpotCode());
        }
        selectSpotBean.setSelectSpots(selectSpots);
        selectSpotBeans.add(selectSpotBean);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}

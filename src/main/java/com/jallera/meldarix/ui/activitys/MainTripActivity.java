/*
 * Shows the user's trips in one list split across two tabs, current and history, and starts the
 * detail, creation, delete and restore flows from it. Each onResume requests the trip list, and
 * updateTripLists sorts the response into currentTrips and historyTrips by status and records the
 * in-use trip in selectedTripId. The tab listener swaps which adapter the RecyclerView shows. Item
 * clicks, edits and openSelectedTrip all request trip details, and showRunningDetail, set before
 * each request, tells showTripInfo which detail screen to start. Delete and restore ask for
 * confirmation first and reload the list when the server call succeeds.
 */
package com.jallera.meldarix.ui.activitys;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jallera.meldarix.R;
import com.jallera.meldarix.data.api.NetworkApi;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.ui.adapters.FragmentTripAdapter;
import com.jallera.meldarix.ui.adapters.FragmentTripHistoryAdapter;
import com.jallera.meldarix.ui.bean.BaseProtocol;
import com.jallera.meldarix.ui.bean.NewTripResponseBean;
import com.jallera.meldarix.ui.bean.TripListBean;
import com.jallera.meldarix.ui.bean.TripOperationBean;
import com.jallera.meldarix.utils.LoadingDialog;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.MessageDialog;
import com.jallera.meldarix.utils.ScreenUtils;
import com.jallera.meldarix.utils.ToastUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MainTripActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener, APPView.Trip_List, APPView.Trip_Operation, APPView.Trip_delete, APPView.Trip_info, FragmentTripAdapter.OnDeleteListener, FragmentTripAdapter.OnEditListener, FragmentTripAdapter.OnItemClickListener, FragmentTripHistoryAdapter.OnReplyListener {
    private String tag = MainTripActivity.class.getSimpleName();
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.relay_tilte)
    RelativeLayout relayTilte;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    Unbinder binder;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_add_trip)
    TextView tvAddTrip;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Both lists are created once and shared with their adapters, so later updates clear and
     * refill them in place rather than replacing them.
     */
    private List<TripListBean.DataBean> currentTrips, historyTrips;
    private FragmentTripAdapter currentAdapter;
    private FragmentTripHistoryAdapter historyAdapter;
    private TripListBean tripListBean;
    /**
     * Shown before the delete, detail and edit requests, and dismissed in the matching success and
     * error callbacks.
     */
    private LoadingDialog loadingDialog;

    // -1: 沒有使用中的行程
    private int selectedTripId = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_route_trip;
    }

    @Override
    public void initView() {
        // Binding must come first, because every view field used below is null until this call
        // returns.
        binder = ButterKnife.bind(this);

        ScreenUtils.setTopHeight(viewTop, MainTripActivity.this);

        // 加载圈
        loadingDialog = new LoadingDialog(MainTripActivity.this);

        viewTop.setBackgroundColor(getResources().getColor(R.color.white));
        relayTilte.setBackgroundColor(getResources().getColor(R.color.white));
        tvTitle.setText(getString(R.string.journey));
        tvTitle.setTextColor(getResources().getColor(R.color.black));
        ivBack.setVisibility(View.GONE);
        ivAdd.setVisibility(View.VISIBLE);
        ivAdd.setOnClickListener(this);
        tvOther.setOnClickListener(this);
        tvAddTrip.setOnClickListener(this);

        //初始化選項卡
        setupTabs();

        //初始化列表
        setupAdapters();
    }

    private void setupAdapters() {
        currentTrips = new ArrayList<>();
        historyTrips = new ArrayList<>();

        // The current list starts as the RecyclerView's adapter, which matches tab 0, the tab
        // TabLayout selects first.
        currentAdapter = new FragmentTripAdapter(currentTrips);
        historyAdapter = new FragmentTripHistoryAdapter(historyTrips);

        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(currentAdapter);
        currentAdapter.setDeleteListener(this);
        currentAdapter.setItemClickListener(this);
        currentAdapter.setEditListener(this);
        // The history adapter gets its listeners now even though it is not attached, so they work
        // as soon as the history tab swaps it in.
        historyAdapter.setItemClickListener(this);
        historyAdapter.setDeleteListener(this);
        historyAdapter.setReplyListener(this);
    }

    private void setupTabs() {
        tab.addTab(tab.newTab().setText(getString(R.string.current_travel)));//当前旅途
        tab.addTab(tab.newTab().setText(getString(R.string.hostory_travel)));// 历史旅途
        // The listener is added after both tabs exist, so adding them does not call onTabSelected
        // before the adapters are created.
        tab.addOnTabSelectedListener(this);

        // Posting defers the resizing to the view's message queue, after the tabs are attached, so
        // their child views exist and may already have widths.
        tab.post(() -> adjustTabWidths());
    }

    private void adjustTabWidths() {
        try {
            // Reads the private fields slidingTabIndicator and textView by reflection; if either is
            // missing, the catch blocks swallow the error and the tabs keep their default widths.
            Field mTabStrip = tab.getClass().getDeclaredField("slidingTabIndicator");
            mTabStrip.setAccessible(true);
            LinearLayout mTabsLayout = (LinearLayout) mTabStrip.get(tab);
            // Half the screen width is the slot given to each of the two tabs.
            int screenWidth = ScreenUtils.getScreenWidth(MainTripActivity.this) / 2;
            //遍歷tabLayout所有Tab，修改顯示尺寸
            for (int i = 0; i < mTabsLayout.getChildCount(); i++) {
                View childView = mTabsLayout.getChildAt(i);
                //使用反射或得textView
                Field textField = childView.getClass().getDeclaredField("textView");
                textField.setAccessible(true);
                TextView textView = (TextView) textField.get(childView);

                //設置tab無padding
                childView.setPadding(0, 0, 0, 0);

                //獲取Tab長度
                int width = textView.getWidth();
                if (0 == width) {
                    // measure(0, 0) passes UNSPECIFIED specs, so the text view reports the width
                    // its text wants even when layout has not run yet.
                    textView.measure(0, 0);
                    width = textView.getMeasuredWidth();
                }
                LogUtils.show(tag, "width= " + width);
                // The tab shrinks to its text width and the leftover slot space is split into
                // equal side margins. For example, a 1080-pixel screen gives a 540 slot, and
                // 200-pixel text gives margin (540 - 200) / 2 = 170, so 170 + 200 + 170 fills the
                // half. Text wider than the slot yields a negative margin.
                int margin = (screenWidth - width) / 2;
                //設置Tab寬度
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childView.getLayoutParams();
                layoutParams.width = width;
                layoutParams.leftMargin = margin;
                layoutParams.rightMargin = margin;
                childView.setLayoutParams(layoutParams);
                childView.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * When no trip is in use this opens trip creation. Otherwise it fetches the in-use trip's
     * details, and because showRunningDetail is true, showTripInfo opens TripDetailViewActivity.
     * Unlike onItemClick, it shows no loading dialog.
     */
    public void openSelectedTrip() {
        if (selectedTripId == -1) {
            openMyTrip();
        } else {
            showRunningDetail = true;
            // Clearing tripInfo lets showTripInfo accept the next response, since a non-null value
            // makes it ignore responses.
            tripInfo = null;
            NetworkApi.getTripInfo(selectedTripId, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unbinding releases the bound view fields once the activity is destroyed.
        binder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

        // 用戶行程列表
        cronPresenter.tripList(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // VdsAgent.onClick is called first on every click, before the id dispatch.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_add: // 新增
            case R.id.tv_add_trip: // 新增
                // 打開新增行程
                openMyTrip();
                break;
        }
    }

    /*打開新增行程*/
    public void openMyTrip() {
        startActivity(new Intent(MainTripActivity.this, MyTripActivity.class));
    }

    /*刪除*/
    @Override
    public void onDelete(int position, int tripId) {
        // null is passed for the title. Only pressing delete shows the loading dialog and sends
        // deleteTrip, whose result arrives in showTripDelete or errorTripDelete.
        MessageDialog dialog = new MessageDialog(MainTripActivity.this, null, getString(R.string.txt_confirm_delete), getString(R.string.cancel), getString(R.string.delete), new MessageDialog.OnDialogListener() {
            @Override
            public void onDialogClick() {
                // If the loading dialog is an android Dialog it is shown through
                // VdsAgent.showDialog, otherwise through its own show(). Every dialog shown in
                // this class follows the same pattern.
                if (!((Object) loadingDialog instanceof Dialog)) {
                    loadingDialog.show();
                } else {
                    VdsAgent.showDialog((Dialog) (Object) loadingDialog);
                }
                NetworkApi.deleteTrip(tripId, MainTripActivity.this);
            }
        });
        if (!((Object) dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) dialog);
        }
    }

    // 用戶行程列表
    @Override
    public void showTripList(TripListBean tripListBean) {
        LogUtils.show(tag, "保存---用户行程列表= " + tripListBean.toString());
        // A successful delete ends with a list reload, so this dismissal also closes the dialog
        // opened in onDelete.
        loadingDialog.dismiss();
        updateTripLists(true, tripListBean);
    }

    // 用戶行程列表
    @Override
    public void errorTripList(String s) {
        loadingDialog.dismiss();
        LogUtils.show(tag, "保存---用户行程列表error= " + s);
        // On failure the lists are hidden rather than cleared, and selectedTripId is reset, so
        // openSelectedTrip falls back to trip creation.
        updateTripLists(false, null);
    }

    private void updateTripLists(boolean isResponseOK, TripListBean tripListBean) {
        // Resetting first means a trip that is no longer in use does not stay selected from an
        // earlier response.
        selectedTripId = -1;

        if (isResponseOK) {
            recycle.setVisibility(View.VISIBLE);
            tab.setVisibility(View.VISIBLE);

            this.tripListBean = tripListBean;
            currentTrips.clear();
            historyTrips.clear();


            // getData must not be null here. For example, statuses "0", "1", "2" put the first
            // trip in history and the other two in current, with selectedTripId set to the second
            // trip's id. If several trips have status "1", the last one wins.
            List<TripListBean.DataBean> data = this.tripListBean.getData();
            for (int i = 0; i < data.size(); i++) {
                TripListBean.DataBean bean = data.get(i);
                String status = bean.getStatus();
                if ("0".equals(status)) { // 0:行程完成
                    historyTrips.add(bean);
                } else if ("1".equals(status)) { // 1:使用中
                    selectedTripId = bean.getId();
                    currentTrips.add(bean);
                } else {
                    currentTrips.add(bean);
                }
            }
            // Both adapters are notified because both lists change in place, whichever tab is
            // visible.
            currentAdapter.notifyDataSetChanged();
            historyAdapter.notifyDataSetChanged();
        } else {
            recycle.setVisibility(View.GONE);
            tab.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab 0 shows current trips and any other position shows history. Both adapters keep their
        // lists, so switching tabs needs no reload.
        if (tab.getPosition() == 0) {//當前行程
            recycle.setAdapter(currentAdapter);
        } else {//歷史行程
            recycle.setAdapter(historyAdapter);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /* 刪除我的行程 */
    @Override
    public void showTripDelete(BaseProtocol bean) {
        LogUtils.show(tag, "刪除行程成功");
        // The reloaded list's callback dismisses the loading dialog shown for the delete.
        cronPresenter.tripList(this);
    }

    /* 刪除我的行程 */
    @Override
    public void errorTripDelete(String s) {
        loadingDialog.dismiss();
        LogUtils.show(tag, "刪除行程失敗");
    }


    // 打開行程詳情
    private boolean showRunningDetail = false;
    /**
     * Non-null once a detail response has been handled. Each request path sets it to null first,
     * so only the first response after a request opens a screen.
     */
    private NewTripResponseBean tripInfo;

    /*行程信息*/
    @Override
    public void onItemClick(int position, int tripId, int key) {
        // true means the detail opens in TripDetailViewActivity with a hasRunning flag.
        showRunningDetail = true;
        tripInfo = null;
        if (!((Object) loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) loadingDialog);
        }
        NetworkApi.getTripInfo(tripId, this);
    }

    /*行程信息*/
    @Override
    public void showTripInfo(NewTripResponseBean tripResponseBean) {
        loadingDialog.dismiss();
        // A second response for the same request is ignored here, after the loading dialog has
        // been closed.
        if (tripInfo != null) return;

        tripInfo = tripResponseBean;

        LogUtils.show(tag, "获取行程详情showTripInfo= " + tripResponseBean.toString());
        // 是否有當前行程
        if (showRunningDetail) {
            int requestedTripId = tripResponseBean.getData().getId();
            // hasRunning is true only when another trip is in use. With selectedTripId 7, a
            // request for trip 9 gives true and a request for trip 7 gives false. With
            // selectedTripId -1 it is always false.
            boolean hasRunning = (selectedTripId != -1 && selectedTripId != requestedTripId);
            Intent mIntent = new Intent(MainTripActivity.this, TripDetailViewActivity.class);
            Bundle mBundle = new Bundle();
            // Both branches pass the whole response under the "TripResponseBean" key, so the
            // target activities read it as a Serializable.
            mBundle.putSerializable("TripResponseBean", tripResponseBean);
            mIntent.putExtra("hasRunning", hasRunning);
            mIntent.putExtras(mBundle);
            startActivity(mIntent);
        } else {
            Intent mIntent = new Intent(MainTripActivity.this, TripDetailActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("TripResponseBean", tripResponseBean);
            mIntent.putExtras(mBundle);
            startActivity(mIntent);
        }
    }

    /*行程信息*/
    @Override
    public void errorTripInfo(String s) {
        loadingDialog.dismiss();
        LogUtils.show(tag, "获取行程详情errorTripInfo= " + s);
    }

    @Override
    public void onEdit(int position, int tripId) {
        // false sends showTripInfo to the TripDetailActivity branch, which passes no hasRunning
        // flag.
        showRunningDetail = false;
        tripInfo = null;
        if (!((Object) loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) loadingDialog);
        }
        NetworkApi.getTripInfo(tripId, this);
    }

    /* 行程重置( 恢復 ) */
    private void resetTrip(int tripId) {
        // The "RESET" operation is sent with 0L as its third argument, and its result arrives in
        // showTripOperation or errorTripOperation.
        NetworkApi.postTripOperation(tripId, "RESET", 0L, this);
    }

    /* 行程重置( 恢復 ) */
    @Override
    public void onReply(int position, int tripId) {
        // Only the confirm button runs resetTrip, and the prompt and button labels are fixed
        // strings rather than resources.
        MessageDialog messageDialog = new MessageDialog(MainTripActivity.this, null, "確定要恢复吗", "取消", "确认", () -> resetTrip(tripId));
        if (!((Object) messageDialog instanceof Dialog)) {
            messageDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) messageDialog);
        }
    }

    /* 行程重置( 恢復 ) */
    @Override
    public void showTripOperation(TripOperationBean bean) {
        // Reloading the list lets updateTripLists re-sort the restored trip into the tab for its
        // new status.
        cronPresenter.tripList(this);
    }

    /* 行程重置( 恢復 ) */
    @Override
    public void errorTripOperation(String s) {
        loadingDialog.dismiss();
        // The server message is shown to the user as a toast, unlike the other error callbacks,
        // which only log.
        ToastUtil.show(s);
    }

    @Override
    public void initData() {

    }
}

/*
 * Shows a list of trips with pull-to-refresh, and opens a trip's detail screen, its editor or its
 * deletion from that list. The list reloads through presenter.tripList on every resume, on
 * pull-to-refresh via a Handler message, and after a successful delete. Each reload ends in
 * showTripList or errorTripList, which stop the refresh spinner, dismiss the loading dialog and
 * update either the list or the empty hint. Tapping or editing a row first sets showItinerary and
 * clears tripInfo, then calls NetworkApi.getTripInfo. showTripInfo reads that flag to choose which
 * activity to start, so the flag must be set before the request is sent.
 */
package com.jallera.meldarix.ui.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jallera.meldarix.R;
import com.jallera.meldarix.data.api.NetworkApi;
import com.jallera.meldarix.data.api.SpotLoadingController;
import com.jallera.meldarix.presenter.view.NoDataClickListener;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.ui.activitys.AddresslessRouteActivity;
import com.jallera.meldarix.ui.activitys.ItineraryActivity;
import com.jallera.meldarix.ui.activitys.MyTripActivity;
import com.jallera.meldarix.ui.activitys.TestOneActivity;
import com.jallera.meldarix.ui.adapters.FragmentTripAdapter;
import com.jallera.meldarix.ui.bean.BaseProtocol;
import com.jallera.meldarix.ui.bean.NewSpotBean;
import com.jallera.meldarix.ui.bean.NewTripResponseBean;
import com.jallera.meldarix.ui.bean.TripListBean;
import com.jallera.meldarix.utils.LoadingDialog;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.MessageDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyTripFragment extends BaseFragment implements NoDataClickListener, APPView.Trip_List, APPView.Trip_delete, APPView.Trip_info, FragmentTripAdapter.OnDeleteListener, FragmentTripAdapter.OnEditListener, FragmentTripAdapter.OnItemClickListener {
    Unbinder binding;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.re_hint)
    RelativeLayout reHint;
    @BindView(R.id.iv_hint)
    ImageView ivHint;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_add_trip)
    TextView tvAddTrip;
    @BindView(R.id.re_progress)
    RelativeLayout reProgress;
    private String TAG = "MyTripFragment";
    /**
     * The same list instance is handed to the adapter. updateTripList clears and refills it in
     * place rather than replacing it, so the adapter always sees the current rows.
     */
    private List<TripListBean.DataBean> trips;
    private TripListBean tripList;
    private FragmentTripAdapter adapter;
    private LoadingDialog loadingDialog4;
    /**
     * A new handler is created on each pull-to-refresh, and onDestroy clears only the latest one.
     */
    private TripRefreshHandler refreshHandler;
    /**
     * The first showTripInfo reply after a tap or edit stores the trip here. Any further reply
     * while it is non-null is ignored, so a duplicate response opens only one screen.
     */
    private NewTripResponseBean tripInfo;
    private SpotLoadingController progressHelper;
    /**
     * Set true by a row tap and false by an edit; showTripInfo branches on it to pick the screen
     * to open.
     */
    private boolean showItinerary=false;
    /**
     * The value -1 stands for no trip. updateTripList resets it on every reload, and showTripInfo
     * compares it with the opened trip's id to set hasRunning.
     */
    private int currentTripId=-1;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_my_trip,container,false);
    }

    @Override
    public void initView(View view) {
        // Binding must run before anything below touches the @BindView fields; progressHelper, for
        // example, needs reProgress already bound.
        binding = ButterKnife.bind(this,view);
        progressHelper = new SpotLoadingController(this,reProgress);
        loadingDialog4 = new LoadingDialog(getActivity());
        initRecyclerView();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down posts code 1 to a fresh TripRefreshHandler, whose handleMessage
                // reloads the list. The spinner is turned off again by showTripList or
                // errorTripList.
                refreshHandler = new TripRefreshHandler(MyTripFragment.this);
                // Only the what value matters: sendEmptyMessage posts a new message carrying that
                // code, not this Message object.
                Message msg = new Message();
                msg.what=1;
                refreshHandler.sendEmptyMessage(msg.what);
            }
        });
        tvAddTrip.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                openAddTrip();
            }
        });
    }

    /**
     * Creates the adapter over the same trips list that updateTripList refills, and registers this
     * fragment for the adapter's delete, row-click and edit callbacks.
     */
    private void initRecyclerView() {
        trips = new ArrayList<>();
        adapter = new FragmentTripAdapter(trips);
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle.setAdapter(adapter);
        adapter.setDeleteListener(this);
        adapter.setItemClickListener(this);
        adapter.setEditListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means returning from a trip screen shows fresh data.
        presenter.tripList(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any reload message still pending on the latest refresh handler.
        if (refreshHandler!=null) {
            refreshHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onEdit(int pos, int tripId) {
        try {
            // Clearing tripInfo lets the next reply pass the duplicate guard in showTripInfo. With
            // showItinerary false, that reply opens TestOneActivity when the trip has dailies, or
            // AddresslessRouteActivity when it has none.
            showItinerary = false;
            tripInfo=null;
            // dialogs are shown through VdsAgent so GrowingIO can track them
            if (!((Object) loadingDialog4 instanceof Dialog)) {
                loadingDialog4.show();
            } else {
                VdsAgent.showDialog((Dialog) (Object) loadingDialog4);
            }
            Log.i(TAG, "onItemCheck: " + tripId);
            NetworkApi.getTripInfo(tripId, this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Only message code 1 does anything: it reloads the trip list. Any other code is ignored.
     */
    private class TripRefreshHandler extends Handler {
        private WeakReference<MyTripFragment> fragmentRef;
        public TripRefreshHandler(MyTripFragment mTripsActivity) {
            fragmentRef = new WeakReference<>(mTripsActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    presenter.tripList(MyTripFragment.this);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Replaces the adapter's rows in place and switches between the list and the empty hint. A
     * successful body with two trips shows the recycler and notifies the adapter. An empty list,
     * or isSuccess false, hides the recycler and shows reHint. Exceptions, such as a null body,
     * are caught and printed.
     */
    private void updateTripList(boolean isSuccess, TripListBean body) {
        try {
            currentTripId=-1;
            if (isSuccess) {
                tripList = body;
                trips.clear();
                List<TripListBean.DataBean> data = tripList.getData();
                trips.addAll(data);
                // The adapter is notified only in the non-empty case; in the empty case the
                // recycler is hidden instead, so its old rows are not visible.
                if (trips.size() > 0) {
                    recycle.setVisibility(View.VISIBLE);
                    reHint.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                } else {
                    recycle.setVisibility(View.GONE);
                    reHint.setVisibility(View.VISIBLE);
                }
            } else {
                recycle.setVisibility(View.GONE);
                reHint.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void openAddTrip() {
        // When ensureLoggedIn returns false, the add-trip screen is not opened.
        if (!ensureLoggedIn()) return;
        startActivity(new Intent(getActivity(), MyTripActivity.class));
    }

    /**
     * This is the entry point for the no-data retry. It shows the progress area, which
     * showTripList or errorTripList then switch with showLoadDelayed or showRetryDelayed.
     */
    public void refreshTrips() {
        progressHelper.showProgress();
        presenter.tripList(this);
    }
    //网络接口响应

    @Override
    public void showTripInfo(NewTripResponseBean body) {
        // The dialog is dismissed before the duplicate check, so even an ignored reply closes it.
        loadingDialog4.dismiss();
        try {
            if (tripInfo!=null)
                return;
            tripInfo=body;
            LogUtils.show(TAG, "获取行程详情showTripInfo= " + body.toString());
            // On a row tap, a trip with dailies opens ItineraryActivity and one without dailies
            // opens AddresslessRouteActivity.
            if (showItinerary) {
                if (tripInfo.getData().getDailies() != null) {
                    int tripId = body.getData().getId();
                    boolean hasRunning = false;
                    // hasRunning is true only when a trip id is recorded and differs from this
                    // one. For example, currentTripId 5 with trip 7 gives true, while -1 always
                    // gives false.
                    if (currentTripId!=-1&&currentTripId!= tripId) {
                        hasRunning = true;
                    }
                    Intent intent = new Intent(getActivity(), ItineraryActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("TripResponseBean", body);
                    intent.putExtra("hasRunning",hasRunning);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    // The start time is treated as epoch milliseconds, and Calendar.MONTH counts
                    // from zero, hence the +1: a March start yields month 3.
                    Calendar a = Calendar.getInstance();
                    long dateMill = tripInfo.getData().getStartTime();
                    a.setTime(new Date(dateMill));
                    int year = a.get(Calendar.YEAR);
                    int month = a.get(Calendar.MONTH) + 1;
                    int day = a.get(Calendar.DATE);

                    Intent i = new Intent(getContext(), AddresslessRouteActivity.class);
                    Bundle b = new Bundle();
                    b.putSerializable("TripResponseBean", body);
                    // days is the number of days in the start date's month (for example 29 for a
                    // February start in a leap year), not the length of the trip.
                    b.putInt("days", a.getActualMaximum(Calendar.DATE));
                    b.putInt("year", year);
                    b.putInt("month", month);
                    b.putInt("day", day);
                    i.putExtras(b);
                    startActivity(i);
                }
            } else {
                // On an edit, a trip without dailies opens the same AddresslessRouteActivity
                // screen as above. A trip with dailies opens TestOneActivity with its points
                // grouped by day.
                if (tripInfo.getData().getDailies() == null) {
                    Calendar a = Calendar.getInstance();
                    long dateMill = tripInfo.getData().getStartTime();
                    a.setTime(new Date(dateMill));
                    int year = a.get(Calendar.YEAR);
                    int month = a.get(Calendar.MONTH) + 1;
                    int day = a.get(Calendar.DATE);

                    Intent i = new Intent(getContext(), AddresslessRouteActivity.class);
                    Bundle b = new Bundle();
                    b.putSerializable("TripResponseBean", body);
                    b.putInt("days", a.getActualMaximum(Calendar.DATE));
                    b.putInt("year", year);
                    b.putInt("month", month);
                    b.putInt("day", day);
                    i.putExtras(b);
                    startActivity(i);
                } else {
                    Intent intent = new Intent(getActivity(), TestOneActivity.class);
                    Bundle bundle = new Bundle();
                    Map<Integer, List<NewSpotBean>> spotMap = new HashMap<>();
                    if (tripInfo.getData() == null ) {
                        return;
                    }
                    // A trip with no points opens nothing; the loading dialog has already been
                    // dismissed.
                    if ( tripInfo.getData().getPoints() == null) {
                        return;
                    }
                    List<NewSpotBean> points = tripInfo.getData().getPoints();
                    // Points are grouped by getDay while keeping their original order within each
                    // day: days 1, 1, 2 give {1: [p1, p2], 2: [p3]}.
                    for (NewSpotBean g : points) {
                        List<NewSpotBean> spotList = spotMap.get(g.getDay());
                        if (spotList == null) {
                            spotList = new ArrayList<>();
                            spotList.add(g);
                            spotMap.put(g.getDay(), spotList);
                        } else {
                            spotList.add(g);
                        }
                    }
                    bundle.putSerializable("TripResponseBean", body);
                    // HashMap is Serializable, so the cast only lets the map go into the bundle as
                    // it is.
                    bundle.putSerializable("spotMap", (Serializable) spotMap);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void errorTripInfo(String msg) {
        // Only closes the dialog; no screen is opened.
        loadingDialog4.dismiss();
    }

    @Override
    public void showTripList(TripListBean body) {
        // Stops the pull-to-refresh spinner when this reload came from a swipe.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (loadingDialog4!=null)
        loadingDialog4.dismiss();
        if (progressHelper!=null){
            progressHelper.showLoadDelayed();
        }
        // Always passes true, so updateTripList shows the hint here only when the returned list is
        // empty.
        updateTripList(true, body);
    }
    @Override
    public void errorTripList(String msg) {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // A failed reload leaves the current rows untouched and switches the progress area to its
        // retry state.
        if (progressHelper!=null)
        progressHelper.showRetryDelayed();

        if (loadingDialog4!=null) {
            loadingDialog4.dismiss();
        }
    }
    //列表View的点击事件回调
    @Override
    public void onItemClick(int pos, int tripId, int tripState) {
        // Setting showItinerary true sends the coming reply to ItineraryActivity or
        // AddresslessRouteActivity, and clearing tripInfo lets that reply past the duplicate
        // guard.
        showItinerary = true;
        tripInfo=null;
        if (!((Object) loadingDialog4 instanceof Dialog)) {
            loadingDialog4.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) loadingDialog4);
        }
        NetworkApi.getTripInfo(tripId, this);
    }

    @Override
    public void onDelete(int pos, int tripId) {
        // The delete request is sent only from the confirm callback below.
        MessageDialog dialog = new MessageDialog(getActivity(), null,
                getActivity().getResources().getString(R.string.delete_comfirm),
                getActivity().getResources().getString(R.string.cancel),
                getActivity().getResources().getString(R.string.delete), new MessageDialog.OnDialogListener() {
            @Override
            public void onDialogClick() {
                // The loading dialog appears only after the user confirms. It is dismissed when
                // the delete fails, or when the list reload that follows a successful delete
                // returns.
                if (!((Object) loadingDialog4 instanceof Dialog)) {
                    loadingDialog4.show();
                } else {
                    VdsAgent.showDialog((Dialog) (Object) loadingDialog4);
                }
                NetworkApi.deleteTrip(tripId, MyTripFragment.this);
            }
        });
        if (!((Object) dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) dialog);
        }
    }

    @Override
    public void showTripDelete(BaseProtocol body) {
        LogUtils.show(TAG, "刪除行程成功");
        // Nothing is removed from trips locally: the deleted row disappears only when this reload
        // returns.
        presenter.tripList(this);
    }
    @Override
    public void errorTripDelete(String msg) {
        LogUtils.show(TAG, "刪除行程失敗");
        loadingDialog4.dismiss();
    }

    @Override
    public void onNoDataClick() {
        // Retries from the no-data view through the same path as a manual refresh, with the
        // progress area shown.
        refreshTrips();
    }

    /**
     * Loading starts in onResume rather than here.
     */
    @Override
    public void initData() {

    }

}

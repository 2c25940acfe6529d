/*
 * Shows a bottom dialog where the user either picks one of a spot's predefined routes or sets a
 * number of hours on a seek bar, then reports the choice in minutes through OnRouteCheckListener.
 * show() resets the choice, builds the list and adapter in initView, shows the dialog and requests
 * the spot data; both network and cached responses go through getDataBean, which fills the list.
 * The progress field records the last kind of input: tapping a row sets it to -2, and moving the
 * seek bar stores its value and unchecks all rows. On ok, that field decides which callback, if
 * any, is sent before the dialog closes.
 */
package com.jallera.meldarix.utils;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.adapters.TripRouteEditAdapter;
import com.jallera.meldarix.ui.bean.CityLocationListBean;
import com.jallera.meldarix.ui.bean.NewSpotBean;
import com.jallera.meldarix.ui.bean.SpotListBean;
import com.jallera.meldarix.ui.listener.CityItemClickListener;
import com.jallera.meldarix.utils.http.AsyncHttpUtils;
import com.jallera.meldarix.utils.http.callback.ValidateCallback;
import com.google.gson.JsonSyntaxException;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class TripRouteTimeSelectorDialog implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, CityItemClickListener {
    private String TAG = TripRouteTimeSelectorDialog.class.getSimpleName();
    private RecyclerView recyclerView;
    private TripRouteEditAdapter tripRouteEditAdapter;
    private List<SpotListBean.DataBean.RoutesBean> mList;
    private Context mContext;
    private ViewGroup rootView;
    private Dialog dialog;
    private TextView tv_progress;
    public TripRouteTimeSelectorDialog.OnRouteCheckListener onRouteCheckListener;

    /**
     * The last accepted parsed response; it is compared by toString so that a cached response and
     * an identical network response refresh the list only once.
     */
    private SpotListBean spotListBean;
    private NewSpotBean tripBean;
    /**
     * -1 means nothing chosen yet, -2 means a route row was tapped last, and 0 or more is the seek
     * bar value in hours.
     */
    private int progress = -1;


    public TripRouteTimeSelectorDialog(Context mContext, NewSpotBean tripBean, TripRouteTimeSelectorDialog.OnRouteCheckListener onRouteCheckListener) {
        this.mContext = mContext;
        this.onRouteCheckListener = onRouteCheckListener;
        this.tripBean = tripBean;
    }


    public boolean isShowing() {
        if (dialog == null) {
            return false;
        }
        return dialog != null && dialog.isShowing();
    }


    public void show() {
        if (mContext == null) {
            return;
        }

        // Cleared on each show() so that a choice or response from an earlier opening is not
        // reused.
        progress = -1;
        spotListBean = null;
        rootView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.dialog_trip_detail_routes, null);
        initView(rootView);

        dialog = new Dialog(mContext, R.style.mydialogbottom);
        dialog.setContentView(rootView);
        dialog.setCancelable(true);
        // Changes the window attributes object in place to bottom gravity and full screen width.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ScreenUtils.getScreenWidth(mContext);
        dialog.setCanceledOnTouchOutside(true);
        // The dialog appears before the request is made, so the list stays empty until getDataBean
        // receives data.
        VdsAgent.showDialog(dialog);
        //请求 编辑线路
        loadData();
    }


    public void initView(View view) {

        tv_progress = (TextView) view.findViewById(R.id.tv_progress);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // A new list and adapter are made on every show(); getDataBean and the click handlers work
        // on this list, so initView must run before loadData.
        mList = new ArrayList<>();
        tripRouteEditAdapter = new TripRouteEditAdapter(mList);
        recyclerView.setAdapter(tripRouteEditAdapter);

        tripRouteEditAdapter.setItemClickListener(this);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(this);

        ((SeekBar) view.findViewById(R.id.seekbar)).setOnSeekBarChangeListener(this);
    }


    public void loadData() {
        // The URL is the base endpoint, then the spot code, then "?lang=" and the stored language.
        String url = CONTACT.NetWork.SPOTLISTBEAN + tripBean.getSpotCode() + "?lang=" + SPUtils.getLang();
        LogUtils.show(TAG, "loadUrl= " + url);

        // Network and cache results are parsed the same way; on failure or an invalid login
        // nothing changes and the list keeps its current rows.
        AsyncHttpUtils.getDataGet(url, null, new ValidateCallback() {
            @Override
            public void success(String result) {
                getDataBean(result);
            }

            @Override
            public void getCache(String result, long length) {
                getDataBean(result);
            }

            @Override
            public void failure(String error) {
            }

            @Override
            public void loginInvalid(String error) {

            }
        });

    }


    public void getDataBean(String result) {
        LogUtils.show(TAG, "getDataBean= " + result);
        // This local shadows the field until the response has passed the checks below.
        SpotListBean spotListBean = null;
        try {
            spotListBean = TempData.getGson().fromJson(result, SpotListBean.class);
        } catch (JsonSyntaxException e) {
            LogUtils.show(TAG, "景区json解析错误- " + e.getMessage());
        }
        // A response is used only if it parses and has a non-empty points list, even though only
        // its routes are shown; otherwise it is dropped silently.
        if (spotListBean != null && spotListBean.getData() != null
                && spotListBean.getData().getPoints() != null &&
                spotListBean.getData().getPoints().size() > 0) {

            // An identical second response, e.g. the network result matching the cache, returns
            // here and leaves the user's checked rows untouched.
            if (this.spotListBean != null && this.spotListBean.toString().equals(spotListBean.toString())) {
                //bean相同 不刷新界面
                return;
            }
            //数据源变化
            this.spotListBean = spotListBean;
            //路线
            List<SpotListBean.DataBean.RoutesBean> routes = this.spotListBean.getData().getRoutes();
            // With null routes the field is still replaced, but the list keeps its old rows.
            if (routes != null) {
                mList.clear();
                mList.addAll(routes);
                tripRouteEditAdapter.notifyDataSetChanged();
            }


        }
    }


    //dialog移除
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    //选择路线的回调

    @Override
    public void onItemClick(int layoutPosition, View view) {
        // A row tap always switches the dialog to route mode, even when the list check below
        // returns early.
        progress = -2;

        if (mList == null) {
            return;
        }
        //设置点击相反
        mList.get(layoutPosition).setChecked(!mList.get(layoutPosition).isChecked());
        // Each tap flips one row, so several rows can be checked at once; on ok, the first checked
        // row in list order is used.
        tripRouteEditAdapter.notifyDataSetChanged();
    }


    @Override
    public void onItemClick(CityLocationListBean.DataBean.ListBean.CountriesBean countriesBean, int position, View view) {
        //这里为空

    }


    //点击seekbar选择围绕的时间
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        LogUtils.show(TAG, "progress=" + i);
        // Any change of the seek bar replaces the route choice: the hour value is stored and
        // shown, e.g. "3h".
        progress = i;
        tv_progress.setText(i +"h");

        //把路线选择的选中状态置为false
        for (int j = 0; j < mList.size(); j++) {
            // All rows are unchecked so the list matches the mode switch to a custom time.
            mList.get(j).setChecked(false);
        }

        tripRouteEditAdapter.notifyDataSetChanged();

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    @Instrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        VdsAgent.onStopTrackingTouch(this, seekBar);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            // The dialog closes after ok in every case, whether or not a callback was sent.
            case R.id.tv_ok:
                if (onRouteCheckListener != null) {

                    // In route mode, the first checked row is reported; if every row was toggled
                    // off again, no callback is sent. With progress at -1, nothing is reported;
                    // any other value reports route code 0, the fixed free-route title, the trip's
                    // spot point count and progress*60 minutes (3 h gives 180).
                    if (progress == -2) {
                        //有选择的路线  优先使用
                        SpotListBean.DataBean.RoutesBean routesBean = null;
                        for (int i = 0; i < mList.size(); i++) {
                            SpotListBean.DataBean.RoutesBean bean = mList.get(i);
                            if (bean.isChecked()) {
                                routesBean = bean;
                                break;
                            }


                        }
                        if (routesBean != null) {
                            int routeCode = routesBean.getCode();
                            String title = routesBean.getName();
                            int timeValue = routesBean.getTimeValue();
                            String timeType = routesBean.getTimeType();

                            int pointCounds = routesBean.getPoints();
                            //同步分钟

                            if("H".equals(timeType)){
                                // A time type of "H" is converted from hours to minutes, e.g. 2
                                // becomes 120; any other type is passed on unchanged.
                                timeValue = timeValue*60;
                            }
                            onRouteCheckListener.onRouteCheck(routeCode, title, pointCounds, timeValue);
                        }

                    } else if (progress != -1) {
                        //返回自定义行程 进度条时间值

                        int count = tripBean.getSpotPoints();


                         //返回的是分钟
                        onRouteCheckListener.onRouteCheck(0, "自由路线", count, progress*60);
                    }

                }
                //移除dialog
                dismiss();

                break;
        }


    }

    /**
     * The time is declared as long, and the int minute values from onClick widen into it.
     */
    public interface OnRouteCheckListener {
        //minute 路线的建议围绕时间
        void onRouteCheck(int routeCode, String title, int pointCounds, long minute);
    }
}

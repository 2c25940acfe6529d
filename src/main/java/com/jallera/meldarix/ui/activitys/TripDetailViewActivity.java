/*
 * Shows the detail of one trip that arrives as an intent extra and lets the user start or end it.
 * initData inserts type "20" day-header entries between days and splits the points into a
 * whole-trip list plus one list per day. These lists and their tab titles go to
 * TripViewPagerAdapter behind the TabLayout. The trip button posts START or END through NetworkApi
 * with this activity as the callback, and showTripOperation then updates the stored status and the
 * label. EventBus "tripToMap" events select a day tab and toggle the map animation. The
 * orientation sensor is registered in onResume and unregistered in onPause.
 */
package com.jallera.meldarix.ui.activitys;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallera.meldarix.R;
import com.jallera.meldarix.data.api.NetworkApi;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.ui.adapters.TripViewPagerAdapter;
import com.jallera.meldarix.ui.bean.NewSpotBean;
import com.jallera.meldarix.ui.bean.NewTripResponseBean;
import com.jallera.meldarix.ui.bean.TripOperationBean;
import com.jallera.meldarix.utils.AnimCityMapUtil;
import com.jallera.meldarix.utils.CONTACT;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LoadingDialog;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.MessageDialog;
import com.jallera.meldarix.utils.ScreenUtils;
import com.jallera.meldarix.utils.ToastUtil;
import com.jallera.meldarix.utils.TripViewAnimUtil;
import com.jallera.meldarix.widget.GalleryViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Action1;

public class TripDetailViewActivity extends BaseActivity implements SensorEventListener, TabLayout.OnTabSelectedListener, APPView.Trip_Operation {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.relay_tilte)
    RelativeLayout relayTilte;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    @BindView(R.id.lin_navigation)
    LinearLayout linNavigation;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_walk_time)
    TextView tvWalkTime;
    @BindView(R.id.tv_taxi_time)
    TextView tvTaxiTime;
    @BindView(R.id.tv_bus_time)
    TextView tvBusTime;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_spot_name)
    TextView tvSpotName;
    @BindView(R.id.btn_zoom_small)
    TextView btnZoomSmall;
    @BindView(R.id.btn_zoom_big)
    TextView btnZoomBig;
    @BindView(R.id.re_top)
    RelativeLayout reTop;
    @BindView(R.id.lin_animBottom)
    LinearLayout linAnimBottom;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.viewpager)
    GalleryViewPager bottomPage;
    @BindView(R.id.tv_change_trip)
    TextView tvChangeTrip;
    @BindView(R.id.anin_bottom)
    LinearLayout aninBottom;
    @BindView(R.id.lin_anim)
    LinearLayout linAnim;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.re_viewpager)
    RelativeLayout reViewPager;

    private String tag = TripDetailViewActivity.class.getSimpleName();

    private TripViewPagerAdapter pagerAdapter;

    private NewTripResponseBean tripResponse;
    private List<String> titles;
    /**
     * Index 0 holds the whole point list with its headers, and each later index holds one day's
     * list starting at its header, so it lines up with titles.
     */
    private List<List<NewSpotBean>> dayPoints;
    /**
     * Stays -1 until onTabSelected stores a tab position.
     */
    private int selectedTab = -1;
    private int currentSensorValue = 0;
    /**
     * onSensorChanged copies currentSensorValue here on each sensor event.
     */
    private int lastSensorValue;
    private TripViewAnimUtil tripAnim;
    private SensorManager sensorManager;
    /**
     * 0 means the tab has not been measured yet; the layout listener uses it as a run-once flag.
     */
    private int tabBottom = 0;

    private PageChangeListener pageChangeListener;
    /**
     * Written by pageHandler 500 ms after a bottom-page selection; PageChangeListener.reset sets
     * it back to -1.
     */
    private int selectedPage = -1;
    /**
     * Read from the "hasRunning" extra; when true, starting this trip first asks for confirmation.
     */
    private boolean hasRunningTrip; //是否有进行中的行程
    private AnimCityMapUtil cityMapAnim;
    private LoadingDialog loadingDialog;

    /**
     * 注册方向传感器监听事件
     */
    public void registerSensor() {
        // The SensorManager is looked up lazily and then reused by every later call from onResume
        // and the location button.
        if (sensorManager == null)
            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        //方向传感器
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void initView() {
        // Binding must happen before any @BindView field is touched below.
        ButterKnife.bind(this);
        // The flag is cleared again in onDestroy.
        GlobVars.newInstance().setFromTripActivity(true);//是否为行程
        //设置顶部高度
        ScreenUtils.setTopHeight(viewTop, this);//设置顶部距离
        viewTop.setBackgroundColor(getResources().getColor(R.color.white));
        titles = new ArrayList<>();
        //动画过渡界面
        tripAnim = new TripViewAnimUtil(this, ivLeft, ivRight, viewPager);
        cityMapAnim = new AnimCityMapUtil(this, aninBottom, reTop);

        initBottomPager();
        loadingDialog = new LoadingDialog(this);

        //测量viewtab的位置
        tab.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //只在第一次取得tab的位置时设置
                if (tabBottom == 0) {
                    tabBottom = tab.getBottom(); // tab 据父布局的下边缘距离
                    reViewPager.setY(tabBottom);
                    //高度设为屏幕高度减去tab底部位置
                    int screenHeight = ScreenUtils.getScreenHeight(TripDetailViewActivity.this);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) reViewPager.getLayoutParams();
                    layoutParams.height = screenHeight - tabBottom;
                    reViewPager.requestLayout();
                }
            }
        });
    }

    private void initBottomPager() {
        pageChangeListener = new PageChangeListener();
        bottomPage.addOnPageChangeListener(pageChangeListener);
        // Keeps three pages on each side of the current one alive in the bottom gallery.
        bottomPage.setOffscreenPageLimit(3);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trip_detail_view;
    }

    @Override
    public void initListener() {
    }

    //接受行程详细数据
    @Subscriber(mode = ThreadMode.MAIN, tag = "tripToMap")
    public void onMoonEvent(final NewSpotBean spotBean) {
        // Only day headers react. Tab 0 is the whole-trip tab, so a header's day value is used
        // directly as the tab index and must be in range for getTabAt.
        String type = spotBean.getType();
        //如果是20天头，执行跳转
        if (!"20".equals(type))
            return;
        final int day = spotBean.getDay();
        //切换tab
        TabLayout.Tab dayTab = tab.getTabAt(day);
        dayTab.select();
        //需要延迟执行，等待tab显示
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        toggleMapView();
                    }
                });
    }

    @Override
    public void initData() {
        // Both extras tolerate a null intent. Without trip data or points the method returns
        // before the adapter is set, leaving the pager empty.
        tripResponse = getIntent() == null ? null : (NewTripResponseBean) getIntent().getSerializableExtra("TripResponseBean");
        //判断是否出现过开始的行程
        hasRunningTrip = getIntent() == null ? false : getIntent().getBooleanExtra("hasRunning", false);
        if (tripResponse == null || tripResponse.getData() == null) {
            return;
        }

        LogUtils.show(tag, "从行程列表进来= " + tripResponse.toString());
        List<NewSpotBean> points = tripResponse.getData().getPoints();
        if (points == null)
            return;
        // Status codes are strings: "2" shows the start label, "1" the finish label, and "0" shows
        // start but greys out and disables the button. Any other value leaves the button text
        // unchanged.
        String status = tripResponse.getData().getStatus();
        if ("2".equals(status))
            tvChangeTrip.setText(getResources().getString(R.string.txt_start_schedule));
        else if ("1".equals(status))
            tvChangeTrip.setText(getResources().getString(R.string.txt_finish_schedule));
        else if ("0".equals(status)) {//该行程已失效，禁用【开始行程】
            tvChangeTrip.setText(getResources().getString(R.string.txt_start_schedule));
            tvChangeTrip.setTextColor(getResources().getColor(R.color.text_thrid));
            tvChangeTrip.setEnabled(false);//失效设置false
        }
        //增加trip多天标识
        int lastDay = -1;//用作天数比较相同的存储值
        NewSpotBean newPoint;
        // The list is walked backwards so that inserting at i+1 never shifts an entry not yet
        // visited. For days [1,1,2,2]: at i=1, day 1 differs from lastDay 2, so a day-2 header
        // goes in at index 2, giving [1,1,H2,2,2].
        for (int i = points.size() - 1; i >= 0; i--) {//倒序插入
            NewSpotBean spotBean = points.get(i);
            //自由线路
            int spotRouteCode = spotBean.getSpotRouteCode();
            String type = spotBean.getType();
            // A point with route code 0 and type "00" is given the free-route name.
            if (spotRouteCode == 0 && "00".equals(type)) {
                spotBean.setSpotRouteName("自由线路");
            }
            int day = spotBean.getDay();
            if (lastDay == -1) lastDay = day;
            if (lastDay != day) {
                newPoint = new NewSpotBean();
                newPoint.setType("20");
                newPoint.setDay(lastDay);
                LogUtils.show(tag, "行程编辑入口i=" + i);
                points.add(i + 1, newPoint);//往最后一个位置+1上放东西
            }
            LogUtils.show(tag, "行程编辑入口day= " + day);
            lastDay = day;
        }
        //添加首个天头
        newPoint = new NewSpotBean();//增加第一个
        newPoint.setType("20");
        newPoint.setDay(1);
        points.add(0, newPoint);

        titles.add("全程");
        tvTitle.setText(tripResponse.getData().getTitle());
        dayPoints = new ArrayList<>();
        // The whole-trip tab gets the full list, including the inserted headers.
        dayPoints.add(points);//第一个全程

        /**
         * 把trip的第一个和所有20作为key来分隔，存入dayPoints集合中
         */
        List<NewSpotBean> weahterBeans = new ArrayList<>();//中间数据存储
        // Each header starts a new bucket. The first header adds nothing because the bucket is
        // still empty. For [H1,a,b,H2,c] this yields [H1,a,b] and [H2,c], and titles becomes whole
        // trip, day 1, day 2, one title per dayPoints entry.
        for (int i = 0; i < points.size(); i++) {
            NewSpotBean pointsBean = points.get(i);
            String type = pointsBean.getType();
            int day = pointsBean.getDay();
            //如果是20天头，执行key分类存储
            if ("20".equals(type)) {
                titles.add("第" + CONTACT.getDaySeq(day) + "天");
                if (weahterBeans.size() != 0){
                    dayPoints.add(weahterBeans);
                    weahterBeans = new ArrayList<>();
                }
            }
            weahterBeans.add(pointsBean);
        }

        // The last bucket has no following header to flush it, so it is added after the loop.
        dayPoints.add(weahterBeans);

        initDayPages();

        initPagerAdapter();
    }


    private void initPagerAdapter() {
        pagerAdapter = new TripViewPagerAdapter(getSupportFragmentManager(), tripResponse, dayPoints, titles);
        viewPager.setAdapter(pagerAdapter);

        tab.setLayoutMode(0);
        // setupWithViewPager builds the tabs from the adapter's pages; the selection listener is
        // attached afterwards.
        tab.setupWithViewPager(viewPager);
        tab.addOnTabSelectedListener(this);
    }

    private void initDayPages() {

    }

    @OnClick({R.id.iv_back, R.id.btn_zoom_small, R.id.btn_zoom_big, R.id.iv_location,
            R.id.lin_taxi, R.id.lin_navigation, R.id.lin_bus, R.id.lin_walk, R.id.tv_change_trip})
    public void onViewClicked(View view) {
        // Walk, taxi and bus pass route codes 2, 0 and 1 to selectRouteType. Navigation returns
        // early when GlobVars has no gps value.
        switch (view.getId()) {
            case R.id.lin_walk://步行
                selectRouteType(2);
                break;
            case R.id.lin_taxi://出租车
                selectRouteType(0);
                break;
            case R.id.lin_bus://公交
                selectRouteType(1);
                break;
            case R.id.lin_navigation: {
                //没有定位信息时拦截
                if (GlobVars.newInstance().gps == null)
                    return;
                break;
            }
            case R.id.iv_back://左上角返回键
                onBackPressed();
                break;
            case R.id.iv_location:
                // The sensor is registered only when CONTACT.isOPen reports true.
                boolean isOpen = CONTACT.isOPen(this);
                if (!isOpen)
                    return;
                //启动定位操作
                registerSensor();
                break;
            case R.id.tv_change_trip://替换行程
                // "2" sends START, asking first if another trip is running. "1" sends END after a
                // confirmation dialog. Other statuses do nothing. The loading dialog shown here is
                // dismissed in showTripOperation or errorTripOperation.
                String status = tripResponse.getData().getStatus();
                if ("2".equals(status)) {
                    if (hasRunningTrip) {//判断是否出现过开始的行程【如有，提示用户】
                        new MessageDialog(this, "提示", "您有一个进行中行程，是否替换?",
                                "取消", "确定", new MessageDialog.OnDialogListener() {
                            @Override
                            public void onDialogClick() {
                                loadingDialog.show();
                                //开始行程
                                NetworkApi.postTripOperation(tripResponse.getData().getId(),
                                        "START", System.currentTimeMillis(), TripDetailViewActivity.this);

                            }
                        }).show();
                    } else {
                        loadingDialog.show();
                        //开始行程
                        NetworkApi.postTripOperation(tripResponse.getData().getId(),
                                "START", System.currentTimeMillis(), TripDetailViewActivity.this);
                    }
                } else if ("1".equals(status)) {
                    //拦截，弹框提醒是否结束行程，
                    new MessageDialog(this, "提示", "确定要结束行程?",
                            "取消", "确定", new MessageDialog.OnDialogListener() {
                        @Override
                        public void onDialogClick() {
                            loadingDialog.show();
                            //结束行程
                            NetworkApi.postTripOperation(tripResponse.getData().getId(),
                                    "END", System.currentTimeMillis(), TripDetailViewActivity.this);
                        }

                    }).show();
                }
                break;
        }
    }

    private void selectRouteType(int lineType) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        selectedTab = tab.getPosition();
    }

    /**
     * 切换
     */
    public void toggleMapView() {
        // If the pager is visible, the map animation plays and the pager is hidden; otherwise
        // tripAnim.showViewPager is called.
        if (viewPager.getVisibility() == View.VISIBLE) {
            tripAnim.showMap();
            viewPager.setVisibility(View.GONE);
        } else {
            tripAnim.showViewPager();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onBackPressed() {
        // While the pager is hidden, back returns to it instead of leaving the activity.
        if (viewPager.getVisibility() == View.GONE) {
            tripAnim.showViewPager();
        } else {
            super.onBackPressed();
        }
    }

    //viewpager滑动事件
    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * This field shadows the activity's selectedPage; reset clears both.
         */
        private int selectedPage = -1;

        public void reset() {
            selectedPage = -1;
            TripDetailViewActivity.this.selectedPage = -1;
        }

        public int getSelectedPage() {
            // Reports page 0 while nothing has been selected.
            return selectedPage == -1 ? 0 : selectedPage;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            LogUtils.show(tag, "viewPage滑动= " + selectedPage);
            // Selecting the page that is already recorded does nothing.
            if (selectedPage == position) {
                return;
            }
            selectedPage = position;
            // Any pending message is dropped, so only the last selection within 500 ms reaches the
            // handler. For example, pages 1 then 2 within 300 ms deliver only 2.
            if (pageHandler.hasMessages(0)) {
                pageHandler.removeMessages(0);
            }
            Message message = pageHandler.obtainMessage(0);
            message.obj = selectedPage;
            pageHandler.sendMessageDelayed(message, 500);
        }
    }

    /**
     * Created during field initialisation of the activity, so the handler uses the main thread's
     * looper.
     */
    private Handler pageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                final Object objPos = msg.obj;
                if (objPos == null)
                    return;
                // The position was boxed as an Integer in message.obj and is unboxed here before
                // being stored on the activity.
                int selectedPos = (int) objPos;
                selectedPage = selectedPos;

            }
        }
    };

    /**
     * 记录上一次的方向值
     **/
    @Override
    public void onSensorChanged(SensorEvent event) {
        lastSensorValue = currentSensorValue;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onDestroy() {
        GlobVars.newInstance().setFromTripActivity(false);//是否为行程
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Paired with the unregister in onPause so orientation events stop while the activity is
        // in the background.
        registerSensor();
        super.onResume();
    }

    @Override
    public void onPause() {
        // 主要用来控制方向传感器
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        super.onPause();
    }

    /**
     * 操作行程的状态成功， 0为无效行程 1为生效行程 2为待生效行程
     */
    @Override
    public void showTripOperation(TripOperationBean responseBean) {
        LogUtils.show(tag, "操作行程成功= " + responseBean.toString());
        loadingDialog.dismiss();
        // The returned status is an int; it is turned into a string to match the string codes used
        // in the trip data and in updateTripStatus.
        int status = responseBean.getData().getStatus();
        //修改原始数据中status状态
        tripResponse.getData().setStatus(status + "");
        // "2" and "1" only relabel the button, while "0" closes the activity instead of disabling
        // the button as initData does.
        updateTripStatus(status + "");
    }

    private void updateTripStatus(String status) {
        if ("2".equals(status))//待生效
            tvChangeTrip.setText(getResources().getString(R.string.txt_start_schedule));
        else if ("1".equals(status))//生效中
            tvChangeTrip.setText(getResources().getString(R.string.txt_finish_schedule));
        else if ("0".equals(status)) {//失效行程 ，关闭界面，退出
            finish();
        }
    }

    /**
     * 操作行程失败
     */
    @Override
    public void errorTripOperation(String error) {
        // The dialog is dismissed and a toast is shown; the stored trip status is left unchanged.
        LogUtils.show(tag, "操作行程失败= " + error);
        loadingDialog.dismiss();
        ToastUtil.show("操作行程失败");
    }
}

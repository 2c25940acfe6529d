/*
 * Hosts the main screen: four fragments share one container, and one is shown at a time, switched
 * by bottom tab clicks or by event-bus messages. initView registers the exit receiver and calls
 * startLocationService, which looks up the tab views. initData adds all fragments with the map
 * shown first. It calls mapTab.setSelected, so the tabs must be looked up before it runs.
 * currentFragment, currentPage (0 home, 1 map) and previousTab (last tab index) are shared state
 * that each switch reads and updates through TourUtils.switchFragment.
 */
package com.jallera.meldarix.ui.activitys;

import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.presenter.AppService;
import com.jallera.meldarix.receiver.ExitReceiver;
import com.jallera.meldarix.ui.fragments.HomeFragment;
import com.jallera.meldarix.ui.fragments.MapFragment;
import com.jallera.meldarix.ui.fragments.MineFragment;
import com.jallera.meldarix.ui.fragments.NewTripFragment;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.LoggerExceptionUtil;
import com.jallera.meldarix.utils.ToastUtil;
import com.jallera.meldarix.utils.TourUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Observable;

/**
 * 类名称： HomeActivity<br>
 */
public class HomeActivity extends HomeBaseActivity {
    /**
     * The indexes passed to TourUtils.switchFragment are 0 home, 1 map, 2 trip and 3 mine,
     * matching the order in which fragments is filled.
     */
    public Fragment homeFragment,  mapFragment, newTripFragment, mineFragment, currentFragment;

    List<Fragment> fragments;
    private boolean destroyed;
    private boolean exitRequested;

    private TextView mapTab;
    private ImageView homepageTab;
    private ImageView tripTab;
    private TextView mineTab;

    /**
     * Index of the tab last switched to; it starts at 1 because the map fragment is shown first.
     */
    private int previousTab = 1;
    /**
     * Set only to 0 or 1, by switchMapFragment, recording whether home or map was shown there
     * last.
     */
    private int currentPage = 1;

    /**
     * Registered in initView and unregistered in onDestroy; it is registered for the action.exit
     * broadcast that onBackPressed sends.
     */
    private ExitReceiver exitReceiver = new ExitReceiver();

    @Override
    protected void onStart() {
        super.onStart();
        // startServices runs on every onStart, not only on creation.
        startServices();
    }

    @Override
    public void initView() {
        //1.注册ExitReceiver广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.exit");
        registerReceiver(exitReceiver, intentFilter);
        //2.申请权限并初始化底部标签
        startLocationService();

    }


    /**
     * 申请权限并初始化底部标签
     */
    public void startLocationService() {
        //动态权限管理
        rxPermissions.c(permissionArray)
                .subscribe(this::handlePermissionResult, HomeActivity::onUnbindError);
        // The tab views are looked up by hand here rather than bound, and setupFragments and every
        // switch method dereference them afterwards.
        homepageTab = (ImageView) findViewById(R.id.iv_home_homepage);
        mapTab = (TextView) findViewById(R.id.iv_home_map);
        mineTab = (TextView) findViewById(R.id.iv_home_mine);
        tripTab = (ImageView) findViewById(R.id.iv_home_trip);
        globVars = GlobVars.newInstance();
    }

    /**
     * 处理权限申请结果
     *
     * @param granted
     */
    private void handlePermissionResult(Boolean granted) {
        // Shows the toast only when rxPermissions.a returns false for both of the first two
        // entries of permissionArray; if either returns true, nothing happens.
        if (!granted) {
            //权限未允许,检查具体权限
            boolean isGranted = rxPermissions.a(permissionArray[0]);
            boolean isGranted2 = rxPermissions.a(permissionArray[1]);
            if (!isGranted && !isGranted2) {
                ToastUtil.show(getString(R.string.txt_close_permission));
                return;
            }
        }
    }

    @Override
    public void initData() {
        setupFragments();

    }

    private void setupFragments() {
        fragments = new ArrayList<>();

        homeFragment = new HomeFragment();
        mapFragment = new MapFragment();
        newTripFragment = new NewTripFragment();
        mineFragment = new MineFragment();

        // Must name the fragment left visible below, since each later switch starts from
        // currentFragment.
        currentFragment = mapFragment;
        //add fragment to activity
        getSupportFragmentManager().beginTransaction().add(R.id.fragment, homeFragment).hide(homeFragment).commit();
        getSupportFragmentManager().beginTransaction().add(R.id.fragment, mapFragment).show(mapFragment).commit();
        getSupportFragmentManager().beginTransaction().add(R.id.fragment, newTripFragment).hide(newTripFragment).commit();
        getSupportFragmentManager().beginTransaction().add(R.id.fragment, mineFragment).hide(mineFragment).commit();
        mapTab.setSelected(true);

        // List order matches the tab indexes 0 to 3.
        fragments.add(homeFragment);
        fragments.add(mapFragment);
        fragments.add(newTripFragment);
        fragments.add(mineFragment);
    }


    @Override
    public void initListener() {

    }

    @Override
    protected void onResume() {
        App.getInstance().applyLanguage();
        // gPlayService may be null; only when it is present is it told the app has resumed and
        // asked to refresh its state.
        if (GlobVars.newInstance().gPlayService != null) {
            GlobVars.newInstance().gPlayService.onAppResume();
            GlobVars.newInstance().gPlayService.refreshState();
        }
        super.onResume();
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
    }

    /**
     * 解绑服务
     *
     * @param finishActivities
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "DESTROY_SERVICE")
    public void destroyService(String finishActivities) {
        try {
            // unbindServices runs on AppService.CACHE_THREAD_POOL and its result is observed on
            // the main thread; errors go to LoggerExceptionUtil.
            Observable<Integer> observable = Observable.just(finishActivities)
                    .flatMap(this::unbindServices)//异步
                    .subscribeOn(Schedulers.from(AppService.CACHE_THREAD_POOL))
                    .observeOn(AndroidSchedulers.mainThread());
            observable.subscribe(HomeActivity::onUnbindComplete, LoggerExceptionUtil::pringExceptionInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Observable<Integer> unbindServices(String msg) {
        //执行注销音乐服务
        LogUtils.show("HomeActivity", "解绑 音乐服务");
        // Each connection is unbound only when it is non-null.
        if (playServiceConnection != null) {
            unbindService(playServiceConnection);
        }
        LogUtils.show("HomeActivity", "解绑 GPS链接服务");
        if (locationServiceConnection != null) {
            unbindService(locationServiceConnection);
        }
        // The emitted 1 only lets the chain complete; onUnbindComplete ignores it.
        return Observable.just(1);
    }

    private static void onUnbindError(Throwable throwable) {
    }

    private static void onUnbindComplete(Integer result) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    /**
     * 切换到Map Fragment
     *
     * @param event
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "SWITCH_MAP")
    public void switchMapFragment(String event) {
        homepageTab.setSelected(false);
        mapTab.setSelected(true);
        mineTab.setSelected(false);
        tripTab.setSelected(false);
        LogUtils.show("switchMapFragment:", "value currentPage = " + currentPage);
        // Toggles instead of always showing the map. With currentPage 1, a message shows
        // homeFragment and sets currentPage to 0, and the next message goes back to mapFragment.
        // previousTab is left unchanged.
        if (currentPage == 1) {
            currentFragment = TourUtils.switchFragment(
                    getSupportFragmentManager(), currentFragment, homeFragment, 0, currentPage);
            currentPage = 0;
        } else {
            currentFragment = TourUtils.switchFragment(
                    getSupportFragmentManager(), currentFragment, mapFragment, 1, currentPage);
            currentPage = 1;
        }
    }

    /**
     * 切换到Mine Fragment
     *
     * @param event
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "SWITCH_MINE")
    public void switchMineFragment(String event) {
        homepageTab.setSelected(false);
        mapTab.setSelected(false);
        mineTab.setSelected(true);
        tripTab.setSelected(false);
        // Same steps as the mine case in tabChange: all tabs but mine are deselected and
        // previousTab becomes 3.
        currentFragment = TourUtils.switchFragment(getSupportFragmentManager(), currentFragment,
                mineFragment, 3, previousTab);
        previousTab = 3;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销services服务
        destroyService("DESTROY_SERVICE");

        //注销ExitReceiver广播
        unregisterReceiver(exitReceiver);
    }

    /**
     * Time of the last back press that showed the exit hint. It is zero until then, so the first
     * press always shows the hint.
     */
    private long lastBackPressTime;

    @OnClick({R.id.iv_home_homepage, R.id.iv_home_map, R.id.iv_home_mine, R.id.iv_home_trip})
    public void tabChange(View view) {
        Logger.d("click......." + view.getId());
        switch (view.getId()) {
            case R.id.iv_home_map://点击导览
                // Acts only when previousTab exceeds the flipped page. From mine with currentPage
                // 1: the flipped value is 0, 3 > 0 holds, mapFragment is shown and previousTab
                // becomes 1. With previousTab 1 and currentPage 0: the flipped value is 1, 1 > 1
                // fails, and nothing changes.
                int posDifference = previousTab;
                int currentPageTemp = currentPage == 0 ? 1 : 0;
                LogUtils.show("switchMapFragment:", "value pre = " + posDifference + ",\tvalue page = " + currentPageTemp);
                if (posDifference > currentPageTemp) {
                    homepageTab.setSelected(false);
                    mapTab.setSelected(true);
                    mineTab.setSelected(false);
                    tripTab.setSelected(false);
                    if (currentPageTemp == 1) {
                        currentFragment = TourUtils.switchFragment(
                                getSupportFragmentManager(), currentFragment, homeFragment, currentPage, previousTab);
                    } else {
                        currentFragment = TourUtils.switchFragment(
                                getSupportFragmentManager(), currentFragment, mapFragment, currentPage, previousTab);
                    }
                    previousTab = currentPage;
                }
                break;
            case R.id.iv_home_mine://点击我的
                homepageTab.setSelected(false);
                mapTab.setSelected(false);
                mineTab.setSelected(true);
                tripTab.setSelected(false);
                currentFragment = TourUtils.switchFragment(getSupportFragmentManager(), currentFragment,
                        mineFragment, 3, previousTab);
                previousTab = 3;
                break;
            // Selects only the trip tab, switches from currentFragment to newTripFragment at index
            // 2 and records 2 as previousTab.
            case R.id.iv_home_trip://点击行程
                homepageTab.setSelected(false);
                mapTab.setSelected(false);
                mineTab.setSelected(false);
                tripTab.setSelected(true);
                currentFragment = TourUtils.switchFragment(getSupportFragmentManager(), currentFragment,
                        newTripFragment, 2, previousTab);

                previousTab = 2;
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        //将操作交给HomeFragment处理
        if (homeFragment != null && ((HomeFragment) homeFragment).handleBackPress()) {
            return;
        }
        //===========如果Fragment都没有处理返回事件则自己处理===========
        long currentTime = System.currentTimeMillis();
        // Exits when presses fall within 2000 ms. Presses at 10000 and 11500 differ by 1500, so
        // the app exits. A press at 12500 after one at 10000 only restarts the timer and shows the
        // hint.
        if ((currentTime - lastBackPressTime) <= 2000) {
            //关闭整个应用
            Intent intent = new Intent();
            // exitReceiver is registered for this same action in initView.
            intent.setAction("action.exit");
            sendBroadcast(intent);
            finish();
            super.onBackPressed();
        } else {
            lastBackPressTime = currentTime;
            //提示点击2次退出消息
            ToastUtil.show(getString(R.string.txt_app_exit_click_again));

        }
    }
}

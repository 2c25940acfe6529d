/*
 * Shows a spot's map, its markers, indoor floor levels, the user's GPS position with a compass
 * heading, and a bottom audio bar tied to the shared play service in GlobVars. Loading is driven
 * by the map: onMapLoaded waits 500 ms and then requests the spot list, and the list reply runs
 * onSpotListLoaded. That method fills the points list, binds resource and route info, prepares the
 * download helper, picks an indoor or outdoor layout and then animates the header and bottom area
 * in. SpotMapPresenter gets the same points list object at construction, so filling it here also
 * fills the presenter's copy. Play-service callbacks (onPlayStarted, onPlayStopped) and EventBus
 * route events then keep the music bar, selected floor and markers in step.
 */
package com.jallera.meldarix.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.ServiceRegistry;
import com.jallera.meldarix.data.api.SpotLoadingController;
import com.jallera.meldarix.presenter.view.NoDataClickListener;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.service.LocationCallback;
import com.jallera.meldarix.service.PlayService;
import com.jallera.meldarix.ui.adapters.IndoorLevelAdapter;
import com.jallera.meldarix.ui.listener.IndexToggleListener;
import com.jallera.meldarix.ui.listener.MusicPlayListener;
import com.jallera.meldarix.ui.bean.Gps;
import com.jallera.meldarix.ui.bean.MapLevels;
import com.jallera.meldarix.ui.bean.MusicPlayBean;
import com.jallera.meldarix.ui.bean.SpotListBean;
import com.jallera.meldarix.ui.bean.SpotRecommendRoutes;
import com.jallera.meldarix.utils.CONTACT;
import com.jallera.meldarix.utils.DownLoadMp3Util;
import com.jallera.meldarix.utils.DownToastDialogUtil;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.PopwindowSpotMapRoute;
import com.jallera.meldarix.utils.ScreenUtils;
import com.jallera.meldarix.utils.TimeUtil;
import com.jallera.meldarix.utils.ToastUtil;
import com.jallera.meldarix.utils.animation.AnimUtils;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.jallera.meldarix.utils.spotmap.SpotMapPresenter;
import com.jallera.meldarix.utils.spotmap.SpotMapView;
import com.jallera.meldarix.widget.DownsView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import popup.GuideStorage;
import popup.HouseCoverPopup;

import rx.functions.Action1;

public class SpotMapActivity extends BaseActivity implements SensorEventListener, CompoundButton.OnCheckedChangeListener, NoDataClickListener, APPView.Spot_List, APPView.Spot_Route, MusicPlayListener, SpotMapView {

    /**
     * Log tag used by every LogUtils call in this class.
     */
    private String TAG = SpotMapActivity.class.getSimpleName();
    @BindView(R.id.relay_tilte)
    RelativeLayout relayTilte;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.down)
    DownsView down;

    @BindView(R.id.iv_spot_list)
    ImageView ivSpotList;
    @BindView(R.id.card)
    CardView card;
    @BindView(R.id.re_anim)
    RelativeLayout reAnim;
    @BindView(R.id.auto)
    CheckBox auto;
    @BindView(R.id.auto_re)
    RelativeLayout autoRe;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.lin_top)
    LinearLayout linTop;
    @BindView(R.id.btn_zoom_big)
    TextView btnZoomBig;
    @BindView(R.id.btn_zoom_small)
    TextView btnZoomSmall;
    @BindView(R.id.lin_zoom)
    LinearLayout linZoom;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.iv_list)
    ImageView ivList;
    @BindView(R.id.map_container)
    FrameLayout mapContainer;
    @BindView(R.id.iv_music_bar_spot)
    SimpleDraweeView ivMusicBarSpot;
    @BindView(R.id.tv_music_bar_name)
    TextView tvMusicBarName;
    @BindView(R.id.tv_music_bar_time)
    TextView tvMusicBarTime;
    @BindView(R.id.lin_music_bar_play)
    LinearLayout linMusicBarPlay;
    @BindView(R.id.iv_music_bar_play)
    ImageButton ivMusicBarPlay;
    @BindView(R.id.iv_music_bar_cancle)
    ImageButton ivMusicBarCancle;
    @BindView(R.id.pb_music_bar)
    ProgressBar pbMusicBar;
    @BindView(R.id.re_music_bar)
    RelativeLayout reMusicBar;
    @BindView(R.id.re_progress)
    RelativeLayout reProgress;
    //封装的地图控制器
    private SpotMapPresenter mapPresenter;
    /**
     * Code of the point the music bar currently describes. It is set by updateMusicBar and
     * onPlayStopped, read when the bar's play button is pressed and passed to the play screen.
     */
    private String currentPlayCode;
    /**
     * Set to true only at the end of a successful applyMapType. onResume uses it to replay the
     * service's play state into the bar only after the map data is in place.
     */
    private boolean dataReady = false;

    /**
     * Last position received while auto guide was on. redrawMarkers and the checkbox listener use
     * it to redraw the location marker without waiting for a new fix.
     */
    private Gps lastGps;
    /**
     * Heading last sent to the presenter, used by onSensorChanged to skip changes of one degree or
     * less.
     */
    private int lastAngle;

    /**
     * Floor-level click handler, also called directly to switch floors. It marks only the entry at
     * index as checked and has the presenter draw that level. When stop is true it clears the
     * global checked point code. It then refreshes the adapter, scrolls the list, stores the index
     * in selectedLevel and redraws all markers for that floor. Example: levels [B, A, C] with
     * index 1 checks A, unchecks B and C, and sets selectedLevel to 1.
     */
    IndexToggleListener levelSelectListener = new IndexToggleListener() {
        @Override
        public void onIndexToggled(int index, boolean stop) {
            for (int i = 0; i < mapLevels.size(); i++) {
                MapLevels mmapLevels = mapLevels.get(i);
                if (i == index) {
                    mmapLevels.setChecked(true);
                    mapPresenter.drawIDLevle(index, mmapLevels);
                } else {
                    mmapLevels.setChecked(false);
                }
            }
            if (stop) {
                GlobVars.newInstance().setCheckedCode("");
            }
            levelAdapter.notifyDataSetChanged();
            recycle.smoothScrollToPosition(index);
            selectedLevel = index;
            redrawMarkers(true, true);
        }
    };

    /**
     * Wraps the progress overlay: it shows the spinner, and after a reply either hides it or shows
     * a retry state whose click comes back as onNoDataClick.
     */
    private SpotLoadingController loadingHelper;
    /**
     * The header and bottom panel stay invisible until the spot data arrives, so
     * animateInitialViews can slide them in from off-screen.
     */
    private void hideInitialViews() {
        relayTilte.setVisibility(View.INVISIBLE);
        reAnim.setVisibility(View.INVISIBLE);
    }
    /**
     * Header icons slide down from 150 px above their place with start delays of 300, 400, 500 and
     * 600 ms, so they land one after another. The bottom panel is pushed down by its own height
     * and slides up over 500 ms.
     */
    private void animateInitialViews() {
        // 顶部导航栏滑入
        relayTilte.setVisibility(View.VISIBLE);
        tvTitle.setTranslationY(-150);
        tvTitle.animate()
                .translationY(0)
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator())
                .setStartDelay(300);
        tvSearch.setTranslationY(-150);
        tvSearch.animate()
                .translationY(0)
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator())
                .setStartDelay(400);
        down.setTranslationY(-150);
        down.animate()
                .translationY(0)
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator())
                .setStartDelay(500);
        ivSpotList.setTranslationY(-150);
        ivSpotList.animate()
                .translationY(0)
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator())
                .setStartDelay(600);
        // 底部区域从下往上滑入
        reAnim.setVisibility(View.VISIBLE);
        reAnim.setTranslationY(reAnim.getHeight());
        reAnim.animate()
                .translationY(0)
                .setDuration(500)
                .setInterpolator(new DecelerateInterpolator())
                .setStartDelay(300);
    }
    /**
     * Builds a request body holding only the spot code. The reply comes back to this activity's
     * showSpotList or errorSpotList.
     */
    private void requestSpotList(String spotCode) {
        TourismBodyBuilder bodyBuilder = new TourismBodyBuilder.Builder()
                .setSpotCode(spotCode)
                .create();
        ServiceRegistry.getPresenter().spotList(bodyBuilder, this);
    }
    /**
     * Handles the EventBus event tagged "MAP_HOURSE" on the main thread by closing this screen.
     * The string payload is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "MAP_HOURSE")
    public void enterHouseMain(String house) {
        finish();
    }
    @Override
    public void initView() {
        // Views must be bound before anything below touches them.
        ButterKnife.bind(this);
        loadingHelper = new SpotLoadingController(this, reProgress);
        hideInitialViews();
        // The list is created before the presenter because the presenter is handed this same list
        // object. loadPoints later clears and refills it in place rather than replacing it, so the
        // presenter keeps seeing the current points.
        points = new ArrayList<>();
        card.setVisibility(View.GONE);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        auto.setOnCheckedChangeListener(this);
        // Fetched here and fetched again in enableCompass if it is still null.
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mapPresenter = new SpotMapPresenter(this, mapContainer, points, this);
        // Pushes the music bar 125 dp down so it starts hidden. showMusicBar and hideMusicBar
        // animate between this offset and 0.
        reMusicBar.setTranslationY(ScreenUtils.dpToPx(SpotMapActivity.this, 125));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_spot_map;
    }

    @Override
    public void initData() {

    }
    @Override
    public void initListener() {

    }
    @OnClick({R.id.auto_re, R.id.btn_zoom_big, R.id.btn_zoom_small, R.id.iv_location, R.id.iv_list, R.id.down, R.id.iv_spot_list, R.id.re_music_bar, R.id.iv_music_bar_play, R.id.iv_music_bar_cancle,
            R.id.tv_title, R.id.tv_search})
    public void onViewClicked(View view) {
        // Dispatches every bound click. Several branches depend on state loaded later, such as
        // spotListBean and downloadUtil.
        switch (view.getId()) {
            case R.id.auto_re:
                // The auto guide toggle only flips when CONTACT.isOPen allows it. Flipping the
                // checkbox fires onCheckedChanged, which starts or stops location tracking.
                if (!CONTACT.isOPen(this)){
                    return;
                }
                auto.setChecked(!auto.isChecked());
                break;
            case R.id.btn_zoom_big:
                mapPresenter.zoomBigger();
                break;
            case R.id.btn_zoom_small:
                mapPresenter.zoomSmaller();
                break;
            case R.id.iv_location:
                // 调用地图控制器的定位功能
                if (mapPresenter.location()) {
                    enableCompass();
                }
                break;
            case R.id.iv_list:
                // The route popup gets the loaded spot list. The route button is visible only when
                // that list has routes (see bindResourceInfo).
                PopwindowSpotMapRoute popwindowRoute = new PopwindowSpotMapRoute(this, mapContainer, spotListBean);
                popwindowRoute.show();
                break;
            case R.id.down:
                handleDownloadClick();
                break;

            case R.id.iv_spot_list:
                finish();
                break;
            case R.id.tv_title:
                finish();
                break;
            case R.id.re_music_bar:
                openPlayActivity(SpotMapActivity.this);
                break;
            case R.id.iv_music_bar_play:
                // Acts on the service's current state: state 0 starts the bar's point by code, 1
                // pauses, 2 resumes and 3 does nothing. The service's current index is then posted
                // under "SHOW_MUSIC_BAR" for other subscribers. Any exception from the service is
                // caught and printed, so a failing call does not close the screen.
                if (GlobVars.newInstance().gPlayService != null) {
                    try {
                        int playState = GlobVars.newInstance().gPlayService.getPlayState();
                        switch (playState) {
                            case 0:
                                GlobVars.newInstance().gPlayService.playByCode(currentPlayCode);
                                break;
                            case 1:
                                GlobVars.newInstance().gPlayService.pause();
                                break;
                            case 2:
                                GlobVars.newInstance().gPlayService.resume();
                                break;
                            case 3:
                                break;
                        }
                        int index = GlobVars.newInstance().gPlayService.getCurrentIndex();
                        EventBus.getDefault().post(String.valueOf(index),"SHOW_MUSIC_BAR");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.iv_music_bar_cancle:
                // Stops playback before sliding the bar away, so audio does not keep running under
                // a hidden bar.
                if (GlobVars.newInstance().gPlayService != null) {
                    GlobVars.newInstance().gPlayService.stop();
                }
                hideMusicBar();
                break;

            case R.id.tv_search:
                // Search needs the loaded spot list, so the button does nothing until the first
                // load has finished.
                if (spotListBean == null) {
                    return;
                }
                Intent mIntent = new Intent(SpotMapActivity.this, SpotSearchActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("SpotListBean", spotListBean);
                mIntent.putExtra("code", spotCode);
                mIntent.putExtras(mBundle);
                // The picked point comes back in onActivityResult under "playCode".
                startActivityForResult(mIntent, REQUEST_CODE_SEARCH);
                break;
            default:
                break;
        }
    }
    /**
     * Request code matched in onActivityResult to spot the search screen's reply.
     */
    private static final int REQUEST_CODE_SEARCH = 0x210;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply from search is handled. The returned code is compared with the
        // code of the service's current bean. The same code in state 1 pauses and the same code in
        // state 2 resumes. Anything else, such as a different code or state 0, starts the new
        // code. Nothing happens when the service or its current bean is null.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SEARCH:
                    String code = data.getStringExtra("playCode");
                    if (GlobVars.newInstance().gPlayService != null) {
                        int playState = GlobVars.newInstance().gPlayService.getPlayState();
                        MusicPlayBean sourceBean = GlobVars.newInstance().gPlayService.buildPlayBean();
                        if (sourceBean != null) {
                            int code1 = sourceBean.getCode();
                            String string1 = code1 + "";
                            if (playState == 1 && code.equals(string1)) {
                                GlobVars.newInstance().gPlayService.pause();
                            } else if (code.equals(string1) && playState == 2) {
                                GlobVars.newInstance().gPlayService.resume();
                            } else {
                                GlobVars.newInstance().gPlayService.playByCode(code);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens the full player with the bar's point code, the spot code and the whole spot list.
     */
    public void openPlayActivity(Context context) {
        Intent intent = new Intent(context, Play2_Activity.class);
        intent.putExtra("code", currentPlayCode);
        intent.putExtra("spotCode", spotCode);
        intent.putExtra("SpotListBean", spotListBean);
        startActivity(intent);
    }

    /**
     * Shows the bar, then starts, pauses or resumes the selected point. Example: with point "12"
     * in state 1, selecting "12" pauses it, and selecting "15" starts "15". Nothing plays if the
     * service has no current bean.
     */
    public void togglePlayback(String selectCode) {
        showMusicBar();
        if (GlobVars.newInstance().gPlayService != null) {
            int playState = GlobVars.newInstance().gPlayService.getPlayState();
            MusicPlayBean sourceBean = GlobVars.newInstance().gPlayService.buildPlayBean();
            if (sourceBean != null) {
                int code = sourceBean.getCode();
                String string = code + "";
                //开始播放
                if (!selectCode.equals(string) || playState == 0) {
                    LogUtils.show(TAG, "-----------语音播报回调状态-开始播放code=" + selectCode);
                    GlobVars.newInstance().gPlayService.playByCode(selectCode);
                } else {
                    if (selectCode.equals(string) && playState == 1) {
                        LogUtils.show(TAG, "-----test-----pause");
                        GlobVars.newInstance().gPlayService.pause();
                    } else if (selectCode.equals(string) && playState == 2) {
                        LogUtils.show(TAG, "-----test-----resume");
                        GlobVars.newInstance().gPlayService.resume();
                    }
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        //地图控制器销毁方法
        mapPresenter.onDestroy();
        if (GlobVars.newInstance().gPlayService != null) {
            GlobVars.newInstance().gPlayService.removeListener(this);
        }
        // Location updates are shut down and their callback cleared only when auto guide is still
        // checked, which is when onCheckedChanged would have started them.
        if (auto.isChecked() && GlobVars.newInstance().mLocationService != null) {
            GlobVars.newInstance().mLocationService.shutdown();
            GlobVars.newInstance().mLocationService.setLocationCallback(null);
        }

        super.onDestroy();
    }

    /**
     * Starts orientation updates for the location marker's heading. It returns early when the
     * presenter's checkLocationMarker is true or auto guide is off. onPause unregisters the
     * listener and onResume calls this again, so the registration follows the visible lifecycle.
     */
    public void enableCompass() {
        if (mapPresenter.checkLocationMarker() || !auto.isChecked()){
            return;
        }
        if (sensorManager == null) {
            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        }
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_UI);
    }


    @Override
    public void onResume() {
        super.onResume();
        //地图控制器onResume方法
        mapPresenter.onResume();
        // The listener is added on every resume and removed in onDestroy.
        if (GlobVars.newInstance().gPlayService != null) {
            GlobVars.newInstance().gPlayService.addListener(this);
        }
        // After the first successful load, the service's current bean is replayed through
        // onPlayStopped, so the bar and the selected point match any playback that changed while
        // the screen was away.
        if (spotListBean != null && GlobVars.newInstance().gPlayService != null && dataReady) {
            MusicPlayBean sourceBean = GlobVars.newInstance().gPlayService.buildPlayBean();
            if (sourceBean != null) {
                onPlayStopped(sourceBean);
            }
        }
        //开启自动导航
        LogUtils.show(TAG, "----------------------------onResume");
        enableCompass();
        //刷新定点数据
        if (spotListBean != null) {
            TourismBodyBuilder bodyBuilder = new TourismBodyBuilder.Builder()
                    .setSpotCode(spotCode)
                    .create();
                    ServiceRegistry.getPresenter().spotList(bodyBuilder, new APPView.Spot_List() {
                        @Override
                        public void showSpotList(SpotListBean bean) {
                            if (bean != null){
                                spotListBean = bean;
                                mapPresenter.setSpotListBean(spotListBean);
                            }
                            LogUtils.show(TAG,"刷新了数据");
                        }

                        @Override
                        public void errorSpotList(String error) {
                        }
                    });
        }
    }

    @Override
    public void onPause() {
        //地图控制器onPause方法
        mapPresenter.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //地图控制器保存数据
        if (mapPresenter == null) {
            mapPresenter = new SpotMapPresenter(this, mapContainer, points, this);
        }
        mapPresenter.onSaveInstanceState(outState);
    }
    @Override
    public void showSpotList(SpotListBean bean) {
        onSpotListLoaded(bean);
        loadingHelper.showLoadDelayed();
    }

    @Override
    public void errorSpotList(String error) {
        ToastUtil.show(error);
        loadingHelper.showRetryDelayed();
    }

    @Override
    public void showSpotRoute(SpotRecommendRoutes bean) {
        //发送推荐定制路线到地图页面更新
        EventBus.getDefault().post(bean,"SpotRecommendRoutes");
    }

    @Override
    public void errorSpotRoute(String error) {
    }

    /**
     * Runs the slide-down and slide-up animations one after the other, so the bar moves away and
     * back into view.
     */
    public void refreshMusicBar() {
        hideMusicBar();
        showMusicBar();
    }
    public void showMusicBar() {
        AnimUtils.transYAnim(reMusicBar, ScreenUtils.dpToPx(SpotMapActivity.this, 125), 0, 300);
    }
    public void hideMusicBar() {
        AnimUtils.transYAnim(reMusicBar, 0, ScreenUtils.dpToPx(SpotMapActivity.this, 125), 300);
    }
    /**
     * Integer heading from the orientation sensor, used when drawing the location marker.
     */
    private int currentAngle = 0;
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
    @Override
    public void onSensorChanged(SensorEvent event) {
        // values[0] of the orientation sensor is the heading in degrees. Example: with lastAngle
        // 90, a reading of 90.8 differs by 0.8 and is ignored, while 91.5 differs by 1.5 and sends
        // heading 91 to the presenter.
        double rotateDegree = event.values[0];
        // 旋转的角度值太小，忽略这个变化，不重新绘制图片
        if (Math.abs(rotateDegree - lastAngle) > 1) {
            currentAngle = (int) rotateDegree;
            mapPresenter.onSensorChanged(currentAngle);
            lastAngle = currentAngle;
        }
    }
    /**
     * Index of the floor shown on an indoor map, -1 before any floor is chosen. It is static, so
     * every instance of this activity shares it, and redrawMarkers passes it to the presenter.
     */
    static public int selectedLevel = -1;
    /**
     * Picks the map layout from the spot type and, if audio is playing (state 1), centres on the
     * point being played. For "ID" with the map flag set, it builds the floor list and switches to
     * the floor holding the playing point, without clearing its checked code. If nothing plays, it
     * switches to every level coded "A" and clears the checked code. Example: levels [B, A, C]
     * with nothing playing toggles index 1. For "OD" it hides the floor list and draws markers
     * directly. Any exception is logged and leaves dataReady false.
     */
    private void applyMapType() {
        String visionCode = null;
        PlayService service = GlobVars.newInstance().gPlayService;
        boolean isPlaying = service != null && GlobVars.newInstance().gPlayService.getPlayState() == 1;
        if (isPlaying) {
            MusicPlayBean beanObj = GlobVars.newInstance().gPlayService.buildPlayBean();
            if (beanObj != null) visionCode = beanObj.getCode() + "";
        }

        try {
            // 获取地图类型
            String mapType = spotListBean.getData().getSpot().getType();

            if ("ID".equals(mapType)) { // 室内地图
                LogUtils.show(TAG, "室内地图类型");

                // 判断是否支持分层
                if (spotListBean.getData().isMapFlag()) {
                    // 初始化分层适配器
                    mapLevels = new ArrayList<>();
                    mapLevels.addAll(spotListBean.getData().getMapLevels());
                    levelAdapter = new IndoorLevelAdapter(mapLevels, this);
                    card.setVisibility(View.VISIBLE);
                    recycle.setAdapter(levelAdapter);
                    levelAdapter.setOnLevelClickListener(levelSelectListener);
                    // 设置标记
                    this.isIndoorMap = true;

                    if (isPlaying) {
                        // Bails out before dataReady is set when there is no points list.
                        if (points == null) {
                            return;
                        }

                        String mapLevelCode = "";
                        for (int i = 0; i < points.size(); i++) {
                            SpotListBean.DataBean.PointsBean pointsBean = points.get(i);
                            String tempcode = pointsBean.getCode() + "";
                            if (tempcode.equals(visionCode)) {
                                mapLevelCode = pointsBean.getLevel();
                                mapPresenter.updateMapCenter(pointsBean.getLatitude(), pointsBean.getLongitude());
                                break;
                            }
                        }

                        // The floor is switched only if the playing point has a level code that
                        // matches a floor in the list. Otherwise the map is only centred.
                        if (!TextUtils.isEmpty(mapLevelCode)) {
                            for (int i = 0; i < mapLevels.size(); i++) {
                                if (mapLevelCode.equals(mapLevels.get(i).getLevelCode())) {
                                    GlobVars.newInstance().setCheckedCode(visionCode);
                                    levelSelectListener.onIndexToggled(i, false);
                                    break;
                                }
                            }
                        }
                    } else {
                        for (int i = 0; i < mapLevels.size(); i++) {
                            // 地图默认到A层
                            if ("A".equals(mapLevels.get(i).getLevelCode())) {
                                levelSelectListener.onIndexToggled(i, true);
                            }
                        }
                    }
                }
            } else if ("OD".equals(mapType)) {    // 室外地图
                LogUtils.show(TAG, "室外地图类型");
                card.setVisibility(View.GONE);
                // 设置标记
                this.isIndoorMap = false;

                if (isPlaying) {
                    GlobVars.newInstance().setCheckedCode(visionCode);

                    // Finds the playing point by comparing its code as text, and centres the map
                    // on the first match.
                    for (int i = 0; i < points.size(); i++) {
                        SpotListBean.DataBean.PointsBean pointsBean = points.get(i);
                        String tempcode = pointsBean.getCode() + "";
                        if (tempcode.equals(visionCode)) {
                            mapPresenter.updateMapCenter(pointsBean.getLatitude(), pointsBean.getLongitude());
                            break;
                        }
                    }
                }
                // 绘制地图上的点位标记
                redrawMarkers(true, true);
            }
            dataReady = true;
        } catch (Exception e) {
            LogUtils.show(TAG, "地图界面设置地图数据出错= " + e.getMessage());
        }
    }
    /**
     * Refills the list shared with the presenter in place, so its reference stays the same.
     */
    private void loadPoints() {
        points.clear();
        points.addAll(spotListBean.getData().getPoints());
    }
    private DownLoadMp3Util downloadUtil;
    private List<SpotListBean.DataBean.PointsBean> points;
    private boolean isIndoorMap;
    private IndoorLevelAdapter levelAdapter;
    private SpotListBean spotListBean;
    private List<MapLevels> mapLevels;

    private String spotCode;
    private SensorManager sensorManager;
    private SpotRecommendRoutes recommendRoutes;
    private long resourceSize;

    /**
     * Runs the first-load sequence once: any later call returns at once while spotListBean is set.
     * The order matters: points must be filled before applyMapType searches them, and
     * setupDownload must create downloadUtil before a download click can use it.
     */
    public void onSpotListLoaded(SpotListBean bean) {
        if (spotListBean != null){
            return;
        }
        spotListBean = bean;
        mapPresenter.setSpotListBean(spotListBean);
        LogUtils.show(TAG, "getDataBeanspotListBean= " + spotListBean.toString());
        loadPoints();
        bindResourceInfo();
        setupDownload();
        applyMapType();
        animateInitialViews();
    }
    /**
     * Stores the resource size for the download dialog and hides the route button when there are
     * no routes. It also copies any current playback into the bar, with the time taken from the
     * bean's seconds.
     */
    private void bindResourceInfo() {
        resourceSize = spotListBean.getData().getResource().getSize();
        List<SpotListBean.DataBean.RoutesBean> routes = spotListBean.getData().getRoutes();
        if (routes == null||routes.size() == 0){
            ivList.setVisibility(View.GONE);
        }else {
            ivList.setVisibility(View.VISIBLE);
        }

        PlayService playService = GlobVars.newInstance().gPlayService;
        if (playService != null) {
            MusicPlayBean playBean = GlobVars.newInstance().gPlayService.buildPlayBean();
            if (playBean != null) {
                onPlayStopped(playBean);
                String timeByLong = TimeUtil.getTimeByLong(playBean.getSeconds());
                tvMusicBarTime.setText(timeByLong);
            }
        }
    }
    /**
     * The play path is the work path plus the spot code. Example: root "root" and code "12" give
     * "root/12" on a system whose separator is "/". checkFileDir reads the spot list and the
     * download button, and downloadUtil is created for this spot and linked to the same button.
     */
    private void setupDownload() {
        String root = GlobVars.newInstance().getWorkPath();
        String path = root + File.separator + spotListBean.getData().getSpot().getCode();
        GlobVars.newInstance().setPlayPath(path);
        DownLoadMp3Util.checkFileDir(spotListBean, down);
        downloadUtil = DownLoadMp3Util.newInstance(spotListBean);
        downloadUtil.setDown2(down);
    }
    /**
     * Reacts to the download button's state. State 0 checks that a resource path exists and is not
     * empty, starts the download and moves the button to 1. State 1 reports that the download is
     * in progress, state 2 that it is already done, and other states do nothing.
     */
    public void handleDownloadClick() {
        switch (down.getState()) {
            case 0:
                ToastUtil.show(getString(R.string.start_download));
                if (spotListBean == null || spotListBean.getData().getResource() == null || spotListBean.getData().getResource().getPath() == null) {
                    ToastUtil.show(getString(R.string.no_download_content));
                    return;
                }
                String path = spotListBean.getData().getResource().getPath();
                if (TextUtils.isEmpty(path)) {
                    ToastUtil.show(getString(R.string.no_download_content));
                    return;
                }
                LogUtils.show(TAG, "下载链接=" + path);
                downloadUtil.startDownLoad();
                down.setState(1);
                break;

            case 1:
                ToastUtil.show(getString(R.string.txt_audio_files_is_downloading));
                break;

            case 2:
                ToastUtil.show(getString(R.string.txt_had_been_downloaded));
                break;
            default:
                break;
        }
    }
    /**
     * Asks for confirmation with the resource size, unless a download is already running.
     * Confirming goes through handleDownloadClick, so the same checks apply.
     */
    public void showDownloadDialog() {
        if (down.getState() == 1) {
            ToastUtil.show(getString(R.string.txt_audio_files_is_downloading));
            return;
        }
        DownToastDialogUtil downDialogUtil = new DownToastDialogUtil(this, resourceSize,
                new DownToastDialogUtil.OnToDownListener() {
                    @Override
                    public void toDown() {
                        handleDownloadClick();
                    }
                });
        downDialogUtil.show();
    }

    /**
     * Marks the tapped point as checked and shows the bar. If another point is in state 1, that
     * playback is stopped and the bar switches to the tapped point with its full duration. Tapping
     * the point already in state 1 leaves the bar as it is. In any other state the bar switches to
     * the tapped point.
     */
    public void onPointSelected(SpotListBean.DataBean.PointsBean bean) {
        GlobVars.newInstance().setCheckedCode(bean.getCode() + "");
        PlayService playService = GlobVars.newInstance().gPlayService;
        if (playService != null) {
            MusicPlayBean playBean = GlobVars.newInstance().gPlayService.buildPlayBean();
            if (playBean != null) {
                int code = playBean.getCode();//播放中code
                int clickCode = bean.getCode();//当前点击code
                if (playBean.getState() == 1) {//播放中
                    if (clickCode != code) {
                        GlobVars.newInstance().gPlayService.stop();//点击不同时停止当前播放
                        updateMusicBar(bean, 0);
                        String timeByLong = TimeUtil.getTimeByLong(bean.getSeconds());
                        tvMusicBarTime.setText(timeByLong);
                    }
                } else {
                    updateMusicBar(bean, 0);
                    String timeByLong = TimeUtil.getTimeByLong(bean.getSeconds());
                    tvMusicBarTime.setText(timeByLong);
                }
            }
        }
        showMusicBar();
    }
    // 绘制地图上的点位标记
    public void redrawMarkers(boolean isInitialMap, boolean changeIcon) {
        LogUtils.show(TAG, "drawMarker");
        mapPresenter.drawMarker(isIndoorMap, isInitialMap, changeIcon, selectedLevel, spotListBean, recommendRoutes);
        if (auto.isChecked()) {
            drawLocation(lastGps);
        }
    }
    /**
     * Ignores null fixes and does nothing while auto guide is off. Otherwise it caches the fix for
     * later redraws and draws it with the latest compass heading.
     */
    private void drawLocation(Gps gps) {
        if (gps == null || !auto.isChecked()) {
            return;
        }
        lastGps = gps;
        mapPresenter.drawLOcation(gps, currentAngle);
    }
    /**
     * Service callbacks can come off the main thread, so the text is set inside runOnUiThread.
     * Out-of-range indexes are dropped first. The remaining time is (duration - progress) / 1000
     * in whole seconds. Example: 125000 and 5000 give 120. When both values are -1 and the state
     * is 0, it shows the point's full length instead.
     */
    public void updatePlayProgress(final int index, String currentPlayCode, final int playState, final int progress, final int duration) {
        LogUtils.show(TAG, "undatePlayTime= " + progress);
        if (points == null || points.size() == 0) {
            return;
        }
        if (index < 0 || index >= points.size()) {
            return;
        }
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.show(TAG, "undatePlayTime=index= " + index + " playState=1");
                long allTime = (duration - progress) / 1000;
                String timeByLong = TimeUtil.getTimeByLong(allTime);
                if (progress != -1 && duration != -1) {
                    tvMusicBarTime.setText(timeByLong);
                } else if (playState == 0 && progress == -1 && duration == -1) {
                    SpotListBean.DataBean.PointsBean pointsBean = points.get(index);
                    long seconds = pointsBean.getSeconds();
                    String timeByLong2 = TimeUtil.getTimeByLong(seconds);
                    tvMusicBarTime.setText(timeByLong2);
                }
            }
        });
    }
    /**
     * Maps the service's index to a point in the shared list and updates the bar. Out-of-range
     * indexes are ignored.
     */
    public void updatePlayState(int index, int playState) {
        if (points == null || index < 0 || index >= points.size()) {
            return;
        }
        SpotListBean.DataBean.PointsBean pointsBean = points.get(index);
        updateMusicBar(pointsBean, playState);
    }
    /**
     * Runs on the UI thread. It sets the bar's code, name and cover, then the control by state.
     * States 1 and 2 slide the bar in with the pause or the play icon. State 0 shows the play icon
     * without sliding the bar in. State 3 shows the progress spinner instead of the button. Any
     * other state only updates the header fields.
     */
    public void updateMusicBar(final SpotListBean.DataBean.PointsBean pointsBean, final int playState) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                currentPlayCode = pointsBean.getCode() + "";
                tvMusicBarName.setText(pointsBean.getName());
                String coverThumb = pointsBean.getCoverThumb();
                ImageLoader.getInstance().frescoImageDisplay(ivMusicBarSpot, coverThumb);
                switch (playState) {
                    case 1:
                        showMusicBar();
                        pbMusicBar.setVisibility(View.GONE);
                        ivMusicBarPlay.setVisibility(View.VISIBLE);
                        ivMusicBarPlay.setImageResource(R.mipmap.music_white_paush);
                        break;
                    case 2:
                        showMusicBar();
                        pbMusicBar.setVisibility(View.GONE);
                        ivMusicBarPlay.setVisibility(View.VISIBLE);
                        ivMusicBarPlay.setImageResource(R.mipmap.music_white_play);
                        break;
                    case 0:
                        pbMusicBar.setVisibility(View.GONE);
                        ivMusicBarPlay.setVisibility(View.VISIBLE);
                        ivMusicBarPlay.setImageResource(R.mipmap.music_white_play);
                        break;
                    case 3:
                        showMusicBar();
                        pbMusicBar.setVisibility(View.VISIBLE);
                        ivMusicBarPlay.setVisibility(View.GONE);
                        break;
                }
            }
        });

    }


    @Override
    public void onPlayStarted(MusicPlayBean musicPlayBean) {
        // Forwards the bean's index, code and timing values so the bar's remaining time updates as
        // playback advances.
        int index = musicPlayBean.getIndex();
        int parentCode = musicPlayBean.getCode();
        int nextCode = musicPlayBean.getPencent();
        int progress = musicPlayBean.getProgress();
        int duration = musicPlayBean.getDuration();
        updatePlayProgress(index, parentCode + "", nextCode, progress, duration);
    }


    @Override
    public void onPlayStopped(MusicPlayBean musicPlayBean) {
        LogUtils.show(TAG, "-----------语音播报回调状态【= " + musicPlayBean.getState() + "  " + musicPlayBean.getName());
        if (musicPlayBean != null) {
            LogUtils.show(TAG, "-----------语音播报回调状态】= " + musicPlayBean.getState());
            int parentCode = musicPlayBean.getCode();

            String string = parentCode + "";
            // The played code becomes the bar's current code, and in states 1, 2 and 3 it is also
            // the global checked point, so markers highlight the playing point.
            currentPlayCode = string;

            int index = musicPlayBean.getIndex();
            int state = musicPlayBean.getState();
            if (state == 1) {
                GlobVars.newInstance().setCheckedCode(currentPlayCode);
            }
            if (state == 2) {
                GlobVars.newInstance().setCheckedCode(currentPlayCode);
            }
            if (state == 3) {
                GlobVars.newInstance().setCheckedCode(currentPlayCode);
            }
            LogUtils.show("SpotMapActivity", "state = " + state + ",IsHourse = " + GlobVars.newInstance().getIsHourse());
            // State 4 shows the house popup only when the global house flag is 1 and the stored
            // popup time is 0.
            if (state == 4 && 1 == GlobVars.newInstance().getIsHourse() && 0 == GuideStorage.load().popupTime) {
                new HouseCoverPopup().show(this);
            }
            // Passing -1 for progress and duration makes updatePlayProgress show the point's full
            // length when the state is 0.
            updatePlayProgress(index, currentPlayCode, state, -1, -1);
            updatePlayState(index, state);
            //包含分层的情况，设置点击选中的为地图分层
            if (isIndoorMap) {
                if (points == null || index < 0 || index >= points.size()) {
                    return;
                }

                String mapLevelCode = points.get(index).getLevel();
                if (!TextUtils.isEmpty(mapLevelCode) && mapLevels != null) {
                    if (state == 1){
                        for (int i = 0; i < mapLevels.size(); i++) {
                            if (mapLevelCode.equals(mapLevels.get(i).getLevelCode()) && selectedLevel != i) {
                                levelSelectListener.onIndexToggled(i, true);
                                LogUtils.show(TAG, "--------------切换楼层");
                                return;
                            }
                        }
                    }
                }
            }
            mapPresenter.sendPlayState(currentPlayCode, state);
        }
    }


    /**
     * Takes a recommended route from EventBus and redraws the markers with it. A route with the
     * same route code as the current one is ignored, which avoids a redraw.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "SpotRecommendRoutes")
    public void onMoonEvent(SpotRecommendRoutes routes) {
        LogUtils.show(TAG, "推荐路线-- " + routes.toString());
        if (recommendRoutes != null) {
            if (routes != null && routes.getData().getRoute().getCode() == recommendRoutes.getData().getRoute().getCode()) {
                return;
            }
        }
        recommendRoutes = routes;
        redrawMarkers(true, true);
    }
    @Override
    @Subscriber(mode = ThreadMode.MAIN, tag = "cancleRoutes")
    public void onMoonEvent(String str) {
        LogUtils.show(TAG, "取消路线选择-- ");
        recommendRoutes = null;
        redrawMarkers(true, true);

    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mapPresenter.removeLocationMarker();
        if (isChecked) {
            ToastUtil.show("您已开启自动导游");
            drawLocation(lastGps);
            if (GlobVars.newInstance().mLocationService != null) {
                GlobVars.newInstance().mLocationService.setLocationCallback(locationCallback);
                GlobVars.newInstance().mLocationService.startLocation();
            }
            enableCompass();
        } else {
            if (GlobVars.newInstance().mLocationService != null) {
                GlobVars.newInstance().mLocationService.shutdown();
            }
            if (sensorManager != null) {
                sensorManager.unregisterListener(this);
            }
        }
    }
    /**
     * Both kinds of fix go through drawLocation, so they are ignored while auto guide is off.
     * Location errors are ignored.
     */
    private LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void sendbackLocation(Gps gps, String ms) {
            drawLocation(gps);
        }

        @Override
        public void callBackLocation(Location loc) {
            Gps gps = new Gps(loc.getLatitude(), loc.getLongitude());
            drawLocation(gps);
        }

        @Override
        public void errorLocation() {
        }
    };
    @Override
    public void onNoDataClick() {
        onMapLoaded();
    }
    @Override
    public void onMapLoaded() {
        LogUtils.show(TAG, "-------地图onMapLoaded--------");
        spotCode = getIntent() == null ? null : getIntent().getStringExtra("code");
        if (TextUtils.isEmpty(spotCode)) {
            ToastUtil.show("景区code——error");
            return;
        }
        loadingHelper.showProgress();
        // 延迟 500 毫秒后请求景区数据
        rx.Observable.just("")
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String commonResponse) {
                        requestSpotList(spotCode);
                    }
                });
    }

}

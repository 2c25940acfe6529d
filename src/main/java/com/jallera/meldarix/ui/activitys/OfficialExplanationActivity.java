/*
 * Shows one scenic spot's explanation points in a three-column grid, with a collapsing header, a
 * spot-level online audio clip and a button that downloads the spot's audio package. Each onResume
 * requests the spot list through cronPresenter and also reapplies any list passed in the intent.
 * applySpotList rebuilds the points and groups, binds the header, prepares the downloader and
 * online player, and hands the points to the shared play service held in GlobVars. Playback is
 * split between this activity's own mediaPlayer and that global service, and most play actions
 * pause one before acting on the other. EventBus tags link it to other screens: TRANSFERS for
 * locked content, GO_OFFCAL_DETAILS to open the player screen, plus several tags it subscribes to.
 */
package com.jallera.meldarix.ui.activitys;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jallera.meldarix.R;
import com.jallera.meldarix.listener.ScenicClickListener;
import com.jallera.meldarix.listener.SpotPlayClickListener;
import com.jallera.meldarix.data.api.SpotLoadingController;
import com.jallera.meldarix.presenter.view.NoDataClickListener;
import com.jallera.meldarix.helper.SpotBeanConverter;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.service.MusicPlayListenerAdapter;
import com.jallera.meldarix.service.NotificationService;
import com.jallera.meldarix.ui.adapters.SpotClassFragmentAdapter;
import com.jallera.meldarix.ui.event.DownloadButtonHelper;
import com.jallera.meldarix.ui.event.EventContextParams;
import com.jallera.meldarix.ui.listener.CityItemClickListener;
import com.jallera.meldarix.ui.listener.MusicPlayListener;
import com.jallera.meldarix.ui.listener.UiCallbacks;
import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.ui.bean.CityLocationListBean;
import com.jallera.meldarix.ui.bean.LoveBean;
import com.jallera.meldarix.ui.bean.MusicPlayBean;
import com.jallera.meldarix.ui.bean.SpotListBean;
import com.jallera.meldarix.ui.bean.SpotListBean.DataBean.PointsBean;
import com.jallera.meldarix.utils.BitmapUtils;
import com.jallera.meldarix.utils.CacheImage;
import com.jallera.meldarix.utils.DownLoadMp3Util;
import com.jallera.meldarix.utils.DownToastDialogUtil;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.ImageLoadutil;
import com.jallera.meldarix.utils.ListUtils;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.LoggerExceptionUtil;
import com.jallera.meldarix.utils.MediaPLayUtil;
import com.jallera.meldarix.utils.ScreenUtils;
import com.jallera.meldarix.utils.TimeUtil;
import com.jallera.meldarix.utils.ToastUtil;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.jallera.meldarix.widget.DownsView;
import com.jallera.meldarix.widget.DrawableCenterTextView;
import com.jallera.meldarix.widget.NoAnimImageVIew;
import com.jallera.meldarix.widget.SpotImageViewPlay;
import com.jallera.meldarix.widget.decoration.DividerDecoration;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.orhanobut.logger.Logger;
import com.vondear.rxtools.RxImageTool;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import popup.GuideStorage;
import popup.HouseCoverPopup;

public class OfficialExplanationActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, NoDataClickListener, APPView.Love_List,
        APPView.Spot_List, NotificationService.PlayControlListener, MusicPlayListener, CityItemClickListener, MediaPLayUtil.OnPlayingListener {
    private String logTag = OfficialExplanationActivity.class.getSimpleName();
    /**
     * Request code for the search screen; onActivityResult only acts on results that carry this
     * code.
     */
    private static final int SEARCH_REQUEST_CODE = 530;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tagCloudView)
    TagContainerLayout tagCloudView;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sdv_user_icon)
    SimpleDraweeView sdvUserIcon;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_spot)
    NoAnimImageVIew ivSpot;
    @BindView(R.id.scenic_button)
    AppCompatTextView scenicButton;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.iv_earth)
    DrawableCenterTextView ivEarth;
    @BindView(R.id.iv_spot_play)
    SpotImageViewPlay ivSpotPlay;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_sys_download_fail)
    AppCompatTextView tv_sys_download_fail;
    @BindView(R.id.view_shade)
    View viewShade;
    @BindView(R.id.relay_tilte)
    RelativeLayout relayTilte;
    /**
     * Created in initView around reProgress; shows the delayed loading or retry state after each
     * spot-list response.
     */
    private SpotLoadingController progressHelper;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.re_progress)
    RelativeLayout reProgress;
    @BindView(R.id.tv_try_again_center)

    TextView tvTryAgainCenter;
    @BindView(R.id.tv_try_again)
    TextView tvTryAgain;
    @BindView(R.id.re_try_again)
    RelativeLayout reTryAgain;
    @BindView(R.id.re_load)
    RelativeLayout reLoad;
    @BindView(R.id.re_spot)
    RelativeLayout reSpot;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.re_music_bar)
    RelativeLayout reMusicBar;
    @BindView(R.id.iv_music_bar_cancle)
    ImageButton ivMusicBarCancle;
    @BindView(R.id.iv_music_bar_play)
    ImageButton ivPlay;
    @BindView(R.id.iv_music_bar_spot)
    SimpleDraweeView ivMusicBarSpot;
    @BindView(R.id.tv_music_bar_name)
    TextView tvName;
    @BindView(R.id.tv_music_bar_time)
    TextView tvTime;
    @BindView(R.id.pb_music_bar)
    ProgressBar pbMusicBar;
    @BindView(R.id.down)
    DownsView down;
    @BindView(R.id.lin_music_bar_play)
    LinearLayout linMusicBarPlay;
    @BindView(R.id.lin_tab)
    LinearLayout linTab;
    /**
     * Adapter backed by pointList, which is cleared and refilled in place so the adapter keeps
     * seeing the same list object.
     */
    private SpotClassFragmentAdapter pointAdapter;
    /**
     * Receives the download state that DownLoadMp3Util.checkFileDir reports and forwards it to
     * updateTabState.
     */
    private UiCallbacks.DownloadStateListener positionCallback;
    /**
     * Created in setupAudio only while this field is null, so it stays bound to the spot list it
     * was first created with.
     */
    private DownLoadMp3Util downLoader;
    /**
     * The spot list currently on screen; stays null until applySpotList runs, and many handlers do
     * nothing while it is null.
     */
    private SpotListBean spotListBean;
    private long spotId;
    /**
     * Spot code from the intent's "code" extra; used for the list, love and map requests.
     */
    private String spotCode;
    /**
     * Player for the spot-level audio URL; created once, in setupAudio, the first time a non-empty
     * audioUrl is seen.
     */
    private MediaPLayUtil mediaPlayer;
    private String audioUrl = "";
    private DownLoadMp3Util.OnDownListener downListener;
    /**
     * List passed in the intent under "SpotList"; reapplied on every onResume so the screen fills
     * before the network answers.
     */
    private SpotListBean savedSpotList;
    private ArrayList<SpotListBean.DataBean.PointsBean> pointList = new ArrayList();
    /**
     * Index of the point the play service last reported through showPlayButton; the toggle
     * handlers compare it with the service's current index.
     */
    private int currentPointIndex = 0;
    /**
     * Value of the intent's "spot_type" extra; "house" hides the header controls and marks each
     * point with spot_type 1.
     */
    String spotType = "";
    /**
     * One-point copy of the spot list built by playPointAudio and handed to Play2_Activity.
     */
    private SpotListBean playSpotList;
    private DownloadButtonHelper tabController;

    /**
     * Wires the download callbacks in the constructor so they exist before any lifecycle call.
     * tabController gets its context and views later, in initView. onError and onFinish only touch
     * the button once pointAdapter exists, so they do nothing before initView has run. The states
     * they set, -1 and 2, match the mapping in updateTabState.
     */
    public OfficialExplanationActivity() {
        this.positionCallback = (state) -> {
            this.dispatchTabState(state);
        };
        this.downListener = new DownLoadMp3Util.OnDownListener() {
            @Override
            public void onProgress(int audio) {
                LogUtils.show(OfficialExplanationActivity.this.logTag, "audio= " + audio);
            }

            @Override
            public void onError() {
                LogUtils.show(OfficialExplanationActivity.this.logTag, "onError");
                if (OfficialExplanationActivity.this.tabController != null && OfficialExplanationActivity.this.pointAdapter != null) {
                    OfficialExplanationActivity.this.tabController.setState(-1);
                    OfficialExplanationActivity.this.tabController.showDownloadAgain();
                }

            }

            @Override
            public void onFinish() {
                LogUtils.show(OfficialExplanationActivity.this.logTag, "onFinish");
                if (OfficialExplanationActivity.this.tabController != null && OfficialExplanationActivity.this.pointAdapter != null) {
                    OfficialExplanationActivity.this.tabController.setState(2);
                    OfficialExplanationActivity.this.tabController.showDownloaded();
                }

            }

            @Override
            public void onPaush() {
                LogUtils.show(OfficialExplanationActivity.this.logTag, "onPaush");
            }
        };
        this.tabController = new DownloadButtonHelper();
    }

    /**
     * Runs on the main thread for SPOT_DOWNLOAD and is also called directly by isSpotDownloaded.
     * The tag argument is ignored. While a download is running (down state 1) it only shows a
     * toast. Otherwise it caches the spot image and opens a dialog whose retry callback starts the
     * download again.
     */
    @Subscriber(
            mode = ThreadMode.MAIN,
            tag = "SPOT_DOWNLOAD"
    )
    public void showDownInfo(String tag) {
        if (this.down.getState() == 1) {
            ToastUtil.show("正在下载中");
        } else {
            CacheImage.savaImage(this.spotListBean);
            DownToastDialogUtil util = new DownToastDialogUtil(this, this.spotId, () -> {
                this.retryDownload();
            });
            // When the dialog object is a Dialog it is shown through VdsAgent.showDialog;
            // otherwise it is shown directly.
            if ((Object) util instanceof Dialog) {
                VdsAgent.showDialog((Dialog) (Object) util);
            } else {
                util.show();
            }
        }

    }

    private void retryDownload() {
        this.startSpotDownload();
    }

    /**
     * Stops the spot audio and the download before closing this screen.
     */
    @Subscriber(
            mode = ThreadMode.MAIN,
            tag = "MAP_HOURSE"
    )
    public void enterHouseMain(String tag) {
        this.releasePlayer();
        this.finish();
    }

    /**
     * Also called from releasePlayer with a null tag, which is ignored. It restores the play icon
     * and hides the pb spinner that togglePlayback shows while audio starts. A player in state 3
     * is reset instead of paused.
     */
    @Subscriber(
            mode = ThreadMode.MAIN,
            tag = "PAUSE_ONLINE"
    )
    public void pauseOnlineMp3(String tag) {
        if (this.mediaPlayer == null) {
            return;
        }
        this.ivSpotPlay.setImageResource(R.mipmap.city_map_spot_play);
        this.ivSpotPlay.setVisibility(View.VISIBLE);
        this.pb.setVisibility(View.GONE);
        if (this.mediaPlayer.getState() == 3) {
            this.mediaPlayer.reSet();
        } else {
            this.mediaPlayer.paush();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Pauses the global play service only when it reports state 1; other states are left
     * untouched.
     */
    protected void stopPlayingIfActive() {
        if (GlobVars.newInstance().gPlayService!=null &&
                GlobVars.newInstance().gPlayService.getPlayState() == 1) {
            GlobVars.newInstance().gPlayService.pause();
        }

    }

    /**
     * Looks up the iv_spot_play view through viewHolderBuilder and returns when that holder is
     * null. Tag 2 matches the tag togglePlayback uses next to the play icon.
     */
    protected void resetPlayButton() {
        if (this.viewHolderBuilder == null) {
            return;
        }

        SpotImageViewPlay playButton = (SpotImageViewPlay)this.viewHolderBuilder.getView(R.id.iv_spot_play);
        if (playButton != null && this.mediaPlayer != null) {
            playButton.setImageResource(R.mipmap.city_map_spot_play);
            this.mediaPlayer.paush();
            playButton.setTag(2);
        }
    }

    public void hideSpotPlay() {
        this.ivSpotPlay.setVisibility(View.GONE);
    }

    /**
     * ButterKnife.bind must come first because every later step uses the bound views;
     * SpotLoadingController in turn wraps the already bound reProgress.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this);
        this.progressHelper = new SpotLoadingController(this, reProgress);
        collapsingToolbar.setExpandedTitleColor(getResources().getColor(R.color.white));
        collapsingToolbar.setCollapsedTitleTextColor(getResources().getColor(R.color.text_black));
        pointAdapter = new SpotClassFragmentAdapter( pointList);
        // Clicks are resolved against spotListBean's points; pointList holds the same points in
        // the same order, so positions line up.
        pointAdapter.setOnItemClickListener((adapter1, view, position) -> {
            onPointItemClick(adapter1, view, position);
        });
        recycle.setLayoutManager(new GridLayoutManager(this,3));
        int space = RxImageTool.b(8.0F);
        int topAndBottom = RxImageTool.b(13.0F);
        // White divider decoration that puts space between the grid cells horizontally and
        // vertically.
        DividerDecoration dd = new DividerDecoration.Builder(this).setColor(ContextCompat.getColor(this, R.color.white)).setHorizontalSpace(space).setVerticalSpace(topAndBottom).build();
        recycle.addItemDecoration(dd);
        recycle.setAdapter(pointAdapter);
        appbar.addOnOffsetChangedListener(this);
        // When the service reports a track in state 1, the spot-level audio is paused so the two
        // players do not sound at the same time.
        if(GlobVars.newInstance().gPlayService != null)
            GlobVars.newInstance().gPlayService.setMusicPlayListener( new MusicPlayListenerAdapter() {
                @Override
                public void onMusicPlay(MusicPlayBean musicPlayBean) {
                    if (musicPlayBean != null && musicPlayBean.getState() == 1 && OfficialExplanationActivity.this.mediaPlayer != null) {
                        OfficialExplanationActivity.this.mediaPlayer.paush();
                    }

                }
            });
        // In "house" mode the header controls are hidden. Any other value runs the entrance
        // animation's first half, which moves the header views up and makes mainContent
        // transparent; applySpotList later runs the fade-in.
        spotType = getIntent().getExtras().getString("spot_type");
        LogUtils.show(logTag, "spot_type => " + spotType);
        if ("house".equals(spotType)) {
            tvSearch.setVisibility(View.GONE);
            down.setVisibility(View.GONE);
            ivEarth.setVisibility(View.GONE);
            ivSpotPlay.setVisibility(View.GONE);
        } else {
            this.animateEntrance(false);
        }

        hideMusicBar();

        // Search, earth and download are hidden for every spot type, after the branch above has
        // run.
        tvSearch.setVisibility(View.GONE);
        ivEarth.setVisibility(View.GONE);
        down.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = tvTitle.getLayoutParams();
        // -1 is MATCH_PARENT, so the title spans the whole bar.
        params.width = -1;
        tvTitle.setLayoutParams(params);
        this.tabController.setContext(this);
        this.tabController.setTextView(scenicButton);
        this.tabController.setIconView(tv_sys_download_fail);
        // getUrl supplies the current audioUrl. A single click hides the music bar and toggles
        // playback, but only after a spot list has been applied.
        this.ivSpotPlay.setOnClickListener(new SpotPlayClickListener(this) {
            @Override
            public String getUrl() {
                return OfficialExplanationActivity.this.audioUrl;
            }

            @Override
            public void onSingleClick(View v, String url, int state) {
                OfficialExplanationActivity.this.hideMusicBar();
                if (OfficialExplanationActivity.this.spotListBean != null) {
                    OfficialExplanationActivity.this.togglePlayback();
                }
            }
        });
    }

    /**
     * Type "1" plays any point. For other types a point plays if it is marked audition or if the
     * spot's status is "1". Otherwise TRANSFERS is posted with mode 2 and the intent's position,
     * default 0. Any exception, such as a missing "type" extra or an index outside the points, is
     * printed and swallowed.
     */
    private void onPointItemClick(BaseQuickAdapter adapter1, View view, int position) {
        try {
            String type = this.getIntent().getStringExtra("type");
            PointsBean pointsBean = this.spotListBean.getData().getPoints().get(position);
            if (type.equals("1")) {
                this.playPointAudio(pointsBean.getCode(), position);
            } else if (pointsBean.isAudition()) {
                this.playPointAudio(pointsBean.getCode(), position);
            } else {
                String unlockFlag = this.spotListBean.getData().getSpot().getStatus();
                if (!TextUtils.isEmpty(unlockFlag) && unlockFlag.equals("1")) {
                    this.playPointAudio(pointsBean.getCode(), position);
                } else {
                    EventBus.getDefault().post(
                            new EventContextParams(this, 2, getIntent().getIntExtra("position", 0)),
                            "TRANSFERS");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stops the other playback, then builds a copy of the spot list through
     * SpotBeanConverter.copyBean that holds only the clicked point. The copy is kept in
     * playSpotList. The copied point gets spot type 0 for type "1" and 1 otherwise.
     */
    public void playPointAudio(int pointId, int position) {
        resetPlayButton();
        stopPlayingIfActive();
        if(GlobVars.newInstance().gPlayService!= null)
            GlobVars.newInstance().gPlayService.stop();
        SpotListBean spotListBeans = SpotBeanConverter.copyBean(spotListBean);
        List<PointsBean> pointsBeen = spotListBeans.getData().getPoints();
        PointsBean pointBean = pointsBeen.get(position);
        if (getIntent().getStringExtra("type").equals("1")) {
            pointBean.setSpotType(0);
        } else {
            pointBean.setSpotType(1);
        }

        // The copy's point list is cleared and replaced with the single chosen point before the
        // copy is stored.
        List<PointsBean> list = new ArrayList();
        list.add(pointBean);
        pointsBeen.clear();
        spotListBeans.getData().setPoints(list);
        this.playSpotList = spotListBeans;
        // For example, pointId 42 gives playPath/audio/42.mp3. The service maps this through
        // getRelayPath, and the result is only logged.
        String realFilePath = GlobVars.newInstance().getPlayPath() + File.separator + "audio" + File.separator + pointId + ".mp3";
        if(  GlobVars.newInstance().gPlayService!= null){
            realFilePath = GlobVars.newInstance().gPlayService.getRelayPath(realFilePath);
            LogUtils.show(this.logTag, "歌曲播放中转路径------- " + realFilePath);
            LogUtils.show(this.logTag, "spotListBeans=" + this.playSpotList.toString());
            // Posted only when the service exists. This activity's own
            // fromFragmentToSpotPlay2Activity receives the "42"-style payload and opens the player
            // screen.
            EventBus.getDefault().post("" + pointId, "GO_OFFCAL_DETAILS");
        }
    }

    /**
     * With false, the title, search, download and earth views start 150 px above their place and
     * slide back over 300 ms with staggered delays of 300, 400, 500 and 600 ms, while mainContent
     * goes to alpha 0. With true, mainContent fades to full alpha over 1000 ms after 500 ms.
     * ViewPropertyAnimator starts these animations without an explicit start().
     */
    private void animateEntrance(boolean isPause) {
        if (!isPause) {
            this.tvTitle.setTranslationY(-150.0F);
            this.tvTitle.animate().translationY(0.0F).setDuration(300L).setInterpolator(new DecelerateInterpolator()).setStartDelay(300L);
            this.tvSearch.setTranslationY(-150.0F);
            this.tvSearch.animate().translationY(0.0F).setDuration(300L).setInterpolator(new DecelerateInterpolator()).setStartDelay(400L);
            this.down.setTranslationY(-150.0F);
            this.down.animate().translationY(0.0F).setDuration(300L).setInterpolator(new DecelerateInterpolator()).setStartDelay(500L);
            this.ivEarth.setTranslationY(-150.0F);
            this.ivEarth.animate().translationY(0.0F).setDuration(300L).setInterpolator(new DecelerateInterpolator()).setStartDelay(600L);
            this.mainContent.setAlpha(0.0F);
        } else {
            this.mainContent.animate().alpha(1.0F).setDuration(1000L).setInterpolator(new DecelerateInterpolator()).setStartDelay(500L);
        }
    }

    @Override
    public void initListener() {
    }

    /**
     * Shuts the location service, reads the spot code and any serialized list from the intent, and
     * publishes the code through GlobVars. When the passed list has a spot, its cover is loaded
     * into the header image.
     */
    @Override
    public void initData() {
        if( GlobVars.newInstance().mLocationService != null){
            LogUtils.show(logTag, "关闭定位服务");
            GlobVars.newInstance().mLocationService.shutdown();
        }
        this.spotCode = this.getIntent() == null ? null : this.getIntent().getStringExtra("code");
        this.savedSpotList = null;
        Serializable obj = this.getIntent().getSerializableExtra("SpotList");
        if (obj != null) {
            this.savedSpotList = (SpotListBean)obj;
        }

        GlobVars.newInstance().setSpotCode(this.spotCode);
        SpotListBean.DataBean.SpotBean spot = this.savedSpotList == null ? null : this.savedSpotList.getData().getSpot();
        if (spot != null) {
            String cover = spot.getCover();
            ImageLoader.getInstance().loadImageOptionsListener(cover, this.ivSpot, new ImageLoader.OnBitmapLoadComplete() {
                @Override
                public void onComplete(Bitmap bitmap, ImageView imageView) {
                    // The loaded bitmap is passed through BitmapUtils.getTwoTwoAndOneBitmap before
                    // it is shown.
                    imageView.setImageBitmap(BitmapUtils.getTwoTwoAndOneBitmap(bitmap));
                }
            });
        }

    }

    /**
     * The response comes back through showSpotList or errorSpotList.
     */
    private void requestSpotList(String spotCode) {
        TourismBodyBuilder builder = new TourismBodyBuilder.Builder().setSpotCode(spotCode).create();
        this.cronPresenter.spotList(builder, this);
    }

    /**
     * Needs the city bean from GlobVars; without it no love request is made. The result arrives in
     * showLoveList.
     */
    private void requestLoveStatus() {
        CityClassBean cityClassBean = GlobVars.newInstance().getCityClassBean();
        if (cityClassBean != null) {
            TourismBodyBuilder bodyBuilder = (new TourismBodyBuilder.Builder()).setCityCode(cityClassBean.getData().getCode()).setSpotCode(this.spotCode).create();
            this.cronPresenter.checkLove(bodyBuilder, this);
        }

    }

    /**
     * A fresh list is requested on every resume, and the list passed in the intent is applied
     * right away. If a list is on screen, the download view is attached to the existing downloader
     * again and the love status is refreshed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        this.requestSpotList(this.spotCode);
        if (this.savedSpotList != null) {
            this.applySpotList(this.savedSpotList);
        }

        if (this.spotListBean != null) {
            if(this.downLoader != null){
                this.downLoader.setDown(this.down);
            }
            this.requestLoveStatus();
        }
    }

    /**
     * Tears down in this order: reset the play button, stop the spot audio and download, then
     * stop, clear and release the global service, all before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        this.resetPlayButton();
        this.releasePlayer();
        if(  GlobVars.newInstance().gPlayService!= null) {
            GlobVars.newInstance().gPlayService.stop();
            GlobVars.newInstance().gPlayService.clearPlayState();
            GlobVars.newInstance().gPlayService.release();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        this.releasePlayer();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * pauseOnlineMp3 returns early when no mediaPlayer exists; the downloader is destroyed only if
     * one was created.
     */
    public void releasePlayer() {
        this.pauseOnlineMp3((String)null);
        LogUtils.show(this.logTag, "onDestroy");
        if (this.downLoader != null) {
            this.downLoader.destoryDown();
        }

    }

    /**
     * Registers this activity as the service's play control listener on every start, so
     * onPlayStateChanged and onPlayRequested reach it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if(  GlobVars.newInstance().gPlayService!= null)
            GlobVars.newInstance().gPlayService.setPlayControlListener( this);
    }

    /**
     * Synchronized on this, the same monitor buildPointGroups takes; Java monitors are reentrant,
     * so the nested lock is allowed. buildPointGroups must run before bindSpotInfo, which marks
     * the first entry of pointList as audition. setupAudio needs the new list to compute playPath.
     * The fade-in runs last, once the content is bound.
     */
    public synchronized void applySpotList(SpotListBean spotList) {
        if (this.spotListBean != null) {
            this.spotListBean = null;
        }
        this.spotListBean = spotList;
        this.buildPointGroups();
        this.bindSpotInfo();
        this.setupAudio();
        updatePlayService();
        this.animateEntrance(true);
    }

    /**
     * The service receives the spot list's points object itself; its indices refer to the same
     * order as pointList.
     */
    private void updatePlayService() {
        //update playlist
        if(GlobVars.newInstance().gPlayService != null)
            GlobVars.newInstance().gPlayService.setPlayList( this.spotListBean.getData().getPoints());
    }

    private void dispatchTabState(int state) {
        this.updateTabState(state);
    }

    /**
     * playPath is workPath/<spot code>. It is stored globally and read by playPointAudio and
     * isSpotDownloaded. checkFileDir reports the existing download state through positionCallback,
     * which updates the button.
     */
    private void setupAudio() {
        String playPath = GlobVars.newInstance().getWorkPath() + File.separator + this.spotListBean.getData().getSpot().getCode();
        GlobVars.newInstance().setPlayPath(playPath);
        DownLoadMp3Util.checkFileDir(this.spotListBean, this.down, this.positionCallback);
        if (this.downLoader == null) {
            this.downLoader = DownLoadMp3Util.newInstance(this.spotListBean);
            if (this.downListener != null) {
                this.downLoader.setOnDownListenerCallBack(this.downListener);
            }
        }
        this.downLoader.setDown(this.down);
        // A later list changes audioUrl, which SpotPlayClickListener reads, but the player created
        // below keeps the URL it was built with.
        this.audioUrl = this.spotListBean.getData().getSpot().getAudio();
        LogUtils.show(this.logTag, "audio= " + this.audioUrl);
        if (!TextUtils.isEmpty(this.audioUrl)) {
            this.ivSpotPlay.setImageResource(R.mipmap.city_map_spot_play);
            this.ivSpotPlay.setVisibility(View.VISIBLE);
            ImageLoadutil.setAnimScale(this.ivSpotPlay);
            if (this.mediaPlayer == null) {
                this.mediaPlayer = new MediaPLayUtil(this.audioUrl, this);
            }
        }

        // In "house" mode the play button stays hidden even when audio exists.
        if ("house".equals(this.spotType)) {
            this.ivSpotPlay.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the header for the two modes: type "1" shows the official, free styling with the
     * download button; other types show the guide and either a bought state or a price. Exceptions
     * are printed and the love request still runs afterwards.
     */
    private void bindSpotInfo() {
        try {
            String name = this.spotListBean.getData().getSpot().getName();
            this.tvTitle.setText(name);
            String type = this.getIntent().getStringExtra("type");
            // mutate() keeps the color and stroke changes off other views that share the same
            // background drawable.
            GradientDrawable tvTypeDrawable = (GradientDrawable)this.tvType.getBackground().mutate();
            tvTypeDrawable.setColor(ContextCompat.getColor(this, R.color.white));
            String unlockFlag = this.spotListBean.getData().getSpot().getStatus();
            if (this.pointAdapter != null) {
                // The first point is marked audition, which lets onPointItemClick play it without
                // an unlock.
                if (!this.pointList.isEmpty()) {
                    this.pointList.get(0).setAudition(true);
                }

                this.pointAdapter.setPlayFlag(type);
                this.pointAdapter.setUnlockFlag(unlockFlag);
                this.pointAdapter.notifyDataSetChanged();
            }

            if (type.equals("1")) {
                this.sdvUserIcon.setImageResource(R.mipmap.guanfangjiangjie);
                this.tvUserName.setText(this.getString(R.string.official_audio));
                int color = ContextCompat.getColor(this, R.color.color_FFA763);
                tvTypeDrawable.setStroke(RxImageTool.b(0.5F), color);
                this.tvType.setTextColor(color);
                this.tvType.setText(this.getString(R.string.free));
                // getIsDownload goes through updateTabState, so -1, 0, 1 and 2 select the retry,
                // download, downloading and downloaded labels.
                this.updateTabState(this.spotListBean.getData().getSpot().getIsDownload());
                this.scenicButton.setOnClickListener(new ScenicClickListener(this) {
                    @Override
                    public void onSingleClick(View v, String position) {
                        OfficialExplanationActivity.this.startSpotDownload();
                    }


                });
            } else {
                GradientDrawable buttonDrawable = (GradientDrawable)this.scenicButton.getBackground().mutate();
                String coverPath = this.spotListBean.getData().getSpot().getAvatarPath();
                String spotName = this.spotListBean.getData().getSpot().getName();
                this.tvUserName.setText(spotName);
                ImageLoader.getInstance().frescoImageDisplay(this.sdvUserIcon, coverPath);
                this.sdvUserIcon.setOnClickListener(view -> {
                    this.onUserIconClick(view);
                });
                int color = ContextCompat.getColor(this, R.color.color_3BB11D);
                tvTypeDrawable.setStroke(RxImageTool.b(0.5F), color);
                this.tvType.setTextColor(color);
                this.tvType.setText(this.getString(R.string.certification_of_a_tour_guide));
                // Status "1" turns the button into the primary-colored "bought" label, hides the
                // fail icon and adds no click listener.
                if (!TextUtils.isEmpty(unlockFlag) && unlockFlag.equals("1")) {
                    buttonDrawable.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    this.scenicButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                    this.scenicButton.setText(this.getString(R.string.have_bought));
                    this.tv_sys_download_fail.setVisibility(View.INVISIBLE);
                } else {
                    // For example, a price of 5 shows "5.00" followed by the symbol. setScale(2)
                    // without a rounding mode throws when more than two non-zero decimals are
                    // present, and the catch then skips the remaining bindings.
                    String price = this.spotListBean.getData().getSpot().getPrice().setScale(2).toString() + this.getString(R.string.symbol);
                    this.scenicButton.setText(price);
                    this.scenicButton.setOnClickListener(view -> {
                        this.onScenicButtonClick(view);
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.requestLoveStatus();
    }

    /**
     * Posts TRANSFERS with mode 1 and the intent's position, default 0.
     */
    private void onUserIconClick(View view) {
        EventBus.getDefault().post(
                new EventContextParams(this, 1, getIntent().getIntExtra("position", 0)),
                "TRANSFERS");
    }

    /**
     * Same event as onUserIconClick but with mode 2, the mode also used for locked point clicks.
     */
    private void onScenicButtonClick(View view) {
        EventBus.getDefault().post(
                new EventContextParams(this, 2, getIntent().getIntExtra("position", 0)),
                "TRANSFERS");
    }


    /**
     * Any value other than -1, 0, 1 or 2 leaves the button as it was.
     */
    private void updateTabState(int status) {
        switch (status) {
            case -1:
                this.tabController.showDownloadAgain();
                break;
            case 0:
                this.tabController.showDownload();
                break;
            case 1:
                this.tabController.showDownloading();
                break;
            case 2:
                this.tabController.showDownloaded();
        }

    }

    /**
     * Refills pointList from the spot's points and rebuilds the groups. An "all" group with id -1
     * and the full point list is added, then the groups are sorted. Any earlier id -1 group is
     * removed first, so reapplying the same bean, such as savedSpotList on each resume, does not
     * stack copies. The loop runs backwards so remove(i) does not skip the next entry.
     */
    private void buildPointGroups() {
        synchronized (this) {
            this.pointList.clear();
            List<PointsBean> pointsBeanList = this.spotListBean.getData().getPoints();
            if ("house".equals(this.spotType) && ListUtils.isNotEmpty(pointsBeanList)) {
                for (SpotListBean.DataBean.PointsBean point : pointsBeanList) {
                    point.setSpot_type(1);
                }
            }
            this.pointList.addAll(this.spotListBean.getData().getPoints());
            ArrayList<String> tags = new ArrayList();
            List<SpotListBean.DataBean.GroupsBean> groupBeens = this.spotListBean.getData().getGroups();
            SpotListBean.DataBean.GroupsBean tempGroupBean = new SpotListBean.DataBean.GroupsBean();
            tempGroupBean.setName(this.getString(R.string.txt_all));
            tempGroupBean.setId(-1);
            tempGroupBean.setPointsBeanList(pointsBeanList);
            for (int i = groupBeens.size() - 1; i >= 0; i--) {
                if (groupBeens.get(i).getId() == -1) {
                    groupBeens.remove(i);
                }
            }
            groupBeens.add(tempGroupBean);
            // Ordering comes from GroupsBean's own compareTo.
            Collections.sort(groupBeens);
            // With groupFlag "1", each group gets the points whose groupId equals its id. For
            // example, points with groupIds 5, 5 and 7 give group 5 two points, group 7 one point,
            // and "all" keeps all three.
            if ("1".equals(this.spotListBean.getData().getSpot().getGroupFlag())) {
                for (SpotListBean.DataBean.GroupsBean group : groupBeens) {
                    tags.add(group.getName());
                    List<PointsBean> list = new ArrayList();

                    for (SpotListBean.DataBean.PointsBean pointsBean : pointsBeanList) {
                        if (pointsBean.getGroupId() == group.getId()) {
                            list.add(pointsBean);
                        }
                    }

                    // the "all" group keeps the full point list
                    if (group.getId() != -1) {
                        group.setPointsBeanList(list);
                    }
                }
            } else {
                tags.add(this.getString(R.string.txt_all));
            }

            this.pointAdapter.notifyDataSetChanged();
        }
    }




    /**
     * Callback from the spot-level player. Any report hides the spinner and shows the button.
     * State 1 advances the ring and shows the pause icon. States 0 and 2 reset the ring to 0 with
     * the play icon, and other states change nothing more.
     */
    @Override
    public void onPlaying(int progress, long currentPosition, long fileDuration, int state) {
        this.pb.setVisibility(View.GONE);
        this.ivSpotPlay.setVisibility(View.VISIBLE);
        if (state == 1) {
            this.ivSpotPlay.setProgress(progress);
            this.ivSpotPlay.setImageResource(R.mipmap.city_map_spot_paush);
        } else if (state == 2 || state == 0) {
            this.ivSpotPlay.setProgress(0);
            this.ivSpotPlay.setImageResource(R.mipmap.city_map_spot_play);
        }

        LogUtils.show(this.logTag, "-------test---------播放进度= " + progress + "  状态= " + state);
    }

    /**
     * Opens the player screen only after playPointAudio has built playSpotList. The code, spot
     * type, spot code and the one-point list travel as extras.
     */
    @Subscriber(
            mode = ThreadMode.MAIN,
            tag = "GO_OFFCAL_DETAILS"
    )
    public void fromFragmentToSpotPlay2Activity(String code) {
        if (this.playSpotList != null) {
            Intent intent = new Intent(this, Play2_Activity.class);
            intent.putExtra("code", code);
            intent.putExtra("spot_type", this.spotType);
            intent.putExtra("spotCode", this.spotCode);
            intent.putExtra("SpotListBean", this.playSpotList);
            intent.putExtra("activityName", "officeExplanation");
            this.startActivity(intent);
        }

    }

    @Subscriber(
            mode = ThreadMode.ASYNC,
            tag = "SHOW_MUSIC_BAR"
    )
    public void showAnim(String event) {
    }

    /**
     * Reloads the list for the code carried by the event, which need not be spotCode.
     */
    @Subscriber(
            mode = ThreadMode.MAIN,
            tag = "clickLove"
    )
    public void clickLove(String code) {
        Log.i(this.logTag, "clickLove: " + code);
        this.requestSpotList(code);
    }

    @Override
    public void onItemClick(CityLocationListBean.DataBean.ListBean.CountriesBean bean, int tag, View view) {

    }

    /**
     * Registered in initView, but the offset changes have no effect here.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    }

    /**
     * Moves the music bar 125 dp down from its laid-out position with zero duration, so it
     * disappears at once.
     */
    public void hideMusicBar() {
        this.reMusicBar.animate().translationY(ScreenUtils.dpToPx(this, 125.0F)).setDuration(0L).setInterpolator(new DecelerateInterpolator()).start();
    }

    /**
     * Download, earth and search act only once a spot list is loaded.
     */
    @OnClick({R.id.down, R.id.iv_earth, R.id.tv_title, R.id.iv_play, R.id.iv_music_bar_cancle, R.id.tv_search, R.id.iv_music_bar_play})
    public void onViewClicked(View view) {
        LogUtils.show(this.logTag, "点击" + view);
        switch (view.getId()) {
            case R.id.down:
                if (this.spotListBean != null) {
                    this.startSpotDownload();
                }
                break;
            case R.id.iv_earth:
                if (this.spotListBean != null) {
                    // When the screen was reached from the trip screen, earth goes back instead of
                    // opening a new map.
                    if (GlobVars.newInstance().isFromTripActivity()) {
                        onBackPressed();
                    } else {
                        Intent intent = new Intent(this, SpotMapActivity.class);
                        intent.putExtra("code", this.spotCode + "");
                        this.startActivity(intent);
                    }
                }
                break;
            case R.id.iv_music_bar_cancle:
                if(GlobVars.newInstance().gPlayService != null)
                    GlobVars.newInstance().gPlayService.pause();
                this.hideMusicBar();
                break;

            case R.id.iv_music_bar_play:
                this.togglePlayCurrent();
                break;
            // Pauses the spot audio, then drives the service by its state: 0 plays
            // currentPointIndex, 1 pauses and 2 resumes. Exceptions are printed.
            case R.id.iv_play:
                if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
                    this.mediaPlayer.paush();
                }
                try {
                    if(GlobVars.newInstance().gPlayService != null)
                        switch (GlobVars.newInstance().gPlayService.getPlayState()) {
                            case 0:
                                GlobVars.newInstance().gPlayService.play(this.currentPointIndex);
                                break;
                            case 1:
                                GlobVars.newInstance().gPlayService.pause();
                                break;
                            case 2:
                                GlobVars.newInstance().gPlayService.resume();
                                break;
                        }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Goes back and then falls through to default's break.
            case R.id.tv_title:
                this.onBackPressed();
            default:
                break;
            case R.id.tv_search:
                if (spotListBean != null) {
                    Intent intent = new Intent(this, SpotSearchActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("SpotListBean", spotListBean);
                    intent.putExtra("code", spotCode + "");
                    intent.putExtras(bundle);
                    // The chosen code comes back through onActivityResult under "playCode".
                    startActivityForResult(intent, SEARCH_REQUEST_CODE);
                }
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The returned code toggles the current track when it matches, otherwise that code is
        // played. Nothing happens when the service has no current music.
        if (resultCode == RESULT_OK && requestCode == SEARCH_REQUEST_CODE) {
            String playCode = data.getStringExtra("playCode");
            if(GlobVars.newInstance().gPlayService != null) {
                int playStatus = GlobVars.newInstance().gPlayService.getPlayState();
                MusicPlayBean musicPlayBean = GlobVars.newInstance().gPlayService.getCurrentMusic();
                if (musicPlayBean != null) {
                    // The service's numeric code becomes a string so it can be compared with the
                    // returned extra; code 17 compares as "17".
                    String currentPlayCode = musicPlayBean.getCode() + "";
                    if (playStatus == 1 && playCode.equals(currentPlayCode)) {
                        GlobVars.newInstance().gPlayService.pause();
                    } else if (playCode.equals(currentPlayCode) && playStatus == 2) {
                        GlobVars.newInstance().gPlayService.resume();
                    } else {
                        GlobVars.newInstance().gPlayService.playByCode(playCode);
                        LogUtils.show(this.logTag, "设置成功后的索引= " + currentPlayCode);
                    }
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only checks that the playPath directory exists, not what it contains. When it is missing,
     * the download dialog opens and the result is false.
     */
    public boolean isSpotDownloaded() {
        if (this.spotListBean == null) {
            return false;
        } else {
            String playPath = GlobVars.newInstance().getPlayPath();
            LogUtils.show(this.logTag, "checkDown" + playPath);
            File dir = new File(playPath);
            if (dir.exists() && dir.isDirectory()) {
                return true;
            }

            LogUtils.show(this.logTag, "playPath= " + playPath);
            this.showDownInfo("");
            return false;
        }
    }

    /**
     * Does nothing, spot audio included, when the play service is null. The service's state is
     * cleared and then read: state 1 and most other states lead to pause, and state 3 to reset, so
     * the service never keeps playing over the spot audio.
     */
    public void togglePlayback() {
        if(GlobVars.newInstance().gPlayService != null) {
            GlobVars.newInstance().gPlayService.clearPlayState();
            int playState = GlobVars.newInstance().gPlayService.getPlayState();
            Logger.d("PlayService playstate 点击景区播放 ==> %s,code = %s ", playState, this.spotCode);
            if(GlobVars.newInstance().gPlayService != null) {
                if (playState == 1) {
                    GlobVars.newInstance().gPlayService.pause();
                } else if (playState == 3) {
                    GlobVars.newInstance().gPlayService.reset();
                } else {
                    Logger.d("PlayService playstate 点击景区播放 pause");
                    GlobVars.newInstance().gPlayService.pause();
                }
            }

            if (TextUtils.isEmpty(this.audioUrl)) {
                return;
            }

            if (this.mediaPlayer != null) {
                int state = this.mediaPlayer.getState();
                LogUtils.show(this.logTag, "-------test---------在线音频状态= " + state);
                // Spot audio states: 0 starts playback and shows the pb spinner until onPlaying
                // fires; 1 pauses; 2 and 4 resume; 3 resets. Tag 1 goes with the pause icon and
                // tag 2 with the play icon.
                switch (state) {
                    case 0:
                        this.ivSpotPlay.setProgress(0);
                        this.ivSpotPlay.setImageResource(R.mipmap.city_map_spot_paush);
                        this.ivSpotPlay.setTag(1);
                        this.mediaPlayer.play();
                        this.pb.setVisibility(View.VISIBLE);
                        this.ivSpotPlay.setVisibility(View.GONE);
                        break;
                    case 1:
                        this.ivSpotPlay.setImageResource(R.mipmap.city_map_spot_play);
                        this.mediaPlayer.paush();
                        this.ivSpotPlay.setTag(2);
                        break;
                    case 2:
                        this.ivSpotPlay.setImageResource(R.mipmap.city_map_spot_paush);
                        this.ivSpotPlay.setTag(1);
                        this.mediaPlayer.resume();
                        break;
                    case 3:
                        this.ivSpotPlay.setImageResource(R.mipmap.city_map_spot_play);
                        this.mediaPlayer.reSet();
                        this.ivSpotPlay.setTag(2);
                        break;
                    case 4:
                        this.ivSpotPlay.setImageResource(R.mipmap.city_map_spot_paush);
                        this.ivSpotPlay.setTag(1);
                        this.mediaPlayer.resume();
                }

            }
        }

    }

    /**
     * Reads the down view's state. In state 0 it checks that the spot has a resource path, starts
     * the downloader and marks both the button and the view as state 1. The "start" toast appears
     * before that check, so a missing path shows it followed by the "no resource" toast.
     */
    public void startSpotDownload() {
        switch(this.down.getState()) {
            case 0:
                ToastUtil.show(this.getString(R.string.txt_files_start_download));
                if (this.spotListBean == null || this.spotListBean.getData().getResource() == null || this.spotListBean.getData().getResource().getPath() == null) {
                    ToastUtil.show(this.getString(R.string.txt_not_files_resource));
                    return;
                }

                String path = this.spotListBean.getData().getResource().getPath();
                if (TextUtils.isEmpty(path)) {
                    ToastUtil.show(this.getString(R.string.txt_not_files_resource));
                    return;
                }

                LogUtils.show(this.logTag, "下载链接=" + path);
                this.downLoader.startDownLoad();
                this.tabController.showDownloading();
                this.tabController.setState(1);
                this.down.setState(1);
                break;
            case 1:
                ToastUtil.show(this.getString(R.string.txt_audio_files_is_downloading));
                break;
            case 2:
                ToastUtil.show(this.getString(R.string.txt_had_been_downloaded));
        }

    }


    /**
     * Pauses the spot audio before toggling the service; showAnim has an empty body.
     */
    @Override
    public void onItemClick(int tag, View view) {
        if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.paush();
        }
        showAnim("-1");
        this.togglePlayCurrent();
    }

    /**
     * Same index and state 1 pauses, same index and state 2 resumes, anything else plays
     * currentPointIndex. For example, with the service playing index 2, a currentPointIndex of 2
     * pauses, while 3 starts point 3.
     */
    public void togglePlayCurrent() {
        if(GlobVars.newInstance().gPlayService != null){
            int playStatus = GlobVars.newInstance().gPlayService.getPlayState();
            int cureentIndex = GlobVars.newInstance().gPlayService.getCurrentIndex();

            LogUtils.show(this.logTag, "设置成功后的索引= " + playStatus + "--" + cureentIndex + "---"+this.currentPointIndex);
            Logger.d("setPlayStatus ==>playState = %s,currentIndex = %s  , position = %d", playStatus, cureentIndex, this.currentPointIndex);
            if (playStatus == 1 && cureentIndex == this.currentPointIndex) {
                GlobVars.newInstance().gPlayService.pause();
            } else if (cureentIndex == this.currentPointIndex && playStatus == 2) {
                GlobVars.newInstance().gPlayService.resume();
            } else {
                GlobVars.newInstance().gPlayService.play(this.currentPointIndex);
                int curPlayIndex = GlobVars.newInstance().gPlayService.getCurrentIndex();
                LogUtils.show(this.logTag, "设置成功后的索引= " + curPlayIndex);
            }
        }

    }

    @Override
    public void onPlayStarted(MusicPlayBean musicPlayBean) {
        // Passes the bean's index, code, percent, progress and duration to updatePlayProgress in
        // that order.
        this.updatePlayProgress(musicPlayBean.getIndex(), musicPlayBean.getCode() + "", musicPlayBean.getPencent(), musicPlayBean.getProgress(), musicPlayBean.getDuration());
    }

    @Override
    public void onPlayStopped(MusicPlayBean musicPlayBean) {
        // -1 for both the elapsed time and the duration makes updatePointPlayState show the
        // point's full length when the state is 0. showPlayButton then records the index.
        this.updatePlayProgress(musicPlayBean.getIndex(), musicPlayBean.getCode() + "", musicPlayBean.getState(), -1, -1);
        this.showPlayButton(musicPlayBean.getIndex(), musicPlayBean.getState());
    }

    /**
     * Ignores indexes outside pointList, and runs the view update through runOnUiThread because it
     * touches views.
     */
    public void updatePlayProgress(int index, String code, int state, int pencent, int duration) {
        Logger.d("update PlayTime index %s  code = %s , state = %s , playduration = %s ,duration = %s", index, code, state, pencent, duration);
        if (this.pointList != null && this.pointList.size() != 0 && index >= 0 && index < this.pointList.size()) {
            this.runOnUiThread(() -> {
                this.updatePointPlayState(index, duration, pencent, state);
            });
        }
    }

    /**
     * The icon follows the point's own stored play state rather than the state argument: 3 shows
     * the spinner, 1 the pause icon, and 2 and 4 the play icon. In house mode, state 4 also opens
     * HouseCoverPopup while GuideStorage's popupTime is 0. Exceptions are logged.
     */
    private void updatePointPlayState(int index, int duration, int pencent, int state) {
        try {
            PointsBean pointsBean = this.pointList.get(index);
            int playStatus = pointsBean.getPlayState();
            LogUtils.show(this.logTag, "undatePlayTime=index= " + index + " playStatus=" + playStatus);
            if (playStatus == 3) {
                this.ivPlay.setVisibility(View.GONE);
                this.pbMusicBar.setVisibility(View.VISIBLE);
            } else if (playStatus == 2) {
                this.pbMusicBar.setVisibility(View.GONE);
                this.ivPlay.setVisibility(View.VISIBLE);
                this.ivPlay.setImageResource(R.mipmap.music_white_play);
            } else if (playStatus == 1) {
                this.pbMusicBar.setVisibility(View.GONE);
                this.ivPlay.setVisibility(View.VISIBLE);
                this.ivPlay.setImageResource(R.mipmap.music_white_paush);
            } else if (playStatus == 4) {
                this.ivPlay.setImageResource(R.mipmap.music_white_play);
                if (1 == GlobVars.newInstance().getIsHourse() && GuideStorage.load().popupTime == 0L) {
                    new HouseCoverPopup().show(this);
                }
            }

            this.reMusicBar.setOnClickListener(view -> {
                this.onMusicBarClick(view);
            });
            ImageLoader.getInstance().frescoImageDisplay(this.ivMusicBarSpot, pointsBean.getCoverThumb());
            this.tvName.setText(pointsBean.getName());
            this.tvName.setText(pointsBean.getName());
            // Remaining seconds are (duration - elapsed) / 1000; duration 90000 with 30000 elapsed
            // shows 60 seconds.
            String time = TimeUtil.getTimeByLong((duration - pencent) / 1000);
            if (pencent != -1 && duration != -1) {
                this.tvTime.setText(time);
            } else if (state == 0 && pencent == -1 && duration == -1) {
                this.tvTime.setText( TimeUtil.getTimeByLong(pointsBean.getSeconds()));
            }
        } catch (Exception e) {
            LoggerExceptionUtil.pringExceptionInfo(e);
        }

    }

    private void onMusicBarClick(View view) {
        if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.paush();
        }

    }

    /**
     * Records the index as currentPointIndex, which the toggle handlers compare with the service's
     * index. States 0, 2 and 4 show the play icon, 1 the pause icon and 3 the spinner. Only the
     * upper bound of the index is checked.
     */
    public void showPlayButton(int index, int playStatus) {
        if (this.pointList != null && index < this.pointList.size()) {
            this.currentPointIndex = index;
            LogUtils.show(this.logTag, "showPlayButton=index= " + index + " playState=" + playStatus);
            this.ivPlay.setVisibility(View.VISIBLE);
            this.pbMusicBar.setVisibility(View.GONE);
            switch(playStatus) {
                case 0:
                    this.ivPlay.setImageResource(R.mipmap.music_white_play);
                    break;
                case 1:
                    this.ivPlay.setImageResource(R.mipmap.music_white_paush);
                    break;
                default:
                    break;
                case 2:
                    this.ivPlay.setImageResource(R.mipmap.music_white_play);
                    break;
                case 3:
                    this.ivPlay.setVisibility(View.GONE);
                    this.pbMusicBar.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    this.ivPlay.setImageResource(R.mipmap.music_white_play);
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_official_explanation;
    }

    /**
     * In house mode the play button shows only when the spot has non-empty audio. Type "1" applies
     * the whole list, while other types apply the single spot that SpotBeanConverter.extractSpot
     * picks for the intent's position. Exceptions are logged.
     */
    @Override
    public void showSpotList(SpotListBean spotListBean) {
        LogUtils.show(this.logTag, "spot= onSuccess");
        this.progressHelper.showLoadDelayed();
        if ("house".equals(this.spotType)) {
            if (!"".equals(spotListBean.getData().getSpot().getAudio())) {
                this.ivSpotPlay.setVisibility(View.VISIBLE);
            } else {
                this.ivSpotPlay.setVisibility(View.GONE);
            }
        }

        try {
            this.applySpotList("1".equals(getIntent().getStringExtra("type")) ? spotListBean : SpotBeanConverter.extractSpot(spotListBean, getIntent().getIntExtra("position", 0)));
        } catch (Exception e) {
            LogUtils.show(this.logTag, "spot= onSuccess +error=" + e.getMessage());
        }

    }

    /**
     * The timeout toast appears only when nothing has been shown yet; the retry view appears every
     * time.
     */
    @Override
    public void errorSpotList(String errorMsg) {
        LogUtils.show(this.logTag, "spot= onFailture " + errorMsg);
        if (this.spotListBean == null) {
            ToastUtil.show(this.getString(R.string.txt_request_out_time));
            LogUtils.show(this.logTag, "请求超时，请重试 ");
        }

        this.progressHelper.showRetryDelayed();
    }

    @Override
    public void showLoveList(LoveBean loveBean) {
        // Each point's flag is reset to "0", then set to "1" when any love entry carries its code,
        // so points dropped from the love list are cleared.
        LogUtils.show(this.logTag, "收藏景区的列表=" + loveBean.toString());
        if (loveBean != null && loveBean.getData() != null) {
            for(int i = 0; i < this.pointList.size(); ++i) {
                PointsBean pointsBean = this.pointList.get(i);
                String code = pointsBean.getCode() + "";
                pointsBean.setFlag("0");

                for(int j = 0; j < loveBean.getData().size(); ++j) {
                    if (code.equals(loveBean.getData().get(j).getPointCode())) {
                        pointsBean.setFlag("1");
                    }
                }
            }

            if (this.pointAdapter != null) {
                this.pointAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void erroeLoveList(String msg) {
    }

    /**
     * Same toggle as togglePlayCurrent, preceded by a pause of the spot audio; the message text is
     * ignored.
     */
    @Subscriber(
            mode = ThreadMode.MAIN,
            tag = "PLAY_AUDIO_FROM_FRAGMENT"
    )
    public void playAudioFromFragment(String msg) {
        if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.paush();
        }
        if(GlobVars.newInstance().gPlayService != null){
            int playStatus = GlobVars.newInstance().gPlayService.getPlayState();
            int cureentIndex = GlobVars.newInstance().gPlayService.getCurrentIndex();
            if (playStatus == 1 && cureentIndex == this.currentPointIndex) {
                GlobVars.newInstance().gPlayService.pause();
            } else if (cureentIndex == this.currentPointIndex && playStatus == 2) {
                GlobVars.newInstance().gPlayService.resume();
            } else {
                GlobVars.newInstance().gPlayService.play(this.currentPointIndex);
                int curPlayIndex = GlobVars.newInstance().gPlayService.getCurrentIndex();
                LogUtils.show(this.logTag, "设置成功后的索引= " + curPlayIndex);
            }
        }

    }

    /**
     * Retries the same spot code after a failed load.
     */
    @Override
    public void onNoDataClick() {
        this.requestSpotList(this.spotCode);
    }

    /**
     * Service control callback: the spot audio pauses from state 1 and resumes from state 2. The
     * argument is only logged.
     */
    @Override
    public void onPlayStateChanged(int currentLiveTime) {
        LogUtils.show(this.logTag, currentLiveTime + "");
        if (this.mediaPlayer != null) {
            if (this.mediaPlayer.getState() == 1) {
                this.mediaPlayer.paush();
            } else if (this.mediaPlayer.getState() == 2) {
                this.mediaPlayer.resume();
            }
        }

    }

    /**
     * Only a playing (state 1) spot audio is paused; other states are left alone.
     */
    @Override
    public void onPlayRequested(int cureentLiveTime) {
        LogUtils.show(this.logTag, "onCloseClick");
        if (this.mediaPlayer != null && this.mediaPlayer.getState() == 1) {
            this.mediaPlayer.paush();
        }

    }

    /**
     * Only the strings "pause" and "play" act on the spot audio, and only once it exists.
     */
    @Subscriber(
            mode = ThreadMode.MAIN,
            tag = "changeStatus"
    )
    public void changePlayStats(String status) {
        if (this.mediaPlayer != null) {
            if (status.equals("pause")) {
                this.mediaPlayer.paush();
            } else if (status.equals("play")) {
                this.mediaPlayer.resume();
            }
        }

    }
}

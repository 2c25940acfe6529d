/*
 * Abstract base activity for a scenic-spot screen that coordinates two audio sources: a single
 * online clip for the spot, played through a MediaPLayUtil, and a playlist of points, played by
 * the global gPlayService held in GlobVars. initView binds NotificationService and then wires the
 * download header, the spot play button and the music bar, depending on which UiMarkers interfaces
 * the subclass implements. Spot data comes from a ScenicDataProvider given to setScenicDataHolder;
 * initPlayer and pushPlayList read it and do nothing until it returns data. EventBus subscribers,
 * service callbacks and click handlers change playback, while updatePlayTime and onPlaying redraw
 * the controls. releaseResources and onDestroy stop both players and unbind the service.
 */
package com.jallera.meldarix.ui.activitys;

import abs.activities.AbsSpotActivity;

import android.animation.Animator;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.logkit.core.LogPrinter;
import com.jallera.meldarix.R;
import com.jallera.meldarix.listener.SpotPlayClickListener;
import com.jallera.meldarix.data.api.SpotLoadingController;
import com.jallera.meldarix.entity.DataHolder;
import com.jallera.meldarix.presenter.view.NoDataClickListener;
import com.jallera.meldarix.service.NotificationService;
import com.jallera.meldarix.ui.listener.MusicPlayListener;
import com.jallera.meldarix.ui.listener.UiCallbacks;
import com.jallera.meldarix.ui.listener.UiMarkers;
import com.jallera.meldarix.ui.bean.MusicPlayBean;
import com.jallera.meldarix.ui.bean.SpotListBean;
import com.jallera.meldarix.utils.CacheImage;
import com.jallera.meldarix.utils.DownLoadMp3Util;
import com.jallera.meldarix.utils.DownToastDialogUtil;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.ImageLoadutil;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.LoggerExceptionUtil;
import com.jallera.meldarix.utils.MediaPLayUtil;
import com.jallera.meldarix.utils.ScreenUtils;
import com.jallera.meldarix.utils.TimeUtil;
import com.jallera.meldarix.utils.ToastUtil;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.jallera.meldarix.widget.DownsView;
import com.jallera.meldarix.widget.DrawableCenterTextView;
import com.jallera.meldarix.widget.SpotImageViewPlay;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;

import popup.GuideStorage;
import popup.HouseCoverPopup;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Subclasses supply initHeader, supportsDownload, getRootLayout and onNoDataClick. The listener
 * interfaces let the play service and the online media player report progress and state back to
 * this activity.
 */
public abstract class ScenicSpotActivity extends AbsSpotActivity implements NoDataClickListener, NotificationService.PlayControlListener,MusicPlayListener, MediaPLayUtil.OnPlayingListener {

    /**
     * Request code matched in onActivityResult. An OK result carrying this code has its playCode
     * extra compared with the service's current music, which decides between pause, resume and
     * playByCode.
     */
    protected static final int REQUEST_SPOT_PLAY = 530;
    /**
     * Built in initView only when getRootLayout returns a view, so it stays null for layouts
     * without a root.
     */
    protected SpotLoadingController spotViewHelper;

    /**
     * Set in initView when the subclass implements ResultMarker. It gates downloader teardown in
     * releaseResources and progress rebinding in onResume.
     */
    protected boolean hasDownloadButton = false;
    /**
     * Set in initView for StateMarker screens. initPlayer only prepares the online player and the
     * spot play button when it is true.
     */
    protected boolean isAudioPresentation = false;
    /**
     * Set in initView when the subclass implements ActionMarker, just before the music bar is
     * wired.
     */
    protected boolean hasMusicBar = false;

    /**
     * Filled by initPlayer. Until then it is null in the notification update in onSpotPlayClick
     * and in CacheImage.savaImage in showDownInfo.
     */
    private SpotListBean spotListData;//本地缓存数据
    /**
     * Passed unchanged to DownToastDialogUtil in showDownInfo. No code in this class assigns it,
     * so it stays 0 unless a subclass sets it.
     */
    protected long downloadFlag;
    protected UiCallbacks.ScenicDataProvider scenicDataHolder;
    /**
     * Created lazily in initPlayer. startDownload returns without feedback while it is still null.
     */
    protected DownLoadMp3Util downLoader;
    protected DownLoadMp3Util.OnDownListener downListener;
    /**
     * Created in initPlayer only for audio screens whose spot has a non-empty audio URL. Every use
     * in this class checks it for null first.
     */
    private MediaPLayUtil mediaPlayer;
    /**
     * Empty until initPlayer reads the spot audio. While it is empty, onSpotPlayClick stops before
     * touching the online player. The play button listener also reads it through getUrl.
     */
    protected String audioUrl = "";
    protected UiCallbacks.DownloadStateListener spotCallback;
    /**
     * Compared with "house" in several places to hide the play, download, search and map controls.
     * The empty default hides nothing by that test.
     */
    protected String spotType = "";

    @Override
    protected void onDestroy() {
        // releaseResources runs first, so the online clip is paused and any download cancelled
        // before the media player is destroyed. The service is unbound after that, and the global
        // play service is then stopped and released.
        releaseResources();
        if (mediaPlayer != null) mediaPlayer.onDestory();
        unbindService(serviceConnection);
        // The playlist service is global, so stopping and releasing it here also ends playlist
        // playback started from any other screen.
        if (GlobVars.newInstance().gPlayService != null) {
            GlobVars.newInstance().gPlayService.stop();
            GlobVars.newInstance().gPlayService.release();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Stops audio and downloads before the activity finishes. onDestroy calls releaseResources
        // again afterwards.
        releaseResources();
        super.onBackPressed();
    }

    /**
     * 释放音频
     */
    public void releaseResources() {
        releaseWakeup();
        // Reuses the EventBus handler directly. Its message argument is not read, so null is
        // acceptable.
        pauseOnlineMp3(null);
        LogUtils.show(TAG, "onDestroy");
        // Only screens with a download header own a downloader that needs destroying.
        if (hasDownloadButton) {
            if (downLoader != null) downLoader.destoryDown();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Sets the container's height to half of the screen width, giving a 2:1 box. For example, a
     * 1080 px wide screen gives 540 px. A null view is ignored.
     */
    public void setHalfScreenHeight(RelativeLayout imageView) {
        if (imageView == null) {
            return;
        }
        int width = ScreenUtils.getScreenWidth(this);
        float ratio = 1 / 2.0f;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = (int) (ratio * width);
        imageView.requestLayout();
    }

    /**
     * Runs in initView before the marker checks. On audio screens, setupPlayButton may show the
     * play button again afterwards.
     */
    public void hidePlayControls() {
        viewHolderBuilder.setVisible(R.id.iv_spot_play, false);
        viewHolderBuilder.setVisible(R.id.tv_buy, false);
    }

    @Override
    public void initView() {
        super.initView();
        // Binding comes first so that serviceConnection can publish the NotificationService into
        // GlobVars. BIND_AUTO_CREATE starts the service if it is not already running.
        bindService(new Intent(this, NotificationService.class), serviceConnection, BIND_AUTO_CREATE);

        // Any exception inside this block is printed and swallowed. After a failure, the remaining
        // marker setup steps are skipped for this screen.
        try {
            initHeader(true);
            hidePlayControls();
            if (getRootLayout() != null)
                spotViewHelper = new SpotLoadingController(this, getRootLayout());

            // The three marker checks are independent, so a subclass implementing several markers
            // gets each of those features.
            if (this instanceof UiMarkers.ResultMarker) {
                hasDownloadButton = true;
                setupHeaderViews();
            }

            if (this instanceof UiMarkers.StateMarker) {
                isAudioPresentation = true;
                setupPlayButton();
            }

            if (this instanceof UiMarkers.ActionMarker) {
                hasMusicBar = true;
                setupMusicBar();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the spot button back to the play icon and pauses the online clip. The tag follows
     * onSpotPlayClick's convention: 2 after the play icon is shown and 1 after the pause icon.
     * Nothing happens without a media player.
     */
    protected void resetPlayView() {
        if (viewHolderBuilder == null) return;
        SpotImageViewPlay spotPlay = (SpotImageViewPlay) viewHolderBuilder.getView(R.id.iv_spot_play);
        if (spotPlay != null) {
            if (mediaPlayer != null) {
                spotPlay.setImageResource(getPlayIconRes());
                mediaPlayer.paush();
                spotPlay.setTag(2);
            }
        }
    }
    /**
     * 语音唤醒统一结果
     */
    @Override
    public void onWakeupResult(String result) {
        // Both keyword checks run, so a result containing both words triggers play and then pause.
        // Playback targets currentPlayIndex, the last index recorded by updateMusicBar or
        // updatePlayTime. Exceptions, for example from a null result, are printed and swallowed.
        try {
            if (GlobVars.newInstance().gPlayService != null) {
                if (result.contains("播放")) {
                    LogUtils.show("WakeUp", "播放。。。。。");
                    GlobVars.newInstance().gPlayService.play(currentPlayIndex);
                    showAnim(currentPlayIndex + "");
                }
                if (result.contains("暂停")) {
                    LogUtils.show("WakeUp", "暂停。。。。。");
                    Log.i(TAG, "HandlerCommand: pause");
                    GlobVars.newInstance().gPlayService.pause();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the screen, the downloader is pointed at the DownsView again so download
        // progress keeps drawing. This needs spot data and a download header.
        if (hasSpotData() && hasDownloadButton) {
            //重新设置进度条
            if (downLoader != null) downLoader.setDown((DownsView) viewHolderBuilder.getView(R.id.down));
        }
    }

    /**
     * Passes the whole spot bean to SpotMoreActivity under the key "SpotListBean". Returns when
     * there is no provider or its data is null.
     */
    public void openSpotMore() {
        if (scenicDataHolder == null) return;
        DataHolder dataHolder = scenicDataHolder.getScenicDataCallback();
        SpotListBean spotListBean = (SpotListBean) dataHolder.getData();
        if (spotListBean == null) return;
        Intent intent = new Intent(this, SpotMoreActivity.class);
        intent.putExtra("SpotListBean", spotListBean);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results are handled. For REQUEST_SPOT_PLAY, a matching code in state 1 pauses
        // and a matching code in state 2 resumes; any other case plays by code. For example,
        // playCode "12" with current code 12 in state 1 pauses. No current music means nothing
        // happens. super is always called afterwards.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SPOT_PLAY:
                    String playCode = data.getStringExtra("playCode");
                    if (GlobVars.newInstance().gPlayService != null) {
                        int playState = GlobVars.newInstance().gPlayService.getPlayState();
                        MusicPlayBean currentMusic = GlobVars.newInstance().gPlayService.getCurrentMusic();
                        if (currentMusic != null) {
                            // Appending "" turns the code into text so that equals compares it
                            // with the string extra. For example, a numeric 12 becomes "12".
                            String code = currentMusic.getCode() + "";
                            if (playState == 1 && playCode.equals(code)) {
                                GlobVars.newInstance().gPlayService.pause();
                                Log.i(TAG, "onActivityResult: pause");
                            } else if (playCode.equals(code) && playState == 2) {
                                GlobVars.newInstance().gPlayService.resume();
                            } else {
                                GlobVars.newInstance().gPlayService.playByCode(playCode);
                                LogUtils.show(TAG, "设置成功后的索引= " + code);
                            }
                        }
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscriber(tag = "PLAY_AUDIO_FROM_FRAGMENT", mode = ThreadMode.MAIN)
    public void playAudioFromFragment(String msg) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.paush();//暂停在线音频
        }
        if (GlobVars.newInstance().gPlayService != null) {
            int playState = GlobVars.newInstance().gPlayService.getPlayState();
            int currentIndex = GlobVars.newInstance().gPlayService.getCurrentIndex();
            if (playState == 1 && currentIndex == currentPlayIndex) {
                GlobVars.newInstance().gPlayService.pause();
                Log.i(TAG, "playAudioFromFragment: pause--isPlaying");
            } else if (currentIndex == currentPlayIndex && playState == 2) {
                GlobVars.newInstance().gPlayService.resume();
            } else {
                GlobVars.newInstance().gPlayService.play(currentPlayIndex);
                currentIndex = GlobVars.newInstance().gPlayService.getCurrentIndex();
                LogUtils.show(TAG, "设置成功后的索引= " + currentIndex);
            }
        }

    }


    @Subscriber(tag = "changeStatus", mode = ThreadMode.MAIN)
    public void changePlayStats(String value) {
        if (mediaPlayer == null) return;
        if (mediaPlayer.getState() == 1) {
            mediaPlayer.paush();
        } else if (mediaPlayer.getState() == 2) {
            mediaPlayer.resume();
        }
    }




    @Subscriber(tag = "PAUSE_ONLINE", mode = ThreadMode.MAIN)
    public void pauseOnlineMp3(String msg) {
        try {
            if (mediaPlayer == null) return;
            SpotImageViewPlay spotPlay = (SpotImageViewPlay) viewHolderBuilder.getView(R.id.iv_spot_play);
            ProgressBar progressBar = (ProgressBar) viewHolderBuilder.getView(R.id.pb);
            spotPlay.setImageResource(R.mipmap.city_map_spot_play);
            spotPlay.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);

            if (mediaPlayer.getState() == 3) {
                mediaPlayer.reSet();
            } else {
                mediaPlayer.paush();//暂停在线音频
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscriber(tag = "SHOW_MUSIC_BAR", mode = ThreadMode.ASYNC)
    public void showAnim(String index) {
        try {
            // the posted UI task does nothing
            runOnUiThread(() -> noOp());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void noOp() {
    }

    /**
     * Builds the transparent header: back arrow on the title, download view, search and map
     * buttons, and their click handlers.
     */
    private void setupHeaderViews() {
        // setCompoundDrawables only draws drawables that have bounds, so each drawable here gets
        // bounds from its minimum size before being attached.
        Drawable backArrow = ContextCompat.getDrawable(ScenicSpotActivity.this, getBackIconRes());
        backArrow.setBounds(0, 0, backArrow.getMinimumWidth(), backArrow.getMinimumHeight());

        TextView transparentHeaderTitleTextView = (TextView) viewHolderBuilder.getView(R.id.tv_title);
        transparentHeaderTitleTextView.setCompoundDrawables(backArrow, null, null, null);

        DownsView downView = (DownsView) viewHolderBuilder.getView(R.id.down);
        // The download view is only configured when the subclass supports download, and the house
        // type hides it even then.
        if (supportsDownload()) {
            downView.setDownNoImage(getDownIconRes());
            downView.setDownOkImage(getDownOkIconRes());
            downView.setOnClickListener(this::onDownClick);

            if ("house".equals(spotType)) {
                downView.setVisibility(View.GONE);
            }
        } else {
            downView.setVisibility(View.GONE);
        }

        ImageView transparentFabSearchImageView = (ImageView) viewHolderBuilder.getView(R.id.tv_search);
        transparentFabSearchImageView.setImageResource(getSearchIconRes());

        DrawableCenterTextView transparentFabSpotMapImageView = (DrawableCenterTextView) viewHolderBuilder.getView(R.id.iv_earth);
        Drawable drawable = ContextCompat.getDrawable(ScenicSpotActivity.this, getEarthIconRes());
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        transparentFabSpotMapImageView.setCompoundDrawables(null, drawable, null, null);

        transparentHeaderTitleTextView.setOnClickListener(this::onTitleClick);
        transparentFabSearchImageView.setOnClickListener(this::onSearchClick);
        transparentFabSpotMapImageView.setOnClickListener(this::onEarthClick);

        // The house type hides search and map; other types run the slide-in animation.
        if ("house".equals(spotType)) {
            transparentFabSearchImageView.setVisibility(View.GONE);
            transparentFabSpotMapImageView.setVisibility(View.GONE);

        } else {
            animateViewsIn(false);
        }
        // These lines run for every spot type, so search, map and download all end up GONE
        // whatever the branches above chose.
        transparentFabSearchImageView.setVisibility(View.GONE);

        transparentFabSpotMapImageView.setVisibility(View.GONE);
        downView.setVisibility(View.GONE);

        ViewGroup.LayoutParams layoutParams = transparentHeaderTitleTextView.getLayoutParams();
        // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT, so the title stretches across
        // the header.
        layoutParams.width = -1;
        transparentHeaderTitleTextView.setLayoutParams(layoutParams);
    }

    /**
     * The header click handlers ignore the view. The download, search and map handlers act only
     * once a data provider has been set.
     */
    private void onDownClick(View v) {
        if (scenicDataHolder != null) startDownload();
    }

    private void onTitleClick(View v) {
        onBackPressed();
    }

    private void onSearchClick(View v) {
        if (scenicDataHolder != null) openSearch();
    }

    private void onEarthClick(View v) {
        if (scenicDataHolder != null) openMap();
    }

    /**
     * Icon hooks that subclasses may override to restyle the header; each returns a drawable
     * resource id.
     */
    protected int getBackIconRes() {
        return R.mipmap.return_black;
    }

    protected int getSearchIconRes() {
        return R.mipmap.city_map_search;
    }

    protected int getDownIconRes() {
        return R.mipmap.icon_down;
    }

    protected int getDownOkIconRes() {
        return R.mipmap.icon_down_ok;
    }

    protected int getEarthIconRes() {
        return R.mipmap.icon_spot_map_list;
    }

    /**
     * Called first in initView's try block with true, before play controls are hidden and the
     * marker setup runs.
     */
    abstract void initHeader(boolean transparentView);

    /**
     * Decides whether the download view is configured in setupHeaderViews and animated in
     * animateViewsIn.
     */
    abstract boolean supportsDownload();

    /**
     * True only when the provider, its holder and the holder's data are all non-null. Most
     * data-driven methods check this first.
     */
    private boolean hasSpotData() {
        if (scenicDataHolder == null) return false;
        DataHolder dataHolder = scenicDataHolder.getScenicDataCallback();
        if (dataHolder == null) return false;
        return dataHolder.getData() != null;
    }

    /**
     * Sends the spot data as a Serializable bundle and the holder label as "code". The holder id
     * is used as the request code, so onActivityResult acts on the result only if that id equals
     * REQUEST_SPOT_PLAY.
     */
    protected void openSearch() {
        try {
            if (!hasSpotData()) {
                return;
            }
            DataHolder dataHolder = scenicDataHolder.getScenicDataCallback();
            Intent searchIntent = new Intent(this, SpotSearchActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("SpotListBean", (Serializable) dataHolder.getData());
            searchIntent.putExtra("code", dataHolder.getLabel());
            searchIntent.putExtras(bundle);
            startActivityForResult(searchIntent, dataHolder.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the global flag says this screen was opened from the trip screen, it backs out to that
     * screen instead of stacking a new map activity.
     */
    protected void openMap() {
        try {
            if (!hasSpotData()) {
                return;
            }
            DataHolder dataHolder = scenicDataHolder.getScenicDataCallback();
            if (GlobVars.newInstance().isFromTripActivity()) {
                onBackPressed();
                return;
            }
            Intent mapIntent = new Intent(this, SpotMapActivity.class);
            mapIntent.putExtra("code", dataHolder.getLabel());
            startActivity(mapIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs a small state machine on the DownsView. State 0 starts the download from the builder's
     * URL and moves to state 1; states 1 and 2 only show a toast. The start toast appears before
     * validation, so a missing URL shows two toasts. downLoader is expected to exist already from
     * initPlayer.
     */
    protected void startDownloadWithBuilder(DownLoadMp3Util.Builder builder) {
        DownsView view = (DownsView) viewHolderBuilder.getView(R.id.down);
        switch (view.getState()) {
            case 0:
                ToastUtil.show(getString(R.string.txt_files_start_download));
                if (builder == null || TextUtils.isEmpty(builder.getUrlPath())) {
                    ToastUtil.show(getString(R.string.txt_not_files_resource));
                    return;
                }
                String urlPath = builder.getUrlPath();
                if (TextUtils.isEmpty(urlPath)) {
                    ToastUtil.show(getString(R.string.txt_not_files_resource));
                    return;
                }
                LogUtils.show(TAG, "下载链接=" + urlPath);
                downLoader.startDownLoad(builder);
                // Moving to state 1 right away makes a second tap report "downloading" instead of
                // starting again.
                view.setState(1);
                break;
            case 1:
                ToastUtil.show(getString(R.string.txt_audio_files_is_downloading));
                break;
            case 2:
                ToastUtil.show(getString(R.string.txt_had_been_downloaded));
                break;
        }
    }

    /**
     * Uses the same DownsView state machine as startDownloadWithBuilder. Here the URL comes from
     * the spot bean's resource path, and the no-argument start is used on the downloader built
     * from that bean in initPlayer.
     */
    protected void startDownload() {
        // returns when there is no data or no downloader yet
        if (!hasSpotData() || downLoader == null) {
            return;
        }
        DataHolder dataHolder = scenicDataHolder.getScenicDataCallback();
        SpotListBean spotListBean = (SpotListBean) dataHolder.getData();
        DownsView view = (DownsView) viewHolderBuilder.getView(R.id.down);
        switch (view.getState()) {
            case 0:
                ToastUtil.show(getString(R.string.txt_files_start_download));
                // A missing resource or path shows the no-resource toast right after the start
                // toast, and the state stays 0.
                if (spotListBean == null || spotListBean.getData().getResource() == null || spotListBean.getData().getResource().getPath() == null) {
                    ToastUtil.show(getString(R.string.txt_not_files_resource));
                    return;
                }
                String urlPath = spotListBean.getData().getResource().getPath();
                if (TextUtils.isEmpty(urlPath)) {
                    ToastUtil.show(getString(R.string.txt_not_files_resource));
                    return;
                }
                LogUtils.show(TAG, "下载链接=" + urlPath);
                downLoader.startDownLoad();
                view.setState(1);
                break;
            case 1:
                ToastUtil.show(getString(R.string.txt_audio_files_is_downloading));
                break;
            case 2:
                ToastUtil.show(getString(R.string.txt_had_been_downloaded));
                break;
        }
    }

    /**
     * Needs spot data. The audio directory is the work path plus File.separator plus the spot
     * code; for example, work path "/w" and code "A1" give "/w/A1". It is stored globally, and
     * checkDownloaded later tests whether that directory exists.
     */
    protected void initPlayer() {
        if (!hasSpotData()) return;
        DownsView view = (DownsView) viewHolderBuilder.getView(R.id.down);
        DataHolder dataHolder = scenicDataHolder.getScenicDataCallback();
        spotListData = (SpotListBean) dataHolder.getData();
        //音频目录
        String playPath = GlobVars.newInstance().getWorkPath() + "" + File.separator + "" + spotListData.getData().getSpot().getCode();
        GlobVars.newInstance().setPlayPath(playPath);
        // Hands the DownsView and the optional state listener to checkFileDir along with the spot
        // bean.
        DownLoadMp3Util.checkFileDir(spotListData, view, spotCallback == null ? null : spotCallback);
        //初始化下载控件
        if (downLoader == null) {
            downLoader = DownLoadMp3Util.newInstance(spotListData);
            if (downListener != null) downLoader.setOnDownListenerCallBack(downListener);
        }
        //set view
        downLoader.setDown(view);

        //初始化媒体播放器
        audioUrl = spotListData.getData().getSpot().getAudio();
        LogUtils.show(TAG, "audio= " + audioUrl + "                isAudioPresentations=" + isAudioPresentation);
        // The media player is created once and keeps its first URL. A later initPlayer with new
        // audio updates audioUrl but not the existing player.
        if (isAudioPresentation) {
            SpotImageViewPlay spotPlay = (SpotImageViewPlay) viewHolderBuilder.getView(R.id.iv_spot_play);
            if (!TextUtils.isEmpty(audioUrl)) {
                spotPlay.setImageResource(getPlayIconRes());
                ImageLoadutil.setAnimScale(spotPlay);
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPLayUtil(audioUrl, this);
                    LogUtils.show(TAG, "New MediaPLayUtil");
                }
            }
            if ("house".equals(spotType)) {
                spotPlay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Pushes the spot's points to the global service as its playlist. currentPlayIndex and the
     * service's indices refer to positions in this list. Does nothing if the service is absent.
     */
    protected void pushPlayList() {
        if (!hasSpotData()) return;
        DataHolder dataHolder = scenicDataHolder.getScenicDataCallback();
        if (GlobVars.newInstance().gPlayService != null) {//将播放列表推送到播放的service
            SpotListBean spotListBean = (SpotListBean) dataHolder.getData();
            GlobVars.newInstance().gPlayService.setPlayList(spotListBean.getData().getPoints());
        }
    }

    /**
     * Returns true when the play path directory set by initPlayer exists. Otherwise it opens the
     * download dialog through showDownInfo and returns false. Without spot data it returns false
     * quietly.
     */
    public boolean checkDownloaded() {
        if (hasSpotData()) {
            SpotListBean o = (SpotListBean) scenicDataHolder.getScenicDataCallback().getData();
            if (o == null) return false;
            String audioPath = GlobVars.newInstance().getPlayPath();
            LogUtils.show(TAG, "checkDown" + audioPath);
            File file = new File(audioPath);
            if (file.exists() && file.isDirectory()) {
                return true;
            }
            LogUtils.show(TAG, "playPath= " + audioPath);
            showDownInfo("");
        }
        return false;
    }

    @Subscriber(tag = "SPOT_DOWNLOAD", mode = ThreadMode.MAIN)
    public void showDownInfo(String code) {
        try {
            DownsView downsView = (DownsView) viewHolderBuilder.getView(R.id.down);
            if (downsView.getState() == 1) {
                ToastUtil.show("正在下载中");
                return;
            }
            CacheImage.savaImage(spotListData);
            //下载弹框
            DownToastDialogUtil dialog = new DownToastDialogUtil(this, downloadFlag, () -> startDownload());
            // A dialog that is an android Dialog is shown through the GrowingIO
            // VdsAgent.showDialog; any other dialog gets its own show().
            if (!((Object) dialog instanceof Dialog)) {
                dialog.show();
            } else {
                VdsAgent.showDialog((Dialog) (Object) dialog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passing true skips the animation. Each view starts 150 px higher and slides to 0 over 300
     * ms, with start delays of 300, 400, 500 and 600 ms for title, search, download and map. The
     * download view is animated only when download is supported. ViewPropertyAnimator starts these
     * on its own without start().
     */
    protected void animateViewsIn(boolean animationProgress) {
        if (animationProgress) return;

        TextView transparentHeaderTitleTextView = (TextView) viewHolderBuilder.getView(R.id.tv_title);
        transparentHeaderTitleTextView.setTranslationY(-150);
        transparentHeaderTitleTextView.animate()
                .translationY(0)
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator())
                .setStartDelay(300);

        ImageView transparentFabSearchImageView = (ImageView) viewHolderBuilder.getView(R.id.tv_search);
        transparentFabSearchImageView.setTranslationY(-150);
        transparentFabSearchImageView.animate()
                .translationY(0)
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator())
                .setStartDelay(400);
        if (supportsDownload()) {
            DownsView downView = (DownsView) viewHolderBuilder.getView(R.id.down);
            downView.setTranslationY(-150);
            downView.animate()
                    .translationY(0)
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator())
                    .setStartDelay(500);
        }

        DrawableCenterTextView transparentFabSpotMapImageView = (DrawableCenterTextView) viewHolderBuilder.getView(R.id.iv_earth);
        transparentFabSpotMapImageView.setTranslationY(-150);
        transparentFabSpotMapImageView.animate()
                .translationY(0)
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator())
                .setStartDelay(600);
    }

    /**
     * true sets the view fully transparent at once, with no animation. false fades it in to full
     * opacity over 1000 ms after a 500 ms delay. Calling with true and then false therefore gives
     * a fade-in.
     */
    public void fadeView(@NonNull View view, boolean outToInvisible) {
        if (outToInvisible) {
            view.setAlpha(0.0f);
        } else {
            view.animate()
                    .alpha(1.0f)
                    .setDuration(1000)
                    .setInterpolator(new DecelerateInterpolator())
                    .setStartDelay(500);
        }
    }

    /**
     * The provider must be set before initPlayer, pushPlayList or any click handler can act on
     * spot data.
     */
    public void setScenicDataHolder(UiCallbacks.ScenicDataProvider scenicDataHolder) {
        this.scenicDataHolder = scenicDataHolder;
    }

    /**
     * Read only when initPlayer first builds the downloader.
     */
    public void setDownListener(DownLoadMp3Util.OnDownListener downListener) {
        this.downListener = downListener;
    }

    /**
     * Forwarded to DownLoadMp3Util.checkFileDir in initPlayer, so it must be set before that call.
     */
    public void setSpotCallback(UiCallbacks.DownloadStateListener callback) {
        this.spotCallback = callback;
    }


    /**
     * On connect, the service is published in GlobVars, its screen receiver is registered, and a
     * PlayControlListener is installed. That listener maps notification actions onto the online
     * media player.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.show(TAG, "音乐服务绑定成功");
            GlobVars.newInstance().mNotificationService = ((NotificationService.LocalBinder) service).getService();
            GlobVars.newInstance().mNotificationService.registerScreenReceiver();
            GlobVars.newInstance().mNotificationService.setPlayControlListener(new NotificationService.PlayControlListener() {
                @Override
                public void onPlayStateChanged(final int state) {
                    LogUtils.show(TAG, state + "");
                    if (mediaPlayer == null) return;
                    // State 1 from the notification pauses the online clip and state 2 resumes it;
                    // other states are ignored.
                    if (state == 1) {
                        mediaPlayer.paush();//暂停在线音频
                    } else if (state == 2) {
                        mediaPlayer.resume();
                    }
                }

                @Override
                public void onPlayRequested(final int state) {
                    LogUtils.show(TAG, "onCloseClick");
                    if (mediaPlayer == null) return;
                    // Only a clip in state 1, which the inline comment marks as playing, is reset.
                    // The state argument is not consulted.
                    if (mediaPlayer.getState() == 1) {//播放中
                        mediaPlayer.reSet();
                    }
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // When the service drops, the online player is destroyed and the global service
            // reference is cleared.
            if (mediaPlayer != null) mediaPlayer.onDestory();
            GlobVars.newInstance().mNotificationService = null;
        }
    };


    @Override
    protected void onStart() {
        super.onStart();
        // Registers this activity as the playlist service's listener each time it becomes visible.
        // This only happens if the service already exists at that moment.
        if (GlobVars.newInstance().gPlayService != null) {
            GlobVars.newInstance().gPlayService.setMusicPlayListener(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * 推送服务监听回调 音乐播放状态
     */
    @Override
    public void onPlayStarted(MusicPlayBean music) {

    }

    @Override
    public void onPlayStopped(MusicPlayBean music) {

    }

    /**
     * play  click
     */
    public void onSpotPlayClick(SpotImageViewPlay spotPlay) {
        if (GlobVars.newInstance().gPlayService != null) {
            // The service's play state is read before a possible init, so the branches below use
            // the pre-init state.
            int playState = GlobVars.newInstance().gPlayService.getPlayState();
            if (scenicDataHolder != null) {
                DataHolder dataHolder = scenicDataHolder.getScenicDataCallback();
                LogPrinter.debug("PlayService playstate 点击景区播放 ==> %s,code = %s ", playState, dataHolder.getLabel());
            }
            if (GlobVars.newInstance().gPlayService != null) {
                if (!GlobVars.newInstance().gPlayService.initialized) {
                     GlobVars.newInstance().gPlayService.init();
                }
                if (playState == 1) {
                    Log.i(TAG, "spotPlayClick: pause-isPlaying");
                    GlobVars.newInstance().gPlayService.pause();
                } else if (playState == 3) {
                    GlobVars.newInstance().gPlayService.restorePlay();
                } else {
                    Log.i(TAG, "spotPlayClick: pause-else");
                    LogPrinter.debug("PlayService playstate 点击景区播放 pause");
                }
            }
            if (TextUtils.isEmpty(audioUrl)) return;
            if (mediaPlayer == null) return;
            int status = mediaPlayer.getState();
            EventBus.getDefault().post("124", "bean");
            LogUtils.show(TAG, "-------test---------在线音频状态= " + status);
            switch (status) {
                // State 0 starts the clip. The button is hidden behind a spinner until onPlaying
                // shows it again, and the notification is given the spot so it can reflect it.
                case 0:
                    spotPlay.setProgress(0);
                    spotPlay.setImageResource(getPauseIconRes());
                    spotPlay.setTag(1);
                    mediaPlayer.play();//播放在线音频
                    NotificationService notification = GlobVars.newInstance().mNotificationService;
                    if (notification != null) {
                        notification.setSpot(spotListData);
                        notification.requestUpdate();
                    }
                    viewHolderBuilder.setVisible(R.id.pb, true);
                    spotPlay.setVisibility(View.GONE);
                    break;
                case 1:
                    spotPlay.setImageResource(getPlayIconRes());
                    mediaPlayer.paush();//暂停在线音频
                    spotPlay.setTag(2);
                    break;
                case 2:
                    spotPlay.setImageResource(getPauseIconRes());
                    spotPlay.setTag(1);
                    mediaPlayer.resume();
                    break;
                // State 3 is reset back to the play icon instead of resumed. States 2 and 4 both
                // resume with the pause icon.
                case 3:
                    spotPlay.setImageResource(getPlayIconRes());
                    mediaPlayer.reSet();
                    spotPlay.setTag(2);
                    break;
                case 4:
                    spotPlay.setImageResource(getPauseIconRes());
                    spotPlay.setTag(1);
                    mediaPlayer.resume();
                    break;
            }
        }
    }

    /**
     * The house type hides the button. A click first hides the music bar and only forwards to
     * onSpotPlayClick when spot data exists. getUrl hands the listener the audio URL current at
     * click time.
     */
    private void setupPlayButton() {
        SpotImageViewPlay spotPlay = (SpotImageViewPlay) viewHolderBuilder.getView(R.id.iv_spot_play);
        if ("house".equals(spotType)) {
            spotPlay.setVisibility(View.GONE);
        } else {
            spotPlay.setVisibility(View.VISIBLE);
        }
        spotPlay.setOnClickListener(new SpotPlayClickListener(this) {
            @Override
            public void onPlayClick(View view, String url, int state) {
                ScenicSpotActivity.this.hideMusicBar();
                if (ScenicSpotActivity.this.hasSpotData()) {
                    ScenicSpotActivity.this.onSpotPlayClick(spotPlay);
                }
            }

            @Override
            public String getUrl() {
                return ScenicSpotActivity.this.audioUrl;
            }
        });
    }

    /*
    * update musicBar View
    * */
    private int currentPlayIndex = 0;

    /**
     * Shows the music bar's play/pause state for a point. An index at or beyond the list size is
     * ignored, leaving currentPlayIndex unchanged; for example, index 5 with 5 points returns
     * early. State 1 shows the pause icon, states 0, 2 and 4 the play icon, and state 3 the
     * spinner.
     */
    public void updateMusicBar(int index, int playState) {
        try {
            if (scenicDataHolder == null) return;
            SpotListBean spotListBean = (SpotListBean) scenicDataHolder.getScenicDataCallback().getData();
            List<SpotListBean.DataBean.PointsBean> data = spotListBean.getData().getPoints();
            if (data == null) return;
            if (index >= data.size()) return;

            currentPlayIndex = index;
            LogUtils.show(TAG, "showPlayButton=index= " + index + " playState=" + playState);
            ImageView status = (ImageView) viewHolderBuilder.getView(R.id.iv_music_bar_play);
            ProgressBar loading = (ProgressBar) viewHolderBuilder.getView(R.id.pb_music_bar);
            status.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);

            switch (playState) {
                case 0:
                    status.setImageResource(R.mipmap.music_white_play);
                    break;
                case 1:
                    status.setImageResource(R.mipmap.music_white_paush);
                    break;
                case 2:
                    status.setImageResource(R.mipmap.music_white_play);
                    break;
                case 3:
                    status.setVisibility(View.GONE);
                    loading.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    status.setImageResource(R.mipmap.music_white_play);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
    * update musicBar ui
    * */
    public void updatePlayTime(int index, String name, int playState, int playDuration, int totalDuration, int totalPro) {
        LogPrinter.debug("update PlayTime index %s  code = %s , state = %s , playduration = %s ,duration = %s", index, name, playState, playDuration, totalDuration);
        //update musicBar view
        if (scenicDataHolder == null) return;

        currentPlayIndex = index;
        SpotListBean spotListBean = (SpotListBean) scenicDataHolder.getScenicDataCallback().getData();
        List<SpotListBean.DataBean.PointsBean> data = spotListBean.getData().getPoints();
        if (data == null) return;
        if (data.size() == 0) return;
        if (index < 0 || index >= data.size()) return;

        // The arguments are reordered on the way: totalPro becomes the bean's playStatus, and the
        // caller's playState becomes serviceState.
        runOnUiThread(() -> updatePlayTimeOnUi(data, index, totalPro, name, totalDuration, playDuration, playState));
    }

    /**
     * Writes the given status into the point bean and draws from the value read back. State 3
     * shows the spinner; 2 and 1 show the play and pause icons. State 4 sets the play icon without
     * touching visibility and may open the house guide popup.
     */
    private void updatePlayTimeOnUi(List<SpotListBean.DataBean.PointsBean> data, int index, int playStatus, String name, int totalDuration, int playDuration, int serviceState) {
        try {
            SpotListBean.DataBean.PointsBean bean = data.get(index);
            bean.setPlayState(playStatus);
            int playState = bean.getPlayState();
            ImageView status = (ImageView) viewHolderBuilder.getView(R.id.iv_music_bar_play);
            ProgressBar loading = (ProgressBar) viewHolderBuilder.getView(R.id.pb_music_bar);
            LogUtils.show(TAG, "undatePlayTime=index= " + index + " playStatus=" + playState);
            if (playState == 3) {
                status.setVisibility(View.GONE);
                loading.setVisibility(View.VISIBLE);
            } else if (playState == 2) {
                loading.setVisibility(View.GONE);
                status.setVisibility(View.VISIBLE);
                status.setImageResource(R.mipmap.music_white_play);
            } else if (playState == 1) {
                loading.setVisibility(View.GONE);
                status.setVisibility(View.VISIBLE);
                status.setImageResource(R.mipmap.music_white_paush);
            } else if (playState == 4) {
                status.setImageResource(R.mipmap.music_white_play);
                //add house guide
                if (1 == GlobVars.newInstance().getIsHourse() && GuideStorage.load().popupTime == 0) {
                    HouseCoverPopup cover = new HouseCoverPopup();
                    cover.show(ScenicSpotActivity.this);
                }
            }

            RelativeLayout musicBar = (RelativeLayout) viewHolderBuilder.getView(R.id.re_music_bar);
            SimpleDraweeView image = (SimpleDraweeView) viewHolderBuilder.getView(R.id.iv_music_bar_spot);
            TextView spotName = (TextView) viewHolderBuilder.getView(R.id.tv_music_bar_name);
            TextView spotTime = (TextView) viewHolderBuilder.getView(R.id.tv_music_bar_time);

            // The listener is replaced on every update so that a tap always opens the play screen
            // with the latest name.
            if (musicBar != null) musicBar.setOnClickListener(v -> openSpotPlay(name, v));

            if (image != null) {
                String cover = bean.getCoverThumb();
                ImageLoader.getInstance().frescoImageDisplay(image, cover);
            }

            if (spotName != null) {
                spotName.setText(bean.getName());
            }
            if (spotTime != null) {
                // Remaining time is (total - played) / 1000 seconds. For example, 185000 and 65000
                // ms give 120. When either value is -1, the bean's own seconds are shown only if
                // serviceState is 0 and both are -1; otherwise the text is left as it was.
                int time = (totalDuration - playDuration) / 1000;
                String s = TimeUtil.getTimeByLong(time);
                if (playDuration == -1 || totalDuration == -1) {
                    if (serviceState == 0 && playDuration == -1 && totalDuration == -1) {
                        s = TimeUtil.getTimeByLong(bean.getSeconds());
                        spotTime.setText(s);
                    }
                } else {
                    spotTime.setText(s);
                }

            }
        } catch (Exception e) {
            LoggerExceptionUtil.pringExceptionInfo(e);
        }
    }

    /**
     * Pauses the online clip before handing over to fromFragmentToSpotPlay2Activity, which is
     * empty here and left for subclasses to fill.
     */
    private void openSpotPlay(String code, View v) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.paush();//暂停在线音频
        fromFragmentToSpotPlay2Activity(code);
    }

    public void fromFragmentToSpotPlay2Activity(String code) {

    }


    /**
     * Icon hooks used by the spot play button, overridable by subclasses. The player callbacks in
     * onPlaying and pauseOnlineMp3 use the fixed play resource instead.
     */
    protected int getPlayIconRes() {
        return R.mipmap.city_map_spot_play;
    }

    protected int getPauseIconRes() {
        return R.mipmap.city_map_spot_paush;
    }

    /**
     * mediaplayer 播放进度回调
     */
    @Override
    public void onPlaying(int curPosition, long duration, long totalDuration, int playNumber) {
        if (viewHolderBuilder != null) {
            SpotImageViewPlay spotPlay = (SpotImageViewPlay) findViewById(R.id.iv_spot_play);
            ProgressBar progressBar = (ProgressBar) findViewById(R.id.pb);
            spotPlay.setVisibility(View.VISIBLE);
            if (playNumber == 1) {
                progressBar.setVisibility(View.GONE);//隐藏进度条
                spotPlay.setProgress(curPosition);
                spotPlay.setImageResource(getPauseIconRes());
            } else if (playNumber == 2) {
                progressBar.setVisibility(View.GONE);//隐藏进度条
                spotPlay.setProgress(0);
                spotPlay.setImageResource(R.mipmap.city_map_spot_play);
            } else if (playNumber == 0) {
                progressBar.setVisibility(View.GONE);//隐藏进度条
                spotPlay.setProgress(0);
                spotPlay.setImageResource(R.mipmap.city_map_spot_play);
            }
            LogUtils.show(TAG, "-------test---------播放进度= " + curPosition + "  状态= " + playNumber);
        }
    }

    /*
    * design music bar
    * */
    private void setupMusicBar() {
        // The bar starts hidden. Cancel pauses the playlist service and slides the bar away; the
        // play icon toggles the current playlist entry.
        viewHolderBuilder.setShown(R.id.re_music_bar, false);
        ImageButton musicBarCancle = (ImageButton) viewHolderBuilder.getView(R.id.iv_music_bar_cancle);
        if (musicBarCancle != null) musicBarCancle.setOnClickListener(this::onMusicBarCancel);
        ImageView musicBarPlay = (ImageView) viewHolderBuilder.getView(R.id.iv_music_bar_play);
        if (musicBarPlay != null) musicBarPlay.setOnClickListener(this::onMusicBarPlayClick);
    }

    private void onMusicBarCancel(View view) {
        if (GlobVars.newInstance().gPlayService != null) {
            Log.i(TAG, "initSuspended: pause");
            GlobVars.newInstance().gPlayService.pause();
        }
        hideMusicBar();
    }

    private void onMusicBarPlayClick(View view) {
        togglePlayback();
    }

    /**
     * Pauses the online clip so that only the playlist plays, then toggles playback of
     * currentPlayIndex.
     */
    public void onMusicItemClick(int position, View view) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.paush();//暂停在线音频
        }
        showAnim("-1");
        togglePlayback();
    }

    /**
     * Pauses the playlist only when the service reports state 1; other states are left untouched.
     */
    protected void stopPlay() {
        if (GlobVars.newInstance().gPlayService != null && GlobVars.newInstance().gPlayService.getPlayState() == 1) {
            GlobVars.newInstance().gPlayService.pause();
            Log.i(TAG, "stopPlay: pause");
        }
    }

    /**
     * If the service is on currentPlayIndex and in state 1 it pauses; in state 2 it resumes.
     * Anything else plays currentPlayIndex from the start. For example, the service playing index
     * 2 with currentPlayIndex 3 calls play(3).
     */
    public void togglePlayback() {
        if (GlobVars.newInstance().gPlayService != null) {
            int playState = GlobVars.newInstance().gPlayService.getPlayState();
            int currentIndex = GlobVars.newInstance().gPlayService.getCurrentIndex();
            LogUtils.show(TAG, "设置成功后的索引= " + playState + "--" + currentIndex + "---" + currentPlayIndex);
            LogPrinter.debug("setPlayStatus ==>playState = %s,currentIndex = %s  , position = %d", playState, currentIndex, currentPlayIndex);
            if (playState == 1 && currentIndex == currentPlayIndex) {
                Log.i(TAG, "setPlayStatus: pause");
                GlobVars.newInstance().gPlayService.pause();
            } else if (currentIndex == currentPlayIndex && playState == 2) {
                GlobVars.newInstance().gPlayService.resume();
            } else {
                GlobVars.newInstance().gPlayService.play(currentPlayIndex);
                currentIndex = GlobVars.newInstance().gPlayService.getCurrentIndex();
                LogUtils.show(TAG, "设置成功后的索引= " + currentIndex);
            }
        }
    }

    public void hideMusicBar() {
        try {
            RelativeLayout view = (RelativeLayout) viewHolderBuilder.getView(R.id.re_music_bar);
            // The distance is converted by ScreenUtils.dpToPx before translationY. The view is
            // marked not visible only when the 200 ms slide ends.
            int gone = 125;
            view.animate()
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            viewHolderBuilder.setViewsVisible(false, R.id.re_music_bar);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    })
                    .translationY(ScreenUtils.dpToPx(ScenicSpotActivity.this, gone))
                    .setDuration(200)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * initView builds the SpotLoadingController from this layout and skips it when the layout is
     * null.
     */
    abstract RelativeLayout getRootLayout();

    @Override
    public abstract void onNoDataClick();

}

/*
 * Shows the detail screen of one scenic spot: it requests the spot's data through `cronPresenter`,
 * then fills the header, tags, tabbed point lists and audio controls from the single
 * `SpotListBean` the presenter returns. `initView` must run before `initData`, because `initData`
 * uses the `loadingController` and the shared `points` list that `initView` creates. A successful
 * response flows through `showSpotList` into `onSpotListLoaded`, which builds the pages, binds the
 * text, prepares the online intro player and the offline download, and then hands the points to
 * the global play service. Two players are driven side by side: `MediaPLayUtil` plays the spot's
 * intro audio and reports back through `onPlaying`, while the global play service plays the points
 * and reports through `onPlayStarted` and `onPlayStopped`, which drive the bottom music bar.
 * Event-bus subscribers react to download, pause, navigation and play requests raised elsewhere.
 */
package com.jallera.meldarix.ui.activitys;

import abs.activities.AbsSpotActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;

import com.logger.core.FormatLogger;
import com.jallera.meldarix.R;
import com.jallera.meldarix.data.api.SpotLoadingController;
import com.jallera.meldarix.presenter.view.NoDataClickListener;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.service.MusicPlayListenerAdapter;
import com.jallera.meldarix.ui.adapters.SpotClassFragmentAdapter;
import com.jallera.meldarix.ui.listener.MusicPlayListener;
import com.jallera.meldarix.ui.listener.CityItemClickListener;
import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.ui.bean.CityLocationListBean;
import com.jallera.meldarix.ui.bean.LoveBean;
import com.jallera.meldarix.ui.bean.MusicPlayBean;
import com.jallera.meldarix.ui.bean.SpotListBean;
import com.jallera.meldarix.ui.bean.TagsBean;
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
import com.jallera.meldarix.widget.SpotImageViewPlay;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.lianghanzhen.LazyViewPager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.vondear.rxtools.RxImageTool;

import fragment.CategoryFragment;
import fragment.CategoryPagerAdapter;

import popup.GuideEntity;
import popup.GuideStorage;
import popup.HouseCoverPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Acts as the view for several callers at once: the presenter (spot list and favourites results),
 * the global play service (point playback), `MediaPLayUtil` (intro playback) and the page's item
 * listeners.
 */
public class SpotActivity1 extends AbsSpotActivity implements AppBarLayout.OnOffsetChangedListener, NoDataClickListener, APPView.Love_List, APPView.Spot_List, MusicPlayListener, CityItemClickListener, MediaPLayUtil.OnPlayingListener {


    /**
     * Request code for the search screen, matched again in `onActivityResult` to read the chosen
     * point's `playCode`.
     */
    private static final int REQUEST_CODE_SEARCH = 530;
    private String TAG = SpotActivity1.class.getSimpleName();
    @BindView(R.id.relay_tilte)
    RelativeLayout relayTilte;
    @BindView(R.id.re_spot)
    RelativeLayout re_spot;
    @BindView(R.id.re_buy)
    RelativeLayout re_buy;
    @BindView(R.id.iv_spot)
    ImageView ivSpot;
    @BindView(R.id.iv_spot_play)
    SpotImageViewPlay ivSpotPlay;
    @BindView(R.id.iv_earth)
    DrawableCenterTextView ivEarth;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.down)
    DownsView down;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_spot_count)
    TextView tvSpotCount;
    @BindView(R.id.tv_spot_introduction)
    TextView tvSpotIntroduction;
    @BindView(R.id.ll_more)
    LinearLayout ll_more;
    @BindView(R.id.iv_more)
    TextView ivMore;
    @BindView(R.id.viewpage)
    LazyViewPager viewpage;
    @BindView(R.id.lin_tab)
    LinearLayout linTab;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.re_progress)
    RelativeLayout reProgress;
    @BindView(R.id.re_music_bar)
    RelativeLayout reMusicBar;

    @BindView(R.id.iv_music_bar_cancle)
    View ivMusicBarCancle;
    @BindView(R.id.iv_music_bar_spot)
    SimpleDraweeView ivMusicBarSpot;
    @BindView(R.id.tv_music_bar_name)
    TextView tvName;
    @BindView(R.id.tv_music_bar_time)
    TextView tvTime;
    @BindView(R.id.iv_music_bar_play)
    ImageView ivPlay;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.pb_music_bar)
    ProgressBar pbMusicBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_shade)
    View viewShade;
    @BindView(R.id.view_dir)
    View view_dir;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.tv_spot_all_name)
    TextView tvSpotAllName;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_spotinfo)
    TextView tvSpotinfo;

    @BindView(R.id.tv_buy)
    DrawableCenterTextView tvBuy;
    @BindView(R.id.tagCloudView)
    TagContainerLayout tagCloudView;

    /**
     * Read from the intent's "code" extra and copied into `GlobVars`; it is sent with every
     * request and forwarded to the map, search and detail screens.
     */
    private String spotCode;

    /**
     * Stays null until the first successful response; `onSpotListLoaded` sets it once and ignores
     * later responses, and most click handlers return early while it is null.
     */
    private SpotListBean spotListBean;
    /**
     * Online player for the spot's intro audio; it is created only when the response carries a
     * non-empty audio URL, so every use checks it for null.
     */
    private MediaPLayUtil mediaPlayer;
    /**
     * Created lazily in `setupAudio`, so `startDownload` relies on `setupAudio` having already run
     * for this screen.
     */
    private DownLoadMp3Util downloadUtil;
    /**
     * Size of the downloadable resource, shown in the download dialog; it stays 0 when the
     * response has no resource.
     */
    private long resourceSize;
    /**
     * This one list instance is shared with `spotAdapter`; `setupPages` refills it, `showLoveList`
     * marks its flags, and play-service indices are looked up in it.
     */
    private ArrayList<SpotListBean.DataBean.PointsBean> points;
    private SpotClassFragmentAdapter spotAdapter;
    private SpotLoadingController loadingController;

    /**
     * Handles a download request sent through the event bus. While the download view is in state 1
     * it only shows a toast; otherwise it caches the spot's images and asks for confirmation, and
     * confirming calls `startDownload`.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "SPOT_DOWNLOAD")
    public void showDownInfo(String unReadMsg) {

        if (down.getState() == 1) {
            ToastUtil.show("正在下载中");
            return;
        }

        CacheImage.savaImage(spotListBean);//缓存图片

        DownToastDialogUtil dialog = new DownToastDialogUtil(this, resourceSize, new DownToastDialogUtil.OnToDownListener() {
            @Override
            public void toDown() {
                startDownload();
            }
        });
        // The cast through `Object` lets the type check compile for any dialog class; a real
        // `Dialog` is shown through `VdsAgent`, and anything else falls back to its own `show`.
        if ((Object) dialog instanceof Dialog) {
            VdsAgent.showDialog((Dialog) (Object) dialog);
        } else {
            dialog.show();
        }
    }


    /**
     * Leaves the screen on a map event, stopping intro audio and the download through `cleanup`
     * first.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "MAP_HOURSE")
    public void enterHouseMain(String unReadMsg) {
        cleanup();
        finish();
    }

    /**
     * Stops the intro player and restores the play icon. `cleanup` also calls it with a null
     * argument, which is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "PAUSE_ONLINE")
    public void pauseOnlineMp3(String unReadMsg) {
        // Without an intro URL no player exists, so there is nothing to stop.
        if (mediaPlayer == null) return;

        ivSpotPlay.setImageResource(R.mipmap.city_map_spot_play);
        ivSpotPlay.setVisibility(View.VISIBLE);
        pb.setVisibility(View.GONE);
        // In state 3 the player is reset rather than paused; every other state is paused.
        if (mediaPlayer.getState() == 3) {
            mediaPlayer.reSet();
        } else {
            mediaPlayer.paush();
        }

    }


    /**
     * Starts this screen with only a "code" extra, holding the int as a string, which `initData`
     * reads back with `getStringExtra`. No "spot_type" extra is added, so `spotType` becomes null
     * and every `"house".equals(spotType)` check takes the non-house branch.
     */
    public static void start(Context context, int code) {
        Intent intent = new Intent(context, SpotActivity1.class);
        Bundle bundle = new Bundle();
        bundle.putString("code", code + "");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * "house" hides search, download, map and intro play; "house_city" only changes the count text
     * in `bindSpotInfo`.
     */
    String spotType = "";

    /**
     * Both controls stay hidden until a response arrives; `setupAudio` and `bindSpotInfo` show
     * them again when the data allows it.
     */
    public void hideSpotControls() {

        ivSpotPlay.setVisibility(View.GONE);
        tvBuy.setVisibility(View.GONE);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_spot;
    }

    @Override
    public void initView() {
        // Binding has to happen first, because every `@BindView` field is null until then.
        ButterKnife.bind(this);
        // `initData` calls `showProgress` on this controller, so it has to exist before data
        // loading starts.
        loadingController = new SpotLoadingController(this, reProgress);
        // Makes the header half as tall as the screen is wide, for example 540 px on a 1080 px
        // wide screen.
        setHalfScreenHeight(re_spot);
        collapsingToolbar.setExpandedTitleColor(getResources().getColor(R.color.white));
        collapsingToolbar.setCollapsedTitleTextColor(getResources().getColor(R.color.text_black));


        hideSpotControls();


        points = new ArrayList<>();
        // The adapter gets the same list object as `points`, so later refills and favourite flags
        // show up after `notifyDataSetChanged`.
        spotAdapter = new SpotClassFragmentAdapter(points);
        appbar.addOnOffsetChangedListener(this);

        // Whenever the play service reports state 1, the intro player is paused; this keeps a
        // point and the intro from playing at once.
        if (GlobVars.newInstance().gPlayService != null)
            GlobVars.newInstance().gPlayService.setMusicPlayListener(new MusicPlayListenerAdapter() {
                @Override
                public void onMusicPlay(MusicPlayBean bean) {
                    if (bean == null) return;
                    if (bean.getState() == 1) {//暂停在线播放器
                        if (mediaPlayer != null) {
                            mediaPlayer.paush();
                        }
                    }
                }
            });

        // The type comes from the launching intent; with no "spot_type" extra it is null, which
        // the `equals` checks below treat as non-house.
        spotType = getIntent().getExtras().getString("spot_type");

        LogUtils.show(TAG, "spot_type => " + spotType);


        // House mode hides search, download, map and intro play, and skips the entrance animation,
        // so the content keeps its full alpha.
        if ("house".equals(spotType)) {
            tvSearch.setVisibility(View.GONE);
            down.setVisibility(View.GONE);

            ivEarth.setVisibility(View.GONE);
            ivSpotPlay.setVisibility(View.GONE);
        } else {
            // Puts the header views in their start positions and hides the content until
            // `animateInitialViews(true)` fades it in after loading.
            animateInitialViews(false);
        }

        // Moves the music bar off-screen right away; `showAnim` slides it back in later.
        hideMusicBar();
        super.initView();
    }

    /**
     * With `false`, it moves the title, search, download and map views 150 px up and slides each
     * one back over 300 ms, with start delays of 300, 400, 500 and 600 ms so they arrive one after
     * another, and it makes the content transparent. With `true`, it fades the content back to
     * full alpha over 1000 ms after a 500 ms delay.
     */
    private void animateInitialViews(boolean alp) {
        if (!alp) {
            tvTitle.setTranslationY(-150f);
            tvTitle.animate()
                    .translationY(0)
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator())
                    .setStartDelay(300);
            tvSearch.setTranslationY(-150f);
            tvSearch.animate()
                    .translationY(0)
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator())
                    .setStartDelay(400);

            down.setTranslationY(-150f);
            down.animate()
                    .translationY(0)
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator())
                    .setStartDelay(500);
            ivEarth.setTranslationY(-150f);
            ivEarth.animate()
                    .translationY(0)
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator())
                    .setStartDelay(600);
            mainContent.setAlpha(0f);
        } else {

            mainContent.animate()
                    .alpha(1)
                    .setDuration(1000)
                    .setInterpolator(new DecelerateInterpolator())
                    .setStartDelay(500);
        }
    }

    /**
     * Sets the given layout's height to half the screen width and asks it to lay out again; a null
     * view is ignored.
     */
    public void setHalfScreenHeight(RelativeLayout viewById) {
        if (viewById == null) return;
        int screenWidth = ScreenUtils.getScreenWidth(this);

        // The float division keeps the half before truncation, for example a width of 1081 gives
        // 540.5, which becomes 540.
        float v = screenWidth * 1.0f / 2;
        ViewGroup.LayoutParams layoutParams = viewById.getLayoutParams();
        layoutParams.height = (int) v;

        viewById.requestLayout();
    }

    @Override
    public void initData() {
        // The location service is shut down as soon as the spot screen loads its data.
        if (GlobVars.newInstance().mLocationService != null) {
            //停止定位服务
            LogUtils.show(TAG, "关闭定位服务");
            GlobVars.newInstance().mLocationService.shutdown();
        }

        // With no intent the code is null; it is still stored globally and sent with the request.
        spotCode = (getIntent() == null) ? null : getIntent().getStringExtra("code");
        //设置全局的spotCode
        GlobVars.newInstance().setSpotCode(spotCode);
        //如果不为空，则显示景区的封面图
        if (getIntent() != null) {
            // A cover passed in by the caller lets the header image show before the network
            // response arrives; the loaded bitmap goes through `BitmapUtils.getTwoTwoAndOneBitmap`
            // before it is displayed.
            CityClassBean.DataBean.SpotsBean spotsBean = (CityClassBean.DataBean.SpotsBean) getIntent().getSerializableExtra("SpotsBean");
            if (spotsBean != null) {
                String cover = spotsBean.getCover();
                ImageLoader.getInstance().loadImageOptionsListener(cover, ivSpot, new ImageLoader.OnBitmapLoadComplete() {
                    @Override
                    public void onComplete(Bitmap bitmap, ImageView imageView) {
                        Bitmap twoTwoAndOneBitmap = BitmapUtils.getTwoTwoAndOneBitmap(bitmap);
                        imageView.setImageBitmap(twoTwoAndOneBitmap);
                    }
                });
            }
        }

        // The progress view stays up until `showSpotList` or `errorSpotList` switches the
        // controller's state.
        loadingController.showProgress();
        requestSpotList(spotCode);
    }

    /**
     * Builds a request body holding only the spot code. The presenter answers through
     * `showSpotList` or `errorSpotList`, and `onNoDataClick` reuses this method to retry.
     */
    private void requestSpotList(String code) {
        TourismBodyBuilder body = new TourismBodyBuilder.Builder()
                .setSpotCode(code)
                .create();

        cronPresenter.spotList(body, SpotActivity1.this);
    }

    /**
     * Asks which points are favourites, using the global city code and this spot's code; it
     * silently does nothing when no city data is stored. The answer arrives in `showLoveList`.
     */
    private void requestLoveList() {

        CityClassBean classBean = GlobVars.newInstance().getCityClassBean();
        if (classBean == null) return;
        TourismBodyBuilder body = new TourismBodyBuilder.Builder()
                .setCityCode(classBean.getData().getCode())
                .setSpotCode(spotCode)
                .create();
        cronPresenter.checkLove(body, SpotActivity1.this);
    }


    /**
     * Registers for play-service callbacks, paired with the unregister in `onPause`. Once data
     * exists it also reattaches the download view to `downloadUtil` and refreshes the favourite
     * flags, which may have changed on another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (GlobVars.newInstance().gPlayService != null) {
            GlobVars.newInstance().gPlayService.registerPlayCallback(this);
        }
        if (spotListBean != null) {
            if (downloadUtil != null) {
                downloadUtil.setDown(down);
            }
            requestLoveList();
        }

    }

    /**
     * Stops this screen's own audio and download, then detaches and releases the global play
     * service.
     */
    @Override
    protected void onDestroy() {
        cleanup();
        if (GlobVars.newInstance().gPlayService != null) {
            GlobVars.newInstance().gPlayService.clearMusicPlayListener();
            GlobVars.newInstance().gPlayService.release();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        cleanup();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        if (GlobVars.newInstance().gPlayService != null) {
            GlobVars.newInstance().gPlayService.unregisterPlayCallback(this);
        }
        super.onPause();
    }

    /**
     * Shared teardown for back, destroy and the map event, so it can run more than once, for
     * example on a back press followed by `onDestroy`. Each step checks its own state before
     * acting.
     */
    public void cleanup() {
        releaseWakeup();
        // Pauses or resets the intro player through the same path as the PAUSE_ONLINE event.
        pauseOnlineMp3(null);//Stop the mediaPlayer
        LogUtils.show(TAG, "onDestroy");
        if (downloadUtil != null) {
            downloadUtil.destoryDown();
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Runs only for the first response. `setupPages` fills `points` before `bindSpotInfo` requests
     * favourites, which mark those points. `setupAudio` sets the play path and player, the play
     * service then gets the same points in the same order, and finally the content fades in.
     */
    public void onSpotListLoaded(SpotListBean bean) {

        if (spotListBean != null) return;
        spotListBean = bean;
        setupPages();
        bindSpotInfo();
        setupAudio();
        updatePlayList();//刷新播放器的数据源
        animateInitialViews(true);
    }

    /**
     * `points` was filled by `addAll` of this same list, so the service's indices line up with
     * `points` indices used in `updatePlayProgress` and `showPlayButton`.
     */
    private void updatePlayList() {
        if (GlobVars.newInstance().gPlayService != null) {
            GlobVars.newInstance().gPlayService.setPlayList(spotListBean.getData().getPoints());
        }
    }

    /**
     * The offline audio folder is the work path plus a separator plus the spot code, for example
     * work path "/w" and code 12 give "/w/12". `checkDownloaded` later tests this same path.
     */
    private void setupAudio() {
        //set playpath
        String playPath = GlobVars.newInstance().getWorkPath() + File.separator + spotListBean.getData().getSpot().getCode();//offline audio dir
        GlobVars.newInstance().setPlayPath(playPath);

        //init download audio
        DownLoadMp3Util.checkFileDir(spotListBean, down);//检查目录是否存在的
        // The download helper is created only once per screen; later calls just rebind the view.
        if (downloadUtil == null) {
            downloadUtil = DownLoadMp3Util.newInstance(spotListBean);
        }
        downloadUtil.setDown(down);

        //init up main play button online
        audioUrl = spotListBean.getData().getSpot().getAudio();

        LogUtils.show(TAG, "audio= " + audioUrl);
        // The intro play button appears only when the spot has an audio URL, and the player is
        // created once with that URL.
        if (!TextUtils.isEmpty(audioUrl)) {
            ivSpotPlay.setImageResource(R.mipmap.city_map_spot_play);
            ivSpotPlay.setVisibility(View.VISIBLE);
            ImageLoadutil.setAnimScale(ivSpotPlay);

            if (mediaPlayer == null) {
                mediaPlayer = new MediaPLayUtil(audioUrl, SpotActivity1.this);
            }
        }

        // House mode keeps the intro button hidden even when audio exists; `showSpotList` may
        // change that again for house spots.
        if ("house".equals(spotType)) {
            ivSpotPlay.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the header text, cover, buy button, count text, introduction and tags from the
     * response, then requests the favourite flags.
     */
    private void bindSpotInfo() {

        tvSpotAllName.setText(spotListBean.getData().getSpot().getName());

        // Without a resource entry the size stays at its previous value, which is 0 on first load.
        if (spotListBean.getData().getResource() != null)
            resourceSize = spotListBean.getData().getResource().getSize();

        tvTitle.setText(spotListBean.getData().getSpot().getName());
        String cover = spotListBean.getData().getSpot().getCover();
        ImageLoader.getInstance().loadImageOptionsListener(cover, ivSpot, new ImageLoader.OnBitmapLoadComplete() {
            @Override
            public void onComplete(Bitmap bitmap, ImageView imageView) {
                Bitmap twoTwoAndOneBitmap = BitmapUtils.getTwoTwoAndOneBitmap(bitmap);
                imageView.setImageBitmap(twoTwoAndOneBitmap);
            }
        });
        // The buy button is shown only when the charge field is exactly "1".
        if ("1".equals(spotListBean.getData().getCharge()))
            tvBuy.setVisibility(View.VISIBLE);

        //init hour text
        if ("house".equals(spotType) || "house_city".equals(spotType)) {
            tvSpotCount.setText(String.format(getString(R.string.txt_hourse_story), spotListBean.getData().getSpot().getCount()));

        } else {
            String preText = String.format(getString(R.string.txt_spot_suggest_hour_to_play), spotListBean.getData().getSpot().getCount());
            preText = "(" + preText + ")";
            tvSpotCount.setText(preText);
        }

        //init spot introduction text
        String data = spotListBean.getData().getSpot().getIntroduction();
        // A null or literal "null" introduction is shown as empty text.
        tvSpotIntroduction.setText((data == null || "null".equals(data)) ? "" : data);

        //tags init
        List<TagsBean> tags = spotListBean.getData().getSpot().getTags();
        // Tags are added in the order the response lists them; a null or empty list adds none.
        if (tags != null && tags.size() > 0) {
            for (int i = 0; i < tags.size(); i++) {
                String text = tags.get(i).getName();
                tagCloudView.addTag(text);
            }
        }
        // Requested last, after `setupPages` has filled `points`, so the answer has points to
        // mark.
        requestLoveList();
    }

    /**
     * Fragments are only ever added, never cleared; `onSpotListLoaded` lets `setupPages` run just
     * once.
     */
    List<Fragment> fragments = new ArrayList<>(2);

    /**
     * Builds one tab per point group plus an "all" tab. The local `points` below hides the field.
     * A synthetic group with id -1 holds every point and is added to the response's own groups
     * list before sorting. With group flag "1", each real group gets the points whose group id
     * equals its id; for group ids [1,1,2] that gives an "all" tab with 3 points, group 1 with 2
     * and group 2 with 1, in the order set by `GroupsBean`'s own sort. Any other flag value gives
     * a single "all" tab.
     */
    private void setupPages() {
        points.clear();
        List<SpotListBean.DataBean.PointsBean> points = spotListBean.getData().getPoints();
        // In house mode every point is marked with spot type 1 before being copied into the shared
        // list.
        if ("house".equals(spotType) && ListUtils.isNotEmpty(points)) {
            for (SpotListBean.DataBean.PointsBean pointsBean : points) {
                pointsBean.setSpot_type(1);
            }
        }

        this.points.addAll(spotListBean.getData().getPoints());
        final ArrayList<String> titles = new ArrayList<>();

        List<SpotListBean.DataBean.GroupsBean> groupsBeans = spotListBean.getData().getGroups();

        SpotListBean.DataBean.GroupsBean bean = new SpotListBean.DataBean.GroupsBean();
        bean.setName(getString(R.string.txt_all));
        bean.setId(-1);
        bean.setPointsBeanList(points);
        // The synthetic group stays in the response's groups list, so screens that later receive
        // `spotListBean` also see it.
        groupsBeans.add(bean);
        Collections.sort(groupsBeans);
        if ("1".equals(spotListBean.getData().getSpot().getGroupFlag())) {
            for (SpotListBean.DataBean.GroupsBean groupsBean : groupsBeans) {

                titles.add(groupsBean.getName());

                List<SpotListBean.DataBean.PointsBean> pointsBeanList = new ArrayList<>();
                for (SpotListBean.DataBean.PointsBean point : points) {

                    if (point.getGroupId() == groupsBean.getId()) {
                        pointsBeanList.add(point);
                    }
                }

                // Only real groups are replaced; the -1 group keeps the full list it was given.
                if (groupsBean.getId() != -1) groupsBean.setPointsBeanList(pointsBeanList);

            }
        } else {
            titles.add(getString(R.string.txt_all));
            // Without grouping, the pages come from the synthetic group alone, matching the single
            // title added above.
            groupsBeans = Collections.singletonList(bean);
        }

        for (SpotListBean.DataBean.GroupsBean groupsBean : groupsBeans) {
            // Each fragment gets its group's points and the key "category_" plus the group id, for
            // example "category_-1" for the all tab.
            CategoryFragment categoryFragment = CategoryFragment.newInstance((ArrayList<SpotListBean.DataBean.PointsBean>) groupsBean.getPointsBeanList(), "category_" + groupsBean.getId());
            fragments.add(categoryFragment);
        }

        FragmentManager fm = getSupportFragmentManager();
        CategoryPagerAdapter categoryPagerAdapter = new CategoryPagerAdapter(fm, fragments, titles);

        viewpage.setAdapter(categoryPagerAdapter);
        // The first tab is selected at start.
        viewpage.setCurrentItem(0);//初始化选中第一个分类

        categoryPagerAdapter.notifyDataSetChanged();

        FormatLogger.debug("code %s", spotCode);

        CommonNavigator commonNavigator = new CommonNavigator(this);

        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The navigator's tab count is the number of titles, which matches the fragment
                // count built above.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setSelectedColor(0xFF0099F1);
                colorTransitionPagerTitleView.setNormalColor(0xFF666666);
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        // Tapping a title switches the pager to that tab's index.
                        viewpage.setCurrentItem(index);

                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setBackgroundColor(0x00FFFFFF);
                linePagerIndicator.setLineHeight(RxImageTool.a(2));
                linePagerIndicator.setColors(Color.parseColor("#FF0099F1"));
                // The underline is stretched to the edges of the selected title.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                return linePagerIndicator;
            }
        });

        // With only one page the tab strip is hidden, but it is still bound below.
        if (fragments.size() == 1) {
            magic_indicator.setVisibility(View.GONE);
        }
        magic_indicator.setNavigator(commonNavigator);
        // Binding keeps the indicator in step with pager swipes and selection.
        ViewPagerHelper.bind(magic_indicator, viewpage);
    }


    /**
     * 在线音频的播放回调
     *
     * @param progress 当前音频的播放比例
     * @param state    音频的播放状态
     */
    @Override
    public void onPlaying(int progress, long duration, long postion, int state) {
        pb.setVisibility(View.GONE);
        ivSpotPlay.setVisibility(View.VISIBLE);

        if (state == 1) {
            ivSpotPlay.setProgress(progress);
            ivSpotPlay.setImageResource(R.mipmap.city_map_spot_paush);
        } else if (state == 2 || state == 0) {
            ivSpotPlay.setProgress(0);
            ivSpotPlay.setImageResource(R.mipmap.city_map_spot_play);
        }

        LogUtils.show(TAG, "-------test---------播放进度= " + progress + "  状态= " + state);


    }

    /**
     * The event payload is a point code. The detail screen gets that code, the spot type and code,
     * and the whole response.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "GO_SPOT_DETAILS")
    public void fromFragmentToSpotPlay2Activity(String unReadMsg) {
        Intent intent = new Intent(this, Play2_Activity.class);
        intent.putExtra("code", unReadMsg);
        intent.putExtra("spot_type", spotType);
        intent.putExtra("spotCode", spotCode);
        intent.putExtra("SpotListBean", spotListBean);
        startActivity(intent);


    }

    /**
     * Does nothing before data arrives; after that it opens the more-info screen with the whole
     * response.
     */
    public void openSpotMore() {
        if (spotListBean == null) return;


        Intent intent = new Intent(this, SpotMoreActivity.class);
        intent.putExtra("SpotListBean", spotListBean);
        startActivity(intent);

    }

    /**
     * 显示底下播放条
     */
    @Subscriber(mode = ThreadMode.ASYNC, tag = "SHOW_MUSIC_BAR")
    public void showAnim(String flag) {

        runOnUiThread(this::animateMusicBarIn);
    }

    /**
     * 底下播放条的显示动画
     */
    private void animateMusicBarIn() {
        // Slides the bar back from its off-screen offset to its laid-out position.
        reMusicBar.animate()
                .translationY(0)
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }


    /**
     * Drops the bar 125 dp below its position with zero duration, so it disappears at once.
     */
    public void hideMusicBar() {
        reMusicBar.animate()
                .translationY(ScreenUtils.dpToPx(this, 125))
                .setDuration(0)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    /**
     * Stays empty until `setupAudio`; `togglePlay` stops before touching the intro player while it
     * is empty.
     */
    private String audioUrl = "";

    @Override
    public void initListener() {

    }

    /**
     * One handler serves every bound button; it switches on the view id.
     */
    @OnClick({R.id.tv_title, R.id.iv_earth, R.id.iv_spot_play, R.id.iv_more,
            R.id.down, R.id.re_buy,
            R.id.iv_music_bar_cancle, R.id.iv_music_bar_play,
            R.id.rl_item, R.id.tv_search,
            R.id.iv_play})
    public void onViewClicked(View view) {
        LogUtils.show(TAG, "点击" + view);

        switch (view.getId()) {
            // The more and buy views both open the same more-info screen.
            case R.id.iv_more:
            case R.id.re_buy:
                openSpotMore();
                break;
            case R.id.iv_earth:
                if (spotListBean == null) return;
                // When the screen was reached from the trip screen, the map button goes back
                // instead of opening a new map screen.
                if (GlobVars.newInstance().isFromTripActivity()) {
                    onBackPressed();
                } else {
                    Intent intent = new Intent(SpotActivity1.this, SpotMapActivity.class);
                    intent.putExtra("code", spotCode + "");

                    startActivity(intent);
                }
                break;
            case R.id.iv_spot_play:
                // The music bar is hidden before the intro audio is toggled.
                hideMusicBar();

                if (spotListBean == null) return;
                togglePlay();
                break;
            // Cancel pauses the play service and hides the bar, without stopping the intro player.
            case R.id.iv_music_bar_cancle:
                //Pause play music
                if (GlobVars.newInstance().gPlayService != null)
                    GlobVars.newInstance().gPlayService.pause();
                //hidden music bar
                hideMusicBar();

                break;
            case R.id.iv_music_bar_play:
                setPlayStatus();
                break;

            case R.id.rl_item:
                break;
            case R.id.tv_search:
                if (spotListBean != null) {
                    Intent intent = new Intent(SpotActivity1.this, SpotSearchActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("SpotListBean", spotListBean);
                    intent.putExtra("code", spotCode + "");

                    intent.putExtras(bundle);
                    startActivityForResult(intent, REQUEST_CODE_SEARCH);
                }

                break;
            case R.id.down:
                if (spotListBean != null) {
                    startDownload();
                }
                break;
            // Pauses the intro first, then steps the play service according to its state: 0 plays
            // the point at `currentIndex`, 1 pauses and 2 resumes. Exceptions are printed and
            // ignored.
            case R.id.iv_play:
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.paush();
                }
                try {
                    if (GlobVars.newInstance().gPlayService != null) {
                        switch (GlobVars.newInstance().gPlayService.getPlayState()) {
                            case 0:
                                GlobVars.newInstance().gPlayService.play(currentIndex);
                                break;
                            case 1:
                                GlobVars.newInstance().gPlayService.pause();

                                break;
                            case 2:
                                GlobVars.newInstance().gPlayService.resume();
                                break;
                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
            // The title also works as a back button.
            case R.id.tv_title:
                onBackPressed();
                break;
            default:
                break;

        }
    }

    /**
     * Acts on recognised speech text while the play service exists. Text with the play keyword
     * plays the point at `currentIndex` and shows the bar, and text with the pause keyword pauses.
     * The two checks are independent, so text holding both plays and then pauses.
     */
    @Override
    public void onWakeupResult(String text) {
        try {
            if (GlobVars.newInstance().gPlayService != null) {
                if (text.contains("播放")) {
                    LogUtils.show("WakeUp", "播放。。。。。");
                    GlobVars.newInstance().gPlayService.play(currentIndex);
                    showAnim(currentIndex + "");
                }
                if (text.contains("暂停")) {
                    LogUtils.show("WakeUp", "暂停。。。。。");
                    GlobVars.newInstance().gPlayService.pause();
                }


            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 标识当前播放的索引
     */
    private int currentIndex = 0;

    /**
     * Handles the search result only on RESULT_OK. The chosen code is compared as a string with
     * the service's current track: the same code in state 1 pauses and in state 2 resumes, and
     * anything else plays the chosen code. When the service has no current track, nothing happens.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SEARCH:
                    String playCode = data.getStringExtra("playCode");

                    if (GlobVars.newInstance().gPlayService != null) {

                        int playState = GlobVars.newInstance().gPlayService.getPlayState();
                        MusicPlayBean currentPlay = GlobVars.newInstance().gPlayService.getCurrentMusic();
                        if (currentPlay != null) {

                            String code = "" + currentPlay.getCode();

                            if (playState == 1 && playCode.equals(code)) {

                                GlobVars.newInstance().gPlayService.pause();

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

        // The superclass always gets the result, whatever the request code.
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 判断是否下载完成
     *
     * @return true下载了，false 没下载
     */
    public boolean checkDownloaded() {
        if (spotListBean == null) return false;
        String playPath = GlobVars.newInstance().getPlayPath();
        LogUtils.show(TAG, "checkDown" + playPath);
        File file = new File(playPath);
        if (!file.exists() || !file.isDirectory()) {
            LogUtils.show(TAG, "playPath= " + playPath);
            showDownInfo("");
            return false;
        }
        return true;
    }

    /**
     * Runs only while the play service exists. It first stops point playback (state 3 stops, any
     * other state pauses), then steps the intro player by its own state: 0 starts it and shows the
     * spinner until `onPlaying` arrives, 1 pauses, 2 and 4 resume, and 3 resets. The view tag is
     * set to 1 alongside the pause icon and to 2 alongside the play icon.
     */
    public void togglePlay() {
        if (GlobVars.newInstance().gPlayService != null) {

            int playState = GlobVars.newInstance().gPlayService.getPlayState();
            FormatLogger.debug("PlayService playstate 点击景区播放 ==> %s,code = %s ", playState, spotCode);

            if (GlobVars.newInstance().gPlayService != null) {
                if (playState == 1) {
                    GlobVars.newInstance().gPlayService.pause();
                } else if (playState == 3) {
                    GlobVars.newInstance().gPlayService.stop();
                } else {
                    FormatLogger.debug("PlayService playstate 点击景区播放 pause");
                    GlobVars.newInstance().gPlayService.pause();
                }
            }
            // With no intro URL, only the service is paused.
            if (TextUtils.isEmpty(audioUrl)) return;
            if (mediaPlayer != null) {
                int state = mediaPlayer.getState();
                LogUtils.show(TAG, "-------test---------在线音频状态= " + state);
                switch (state) {
                    case 0:
                        ivSpotPlay.setProgress(0);
                        ivSpotPlay.setImageResource(R.mipmap.city_map_spot_paush);
                        ivSpotPlay.setTag(1);
                        mediaPlayer.play();
                        pb.setVisibility(View.VISIBLE);
                        ivSpotPlay.setVisibility(View.GONE);
                        break;
                    case 1:
                        ivSpotPlay.setImageResource(R.mipmap.city_map_spot_play);
                        mediaPlayer.paush();
                        ivSpotPlay.setTag(2);
                        break;
                    case 2:
                        ivSpotPlay.setImageResource(R.mipmap.city_map_spot_paush);
                        ivSpotPlay.setTag(1);
                        mediaPlayer.resume();
                        break;
                    case 3:
                        ivSpotPlay.setImageResource(R.mipmap.city_map_spot_play);
                        mediaPlayer.reSet();
                        ivSpotPlay.setTag(2);
                        break;
                    case 4:
                        ivSpotPlay.setImageResource(R.mipmap.city_map_spot_paush);
                        ivSpotPlay.setTag(1);
                        mediaPlayer.resume();
                        break;
                    default:
                        break;
                }

            }
        }


    }


    /**
     * Uses the download view's state: 0 starts a download, 1 reports one in progress and 2 reports
     * it finished. In state 0 the start toast appears before validation, so a missing or empty
     * resource path shows the start toast and then the "no resource" toast.
     */
    public void startDownload() {
        switch (down.getState()) {
            case 0:
                ToastUtil.show(getString(R.string.txt_files_start_download));
                if (spotListBean == null || spotListBean.getData().getResource() == null || spotListBean.getData().getResource().getPath() == null) {
                    ToastUtil.show(getString(R.string.txt_not_files_resource));
                    return;
                }


                String path = spotListBean.getData().getResource().getPath();
                if (TextUtils.isEmpty(path)) {
                    ToastUtil.show(getString(R.string.txt_not_files_resource));

                    return;
                }
                LogUtils.show(TAG, "下载链接=" + path);
                downloadUtil.startDownLoad();
                // Moving the view to state 1 makes further taps and `showDownInfo` report a
                // download in progress instead of starting another.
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

    @Override
    public void onItemClick(CityLocationListBean.DataBean.ListBean.CountriesBean countriesBean, int position, View view) {

    }

    /**
     * Pauses the intro, shows the bar and toggles playback of the point at `currentIndex`; the
     * tapped `position` is not used for the choice.
     */
    @Override
    public void onItemClick(int position, View view) {

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.paush();
        }
        showAnim("-1");
        setPlayStatus();
    }

    /**
     * Compares the service's current index with `currentIndex`: the same index in state 1 pauses
     * and in state 2 resumes, and anything else plays `currentIndex`. For example, service at
     * index 2 in state 1 with `currentIndex` 0 plays index 0.
     */
    public void setPlayStatus() {
        if (GlobVars.newInstance().gPlayService != null) {
            int playState = GlobVars.newInstance().gPlayService.getPlayState();
            int position = GlobVars.newInstance().gPlayService.getCurrentIndex();
            LogUtils.show(TAG, "设置成功后的索引= " + playState + "--" + position + "---" + currentIndex);

            FormatLogger.debug("setPlayStatus ==>playState = %s,currentIndex = %s  , position = %d", playState, position, currentIndex);

            if (playState == 1 && position == currentIndex) {
                GlobVars.newInstance().gPlayService.pause();
            } else if (position == currentIndex && playState == 2) {
                GlobVars.newInstance().gPlayService.resume();
            } else {
                GlobVars.newInstance().gPlayService.play(currentIndex);
                int positionNew = GlobVars.newInstance().gPlayService.getCurrentIndex();
                LogUtils.show(TAG, "设置成功后的索引= " + positionNew);
            }
        }
    }

    /**
     * Maps the bean into `updatePlayProgress` as state = percent, duration = elapsed progress and
     * totalTime = duration, so the bar can show the remaining time.
     */
    @Override
    public void onPlayStarted(MusicPlayBean play) {
        updatePlayProgress(play.getIndex(), play.getCode() + "", play.getPencent(), play.getProgress(), play.getDuration());
    }

    @Override
    public void onPlayStopped(MusicPlayBean play) {
        // Passes -1 for both times so the bar falls back to the point's own length, then updates
        // the button and `currentIndex`.
        updatePlayProgress(play.getIndex(), play.getCode() + "", play.getState(), -1, -1);
        showPlayButton(play.getIndex(), play.getState());
    }

    /**
     * Ignores indices outside `points`, for example index 5 when there are 5 points, then posts
     * the bar update to the UI thread because callbacks may arrive on another thread.
     */
    public void updatePlayProgress(int index, String spotCode, int state, int duration, int totalTime) {

        FormatLogger.debug("update PlayTime index %s  code = %s , state = %s , playduration = %s ,duration = %s",
                index, spotCode, state, duration, totalTime);

        if (points == null || points.size() == 0) {
            return;
        }

        if (index < 0 || index >= points.size()) {
            return;
        }
        runOnUiThread(() -> updateMusicBarItem(index, spotCode, totalTime, duration, state));
    }

    /**
     * Sets the bar icon from the point's own play state, not from the `state` argument: 3 shows
     * the spinner, 2 and 4 the play icon, and 1 the pause icon. In state 4 on a house spot, the
     * cover popup opens while its stored popup time is still 0. The bar's click handler is
     * replaced on each update so it opens the current point.
     */
    private void updateMusicBarItem(int index, String spotCode, int totalTime, int duration, int state) {
        try {
            SpotListBean.DataBean.PointsBean bean = points.get(index);
            int playStatus = bean.getPlayState();
            LogUtils.show(TAG, "undatePlayTime=index= " + index + " playStatus=" + playStatus);

            if (playStatus == 3) {
                ivPlay.setVisibility(View.GONE);
                pbMusicBar.setVisibility(View.VISIBLE);
            } else if (playStatus == 2) {
                pbMusicBar.setVisibility(View.GONE);
                ivPlay.setVisibility(View.VISIBLE);
                ivPlay.setImageResource(R.mipmap.music_white_play);
            } else if (playStatus == 1) {
                pbMusicBar.setVisibility(View.GONE);
                ivPlay.setVisibility(View.VISIBLE);
                ivPlay.setImageResource(R.mipmap.music_white_paush);
            } else if (playStatus == 4) {
                ivPlay.setImageResource(R.mipmap.music_white_play);

                if (1 == GlobVars.newInstance().getIsHourse()) {
                    GuideEntity guideStorage = GuideStorage.load();
                    if (guideStorage.popupTime == 0) {

                        HouseCoverPopup houseCoverPopup = new HouseCoverPopup();
                        houseCoverPopup.show(this);
                    }
                }
            }

            reMusicBar.setOnClickListener((v) -> onMusicBarClick(spotCode, v));


            ImageLoader.getInstance().frescoImageDisplay(ivMusicBarSpot, bean.getCoverThumb());//set image

            tvName.setText(bean.getName());

            tvName.setText(bean.getName());
            String media_format;
            // The remaining milliseconds become seconds for `TimeUtil`, for example total 90000
            // minus elapsed 30000 gives 60 seconds.
            int undoTime = totalTime - duration;
            media_format = TimeUtil.getTimeByLong(undoTime / 1000);

            // Real times show the remaining time. When both are -1 and the state is 0, the point's
            // full length in seconds is shown; in every other case the text is left as it is.
            if (duration != -1 && totalTime != -1) {

                tvTime.setText(media_format);
            } else {

                if (state == 0 && duration == -1 && totalTime == -1) {
                    tvTime.setText(TimeUtil.getTimeByLong(bean.getSeconds()));
                }

            }
        } catch (Exception e) {

            // Any failure, such as an index that is no longer valid, is only logged, so a bad
            // callback cannot end the screen.
            LoggerExceptionUtil.pringExceptionInfo(e);

        }
    }

    /**
     * Pauses the intro before opening the point's detail screen, the same path the GO_SPOT_DETAILS
     * event uses.
     */
    private void onMusicBarClick(String spotCode, View v) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.paush();
        }
        fromFragmentToSpotPlay2Activity(spotCode);
    }

    /**
     * Accepts only an index below `points.size()`, stores it as `currentIndex` for later play
     * commands, and then sets the bar button: 1 shows pause, 3 shows the spinner, and 0, 2 and 4
     * show play.
     */
    public void showPlayButton(int index, int status) {
        if (points == null || index >= points.size()) return;
        currentIndex = index;
        LogUtils.show(TAG, "showPlayButton=index= " + index + " playState=" + status);

        ivPlay.setVisibility(View.VISIBLE);
        pbMusicBar.setVisibility(View.GONE);
        switch (status) {
            case 0:
                ivPlay.setImageResource(R.mipmap.music_white_play);
                break;
            case 1:
                ivPlay.setImageResource(R.mipmap.music_white_paush);
                break;
            case 2:
                ivPlay.setImageResource(R.mipmap.music_white_play);
                break;
            case 3:
                ivPlay.setVisibility(View.GONE);
                pbMusicBar.setVisibility(View.VISIBLE);
                break;
            case 4:
                ivPlay.setImageResource(R.mipmap.music_white_play);

                break;

            default:
                break;
        }
    }

    /**
     * Presenter success callback. It first moves the loading view to its delayed state; for house
     * spots it shows the intro button unless the audio field is the empty string. Errors while
     * binding are only logged, leaving the screen as far as it got.
     */
    @Override
    public void showSpotList(SpotListBean spotListBean) {
        LogUtils.show(TAG, "spot= onSuccess");

        loadingController.showLoadDelayed();
        if ("house".equals(spotType)) {
            if (!"".equals(spotListBean.getData().getSpot().getAudio())) {
                ivSpotPlay.setVisibility(View.VISIBLE);
            } else {
                ivSpotPlay.setVisibility(View.GONE);

            }
        }

        try {
            onSpotListLoaded(spotListBean);
        } catch (Exception e) {
            LogUtils.show(TAG, "spot= onSuccess +error=" + e.getMessage());
        }

    }


    /**
     * Shows the timeout toast only when nothing has loaded yet; the retry view then allows
     * `onNoDataClick` to request again.
     */
    @Override
    public void errorSpotList(String error) {
        LogUtils.show(TAG, "spot= onFailture " + error);

        if (spotListBean == null) {
            ToastUtil.show(getString(R.string.txt_request_out_time));
            LogUtils.show(TAG, "请求超时，请重试 ");

        }

        loadingController.showRetryDelayed();
    }

    @Override
    public void erroeLoveList(String error) {

    }

    /**
     * Resets each point's flag to "0" and sets it to "1" when its code matches any favourite's
     * point code. For point codes 10 and 11 and a favourite list of [11], the flags become "0" and
     * "1". Every favourite is checked for every point, and the adapter is refreshed after all
     * points are marked.
     */
    @Override
    public void showLoveList(LoveBean loveBeanList) {
        LogUtils.show(TAG, "收藏景区的列表=" + loveBeanList.toString());


        if (loveBeanList == null || loveBeanList.getData() == null) return;
        for (int i = 0; i < points.size(); i++) {

            SpotListBean.DataBean.PointsBean pointsBean = points.get(i);

            String code = pointsBean.getCode() + "";
            pointsBean.setFlag("0");
            for (int j = 0; j < loveBeanList.getData().size(); j++) {
                if (code.equals(loveBeanList.getData().get(j).getPointCode())) {
                    pointsBean.setFlag("1");
                }

            }

        }

        if (spotAdapter != null) spotAdapter.notifyDataSetChanged();

    }


    /**
     * The payload is ignored. After pausing the intro, the same index and state comparison as
     * `setPlayStatus` picks pause, resume or playing `currentIndex`.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "PLAY_AUDIO_FROM_FRAGMENT")
    public void playAudioFromFragment(String spotCode) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.paush();
        }
        if (GlobVars.newInstance().gPlayService != null) {

            int playState = GlobVars.newInstance().gPlayService.getPlayState();
            int position = GlobVars.newInstance().gPlayService.getCurrentIndex();


            if (playState == 1 && position == currentIndex) {
                GlobVars.newInstance().gPlayService.pause();
            } else if (position == currentIndex && playState == 2) {
                GlobVars.newInstance().gPlayService.resume();
            } else {
                GlobVars.newInstance().gPlayService.play(currentIndex);
                int positionNew = GlobVars.newInstance().gPlayService.getCurrentIndex();
                LogUtils.show(TAG, "设置成功后的索引= " + positionNew);
            }

        }
    }


    /**
     * Retry from the no-data view repeats the spot list request with the same code.
     */
    @Override
    public void onNoDataClick() {
        requestSpotList(spotCode);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {


    }
}

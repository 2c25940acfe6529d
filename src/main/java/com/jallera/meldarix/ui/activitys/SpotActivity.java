/*
 * Shows one scenic spot's audio guide, using the "code" intent extra. It loads the spot through
 * cronPresenter and receives the result in showSpotList or errorSpotList. The result is stored in
 * spotListBean, which fills the header and a RecyclerView of points and tourist-spot audio, and
 * later clicks and event-bus events read it again. A click on a point or play button copies the
 * needed data into detailListBean and posts "GO_SPOT_DETAILS", and the subscriber for that tag
 * then opens the player page. Download buttons report through the "SPOT_DOWNLOAD" event, and
 * downloadEvent remembers the button that downListener2 later updates. Payment, love and retry
 * events reload the list by spot code.
 */
package com.jallera.meldarix.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import co.lujun.androidtagview.TagContainerLayout;

import com.jallera.meldarix.R;
import com.jallera.meldarix.entity.DataHolder;
import com.jallera.meldarix.helper.SpotBeanConverter;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.adapters.ShrinkListAdapter;
import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.ui.bean.SpotListBean;
import com.jallera.meldarix.ui.event.DownloadButtonHelper;
import com.jallera.meldarix.ui.event.EventContextParams;
import com.jallera.meldarix.ui.listener.UiCallbacks;
import com.jallera.meldarix.ui.listener.UiMarkers;
import com.jallera.meldarix.utils.BitmapUtils;
import com.jallera.meldarix.utils.CacheImage;
import com.jallera.meldarix.utils.DownLoadMp3Util;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.ToastUtil;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.jallera.meldarix.widget.DownsView;
import com.jallera.meldarix.widget.DrawableCenterTextView;
import com.jallera.meldarix.widget.NoAnimImageVIew;
import com.jallera.meldarix.widget.NoAnimReLayout;
import com.jallera.meldarix.widget.SpotImageViewPlay;
import com.jallera.meldarix.widget.decoration.DividerDecoration;
import com.facebook.drawee.view.SimpleDraweeView;
import com.vondear.rxtools.RxImageTool;

import java.io.File;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import rx.Observable;
import rx.Observer;

/**
 * 景点音频
 *
 */
public class SpotActivity extends ScenicSpotActivity implements APPView.Spot_List, UiCallbacks.ViewHolderChangeListener, UiMarkers.StateMarker, UiMarkers.ResultMarker, UiMarkers.ActionMarker {

    @BindView(R.id.iv_spot)
    NoAnimImageVIew ivSpot;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.re_spot)
    RelativeLayout reSpot;
    @BindView(R.id.tv_spot_all_name)
    TextView tvSpotAllName;
    @BindView(R.id.tv_spot_count)
    TextView tvSpotCount;
    @BindView(R.id.tv_spot_introduction)
    TextView tvSpotIntroduction;
    @BindView(R.id.rl_spot)
    RelativeLayout rlSpot;
    @BindView(R.id.tv_search)
    ImageView tvSearch;
    @BindView(R.id.cv_cardView)
    CardView cvCardView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.re_load)
    RelativeLayout reLoad;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.re_progress)
    RelativeLayout reProgress;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.view_shade)
    View viewShade;
    @BindView(R.id.iv_paly)
    ImageView ivPaly;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.down)
    DownsView down;
    @BindView(R.id.iv_spot_play)
    SpotImageViewPlay ivSpotPlay;
    @BindView(R.id.my_image_view)
    SimpleDraweeView myImageView;
    @BindView(R.id.tv_artist_name)
    TextView tvArtistName;
    @BindView(R.id.tv_artist_intro)
    TextView tvArtistIntro;
    @BindView(R.id.iv_more)
    TextView ivMore;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.tv_buy)
    DrawableCenterTextView tvBuy;
    @BindView(R.id.re_buy)
    NoAnimReLayout reBuy;
    @BindView(R.id.ll_artist)
    LinearLayout llArtist;
    @BindView(R.id.tv_artist_video)
    TextView tvArtistVideo;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.relay_tilte)
    RelativeLayout relayTilte;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.view_dir)
    View viewDir;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tagCloudView)
    TagContainerLayout tagCloudView;
    @BindView(R.id.lin_artist)
    View linArtist;
    @BindView(R.id.re_try_again)
    RelativeLayout reTryAgain;
    @BindView(R.id.tv_try_again)
    TextView tvTryAgain;
    @BindView(R.id.tv_spotinfo)
    TextView tvSpotinfo;
    @BindView(R.id.iv_earth)
    DrawableCenterTextView ivEarth;
    @BindView(R.id.tv_try_again_center)
    TextView tvTryAgainCenter;
    @BindView(R.id.re_music_bar)
    RelativeLayout reMusicBar;
    @BindView(R.id.iv_music_bar_spot)
    SimpleDraweeView ivMusicBarSpot;
    @BindView(R.id.tv_music_bar_name)
    TextView tvMusicBarName;
    @BindView(R.id.tv_music_bar_time)
    TextView tvMusicBarTime;
    @BindView(R.id.iv_music_bar_play)
    ImageButton ivMusicBarPlay;
    @BindView(R.id.iv_music_bar_cancle)
    ImageButton ivMusicBarCancle;
    @BindView(R.id.pb_music_bar)
    ProgressBar pbMusicBar;
    @BindView(R.id.lin_music_bar_play)
    LinearLayout linMusicBarPlay;
    /**
     * Used only as the id of the DataHolder built in setupMusicBar.
     */
    private static final int SPOT_DEFAULT_TYPE = 530;
    /**
     * Latest loaded spot data: set in bindSpotList and read by almost every handler; null until
     * the first successful load.
     */
    private SpotListBean spotListBean;//数据实体类
    private ShrinkListAdapter shrinkAdapter;
    /**
     * Trimmed copy built by goSpotDetails and sent to the player page by the "GO_SPOT_DETAILS"
     * subscriber; stays null until a point or play button is clicked.
     */
    private SpotListBean detailListBean; //数据实体类（跳转详情用）


    /**
     * Spot code from the intent; loadSpotList and every refresh handler reload with it, except
     * clickLove.
     */
    private String spotCode;
    /**
     * Row clicks from ShrinkListAdapter go to openSpotDetail, which passes the extra flag on to
     * choose between the two detail modes.
     */
    private UiCallbacks.ItemClickListener itemClickListener = (viewHolder, view, extra, position) -> openSpotDetail(viewHolder, view, extra, position);
    /**
     * Download button being handled now: showDownInfo sets it, and downListener2 pushes its final
     * state (2 or -1) back to the adapter.
     */
    private DownloadButtonHelper downloadEvent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_spot;
    }

    @Override
    void initHeader(boolean z) {
        // Fades the whole coordinator content; bindSpotList passes false once data is bound.
        fadeView(viewHolderBuilder.getView(R.id.main_content), z);
    }

    @Override
    RelativeLayout getRootLayout() {
        // The progress container serves as the root layout the base class asks for.
        return (RelativeLayout) viewHolderBuilder.getView(R.id.re_progress);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Reads the download status of the spot's audio URL from downLoader and stores it on the spot.
     * It does nothing unless the bean, its data, the spot and downLoader all exist and the audio
     * is non-empty. The adapter is refreshed only if it has already been created.
     */
    private void hasSpotData() {
        if (null != spotListBean && spotListBean.getData() != null && spotListBean.getData().getSpot() != null && null != downLoader) {
            String audio = spotListBean.getData().getSpot().getAudio();
            if (!TextUtils.isEmpty(audio)) {
                byte status = downLoader.getStatus(audio);
                spotListBean.getData().getSpot().setIsDownload(status);
                if (null != shrinkAdapter) {
                    shrinkAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    @Override
    public void onNoDataClick() {
        // Retry from the empty state repeats the original request with the intent's code.
        loadSpotList(spotCode);
    }

    @Override
    public void initView() {
        super.initView();
        // The code arrives as a string; startSpotActivity converts its int argument to match this
        // lookup.
        spotCode = getIntent() == null ? null : getIntent().getStringExtra("code");
        // The lambda builds the holder lazily, so each call sees the spotListBean loaded at that
        // moment, or null before the first load.
        setScenicDataHolder(() -> setupMusicBar());
        // Registers downListener2 so that download finish and error reach the adapter through
        // downloadEvent.
        setDownListener(downListener2);
        setArtistVisible(false);

        // Divider thickness is 0.5 converted by RxImageTool.b; the divider is drawn between rows
        // only, not above the first or below the last.
        int dividerHeight = RxImageTool.b(0.5F);
        recycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycle.addItemDecoration(new DividerDecoration.Builder(SpotActivity.this)
                .setColor(ContextCompat.getColor(SpotActivity.this, R.color.color_EEEEEE))
                .setHeight(dividerHeight)
                .setShowLastLine(false)
                .setShowFirstLine(false)
                .build());
    }

    /**
     * Wraps the spot code as label, SPOT_DEFAULT_TYPE as id and the current bean as data for the
     * music bar set up by the base class.
     */
    private DataHolder setupMusicBar() {
        DataHolder<Object> holder = new DataHolder<>();
        holder.setLabel(spotCode);
        holder.setId(SPOT_DEFAULT_TYPE);
        holder.setData(spotListBean);
        return holder;

    }


    /**
     * 按钮UI显示
     *
     * @param visible
     */
    private void setArtistVisible(boolean visible) {
        llArtist.setVisibility(visible ? View.VISIBLE : View.GONE);
        linArtist.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {
        // Stops the global location service if it is running before this screen loads.
        if (GlobVars.newInstance().mLocationService != null) {
            LogUtils.show(TAG, "");
            GlobVars.newInstance().mLocationService.shutdown();
        }
        // Stores the spot code globally before the request, so other code reading GlobVars sees
        // this spot.
        GlobVars.newInstance().setSpotCode(spotCode);
        // A SpotsBean passed by the caller lets the cover show at once; setupHeaderViews loads the
        // cover again from the full response.
        CityClassBean.DataBean.SpotsBean spotsBean = getIntent() == null ? null : (CityClassBean.DataBean.SpotsBean) getIntent().getSerializableExtra("SpotsBean");
        if (spotsBean != null) {
            String cover = spotsBean.getCover();
            ImageLoader.getInstance().loadImageOptionsListener(cover, ivSpot, (bitmap, imageView) -> setTwoTwoAndOneImage(bitmap, imageView));
        }
        // A missing or empty code makes loadSpotList return, so the screen shows only the
        // preloaded cover.
        loadSpotList(spotCode);
    }

    private static void setTwoTwoAndOneImage(Bitmap bitmap, ImageView imageView) {
        imageView.setImageBitmap(BitmapUtils.getTwoTwoAndOneBitmap(bitmap));
    }

    @Override
    public void initListener() {
        // The buy area opens the "more" page rather than starting playback.
        reBuy.setOnClickListener(this::onMusicBarPlayClick);
    }

    private void onMusicBarPlayClick(View view) {
        openSpotMore();
    }


    @Override
    public void openSpotMore() {
        // Clicks before the first successful load are ignored.
        if (spotListBean == null) {
            return;
        }

        Intent intent = new Intent(this, SpotMoreActivity.class);
        intent.putExtra("SpotListBean", spotListBean);
        startActivity(intent);
    }

    /**
     * 获取数据
     */
    private void loadSpotList(String code) {
        // Returns before showing progress, so an empty code never leaves a spinner on screen.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        spotViewHelper.showProgress();
        TourismBodyBuilder body = new TourismBodyBuilder.Builder()
                .setSpotCode(code)
                .create();
        // The activity is the callback, so the response arrives in showSpotList or errorSpotList.
        cronPresenter.spotList(body, SpotActivity.this);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Stops local and online playback first, then pauses the global play service and releases
        // it only when keepPlaying is false, so playback meant to continue after this screen
        // survives.
        pauseOnlineMp3(null);
        stopPlay();
        if (GlobVars.newInstance().gPlayService != null) {
            GlobVars.newInstance().gPlayService.pause();
            if (!GlobVars.newInstance().gPlayService.keepPlaying) {
                GlobVars.newInstance().gPlayService.release();
            }
        }
        super.onDestroy();
    }


    @Override
    public void showSpotList(SpotListBean bean) {
        // Any exception thrown while binding is turned into the error path, which shows the retry
        // view instead of half-bound content.
        try {
            LogUtils.show(TAG, "showSpotList= onSuccess");
            spotViewHelper.showLoadDelayed();
            // For the "house" type the big play icon is hidden only when the audio is the empty
            // string; a null audio still shows it.
            if ("house".equals(spotType)) {
                if (!"".equals(bean.getData().getSpot().getAudio())) {
                    ivSpotPlay.setVisibility(View.VISIBLE);
                } else {
                    ivSpotPlay.setVisibility(View.GONE);
                }
            }
            bindSpotList(bean);

            spotViewHelper.showLoadDelayed();
        } catch (Exception e) {
            errorSpotList(e.getMessage());
        }
    }

    @Override
    public void errorSpotList(String message) {
        LogUtils.show(TAG, "spot= onFailture " + message);
        spotViewHelper.showLoadDelayed();
        spotViewHelper.showRetryDelayed();
    }

    /**
     * 数据绑定
     *
     * @param bean 实体类
     */
    public void bindSpotList(SpotListBean bean) {
        // A null result keeps the previous data and views unchanged.
        if (null == bean) {
            return;
        }
        // Stored first because setupHeaderViews and setupPlayButton read the field, not the
        // parameter.
        spotListBean = bean;
        initPlayer();
        pushPlayList();
        initHeader(false);
        setupHeaderViews();
        setupPlayButton();


    }

    private void setupHeaderViews() {
        try {
            String name = spotListBean.getData().getSpot().getName();
            tvSpotAllName.setText(name);
            // downloadFlag takes the resource size from the response.
            downloadFlag = spotListBean.getData().getResource().getSize();
            tvTitle.setText(name);
            String cover = spotListBean.getData().getSpot().getCover();
            ImageLoader.getInstance().loadImageOptionsListener(cover, ivSpot, (bitmap, imageView) -> setCoverBitmap(bitmap, imageView));
            int count = spotListBean.getData().getSpot().getCount();
            // "house" and "house_city" spots show the count as a story count; other types use the
            // suggested-hours text with ")" appended.
            if ("house".equals(spotType) || "house_city".equals(spotType)) {
                String format = String.format(getString(R.string.txt_hourse_story), count);
                tvSpotCount.setText(format);
            } else {
                String s2 = "" + String.format(getString(R.string.txt_spot_suggest_hour_to_play), count) + ")";
                tvSpotCount.setText(s2);
            }
            String introduction = spotListBean.getData().getSpot().getIntroduction();
            // The literal text "null" from the server is treated like a missing introduction and
            // shows as empty.
            tvSpotIntroduction.setText(introduction != null && !"null".equals(introduction) ? introduction : "");

            setArtistVisible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void setCoverBitmap(Bitmap bitmap, ImageView imageView) {
        imageView.setImageBitmap(BitmapUtils.getTwoTwoAndOneBitmap(bitmap));
    }

    /**
     * Runs downloadSpotAudio on the io scheduler and delivers results on the main thread. onNext
     * builds a new adapter from the current bean, and onCompleted refreshes it if one exists.
     */
    private void setupPlayButton() {
        try {
            Observable.create((Observable.OnSubscribe<Object>) emitter -> {
                downloadSpotAudio(emitter);
            })
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onNext(Object o) {
                            // The emitted value is the empty string from downloadSpotAudio;
                            // setAdapter receives it but does not use it.
                            setAdapter((String) o);
                        }


                        public void setAdapter(String s) {
                            shrinkAdapter = new ShrinkListAdapter(spotListBean, SpotActivity.this);
                            shrinkAdapter.setOnItemClickListener(itemClickListener);
                            shrinkAdapter.setOnChildClickListener(SpotActivity.this);
                            recycle.setAdapter(shrinkAdapter);
                        }

                        @Override
                        public void onCompleted() {
                            // The status set in onDownloadChecked is on the bean the adapter
                            // holds, so a refresh is enough to show it.
                            if (shrinkAdapter != null) {
                                shrinkAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks DownLoadMp3Util to check the local files for this spot (id, code and FILE_TYPE_Z). The
     * check reports a status to onDownloadChecked, which completes the stream. The stream then
     * emits the empty string that triggers the adapter build.
     */
    private void downloadSpotAudio(rx.Subscriber emitter) {
        spotListBean.getData().getTouristSpotList();
        DownLoadMp3Util.Builder build = new DownLoadMp3Util.Builder();
        build.setSpotId(spotListBean.getData().getSpot().getId());
        build.setSpotCode(spotListBean.getData().getSpot().getCode());
        build.setZipTyp(DownLoadMp3Util.FILE_TYPE_Z);
        DownLoadMp3Util.checkFileDir(build, null, status -> onDownloadChecked(emitter, status));
        emitter.onNext("");

    }

    private void onDownloadChecked(rx.Subscriber emitter, int status) {
        // The status is written onto the spot so the adapter can show whether it is downloaded.
        spotListBean.getData().getSpot().setIsDownload(status);
        emitter.onCompleted();
    }


    /**
     * An extra of 1 opens the explanation page with the whole spot minus its tourist-spot list, as
     * type "1", after stopping any playback. Any other value sends only the entry at the clicked
     * position, as type "2". If the converter returns null, no page opens.
     */
    private void openSpotDetail(RecyclerView.Adapter viewHolder, View view, int extra, int position) {
        Bundle build = new Bundle();
        if (extra == 1) {
            SpotListBean listBean = SpotBeanConverter.copyWithoutTouristSpots(spotListBean);
            pauseOnlineMp3(null);
            stopPlay();
            if (GlobVars.newInstance().gPlayService != null) {
                GlobVars.newInstance().gPlayService.pause();
            }
            if (listBean != null) {
                build.putSerializable("SpotList", listBean);
                build.putString("code", spotCode);
                build.putString("type", "1");
                build.putInt("position", position);
                build.putString("spot_type", spotType);

                com.vondear.rxtools.RxActivityTool.skipActivity(SpotActivity.this, OfficialExplanationActivity.class, build);
            }
        } else {
            SpotListBean spotListBean1 = SpotBeanConverter.extractSpot(spotListBean, position);
            if (spotListBean1 != null) {
                build.putSerializable("SpotList", spotListBean1);
                build.putString("code", spotCode);
                build.putString("type", "2");
                build.putInt("position", position);
                build.putString("spot_type", spotType);
                com.vondear.rxtools.RxActivityTool.skipActivity(SpotActivity.this, OfficialExplanationActivity.class, build);
            }
        }

    }


    @Override
    public void onViewHolderChanged(RecyclerView.Adapter oldHolder, RecyclerView.Adapter newHolder, View view, int viewType, int childPosition, int groupPosition, int changeType) {
        try {
            // changeType 1 is a click on an anchor point, and childPosition indexes the points
            // list. changeType 2 is a play button, where viewType indexes the tourist-spot list
            // and childPosition that spot's upload list. Other values are ignored.
            if (changeType == 1) {
                pauseOnlineMp3(null);
                // Playback is paused before the detail page opens so two sources do not play.
                if (GlobVars.newInstance().gPlayService != null) {
                    GlobVars.newInstance().gPlayService.pause();
                }


                //---点击了锚点
                SpotListBean.DataBean.PointsBean pointsBean = spotListBean.getData().getPoints().get(childPosition);
                int audioCode = pointsBean.getCode();
                goSpotDetails(audioCode, viewType, childPosition, true);


            } else if (changeType == 2) {

                //---点击了播放按钮
                SpotListBean.DataBean.TouristSpotListBean touristSpotListBean = spotListBean.getData().getTouristSpotList().get(viewType);
                String status = touristSpotListBean.getStatus();
                SpotListBean.DataBean.TouristSpotListBean.UploadListBean uploadListBean = touristSpotListBean.getUploadList().get(childPosition);
                // Audition tracks always play. Others play only when the tourist spot's status is
                // "1"; otherwise the order page opens through buyInfo.
                if (uploadListBean.isAudition()) {
                    goSpotDetails(uploadListBean.getCode(), viewType, childPosition, false);
                } else {
                    if (!TextUtils.isEmpty(status) && status.equals("1")) {
                        goSpotDetails(uploadListBean.getCode(), viewType, childPosition, false);
                    } else {
                        buyInfo(touristSpotListBean);
                    }
                }


            }
        } catch (Exception e) {
            // An out-of-range index or a missing list is caught and printed, so the click does
            // nothing.
            e.printStackTrace();
        }
    }

    /**
     * @param selectPosition 选中的音频编码
     * @param viewHolder     选中的列表位置
     * @param childPosition  列表中的第几个Item
     * @param flag           是否点击了锚点 true锚点   ----  false   播放按钮点击了
     */
    public void goSpotDetails(int selectPosition, int viewHolder, int childPosition, boolean flag) {

        // Both branches reduce the data to exactly one point. An anchor click keeps the clicked
        // point from a full copy and tags it spotType 0. A play button keeps the first point from
        // the extracted entry and tags it spotType 1.
        SpotListBean detailsListBean = null;
        if (flag) {
            detailsListBean = SpotBeanConverter.copyBean(spotListBean);
            List<SpotListBean.DataBean.PointsBean> points = detailsListBean.getData().getPoints();
            SpotListBean.DataBean.PointsBean pointsBean = points.get(childPosition);
            // Clears the list and adds the chosen point back, so the player receives a
            // single-entry list.
            points.clear();
            pointsBean.setSpotType(0);
            points.add(pointsBean);
            detailListBean = detailsListBean;

        } else {
            detailsListBean = SpotBeanConverter.extractSpot(spotListBean, viewHolder, childPosition);
            List<SpotListBean.DataBean.PointsBean> points = detailsListBean.getData().getPoints();
            SpotListBean.DataBean.PointsBean pointsBean = points.get(0);
            points.clear();
            pointsBean.setSpotType(1);
            points.add(pointsBean);
            detailListBean = detailsListBean;
        }
        // Audio file path under the global play path, for example code 1024 gives
        // <playPath>/audio/1024.
        String audioPath = GlobVars.newInstance().getPlayPath() + File.separator + "audio" + File.separator + selectPosition + "";//当前选中的音频，编码和路径
        // Without a play service nothing is posted, so no detail page opens even though
        // detailListBean was updated.
        if (GlobVars.newInstance().gPlayService != null) {
            String audioScans = GlobVars.newInstance().gPlayService.resolvePlayPath(audioPath);
            LogUtils.show(TAG, "歌曲播放中转路径------- " + audioScans);
            // The code is posted as a string; fromFragmentToSpotPlay2Activity receives it on the
            // main thread and opens the player.
            EventBus.getDefault().post(selectPosition + "", "GO_SPOT_DETAILS");
            Log.i(TAG, "goDetails: " + selectPosition + "code" + GlobVars.newInstance().gPlayService.getCurrentAudio().getCode());
            //点击直接Post传值到订阅者進行跳转
        }
    }


    /**
     * 打开此界面
     *
     * @param context
     * @param code
     */
    public static void startSpotActivity(Context context, int code) {
        // The int code becomes the string extra "code" that initView reads back.
        Intent intent = new Intent(context, SpotActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("code", code + "");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 导游服务 事件
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "TRANSFERS")
    public void transfers(EventContextParams contextParams) {
        try {
            // contextParams' height indexes the tourist-spot list and its width picks the action:
            // 1 opens the guide page, 2 the order page, and other values do nothing. An index
            // error is caught and printed.
            SpotListBean.DataBean.TouristSpotListBean touristSpotList = spotListBean.getData().getTouristSpotList().get(contextParams.getHeight());

            if (contextParams.getWidth() == 1) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("TOURIST_SPOT", touristSpotList);
                bundle.putSerializable("cityCode", GlobVars.newInstance().getCityCode());
                // Navigates from the context carried in the event, not from this activity.
                com.vondear.rxtools.RxActivityTool.skipActivity(contextParams.getContext(), TourGuideDetailActivity.class, bundle);
            } else if (contextParams.getWidth() == 2) {
                openOrderDetail(touristSpotList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载 事件
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "SPOT_DOWNLOAD")
    public void showDownInfo(DownloadButtonHelper info) {
        if (null == info) {
            return;
        }
        // The state comes from the single DownsView, not from the event, so all rows share one
        // download slot.
        int state = down.getState();
        // While a download runs (state 1), a click from another row only shows a toast and
        // downloadEvent stays pointing at the running row; for example, downloading row 3 and
        // tapping row 5 is refused.
        if (downloadEvent != null && state == 1) {
            if (downloadEvent.getPosition() != info.getPosition()) {
                ToastUtil.show(getString(R.string.txt_files_is_downloading));
                return;
            }
        }
        // Any event that gets past the check above becomes the one that downListener2 will update.
        downloadEvent = info;
        switch (state) {
            case 0://未下载
                info.showDownloading();
                info.setState(1);
                // Only a spotIndex of 1 starts the download; other values just mark the row as
                // downloading.
                if (info.getSpotIndex() == 1) {
                    startDownload();
                } else {
                    info.getSpotIndex();
                }
                // Images for the loaded spot are saved alongside the audio download.
                CacheImage.savaImage(spotListBean);
                break;
            case 1://下载中
                ToastUtil.show(getString(R.string.txt_audio_files_is_downloading));
                break;
            case 2://已经下载
                ToastUtil.show(getString(R.string.txt_had_been_downloaded));
                info.setState(2);
                break;
        }
    }

    /**
     * Download callbacks change a row only when a download event is tracked and the adapter
     * exists; progress is only logged.
     */
    private DownLoadMp3Util.OnDownListener downListener2 = new DownLoadMp3Util.OnDownListener() {
        @Override
        public void onProgress(int progress) {
            LogUtils.show(TAG, "audio= " + progress);
        }

        @Override
        public void onError() {
            LogUtils.show(TAG, "onError");
            if (downloadEvent != null && shrinkAdapter != null) {
                // State -1 marks the failed download on the tracked row.
                downloadEvent.setState(-1);
                shrinkAdapter.onDownloadEvent(downloadEvent);
            }
        }

        @Override
        public void onFinish() {
            LogUtils.show(TAG, "onFinish");
            if (downloadEvent != null && shrinkAdapter != null) {
                // State 2 matches the "already downloaded" case in showDownInfo.
                downloadEvent.setState(2);
                shrinkAdapter.onDownloadEvent(downloadEvent);
            }
        }

        @Override
        public void onPaush() {
            LogUtils.show(TAG, "onPaush");
        }

    };

    /**
     * 支付 事件
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "SPOT_BUY")
    public void buyInfo(SpotListBean.DataBean.TouristSpotListBean bean) {
        // onViewHolderChanged also calls this directly when a non-audition track is locked.
        openOrderDetail(bean);
    }

    /**
     * 支付成功 事件
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "SPOT_PAY")
    public void buySuccess(String bean) {
        Log.i(TAG, "buySuccess: " + bean);
        // After payment the list is reloaded so the bought tracks unlock.
        loadSpotList(spotCode);
    }

    /**
     * 打开导游介绍页
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "TOUR_GUIDE_SERVICE")
    public void tourGuideService(SpotListBean.DataBean.TouristSpotListBean bean) {
        // Same page as action 1 in transfers, but opened from this activity.
        Bundle bundle = new Bundle();
        bundle.putSerializable("TOURIST_SPOT", bean);
        bundle.putSerializable("cityCode", GlobVars.newInstance().getCityCode());
        com.vondear.rxtools.RxActivityTool.skipActivity(SpotActivity.this, TourGuideDetailActivity.class, bundle);
    }

    /**
     * 支付成功 事件
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "SPOT_PAY_SUCCEED")
    public void paySucceed(String bean) {
        loadSpotList(spotCode);
    }


    /***
     * 跳转详情 事件
     */
    @Override
    @Subscriber(mode = ThreadMode.MAIN, tag = "GO_SPOT_DETAILS")
    public void fromFragmentToSpotPlay2Activity(String msg) {
        // Opens the player only after goSpotDetails has prepared detailListBean; a post from
        // elsewhere before that is ignored.
        if (detailListBean != null) {
            Intent intent = new Intent(SpotActivity.this, Play2_Activity.class);
            // msg is the audio code posted by goSpotDetails.
            intent.putExtra("code", msg);
            intent.putExtra("spot_type", spotType);
            intent.putExtra("spotCode", spotCode);
            intent.putExtra("SpotListBean", detailListBean);
            startActivity(intent);
        }
    }

    /**
     * 点击爱心进行刷新 事件
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "clickLove")
    public void clickLove(String spotCode) {
        Log.i(TAG, "clickLove: " + spotCode);
        loadSpotList(spotCode);
    }


    private void openOrderDetail(SpotListBean.DataBean.TouristSpotListBean touristSpotList) {
        // Returns without opening anything when isLogin() is false.
        if (!isLogin()) {
            return;
        }
        String userId = touristSpotList.getUserId();
        String cityCode = GlobVars.newInstance().getCityCode();
        // Both the global city code and the guide's user id must be non-empty, or no order page
        // opens.
        if (!TextUtils.isEmpty(cityCode) && !TextUtils.isEmpty(userId)) {
            Bundle bundle = new Bundle();
            // The spot code here comes from the tourist spot entry, not from the screen's field.
            String spotCode = touristSpotList.getSpotCode();
            bundle.putString("cityCode", cityCode);
            bundle.putString("touristId", userId);
            bundle.putString("spotCode", spotCode);

            com.vondear.rxtools.RxActivityTool.skipActivity(SpotActivity.this, OrderDetailActivity.class, bundle);
        }
    }

    @Override
    public void onPlayStateChanged(int state) {

    }

    @Override
    public void onPlayRequested(int state) {

    }

    @Override
    boolean supportsDownload() {
        // Turns on the download support that the base class offers.
        return true;
    }
}

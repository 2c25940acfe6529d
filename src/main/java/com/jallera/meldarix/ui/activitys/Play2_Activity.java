/*
 * Runs a playback screen for the guide points that the global play service already holds. Page
 * selections on a ViewPager request that point's audio list at once, then, after a 500 ms debounce
 * through uiHandler, tell the service to play that index and reload the comments from page 1. The
 * service reports back through MusicPlayListener callbacks, which move the seek bar, time labels,
 * pager and play button, so currentIndex and dataIndex can change from either side. Everything
 * scrolls inside a comment RecyclerView whose header is the inflated player view. Comments load
 * page by page, new ones are posted from the input's send action, and favourite toggles only flip
 * the local star flag once the server confirms.
 */
package com.jallera.meldarix.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import co.lujun.androidtagview.TagContainerLayout;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.commom.ServiceRegistry;
import com.jallera.meldarix.commom.SessionManager;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.AppService;
import com.jallera.meldarix.presenter.ErrorModel;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.proxy.OssUploader;
import com.jallera.meldarix.service.MusicPlayListenerAdapter;
import com.jallera.meldarix.ui.activitys.login.UserLoginForPhoneActivity;
import com.jallera.meldarix.ui.adapters.GuideListAdapter;
import com.jallera.meldarix.ui.adapters.PlayPagerAdapter;
import com.jallera.meldarix.ui.adapters.SpotDetailsAdapter;
import com.jallera.meldarix.ui.listener.CityItemClickListener;
import com.jallera.meldarix.ui.listener.MusicPlayListener;
import com.jallera.meldarix.ui.bean.BaseProtocol;
import com.jallera.meldarix.ui.bean.CityLocationListBean;
import com.jallera.meldarix.ui.bean.GuidePointAudioBean;
import com.jallera.meldarix.ui.bean.BrivevanBean;
import com.jallera.meldarix.ui.bean.LoveBean;
import com.jallera.meldarix.ui.bean.MusicPlayBean;
import com.jallera.meldarix.ui.bean.PlayTextBean;
import com.jallera.meldarix.ui.bean.SpotListBean;
import com.jallera.meldarix.ui.bean.TagsBean;
import com.jallera.meldarix.utils.AESUtil;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.LoggerExceptionUtil;
import com.jallera.meldarix.utils.TempData;
import com.jallera.meldarix.utils.TokenUtils;
import com.jallera.meldarix.utils.WrapContentLinearLayoutManager;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.jallera.meldarix.widget.BadgeView;
import com.jallera.meldarix.widget.DepthPageTransformer;
import com.jallera.meldarix.widget.HorizontalScorllTextView;
import com.jallera.meldarix.widget.MyScrollview;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.lianghanzhen.LazyViewPager;
import com.orhanobut.logger.Logger;
import com.vondear.rxtools.RxBarTool;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.RxDeviceTool;
import com.vondear.rxtools.RxImageTool;
import com.vondear.rxtools.view.RxToast;

import meldarix.comment.CommentBean;
import meldarix.comment.CommentData;
import meldarix.comment.UserCommentAdapter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import popup.GuideEntity;
import popup.GuideStorage;
import popup.HouseCoverPopup;

/**
 * Serves as the presenter callback target for love, love-list, point-audio and comment-list
 * results, and as the play service listener, so most UI changes arrive here as callbacks rather
 * than from direct calls.
 */
public class Play2_Activity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, APPView
        .Click_Love, APPView.Love_List, APPView.POINT_AUDIO, APPView.SPOT_COMMENT_LIST,
        MusicPlayListener, CityItemClickListener {

    private String TAG = Play2_Activity.class.getSimpleName();
    /**
     * Playback times are milliseconds formatted as a Date with only minutes and seconds, so 45,000
     * ms shows as 00:45 and 3,725,000 ms shows as 02:05, because hours are not part of the
     * pattern.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
    private HeaderHolder viewHolder;
    private PlayPagerAdapter pagerAdapter;
    // 当前播放点索引值
    private int currentIndex = 0;
    /**
     * Last total length in milliseconds reported by updatePlayProgress; onProgressChanged needs it
     * to turn a seek bar percentage back into a position.
     */
    private int duration;
    /**
     * Taken from the "spot_type" extra in initView before HeaderHolder is built; the values
     * "house" and "house_city" make the header show the expandable details panel.
     */
    private String spotType = "";
    /**
     * Copy of the play service's point list, so its indices match both the ViewPager pages and the
     * indices passed to the service's play(int).
     */
    private List<SpotListBean.DataBean.PointsBean> points;
    /**
     * Read from GlobVars in initData; it goes into the love request and is posted with the
     * "clickLove" event after a successful toggle.
     */
    private String spotCode;
    /**
     * Deserialized from the "SpotListBean" extra; when it is absent, initData returns before the
     * pager is built, and onCommentEditorAction refuses to post.
     */
    private SpotListBean spotList;
    /**
     * Created in HeaderHolder. onResume detaches it while it moves the pager, so a resync does not
     * fire a new audio request or a delayed play.
     */
    private PageChangeListener pageListener;
    private SpotDetailsAdapter detailsAdapter;
    /**
     * Backing list handed to GuideListAdapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<GuidePointAudioBean.TouristListBean> touristList;
    /**
     * Last point-audio response; onItemClick reads the name, cover and introduction for the header
     * from it.
     */
    private GuidePointAudioBean audioBean;
    UserCommentAdapter commentAdapter;
    GuideListAdapter audioAdapter;
    List<CommentBean> comments = new ArrayList<>();
    RecyclerView commentList;
    /**
     * Number of the last page requested. loadComments increments it before sending, so resetting
     * it to 0 and then calling loadComments asks for page 1, which showCommentList treats as a
     * replacement rather than an append.
     */
    int commentPage = 0;
    /**
     * Defaults to "S" and is replaced by a non-empty "type" extra; every point-audio request made
     * in onPageSelected carries it.
     */
    String playType = "S";
    /**
     * A null value, meaning the intent had no "activityName" extra, is what makes finish stop and
     * release the play service.
     */
    String activityName = "";
    EditText commentInput;
    View noCommentsView;
    @Override
    protected void onResume() {
        super.onResume();
        Logger.d("发送==================================");
        if (globVars.gPlayService != null) {
            int index = globVars.gPlayService.getCurrentIndex();
            int state = globVars.gPlayService.getPlayState();
            MusicPlayBean bean = globVars.gPlayService.getPlayBean();
            LogUtils.show(TAG, "121212index=" + index + " playState= " + state + "  dataIndex=" + dataIndex +
                    " prePlayState=" + prePlayState);
            // dataIndex holds the index last drawn by showPlayItem. When the service is on a
            // different index, the pager jumps there with the listener removed, so no audio
            // request or 500 ms play message is queued for a track that is already playing.
            if (dataIndex != index) {
                viewHolder.viewPager.removeOnPageChangeListener(pageListener);
                viewHolder.viewPager.setCurrentItem(index);
                showPlayItem(index);
                viewHolder.viewPager.addOnPageChangeListener(pageListener);
            }
            // prePlayState is the state last handled by onPlayStopped; replaying the service's
            // current bean through it redraws the play button and pager for a state change missed
            // while paused.
            if (prePlayState != state) {
                if (bean != null) {
                    onPlayStopped(bean);
                }
            }
        }
    }

    @Override
    public void pointAudio(GuidePointAudioBean msg) {
        touristList.clear();
        if (msg != null && msg.getData() != null && msg.getData().getTouristList() != null) {
            touristList.addAll(msg.getData().getTouristList());
        }
        audioAdapter.notifyDataSetChanged();
        audioBean = msg;
        Log.i(TAG, "pointAudio: " + msg);
    }

    @Override
    public void errorPointAudio(final String msg) {
        Log.i(TAG, "pointAudio: " + msg);
    }

    @Override
    public void onItemClick(int position, View view) {
        try {
            if (GlobVars.newInstance().gPlayService != null) {
                // The stored audio path is resolved to a playable address through the uploader
                // before the service receives it.
                String path = OssUploader.getInstance().getPath(touristList.get(position).getAudioPath());
                GlobVars.newInstance().gPlayService.setAudioUrl(path);
            }
            viewHolder.scrollTextView.setText(audioBean.getData().getLocalName());
            ImageLoader.getInstance().frescoImageDisplay(viewHolder.coverImage, audioBean.getData().getCover());
            viewHolder.detailText.setText(RxDataTool.r(audioBean.getData().getIntroduction()));
            viewHolder.nameText.setText(audioBean.getData().getName());
            GlobVars.newInstance().gPlayService.setAudioPath(touristList.get(position).getAudioPath());
            GuidePointAudioBean.TouristListBean bean = touristList.get(position);
            // An entry without an audio path only shows a toast; by then the header text and the
            // service's audio URL have already been set.
            if (TextUtils.isEmpty(bean.getAudioPath())) {
                RxToast.a(App.getAppResources().getString(R.string.txt_no_file));
                return;
            }
            // Both codes are turned into strings before comparing, so a numeric code 12 and the
            // text "12" count as equal.
            String curCode = "" + bean.getPointCode();
            // 操作播放服务来处理当前播放数据
            if (GlobVars.newInstance().gPlayService != null) {
                EventBus.getDefault().post(String.valueOf(position), "SHOW_MUSIC_BAR");
                int playState = GlobVars.newInstance().gPlayService.getPlayState();
                MusicPlayBean playBean = GlobVars.newInstance().gPlayService.getPlayBean();
                // Only states 1 and 2 on the same point cause a call here: 1 pauses and 2 resumes.
                // A different point or any other state leaves playback unchanged.
                if (playBean != null) {
                    if (playState == 1 && curCode.equals("" + playBean
                            .getCode())) {// 当前主播放服务处于播放状态，且为刚才点击的地点，则要执行暂停
                        GlobVars.newInstance().gPlayService.pause();
                    } else if (curCode.equals("" + playBean.getCode()) && playState ==
                            2) {// 当前主播放服务处于暂停状态，且为刚才点击的地点，则要执行播放
                        GlobVars.newInstance().gPlayService.resume();
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Stops the RecyclerView from taking focus in touch mode and then asks it for focus.
     */
    private void disableTouchFocus(RecyclerView view) {
        view.setFocusableInTouchMode(false);
        view.requestFocus();
    }

    /**
     * An EventBus event with tag "MAP_HOURSE" closes this screen on the main thread; the string
     * payload is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "MAP_HOURSE")
    public void enterHouseMain(String msg) {
        finish();
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            LogUtils.show(TAG, "onPageScrolled=" + arg0);
        }

        @Override
        public void onPageSelected(int position) {
            SpotListBean.DataBean.PointsBean bean = points.get(position);
            TourismBodyBuilder builder = new TourismBodyBuilder.Builder()
                    .setPointCode(String.valueOf(bean.getCode()))
                    .setSpotId(String.valueOf(bean.getSpotId()))
                    .setType(playType)
                    .create();
            // The audio list for the newly selected point is requested at once; only playback
            // waits for the debounce below.
            cronPresenter.pointAudio(builder, Play2_Activity.this);
            // Any pending message 0 is dropped before a new one is queued, so swiping from page 2
            // to 3 to 4 within 500 ms plays only page 4.
            if (uiHandler.hasMessages(0)) {
                uiHandler.removeMessages(0);
            }
            Message msg = uiHandler.obtainMessage(0);
            msg.obj = position;
            uiHandler.sendMessageDelayed(msg, 500);
        }
    }

    /**
     * Created in a field initializer without an explicit Looper, so it uses the looper of the
     * thread that builds the activity, which Android makes the main thread, and handleMessage may
     * touch views.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj carries the boxed page position set in onPageSelected.
            int position = (int) msg.obj;
            currentIndex = position;
            showPlayItem(currentIndex);
            LogUtils.show(TAG, "切歌=onPageSelected---" + currentIndex);
            // Without a play service the page is only drawn. When playback does start, the
            // comments are reset to page 1 for the new point.
            if (globVars.gPlayService == null || firstPause) {
                LogUtils.show(TAG, "切歌-失败---vars.gPlayService= " + globVars.gPlayService + "\r\n!firstPaush=" +
                        firstPause);
            } else {
                LogUtils.show(TAG, "切歌=中---" + currentIndex);
                globVars.gPlayService.play(currentIndex);
                commentPage = 0;
                loadComments();
            }
            // Cleared after every message, so it can hold back at most one delayed play.
            firstPause = false;
        }
    };

    /**
     * Requests the next comment page for the point at currentIndex with type "AP"; the first call
     * after a reset sends page 1, and each load-more call sends the page after that.
     */
    private void loadComments() {
        commentPage++;
        TourismBodyBuilder builder = new TourismBodyBuilder.Builder()
                .setPointCode("" + points.get(currentIndex).getCode())
                .setPage(commentPage)
                .setType("AP")
                .create();
        ServiceRegistry.getPresenter().getCommentsList(builder, this);
    }

    @Override
    public void showCommentList(BrivevanBean<CommentData> commentList) {
        LogUtils.show(TAG, "showCommentList msg ==========> " + commentList.toString()
                + "\n current page is =>" + commentPage);
        if (commentList.getData() != null && commentList.getData().comments != null && commentList.getData()
                .comments.size() > 0) {
            // After a replacement only the first comments.size() rows are reported as changed;
            // appended pages refresh the whole adapter.
            if (commentPage == 1) {
                comments.clear();
                comments.addAll(commentList.getData().comments);
                commentAdapter.setNewData(comments);
                commentAdapter.notifyItemRangeChanged(0,commentList.getData().comments.size());

            } else {
                comments.addAll(commentList.getData().comments);
                commentAdapter.setNewData(comments);
                commentAdapter.notifyDataSetChanged();
            }
            // After any non-empty page, the no-comment header and the empty view are removed, and
            // the adapter is told first that loading finished and then that loading has ended.
            commentAdapter.removeHeaderView(viewHolder.noCommentView);
            noCommentsView.setVisibility(View.GONE);
            commentAdapter.loadMoreComplete();
            commentAdapter.loadMoreEnd();
        }
        // The badge is only updated on page 1. Fewer than 99 comments show the count, so 42 shows
        // "42", while 99 or more show "99+". The empty click listener makes the badge take its own
        // taps.
        if (commentPage == 1) {
            int size = comments.size();
            LogUtils.e(TAG, "commentList size = " + size);
            if (size > 0) {
                if (size < 99) {
                    viewHolder.badgeView.setText("" + size);
                } else {
                    viewHolder.badgeView.setText("99+");
                }
                viewHolder.badgeView.setOnClickListener((v) -> { });
                viewHolder.badgeView.show();
            }
        }
    }

    @Override
    public void errorCommentList(String msg) {
        viewHolder.badgeView.hide();
        Logger.d("errorCommentList msg ==========> %s", msg);
        comments.clear();
        commentAdapter.notifyDataSetChanged();
    }
    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        if (SessionManager.getInstance().isRegisteredUser()) {
            super.init(savedInstanceState);
        } else {
            startActivity(new Intent(this, UserLoginForPhoneActivity.class));
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_v2;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        if (getIntent().getExtras() != null) {
            spotType = getIntent().getExtras().getString("spot_type");
        }
        commentInput = (EditText) findViewById(R.id.et_comment);
        commentList = (RecyclerView) findViewById(R.id.recyclerView);
        noCommentsView = findViewById(R.id.rl_no_comments);
        touristList = new ArrayList<>();
        viewHolder = new HeaderHolder();
        // Posted with currentIndex, which is still 0 here because initData has not yet read the
        // "index" extra.
        EventBus.getDefault().post(String.valueOf(currentIndex), "SHOW_MUSIC_BAR");
        // Observable.timer emits once after two seconds on RxJava's computation scheduler, so
        // pauseMusic runs off the main thread; the emitted value is not used.
        rx.Observable.timer(2, TimeUnit.SECONDS).subscribe(aLong -> {
            pauseMusic(aLong);
        });

    }

    /**
     * Does not pause anything; it asks the service to refresh its play state, and it checks
     * globVars because the timer may fire before initData has set it.
     */
    private void pauseMusic(Long aLong) {
        if (globVars != null && globVars.gPlayService != null) {
            globVars.gPlayService.refreshPlayState();
        }
    }

    /**
     * Assigned in initData; it stays null until then, and pauseMusic guards against that case.
     */
    private GlobVars globVars;
    /**
     * Every assignment in this class sets it to false; uiHandler reads it to decide whether to
     * skip the delayed play.
     */
    private boolean firstPause = false;

    @Override
    public void initData() {

        globVars = GlobVars.newInstance();

        if (globVars.gPlayService == null) {
            return;
        }
        spotCode = GlobVars.newInstance().getSpotCode();
        LogUtils.show(TAG, "initData" + GlobVars.newInstance().getPlayPath());
        // Defaults: index 0, code null when the extra is missing, type "S" when empty.
        // activityName is "S" only when there is no intent at all, and null when the extra is
        // missing.
        currentIndex = getIntent() == null ? 0 : getIntent().getIntExtra("index", 0);
        String playCode = getIntent() == null ? "" : getIntent().getStringExtra("code");
        playType = getIntent() == null ? "S" : (TextUtils.isEmpty(getIntent().getStringExtra("type")) ? "S" :
                getIntent().getStringExtra("type"));
        activityName = getIntent() == null ? "S" : (getIntent().getStringExtra("activityName"));
        spotList = getIntent() == null ? null : (SpotListBean) getIntent().getSerializableExtra("SpotListBean");
        if (spotList == null) {
            return;
        }
        try {
            firstPause = false;
            // get(0) throws on an empty point list; the catch below only prints it, so the header
            // styling is skipped and setup continues.
            SpotListBean.DataBean.PointsBean pointsBean = spotList.getData().getPoints().get(0);
            SpotListBean.DataBean.SpotBean spotBean = spotList.getData().getSpot();
            String introduction = pointsBean.getIntroduction();
            viewHolder.introText.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(introduction)) {
                viewHolder.introText.setText(introduction);
            }
            LogUtils.show(TAG, "introduction=" + introduction);
            // A spotType of 0 gets the built-in icon, the official label and an orange outline.
            // Any other value shows the spot's avatar and name with a green outline.
            if (pointsBean.getSpotType() == 0) {// spot_type 0 是官方的
                viewHolder.userIconView.setImageResource(R.mipmap.guanfangjiangjie);
                viewHolder.userNameText.setText(getString(R.string.official_audio));
                // mutate() gives this view its own drawable state, so changing the stroke does not
                // recolour other views that share the same background resource.
                GradientDrawable drawable = (GradientDrawable) viewHolder.typeText.getBackground().mutate();
                int color = ContextCompat.getColor(this, R.color.color_FFA763);
                drawable.setStroke(RxImageTool.b(0.5f), color);
                viewHolder.typeText.setTextColor(color);
                viewHolder.typeText.setText(getString(R.string.free));
            } else {
                GradientDrawable drawable = (GradientDrawable) viewHolder.typeText.getBackground().mutate();
                String avatarPath = spotBean.getAvatarPath();
                String userName = spotBean.getName();
                viewHolder.userNameText.setText(userName);
                ImageLoader.getInstance().frescoImageDisplay(viewHolder.userIconView, avatarPath);
                int color = ContextCompat.getColor(this, R.color.color_3BB11D);
                drawable.setStroke(RxImageTool.b(0.5f), color);
                viewHolder.typeText.setTextColor(color);
                viewHolder.typeText.setText(getString(R.string.certification_of_a_tour_guide));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        points = new ArrayList<SpotListBean.DataBean.PointsBean>();
        points.clear();

        // Points come from the service rather than from spotList, and each one is marked as
        // downloaded before the pager sees it.
        List<SpotListBean.DataBean.PointsBean> playPointList = globVars.gPlayService.getPointList();
        points.addAll(playPointList);
        for (SpotListBean.DataBean.PointsBean pointsBean : points) {
            pointsBean.setDownload(true);
        }
        // An empty or null list is filtered out, so nothing is emitted and the pager is never
        // built. Otherwise the emission starts on the cache thread pool and is moved to the main
        // thread before setupPlayPager runs. Errors go to logError.
        rx.Observable.just(points).filter(pointBeen -> hasPoints(pointBeen)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.from(AppService.CACHE_THREAD_POOL))
                .switchIfEmpty(rx.Observable.empty())
                .subscribe(pointsBeen -> setupPlayPager(playCode, pointsBeen), (Throwable e) -> logError(e));

        if (GlobVars.newInstance().gPlayService != null) {
            // The service's state listener copies the reported state onto every point whose code
            // matches, then refreshes detailsAdapter. Nothing happens while detailsAdapter is null
            // or the bean is null.
            GlobVars.newInstance().gPlayService.setPlayStateListener(new MusicPlayListenerAdapter() {
                @Override
                public void onMusicPlay(MusicPlayBean bean) {
                    if (detailsAdapter != null) {
                        if (bean == null) {
                            return;
                        }
                        String cur_code = "" + bean.getCode();
                        for (SpotListBean.DataBean.PointsBean pointsBean : points) {

                            if (cur_code.equals(String.valueOf(pointsBean.getCode()))) {
                                pointsBean.setPlayState(bean.getState());
                                pointsBean.setCode(Integer.valueOf(cur_code));
                            }
                        }
                        detailsAdapter.notifyDataSetChanged();
                    }
                }
            });
        }

    }

    /**
     * True only for a non-null list with at least one entry; it is the filter in initData's
     * pipeline.
     */
    private static Boolean hasPoints(List<SpotListBean.DataBean.PointsBean> pointBeen) {
        return pointBeen != null && pointBeen.size() > 0;
    }

    /**
     * Builds the pager for the given points and restores the paused progress. It selects the
     * starting page, attaches this activity as the music listener and fills the tags and star
     * icon. It runs on the main thread after initData's pipeline emits.
     */
    private void setupPlayPager(String code, List<SpotListBean.DataBean.PointsBean> pointsBeen) {
        // The first point whose code string equals code becomes the start page. For example, code
        // "105" with point codes 101, 105 and 109 gives index 1. No match keeps the "index" extra.
        if (!TextUtils.isEmpty(code)) {
            for (int i = 0; i < pointsBeen.size(); i++) {
                String pointCode = "" + pointsBeen.get(i).getCode();
                if (TextUtils.isEmpty(pointCode)) {
                    continue;
                }
                if (pointCode.equals(code)) {
                    currentIndex = i;
                    break;
                }
            }
        }
        pagerAdapter = new PlayPagerAdapter(getSupportFragmentManager(), pointsBeen);
        viewHolder.viewPager.setAdapter(pagerAdapter);

        firstPause = false;

        // Shown only when the service is paused (state 2) on this same index. 45,000 ms of 180,000
        // gives progress 45000*100/180000 = 25. A zero total skips the division.
        if (globVars.getPlayPath() != null) {
            if (globVars.gPlayService.getPlayState() == 2) {
                if (globVars.gPlayService.getCurrentIndex() == currentIndex) {
                    firstPause = false;
                    int currentTime = globVars.gPlayService.getCurrentPosition();
                    int totalTime = globVars.gPlayService.getDuration();
                    if (totalTime != 0) {
                        viewHolder.startText.setText(timeFormat.format(new Date(currentTime)));
                        viewHolder.endText.setText(timeFormat.format(new Date(totalTime)));
                        viewHolder.seekBar.setProgress(currentTime * 100 / totalTime);
                        viewHolder.playIcon.setTag(2);
                    }
                }

            }
        }

        // An index outside the points list stops here, before the music listener, tags and star
        // icon are set.
        if (currentIndex < 0 || currentIndex >= points.size()) {
            return;
        }
        // The pager starts on item 0, so index 0 is handed to the listener directly to get its
        // audio request and delayed play. Other indices go through setCurrentItem, which reports
        // the selection to the listener.
        if (currentIndex == 0) {// 首次进来，不回调
            pageListener.onPageSelected(0);
        } else {
            viewHolder.viewPager.setCurrentItem(currentIndex);

        }
        if (globVars.gPlayService != null) {
            globVars.gPlayService.setMusicPlayListener(this);
        }
        Logger.d("current playCode =>:%s", code);
        // Scans again after the pager moved; here the last matching code wins, and no match leaves
        // currentIndex as it is.
        for (SpotListBean.DataBean.PointsBean bean : pointsBeen) {
            if (code != null && code.equals("" + bean.getCode())) {
                currentIndex = pointsBeen.indexOf(bean);
                Logger.d("current play position =>:%s", currentIndex);
            }
        }

        List<TagsBean> list = null;
        if(spotList.getData().getSpot() != null){
            list = spotList.getData().getSpot().getTags();
        }
        if (list != null && list.size() > 0) {
            for(int i = 0;i < list.size() ; i++){
                String s = list.get(i).getName();
                viewHolder.tagLayout.addTag(s);
            }
        }
        // A star flag of "1" shows the filled support icon; any other value, including null, shows
        // the empty one.
        String flag = points.get(currentIndex).getStarFlag();
        LogUtils.show(TAG, "flag= " + flag + "  position= " + currentIndex);
        if ("1".equals(flag)) {
            viewHolder.supportStatusIcon.setImageResource(R.mipmap.icon_support_big);
        } else {
            viewHolder.supportStatusIcon.setImageResource(R.mipmap.icon_play_love_no_2);
        }
    }

    /**
     * Sends pipeline failures from initData to the shared exception logger.
     */
    private static void logError(Throwable e) {
        LoggerExceptionUtil.pringExceptionInfo(e);
    }

    @Override
    public void onClick(View v) {
        int height = (int) (RxDeviceTool.getScreenHeight((Context) this) / (1.66f));
        int scrollHeight = height - RxBarTool.getStatusBarHeight((Context) this) - RxImageTool.a(10);
        Logger.d("scrollHeight : %s", scrollHeight);
        switch (v.getId()) {
            case R.id.iv_back:// 返回
                finish();
                break;
            case R.id.iv_support_status:// 取消|支持
                // With no points, or with currentIndex out of range, the click is ignored.
                List<SpotListBean.DataBean.PointsBean> list = points;
                if (list == null || list.size() == 0) {
                    return;
                } else if (currentIndex < 0 || currentIndex >= points.size()) {
                    return;
                }
                SpotListBean.DataBean.PointsBean bean = points.get(currentIndex);
                String flag = bean.getStarFlag();
                LogUtils.show(TAG, "flag= " + flag + "  position= " + currentIndex);
                // Only the requested flag is flipped here; the point's stored flag, count and icon
                // change only when showClickLove reports success.
                if ("1".equals(flag)) {// 已经收藏，点击这按钮要变为取消收藏
                    flag = "0";
                } else {// 点击这按钮要变为收藏
                    flag = "1";
                }
                TourismBodyBuilder builder = new TourismBodyBuilder.Builder()
                        .setClassify("T")
                        .setSpotCode(spotCode)
                        .setPointCode("" + bean.getCode())
                        .setFlag(flag)
                        .create();
                cronPresenter.clickLove(builder, this);
                break;
            case R.id.details_expand:// 景点详情扩展
                // Both branches reset the scroll positions first. Expanding slides the details
                // view up by scrollHeight over 300 ms while fading the white cover view from alpha
                // 0 to 1. Collapsing does the reverse, from -scrollHeight back to 0 and from 1 to
                // 0. detailsExpanded records which way the next tap goes.
                if (!detailsExpanded) { // 没有展开，点击展开
                    LogUtils.show(TAG, "展开的情况下，recycle不拦截事件，交由scrollview处理");
                    LogUtils.show(TAG, "recyclerView.requestDisallowInterceptTouchEvent(true) ;return false;");
                    viewHolder.detailsView.scrollTo(0, 0);
                    viewHolder.detailsScrollView.scrollTo(0, 0);
                    LogUtils.show(TAG, "svd_height = " + height + "，scrollHeight = " + scrollHeight + ",RxImageTool " +
                            "250 = " + RxImageTool.b(250));
                    Logger.d("details_expand....");
                    com.github.b.a.ViewAnimator.animate(viewHolder.detailsView).translationY(0, -scrollHeight).custom((View v1, float val) ->
                                    updateDetailsAlpha(v1, val),
                            0, 1)
                            .e().duration(300)
                            .start();
                    viewHolder.expandIcon.setImageResource(R.mipmap.icon_spot_details_play);
                    detailsExpanded = true;
                } else {// 展开了，点击收缩
                    LogUtils.show(TAG, "收缩的情况下，recycle拦截事件，scrollview不处理");
                    LogUtils.show(TAG, "recyclerView.requestDisallowInterceptTouchEvent(true) ;return true;");
                    viewHolder.detailsView.scrollTo(0, 0);
                    viewHolder.detailsScrollView.scrollTo(0, 0);
                    Logger.d("details_collapse....");
                    com.github.b.a.ViewAnimator.animate(viewHolder.detailsView).translationY(-scrollHeight, 0).custom(new com.github.b.a.AnimationListener.Update() {
                                @Override
                                public void update(View v, float value) {
                                    Logger.d("value : %s", value);
                                    viewHolder.mengView.setBackgroundColor(Color.WHITE);
                                    viewHolder.mengView.setAlpha(value);
                                }
                            },
                            1f, 0f)
                            .e().duration(300)
                            .start();
                    viewHolder.expandIcon.setImageResource(R.drawable.rotate_expand);
                    detailsExpanded = false;
                }
                break;
            case R.id.iv_info://跳转到景点详情页面
                Logger.d("iv_info....");
                // Opens the spot info screen for the point at currentIndex, passing its code as a
                // string.
                Intent intent = new Intent(this, SpotInfoActivity.class);
                intent.putExtra("code", "" + points.get(currentIndex).getCode());
                startActivity(intent);
                break;
        }
    }

    /**
     * False means collapsed; the next tap on the expand icon expands.
     */
    boolean detailsExpanded = false;
    int[] gradientColors = {-1, -1426063361, 0};
    GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);

    /**
     * Animation update callback used when expanding; it ignores the animated view and applies val
     * as the white cover view's alpha.
     */
    private void updateDetailsAlpha(View view, float val) {
        Logger.d("value : %s", val);
        viewHolder.mengView.setBackgroundColor(Color.WHITE);
        viewHolder.mengView.setAlpha(val);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            int slideTime = (duration * progress / 100);
            if (globVars.gPlayService != null) {
                globVars.gPlayService.seekTo(slideTime);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Starts at -1 so the first showPlayItem call always draws; onResume compares it with the
     * service's index.
     */
    private int dataIndex = -1;
    /**
     * Index 0 is shown for states 0, 2 and 4, and index 1 while state 1 is playing.
     */
    private int[] playIcons = {R.mipmap.icon_play_music, R.mipmap.icon_paush_music};

    /**
     * Draws the header for one point and does nothing when it is already drawn. It sets title,
     * name and a page label such as "3/10" for index 2 of 10. Then it loads the cover and reads
     * the point's text, from a downloaded file when there is one and otherwise from the point's
     * own fields. An empty points list draws nothing and leaves dataIndex unchanged.
     */
    public void showPlayItem(int position) {
        try {
            if (dataIndex == position) {
                return;
            }
            if (!points.isEmpty()) {
                String title = points.get(position).getName();
                viewHolder.scrollTextView.setText(title);
                viewHolder.nameText.setText(points.get(position).getName());
                viewHolder.pageText.setText((position + 1) + "/" + points.size());
                // A downloaded cover lives at <playPath>/img/<code>.jpg; when that file is
                // missing, the point's network cover is loaded instead.
                String coverPath = globVars.getPlayPath() + File.separator + "img" + File.separator + points.get
                        (position).getCode() + ".jpg";
                Logger.d("imgPath %s", coverPath);
                File coverFile = new File(coverPath);
                if (coverFile.exists() && coverFile.isFile()) {
                    ImageLoader.getInstance().frescoImageDisplayByAbsolutePath(viewHolder.coverImage, ("file://" + coverPath));
                } else {// 显示网络图片
                    Logger.d("显示网络图片，地址为：%s", points.get(position).getCover());
                    ImageLoader.getInstance().frescoImageDisplay(viewHolder.coverImage, points.get(position)
                            .getCover());
                }
                // dataIndex is set before the text lookup, so a failure further down still marks
                // this position as drawn and a retry for it will return early.
                dataIndex = position;
                String flag = points.get(position).getFlag();
                // Flags other than "1" and "0" leave the love icon as it was.
                if ("1".equals(flag)) {
                    viewHolder.loveIcon.setImageResource(R.mipmap.icon_support_big);
                } else if ("0".equals(flag)) {
                    viewHolder.loveIcon.setImageResource(R.mipmap.icon_play_love_no);
                }

                String pointCode = "" + points.get(position).getCode();
                if (TextUtils.isEmpty(pointCode)) {
                    return;
                }
                // The text for a point is looked for at <playPath>/data/<code>.json; only that
                // file goes through decryption.
                String jsonFilePath = GlobVars.newInstance().getPlayPath() + File.separator + "data" +
                        File.separator + pointCode + ".json";
                File jsonFile = new File(jsonFilePath);
                PlayTextBean textBean;

                if (jsonFile.exists() && jsonFile.isFile()) {// 已下载的加密文件
                    Logger.d("json file had been downloaded.......");
                    textBean = loadPlayTextBean(jsonFilePath);

                } else {
                    Logger.d("json file had not been downloaded.......");
                    textBean = buildPlayTextBean(position);
                }
                if (textBean == null) {
                    return;
                }
                // The name from the text data replaces the point name set above; a null text bean
                // keeps the point name.
                viewHolder.nameText.setText(textBean.getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fallback used when no downloaded JSON exists: copies introduction, coordinates, local name
     * and name from the point into a new text bean.
     */
    public PlayTextBean buildPlayTextBean(int position) {
        PlayTextBean textBean = new PlayTextBean();
        SpotListBean.DataBean.PointsBean pointsBean = points.get(position);
        textBean.setIntroduction(pointsBean.getIntroduction());
        textBean.setLatitude(pointsBean.getLatitude());
        textBean.setLongitude(pointsBean.getLongitude());
        textBean.setLocalName(pointsBean.getLocalName());
        textBean.setName(pointsBean.getName());
        return textBean;
    }

    /**
     * Builds the key from the JSON path, a fixed string and the text of <playPath>/info.json. It
     * decrypts the point file into <AESPath>/info.json, replacing that file on every call. It then
     * reads the result back and parses it with Gson. The lines are joined without separators, and
     * an IOException returns null.
     */
    public PlayTextBean loadPlayTextBean(String jsonFilePath) {
        String keyBJsonFilePath = GlobVars.newInstance().getAESPath() + File.separator + "info.json";
        File sJsonFile = new File(jsonFilePath);
        File keyBFile = new File(keyBJsonFilePath);
        String keyBPath = GlobVars.newInstance().getPlayPath() + File.separator + "info.json";
        String keyB = AESUtil.getJsonFromeSD(keyBPath);
        String key = AESUtil.getKey(jsonFilePath, "AES_PASSWORD_PLACEHOLDER", keyB);
        LogUtils.show(TAG, "生成key");
        // 解密
        AESUtil.decryptFile(key, sJsonFile, keyBFile);
        FileInputStream inputStream = null;
        BufferedReader bReader = null;
        String line = null;
        StringBuilder sb = null;
        PlayTextBean bean = null;
        try {
            inputStream = new FileInputStream(keyBFile);
            bReader = new BufferedReader(new InputStreamReader(inputStream));
            sb = new StringBuilder();
            while ((line = bReader.readLine()) != null) {
                sb.append(line);
            }
            bean = TempData.getGson().fromJson(sb.toString(), PlayTextBean.class);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bReader != null) {
                    bReader.close();
                } else if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bean;
    }

    /**
     * Handles the play, previous and next buttons.
     */
    public void music(View view) {
        switch (view.getId()) {
            case R.id.iv_play:
                try {
                    // A point without audio only gets a toast. Otherwise states 1 and 3 pause, 2
                    // resumes and 0 plays currentIndex; state 4 leaves playback as it is.
                    // Exceptions are printed and swallowed.
                    if (TextUtils.isEmpty(points.get(currentIndex).getAudio())) {
                        RxToast.a(App.getAppResources().getString(R.string.txt_no_file));
                        return;
                    }
                    EventBus.getDefault().post("show_music_bar", "SHOW_MUSIC_BAR");
                    int playState;
                    playState = GlobVars.newInstance().gPlayService.getPlayState();
                    if (playState == 1 || playState ==
                            3) {
                        if (globVars.gPlayService != null) {
                            globVars.gPlayService.pause();
                        }
                    } else if (playState == 2) {
                        if (globVars.gPlayService != null) {
                            globVars.gPlayService.resume();
                        }
                    } else if (playState == 0) {
                        if (globVars.gPlayService != null) {
                            globVars.gPlayService.play(currentIndex);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_pre:
                // Prev and next only move the pager within 0..size-1; the page listener then
                // requests audio and queues the delayed play.
                int prePostion = viewHolder.viewPager.getCurrentItem();
                if (points != null && prePostion > 0) {
                    viewHolder.viewPager.setCurrentItem(prePostion - 1);
                }
                break;

            case R.id.iv_next:
                int postion = viewHolder.viewPager.getCurrentItem();
                if (points != null && (postion < (points.size() - 1))) {
                    viewHolder.viewPager.setCurrentItem(postion + 1);
                }
                break;

            default:
                break;
        }

    }

    @Override
    public void onPlayStarted(MusicPlayBean bean) {
        LogUtils.show(TAG,
                "音乐播放进度=" + bean.getIndex() + "  " + bean.getProgress() + "  " + bean.getDuration());
        runOnUiThread(() -> updatePlayProgress(bean));
    }

    private void updatePlayProgress(MusicPlayBean bean) {
        // currentIndex follows the playing track, so later love, info and comment actions target
        // it. The countdown is duration minus progress: 180,000 - 45,000 = 135,000 ms shows as
        // 02:15.
        currentIndex = bean.getIndex();
        duration = bean.getDuration();
        viewHolder.seekBar.setProgress(bean.getPencent());
        viewHolder.startText.setText(timeFormat.format(new Date(bean.getProgress())));
        viewHolder.endText.setText(timeFormat.format(new Date(duration)));
        viewHolder.downCountText.setText(timeFormat.format(new Date(duration - bean.getProgress())));
        viewHolder.pageText.setText((bean.getIndex() + 1) + "/" + points.size());
        // State 2 shows icon 0 with tag 0; every other reported state shows icon 1 with tag 1.
        if (2 == bean.getState()) {

            viewHolder.playIcon.setImageResource(playIcons[0]);
            viewHolder.playIcon.setTag(0);
        } else {

            viewHolder.playIcon.setImageResource(playIcons[1]);
            viewHolder.playIcon.setTag(1);
        }
    }

    /**
     * Last state handled by onPlayStopped, starting at -1; onResume compares it with the service's
     * current state.
     */
    private int prePlayState = -1;

    @Override
    public void onPlayStopped(MusicPlayBean bean) {
        LogUtils.show(TAG,
                "音乐播放状态---------  " + bean.getState() + "  index= " + bean.getIndex());
        if (bean == null) {
            return;
        }
        if (bean.getIndex() < 0) {
            return;
        }
        if (bean.getState() == 2) {

            setPlayButtonState(2);

        } else if (bean.getState() == 1) {
            viewHolder.viewPager.setCurrentItem(bean.getIndex());//设置内容和位置
            setPlayButtonState(1);

        } else if (bean.getState() == 3) {
            viewHolder.viewPager.setCurrentItem(bean.getIndex());
            setPlayButtonState(3);

        } else if (bean.getState() == 0) {

            setPlayButtonState(0);

        } else if (bean.getState() == 4) {
            setPlayButtonState(0);
            LogUtils.show(TAG, "spot_type = " + spotType);
            // Only when getIsHourse() returns 1: the cover popup is shown once the stored entry's
            // popupTime is 0 and the activity is not finishing.
            if (1 == GlobVars.newInstance().getIsHourse()) {
                // 遮罩层
                GuideEntity guideEntity = GuideStorage.load();
                LogUtils.show(TAG, "guideEntity.popupTime = " + guideEntity.popupTime);
                if (guideEntity.popupTime == 0 && !isFinishing()) {
                    HouseCoverPopup popup = new HouseCoverPopup();
                    popup.show(this);
                }
            }
        }
        prePlayState = bean.getState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        // The service is stopped and released only when the intent had no "activityName" extra.
        // When the extra is present, playback outlives this screen, which only drops the listener
        // it set (points is set just before it registers).
        if (GlobVars.newInstance().gPlayService != null && activityName == null) {
            GlobVars.newInstance().gPlayService.removeListeners();
            GlobVars.newInstance().gPlayService.stop();
            GlobVars.newInstance().gPlayService.release();
        } else if (GlobVars.newInstance().gPlayService != null && points != null) {
            GlobVars.newInstance().gPlayService.removeMusicPlayListener();
        }
        super.finish();
    }

    /**
     * Switches between the play icon and the buffering bar and mirrors the state in the icon's
     * tag. State 3 shows only the buffering bar, and 1 and 2 choose the icon. States 0 and 4 also
     * reset the time to 00:00, the countdown to the total and the progress to 0. Other values
     * change nothing.
     */
    public void setPlayButtonState(int state) {
        Logger.d("setPlayBtnState type = %d ", state);
        if (state == 1) {
            viewHolder.playIcon.setVisibility(View.VISIBLE);
            viewHolder.bufferingBar.setVisibility(View.GONE);
            viewHolder.playIcon.setTag(1);
            viewHolder.playIcon.setImageResource(playIcons[1]);
        } else if (state == 3) {
            viewHolder.bufferingBar.setVisibility(View.VISIBLE);
            viewHolder.playIcon.setVisibility(View.GONE);
            viewHolder.playIcon.setTag(3);
        } else if (state == 2) {
            viewHolder.playIcon.setVisibility(View.VISIBLE);
            viewHolder.bufferingBar.setVisibility(View.GONE);
            viewHolder.playIcon.setTag(2);
            viewHolder.playIcon.setImageResource(playIcons[0]);
        } else if (state == 0 || state == 4) {
            viewHolder.playIcon.setVisibility(View.VISIBLE);
            viewHolder.bufferingBar.setVisibility(View.GONE);
            viewHolder.playIcon.setImageResource(playIcons[0]);
            viewHolder.playIcon.setTag(0);
            viewHolder.startText.setText("00:00");
            viewHolder.downCountText.setText("" + viewHolder.endText.getText());
            viewHolder.seekBar.setProgress(0);
        }
    }

    @Override
    public void showClickLove(BaseProtocol msg) {
        SpotListBean.DataBean.PointsBean bean = points.get(currentIndex);
        String flag = bean.getStarFlag();
        Logger.d("pointCode = %s", "" + bean.getCode());
        if ("1".equals(flag)) {
            bean.setStarFlag("0");
            bean.setStarCount(bean.getStarCount() - 1 > 0 ? bean.getStarCount() - 1 : 0);
            viewHolder.supportStatusIcon.setImageResource(R.mipmap.icon_play_love_no_2);
        } else {// 收藏
            bean.setStarFlag("1");
            bean.setStarCount(bean.getStarCount() + 1);
            viewHolder.supportStatusIcon.setImageResource(R.mipmap.icon_support_big);
        }
        EventBus.getDefault().post(spotCode, "clickLove");
        if (detailsAdapter != null) {
            detailsAdapter.notifyDataSetChanged();
        }
        Intent intent = new Intent();
        intent.putExtra("pointCode", "" + bean.getCode());
        intent.setAction("spot.support.action");
        sendBroadcast(intent);
    }

    @Override
    public void erroeClickLove(ErrorModel errorResult) {
        viewHolder.loveIcon.setEnabled(true);
    }

    @Override
    public void showLoveList(LoveBean msg) {
        if (msg != null && msg.getData() != null) {
            for (int i = 0; i < points.size(); i++) {
                SpotListBean.DataBean.PointsBean bean = points.get(i);
                String pointCode = "" + bean.getCode();
                bean.setStarFlag("0");
                for (int j = 0; j < msg.getData().size(); j++) {
                    LoveBean.DataBean dataBean = msg.getData().get(j);
                    if (pointCode.equals(dataBean.getPointCode())) {
                        bean.setStarFlag("1");
                    }
                }
            }

            String flag = points.get(currentIndex).getFlag();
            if ("1".equals(flag)) {
                viewHolder.loveIcon.setImageResource(R.mipmap.icon_support_big);
            } else {
                viewHolder.loveIcon.setImageResource(R.mipmap.icon_play_love_no_2);
            }
            LogUtils.show(TAG, "points=" + points.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void erroeLoveList(String msg) {

    }

    @Override
    public void onItemClick(CityLocationListBean.DataBean.ListBean.CountriesBean bean, int position, View view) {
    }

    /**
     * Looks up and wires every view the player uses. Most come from the inflated header layout,
     * while the love icon, scrolling title, back and info views come from the activity's own
     * layout. It also creates the page listener, the comment badge and both adapters.
     */
    private class HeaderHolder {
        SeekBar seekBar;
        TextView downCountText;
        TextView nameText, pageText, typeText;
        TextView userNameText;
        ImageView loveIcon;
        ImageView listIcon;
        SimpleDraweeView userIconView;
        TextView introText, detailText;
        SimpleDraweeView coverImage;
        View noCommentView, preIcon, mengView, nextIcon;
        ViewPager viewPager;
        LazyViewPager lazyViewPager;
        RecyclerView detailsList, guideRecycler;
        View detailsView;
        MyScrollview detailsScrollView;
        View settingLayout, topView, infoView;
        View headerView;
        ImageView playIcon;
        ImageView supportStatusIcon;
        ImageView expandIcon;
        ProgressBar bufferingBar;
        TextView startText, endText;
        RelativeLayout detailsLayout;
        HorizontalScorllTextView scrollTextView;
        BadgeView badgeView;
        TextView commentCountText;
        TagContainerLayout tagLayout;
        View commentCountLayout;
        public HeaderHolder() {
            headerView = getLayoutInflater().inflate(R.layout.activity_play_v2_header, null);
            tagLayout = (TagContainerLayout)headerView.findViewById(R.id.tagCloudView);
            coverImage = (SimpleDraweeView) headerView.findViewById(R.id.my_image_view);
            loveIcon = (ImageView) findViewById(R.id.iv_love);
            nameText = (TextView) headerView.findViewById(R.id.tv_name);
            userIconView = (SimpleDraweeView) headerView.findViewById(R.id.sdv_user_icon);
            userNameText = (TextView) headerView.findViewById(R.id.tv_user_name);
            typeText = (TextView) headerView.findViewById(R.id.tv_type);
            introText = (TextView) headerView.findViewById(R.id.tv_introduction);
            commentCountText = (TextView)headerView.findViewById(R.id.iv_comment_count);
            commentCountLayout = headerView.findViewById(R.id.rl_comment_count);
            downCountText = (TextView) headerView.findViewById(R.id.tv_downcount);
            detailText = (TextView) headerView.findViewById(R.id.tv_detail);
            listIcon = (ImageView) headerView.findViewById(R.id.iv_list);
            supportStatusIcon = (ImageView) headerView.findViewById(R.id.iv_support_status);
            expandIcon = (ImageView) headerView.findViewById(R.id.details_expand);

            pageText = (TextView) headerView.findViewById(R.id.tv_page);
            topView = headerView.findViewById(R.id.view_top);
            viewPager = (ViewPager) headerView.findViewById(R.id.viewPager);
            seekBar = (SeekBar) headerView.findViewById(R.id.seekbar);
            seekBar.setOnSeekBarChangeListener(Play2_Activity.this);
            guideRecycler = (RecyclerView) headerView.findViewById(R.id.recycle_guide);
            scrollTextView = (HorizontalScorllTextView) findViewById(R.id.scrollTextView);
            settingLayout = findViewById(R.id.iv_back);
            settingLayout.setOnClickListener(Play2_Activity.this);
            infoView = findViewById(R.id.iv_info);
            infoView.setOnClickListener(Play2_Activity.this);
            listIcon.setOnClickListener(Play2_Activity.this);
            expandIcon.setOnClickListener(Play2_Activity.this);
            startText = (TextView) headerView.findViewById(R.id.tv_start);
            endText = (TextView) headerView.findViewById(R.id.tv_end);
            playIcon = (ImageView) headerView.findViewById(R.id.iv_play);
            playIcon.setTag(0);
            supportStatusIcon.setOnClickListener(Play2_Activity.this);
            pageListener = new PageChangeListener();
            viewPager.addOnPageChangeListener(pageListener);
            viewPager.setPageTransformer(true, new DepthPageTransformer());
            // The badge is attached to the comment count text, and showCommentList fills in its
            // count.
            badgeView = new BadgeView(Play2_Activity.this, commentCountText);
            badgeView.setBadgeMargin(2);
            badgeView.setBadgeBackgroundColor(getResources().getColor(R.color.colorAccent));
            badgeView.setTextSize(12f);
            badgeView.setBadgePosition(5);
            detailsView = headerView.findViewById(R.id.sv_include_details);
            detailsScrollView = (MyScrollview) headerView.findViewById(R.id.sv_content);
            detailsLayout = (RelativeLayout) headerView.findViewById(R.id.ll_include_details);
            detailsList = (RecyclerView) headerView.findViewById(R.id.recycle);
            lazyViewPager = (LazyViewPager) headerView.findViewById(R.id.viewpage);

            // The details scroll view receives the header's root as its parent before the header
            // is added to the list.
            detailsScrollView.setParent(((ViewGroup)headerView));
            mengView = headerView.findViewById(R.id.view_meng);
            preIcon = headerView.findViewById(R.id.iv_pre);
            nextIcon = headerView.findViewById(R.id.iv_next);
            bufferingBar = (ProgressBar) headerView.findViewById(R.id.pbar_buffering);
            final HeaderHolder holder = this;
            commentInput.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) ->
                    holder.onCommentEditorAction(v , actionId ,event));
            // House spots hide the guide list and show the expand icon and details scroll view.
            // All other spot types hide both of the latter.
            if ("house_city".equals(spotType) || "house".equals(spotType)) {
                guideRecycler.setVisibility(View.GONE);
                expandIcon.setVisibility(View.VISIBLE);
                detailsScrollView.setVisibility(View.VISIBLE);
            } else {
                expandIcon.setVisibility(View.GONE);
                detailsScrollView.setVisibility(View.GONE);
            }
            commentList.setLayoutManager(new WrapContentLinearLayoutManager(Play2_Activity.this, 1, false));
            commentAdapter = new UserCommentAdapter(comments);
            audioAdapter = new GuideListAdapter(Play2_Activity.this, touristList);
            audioAdapter.setClickListener(Play2_Activity.this);
            // Each load-more request from the adapter asks for the page after commentPage.
            commentAdapter.setOnLoadMoreListener(() -> {
                holder.reloadComments();
            });
            // The player header is the adapter's first row, so the whole screen scrolls as one
            // list with the comments below it.
            commentAdapter.addHeaderView(headerView);
            commentList.setAdapter(commentAdapter);
            noCommentView = getLayoutInflater().inflate(R.layout.activity_play_v2_no_comment, null);
            noCommentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        }

        /**
         * Only the IME send action is handled, and it returns true once a post is sent. Empty text
         * gives a toast, and a token of type "T" is sent to phone login. Returning false in those
         * cases leaves the key event unconsumed.
         */
        private boolean onCommentEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                String commentStr = commentInput.getText().toString();
                if(spotList == null)return false;
                if (TextUtils.isEmpty(commentStr)) {
                    RxToast.a(getString(R.string.txt_input_cotent));
                    return false;
                }
                if ("T".equals(TokenUtils.getTokenBean().getType())) {
                    RxToast.a(getString(R.string.official_user_can_comment));
                    startActivity(new Intent(Play2_Activity.this, UserLoginForPhoneActivity.class));
                    return false;
                }
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    Logger.d("发送==================================");
                    // The comment is attached to the id of the point at currentIndex with type
                    // "AP". A dialog stays up until the result arrives; success clears the input
                    // and reloads from page 1, and an error shows its message.
                    TourismBodyBuilder builder = new TourismBodyBuilder.Builder()
                            .setId(String.valueOf(points.get(currentIndex).getId()))
                            .setContent(commentStr)
                            .setType("AP")
                            .create();
                    dialog.show();
                    cronPresenter.postComments(builder, new APPView.POST_COMMENT() {
                        @Override
                        public void showPostCommentResult(BrivevanBean mssg) {
                            dialog.dismiss();
                            commentInput.setText("");
                            commentPage = 0;
                            loadComments();
                        }

                        @Override
                        public void errorPostComment(String msg) {
                            dialog.dismiss();
                            RxToast.a(msg);
                        }
                    });
                }
                return true;
            }
            return false;
        }

        /**
         * Fetches the next page; commentPage is not reset, so the result is appended.
         */
        private void reloadComments() {
            loadComments();
        }
    }
}

/*
 * Plays an expert point's video and shows that point's name, picture, intro, like state and
 * comments. initView reads an ExpertPoints object from the intent extra "expertPoints" and
 * configures the StandardGSYVideoPlayer, initData fills the header views and sets up the comment
 * list, and initListener wires the like icon, the expand arrow and the send action of the comment
 * box. Likes and new comments go through cronPresenter, comment pages through the presenter from
 * ServiceRegistry, and a posted comment triggers a reload from page one. Lifecycle overrides
 * forward pause, resume and destroy to the current player, while the playStarted and paused flags
 * decide whether a configuration change switches to fullscreen.
 */
package com.jallera.meldarix.ui.activitys;

import android.content.res.Configuration;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.logging.core.LogPrinter;
import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.ServiceRegistry;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.ErrorModel;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.proxy.OssUploader;
import com.jallera.meldarix.ui.adapters.CommentsListAdapter;
import com.jallera.meldarix.ui.bean.BaseProtocol;
import com.jallera.meldarix.ui.bean.ExpertPointsBean;
import com.jallera.meldarix.ui.bean.BrivevanBean;
import com.jallera.meldarix.utils.WrapContentLinearLayoutManager;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.jallera.meldarix.widget.PhilExpandableTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.vondear.rxtools.view.RxToast;

import meldarix.comment.CommentBean;
import meldarix.comment.CommentData;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * @placeDetail 专家瞬间视频
 */
public class VideoPlayingActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_comment_count)
    RelativeLayout rlCommentCount;
    @BindView(R.id.relay_tilte)
    RelativeLayout relayTilte;
    @BindView(R.id.video_player)
    StandardGSYVideoPlayer videoPlayer;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.et_comment)
    AppCompatEditText etComment;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_comment_count)
    TextView ivCommentCount;
    @BindView(R.id.iv_expand)
    AppCompatImageView ivExpand;
    @BindView(R.id.iv_support_status)
    ImageView ivSupportStatus;
    @BindView(R.id.ll_include_details)
    RelativeLayout llIncludeDetails;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.sdv_user_icon)
    SimpleDraweeView sdvUserIcon;
    @BindView(R.id.tv_content)
    PhilExpandableTextView tvContent;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.tv_text_comment)
    AppCompatTextView tvTextComment;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;


    private OrientationUtils orientationUtils;
    /**
     * Read from the intent in initView; most handlers do nothing when it is null.
     */
    private ExpertPointsBean.ExpertPoints expertPoints;
    private CommentsListAdapter commentsAdapter;
    /**
     * Becomes true only in the first override of the player callback; it gates both the player
     * release in onDestroy and the fullscreen switch in onConfigurationChanged.
     */
    private boolean playStarted;
    /**
     * Set after the superclass pause and cleared after the superclass resume;
     * onConfigurationChanged skips rotation handling while it is true.
     */
    private boolean paused;

    @Override
    public void initView() {
        try {
            ivBack.setImageResource(R.mipmap.icon_back);
            ivBack.setOnClickListener(v -> onBackButtonClick(v));
            // If the intent has no extras, this throws, the catch below swallows it, and
            // setupVideoPlayer never runs.
            expertPoints = (ExpertPointsBean.ExpertPoints) getIntent().getExtras().getSerializable("expertPoints");

            // Must come after expertPoints is assigned, since the player setup reads its video and
            // image paths.
            setupVideoPlayer();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回
     *
     * @param view
     */
    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    @Override
    public void initData() {
        try {
            if (expertPoints != null) {

                String tvTitleText = expertPoints.getPointName();
                tvTitle.setText(tvTitleText);
                tvTitle.setTextColor(ContextCompat.getColor(VideoPlayingActivity.this, R.color.text_black));


                String userPhotoStr = expertPoints.getPointImagePath();
                ImageLoader.getInstance().frescoImageDisplay(sdvUserIcon, userPhotoStr);

                tvUserName.setText(tvTitleText);

                tvType.setText(getString(R.string.text_our_expert));
                starFlag = expertPoints.getStarFlag();
                // Only "0" shows the not-liked icon; every other flag value shows the liked icon.
                if ("0".equals(starFlag)) {
                    ivSupportStatus.setImageResource(R.mipmap.icon_play_love_no_2);
                } else {
                    ivSupportStatus.setImageResource(R.mipmap.icon_support_big);
                }
                expertPoints.getGrentCount();

                int loveCount = expertPoints.getStarCount();
                // Like count badge: 150 becomes "99+", 7 becomes "7", and zero or a negative count
                // hides the badge.
                if (loveCount > 0) {
                    ivCommentCount.setVisibility(View.VISIBLE);
                    String text = "";
                    if (loveCount > 99) {
                        text = "99+";
                    } else {
                        text = String.valueOf(loveCount);
                    }

                    ivCommentCount.setText(text);
                } else {
                    ivCommentCount.setVisibility(View.GONE);
                }
                String intro = expertPoints.getIntro();
                // An empty intro leaves whatever text the layout already gave tvContent.
                if (!TextUtils.isEmpty(intro)) {
                    tvContent.setText(intro);
                }


                recycle.setLayoutManager(new WrapContentLinearLayoutManager(this,
                        LinearLayoutManager.VERTICAL, false));

                // The adapter is built on the same comments list that loadComments fills, so that
                // list and the adapter share their contents.
                commentsAdapter = new CommentsListAdapter(comments);
                recycle.setAdapter(commentsAdapter);
                // commentPage is still 0 here, so this first call requests page 1.
                loadComments();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void initListener() {
        ivSupportStatus.setOnClickListener(view -> onSupportClick(view));
        ivExpand.setOnClickListener(view -> onExpandClick(view));

        etComment.setOnEditorActionListener((v, actionId, event) -> submitComment(v, actionId, event));
    }

    /**
     * 点赞
     *
     * @param view
     */

    private void onSupportClick(View view) {
        // Taps are ignored when no point data was loaded, because toggleLove reads several of its
        // fields.
        if (expertPoints != null) {
            toggleLove();
        }
    }

    /**
     * 展开关闭文字
     *
     * @param view
     */
    private void onExpandClick(View view) {
        try {
            boolean b = true;
            // b is the opposite of the current expandable status, so each tap toggles the text.
            if (!tvContent.getExpandableStatus()) {
                b = true;
            } else {
                b = false;
            }
            tvContent.setExpandable(b);

            //如果没打开 ，打开
            if (b) {
                RotateAnimation rotateAnim;
                //旋转动画效果
                rotateAnim = new RotateAnimation(180f, 0f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                // fillAfter keeps the arrow at its end angle: opening turns it from 180 to 0
                // degrees and closing from 0 to 180, each over 500 ms with acceleration.
                rotateAnim.setFillAfter(true);
                rotateAnim.setDuration(500);

                rotateAnim.setInterpolator(new AccelerateInterpolator());
                ivExpand.startAnimation(rotateAnim);

            } else {
                RotateAnimation rotateAnim;
                //旋转动画效果
                rotateAnim = new RotateAnimation(0f, 180f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnim.setFillAfter(true);
                rotateAnim.setDuration(500);
                rotateAnim.setInterpolator(new AccelerateInterpolator());
                ivExpand.startAnimation(rotateAnim);

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //发表评论
    private boolean submitComment(TextView v, int actionId, KeyEvent event) {
        // Checks run in order (empty text, missing data, not logged in), and each failure returns
        // before any request is made.
        String editText = etComment.getText().toString();
        if (TextUtils.isEmpty(editText)) {
            RxToast.a(getString(R.string.txt_input_cotent));
            return false;
        }


        if (expertPoints == null) {
            return false;
        }
        if (!isLogin()) {
            RxToast.a(getString(R.string.official_user_can_comment));
            return false;
        }
        // Only the send action posts a comment; any other action id falls through to the final
        // return.
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEND:
                if (TextUtils.isEmpty(expertPoints.getPointId())) {
                    return false;
                }
                LogPrinter.log("发送==================================");

                // The comment is tied to the point by its id and tagged with type "EP", the same
                // type that loadComments requests.
                TourismBodyBuilder bodyBuilder = new TourismBodyBuilder.Builder()
                        .setId(String.valueOf(expertPoints.getPointId()))
                        .setContent(editText)
                        .setType("EP")
                        .create();

                dialog.show();
                cronPresenter.postComments(bodyBuilder, new APPView.POST_COMMENT() {
                    @Override
                    public void showPostCommentResult(BrivevanBean bean) {
                        dialog.dismiss();
                        etComment.setText("");
                        // Resetting to 0 makes loadComments increment to 1, so the fresh first
                        // page replaces the list and the new comment appears.
                        commentPage = 0;
                        loadComments();
                    }

                    @Override
                    public void errorPostComment(String error) {
                        // On failure only the dialog closes; the typed text stays for a retry.
                        dialogDismiss();
                    }
                });

                break;
        }
        // Every path returns false, so the editor action is never reported as consumed and the
        // default keyboard handling still runs.
        return false;
    }

    private void toggleLove() {
        String flag;
        // The request asks for the opposite state: "0" becomes "1", and any other value becomes
        // "0".
        if ("0".equals(starFlag)) {
            flag = "1";
        } else {
            flag = "0";
        }

        TourismBodyBuilder bodyBuilder = new TourismBodyBuilder.Builder()
                .setClassify("EP")
                .setSpotCode(expertPoints.getSpotCode())
                .setExpertId(String.valueOf(expertPoints.getExpertId()))
                .setFlag(flag)
                .setPointCode(expertPoints.getPointCode())
                .create();

        // The icon changes only on a successful reply; the error callback is empty, so a failure
        // leaves the old state shown.
        cronPresenter.clickLove(bodyBuilder, new APPView.Click_Love() {
            @Override
            public void showClickLove(BaseProtocol baseProtocol) {
                try {
                    if (flag.equals("1")) {
                        starFlag = "1";
                        expertPoints.setStarFlag(starFlag);
                    } else {
                        starFlag = "0";
                        expertPoints.setStarFlag(starFlag);
                    }
                    // Re-reading from expertPoints keeps the field and the shared object in step;
                    // the value equals the flag just stored.
                    starFlag = expertPoints.getStarFlag();
                    if ("0".equals(starFlag)) {
                        ivSupportStatus.setImageResource(R.mipmap.icon_play_love_no_2);
                    } else {
                        ivSupportStatus.setImageResource(R.mipmap.icon_support_big);
                    }
                    // Posts an empty event under the tag "pointHotlist" so that subscribers
                    // elsewhere can refresh after the like state changes.
                    EventBus.getDefault().post("", "pointHotlist");

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void erroeClickLove(ErrorModel errorModel) {

            }
        });
    }

    /**
     * Mirrors the point's star flag; initData and toggleLove both keep it in step with
     * expertPoints.
     */
    private String starFlag = "";//点赞

    List<CommentBean> comments = new ArrayList<>();
    /**
     * The last page requested; loadComments increments it before each request, so the first call
     * asks for page 1.
     */
    int commentPage = 0;

    private void loadComments() {
        if (expertPoints == null) {
            return;
        }
        commentPage++;
        TourismBodyBuilder builder = new TourismBodyBuilder.Builder()
                .setPointCode(expertPoints.getPointId() + "")
                .setPage(commentPage)
                .setType("EP")
                .create();
        ServiceRegistry.getPresenter().getCommentsList(builder, new APPView.SPOT_COMMENT_LIST() {
            @Override
            public void showCommentList(BrivevanBean<CommentData> result) {
                // A null or empty page leaves the list and adapter untouched, and no load-more
                // state is reported.
                if (result.getData() != null && result.getData().comments != null && result.getData().comments.size() > 0) {
                    // Page 1 replaces the list and refreshes the range it covers; later pages are
                    // appended and the whole adapter is refreshed.
                    if (commentPage == 1) {
                        comments.clear();
                        comments.addAll(result.getData().comments);
                        commentsAdapter.setNewData(comments);
                        commentsAdapter.notifyItemRangeChanged(0, result.getData().comments.size());
                    } else {
                        comments.addAll(result.getData().comments);
                        commentsAdapter.setNewData(comments);
                        commentsAdapter.notifyDataSetChanged();
                    }
                    // Both load-more calls run after every non-empty page.
                    commentsAdapter.loadMoreComplete();
                    commentsAdapter.loadMoreEnd();
                }

                // The counts come from the list size after page 1 is merged, not from a server
                // total: 120 loaded comments give "99+" in the badge and "120" in tvTextComment.
                // This reuses ivCommentCount, so the like count from initData is replaced once
                // page 1 returns comments, and zero comments leave both views unchanged.
                if (commentPage == 1) {
                    int commentCount = comments.size();
                    if (commentCount > 0) {

                        ivCommentCount.setVisibility(View.VISIBLE);
                        String text = "";
                        if (commentCount > 99) {
                            text = "99+";
                        } else {
                            text = String.valueOf(commentCount);
                        }

                        ivCommentCount.setText(text);

                        tvTextComment.setText(String.valueOf(commentCount));
                    }
                }
            }

            @Override
            public void errorCommentList(String error) {

            }
        });
    }


    private void setupVideoPlayer() {
        try {
            // The stored video path becomes a playable URL through OssUploader before it is handed
            // to the player.
            String url = OssUploader.getInstance().buildPath(expertPoints.getPointVideoPath());
            videoPlayer.a(url, true, "");


            List<VideoOptionModel> headerList = new ArrayList<>();
            // The option list is set on the shared GSYVideoManager instance, not on this player
            // view.
            VideoOptionModel dnsHeader = new VideoOptionModel(1, "dns_cache_clear", 1);
            headerList.add(dnsHeader);
            GSYVideoManager.instance().setOptionModelList(headerList);


            // A center-cropped thumbnail is filled from the point's image path, the same image
            // shown as the user icon.
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            videoPlayer.setThumbImageView(imageView);

            String uri = expertPoints.getPointImagePath();
            ImageLoader.getInstance().loadImage(uri, imageView, true);

            //调整播放器的标签
            videoPlayer.setPlayTag(VideoPlayingActivity.class.getSimpleName());
            //隐藏头部标题
            videoPlayer.getTitleTextView().setVisibility(View.GONE);
            //隐藏播放器原先的返回按钮
            videoPlayer.getBackButton().setVisibility(View.GONE);
            //设置旋转
            videoPlayer.setRotateViewAuto(false);
            // Kept in a field because fullscreen, lock, back, pause-independent rotation and
            // destroy handling all go through the same instance.
            orientationUtils = new OrientationUtils(this, videoPlayer);
            //初始化不打开外部的旋转
            orientationUtils.a(false);


            //设置全屏动画
            videoPlayer.setShowFullAnimation(true);


            videoPlayer.setLockLand(true);
            videoPlayer.setAutoFullWithSize(false);

            //全屏按键处理
            videoPlayer.getFullscreenButton().setVisibility(View.VISIBLE);

            videoPlayer.setIsTouchWiget(true);
            // The player's back button is hidden above, yet its click still routes to
            // onBackPressed if it is shown again.
            videoPlayer.getBackButton().setOnClickListener(v -> onPlayerBackClick(v));
            videoPlayer.s();

            videoPlayer.getFullscreenButton().setOnClickListener(v -> onFullscreenClick(v));


            // The first override records that playback started and passes true to
            // orientationUtils; the second logs objects[0] and objects[1], which assumes at least
            // two arguments, before calling orientationUtils.
            videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {

                @Override
                public void a(String url, Object... objects) {
                    super.a(url, objects);
                    orientationUtils.a(true);
                    playStarted = true;
                }

                @Override
                public void b(String url, Object... objects) {
                    super.b(url, objects);
                    Debuger.c("***** onQuitFullscreen **** " + objects[0]);//title
                    Debuger.c("***** onQuitFullscreen **** " + objects[1]);//当前全屏player
                    if (orientationUtils != null)
                        orientationUtils.b();
                }

            });
            // Locking passes the inverse of the lock state to orientationUtils.
            videoPlayer.setLockClickListener((view, lock) -> onLockClick(view, lock));
        } catch (Exception e) {
            // Any failure skips the remaining player setup, so later steps such as the callbacks
            // may never be attached.
            e.printStackTrace();
        }
    }

    private void onPlayerBackClick(View view) {
        //先返回正常状态
        onBackPressed();
    }

    private void onFullscreenClick(View view) {
        // orientationUtils is called before the player switches to fullscreen.
        orientationUtils.a();

        //直接横屏
        videoPlayer.a(VideoPlayingActivity.this, true, true);
    }

    private void onLockClick(View view, boolean lock) {
        if (orientationUtils != null) {
            //配合下方的onConfigurationChanged
            orientationUtils.a(!lock);
        }
    }

    @Override
    protected void onPause() {
        if (videoPlayer != null) {
            // Forwarded to the current player, which may be a fullscreen copy rather than the
            // layout's player.
            videoPlayer.getCurrentPlayer().g();
        }
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        if (videoPlayer != null) {
            videoPlayer.getCurrentPlayer().a(false);
        }

        super.onResume();
        paused = false;
    }

    @Override
    protected void onDestroy() {
        // The player is released only if playback started, then the field is nulled so the null
        // checks elsewhere skip it.
        super.onDestroy();
        if (playStarted) {
            if (videoPlayer != null) {
                videoPlayer.getCurrentPlayer().n();
            }
        }

        if (orientationUtils != null) {
            orientationUtils.d();
        }
        videoPlayer = null;
    }

    /**
     * 退出
     */
    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils != null) {
            // Orientation handling is reset first; when backFromWindowFull returns true, the back
            // press is consumed and the activity stays open.
            orientationUtils.b();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (playStarted && !paused) {
            videoPlayer.a(VideoPlayingActivity.this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_playing;
    }
}

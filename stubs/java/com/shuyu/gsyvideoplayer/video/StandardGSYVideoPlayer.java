// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the player view; no video is decoded here, it keeps the URL, title, settings and play state set on it.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

/**
 * Holds the URL, title, settings and a play state that moves between normal, playing, paused and
 * released as the methods are called; full screen is only a flag.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSE = 5;
    public static final int STATE_RELEASED = 7;

    private final FrameLayout thumbContainer;
    private final TextView titleView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private String url;
    private boolean cacheWithPlay;
    private String playTag;
    private boolean rotateViewAuto;
    private boolean showFullAnimation;
    private boolean lockLand;
    private boolean autoFullWithSize;
    private boolean touchWidget;
    private boolean fullscreen;
    private int state = STATE_NORMAL;
    private GSYSampleCallBack callBack;
    private LockClickListener lockClickListener;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_media_previous);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    /** Sets the video to play. */
    public boolean a(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.cacheWithPlay = cacheWithPlay;
        titleView.setText(title);
        state = STATE_NORMAL;
        return true;
    }

    public String getUrl() {
        return url;
    }

    public int getCurrentState() {
        return state;
    }

    /** Starts playing. */
    public void s() {
        // The library passes through a preparing state and reports onPrepared to the callback;
        // here the state jumps straight to playing and callBack.a is never called.
        state = STATE_PLAYING;
        GSYVideoManager.instance().setCurrentPlayer(this);
    }

    /** Pauses. */
    public void g() {
        if (state == STATE_PLAYING) {
            state = STATE_PAUSE;
        }
    }

    /** Resumes after a pause. */
    public void a(boolean seek) {
        if (state == STATE_PAUSE) {
            state = STATE_PLAYING;
        }
    }

    /** Releases the player. */
    public void n() {
        state = STATE_RELEASED;
    }

    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        this.rotateViewAuto = rotateViewAuto;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
    }

    public void setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        this.autoFullWithSize = autoFullWithSize;
    }

    public void setIsTouchWiget(boolean touchWidget) {
        this.touchWidget = touchWidget;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        this.callBack = callBack;
    }

    public void setLockClickListener(LockClickListener listener) {
        lockClickListener = listener;
    }

    /** Goes full screen. */
    public StandardGSYVideoPlayer a(Activity activity, boolean actionBar, boolean statusBar) {
        // The library builds a separate full-screen player in the window and returns that; here
        // the flag is set and this same view is returned.
        fullscreen = true;
        GSYVideoManager.instance().setCurrentPlayer(this);
        return this;
    }

    /** Leaves full screen; true if it was in full screen. */
    public boolean quitFullscreen() {
        if (!fullscreen) {
            return false;
        }
        fullscreen = false;
        if (callBack != null) {
            callBack.b(url, titleView.getText(), this);
        }
        return true;
    }

    /** Follows a rotation: full screen in landscape, back out in portrait. */
    public void a(Activity activity, Configuration newConfig, OrientationUtils orientationUtils, boolean actionBar, boolean statusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!fullscreen) {
                a(activity, actionBar, statusBar);
            }
        } else if (fullscreen) {
            quitFullscreen();
        }
    }
}

/*
 * Slides a bottom tab bar down out of view and back up by animating its translationY through a 50
 * dp offset. The isShowing flag turns repeated hide() or show() calls into no-ops. check() stops
 * any running animator before a new one starts, so this class never has two slides driving the bar
 * at once.
 */
package com.jallera.meldarix.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;

/**
 * 主页面底部tab 显示隐藏动画
 */

public class MainBottomAnimUtil {

    private Context mContext;
    private View lin_bottom;
    private ObjectAnimator oa;
    private boolean isShowing = true;
    private float height;

    public MainBottomAnimUtil(Context context, View lin_bottom) {
        this.lin_bottom = lin_bottom;
        this.mContext = context;
        height = ScreenUtils.dpToPx(context,50);
    }

    public void hide() {
        if (lin_bottom == null || !isShowing)
            return;
        check();
        oa = ObjectAnimator.ofFloat(lin_bottom, View.TRANSLATION_Y, 0, height);
        oa.setInterpolator(new AnticipateOvershootInterpolator());
        oa.setDuration(500);
        oa.start();
        // The flag flips when the slide starts, not when it ends, so a show() during the slide is
        // accepted and reverses it.
        isShowing = false;
    }

    public void show() {
        if (lin_bottom == null || isShowing)
            return;
        check();
        oa = ObjectAnimator.ofFloat(lin_bottom, View.TRANSLATION_Y, height, 0);
        oa.setInterpolator(new AnticipateOvershootInterpolator());
        oa.setDuration(500);
        oa.start();
        isShowing = true;
    }

    public void check() {
        if (oa != null && oa.isRunning()) {
            oa.pause();
            oa.cancel();
        }
    }

}

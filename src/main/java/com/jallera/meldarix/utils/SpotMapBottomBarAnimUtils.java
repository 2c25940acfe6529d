/*
 * Slides a bottom bar view vertically by 60 dp with an overshooting animation. showBottom moves it
 * from 60 dp below its laid-out position up to that position, and hideBottom does the reverse.
 * Both share one ObjectAnimator field, so a new slide first stops any slide still running.
 */
package com.jallera.meldarix.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;

/**
 * 界面底部上下滑动view的动画的工具类
 */

public class SpotMapBottomBarAnimUtils {
    private View view;
    private Context mContext;

    /**
     * @param mContext 上下文
     * @param view     目标view
     */
    public SpotMapBottomBarAnimUtils(Context mContext, View view) {
        this.view = view;
        this.mContext = mContext;
    }

    private ObjectAnimator animator;

    /**
     * view从底部显示
     */
    public void showBottom() {
        // A null view or context makes both methods do nothing.
        if (view == null ) return;
        if(mContext == null) {
            return;
        }
        // The 60 dp distance is converted to pixels on every call.
        float startY = ScreenUtils.dpToPxInt(mContext, 60);
        // Cancelling the running slide stops two animators from writing translationY at once. The
        // new one starts from its fixed start value, so the view can jump.
        if (animator != null && animator.isRunning()) {
            animator.pause();
            animator.cancel();
        }
        animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, startY, 0);
        // The interpolator pulls back first and overshoots the end before settling, over 500 ms.
        animator.setInterpolator(new AnticipateOvershootInterpolator());
        animator.setDuration(500);
        animator.start();
    }

    /**
     * 动画隐藏到底部
     */
    public void hideBottom() {
        if (view == null) return;
        if(mContext == null) {
            return;
        }
        float startY = ScreenUtils.dpToPxInt(mContext, 60);
        if (animator != null && animator.isRunning()) {
            animator.pause();
            animator.cancel();
        }
        animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0, startY);
        animator.setInterpolator(new AnticipateOvershootInterpolator());
        animator.setDuration(500);
        animator.start();
    }
}

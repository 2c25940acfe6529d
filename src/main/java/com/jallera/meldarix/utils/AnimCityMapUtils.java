/*
 * Makes any View a sheet dragged by a handle view, clamped between two Y positions taken from the
 * screen height. If a handle is given, the constructor attaches a touch listener to it. Moves
 * place the sheet under the finger, and lifting animates it to top via zhankai or to bottom via
 * shousuo, depending on the net drag direction. Both animations write their value to animView's Y
 * through animatorUpdateListener.
 */
package com.jallera.meldarix.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

public class AnimCityMapUtils {
    private View animView;
    private View ivTop;
    private int top;
    private int bottom;
    private int touchStartY = 0;
    private String TAG = AnimCityMapUtils.class.getSimpleName();

    public AnimCityMapUtils(Context context, View animView, View ivTop) {
        this.animView = animView;
        // top is the expanded Y, 280dp above the screen bottom, and bottom is the collapsed Y,
        // 130dp above it. For example, on a 2000px screen with dpToPxInt giving 840 and 390, top =
        // 1160 and bottom = 1610.
        top = ScreenUtils.getScreenHeight(context) - ScreenUtils.dpToPxInt(context, 280);
        bottom = ScreenUtils.getScreenHeight(context) - ScreenUtils.dpToPxInt(context, 130);
        // tempDp is declared below with initializer 0, but that initializer runs before this body,
        // so this value is kept.
        tempDp = ScreenUtils.dpToPxInt(context, 150);
        this.ivTop = ivTop;
        // With a null handle no listener is attached, and the sheet moves only when zhankai or
        // shousuo are called directly.
        if (null != this.ivTop) {
            this.ivTop.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            touchStartY = (int) event.getRawY();//手指接触屏幕时的Y坐标
                            break;
                        case MotionEvent.ACTION_MOVE:
                            float rawY = event.getRawY();
                            // The sheet's top edge follows 150dp above the finger's raw Y.
                            float yIndex = rawY - tempDp;
                            LogUtils.show(TAG, "rawY=" + rawY + "   rawY-tempDp=" + yIndex);
                            // Clamps to [top, bottom], so the sheet cannot be dragged past either
                            // resting position.
                            if (yIndex <= top) yIndex = top;
                            else if (yIndex >= bottom) yIndex = bottom;
                            LogUtils.show(TAG, "animView.y= " + animView.getY());
                            animView.setY(yIndex);
                            break;
                        case MotionEvent.ACTION_UP:
                            int nowY = (int) event.getRawY(); //手指弹起时的Y坐标
                            int dexY = nowY - touchStartY;
                            // A positive net move since ACTION_DOWN collapses the sheet; zero or
                            // upward expands it, so a tap without movement expands.
                            if (dexY > 0) {
                                shousuo();
                            } else {
                                zhankai();
                            }
                            LogUtils.show(TAG, "ACTION_UP= tY= " + touchStartY + "  nowY= " + nowY + "  dexY= " + dexY);
                            break;
                    }
                    // Consumes every event so the handle keeps receiving its MOVE and UP events.
                    return true;
                }
            });
        }
    }

    private int tempDp = 0;

    public void zhankai() {
        // Animates from the current Y, so a partial drag continues to top.
        ValueAnimator animator = ValueAnimator.ofFloat(animView.getY(), top);
        animator.addUpdateListener(animatorUpdateListener);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(200);
        // The later setInterpolator overrides the earlier one, so AccelerateDecelerate is what
        // runs.
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();

    }

    public void shousuo() {
        // Mirrors zhankai, but targets bottom.
        ValueAnimator animator = ValueAnimator.ofFloat(animView.getY(), bottom);
        animator.addUpdateListener(animatorUpdateListener);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(200);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float value = (float) animation.getAnimatedValue();
            animView.setY(value);
        }
    };

}

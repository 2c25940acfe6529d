/*
 * Turns a LinearLayout into a sheet the user drags by a RelativeLayout handle, keeping its Y
 * between two offsets from the screen height. The constructor computes top and bottom and installs
 * a touch listener. On a move the sheet's Y follows the finger. On lift, zhankai animates the
 * sheet to top or shousuo animates it to bottom, depending on drag direction. Both animations feed
 * animatorUpdateListener, which writes the animated value to animView's Y.
 */
package com.jallera.meldarix.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class AnimCityMapUtil {
    private boolean expand = true;
    private int touchStartY = 0;
    private String TAG = AnimCityMapUtil.class.getSimpleName();

    public AnimCityMapUtil(Context context, LinearLayout animView, RelativeLayout ivTop) {
        this.animView = animView;
        this.ivTop = ivTop;
        // Field initializers such as top = 0 run before this constructor body even though they are
        // declared below, so the values computed here are the ones kept.
        height = ScreenUtils.getScreenHeight(context);
        // bottom is the collapsed Y, 195dp above the screen bottom, and top is the expanded Y,
        // 375dp above it. For example, on a 1920px screen with dpToPxInt giving 585 and 1125,
        // bottom = 1335 and top = 795.
        bottom = height - ScreenUtils.dpToPxInt(context, 195);
        top = height - ScreenUtils.dpToPxInt(context, 375);
        // While dragging, this offset is subtracted from the finger's raw Y, so the sheet's top
        // edge sits 105dp above the finger.
        final int temp = ScreenUtils.dpToPxInt(context, 105);
        this.ivTop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchStartY = (int) event.getRawY();//手指接触屏幕时的Y坐标
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float rawY = event.getRawY();
                        float yIndex = rawY - temp;
                        LogUtils.show(TAG, "rawY=" + rawY + "   rawY-tempDp=" + yIndex);
                        // Clamps to [top, bottom]; top is the smaller value, so dragging above it
                        // pins the sheet fully expanded.
                        if (yIndex <= top) yIndex = top;
                        else if (yIndex >= bottom) yIndex = bottom;
                        LogUtils.show(TAG, "animView.y= " + animView.getY());
                        animView.setY(yIndex);
                        break;
                    case MotionEvent.ACTION_UP:
                        int nowY = (int) event.getRawY(); //手指弹起时的Y坐标
                        int dexY = nowY - touchStartY;
                        // Only the net distance since ACTION_DOWN counts. A positive (downward)
                        // move collapses the sheet; zero or upward expands it, so a plain tap
                        // expands.
                        if (dexY > 0) {
                            shousuo();
                        } else {
                            zhankai();
                        }
                        break;
                }
                // Returns true for every event so the handle keeps receiving the rest of its
                // gesture.
                return true;
            }
        });
    }


    private RelativeLayout ivTop;

    private LinearLayout animView;
    private int height;
    private int top = 0;
    private int bottom = 0;

    public void zhankai() {
        // Starts from the current Y, so a partly dragged sheet continues smoothly to top.
        ValueAnimator animator = ValueAnimator.ofFloat(animView.getY(), top);
        animator.addUpdateListener(animatorUpdateListener);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(200);
        // This replaces the DecelerateInterpolator set above, so the 200 ms run eases in and out.
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    public void shousuo() {
        // Same as zhankai, but ends at bottom.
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

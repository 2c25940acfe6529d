/*
 * Drives a vertically draggable panel (animView) that settles at one of three stops, and darkens a
 * background view as the panel rises. The constructor sizes the panel to 82% of screen height and
 * places its top at 18%. It also computes a middle stop at 44% and a bottom stop 60 dp above the
 * screen bottom. A touch listener on the bottom view moves the panel with the finger, clamped
 * between the top and bottom stops. On release, upAnim picks a stop from the drag direction and
 * the current position, and animates there through setYAndAlpha while resizing recycle. It then
 * reports the stop index to OnAnimListener.
 */
package com.jallera.meldarix.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * 可上下拖动的动画层处理
 */
public class TripDetailTopAnimUtils {
    // 按下时的y坐标
    private int touchStartY = 0;
    private String TAG = AnimCityMapUtil.class.getSimpleName();
    /**
     * This is the top stop: panel y at 18% of screen height. For example, 1920 px gives 345.
     */
    private int height = 0;

    public OnAnimListener onAnimListener;
    private Context mContext;
    private int windowH;//屏幕高
    private LinearLayout animView;//动画层
    private RecyclerView recycle;
    private View reBack;//背景

    public TripDetailTopAnimUtils(Context mContext, LinearLayout animView, View bottom, View reBack, RecyclerView recycle, OnAnimListener onAnimListener) {
        // A null animView returns at once, leaving all fields at their defaults and attaching no
        // touch listener.
        if (animView == null) {
            return;
        }
        this.mContext = mContext;//上下文
        this.onAnimListener = onAnimListener;//监听
        this.reBack = reBack;//背景
        this.animView = animView;//动画层
        this.recycle = recycle;
        windowH = ScreenUtils.getScreenHeight(mContext);//屏幕高度
        height = (int) (windowH * 0.18);//初始显示高度
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) animView.getLayoutParams();
        // An 82% height plus the 18% top offset puts the panel's bottom edge at the screen bottom
        // when it rests at the top stop.
        params.height = (int) (windowH * 0.82);
        animView.requestLayout();

        animView.setY(height);

        centerHeight = (int) (windowH * 0.44);//中间高度
        // On a 1920 px screen, the middle stop is 844. The bottom stop is the screen height minus
        // 60 dp converted to pixels.
        bottomHeight = windowH - ScreenUtils.dpToPxInt(mContext, 60.0F);//最下面显示高度

        if (bottom != null) {
            bottom.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // The down position is kept only to measure drag direction in
                            // ACTION_UP. The move case uses the absolute raw y instead.
                            touchStartY = (int) event.getRawY();//按下y
                            break;
                        case MotionEvent.ACTION_MOVE:
                            float y = event.getRawY();//当前移动y
                            float var = 0;
                            // The panel top follows the finger's raw screen y, clamped between
                            // height and bottomHeight. For example, a finger at 100 with height
                            // 345 pins the panel at 345.
                            if (y <= height) {
                                var = height;
                            } else if (y >= bottomHeight) {
                                var = bottomHeight;
                            } else {
                                var = y;
                            }

                            setYAndAlpha(var);
                            break;
                        case MotionEvent.ACTION_UP:
                            // A positive moveY means the finger ended lower than it started.
                            float moveY = event.getRawY() - touchStartY;
                            upAnim(moveY);
                            break;
                        default:
                            break;

                    }
                    // Returning true consumes the whole gesture, so this view keeps receiving the
                    // move and up events.
                    return true;
                }
            });
        }
    }

    /**
     * This is the stop index last chosen by upAnim: 0 for top, 1 for middle, 2 for bottom. It is
     * read when the animation ends.
     */
    private int state = 0;

    public void upAnim(float deY) {
        LogUtils.show(TAG, "deY= " + deY);
        float y = animView.getY();
        float var = height;
        long delay = 200;
        // A downward drag moves one stop down; an upward or zero drag moves one stop up, judged
        // against the middle stop. With the middle stop at 844, y=600 dragged down goes to the
        // middle, while y=900 dragged down goes to the bottom in 400 ms instead of 200.
        if (deY > 0) {
            if (y < centerHeight) {
                var = centerHeight;
                state = 1;
            } else {
                var = bottomHeight;
                state = 2;
                delay = 400;
            }
        } else {
            if (y > centerHeight) {
                var = centerHeight;
                state = 1;
            } else {
                var = height;
                state = 0;
            }
        }
        // The animation starts from the panel's current y, so a release mid-drag continues without
        // a jump.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(y, var);
        // The shared listener moves the panel and background, and the second listener resizes
        // recycle on every frame.
        valueAnimator.addUpdateListener(animatorUpdateListener);
        float finalVar = var;
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v1 = (Float) animation.getAnimatedValue();
                // pencent is only logged. When the panel already sits at the target, 0/0 in float
                // math yields NaN rather than an exception.
                float pencent = (v1 - y) / (finalVar - y);
                LogUtils.show(TAG, "padding-pencent= " + pencent + "  var=" + v1+ "  finalEnd=" + finalVar);
                startAnimRecycle();
            }
        });
        valueAnimator.setInterpolator(new DecelerateInterpolator());//设置减速动画


        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // onAnimListener is called without a null check, so the constructor must receive a
                // listener.
                onAnimListener.getAnimState(state);
            }
        });
        valueAnimator.setDuration(delay);
        valueAnimator.start();

    }
    ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {

            float var = (Float) animation.getAnimatedValue();
            setYAndAlpha(var);
        }
    };

    private void startAnimRecycle() {
        ViewGroup.LayoutParams layoutParams = recycle.getLayoutParams();

        int[] location = new int[2];
        recycle.getLocationOnScreen(location);
        // The height is screen height minus recycle's current top on screen, which keeps its
        // bottom at the screen bottom as the panel moves. For example, a top of 1000 on a 1920
        // screen gives 920.
        layoutParams.height = ScreenUtils.getScreenHeight(mContext) - location[1];
        recycle.requestLayout();
    }

    private int bottomHeight = 0;
    private int centerHeight = 0;

    private void setYAndAlpha(float var) {
        animView.setY(var);
        // Background alpha is (1 - y/windowH) × 25.5, truncated to an int. On a 1920 screen, y=345
        // gives 20 and y=1740 gives 2.
        reBack.setBackgroundColor(Color.argb((int) (float) ((1 - (var / windowH)) * 25.5), 0, 0, 0));
    }

    public interface OnAnimListener {
        public void getAnimState(int state);
    }


}

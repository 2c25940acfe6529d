/*
 * Shows a one-time overlay over an Activity that points at a single target view. Builder.create
 * saves the "Spot" preference as true before building, so the guide appears at most once even if
 * the user never taps it. The constructor inflates the overlay only when a target view was given,
 * then attaches it to the Activity's decor view. After layout, onGlobalLayout moves the hint group
 * over the target's window centre and scales it in. Tapping the overlay fades it out and removes
 * it.
 */
package com.jallera.meldarix.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jallera.meldarix.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class GuideSpot extends RelativeLayout implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener{


    private Context context;
    private View view1;
    private View view;
    /**
     * Keeps the positioning in onGlobalLayout to one run.
     */
    private boolean isMearsured;
    LinearLayout linDownMap;
    ImageView ivDownMap;
    RelativeLayout rootView;
    private int[] location = new int[2];

    @Override
    public void onGlobalLayout() {
        if (isMearsured) {
            return;
        }
        isMearsured = true;
        // The listener is removed on the first pass so later layouts do not move the hint again.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        //location   left top  view 到window的距离
        getViewCenter(center1, view1);
        setXY(linDownMap,ivDownMap,center1);
    }


    private String TAG = GuideSpot.class.getSimpleName();
    private int[] center1 = new int[2];
    public GuideSpot(Context context) {
        super(context);
    }

    /**
     * With no view1 the constructor stops before inflating. Nothing is attached, and view stays
     * null, yet create has already saved the flag, so the guide will not be offered again.
     */
    private GuideSpot(Builder builder) {
        super(builder.context);
        this.context = builder.context;
        this.view1 = builder.view1;
        if(this.view1 == null){
            return;
        }
        init();
    }


    private void init() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.popup_guide_spot, null);
        show(view);
    }


    /**
     * context must be an Activity, because it is cast to reach the decor view, which is cast to
     * FrameLayout.
     */
    private void show(View view) {
        LogUtils.show(TAG, "context= " + context + "  view1= " + view1);
        if (view1 == null || context == null) {
            return;
        }
        // Logs labels only; no size values are included.
        LogUtils.show(TAG, "getWidth= " + "  getHeight= " );
        findView(view);
        rootView.setOnClickListener(this);
        FrameLayout decorView = (FrameLayout) ((Activity) context).getWindow().getDecorView();
        decorView.addView(this);
        addView(view);
        // Added after the views are attached. The layout pass runs later on the UI thread, so the
        // listener still gets it.
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
        LogUtils.show(TAG, "show成功= " );
    }

    private void findView(View view) {
        linDownMap = view.findViewById(R.id.lin_down_map);
        ivDownMap = view.findViewById(R.id.iv_down_map);
        rootView = view.findViewById(R.id.root_view);
    }

    /**
     * Fades the overlay from alpha 1 to 0 over 500 ms and then detaches this view. No preference
     * is written here, because create already saved it.
     */
    public void hide() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                view.setAlpha(animatedValue);
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                FrameLayout decorView = (FrameLayout) ((Activity) context).getWindow().getDecorView();
                decorView.removeView(GuideSpot.this);
            }
        });
        valueAnimator.setDuration(500);
        valueAnimator.start();

    }

    /**
     * For example, a view at window (30, 400) sized 100×50 has its centre at (80, 425).
     */
    private void getViewCenter(int[] center, View view) {
        view.getLocationInWindow(location);
        center[0] = location[0] + view.getWidth() / 2;
        center[1] = location[1] + view.getHeight() / 2;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.root_view:
                hide();
                break;
        }
    }


    public static class Builder {
        private Context context;
        private View view1;
        public Builder setView1(View view1) {
            this.view1 = view1;
            return this;
        }

        /**
         * The flag is saved before the guide is built or attached, so a failure or null target
         * later still counts as shown.
         */
        public GuideSpot create(Context context) {

            boolean isShowGuide = SPUtils.findBoolean("Spot", false);
            if (isShowGuide) {
                return null;
            }
            SPUtils.updateOrSaveBoolean("Spot", true);
            this.context = context;
            return new GuideSpot(this);
        }
    }

    /**
     * Places view2 so that view1's centre sits on center1. view1's getX/getY are offsets in its
     * parent. For example, centre (300, 500) with the icon at (10, 20) and 40×40 in size gives
     * view2 at (270, 460).
     */
    private void setXY(View view2, View view1, int[] center1) {
        int width1 = view1.getWidth();
        int height1 = view1.getHeight();

        LogUtils.show(TAG,"cityW= " + width1);
        LogUtils.show(TAG,"cityH= " + height1);

        float translationX = view1.getX();
        float translationY = view1.getY();

        float x = center1[0] - (translationX + width1*1.0f / 2);
        float y = center1[1] - (translationY + height1*1.0f / 2);
        view2.setX(x);
        view2.setY(y);

        //使用动画将 view2 从 0 放大到原大小
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                view2.setScaleX(animatedValue);
                view2.setScaleY(animatedValue);
            }
        });
        // The scale dips below 0 and overshoots 1 before settling at full size. The default
        // animator duration applies because none is set.
        valueAnimator.setInterpolator(new AnticipateOvershootInterpolator());
        valueAnimator.start();
    }

}

/*
 * Shows a single-step overlay on top of an Activity that points at view1, and saves the "Trip_Map"
 * flag through SPUtils once it is dismissed. Builder.create returns null when that flag is already
 * true; otherwise the constructor at once inflates guide_layout_trip_map and attaches it to the
 * window's decor view. After the first layout, onGlobalLayout places lin_guide so iv_bus sits on
 * view1's screen centre and plays the entry animations; any tap on the root then runs hide.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jallera.meldarix.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class GuideTripMap extends RelativeLayout implements View.OnClickListener,ViewTreeObserver.OnGlobalLayoutListener{
    private String TAG = GuideTripMap.class.getSimpleName();

    private int[] location = new int[2];
    private View view1;
    private Context context;
    private View view;
    private boolean isMearsured;//是否测量过
    private int[] center1=new int[2];
    private ImageView iv_bus;
    private LinearLayout lin_guide;
    RelativeLayout rootView;
    /**
     * Builds an empty overlay that shows nothing; only the Builder path inflates and attaches the
     * guide.
     */
    public GuideTripMap(Context context) {
        super(context);
    }

    /**
     * Unlike GuideTrip there is no wait for view1's layout: inflating and attaching happen here,
     * and view1 is read only later in onGlobalLayout.
     */
    private GuideTripMap(Builder builder) {
        super(builder.context);
        this.context=builder.context;
        this.view1 = builder.view1;
        init();
    }

    private void init() {
        view=LayoutInflater.from(getContext()).inflate(R.layout.guide_layout_trip_map,null);
        show(view);
    }

    private void show(View view) {
        if(context==null){
            return;
        }
        // Registered before attaching, so the callback follows the guide's first layout pass.
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
        findView(view);
        rootView.setOnClickListener(this);
        ((FrameLayout)(((Activity)context).getWindow().getDecorView())).addView(this);
        // -1 is MATCH_PARENT for both width and height, so the guide fills this overlay.
        addView(view,-1,-1);
        LogUtils.show(TAG, "show成功= ");
    }

    /**
     * Plays anim_popenter on the whole guide for 500 ms.
     */
    private void startAnim(View view) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_popenter);
        animation.setDuration(500);
        view.startAnimation(animation);
    }
    private void findView(View view) {
        rootView=(RelativeLayout) view.findViewById(R.id.root_view);
        iv_bus=(ImageView) view.findViewById(R.id.iv_bus);
        lin_guide=(LinearLayout) view.findViewById(R.id.lin_guide);
    }

    public void hide() {
        ValueAnimator animator=ValueAnimator.ofFloat(1f,0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v= (float) animation.getAnimatedValue();
                view.setAlpha(v);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ((FrameLayout)(((Activity)context).getWindow().getDecorView())).removeView(GuideTripMap.this);
                // Saved only after the fade ends and the overlay is removed.
                SPUtils.updateOrSaveBoolean("Trip_Map",true);
            }
        });
        animator.setDuration(500);
        animator.start();
    }
    private void getViewCenter(int[] point,View view) {
        // Uses screen coordinates, unlike GuideTrip's window coordinates; the two differ by the
        // window's offset on the screen.
        view.getLocationOnScreen(location);
        point[0] = location[0] + view.getWidth() / 2;
        point[1] = location[1] + view.getHeight() / 2;
    }
    @Override
    @Instrumented
    public void onClick(View v) {
        // Any click on rootView, the only view given this listener, starts hide; there are no
        // intermediate steps.
        VdsAgent.onClick(this, v);
        hide();
    }

    @Override
    public void onGlobalLayout() {
        if (isMearsured) {
            return;
        }
        // Set before the work so placement and animations run only once.
        isMearsured = true;
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        getViewCenter(center1, view1);
        LogUtils.show(TAG, "center1= " + center1[0] + "," + center1[1]);
        setXY(lin_guide, iv_bus, center1);
        startAnim(view);
    }

    /**
     * Places lin so that view's centre within its parent lands on center1, then scales lin from 0
     * to 1 with an AnticipateOvershootInterpolator, which dips below the start and overshoots the
     * end before settling. No duration is set, so the ValueAnimator default of 300 ms applies.
     */
    private void setXY(final View lin, View view, int[] center1) {
        int w = view.getWidth();
        int h = view.getHeight();
        float x = view.getX();
        float y = view.getY();
        //(center1[0]-(x+w*1.0f/2))----------（start）已经布局在屏幕左边了，那么布局的x就是起始地点
        lin.setX(center1[0]-( x+w*1.0f/2));
        lin.setY(center1[1]-(y+h*1.0f/2));
        LogUtils.show(TAG, "lin.setX= " + lin.getX() + ",lin.setY=" + lin.getY());
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();
                lin.setScaleX(v);
                lin.setScaleY(v);
            }
        });
        animator.setInterpolator(new AnticipateOvershootInterpolator());
        animator.start();
    }

    public static class Builder {
        private View view1;
        private Context context;
        public Builder setView1(View view1) {
            this.view1 = view1;
            return this;
        }

        /**
         * Returns null with no callback when "Trip_Map" is already true; this Builder has no
         * dismiss listener.
         */
        public GuideTripMap create(Context context) {
            if(SPUtils.findBoolean("Trip_Map",false)){
                return null;
            }
            this.context = context;
            return new GuideTripMap(this);
        }


    }

}

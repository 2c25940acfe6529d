/*
 * Shows a one-time overlay that points at two views of an Activity. Builder.create returns null
 * once the "Map" preference is true; otherwise the constructor inflates the overlay and attaches
 * it to the Activity's decor view. After the first layout pass, onGlobalLayout finds the window
 * centres of view1 and view2, moves the two hint groups over them, scales each in, and plays an
 * enter animation. Tapping the overlay fades it out, removes it and saves "Map" as true, so the
 * guide keeps coming back until the user dismisses it.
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

public class GuideMap extends RelativeLayout implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener{


    private Context context;
    private View view1;
    private View view2;
    private View view;
    /**
     * Makes sure the positioning work runs once, even if the layout pass fires again before the
     * listener is removed.
     */
    private boolean isMearsured;
    LinearLayout linList;
    LinearLayout linAuto;
    RelativeLayout rootView;
    ImageView ivList;
    ImageView ivAuto;
    /**
     * Scratch buffer reused by getViewCenter for getLocationInWindow.
     */
    private int[] location = new int[2];

    @Override
    public void onGlobalLayout() {
        // Runs after the overlay has been laid out, so the icons' sizes and positions used by
        // setXY are real values rather than zeros.
        if (isMearsured) {
            return;
        }
        isMearsured = true;
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        //location   left top  view 到window的距离
        getViewCenter(center1, view1);
        getViewCenter(center2, view2);
        setXY(linAuto,ivAuto,center1);
        setXY(linList,ivList,center2);
        startAnim(view);
    }


    private String TAG = GuideMap.class.getSimpleName();
    private int[] center1 = new int[2];
    private int[] center2 = new int[2];
    /**
     * This constructor inflates and attaches nothing; only the Builder path shows the guide.
     */
    public GuideMap(Context context) {
        super(context);
    }

    private GuideMap(Builder builder) {
        super(builder.context);
        this.context = builder.context;
        this.view1 = builder.view1;
        this.view2 = builder.view2;
        init();
    }


    private void init() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.popup_guide_route, null);
        show(view);
    }


    /**
     * context must be an Activity, because it is cast to get the decor view. The decor view is
     * cast to FrameLayout. When view1 or context is null, nothing is attached and no listener is
     * added.
     */
    private void show(View view) {
        LogUtils.show(TAG, "context= " + context + "  view1= " + view1);
        if (view1 == null || context == null) {
            return;
        }
        // Registered before the views are attached, so the first layout pass after attaching
        // triggers it.
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
        findView(view);
        rootView.setOnClickListener(this);
        FrameLayout decorView = (FrameLayout) ((Activity) context).getWindow().getDecorView();
        decorView.addView(this);
        addView(view);
        LogUtils.show(TAG, "show成功= " );
    }

    private void startAnim(View view) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_popenter);
        // Sets 500 ms in code for the loaded animation.
        animation.setDuration(500);
        view.startAnimation(animation);
    }

    private void findView(View view) {
        linList = view.findViewById(R.id.lin_list);
        linAuto = view.findViewById(R.id.lin_auto);
        rootView = view.findViewById(R.id.root_view);
        ivList = view.findViewById(R.id.iv_list);
        ivAuto = view.findViewById(R.id.iv_auto);
    }

    /**
     * Fades only the inflated overlay, from alpha 1 to 0 over 500 ms. Removal and the "Map" flag
     * happen only when the fade ends.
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
                decorView.removeView(GuideMap.this);
                SPUtils.updateOrSaveBoolean("Map", true);
            }
        });
        valueAnimator.setDuration(500);
        valueAnimator.start();

    }

    /**
     * Window position of the top-left corner plus half the size. For example, location (100, 200)
     * with size 80×40 gives (140, 220).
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
        private View view2;

        public Builder setView1(View view1) {
            this.view1 = view1;
            return this;
        }

        public Builder setView2(View view2) {
            this.view2 = view2;
            return this;
        }


        /**
         * Returns null when the guide was already dismissed, so callers must check for null. The
         * flag is not written here but in hide().
         */
        public GuideMap create(Context context) {

            boolean isShowGuide = SPUtils.findBoolean("Map", false);
            if (isShowGuide) {
                return null;
            }
            this.context = context;
            return new GuideMap(this);
        }
    }

    /**
     * Moves view2 so that the centre of view1 lands on the given point. view1's getX/getY are
     * offsets in its own parent, and the window point is used directly as view2's position. For
     * example, centre (540, 300) with the icon at (20, 10) and 60×60 in size gives view2 at (490,
     * 260).
     */
    private void setXY(View view2, View view1, int[] center) {
        int width1 = view1.getWidth();
        int height1 = view1.getHeight();

        float translationX = view1.getX();
        float translationY = view1.getY();

        float x = center[0] - (translationX + width1*1.0f / 2);
        float y = center[1] - (translationY + height1*1.0f / 2);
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
        // This interpolator first pulls the scale below 0, then overshoots past 1 before settling.
        // No duration is set, so the ValueAnimator default applies.
        valueAnimator.setInterpolator(new AnticipateOvershootInterpolator());
        valueAnimator.start();
    }

}

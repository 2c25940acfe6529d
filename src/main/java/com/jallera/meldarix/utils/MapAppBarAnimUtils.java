/*
 * Shows and hides a map toolbar by attaching an app bar and a companion view to a
 * CoordinatorLayout and sliding only the app bar vertically by 150 dp. Whether both views have a
 * parent serves as the shown/hidden state. showAppBar() adds them and slides the bar down from
 * above, while hideAppBar() slides it up and detaches both in the end callback. The class keeps
 * one animator in oa, and a new slide cancels a running one first.
 */
package com.jallera.meldarix.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;

/** 地图页用于导航Toolbar的加载和移除的动画工具类
 * 类名: MapAppBarAnimUtils</br>
 * 包名： com.jallera.meldarix.utils</br>
 */

public class MapAppBarAnimUtils {

    private Context mContext;
    private View contain;
    private AppBarLayout appbar;
    private CoordinatorLayout mainContent;
    private ObjectAnimator oa;
    private String TAG = MapAppBarAnimUtils.class.getSimpleName();

    public MapAppBarAnimUtils(Context context, CoordinatorLayout main, AppBarLayout appBarLayout, View contain) {
        this.mainContent = main;
        this.appbar = appBarLayout;
        this.contain = contain;
        this.mContext = context;
    }

    public void showAppBar() {
        // Finish a running slide first, so a pending hide detaches the views before the check.
        if (oa != null && oa.isRunning()) {
            oa.end();
        }
        //标题栏导航已经被显示了-不再显示
        if (appbar.getParent() != null || contain.getParent() != null) {
            return;
        }
        if (appbar == null || contain == null || mainContent == null)
            return;
        // The app bar is added before the companion view, and both appear at once; only the bar is
        // animated, so the companion view has no entrance slide.
        mainContent.addView(appbar);
        mainContent.addView(contain);

        float height = ScreenUtils.dpToPx(mContext,150);

        if (oa != null && oa.isRunning()) {
            oa.pause();
            oa.cancel();
        }

        // Starts 150 dp above its resting place and ends at 0; the anticipate-overshoot curve
        // pulls back first and overshoots past 0 before settling.
        oa = ObjectAnimator.ofFloat(appbar, View.TRANSLATION_Y, -height, 0);
        oa.setInterpolator(new AnticipateOvershootInterpolator());
        oa.setDuration(500);
        oa.start();

    }

    public void hideAppBar() {
        LogUtils.show(TAG, "hideAppBar");
        // Either view lacking a parent means the toolbar is already hidden, so there is nothing to
        // detach.
        if (appbar.getParent() == null || contain.getParent() == null) {
            return;
        }
        if (appbar == null || contain == null || mainContent == null)
            return;

        if (oa != null && oa.isRunning()) {
            oa.pause();
            oa.cancel();
        }
        float height = ScreenUtils.dpToPx(mContext, 150);
        oa = ObjectAnimator.ofFloat(appbar, View.TRANSLATION_Y, 0, -height);
        oa.setInterpolator(new AnticipateOvershootInterpolator());
        oa.setDuration(500);
        oa.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                LogUtils.show(TAG, "removeView成功");
                mainContent.removeView(contain);
                mainContent.removeView(appbar);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        oa.start();

    }

}

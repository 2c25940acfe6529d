/*
 * Slides a bottom panel of map spots down out of view and back by animating its translationY. The
 * off-screen offset is the ViewPager's measured height plus 20 dp. Both methods cancel any running
 * slide and restart from fixed end points, keeping no shown/hidden flag.
 */
package com.jallera.meldarix.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;

/**
 * map底部景点隐藏显示动画
 */

public class MapBottomBarAnimUtils {
    private View view;
    private Context mContext;
    private ObjectAnimator oa;
    private ViewPager viewPager;

    public MapBottomBarAnimUtils(Context context, View view, ViewPager pager) {
        this.view = view;
        this.mContext = context;
        viewPager = pager;
    }

    public void showBottom() {
        // A pager height of 0 means it has not been laid out yet, so the offset cannot be computed
        // and the call is ignored.
        if (view == null || mContext == null || viewPager.getHeight() <= 0)
            return;
        // For example, a 300 px pager with 40 px of margin gives an offset of 340 px.
        float holdEndY = viewPager.getHeight() + ScreenUtils.dpToPxInt(mContext, 20);
        if (oa != null && oa.isRunning()) {
            oa.pause();
            oa.cancel();
        }
        oa = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y,holdEndY,0);
        oa.setInterpolator(new AnticipateOvershootInterpolator());
        oa.setDuration(500);
        oa.start();

    }

    public void hideBottom() {
        if (view == null || mContext == null || viewPager.getHeight() <= 0)
            return;
        float holdEndY = viewPager.getHeight() + ScreenUtils.dpToPxInt(mContext, 20);
        if (oa != null && oa.isRunning()) {
            oa.pause();
            oa.cancel();
        }
        oa = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0,holdEndY);
        oa.setInterpolator(new AnticipateOvershootInterpolator());
        oa.setDuration(500);
        oa.start();
    }

}

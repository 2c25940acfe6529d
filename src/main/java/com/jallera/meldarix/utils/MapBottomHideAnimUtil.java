/*
 * Plays the map page's entrance effect: a list view slides in from the right edge while a bottom
 * view fades in, both starting half a second after they are triggered. The constructor builds and
 * attaches both animations once, and startAnimtion() replays them.
 */
package com.jallera.meldarix.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

/** 地图页第一印象标签显示隐藏动画
 * 类名: MapBottomHideAnimUtil</br>
 * 包名： com.jallera.meldarix.utils</br>
 */

public class MapBottomHideAnimUtil {


    private TranslateAnimation animation;
    private View recycle;
    private AlphaAnimation alphaAnimation;
    private View re_bottom;


    public MapBottomHideAnimUtil(Context mContext, View recycle,View re_bottom) {
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        // Starts one full screen width to the right and ends at the view's own position; fillAfter
        // keeps the final frame once it ends.
        animation = new TranslateAnimation(screenWidth,0,0,0);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(500);
        animation.setFillAfter(true);
        animation.setStartOffset(500);
        this.recycle = recycle;
        this.re_bottom=re_bottom;
        if(recycle!=null){
            recycle.setAnimation(animation);
        }
        alphaAnimation = new AlphaAnimation(0, 1.0f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setStartOffset(500);
        if(re_bottom!=null){
            re_bottom.setAnimation(alphaAnimation);
        }
    }

    public void startAnimtion(){
        //列表从右侧滑入动画
        if(recycle==null||animation==null)
            return;
        // If the list view or its animation is missing, the method returns before the fade, so the
        // bottom view does not animate either.
        recycle.startAnimation(animation);
        //底部淡入动画
        if(re_bottom==null||alphaAnimation==null)
            return;
        re_bottom.startAnimation(alphaAnimation);

    }
}

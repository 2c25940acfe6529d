/*
 * Builds 300 ms TranslateAnimations that slide a view vertically by its own height, each calling
 * an optional EndCallback from onAnimationEnd. The four methods differ only in their Y fractions:
 * 0 to -1 slides out upward, -1 to 0 slides in from above, 0 to 1 slides out downward, and 1 to 0
 * slides in from below. The animations are returned unstarted for the caller to apply.
 */
package com.jallera.meldarix.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {

    /**
     * Lets the caller act once a slide finishes, for example to change the view's visibility.
     */
    public interface EndCallback {
        void endCallback(Animation animation);
    }

    public TranslateAnimation moveToViewSelfToTop(final EndCallback endCallback) {
        // With RELATIVE_TO_SELF, -1.0 means one full view height upward, so a 200px tall view ends
        // 200px above its laid-out spot; X stays at 0.
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A null callback is allowed and is simply skipped.
                if (endCallback != null) {
                    endCallback.endCallback(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
//设置动画时间  
        mHiddenAction.setDuration(300);
        // fillAfter is not set, so after the run the view is drawn at its layout position again
        // unless the callback changes it.
        return mHiddenAction;
    }

    public TranslateAnimation moveToViewTopToSelf(final EndCallback endCallback) {
        // Starts one view height above the layout position and ends on it.
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (endCallback != null) {
                    endCallback.endCallback(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
//设置动画时间  
        mHiddenAction.setDuration(300);
        return mHiddenAction;
    }

    public TranslateAnimation moveToViewSelfToBottom(final EndCallback endCallback) {
        // Ends one view height below the layout position, e.g. 200px down for a 200px view.
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (endCallback != null) {
                    endCallback.endCallback(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
//设置动画时间  
        mHiddenAction.setDuration(300);
        return mHiddenAction;
    }

    public TranslateAnimation moveToViewBottomToSelf(final EndCallback endCallback) {
        // Starts one view height below the layout position and slides up onto it.
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (endCallback != null) {
                    endCallback.endCallback(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
//设置动画时间  
        mHiddenAction.setDuration(300);
        return mHiddenAction;
    }
}

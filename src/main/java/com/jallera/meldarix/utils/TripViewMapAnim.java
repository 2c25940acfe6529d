/*
 * Toggles a view between its normal position and a position moved up by its own height, using a
 * 500 ms slowing translation. The hidden flag flips on every anim() call, and starting a new
 * animation cancels one that is still running.
 */
package com.jallera.meldarix.utils;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class TripViewMapAnim {
    private View contain;
    private boolean hidden;
    private ObjectAnimator animator;
    public TripViewMapAnim(View contain){
       this.contain = contain;
    }

    public void anim(){

        // The height is read on each call; for a 300 px view, hiding animates the translation from
        // 0 to -300 and showing from -300 to 0.
        int height = contain.getHeight();
        if (hidden){
            startAnim(-height,0);
            hidden = false;
        }else {
            startAnim(0,-height);
            hidden = true;

        }

    }

    private void startAnim(float height,float translationY){


        // A running slide is stopped, and the new one starts from its fixed start value rather
        // than from the current position.
        if (animator!=null&&animator.isRunning()){
            animator.pause();
            animator.cancel();
        }
        animator = ObjectAnimator.ofFloat(contain, View.TRANSLATION_Y, height,translationY);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(500);
        animator.start();
    }



}

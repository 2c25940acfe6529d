/*
 * Runs a circular reveal of a full-screen overlay centred on a trigger view, then calls the
 * caller's listener. fullActivity returns a builder. duration and colorOrImageRes may be set in
 * any order before go. go adds the overlay to the activity's decor view and grows it from half the
 * trigger's width to a radius that reaches every corner. The overlay is removed one second after
 * the animation ends.
 */
package com.jallera.meldarix.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Circular reveal from a view over the whole activity, then a callback (used before opening a
 * screen); the overlay is removed afterwards.
 */
public class CircularAnim {

    public interface OnAnimationEndListener {
        void onAnimationEnd();
    }

    public static FullActivityBuilder fullActivity(Activity activity, View triggerView) {
        return new FullActivityBuilder(activity, triggerView);
    }

    public static class FullActivityBuilder {
        private final Activity activity;
        private final View triggerView;
        /**
         * The duration defaults to 300 ms. The overlay uses the white colour resource unless
         * another resource is set, and that resource goes to setImageResource.
         */
        private long duration = 300;
        private int colorOrImageRes = android.R.color.white;

        FullActivityBuilder(Activity activity, View triggerView) {
            this.activity = activity;
            this.triggerView = triggerView;
        }

        public FullActivityBuilder duration(long duration) {
            this.duration = duration;
            return this;
        }

        public FullActivityBuilder colorOrImageRes(int res) {
            this.colorOrImageRes = res;
            return this;
        }

        public void go(final OnAnimationEndListener listener) {
            int[] location = new int[2];
            triggerView.getLocationInWindow(location);
            // Gives the centre of the trigger in window coordinates. The decor view fills the
            // window, so the same values serve as overlay coordinates.
            int cx = location[0] + triggerView.getWidth() / 2;
            int cy = location[1] + triggerView.getHeight() / 2;
            final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            final ImageView overlay = new ImageView(activity);
            overlay.setImageResource(colorOrImageRes);
            overlay.setScaleType(ImageView.ScaleType.CENTER_CROP);
            decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Measures the distance to the farthest corner, so the circle ends up covering the
            // screen. On a 1080 by 1920 decor with the centre at 540, 1800, this is hypot(540,
            // 1800), about 1879.
            float radius = (float) Math.hypot(Math.max(cx, decor.getWidth() - cx), Math.max(cy, decor.getHeight() - cy));
            Animator anim = ViewAnimationUtils.createCircularReveal(overlay, cx, cy, triggerView.getWidth() / 2f, radius);
            anim.setDuration(duration);
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The listener is called without a null check, so go needs a non-null
                    // listener. The overlay stays up for one more second, keeping the screen
                    // covered for that time.
                    listener.onAnimationEnd();
                    overlay.postDelayed(() -> decor.removeView(overlay), 1000);
                }
            });
            anim.start();
        }
    }
}

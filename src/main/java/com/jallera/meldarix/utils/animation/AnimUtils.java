package com.jallera.meldarix.utils.animation;

import android.animation.ObjectAnimator;
import android.view.View;

public class AnimUtils {

    /** Slides the view vertically from one translation to another. */
    public static void transYAnim(View view, float from, float to, long duration) {
        ObjectAnimator.ofFloat(view, "translationY", from, to).setDuration(duration).start();
    }
}

// Stand-in for ViewAnimator (com.github.b.a): collects the animations of one view, then plays them together.
package com.github.b.a;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

public class a_2 {

    private final View view;
    private final List<Animator> animators = new ArrayList<>();
    private final AnimatorSet set = new AnimatorSet();

    a_2(View view) {
        this.view = view;
    }

    /** Moves the view along Y through these values. */
    public a_2 b(float... y) {
        animators.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, y));
        return this;
    }

    /** Animates through these values, handing each one to update. */
    public a_2 a(final b_2.c_2 update, float... values) {
        ValueAnimator animator = ValueAnimator.ofFloat(values);
        animator.addUpdateListener(a -> update.update(view, (Float) a.getAnimatedValue()));
        animators.add(animator);
        return this;
    }

    /** Slows the animations down towards their end. */
    public a_2 e() {
        set.setInterpolator(new DecelerateInterpolator());
        return this;
    }

    public a_2 a(long duration) {
        set.setDuration(duration);
        return this;
    }

    /** Starts the animations together. */
    public void b() {
        set.playTogether(animators);
        set.start();
    }
}

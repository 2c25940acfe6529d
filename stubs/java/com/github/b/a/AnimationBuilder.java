// Stand-in for ViewAnimator (com.github.b.a): AnimationBuilder, collects the animations of one view, then plays them together.
package com.github.b.a;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {

    private final View view;
    private final List<Animator> animators = new ArrayList<>();
    private final AnimatorSet set = new AnimatorSet();

    AnimationBuilder(View view) {
        this.view = view;
    }

    /** Moves the view along Y through these values. */
    public AnimationBuilder translationY(float... y) {
        animators.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, y));
        return this;
    }

    /** Animates through these values, handing each one to update. */
    public AnimationBuilder custom(final AnimationListener.Update update, float... values) {
        ValueAnimator animator = ValueAnimator.ofFloat(values);
        animator.addUpdateListener(a -> update.update(view, (Float) a.getAnimatedValue()));
        animators.add(animator);
        return this;
    }

    /** Slows the animations down towards their end. */
    public AnimationBuilder e() {
        set.setInterpolator(new DecelerateInterpolator());
        return this;
    }

    public AnimationBuilder duration(long duration) {
        set.setDuration(duration);
        return this;
    }

    /** Starts the animations together. */
    public void start() {
        set.playTogether(animators);
        set.start();
    }
}

package com.jallera.meldarix.utils;

import android.animation.TypeEvaluator;

/**
 * Evaluator that overshoots the end value slightly and settles back (ease-out-back).
 */
public class KickBackAnimator implements TypeEvaluator<Float> {

    private static final float OVERSHOOT = 1.70158f;
    private float duration;

    public void setDuration(float duration) {
        this.duration = duration;
    }

    @Override
    public Float evaluate(float fraction, Float startValue, Float endValue) {
        // Time t = duration * fraction over a total of duration: the curve depends on the fraction alone.
        float t = fraction - 1;
        float change = endValue - startValue;
        return change * (t * t * ((OVERSHOOT + 1) * t + OVERSHOOT) + 1) + startValue;
    }
}

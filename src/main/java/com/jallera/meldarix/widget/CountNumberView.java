/*
 * Starts a new one-second float animation from 0 to the target on each showNumber call and sets
 * the formatted value as text on every frame.
 */
package com.jallera.meldarix.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView that counts up from 0 to a number, formatting each frame with the given format.
 */
public class CountNumberView extends AppCompatTextView {

    public CountNumberView(Context context) {
        super(context);
    }

    public CountNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showNumber(float number, final String format) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, number);
        animator.setDuration(1000);
        // The animated value is boxed as a Float, so the format needs a floating conversion such
        // as %.1f; an integer conversion like %d throws on the first frame.
        animator.addUpdateListener(animation -> setText(String.format(format, (Float) animation.getAnimatedValue())));
        animator.start();
    }
}

/*
 * Overrides startAnimation with an empty body.
 */
package com.jallera.meldarix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that ignores view animations started on it.
 */
public class NoAnimReLayout extends RelativeLayout {

    public NoAnimReLayout(Context context) {
        super(context);
    }

    public NoAnimReLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Any Animation passed here is dropped; property animations through animate() bypass this
     * method.
     */
    @Override
    public void startAnimation(Animation animation) {
    }
}

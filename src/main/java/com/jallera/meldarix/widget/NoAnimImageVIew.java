/*
 * Overrides startAnimation with an empty body.
 */
package com.jallera.meldarix.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.Animation;

/**
 * ImageView that ignores view animations started on it.
 */
public class NoAnimImageVIew extends AppCompatImageView {

    public NoAnimImageVIew(Context context) {
        super(context);
    }

    public NoAnimImageVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Any Animation passed here is dropped without starting; property animations through animate()
     * do not go through this method and still run.
     */
    @Override
    public void startAnimation(Animation animation) {
    }
}

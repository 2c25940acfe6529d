/*
 * Turns off child clipping so pages beside the current one can be drawn, and installs a
 * transformer that shrinks each page with its distance from the centre.
 */
package com.jallera.meldarix.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager that shows neighbouring pages beside the current one, scaled down.
 */
public class GalleryViewPager extends ViewPager {

    private static final float MIN_SCALE = 0.9f;

    public GalleryViewPager(Context context) {
        this(context, null);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Scale falls linearly from 1 at position 0 to MIN_SCALE at ±1 and stays there
                // beyond: position 0.5 gives 0.95, position 2 gives 0.9.
                float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        });
    }
}

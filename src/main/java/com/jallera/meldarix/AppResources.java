package com.jallera.meldarix;

/**
 * Attribute arrays of the app's custom views, read with obtainStyledAttributes by index:
 * ParallaxView (0 autostart, 1 itemsPerBitmap, 2 sequenceLength, 3 speed, 4 src), SwipeLayout
 * (0 swipeType) and IRefreshView (0 refreshStyle).
 */
public final class AppResources {

    private AppResources() {}

    public static final class Styleable {
        private Styleable() {}

        public static final int[] ParallaxView = R.styleable.ParallaxView;
        public static final int[] SwipeLayout = R.styleable.SwipeLayout;
        public static final int[] IRefreshView = R.styleable.IRefreshView;
    }
}

// Stand-in for LazyViewPager (com.github.lianghanzhen): a ViewPager that builds only the current page and its set neighbours.
package com.github.lianghanzhen;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class LazyViewPager extends ViewPager {

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds a listener for page changes. */
    public void a(OnPageChangeListener listener) {
        addOnPageChangeListener(listener);
    }
}

/*
 * A CoordinatorLayout behavior that makes the attached view follow a sibling's vertical nested
 * scrolling, by copying its scroll offset and replaying its flings.
 */
package com.jallera.meldarix.utils;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

public class DodoBehavior1scroll extends CoordinatorLayout.Behavior<View> {
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View
            target, int axes) {
        // Accepts only a purely vertical scroll; axes that also carry the horizontal flag return
        // false.
        return axes == View.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        child.setScrollY(target.getScrollY());
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY, boolean consumed) {
        if (child instanceof NestedScrollView) {
            ((NestedScrollView) child).fling((int) velocityY);
        }

        // Returning true reports the fling as consumed, even when the child is not a
        // NestedScrollView and nothing moved.
        return true;
    }

    /**
     * CoordinatorLayout uses this two-argument constructor when the behavior is named in layout
     * XML.
     */
    public DodoBehavior1scroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

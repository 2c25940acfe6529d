/*
 * Uses a parent registered through setParent and, on each intercept check, tells that parent
 * whether to keep out of the current gesture.
 */
package com.jallera.meldarix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * ScrollView nested in a scrolling parent: while touched it keeps the parent from taking the
 * gesture.
 */
public class MyScrollview extends ScrollView {

    /**
     * Null until setParent is called; until then the override only defers to ScrollView.
     */
    private ViewGroup parent;

    public MyScrollview(Context context) {
        super(context);
    }

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParent(ViewGroup parent) {
        this.parent = parent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (parent != null) {
            int action = ev.getAction();
            // Down and move events ask the parent not to intercept; ACTION_UP or ACTION_CANCEL
            // lift the request so the parent can handle later gestures.
            parent.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return super.onInterceptTouchEvent(ev);
    }
}

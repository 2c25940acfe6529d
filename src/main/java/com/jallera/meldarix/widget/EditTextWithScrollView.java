/*
 * Decides on every touch event whether the parent may intercept, then lets the EditText handle the
 * event as usual.
 */
package com.jallera.meldarix.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Multi-line EditText inside a ScrollView: while its own text can scroll, it keeps the touch.
 */
public class EditTextWithScrollView extends AppCompatEditText {

    public EditTextWithScrollView(Context context) {
        super(context);
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean canScroll = canScrollVertically(1) || canScrollVertically(-1);
        // While the text can scroll either way, it asks the parent not to intercept; on ACTION_UP
        // it passes false, so the parent can take the next gesture again.
        getParent().requestDisallowInterceptTouchEvent(canScroll && event.getAction() != MotionEvent.ACTION_UP);
        return super.onTouchEvent(event);
    }
}

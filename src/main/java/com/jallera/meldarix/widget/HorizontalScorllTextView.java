/*
 * Sets single-line marquee mode in the constructor and always reports itself focused.
 */
package com.jallera.meldarix.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * Single-line marquee TextView that scrolls its text without needing focus.
 */
public class HorizontalScorllTextView extends AppCompatTextView {

    public HorizontalScorllTextView(Context context) {
        this(context, null);
    }

    public HorizontalScorllTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee without end.
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        // The marquee runs only on a focused view, so always answering true keeps it scrolling
        // even when another view holds focus.
        return true;
    }
}

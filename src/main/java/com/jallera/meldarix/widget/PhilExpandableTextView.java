/*
 * Keeps one expanded flag and maps it to a line limit and an ellipsis. Collapsed means
 * COLLAPSED_LINES lines ending in an ellipsis; expanded means no line limit and no ellipsis.
 */
package com.jallera.meldarix.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * TextView folded to COLLAPSED_LINES lines with an ellipsis until it is expanded.
 */
public class PhilExpandableTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 3;
    private boolean expanded = false;

    public PhilExpandableTextView(Context context) {
        this(context, null);
    }

    public PhilExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Applies the collapsed limits after super has read the XML, so any maxLines or ellipsize
        // set in the layout is overridden.
        setExpandable(false);
    }

    public boolean getExpandableStatus() {
        return expanded;
    }

    public void setExpandable(boolean expanded) {
        this.expanded = expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        setEllipsize(expanded ? null : TextUtils.TruncateAt.END);
    }
}

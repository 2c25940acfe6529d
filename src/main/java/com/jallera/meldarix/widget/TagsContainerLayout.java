package com.jallera.meldarix.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tag cloud of the search screen (history and hot searches).
 */
public class TagsContainerLayout extends TagLayoutView {

    public TagsContainerLayout(Context context) {
        super(context);
    }

    public TagsContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Forwards the indicator's selection callbacks to an optional listener after the parent class has
 * applied its colour change. It passes itself so the listener can restyle this exact title.
 */
package com.jallera.meldarix.widget;

import android.content.Context;

import com.jallera.meldarix.ui.listener.PagerTitleStateListener;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Colour-transition tab title that also tells a listener when it is selected or deselected (the
 * screen makes the selected title bold).
 */
public class ColorBoldTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    /**
     * Null until setIeasurablePager is called; without it the title behaves like its parent class.
     */
    private PagerTitleStateListener stateListener;

    public ColorBoldTransitionPagerTitleView(Context context) {
        super(context);
    }

    public void setIeasurablePager(PagerTitleStateListener stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // The super call runs first, so the listener sees the title with its selected colour
        // already applied.
        super.onSelected(index, totalCount);
        if (stateListener != null) {
            stateListener.onTitleSelected(this, index, totalCount);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        // Same order on deselection: the colour change is applied first, then the listener is
        // told.
        super.onDeselected(index, totalCount);
        if (stateListener != null) {
            stateListener.onTitleDeselected(this, index, totalCount);
        }
    }
}

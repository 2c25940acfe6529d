/*
 * Wheel over the point_price string array. The caller gives the starting index, and on confirm
 * gets the chosen index and its text.
 */
package com.jallera.meldarix.utils;

import android.app.Activity;
import android.view.View;

import com.jallera.meldarix.R;

import java.util.Arrays;

/**
 * Picks the price of a guide's point audio from the point_price list.
 */
public class PopwindowPriceSelector extends WheelPopupWindow {

    private final OnPriceSelectedListener listener;

    public interface OnPriceSelectedListener {
        void onPriceSelected(int position, String price);
    }

    public PopwindowPriceSelector(Activity activity, int initPosition, View parent, OnPriceSelectedListener listener) {
        // initPosition goes to the wheel unchanged, whereas the days selector clamps its starting
        // value.
        super(activity, parent, Arrays.asList(activity.getResources().getStringArray(R.array.point_price)), initPosition);
        this.listener = listener;
    }

    @Override
    void onConfirm(int position, String item) {
        if (listener != null) {
            // Both the index and the array's text are passed on; no number is parsed from the
            // price.
            listener.onPriceSelected(position, item);
        }
    }
}

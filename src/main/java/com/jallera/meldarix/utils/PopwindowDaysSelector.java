/*
 * Wheel of trip lengths in which index i stands for i + 1 days. Each label is the number followed
 * by the R.string.day text. On confirm, the index is turned back into a day count.
 */
package com.jallera.meldarix.utils;

import android.app.Activity;
import android.view.View;

import com.jallera.meldarix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a trip length of 1 to MAX_DAYS days, starting at the current one.
 */
public class PopwindowDaysSelector extends WheelPopupWindow {

    private static final int MAX_DAYS = 15;
    private final OnDaysSelectedListener listener;

    public interface OnDaysSelectedListener {
        void onDaysSelected(int days, String value);
    }

    public PopwindowDaysSelector(Activity activity, int days, View parent, OnDaysSelectedListener listener) {
        // The starting days value is clamped to a valid index. A value of 20 becomes 15 and then
        // index 14. A value of 0 or less becomes -1 and then index 0, which is 1 day.
        super(activity, parent, dayItems(activity), Math.max(0, Math.min(MAX_DAYS, days) - 1));
        this.listener = listener;
    }

    private static List<String> dayItems(Activity activity) {
        List<String> items = new ArrayList<>();
        for (int i = 1; i <= MAX_DAYS; i++) {
            items.add(i + " " + activity.getString(R.string.day));
        }
        return items;
    }

    @Override
    void onConfirm(int position, String item) {
        if (listener != null) {
            // Adds back the offset, so position 2 reports 3 days.
            listener.onDaysSelected(position + 1, item);
        }
    }
}

package com.jallera.meldarix.common;

import android.app.Activity;
import android.view.View;

/**
 * Click that is dropped once the activity is finishing; hands on the view and its tag as text
 * (null without a tag).
 */
public abstract class ScenicClickListener implements View.OnClickListener {

    private final Activity activity;

    public ScenicClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isFinishing()) {
            return;
        }
        onClick(v, v.getTag() == null ? null : String.valueOf(v.getTag()));
    }

    public abstract void onClick(View v, String tag);
}

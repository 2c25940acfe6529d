package com.jallera.meldarix.listener;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import com.jallera.meldarix.widget.NoDoubleClickListener;

/**
 * Debounced click that is dropped once its host activity is finishing or its host fragment is
 * detached; hands on the view and its tag as text (null without a tag).
 */
public class ScenicClickListener extends NoDoubleClickListener {

    private Activity activity;
    private Fragment fragment;

    public ScenicClickListener() {
    }

    public ScenicClickListener(Activity activity) {
        this.activity = activity;
    }

    public ScenicClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onNoDoubleClick(View v) {
        if ((activity != null && activity.isFinishing()) || (fragment != null && !fragment.isAdded())) {
            return;
        }
        String tag = v.getTag() == null ? null : String.valueOf(v.getTag());
        onViewClick(v, tag);
        onSingleClick(v, tag);
    }

    public void onViewClick(View v, String tag) {
    }

    public void onSingleClick(View v, String tag) {
    }
}

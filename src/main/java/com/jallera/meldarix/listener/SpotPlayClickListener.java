package com.jallera.meldarix.listener;

import android.app.Activity;
import android.view.View;

import com.jallera.meldarix.widget.NoDoubleClickListener;

/**
 * Debounced click on a spot's play button, dropped once the activity is finishing; hands on the
 * audio url and the play state kept in the button's tag (1 or 2, 0 without a tag).
 */
public abstract class SpotPlayClickListener extends NoDoubleClickListener {

    private final Activity activity;

    public SpotPlayClickListener(Activity activity) {
        this.activity = activity;
    }

    public abstract String getUrl();

    @Override
    protected void onNoDoubleClick(View v) {
        if (activity.isFinishing()) {
            return;
        }
        int state = v.getTag() instanceof Integer ? (Integer) v.getTag() : 0;
        onSingleClick(v, getUrl(), state);
        onPlayClick(v, getUrl(), state);
    }

    public void onSingleClick(View v, String url, int state) {
    }

    public void onPlayClick(View v, String url, int state) {
    }
}

/*
 * Switches a loading area between content, progress and a retry prompt. showProgress changes the
 * views at once. showLoadDelayed and showRetryDelayed post message 0 or 1 with a 500 ms delay, and
 * each drops any pending message of its own kind first. In the retry state, tapping the retry text
 * calls NoDataClickListener.onNoDataClick; going back to content removes that click handler.
 */
package com.jallera.meldarix.data.api;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.view.NoDataClickListener;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class SpotLoadingController implements View.OnClickListener {

    // what 0: show the loaded content, what 1: show progress and retry
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // handleMessage runs only after a delayed post, by which time the constructor has set
            // views.
            if (msg.what == 0) {
                views.progressLayout.setVisibility(View.GONE);
                views.retryLayout.setVisibility(View.GONE);
                views.loadLayout.setVisibility(View.VISIBLE);
                views.retryText.setOnClickListener(null);
            } else if (msg.what == 1) {
                views.progressLayout.setVisibility(View.VISIBLE);
                views.retryLayout.setVisibility(View.VISIBLE);
                views.loadLayout.setVisibility(View.GONE);
                views.retryText.setOnClickListener(SpotLoadingController.this);
            }
        }
    };
    private NoDataClickListener listener;
    private LoadingViews views;
    private RelativeLayout rootLayout;

    public SpotLoadingController(NoDataClickListener listener, RelativeLayout view) {
        this.listener = listener;
        // The views are looked up once inside the given layout; the progress layout starts hidden.
        views = new LoadingViews(view);
        views.progressLayout.setVisibility(View.GONE);
    }

    /**
     * This does not cancel pending messages, so a delayed load or retry message can override it
     * within 500 ms.
     */
    public void showProgress() {
        views.progressLayout.setVisibility(View.VISIBLE);
        views.retryLayout.setVisibility(View.GONE);
        views.loadLayout.setVisibility(View.VISIBLE);
    }

    public void showRetryDelayed() {
        // Only the newest retry request within the window takes effect. Message 0 is not removed,
        // though: retry at t=0 and load at t=100 fire at 500 and 600 ms, so the content state
        // wins.
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
        handler.sendEmptyMessageDelayed(1, 500);
    }

    public void showLoadDelayed() {
        // Only the newest load request takes effect; a pending retry message is kept.
        if (handler.hasMessages(0)) {
            handler.removeMessages(0);
        }
        handler.sendEmptyMessageDelayed(0, 500);

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // This listener is attached to retryText only while the retry state is shown.
        if (listener != null) {
            listener.onNoDataClick();
        }
    }

    /**
     * Holds the views found once under the root layout.
     */
    static class LoadingViews {
        RelativeLayout progressLayout;
        RelativeLayout retryLayout;
        TextView retryText;
        TextView retryCenterText;
        RelativeLayout loadLayout;
        TextView progressText;

        LoadingViews(View root) {
            progressLayout = root.findViewById(R.id.re_progress);
            retryLayout = root.findViewById(R.id.re_try_again);
            retryText = root.findViewById(R.id.tv_try_again);
            retryCenterText = root.findViewById(R.id.tv_try_again_center);
            loadLayout = root.findViewById(R.id.re_load);
            progressText = root.findViewById(R.id.tv_progress);
        }
    }
}

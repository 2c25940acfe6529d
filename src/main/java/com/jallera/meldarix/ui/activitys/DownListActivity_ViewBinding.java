/*
 * Binds DownListActivity's view fields and routes clicks on iv_back and relay_tilte to its
 * onViewClicked. The constructor finds each view by id and keeps the two clickable views in its
 * own fields. It wraps each click in a DebouncingOnClickListener. unbind nulls the activity's
 * fields, detaches both listeners, and throws if called twice.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class DownListActivity_ViewBinding implements Unbinder {
    private DownListActivity target;

    /**
     * Kept apart from the target's fields so unbind can still remove the listener after those
     * fields are nulled.
     */
    private View ivBackView;

    private View relayTitleView;

    @UiThread
    public DownListActivity_ViewBinding(DownListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DownListActivity_ViewBinding(final DownListActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        // Lookup and cast are split so the same View both fills ivBack and receives the click
        // listener.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession,
        // so a rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.relay_tilte, "field 'relayTilte' and method 'onViewClicked'");
        target.relayTilte = Utils.castView(view, R.id.relay_tilte, "field 'relayTilte'", RelativeLayout.class);
        relayTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.reTip = Utils.findRequiredViewAsType(source, R.id.re_tip, "field 'reTip'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownListActivity target = this.target;
        // The target is cleared first, so a second call throws instead of touching already-null
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvOther = null;
        target.recycle = null;
        target.ivBack = null;
        target.relayTilte = null;
        target.reTip = null;

        // Listeners are removed so the views no longer call into the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        relayTitleView.setOnClickListener(null);
        relayTitleView = null;
    }
}

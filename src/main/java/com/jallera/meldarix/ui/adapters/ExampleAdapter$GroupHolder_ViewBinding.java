/*
 * Connects one group row of ExampleAdapter to its GroupHolder. The constructor looks up six views
 * of the inflated row by id and stores them in the holder's fields, and unbind clears them again.
 * ButterKnife.bind in GroupHolder's constructor reaches this class, so those fields are filled
 * before the holder sizes its header.
 */
package com.jallera.meldarix.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class ExampleAdapter$GroupHolder_ViewBinding implements Unbinder {
    private ExampleAdapter.GroupHolder target;

    @UiThread
    public ExampleAdapter$GroupHolder_ViewBinding(ExampleAdapter.GroupHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing
        // from the row or the view has another type. Every one of these ids must therefore exist
        // in the layout.
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.viewShade = Utils.findRequiredView(source, R.id.view_shade, "field 'viewShade'");
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", RelativeLayout.class);
        target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExampleAdapter.GroupHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind call throw instead of running
        // again.
        this.target = null;

        target.iv = null;
        target.viewShade = null;
        target.tvName = null;
        target.tvCount = null;
        target.re = null;
        target.iv_arrow = null;
    }
}

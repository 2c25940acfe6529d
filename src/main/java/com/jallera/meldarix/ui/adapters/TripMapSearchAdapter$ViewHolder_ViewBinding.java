/*
 * Generated binding that sets the name and info text views of TripMapSearchAdapter.ViewHolder from
 * a row view and clears them in unbind; ButterKnife.bind in the holder's constructor creates it.
 */
package com.jallera.meldarix.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class TripMapSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TripMapSearchAdapter.ViewHolder target;

    @UiThread
    public TripMapSearchAdapter$ViewHolder_ViewBinding(TripMapSearchAdapter.ViewHolder target, View source) {
        this.target = target;

        // Both ids must exist in the row layout as TextViews, or the lookup throws an exception
        // naming the field.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws because target is already null.
        TripMapSearchAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.tvName = null;
        target.tvInfo = null;
    }
}

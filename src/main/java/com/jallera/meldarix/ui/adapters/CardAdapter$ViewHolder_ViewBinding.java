/*
 * Attaches the six view fields of CardAdapter.ViewHolder to the views under one item root and
 * later detaches them. All lookups are required. Five are cast to their declared widget class, and
 * re is taken as a plain View. unbind nulls the saved target before clearing the fields, so a
 * second call finds it null and throws IllegalStateException.
 */
package com.jallera.meldarix.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class CardAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CardAdapter.ViewHolder target;

    @UiThread
    public CardAdapter$ViewHolder_ViewBinding(CardAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivSpot = Utils.findRequiredViewAsType(source, R.id.iv_spot, "field 'ivSpot'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
        // No cast is needed because the holder only reads and sets re's layout params.
        target.re = Utils.findRequiredView(source, R.id.re, "field 're'");
        target.tvSeq = Utils.findRequiredViewAsType(source, R.id.tv_seq, "field 'tvSeq'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CardAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSpot = null;
        target.tvName = null;
        target.tvNumber = null;
        target.lin = null;
        target.re = null;
        target.tvSeq = null;
    }
}

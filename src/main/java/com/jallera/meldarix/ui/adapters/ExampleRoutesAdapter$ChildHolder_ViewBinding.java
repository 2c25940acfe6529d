/*
 * Connects ExampleRoutesAdapter.ChildHolder to a detail row. The constructor looks up the card
 * layout, intro text and route icon by id, and unbind clears them. A missing id or wrong view type
 * throws IllegalStateException naming the quoted field.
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

public class ExampleRoutesAdapter$ChildHolder_ViewBinding implements Unbinder {
    private ExampleRoutesAdapter.ChildHolder target;

    @UiThread
    public ExampleRoutesAdapter$ChildHolder_ViewBinding(ExampleRoutesAdapter.ChildHolder target, View source) {
        this.target = target;

        target.cardLayout = Utils.findRequiredViewAsType(source, R.id.card_layout, "field 'cardLayout'", LinearLayout.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.iv_routes_icon = Utils.findRequiredViewAsType(source, R.id.iv_routes_icon, "field 'iv_routes_icon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExampleRoutesAdapter.ChildHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any second unbind call throws "Bindings already cleared."
        // instead of clearing again.
        this.target = null;

        target.cardLayout = null;
        target.tvInfo = null;
        target.iv_routes_icon = null;
    }
}

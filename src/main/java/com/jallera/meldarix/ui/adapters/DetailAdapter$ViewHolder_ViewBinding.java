/*
 * Links the three text views of a DetailAdapter record row to the holder's fields: the detail
 * type, the date text and the amount. The constructor resolves each view from the inflated row,
 * and unbind nulls them all. After the first unbind, any later call throws IllegalStateException.
 */
package com.jallera.meldarix.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class DetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DetailAdapter.ViewHolder target;

    @UiThread
    public DetailAdapter$ViewHolder_ViewBinding(DetailAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not an
        // AppCompatTextView, so item_detail must keep all three ids.
        target.tvDetailType = Utils.findRequiredViewAsType(source, R.id.tv_detail_type, "field 'tvDetailType'", AppCompatTextView.class);
        target.tvDetailData = Utils.findRequiredViewAsType(source, R.id.tv_detail_data, "field 'tvDetailData'", AppCompatTextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a repeated unbind fails fast rather than
        // touching a released holder.
        this.target = null;

        target.tvDetailType = null;
        target.tvDetailData = null;
        target.tvAmount = null;
    }
}

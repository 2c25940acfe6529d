/*
 * Fills the year TextView of a DetailAdapter grouping-header holder. The constructor looks up
 * tv_year in the inflated row and assigns it to the holder's field. It fails at once if the view
 * is missing or has another type. unbind clears the field and may run only once.
 */
package com.jallera.meldarix.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class DetailAdapter$GroupingViewHolder_ViewBinding implements Unbinder {
    private DetailAdapter.GroupingViewHolder target;

    @UiThread
    public DetailAdapter$GroupingViewHolder_ViewBinding(DetailAdapter.GroupingViewHolder target, View source) {
        this.target = target;

        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailAdapter.GroupingViewHolder target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of quietly
        // clearing a holder that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvYear = null;
    }
}

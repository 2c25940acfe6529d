/*
 * Connects ExampleRoutesAdapter.GroupHolder to a route header row. The constructor finds the
 * title, time, number and people texts, the rating bar and the route icon by id. unbind then
 * clears each one. ButterKnife.bind in GroupHolder's constructor reaches this class before the
 * holder keeps its itemView.
 */
package com.jallera.meldarix.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class ExampleRoutesAdapter$GroupHolder_ViewBinding implements Unbinder {
    private ExampleRoutesAdapter.GroupHolder target;

    @UiThread
    public ExampleRoutesAdapter$GroupHolder_ViewBinding(ExampleRoutesAdapter.GroupHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field if the id is absent or
        // the view's type differs, so the header layout needs all six.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", AppCompatRatingBar.class);
        target.ivRoutes = Utils.findRequiredViewAsType(source, R.id.iv_routes, "field 'ivRoutes'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExampleRoutesAdapter.GroupHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so only the first unbind call succeeds.
        this.target = null;

        target.tvTitle = null;
        target.tvTime = null;
        target.tvNumber = null;
        target.tvPeople = null;
        target.ratingBar = null;
        target.ivRoutes = null;
    }
}

/*
 * Binds the itinerary header row's views: the constructor looks up each view by id in the inflated
 * row and stores it on the holder, and unbind clears them again. Construction comes first, and
 * unbind may run only once per binding.
 */
package com.jallera.meldarix.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class ItineraryAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private ItineraryAdapter.HeadViewHolder target;

  @UiThread
  public ItineraryAdapter$HeadViewHolder_ViewBinding(ItineraryAdapter.HeadViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view found is not of the requested
    // type.
    target.tvRouteDays = Utils.findRequiredViewAsType(source, R.id.tv_route_days, "field 'tvRouteDays'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvStartWeek = Utils.findRequiredViewAsType(source, R.id.tv_start_week, "field 'tvStartWeek'", TextView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItineraryAdapter.HeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRouteDays = null;
    target.tvStartTime = null;
    target.tvStartWeek = null;
    target.fab = null;
    target.tvLocation = null;
  }
}

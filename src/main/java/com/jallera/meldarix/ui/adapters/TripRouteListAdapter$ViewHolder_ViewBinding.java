/*
 * Wires the TripRouteListAdapter.ViewHolder fields to views in a row's layout; ButterKnife.bind
 * locates this class by the holder's class name plus the _ViewBinding suffix. The constructor
 * fills all six fields, and unbind releases them; unbind may run only once for each binding.
 */
package com.jallera.meldarix.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class TripRouteListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TripRouteListAdapter.ViewHolder holder;

  @UiThread
  public TripRouteListAdapter$ViewHolder_ViewBinding(TripRouteListAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type, so the layout and the field types must stay in step.
    holder.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    holder.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", SimpleDraweeView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    holder.tvRouteName = Utils.findRequiredViewAsType(source, R.id.tv_route_name, "field 'tvRouteName'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripRouteListAdapter.ViewHolder holder = this.holder;
    // A second call throws, because the first call clears the holder reference before it nulls the
    // fields.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivCheck = null;
    holder.iv = null;
    holder.tvName = null;
    holder.tvCount = null;
    holder.tvRouteName = null;
    holder.tvTime = null;
  }
}

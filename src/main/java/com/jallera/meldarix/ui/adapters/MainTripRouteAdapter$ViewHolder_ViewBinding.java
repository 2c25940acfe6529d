/*
 * Binds the six views of a trip-route row holder, two images and four texts, and nulls them on
 * unbind. Each lookup throws if its id is missing from the row or has another view type. unbind
 * also clears its own target, so a second call throws IllegalStateException.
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

public class MainTripRouteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainTripRouteAdapter.ViewHolder target;

  @UiThread
  public MainTripRouteAdapter$ViewHolder_ViewBinding(MainTripRouteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivSpot = Utils.findRequiredViewAsType(source, R.id.iv_spot, "field 'ivSpot'", ImageView.class);
    target.iv_add_trip = Utils.findRequiredViewAsType(source, R.id.iv_add_trip, "field 'iv_add_trip'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTimeType = Utils.findRequiredViewAsType(source, R.id.tv_time_type, "field 'tvTimeType'", TextView.class);
    target.tvBumber = Utils.findRequiredViewAsType(source, R.id.tv_bumber, "field 'tvBumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTripRouteAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSpot = null;
    target.iv_add_trip = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvTimeType = null;
    target.tvBumber = null;
  }
}

/*
 * Binds the seven views of a route row holder and clears them on unbind. Each id must exist in the
 * row layout with a matching type, or the constructor throws. The first unbind nulls target, so
 * any later call throws IllegalStateException.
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

public class MainRoutesAdapter$Holder_ViewBinding implements Unbinder {
  private MainRoutesAdapter.Holder target;

  @UiThread
  public MainRoutesAdapter$Holder_ViewBinding(MainRoutesAdapter.Holder target, View source) {
    this.target = target;

    target.ivSpot = Utils.findRequiredViewAsType(source, R.id.iv_spot, "field 'ivSpot'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTimeType = Utils.findRequiredViewAsType(source, R.id.tv_time_type, "field 'tvTimeType'", TextView.class);
    target.tvBumber = Utils.findRequiredViewAsType(source, R.id.tv_bumber, "field 'tvBumber'", TextView.class);
    target.ivRoutes = Utils.findRequiredViewAsType(source, R.id.iv_routes, "field 'ivRoutes'", ImageView.class);
    // The same id is bound as a plain TextView here and as a DrawableCenterTextView in the end
    // holder, because the two holders inflate different layouts.
    target.tv_add_trip = Utils.findRequiredViewAsType(source, R.id.tv_add_trip, "field 'tv_add_trip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainRoutesAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSpot = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvTimeType = null;
    target.tvBumber = null;
    target.ivRoutes = null;
    target.tv_add_trip = null;
  }
}

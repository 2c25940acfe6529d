/*
 * Connects a SpotMapRouteAdapter.Holder to its four TextViews. The constructor looks each one up
 * by id under the source view and stores it in the holder's field, and unbind drops them again.
 * Each lookup is required, so a layout missing one of these ids throws at bind time. unbind may
 * run once; a second call throws IllegalStateException.
 */
package com.jallera.meldarix.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class SpotMapRouteAdapter$Holder_ViewBinding implements Unbinder {
  private SpotMapRouteAdapter.Holder target;

  @UiThread
  public SpotMapRouteAdapter$Holder_ViewBinding(SpotMapRouteAdapter.Holder target, View source) {
    this.target = target;

    target.tvSeq = Utils.findRequiredViewAsType(source, R.id.tv_seq, "field 'tvSeq'", TextView.class);
    target.tvRouteName = Utils.findRequiredViewAsType(source, R.id.tv_route_name, "field 'tvRouteName'", TextView.class);
    target.tvSpotCount = Utils.findRequiredViewAsType(source, R.id.tv_spot_count, "field 'tvSpotCount'", TextView.class);
    target.tvSpotTime = Utils.findRequiredViewAsType(source, R.id.tv_spot_time, "field 'tvSpotTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpotMapRouteAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSeq = null;
    target.tvRouteName = null;
    target.tvSpotCount = null;
    target.tvSpotTime = null;
  }
}

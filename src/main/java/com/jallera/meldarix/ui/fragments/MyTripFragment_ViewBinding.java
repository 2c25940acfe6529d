/*
 * Connects a MyTripFragment to its inflated layout by looking up seven views by id and storing
 * them in the fragment's fields. Binding fails if any of them is missing or of the wrong type. No
 * listeners are attached here, so unbind only has to null those fields.
 */
package com.jallera.meldarix.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class MyTripFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Because unbind clears it first, a second unbind
   * throws.
   */
  private MyTripFragment target;

  @UiThread
  public MyTripFragment_ViewBinding(MyTripFragment target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.reHint = Utils.findRequiredViewAsType(source, R.id.re_hint, "field 'reHint'", RelativeLayout.class);
    target.ivHint = Utils.findRequiredViewAsType(source, R.id.iv_hint, "field 'ivHint'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvAddTrip = Utils.findRequiredViewAsType(source, R.id.tv_add_trip, "field 'tvAddTrip'", TextView.class);
    target.reProgress = Utils.findRequiredViewAsType(source, R.id.re_progress, "field 'reProgress'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fields are cleared through this local, because this.target is set to null before they
    // are reset.
    MyTripFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.reHint = null;
    target.ivHint = null;
    target.tv = null;
    target.swipeRefreshLayout = null;
    target.tvAddTrip = null;
    target.reProgress = null;
  }
}

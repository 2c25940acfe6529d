/*
 * Finds the trip screen's title bar, tab bar, list and add-trip views under a root view and
 * assigns them to the matching fields of MainTripActivity, and unbind nulls the same fields. No
 * click listeners are attached here, so the activity wires its own clicks after binding. unbind
 * may be called only once per binding.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class MainTripActivity_ViewBinding implements Unbinder {
  private MainTripActivity target;

  @UiThread
  public MainTripActivity_ViewBinding(MainTripActivity target) {
    // The decor view is used as the root, so every id must belong to the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainTripActivity_ViewBinding(MainTripActivity target, View source) {
    this.target = target;

    // viewTop is looked up without a type, so any View works. The others are cast and fail at bind
    // time if the layout declares a different class.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.relayTilte = Utils.findRequiredViewAsType(source, R.id.relay_tilte, "field 'relayTilte'", RelativeLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvAddTrip = Utils.findRequiredViewAsType(source, R.id.tv_add_trip, "field 'tvAddTrip'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTripActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running the null assignments
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.ivBack = null;
    target.tvOther = null;
    target.ivAdd = null;
    target.relayTilte = null;
    target.tab = null;
    target.recycle = null;
    target.tv = null;
    target.tvAddTrip = null;
    target.tvTitle = null;
  }
}

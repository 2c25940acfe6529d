/*
 * Connects the view fields of AddresslessRouteActivity to the views in its layout and later
 * releases them, following ButterKnife's Unbinder contract. A constructor looks up each view by
 * resource id and assigns it to the matching activity field, and unbind clears those fields again.
 * unbind works once per instance and throws after that.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class AddresslessRouteActivity_ViewBinding implements Unbinder {
  private AddresslessRouteActivity target;

  /**
   * Searches the whole window's decor view, so the activity's content view must already be set
   * before this runs.
   */
  @UiThread
  public AddresslessRouteActivity_ViewBinding(AddresslessRouteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddresslessRouteActivity_ViewBinding(AddresslessRouteActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has another class. A layout change therefore fails here rather than as a later null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.relayTilte = Utils.findRequiredViewAsType(source, R.id.relay_tilte, "field 'relayTilte'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
    target.tvLineNotOpen = Utils.findRequiredViewAsType(source, R.id.tv_line_not_open, "field 'tvLineNotOpen'", AppCompatTextView.class);
    target.tvPleaseFillInTheDepartureAddress = Utils.findRequiredViewAsType(source, R.id.tv_please_fill_in_the_departure_address, "field 'tvPleaseFillInTheDepartureAddress'", AppCompatTextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.ivRoute = Utils.findRequiredViewAsType(source, R.id.iv_route, "field 'ivRoute'", AppCompatImageView.class);
    target.rlInputAddress = Utils.findRequiredViewAsType(source, R.id.rl_input_address, "field 'rlInputAddress'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddresslessRouteActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so they are not kept
    // reachable through the activity after unbinding.
    target.tvTitle = null;
    target.ivBack = null;
    target.tvOther = null;
    target.ivAdd = null;
    target.relayTilte = null;
    target.tvTime = null;
    target.tvLineNotOpen = null;
    target.tvPleaseFillInTheDepartureAddress = null;
    target.recycle = null;
    target.ivRoute = null;
    target.rlInputAddress = null;
  }
}

/*
 * Binds one self-chosen point row holder by looking up its icon, name, time, list icon and swipe
 * layout under the row view and casting each one to its widget type. unbind nulls them and then
 * refuses any repeat call.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;
import com.jallera.meldarix.widget.swipeLayout.SwipeLayout;

public class TripDetailAdapter$HolderSelf_ViewBinding implements Unbinder {
  private TripDetailAdapter.HolderSelf target;

  @UiThread
  public TripDetailAdapter$HolderSelf_ViewBinding(TripDetailAdapter.HolderSelf target, View source) {
    this.target = target;

    // Lookups are relative to the row view passed in, so ids such as tv_name can repeat in other
    // row layouts without conflict.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivList = Utils.findRequiredViewAsType(source, R.id.iv_list, "field 'ivList'", ImageView.class);
    target.swipelayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'swipelayout'", SwipeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripDetailAdapter.HolderSelf target = this.target;
    // Clearing the target before the fields marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvTime = null;
    target.ivList = null;
    target.swipelayout = null;
  }
}

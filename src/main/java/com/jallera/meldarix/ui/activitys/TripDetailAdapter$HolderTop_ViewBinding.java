/*
 * Binds a day header row holder's day text and add icon from the row view by id. unbind nulls both
 * fields and throws if it is called again.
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

public class TripDetailAdapter$HolderTop_ViewBinding implements Unbinder {
  private TripDetailAdapter.HolderTop target;

  @UiThread
  public TripDetailAdapter$HolderTop_ViewBinding(TripDetailAdapter.HolderTop target, View source) {
    this.target = target;

    // Both views are required; a layout missing either one fails when the holder is created.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripDetailAdapter.HolderTop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.ivAdd = null;
  }
}

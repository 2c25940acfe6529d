/*
 * Binds the list's closing row holder, whose only bound view is the add-new-day text. unbind
 * clears that field and throws if it is called a second time.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class TripDetailAdapter$HolderEnd_ViewBinding implements Unbinder {
  private TripDetailAdapter.HolderEnd target;

  @UiThread
  public TripDetailAdapter$HolderEnd_ViewBinding(TripDetailAdapter.HolderEnd target, View source) {
    this.target = target;

    target.tvAddNewDay = Utils.findRequiredViewAsType(source, R.id.tv_add_new_day, "field 'tvAddNewDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripDetailAdapter.HolderEnd target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddNewDay = null;
  }
}

/*
 * Binds the single add-trip view of the routes list's trailing holder, looking up tv_add_trip as a
 * DrawableCenterTextView. unbind clears it and throws if called a second time.
 */
package com.jallera.meldarix.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;
import com.jallera.meldarix.widget.DrawableCenterTextView;

public class MainRoutesAdapter$HolderEnd_ViewBinding implements Unbinder {
  private MainRoutesAdapter.HolderEnd target;

  @UiThread
  public MainRoutesAdapter$HolderEnd_ViewBinding(MainRoutesAdapter.HolderEnd target, View source) {
    this.target = target;

    target.tv_add_trip = Utils.findRequiredViewAsType(source, R.id.tv_add_trip, "field 'tv_add_trip'", DrawableCenterTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainRoutesAdapter.HolderEnd target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_add_trip = null;
  }
}

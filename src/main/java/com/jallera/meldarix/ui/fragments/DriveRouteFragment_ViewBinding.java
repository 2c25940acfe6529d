/*
 * Binds the fragment's RecyclerView and navigation icon from its inflated layout and releases both
 * on unbind. DriveRouteFragment gets an instance from ButterKnife.bind in createView and calls
 * unbind in onDestroyView.
 */
package com.jallera.meldarix.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class DriveRouteFragment_ViewBinding implements Unbinder {
  private DriveRouteFragment target;

  @UiThread
  public DriveRouteFragment_ViewBinding(DriveRouteFragment target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.ivNavigation = Utils.findRequiredViewAsType(source, R.id.iv_navigation, "field 'ivNavigation'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriveRouteFragment target = this.target;
    // Calling unbind twice throws here, so the owner may unbind only once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.ivNavigation = null;
  }
}

/*
 * ButterKnife binding that fills a route row holder's icon and text views from an inflated row
 * view and clears them on unbind. The holder's constructor creates it through ButterKnife.bind.
 */
package com.jallera.meldarix.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class DriveRouteFragment$DriveRouteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DriveRouteFragment.DriveRouteAdapter.ViewHolder target;

  @UiThread
  public DriveRouteFragment$DriveRouteAdapter$ViewHolder_ViewBinding(DriveRouteFragment.DriveRouteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not of the given class, so
    // the item_walk_route layout must contain both views.
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", AppCompatImageView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriveRouteFragment.DriveRouteAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_type = null;
    target.tv_location = null;
  }
}

/*
 * Connects a CityMapRouteAdapter.Holder to its single route-label view and later detaches it, as
 * Butter Knife's Unbinder. The constructor requires a BottomLineTextView with id tv_number under
 * the root. unbind nulls that field and the stored holder, and throws if called a second time.
 */
package com.jallera.meldarix.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;
import com.jallera.meldarix.widget.BottomLineTextView;

public class CityMapRouteAdapter$Holder_ViewBinding implements Unbinder {
  private CityMapRouteAdapter.Holder target;

  @UiThread
  public CityMapRouteAdapter$Holder_ViewBinding(CityMapRouteAdapter.Holder target, View source) {
    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", BottomLineTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityMapRouteAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
  }
}

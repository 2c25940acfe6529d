/*
 * Binds DetailInfoFragment's recyclerView field to the view with id recycle, and clears it on
 * unbind; the fragment obtains it through ButterKnife.bind in initView.
 */
package com.jallera.meldarix.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class DetailInfoFragment_ViewBinding implements Unbinder {
  private DetailInfoFragment target;

  @UiThread
  public DetailInfoFragment_ViewBinding(DetailInfoFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailInfoFragment target = this.target;
    // Target is nulled first, so calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

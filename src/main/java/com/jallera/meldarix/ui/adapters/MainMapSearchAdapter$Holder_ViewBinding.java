/*
 * Binds the four views of a map-search row holder and releases them again. The constructor looks
 * up each id in the row view with findRequiredViewAsType, which throws if the id is missing or has
 * another view type. unbind nulls the holder's fields and its own target, so it can run only once
 * per binding.
 */
package com.jallera.meldarix.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class MainMapSearchAdapter$Holder_ViewBinding implements Unbinder {
  private MainMapSearchAdapter.Holder target;

  @UiThread
  public MainMapSearchAdapter$Holder_ViewBinding(MainMapSearchAdapter.Holder target, View source) {
    this.target = target;

    target.ivSpt = Utils.findRequiredViewAsType(source, R.id.iv_spt, "field 'ivSpt'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainMapSearchAdapter.Holder target = this.target;
    // A second unbind finds target already null and throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSpt = null;
    target.tvName = null;
    target.tvCount = null;
    target.tvTime = null;
  }
}

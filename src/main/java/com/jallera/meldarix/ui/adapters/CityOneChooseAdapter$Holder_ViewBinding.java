/*
 * Connects a CityOneChooseAdapter.Holder to the views of one city row and later detaches them, as
 * Butter Knife's Unbinder. The constructor finds seven views by id under the root and assigns them
 * to the holder's fields. unbind nulls those fields and the stored holder, and throws if called
 * again.
 */
package com.jallera.meldarix.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class CityOneChooseAdapter$Holder_ViewBinding implements Unbinder {
  private CityOneChooseAdapter.Holder target;

  @UiThread
  public CityOneChooseAdapter$Holder_ViewBinding(CityOneChooseAdapter.Holder target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    // viewShade is looked up without a class check because its field is a plain View, but it is
    // still required to exist.
    target.viewShade = Utils.findRequiredView(source, R.id.view_shade, "field 'viewShade'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", RelativeLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityOneChooseAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the check above and throw.
    this.target = null;

    target.iv = null;
    target.viewShade = null;
    target.tvName = null;
    target.tvCount = null;
    target.re = null;
    target.recycle = null;
    target.layout = null;
  }
}

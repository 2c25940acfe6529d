/*
 * Connects CityNewsActivity's six view fields to the views in its layout, and later disconnects
 * them. The one-argument constructor searches the window's decor view. Each lookup goes through
 * ButterKnife's Utils, which throws, naming the field, if the id is missing or the view has
 * another type. unbind nulls every field so the activity no longer holds the views.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class CityNewsActivity_ViewBinding implements Unbinder {
  private CityNewsActivity target;

  @UiThread
  public CityNewsActivity_ViewBinding(CityNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityNewsActivity_ViewBinding(CityNewsActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.reNoData = Utils.findRequiredViewAsType(source, R.id.re_no_data, "field 'reNoData'", RelativeLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityNewsActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.reNoData = null;
    target.tvType = null;
  }
}

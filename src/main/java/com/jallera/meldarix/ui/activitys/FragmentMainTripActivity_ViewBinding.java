/*
 * Wires FragmentMainTripActivity's view fields to views found by id under a root view, and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root, so the content view must already be set when it runs. Each lookup is required: a missing
 * id or a view of the wrong type fails at bind time, and the message carries the quoted field
 * name.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class FragmentMainTripActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards, which is how a cleared binding
   * is detected.
   */
  private FragmentMainTripActivity target;

  @UiThread
  public FragmentMainTripActivity_ViewBinding(FragmentMainTripActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FragmentMainTripActivity_ViewBinding(FragmentMainTripActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.ivRouteAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivRouteAdd'", ImageView.class);
    target.relayTilte = Utils.findRequiredViewAsType(source, R.id.relay_tilte, "field 'relayTilte'", RelativeLayout.class);
    target.tabHost = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabHost'", TabLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMainTripActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvOther = null;
    target.ivRouteAdd = null;
    target.relayTilte = null;
    target.tabHost = null;
    target.recycle = null;
    target.viewPager = null;
    target.tvTitle = null;
  }
}

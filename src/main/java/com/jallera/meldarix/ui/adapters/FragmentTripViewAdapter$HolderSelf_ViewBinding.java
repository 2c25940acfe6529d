/*
 * Binds a HolderSelf row: each required view is found by id in the source view and stored in the
 * holder's fields, and unbind clears them again. The lookups throw if a view is absent or has
 * another type. So the self-place layout must contain every id listed here, even those the adapter
 * does not fill.
 */
package com.jallera.meldarix.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class FragmentTripViewAdapter$HolderSelf_ViewBinding implements Unbinder {
  private FragmentTripViewAdapter.HolderSelf target;

  @UiThread
  public FragmentTripViewAdapter$HolderSelf_ViewBinding(FragmentTripViewAdapter.HolderSelf target,
      View source) {
    this.target = target;

    target.ivTraffic = Utils.findRequiredViewAsType(source, R.id.iv_traffic, "field 'ivTraffic'", ImageView.class);
    target.tvTrafficTime = Utils.findRequiredViewAsType(source, R.id.tv_traffic_time, "field 'tvTrafficTime'", TextView.class);
    target.ivNav = Utils.findRequiredViewAsType(source, R.id.iv_nav, "field 'ivNav'", ImageView.class);
    // The adapter passes this layout to bindTrafficInfo, which sets its visibility and click
    // handling.
    target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", RelativeLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTripViewAdapter.HolderSelf target = this.target;
    // Unbinding twice throws; after the first call this instance no longer refers to the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTraffic = null;
    target.tvTrafficTime = null;
    target.ivNav = null;
    target.re = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvTime = null;
  }
}

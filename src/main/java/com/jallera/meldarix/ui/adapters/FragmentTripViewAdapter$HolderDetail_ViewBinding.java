/*
 * Binds a HolderDetail row: the constructor finds each required view in the source view by id,
 * checks its type and stores it in the holder's fields. unbind later sets those fields back to
 * null. ButterKnife.bind looks this class up by its name, the holder's class name plus
 * "_ViewBinding", so renaming either one breaks binding. Each lookup throws if its id is missing
 * or the view has another type, and the quoted field name appears in that error.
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

public class FragmentTripViewAdapter$HolderDetail_ViewBinding implements Unbinder {
  /**
   * Holds the holder from construction until unbind; null means the bindings were already cleared.
   */
  private FragmentTripViewAdapter.HolderDetail target;

  @UiThread
  public FragmentTripViewAdapter$HolderDetail_ViewBinding(FragmentTripViewAdapter.HolderDetail target, View source) {
    this.target = target;

    target.ivTraffic = Utils.findRequiredViewAsType(source, R.id.iv_traffic, "field 'ivTraffic'", ImageView.class);
    target.tvTrafficTime = Utils.findRequiredViewAsType(source, R.id.tv_traffic_time, "field 'tvTrafficTime'", TextView.class);
    target.ivNav = Utils.findRequiredViewAsType(source, R.id.iv_nav, "field 'ivNav'", ImageView.class);
    target.ivPoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'ivPoint'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvRouteName = Utils.findRequiredViewAsType(source, R.id.tv_route_name, "field 'tvRouteName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTimeType = Utils.findRequiredViewAsType(source, R.id.tv_time_type, "field 'tvTimeType'", TextView.class);
    // Must be a RelativeLayout, because the adapter shows, hides and attaches the traffic click to
    // this block.
    target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", RelativeLayout.class);
    target.tvYiXiaJia = Utils.findRequiredViewAsType(source, R.id.tv_yixiajia, "field 'tvYiXiaJia'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTripViewAdapter.HolderDetail target = this.target;
    // A second unbind is refused with an exception, so only one caller may release these bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference stops the recycled holder from keeping the row's views alive through
    // these fields.
    target.ivTraffic = null;
    target.tvTrafficTime = null;
    target.ivNav = null;
    target.ivPoint = null;
    target.tvName = null;
    target.tvCount = null;
    target.tvRouteName = null;
    target.tvTime = null;
    target.tvTimeType = null;
    target.re = null;
    target.tvYiXiaJia = null;
  }
}

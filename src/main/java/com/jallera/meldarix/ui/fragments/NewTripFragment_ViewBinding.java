/*
 * Fills the view fields of NewTripFragment from an inflated layout and clears them again. The
 * constructor looks up each of the fourteen ids in source and assigns it to the matching field,
 * and unbind nulls those same fields. No click listeners are attached here, because
 * NewTripFragment wires its own in initView.
 */
package com.jallera.meldarix.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;
import com.youth.banner.Banner;

public class NewTripFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between construction and unbind; null marks the bindings as cleared.
   */
  private NewTripFragment target;

  @UiThread
  public NewTripFragment_ViewBinding(NewTripFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when an id is missing from the layout or its view is not
    // of the requested type, so the fragment's layout must contain every id listed here; the
    // quoted field name appears in that error message.
    target.rlTrip = Utils.findRequiredViewAsType(source, R.id.rl_trip, "field 'rlTrip'", RelativeLayout.class);
    target.rlExplain = Utils.findRequiredViewAsType(source, R.id.rl_explain, "field 'rlExplain'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvXingcheng = Utils.findRequiredViewAsType(source, R.id.tv_xingcheng, "field 'tvXingcheng'", TextView.class);
    target.tvMeijing = Utils.findRequiredViewAsType(source, R.id.tv_meijing, "field 'tvMeijing'", TextView.class);
    target.tvZuji = Utils.findRequiredViewAsType(source, R.id.tv_zuji, "field 'tvZuji'", TextView.class);
    target.rlPayGuideMain = Utils.findRequiredViewAsType(source, R.id.rl_pay_guide_main, "field 'rlPayGuideMain'", RelativeLayout.class);
    target.tvFenxiang = Utils.findRequiredViewAsType(source, R.id.tv_fenxiang, "field 'tvFenxiang'", TextView.class);
    target.rlTravelLog = Utils.findRequiredViewAsType(source, R.id.rl_travel_log, "field 'rlTravelLog'", RelativeLayout.class);
    target.tvFuwu = Utils.findRequiredViewAsType(source, R.id.tv_fuwu, "field 'tvFuwu'", TextView.class);
    target.llSysCenter = Utils.findRequiredViewAsType(source, R.id.ll_sys_center, "field 'llSysCenter'", RelativeLayout.class);
    target.onlineServiceSupport = Utils.findRequiredViewAsType(source, R.id.online_service_support, "field 'onlineServiceSupport'", TextView.class);
    target.rlOnlineService = Utils.findRequiredViewAsType(source, R.id.rl_online_service, "field 'rlOnlineService'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTripFragment target = this.target;
    // A second unbind throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above fails on any later call.
    this.target = null;

    target.rlTrip = null;
    target.rlExplain = null;
    target.banner = null;
    target.tvXingcheng = null;
    target.tvMeijing = null;
    target.tvZuji = null;
    target.rlPayGuideMain = null;
    target.tvFenxiang = null;
    target.rlTravelLog = null;
    target.tvFuwu = null;
    target.llSysCenter = null;
    target.onlineServiceSupport = null;
    target.rlOnlineService = null;
    target.drawerLayout = null;
  }
}

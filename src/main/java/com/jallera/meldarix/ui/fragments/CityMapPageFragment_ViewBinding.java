/*
 * Binds the six CityMapPageFragment view fields to views of the inflated card layout and clears
 * them again on unbind; the fragment obtains it through ButterKnife.bind in initView.
 */
package com.jallera.meldarix.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CityMapPageFragment_ViewBinding implements Unbinder {
  private CityMapPageFragment target;

  @UiThread
  public CityMapPageFragment_ViewBinding(CityMapPageFragment target, View source) {
    this.target = target;

    // Every lookup requires the id to exist with the stated view type; the quoted field name
    // identifies the failing field in the error.
    target.ivSpot = Utils.findRequiredViewAsType(source, R.id.iv_spot, "field 'ivSpot'", SimpleDraweeView.class);
    target.ivSpotPlay = Utils.findRequiredViewAsType(source, R.id.iv_spot_play, "field 'ivSpotPlay'", ImageView.class);
    target.tvSpot = Utils.findRequiredViewAsType(source, R.id.tv_spot, "field 'tvSpot'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityMapPageFragment target = this.target;
    // Target is nulled first, so a second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six fields are nulled so the fragment holds no views after its view is destroyed.
    target.ivSpot = null;
    target.ivSpotPlay = null;
    target.tvSpot = null;
    target.tvAddress = null;
    target.tvCount = null;
    target.lin = null;
  }
}

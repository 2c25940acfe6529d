/*
 * Connects a CityMapDialogNormalAdapter.Holder to the views of one inflated row and later detaches
 * them, as Butter Knife's Unbinder. The constructor finds each view by id under the given root and
 * assigns it to the holder's matching field. unbind nulls those same seven fields and drops the
 * stored holder, so each binding can be cleared only once.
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
import com.facebook.drawee.view.SimpleDraweeView;

public class CityMapDialogNormalAdapter$Holder_ViewBinding implements Unbinder {
  private CityMapDialogNormalAdapter.Holder target;

  @UiThread
  public CityMapDialogNormalAdapter$Holder_ViewBinding(CityMapDialogNormalAdapter.Holder target,
      View source) {
    this.target = target;

    // Each lookup is required. A missing view, or one of another class, stops construction with an
    // exception, and the quoted field name goes into its message.
    target.ivSpot = Utils.findRequiredViewAsType(source, R.id.iv_spot, "field 'ivSpot'", SimpleDraweeView.class);
    target.tvSpot = Utils.findRequiredViewAsType(source, R.id.tv_spot, "field 'tvSpot'", TextView.class);
    target.tvSpotCount = Utils.findRequiredViewAsType(source, R.id.tv_spot_count, "field 'tvSpotCount'", TextView.class);
    target.spotCount = Utils.findRequiredViewAsType(source, R.id.spot_count, "field 'spotCount'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.tvSpotTime = Utils.findRequiredViewAsType(source, R.id.tv_spot_time, "field 'tvSpotTime'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityMapDialogNormalAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSpot = null;
    target.tvSpot = null;
    target.tvSpotCount = null;
    target.spotCount = null;
    target.ivMenu = null;
    target.tvSpotTime = null;
    target.tv_address = null;
  }
}

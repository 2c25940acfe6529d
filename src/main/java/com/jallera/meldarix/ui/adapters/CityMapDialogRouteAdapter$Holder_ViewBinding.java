/*
 * Connects a CityMapDialogRouteAdapter.Holder to the views of one route row and later detaches
 * them, as Butter Knife's Unbinder. The constructor looks up thirteen views by id under the given
 * root and stores each in the holder field of the same name. unbind nulls the same thirteen fields
 * and the stored holder. A second unbind call throws, since the holder reference is already gone.
 */
package com.jallera.meldarix.ui.adapters;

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

public class CityMapDialogRouteAdapter$Holder_ViewBinding implements Unbinder {
  private CityMapDialogRouteAdapter.Holder target;

  @UiThread
  public CityMapDialogRouteAdapter$Holder_ViewBinding(CityMapDialogRouteAdapter.Holder target,
      View source) {
    this.target = target;

    // Every lookup is required. If the id is absent or the view is not of the given class,
    // construction fails with an exception whose message carries the quoted field name.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    // linTitle and linDistance are the two containers the adapter switches between, so both must
    // exist in the row layout.
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'linTitle'", LinearLayout.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.linDistance = Utils.findRequiredViewAsType(source, R.id.lin_distance, "field 'linDistance'", LinearLayout.class);
    target.tvSeq = Utils.findRequiredViewAsType(source, R.id.tv_seq, "field 'tvSeq'", TextView.class);
    target.ivSpot = Utils.findRequiredViewAsType(source, R.id.iv_spot, "field 'ivSpot'", SimpleDraweeView.class);
    target.tvSpot = Utils.findRequiredViewAsType(source, R.id.tv_spot, "field 'tvSpot'", TextView.class);
    target.tvSpotCount = Utils.findRequiredViewAsType(source, R.id.tv_spot_count, "field 'tvSpotCount'", TextView.class);
    target.spotCount = Utils.findRequiredViewAsType(source, R.id.spot_count, "field 'spotCount'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.spotTime = Utils.findRequiredViewAsType(source, R.id.spot_time, "field 'spotTime'", TextView.class);
    target.tvSpotTime = Utils.findRequiredViewAsType(source, R.id.tv_spot_time, "field 'tvSpotTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityMapDialogRouteAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvDay = null;
    target.linTitle = null;
    target.tvDistance = null;
    target.linDistance = null;
    target.tvSeq = null;
    target.ivSpot = null;
    target.tvSpot = null;
    target.tvSpotCount = null;
    target.spotCount = null;
    target.ivMenu = null;
    target.spotTime = null;
    target.tvSpotTime = null;
  }
}

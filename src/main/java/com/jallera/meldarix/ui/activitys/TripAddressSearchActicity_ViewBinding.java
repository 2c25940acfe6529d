/*
 * Binds the views of TripAddressSearchActicity by id and sends clicks on the clear icon, the
 * search text and the back icon to its onViewClicked. The one-argument constructor uses the
 * window's decor view as the source. Both constructors resolve every view before returning, and
 * unbind nulls those fields and removes the three click listeners.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class TripAddressSearchActicity_ViewBinding implements Unbinder {
  private TripAddressSearchActicity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the target's
   * fields have been nulled.
   */
  private View ivCancleView;

  private View tvCancleView;

  private View ivBackView;

  @UiThread
  public TripAddressSearchActicity_ViewBinding(TripAddressSearchActicity target) {
    // The decor view contains the whole activity layout, so every id below is searched across the
    // full window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TripAddressSearchActicity_ViewBinding(final TripAddressSearchActicity target, View source) {
    this.target = target;

    View view;
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    // Lookup and cast are split so the same view can be stored in the field and also given a
    // listener; the description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_cancle, "field 'ivCancle' and method 'onViewClicked'");
    target.ivCancle = Utils.castView(view, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    ivCancleView = view;
    // DebouncingOnClickListener drops clicks that arrive before the first click's handling has
    // cleared, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relayTilte = Utils.findRequiredViewAsType(source, R.id.relay_tilte, "field 'relayTilte'", LinearLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.reLoad = Utils.findRequiredViewAsType(source, R.id.re_load, "field 'reLoad'", RelativeLayout.class);
    target.tvTryAgainCenter = Utils.findRequiredViewAsType(source, R.id.tv_try_again_center, "field 'tvTryAgainCenter'", TextView.class);
    target.tvTryAgain = Utils.findRequiredViewAsType(source, R.id.tv_try_again, "field 'tvTryAgain'", TextView.class);
    target.reTryAgain = Utils.findRequiredViewAsType(source, R.id.re_try_again, "field 'reTryAgain'", RelativeLayout.class);
    target.tvSetPermissions = Utils.findRequiredViewAsType(source, R.id.tv_set_permissions, "field 'tvSetPermissions'", TextView.class);
    target.tvPermissionsToReload = Utils.findRequiredViewAsType(source, R.id.tv_permissions_to_reload, "field 'tvPermissionsToReload'", TextView.class);
    target.rlSetPermission = Utils.findRequiredViewAsType(source, R.id.rl_set_permission, "field 'rlSetPermission'", RelativeLayout.class);
    target.reProgress = Utils.findRequiredViewAsType(source, R.id.re_progress, "field 'reProgress'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TripAddressSearchActicity target = this.target;
    // A second unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearch = null;
    target.ivCancle = null;
    target.tvCancle = null;
    target.relayTilte = null;
    target.recycle = null;
    target.tvProgress = null;
    target.reLoad = null;
    target.tvTryAgainCenter = null;
    target.tvTryAgain = null;
    target.reTryAgain = null;
    target.tvSetPermissions = null;
    target.tvPermissionsToReload = null;
    target.rlSetPermission = null;
    target.reProgress = null;
    target.ivBack = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the target activity.
    ivCancleView.setOnClickListener(null);
    ivCancleView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}

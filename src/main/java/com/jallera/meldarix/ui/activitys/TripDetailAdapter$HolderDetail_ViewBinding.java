/*
 * Binds one ordinary spot row holder. Each required child view under the row's item view is looked
 * up by id, cast to its widget type and written into the holder's fields. unbind sets those fields
 * back to null. No listeners are set here; the adapter attaches them when it binds data.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;
import com.jallera.meldarix.widget.swipeLayout.SwipeLayout;

public class TripDetailAdapter$HolderDetail_ViewBinding implements Unbinder {
  private TripDetailAdapter.HolderDetail target;

  @UiThread
  public TripDetailAdapter$HolderDetail_ViewBinding(TripDetailAdapter.HolderDetail target,
      View source) {
    this.target = target;

    // Any id that is missing or has the wrong widget type throws during construction, so the row
    // layout must contain all eight views.
    target.ivPoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'ivPoint'", ImageView.class);
    target.tvSeq = Utils.findRequiredViewAsType(source, R.id.tv_seq, "field 'tvSeq'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvRouteName = Utils.findRequiredViewAsType(source, R.id.tv_route_name, "field 'tvRouteName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivList = Utils.findRequiredViewAsType(source, R.id.iv_list, "field 'ivList'", ImageView.class);
    target.swipelayout = Utils.findRequiredViewAsType(source, R.id.swipelayout, "field 'swipelayout'", SwipeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripDetailAdapter.HolderDetail target = this.target;
    // unbind works only once: the target is cleared first, so a repeat call throws instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoint = null;
    target.tvSeq = null;
    target.tvName = null;
    target.tvCount = null;
    target.tvRouteName = null;
    target.tvTime = null;
    target.ivList = null;
    target.swipelayout = null;
  }
}

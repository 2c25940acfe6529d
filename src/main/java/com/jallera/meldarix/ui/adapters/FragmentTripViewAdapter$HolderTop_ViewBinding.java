/*
 * Binds a HolderTop day-header row: the constructor fills the holder's text fields and card view
 * from the source view, and unbind clears them. A missing id or a view of the wrong type makes
 * construction throw, with the quoted field name in the message.
 */
package com.jallera.meldarix.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class FragmentTripViewAdapter$HolderTop_ViewBinding implements Unbinder {
  private FragmentTripViewAdapter.HolderTop target;

  @UiThread
  public FragmentTripViewAdapter$HolderTop_ViewBinding(FragmentTripViewAdapter.HolderTop target,
      View source) {
    this.target = target;

    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvSpot = Utils.findRequiredViewAsType(source, R.id.tv_spot, "field 'tvSpot'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvKm = Utils.findRequiredViewAsType(source, R.id.tv_km, "field 'tvKm'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    // No type is checked here, so any view type is accepted. The adapter later casts its
    // background to GradientDrawable when the trip status is "0".
    target.cardGo = Utils.findRequiredView(source, R.id.card_go, "field 'cardGo'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTripViewAdapter.HolderTop target = this.target;
    // The null target doubles as the "already unbound" flag, so unbind can run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.tvDate = null;
    target.tvCount = null;
    target.tvSpot = null;
    target.tvDistance = null;
    target.tvKm = null;
    target.tvTime = null;
    target.tvHour = null;
    target.cardGo = null;
  }
}

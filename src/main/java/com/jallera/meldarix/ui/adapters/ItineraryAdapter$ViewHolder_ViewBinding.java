/*
 * Binds the itinerary spot row's views: the constructor finds the image, play icon, name, tag,
 * hours, circuit text and card views by id in the inflated row and assigns them to the holder's
 * fields, and unbind sets every one of them back to null. The holder reference doubles as the
 * cleared flag, so unbind must follow construction and cannot be repeated.
 */
package com.jallera.meldarix.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItineraryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItineraryAdapter.ViewHolder target;

  @UiThread
  public ItineraryAdapter$ViewHolder_ViewBinding(ItineraryAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, so the row layout must
    // contain all eight ids.
    target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdv_img, "field 'sdvImg'", SimpleDraweeView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", AppCompatImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", AppCompatTextView.class);
    target.llScenicSpot = Utils.findRequiredViewAsType(source, R.id.ll_scenic_spot, "field 'llScenicSpot'", LinearLayout.class);
    target.tvScenicSpotHour = Utils.findRequiredViewAsType(source, R.id.tv_scenic_spot_hour, "field 'tvScenicSpotHour'", AppCompatTextView.class);
    target.tvCircuit = Utils.findRequiredViewAsType(source, R.id.tv_circuit, "field 'tvCircuit'", AppCompatTextView.class);
    target.cvCardView = Utils.findRequiredViewAsType(source, R.id.cv_cardView, "field 'cvCardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItineraryAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvImg = null;
    target.ivPlay = null;
    target.tvName = null;
    target.tvTag = null;
    target.llScenicSpot = null;
    target.tvScenicSpotHour = null;
    target.tvCircuit = null;
    target.cvCardView = null;
  }
}

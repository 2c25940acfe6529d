/*
 * Binds the five views of one expert row, used by the holder of ExpertsRecommendActivity's
 * adapter, from the inflated item view and clears them on unbind; all binding happens in the
 * constructor, and unbind can run once.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ExpertsRecommendActivity$ExpertsRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExpertsRecommendActivity.ExpertsRecommendAdapter.ViewHolder target;

  @UiThread
  public ExpertsRecommendActivity$ExpertsRecommendAdapter$ViewHolder_ViewBinding(ExpertsRecommendActivity.ExpertsRecommendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup throws, naming the field, when the row view lacks the id or holds a view of
    // another type; the holder is built from the item_hot_spots layout.
    target.ll_item_host_spots = Utils.findRequiredViewAsType(source, R.id.ll_item_host_spots, "field 'll_item_host_spots'", LinearLayout.class);
    target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdv_img, "field 'sdvImg'", SimpleDraweeView.class);
    target.tvExpertsName = Utils.findRequiredViewAsType(source, R.id.tv_experts_name, "field 'tvExpertsName'", AppCompatTextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.tvExpertsContent = Utils.findRequiredViewAsType(source, R.id.tv_experts_content, "field 'tvExpertsContent'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertsRecommendActivity.ExpertsRecommendAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a repeated call trips this check instead of touching
    // the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_item_host_spots = null;
    target.sdvImg = null;
    target.tvExpertsName = null;
    target.llTag = null;
    target.tvExpertsContent = null;
  }
}

/*
 * Fills the view fields of a SearchAdapters.ViewHolder from an inflated item view and clears them
 * again on unbind. Each lookup goes through Utils.findRequiredViewAsType, which throws an
 * exception naming the field when the id is absent or the view is of another type.
 */
package com.jallera.meldarix.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class SearchAdapters$ViewHolder_ViewBinding implements Unbinder {
  private SearchAdapters.ViewHolder target;

  @UiThread
  public SearchAdapters$ViewHolder_ViewBinding(SearchAdapters.ViewHolder target, View source) {
    this.target = target;

    // The quoted field names appear only in the error message raised when a lookup fails.
    target.tvSpot = Utils.findRequiredViewAsType(source, R.id.tv_spot, "field 'tvSpot'", AppCompatTextView.class);
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tvExpand'", AppCompatTextView.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivExpand'", AppCompatImageView.class);
    target.llExpand = Utils.findRequiredViewAsType(source, R.id.ll_expand, "field 'llExpand'", LinearLayout.class);
    target.rlSpot = Utils.findRequiredViewAsType(source, R.id.rl_spot, "field 'rlSpot'", RelativeLayout.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", AppCompatTextView.class);
    target.cdArea = Utils.findRequiredViewAsType(source, R.id.cd_area, "field 'cdArea'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapters.ViewHolder target = this.target;
    // unbind can run once per binding: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means the binding no longer holds the holder after unbind.
    this.target = null;

    target.tvSpot = null;
    target.tvExpand = null;
    target.ivExpand = null;
    target.llExpand = null;
    target.rlSpot = null;
    target.tvArea = null;
    target.cdArea = null;
  }
}

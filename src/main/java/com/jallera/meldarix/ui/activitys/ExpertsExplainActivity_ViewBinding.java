/*
 * Connects the twelve annotated view fields of ExpertsExplainActivity to their layout views with
 * ButterKnife, and later clears them. Only fields marked with @BindView are set here; the card
 * children that the activity finds in initView are not touched. initView uses these fields
 * directly, so binding has to happen before it runs.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class ExpertsExplainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null after unbind, and a second unbind then throws.
   */
  private ExpertsExplainActivity activity;

  @UiThread
  public ExpertsExplainActivity_ViewBinding(ExpertsExplainActivity activity) {
    // Using the decor view as the root means ids are searched across the whole window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ExpertsExplainActivity_ViewBinding(ExpertsExplainActivity target, View source) {
    // Each required lookup throws IllegalStateException, naming the quoted field, when the id is
    // missing under source or its view is of another type. The included cards are cast to
    // LinearLayout, so the root of each included card layout must be one.
    this.activity = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.relayTilte = Utils.findRequiredViewAsType(source, R.id.relay_tilte, "field 'relayTilte'", RelativeLayout.class);
    target.tvInABatch = Utils.findRequiredViewAsType(source, R.id.tv_in_a_batch, "field 'tvInABatch'", AppCompatTextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", AppCompatTextView.class);
    target.layout_hot_spots1 = Utils.findRequiredViewAsType(source, R.id.layout_hot_spots1, "field 'layout_hot_spots1'", LinearLayout.class);
    target.layout_hot_spots2 = Utils.findRequiredViewAsType(source, R.id.layout_hot_spots2, "field 'layout_hot_spots2'", LinearLayout.class);
    target.layout_hot_spots3 = Utils.findRequiredViewAsType(source, R.id.layout_hot_spots3, "field 'layout_hot_spots3'", LinearLayout.class);
    target.include_experts_recommend1 = Utils.findRequiredViewAsType(source, R.id.include_experts_recommend1, "field 'include_experts_recommend1'", LinearLayout.class);
    target.include_experts_recommend2 = Utils.findRequiredViewAsType(source, R.id.include_experts_recommend2, "field 'include_experts_recommend2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertsExplainActivity target = this.activity;
    // The reference is cleared before the fields, so the same instance cannot unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // This list mirrors the constructor field for field; a newly bound view needs a line in both
    // places.
    target.tvTitle = null;
    target.ivBack = null;
    target.tvOther = null;
    target.ivAdd = null;
    target.relayTilte = null;
    target.tvInABatch = null;
    target.tvMore = null;
    target.layout_hot_spots1 = null;
    target.layout_hot_spots2 = null;
    target.layout_hot_spots3 = null;
    target.include_experts_recommend1 = null;
    target.include_experts_recommend2 = null;
  }
}

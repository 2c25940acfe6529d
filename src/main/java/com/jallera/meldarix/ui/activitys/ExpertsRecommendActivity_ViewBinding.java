/*
 * Binds ExpertsRecommendActivity's title bar and list views from a source view and nulls each
 * field on unbind; unbind may be called only once per binding.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class ExpertsRecommendActivity_ViewBinding implements Unbinder {
  private ExpertsRecommendActivity target;

  @UiThread
  public ExpertsRecommendActivity_ViewBinding(ExpertsRecommendActivity target) {
    // Uses the window's decor view as the source, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertsRecommendActivity_ViewBinding(ExpertsRecommendActivity target, View source) {
    this.target = target;

    // Lookups throw, naming the quoted field, if an id is absent or its view has another type, so
    // the layout must contain all six ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.relayTilte = Utils.findRequiredViewAsType(source, R.id.relay_tilte, "field 'relayTilte'", RelativeLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertsRecommendActivity target = this.target;
    // target is nulled before the fields are cleared, making a second unbind fail here rather than
    // clear the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.tvOther = null;
    target.ivAdd = null;
    target.relayTilte = null;
    target.recycle = null;
  }
}

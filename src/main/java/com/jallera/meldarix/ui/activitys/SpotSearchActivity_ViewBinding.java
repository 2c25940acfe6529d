/*
 * Connects SpotSearchActivity to its views. The constructor finds each required view by id under
 * the source view, stores typed references in the activity's fields, and gives the back icon, the
 * cancel icon and the search-target row debounced click listeners that all call the activity's one
 * onViewClicked(View). unbind() undoes this exactly once.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class SpotSearchActivity_ViewBinding implements Unbinder {
  private SpotSearchActivity target;

  /**
   * The views that carry listeners are kept here as well as in the activity, because unbind clears
   * the activity's fields before it detaches the listeners.
   */
  private View viewIvBack;

  private View viewIvCancle;

  private View viewRlSearchTarget;

  @UiThread
  public SpotSearchActivity_ViewBinding(SpotSearchActivity target) {
    // The window's decor view is the lookup root, so every id must exist somewhere in the
    // activity's inflated content, or the required-view lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpotSearchActivity_ViewBinding(final SpotSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.relayTilte = Utils.findRequiredViewAsType(source, R.id.relay_tilte, "field 'relayTilte'", LinearLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancle, "field 'ivCancle' and method 'onViewClicked'");
    target.ivCancle = Utils.castView(view, R.id.iv_cancle, "field 'ivCancle'", ImageView.class);
    viewIvCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a listener is bound for this row. The activity has no field for it and reaches it only
    // through the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_search_target, "method 'onViewClicked'");
    viewRlSearchTarget = view;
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
    SpotSearchActivity target = this.target;
    // target doubles as the bound flag: it is nulled right after this check, so a second unbind
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.edSearch = null;
    target.tvOther = null;
    target.relayTilte = null;
    target.recycle = null;
    target.ivCancle = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvCancle.setOnClickListener(null);
    viewIvCancle = null;
    viewRlSearchTarget.setOnClickListener(null);
    viewRlSearchTarget = null;
  }
}

/*
 * Looks up the search screen's views under a root view and stores them in the activity's fields.
 * It also attaches click handlers to the back icon, the search-target row and the clear-history
 * view, and each one forwards to the activity's onViewClicked. The three clickable views are kept
 * here so unbind can detach their listeners. unbind may run only once, and afterwards the
 * activity's view fields are null.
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

import co.lujun.androidtagview.TagContainerLayout;

import com.jallera.meldarix.R;

public class MainResultSearchActivity_ViewBinding implements Unbinder {
  private MainResultSearchActivity target;

  private View viewIvBack;

  private View viewRlSearchTarget;

  private View viewTvClearHistory;

  @UiThread
  public MainResultSearchActivity_ViewBinding(MainResultSearchActivity target) {
    // With only the activity given, the root is its window's decor view, so every id below must
    // exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainResultSearchActivity_ViewBinding(final MainResultSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws an exception naming the quoted field when the id is absent
    // or the view has another type. A layout change therefore fails at bind time rather than
    // showing up later as a null field.
    target.tagCloudView = Utils.findRequiredViewAsType(source, R.id.tagCloudView, "field 'tagCloudView'", TagContainerLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_search_target, "field 'rl_search_target' and method 'onViewClicked'");
    target.rl_search_target = view;
    viewRlSearchTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_search_title = Utils.findRequiredViewAsType(source, R.id.tv_search_title, "field 'tv_search_title'", TextView.class);
    target.tv_still_more = Utils.findRequiredViewAsType(source, R.id.tv_still_more, "field 'tv_still_more'", TextView.class);
    target.ll_no_search_result = Utils.findRequiredView(source, R.id.ll_no_search_result, "field 'll_no_search_result'");
    target.relayTilte = Utils.findRequiredViewAsType(source, R.id.relay_tilte, "field 'relayTilte'", LinearLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // This view gets a listener only and the activity has no field for it, which is why unbind has
    // no matching null assignment.
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "method 'onViewClicked'");
    viewTvClearHistory = view;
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
    MainResultSearchActivity target = this.target;
    // A second unbind call fails here instead of reaching the already cleared listener views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagCloudView = null;
    target.ivBack = null;
    target.edSearch = null;
    target.rl_search_target = null;
    target.tv_search_title = null;
    target.tv_still_more = null;
    target.ll_no_search_result = null;
    target.relayTilte = null;
    target.recycle = null;

    // Removing the listeners drops the reference these views hold, through the anonymous classes,
    // to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlSearchTarget.setOnClickListener(null);
    viewRlSearchTarget = null;
    viewTvClearHistory.setOnClickListener(null);
    viewTvClearHistory = null;
  }
}

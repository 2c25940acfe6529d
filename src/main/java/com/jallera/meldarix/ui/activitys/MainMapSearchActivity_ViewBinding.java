/*
 * Wires MainMapSearchActivity's annotated fields to views found under a root view, and routes
 * clicks on the back icon, both search rows and the clear-history text to its onViewClicked. The
 * clickable views are also kept here so that unbind can detach their listeners and clear every
 * bound field, after which the binding cannot be used again.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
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

public class MainMapSearchActivity_ViewBinding implements Unbinder {
  private MainMapSearchActivity target;

  private View ivBackView;
  private View targetView;
  private View spotsView;
  private View clearHistoryView;

  @UiThread
  public MainMapSearchActivity_ViewBinding(MainMapSearchActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainMapSearchActivity_ViewBinding(final MainMapSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent, and the AsType and castView forms also
    // throw on a view of another type; the quoted text names the field in that error.
    target.tagCloudView = Utils.findRequiredViewAsType(source, R.id.tagCloudView, "field 'tagCloudView'", TagContainerLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's DebouncingOnClickListener filters out rapid repeat clicks before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_search_target, "field 'rl_search_target' and method 'onViewClicked'");
    target.rl_search_target = view;
    targetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search_spots, "field 'rl_search_spots' and method 'onViewClicked'");
    target.rl_search_spots = view;
    spotsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_search_title = Utils.findRequiredViewAsType(source, R.id.tv_search_title, "field 'tv_search_title'", TextView.class);
    target.rl_history_layout = Utils.findRequiredView(source, R.id.rl_history_layout, "field 'rl_history_layout'");
    target.relayTilte = Utils.findRequiredViewAsType(source, R.id.relay_tilte, "field 'relayTilte'", LinearLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // tv_clear_history has no field on the activity, only a click method, so the view is kept only
    // in clearHistoryView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "method 'onViewClicked'");
    clearHistoryView = view;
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
    MainMapSearchActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagCloudView = null;
    target.ivBack = null;
    target.edSearch = null;
    target.rl_search_target = null;
    target.rl_search_spots = null;
    target.tv_search_title = null;
    target.rl_history_layout = null;
    target.relayTilte = null;
    target.recycle = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    targetView.setOnClickListener(null);
    targetView = null;
    spotsView.setOnClickListener(null);
    spotsView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
  }
}

/*
 * Connects SpotInfoActivity's views to its fields and click handler. The constructor looks up the
 * back, name and detail views in the given root and routes clicks on the back and top views to
 * onViewClicked. unbind reverses all of it.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class SpotInfoActivity_ViewBinding implements Unbinder {
  private SpotInfoActivity target;

  /**
   * The binding keeps its own references so unbind can remove listeners; viewTop has no field on
   * the activity, so this is its only handle.
   */
  private View viewTvBack;

  private View viewTop;

  @UiThread
  public SpotInfoActivity_ViewBinding(SpotInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpotInfoActivity_ViewBinding(final SpotInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    // The debouncing listener ignores repeat clicks posted before the first is handled, so a
    // double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_top, "method 'onViewClicked'");
    viewTop = view;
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
    SpotInfoActivity target = this.target;
    // A second unbind fails here instead of acting on already cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvName = null;
    target.tvDetail = null;

    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTop.setOnClickListener(null);
    viewTop = null;
  }
}

/*
 * ButterKnife view binding for UserPwdSetActivity: the constructor looks up each annotated view in
 * the given root and writes it into the activity's fields, then attaches a debouncing click
 * listener on tv_complete that calls onViewClicked. unbind undoes this by clearing the fields and
 * the listener, and may run only once.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;
import com.jallera.meldarix.widget.MNPasswordEditText;

public class UserPwdSetActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private UserPwdSetActivity target;

  /**
   * Kept separately so unbind can detach the click listener even after the activity field is
   * nulled.
   */
  private View tvCompleteView;

  @UiThread
  public UserPwdSetActivity_ViewBinding(UserPwdSetActivity target) {
    // Binding against the window's decor view lets the lookups find any view in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPwdSetActivity_ViewBinding(final UserPwdSetActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if an id is missing or has a different type, so a layout
    // mismatch fails at bind time rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mPswEditText = Utils.findRequiredViewAsType(source, R.id.mPswEditText, "field 'mPswEditText'", MNPasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", AppCompatTextView.class);
    tvCompleteView = view;
    // The debouncing listener collapses rapid repeated taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPwdSetActivity target = this.target;
    // A second unbind call is rejected instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNext = null;
    target.toolbar = null;
    target.mPswEditText = null;
    target.tvComplete = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}

/*
 * Connects SelectBankNameActivity's four view fields to views in a layout and clears them again.
 * The one-argument constructor searches the activity's window decor view, while the two-argument
 * form accepts any root. findRequiredViewAsType fails when an id is missing or the view has the
 * wrong type. unbind works only once, because it sets target to null before clearing the fields.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class SelectBankNameActivity_ViewBinding implements Unbinder {
  private SelectBankNameActivity target;

  @UiThread
  public SelectBankNameActivity_ViewBinding(SelectBankNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBankNameActivity_ViewBinding(SelectBankNameActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBankNameActivity target = this.target;
    // A second unbind call reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNext = null;
    target.toolbar = null;
    target.recycle = null;
  }
}

/*
 * Fills UserInfoActivity's view fields by resource id and routes clicks on the two password rows
 * to its onViewClicked method. unbind reverses both steps. The binding keeps its own references to
 * those two rows, so their listeners can still be detached after the activity's fields are
 * cleared. The toolbar's navigation listener is not handled here. A second unbind throws
 * IllegalStateException.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View viewRlUpdatePassword;

  private View viewRlSetTransactionPassword;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvUpdatePassword = Utils.findRequiredViewAsType(source, R.id.tv_update_password, "field 'tvUpdatePassword'", TextView.class);
    target.tvSetTransactionPassword = Utils.findRequiredViewAsType(source, R.id.tv_set_transaction_password, "field 'tvSetTransactionPassword'", TextView.class);
    // The description names both the field and the method that need this id, so a missing row
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.rl_update_password, "field 'rlUpdatePassword' and method 'onViewClicked'");
    target.rlUpdatePassword = Utils.castView(view, R.id.rl_update_password, "field 'rlUpdatePassword'", RelativeLayout.class);
    viewRlUpdatePassword = view;
    // The debouncing wrapper lets a quick double tap reach onViewClicked once, which keeps a
    // second screen from being started.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound for display only; unlike the two rows, it gets no click listener.
    target.ivEmail = Utils.findRequiredViewAsType(source, R.id.iv_email, "field 'ivEmail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_set_transaction_password, "field 'rlSetTransactionPassword' and method 'onViewClicked'");
    target.rlSetTransactionPassword = Utils.castView(view, R.id.rl_set_transaction_password, "field 'rlSetTransactionPassword'", RelativeLayout.class);
    viewRlSetTransactionPassword = view;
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
    // Copying the target to a local and clearing the field first makes any later call hit the
    // exception.
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNext = null;
    target.toolbar = null;
    target.tvUpdatePassword = null;
    target.tvSetTransactionPassword = null;
    target.rlUpdatePassword = null;
    target.ivEmail = null;
    target.rlSetTransactionPassword = null;

    // Detached through the binding's holders, since the activity's row fields are already null at
    // this point.
    viewRlUpdatePassword.setOnClickListener(null);
    viewRlUpdatePassword = null;
    viewRlSetTransactionPassword.setOnClickListener(null);
    viewRlSetTransactionPassword = null;
  }
}

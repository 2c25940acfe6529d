/*
 * Binds the views of a MyAccountActivity. The constructor looks up each required view by id in a
 * source view, casts it and stores it in the activity's fields, and unbind later clears those
 * fields. The next-step and withdraw views also get a DebouncingOnClickListener that forwards each
 * click to the activity's onViewClicked. Their View references are kept here so unbind can remove
 * those listeners. Construct the binding only after the layout exists, and call unbind at most
 * once.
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
import com.jallera.meldarix.widget.CountNumberView;

public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  /**
   * Held only so unbind can detach the click listeners; the activity's own fields are nulled
   * separately.
   */
  private View tvNextView;
  private View tvWithdrawDepositView;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // One lookup feeds both the typed field and the click listener, and the message names both
    // uses so a missing view reports each of them.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.countNumberView = Utils.findRequiredViewAsType(source, R.id.count_number_view, "field 'countNumberView'", CountNumberView.class);
    target.tvTodaysEarnings = Utils.findRequiredViewAsType(source, R.id.tv_todays_earnings, "field 'tvTodaysEarnings'", TextView.class);
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw_deposit, "field 'tvWithdrawDeposit' and method 'onViewClicked'");
    target.tvWithdrawDeposit = Utils.castView(view, R.id.tv_withdraw_deposit, "field 'tvWithdrawDeposit'", AppCompatTextView.class);
    tvWithdrawDepositView = view;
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
    MyAccountActivity target = this.target;
    // A second unbind throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNext = null;
    target.toolbar = null;
    target.countNumberView = null;
    target.tvTodaysEarnings = null;
    target.tvAccountBalance = null;
    target.tvWithdrawDeposit = null;

    // Listeners are detached before the references are dropped so the views no longer call into
    // the activity.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvWithdrawDepositView.setOnClickListener(null);
    tvWithdrawDepositView = null;
  }
}

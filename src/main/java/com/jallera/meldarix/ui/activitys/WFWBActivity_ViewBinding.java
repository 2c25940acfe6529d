/*
 * Connects WFWBActivity's fields to views in its layout and wires the delete view and the add-card
 * view to onViewClicked. The constructor keeps those two views so that unbind can detach their
 * click listeners after nulling every bound field. unbind may run only once.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class WFWBActivity_ViewBinding implements Unbinder {
  private WFWBActivity target;

  /**
   * Held only so that unbind can remove the listeners.
   */
  private View deleteView;
  private View addBankCardView;

  @UiThread
  public WFWBActivity_ViewBinding(WFWBActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WFWBActivity_ViewBinding(final WFWBActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvDepositCard = Utils.findRequiredViewAsType(source, R.id.tv_deposit_card, "field 'tvDepositCard'", TextView.class);
    // Found as a plain View first, because the same instance is both cast into the field and given
    // a listener; the error message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteView = view;
    // DebouncingOnClickListener drops any click that arrives before its posted re-enable has run,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both views route to the same handler, which switches on the view id.
        target.onViewClicked(v);
      }
    });
    target.tvAsterisk = Utils.findRequiredViewAsType(source, R.id.tv_asterisk, "field 'tvAsterisk'", TextView.class);
    target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
    target.cvCardView = Utils.findRequiredViewAsType(source, R.id.cv_cardView, "field 'cvCardView'", CardView.class);
    target.tvAddBankCard = Utils.findRequiredViewAsType(source, R.id.tv_add_bank_card, "field 'tvAddBankCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_bank_card, "field 'rlAddBankCard' and method 'onViewClicked'");
    target.rlAddBankCard = Utils.castView(view, R.id.rl_add_bank_card, "field 'rlAddBankCard'", RelativeLayout.class);
    addBankCardView = view;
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
    WFWBActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNext = null;
    target.toolbar = null;
    target.tvBankName = null;
    target.tvDepositCard = null;
    target.tvDelete = null;
    target.tvAsterisk = null;
    target.tvBankNumber = null;
    target.cvCardView = null;
    target.tvAddBankCard = null;
    target.rlAddBankCard = null;

    // Removing the listeners keeps these views from calling back into an activity whose fields are
    // now null.
    deleteView.setOnClickListener(null);
    deleteView = null;
    addBankCardView.setOnClickListener(null);
    addBankCardView = null;
  }
}

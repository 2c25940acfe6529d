/*
 * Wires TheBalanceOfWithdrawalActivity to its layout: each bound field is looked up by id under a
 * root view, failing when a required view is absent or of the wrong type, and the four clickable
 * views get debounced listeners that all call onViewClicked. The clickable views are also kept in
 * fields here so unbind can detach their listeners; unbind then clears every bound field and may
 * run only once.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class TheBalanceOfWithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value marks the bindings as cleared.
   */
  private TheBalanceOfWithdrawalActivity target;

  /**
   * Held only so unbind can remove the listener set on it.
   */
  private View viewBankNumber;

  private View viewCancel;

  private View viewAllWithdrawal;

  private View viewConfirmWithdrawal;

  @UiThread
  public TheBalanceOfWithdrawalActivity_ViewBinding(TheBalanceOfWithdrawalActivity target) {
    // Binding from the window's decor view covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TheBalanceOfWithdrawalActivity_ViewBinding(final TheBalanceOfWithdrawalActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when the id is missing or the view
    // has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sdvIcon = Utils.findRequiredViewAsType(source, R.id.sdv_icon, "field 'sdvIcon'", SimpleDraweeView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", AppCompatTextView.class);
    target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", AppCompatTextView.class);
    // Lookup and cast are split because the same view is also needed untyped to attach the click
    // listener and to be stored for unbind.
    view = Utils.findRequiredView(source, R.id.ll_bank_number, "field 'llBankNumber' and method 'onViewClicked'");
    target.llBankNumber = Utils.castView(view, R.id.ll_bank_number, "field 'llBankNumber'", LinearLayout.class);
    viewBankNumber = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive before it re-enables
    // itself, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCashWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.tv_cash_withdrawal_amount, "field 'tvCashWithdrawalAmount'", AppCompatTextView.class);
    target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'tvSymbol'", AppCompatTextView.class);
    target.etCashWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.et_cash_withdrawal_amount, "field 'etCashWithdrawalAmount'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", AppCompatImageView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAvailableBalance = Utils.findRequiredViewAsType(source, R.id.tv_available_balance, "field 'tvAvailableBalance'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_withdrawal, "field 'tvAllWithdrawal' and method 'onViewClicked'");
    target.tvAllWithdrawal = Utils.castView(view, R.id.tv_all_withdrawal, "field 'tvAllWithdrawal'", AppCompatTextView.class);
    viewAllWithdrawal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_withdrawal, "field 'tvConfirmWithdrawal' and method 'onViewClicked'");
    target.tvConfirmWithdrawal = Utils.castView(view, R.id.tv_confirm_withdrawal, "field 'tvConfirmWithdrawal'", AppCompatTextView.class);
    viewConfirmWithdrawal = view;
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
    TheBalanceOfWithdrawalActivity target = this.target;
    // A second unbind finds target null and throws, so the owner must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.tvTitle = null;
    target.tvNext = null;
    target.toolbar = null;
    target.sdvIcon = null;
    target.tvBank = null;
    target.tvBankNumber = null;
    target.llBankNumber = null;
    target.tvCashWithdrawalAmount = null;
    target.tvSymbol = null;
    target.etCashWithdrawalAmount = null;
    target.ivCancel = null;
    target.tvAvailableBalance = null;
    target.tvAllWithdrawal = null;
    target.tvConfirmWithdrawal = null;

    // Removing each listener breaks the link from the view to the anonymous class that holds the
    // target.
    viewBankNumber.setOnClickListener(null);
    viewBankNumber = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewAllWithdrawal.setOnClickListener(null);
    viewAllWithdrawal = null;
    viewConfirmWithdrawal.setOnClickListener(null);
    viewConfirmWithdrawal = null;
  }
}

/*
 * Connects the views of SetTransactionPasswordActivity's layout to its fields and routes taps on
 * the spinner, get-code and confirm views to its single onViewClicked method, which tells them
 * apart by the View passed in. The views that carry listeners are also kept here so that unbind
 * can detach them later. Binding happens once, in the constructor. unbind clears every field it
 * set and may be called only once.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class SetTransactionPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SetTransactionPasswordActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the two view
   * fields below.
   */
  private View tvSpinnerView;

  private View tvGetCodeView;

  private View tvConfirmView;

  @UiThread
  public SetTransactionPasswordActivity_ViewBinding(SetTransactionPasswordActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetTransactionPasswordActivity_ViewBinding(final SetTransactionPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, with the quoted field
    // name in the message, so a layout change fails here at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_spinner, "field 'tvSpinner' and method 'onViewClicked'");
    target.tvSpinner = Utils.castView(view, R.id.tv_spinner, "field 'tvSpinner'", AppCompatTextView.class);
    tvSpinnerView = view;
    // The debouncing listener filters a burst of rapid taps, so one quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'etInputCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", AppCompatTextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInputNumberPassword = Utils.findRequiredViewAsType(source, R.id.et_input_number_password, "field 'etInputNumberPassword'", AppCompatEditText.class);
    target.etConfirmInputNumberPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_input_number_password, "field 'etConfirmInputNumberPassword'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", AppCompatTextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetTransactionPasswordActivity target = this.target;
    // A second call fails with an exception instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.tvSpinner = null;
    target.etInputCode = null;
    target.tvGetCode = null;
    target.etInputNumberPassword = null;
    target.etConfirmInputNumberPassword = null;
    target.tvConfirm = null;
    target.tvNext = null;

    // The listeners are removed so these views stop referring to the activity through the
    // anonymous listeners.
    tvSpinnerView.setOnClickListener(null);
    tvSpinnerView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}

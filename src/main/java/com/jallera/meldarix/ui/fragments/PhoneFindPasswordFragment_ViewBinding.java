/*
 * Binds the eight view fields of PhoneFindPasswordFragment from the inflated layout and attaches a
 * click handler to the country-code row. The constructor assigns each field from its id and wires
 * ll_country_calling_code to target.onViewClicked; unbind nulls the fields, removes that handler
 * and drops the kept row reference.
 */
package com.jallera.meldarix.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class PhoneFindPasswordFragment_ViewBinding implements Unbinder {
  private PhoneFindPasswordFragment target;

  /**
   * Kept only so unbind can remove the listener set on the country-code row.
   */
  private View viewCountryCallingCode;

  @UiThread
  public PhoneFindPasswordFragment_ViewBinding(final PhoneFindPasswordFragment target,
      View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws when an id is absent or its view has another type; note
    // that etPhone is filled from the et_email view.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etPhone'", EditText.class);
    target.iv_account_cancel = Utils.findRequiredViewAsType(source, R.id.iv_account_cancel, "field 'iv_account_cancel'", ImageView.class);
    target.ivPwdShow = Utils.findRequiredViewAsType(source, R.id.iv_pwd_show_or_not, "field 'ivPwdShow'", ImageView.class);
    target.etPwdLogin = Utils.findRequiredViewAsType(source, R.id.et_pwd_login, "field 'etPwdLogin'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    target.tvSendVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_send_verify_code, "field 'tvSendVerifyCode'", TextView.class);
    target.tvCountryCallingCode = Utils.findRequiredViewAsType(source, R.id.tv_country_calling_code, "field 'tvCountryCallingCode'", TextView.class);
    target.ivCountryCallingCode = Utils.findRequiredViewAsType(source, R.id.iv_country_calling_code, "field 'ivCountryCallingCode'", ImageView.class);
    // findRequiredView throws when the row is missing, and the quoted method name is used in that
    // message.
    view = Utils.findRequiredView(source, R.id.ll_country_calling_code, "method 'onViewClicked'");
    viewCountryCallingCode = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession after the first, so a
    // double tap opens the country picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneFindPasswordFragment target = this.target;
    // A second unbind throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.iv_account_cancel = null;
    target.ivPwdShow = null;
    target.etPwdLogin = null;
    target.etVerifyCode = null;
    target.tvSendVerifyCode = null;
    target.tvCountryCallingCode = null;
    target.ivCountryCallingCode = null;

    // Removing the listener also releases the target that the anonymous handler captured.
    viewCountryCallingCode.setOnClickListener(null);
    viewCountryCallingCode = null;
  }
}

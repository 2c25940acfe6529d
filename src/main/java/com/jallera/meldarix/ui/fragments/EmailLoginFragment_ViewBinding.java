/*
 * Binds the email login form's email field, password field and two icons from the
 * fragment_email_login view, and nulls them on unbind. The fragment obtains it from
 * ButterKnife.bind in initView.
 */
package com.jallera.meldarix.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class EmailLoginFragment_ViewBinding implements Unbinder {
  private EmailLoginFragment target;

  @UiThread
  public EmailLoginFragment_ViewBinding(EmailLoginFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or holds a view of another class, so the
    // layout and the field types must stay in step.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.iv_account_cancel = Utils.findRequiredViewAsType(source, R.id.iv_account_cancel, "field 'iv_account_cancel'", ImageView.class);
    target.ivPwdShow = Utils.findRequiredViewAsType(source, R.id.iv_pwd_show_or_not, "field 'ivPwdShow'", ImageView.class);
    target.etPwdLogin = Utils.findRequiredViewAsType(source, R.id.et_pwd_login, "field 'etPwdLogin'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailLoginFragment target = this.target;
    // target is null after the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.iv_account_cancel = null;
    target.ivPwdShow = null;
    target.etPwdLogin = null;
  }
}

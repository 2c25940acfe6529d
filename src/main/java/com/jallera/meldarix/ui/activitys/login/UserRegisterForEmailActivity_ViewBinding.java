/*
 * Binds UserRegisterForEmailActivity's view fields to their views by resource id, and unbind
 * clears them again. The one-argument constructor uses the window's decor view as the lookup root;
 * unbind nulls every bound field and refuses to run twice.
 */
package com.jallera.meldarix.ui.activitys.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class UserRegisterForEmailActivity_ViewBinding implements Unbinder {
  private UserRegisterForEmailActivity target;

  @UiThread
  public UserRegisterForEmailActivity_ViewBinding(UserRegisterForEmailActivity target) {
    // Looks views up from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserRegisterForEmailActivity_ViewBinding(UserRegisterForEmailActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // stated type; the string names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_meldarix_protocol, "field 'tvProtocol'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_comfirm_post_request, "field 'tvSubmit'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.ivWeixinLogin = Utils.findRequiredViewAsType(source, R.id.iv_weixin_login, "field 'ivWeixinLogin'", ImageView.class);
    target.tvEmailLoginOrRegister = Utils.findRequiredViewAsType(source, R.id.tv_email_login_or_register, "field 'tvEmailLoginOrRegister'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRegisterForEmailActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvProtocol = null;
    target.tvSubmit = null;
    target.etEmail = null;
    target.ivWeixinLogin = null;
    target.tvEmailLoginOrRegister = null;
  }
}

/*
 * Wires the seven view fields of UserLoginForPhoneActivity to their layout ids and routes clicks
 * on the calling-code row to onViewClicked. That click listener is a ButterKnife
 * DebouncingOnClickListener. The row view is kept in countryCodeView, so unbind can detach the
 * listener after nulling the fields and the target; a second unbind throws.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class UserLoginForPhoneActivity_ViewBinding implements Unbinder {
  private UserLoginForPhoneActivity target;

  /**
   * Held only so unbind can remove the listener installed in the constructor.
   */
  private View countryCodeView;

  @UiThread
  public UserLoginForPhoneActivity_ViewBinding(UserLoginForPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserLoginForPhoneActivity_ViewBinding(final UserLoginForPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_comfirm_post_request, "field 'tvConfirm'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivWeixinLogin = Utils.findRequiredViewAsType(source, R.id.iv_weixin_login, "field 'ivWeixinLogin'", ImageView.class);
    target.tvEmailLoginOrRegister = Utils.findRequiredViewAsType(source, R.id.tv_email_login_or_register, "field 'tvEmailLoginOrRegister'", TextView.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_meldarix_protocol, "field 'tvProtocol'", TextView.class);
    target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_country_calling_code, "field 'tvAreaCode'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The description names the method rather than a field, so a missing ll_country_calling_code
    // view is reported against onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_country_calling_code, "method 'onViewClicked'");
    countryCodeView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so one burst of taps
    // opens the selector once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLoginForPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirm = null;
    target.toolbar = null;
    target.ivWeixinLogin = null;
    target.tvEmailLoginOrRegister = null;
    target.tvProtocol = null;
    target.tvAreaCode = null;
    target.etPhone = null;

    // The anonymous listener captures the final target, so detaching it releases the row's
    // reference to the activity.
    countryCodeView.setOnClickListener(null);
    countryCodeView = null;
  }
}

/*
 * Connects UserRegisterForPhoneActivity's view fields to their views by resource id and attaches
 * the click handler for the country code row. Lookup starts from the given root view, or from the
 * decor view in the one-argument constructor. unbind nulls the fields, removes that click listener
 * and refuses to run twice.
 */
package com.jallera.meldarix.ui.activitys.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class UserRegisterForPhoneActivity_ViewBinding implements Unbinder {
  private UserRegisterForPhoneActivity target;

  /**
   * The country code row is kept here so unbind can remove its click listener later.
   */
  private View viewSource;

  @UiThread
  public UserRegisterForPhoneActivity_ViewBinding(UserRegisterForPhoneActivity target) {
    // The decor view is the lookup root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserRegisterForPhoneActivity_ViewBinding(final UserRegisterForPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException, naming the field, if the id is
    // absent or the view has the wrong type.
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_comfirm_post_request, "field 'tvConfirm'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_meldarix_protocol, "field 'tvProtocol'", TextView.class);
    target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_country_calling_code, "field 'tvAreaCode'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    target.tvGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'", TextView.class);
    // findRequiredView throws the same way if the row is missing; the message names the method it
    // would call.
    view = Utils.findRequiredView(source, R.id.ll_country_calling_code, "method 'onViewClicked'");
    viewSource = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the next frame, so one rapid
    // double tap opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRegisterForPhoneActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirm = null;
    target.toolbar = null;
    target.tvProtocol = null;
    target.tvAreaCode = null;
    target.etPhone = null;
    target.etVerifyCode = null;
    target.tvGetVerifyCode = null;

    // Removing the listener means the row no longer holds a reference to the activity through the
    // anonymous listener.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}

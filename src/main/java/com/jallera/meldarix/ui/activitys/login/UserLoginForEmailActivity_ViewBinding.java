/*
 * Looks up the four views of UserLoginForEmailActivity under a root view and assigns them to its
 * fields. When only the activity is given, the root is the window's decor view. unbind nulls every
 * field and the stored target, and a second call throws because the target is already gone.
 */
package com.jallera.meldarix.ui.activitys.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class UserLoginForEmailActivity_ViewBinding implements Unbinder {
  private UserLoginForEmailActivity target;

  @UiThread
  public UserLoginForEmailActivity_ViewBinding(UserLoginForEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserLoginForEmailActivity_ViewBinding(UserLoginForEmailActivity target, View source) {
    this.target = target;

    // Each lookup throws, with a message naming the field, if the id is absent or the view has
    // another type; tvConfirm comes from the id spelled tv_comfirm_post_request.
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_comfirm_post_request, "field 'tvConfirm'", TextView.class);
    target.tvLoginForPhone = Utils.findRequiredViewAsType(source, R.id.tv_login_for_phone, "field 'tvLoginForPhone'", TextView.class);
    target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLoginForEmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping the views alive after unbinding.
    target.tvConfirm = null;
    target.tvLoginForPhone = null;
    target.tvForgetPassword = null;
    target.toolbar = null;
  }
}

/*
 * Fills GovernmentEmailActivity's toolbar, title and email form views from views found by id under
 * a root view, and nulls them on unbind. Without an explicit root the window decor view is
 * searched, so binding must come after the content view is set. Any missing id or mismatched view
 * type throws while binding, and the message names the field.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class GovernmentEmailActivity_ViewBinding implements Unbinder {
  private GovernmentEmailActivity target;

  @UiThread
  public GovernmentEmailActivity_ViewBinding(GovernmentEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GovernmentEmailActivity_ViewBinding(GovernmentEmailActivity target, View source) {
    // Kept so unbind can reach the activity's fields; once it is null, the binding counts as
    // cleared.
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etEmailSubJect = Utils.findRequiredViewAsType(source, R.id.et_email_subject, "field 'etEmailSubJect'", EditText.class);
    target.etEmailContent = Utils.findRequiredViewAsType(source, R.id.et_email_content, "field 'etEmailContent'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_email_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GovernmentEmailActivity target = this.target;
    // Guards against a repeat unbind: target is nulled just below, so a second call finds null
    // here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.etName = null;
    target.etEmail = null;
    target.etEmailSubJect = null;
    target.etEmailContent = null;
    target.btnSubmit = null;
  }
}

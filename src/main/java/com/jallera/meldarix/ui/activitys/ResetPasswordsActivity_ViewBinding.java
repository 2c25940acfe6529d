/*
 * Looks up ResetPasswordsActivity's views by id and stores them in its fields. Clicks on the
 * get-code, confirm and selector views are routed to onViewClicked through
 * DebouncingOnClickListener. The one-argument constructor binds against the window's decor view.
 * unbind clears the target and every bound field and removes the three click listeners; a second
 * call throws IllegalStateException because the target is already null.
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

public class ResetPasswordsActivity_ViewBinding implements Unbinder {

  private ResetPasswordsActivity target;
  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View getCodeView;
  private View confirmView;
  private View spinnerView;

  @UiThread
  public ResetPasswordsActivity_ViewBinding(ResetPasswordsActivity target) {
	this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordsActivity_ViewBinding(final ResetPasswordsActivity target, View source) {
	this.target = target;

	// findRequiredViewAsType fails when the id is missing or the view has another type; the
	// description string names the field in that failure.
	target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
	target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
	target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
	target.etInputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'etInputCode'", AppCompatEditText.class);
	View view;
	// The lookup and the cast are separate steps because the same view also receives a click
	// listener.
	view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
	target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", AppCompatTextView.class);
	getCodeView = view;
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
	confirmView = view;
	view.setOnClickListener(new DebouncingOnClickListener() {
	  @Override
	  public void doClick(View p0) {
		target.onViewClicked(p0);
	  }
	});
	view = Utils.findRequiredView(source, R.id.tv_spinner, "field 'tvSpinner' and method 'onViewClicked'");
	target.tvSpinner = Utils.castView(view, R.id.tv_spinner, "field 'tvSpinner'", AppCompatTextView.class);
	spinnerView = view;
	view.setOnClickListener(new DebouncingOnClickListener() {
	  @Override
	  public void doClick(View p0) {
		target.onViewClicked(p0);
	  }
	});
  }

  @Override
  @CallSuper public void unbind() {
	final ResetPasswordsActivity target = this.target;
	// The null target marks bindings that were already cleared.
	if (target == null) throw new IllegalStateException("Bindings already cleared.");
	this.target = null;

	target.tvTitle = null;
	target.tvNext = null;
	target.toolbar = null;
	target.etInputCode = null;
	target.tvGetCode = null;
	target.etInputNumberPassword = null;
	target.etConfirmInputNumberPassword = null;
	target.tvConfirm = null;
	target.tvSpinner = null;

	// Removing the listeners stops these views from calling back into the released activity.
	getCodeView.setOnClickListener(null);
	getCodeView = null;
	confirmView.setOnClickListener(null);
	confirmView = null;
	spinnerView.setOnClickListener(null);
	spinnerView = null;
  }
}

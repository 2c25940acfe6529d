/*
 * Assigns the six form views of the email password-recovery screen to the fragment's fields from
 * the inflated view, and clears them again on unbind. The fragment creates it through
 * ButterKnife.bind in initView.
 */
package com.jallera.meldarix.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallera.meldarix.R;

public class EmailFindPasswordFragment_ViewBinding implements Unbinder {
    private EmailFindPasswordFragment target;

    @UiThread
    public EmailFindPasswordFragment_ViewBinding(EmailFindPasswordFragment target, View source) {
        // target is kept only so unbind can clear the same fragment's fields later.
        this.target = target;

        // The et_email view is stored in the field named etPhone, which is where the fragment
        // reads the email from.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etPhone'", EditText.class);
        target.iv_account_cancel = Utils.findRequiredViewAsType(source, R.id.iv_account_cancel, "field 'iv_account_cancel'", ImageView.class);
        target.ivPwdShow = Utils.findRequiredViewAsType(source, R.id.iv_pwd_show_or_not, "field 'ivPwdShow'", ImageView.class);
        target.etPwdLogin = Utils.findRequiredViewAsType(source, R.id.et_pwd_login, "field 'etPwdLogin'", EditText.class);
        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
        // Each lookup throws if the layout lacks the id or the view is of another class.
        target.tvSendVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_send_verify_code, "field 'tvSendVerifyCode'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EmailFindPasswordFragment target = this.target;
        // Blocks a second unbind once target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.iv_account_cancel = null;
        target.ivPwdShow = null;
        target.etPwdLogin = null;
        target.etVerifyCode = null;
        target.tvSendVerifyCode = null;
    }
}

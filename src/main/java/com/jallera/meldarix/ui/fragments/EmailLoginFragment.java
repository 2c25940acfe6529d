/*
 * Email-and-password login form that exposes its two entries through getters and handles two taps
 * itself: clearing the email field and toggling password visibility. Views are bound in initView,
 * which must run before the listeners are attached or any getter is called, since those read the
 * bound fields. No request is sent here; the text is only read out through the getters.
 */
package com.jallera.meldarix.ui.fragments;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jallera.meldarix.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class EmailLoginFragment extends BaseFragment implements View.OnClickListener {

    Unbinder unbinder;
    @BindView(R.id.iv_account_cancel)
    ImageView iv_account_cancel;
    @BindView(R.id.iv_pwd_show_or_not)
    ImageView ivPwdShow;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_pwd_login)
    EditText etPwdLogin;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_email_login, container, false);
        return view;
    }

    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        bindClickListeners();

    }

    private void bindClickListeners() {
        iv_account_cancel.setOnClickListener(this);
        ivPwdShow.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    public String getEmailText() {
        String phoneStr = etEmail.getText().toString();
        return phoneStr;
    }

    public String getPasswordText() {
        String passWord = etPwdLogin.getText().toString();
        return passWord;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is reported to VdsAgent before the id switch, so every tap is passed on,
        // including ones that match no case.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_account_cancel:
                etEmail.setText("");
                break;
            case R.id.iv_pwd_show_or_not:
                togglePasswordVisibility();
                break;
        }
    }

    private void togglePasswordVisibility() {
        // Only the exact value TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD counts as hidden.
        // Any other input type is treated as visible and switched to hidden.
        if (this.etPwdLogin.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            this.ivPwdShow.setImageResource(R.mipmap.password_select_new_version);
            this.etPwdLogin.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // The selection moves to the text length so the cursor sits at the end after the input
            // type changes.
            this.etPwdLogin.setSelection(this.etPwdLogin.getText().length());
        } else {
            this.ivPwdShow.setImageResource(R.mipmap.password_new_version);
            this.etPwdLogin.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            this.etPwdLogin.setSelection(this.etPwdLogin.getText().length());
        }
    }
}

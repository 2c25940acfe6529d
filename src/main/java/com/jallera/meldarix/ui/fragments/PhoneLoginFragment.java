/*
 * Collects a phone number and password for the phone-login screen and exposes them through
 * getPhone and getPassword. initView binds the views, attaches the clear and show-password buttons
 * to onClick, and then notifies a host activity that implements UiCallbacks.CodeListener. The
 * country-code row opens CountryCallingCodeSelectActivity, and setCountryCode updates the label
 * shown beside the number.
 */
package com.jallera.meldarix.ui.fragments;

import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.CountryCallingCodeSelectActivity;
import com.jallera.meldarix.ui.listener.UiCallbacks;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.vondear.rxtools.RxActivityTool;

public class PhoneLoginFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_account_cancel)
    ImageView iv_account_cancel;
    @BindView(R.id.iv_pwd_show_or_not)
    ImageView ivPwdShow;
    @BindView(R.id.et_pwd_login)
    EditText etPwdLogin;

    @BindView(R.id.tv_country_calling_code)
    TextView tvCountryCallingCode;

    @BindView(R.id.iv_country_calling_code)
    ImageView ivCountryCallingCode;


    Unbinder unbinder;


    /**
     * Ignores null or empty codes and calls made before binding, while tvCountryCallingCode is
     * still null.
     */
    public void setCountryCode(String code) {
        if (tvCountryCallingCode != null && !TextUtils.isEmpty(code)) {
            tvCountryCallingCode.setText(code);
        }
    }


    @Override
    public void initData() {

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_phone_login, container, false);
    }

    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        bindClickListeners();
        // Runs after binding, so whatever the host does in onCodeListener finds the views already
        // bound.
        if (getActivity() != null && getActivity() instanceof UiCallbacks.CodeListener) {
            UiCallbacks.CodeListener listener = (UiCallbacks.CodeListener) getActivity();
            listener.onCodeListener();
        }
    }

    private void bindClickListeners() {
        iv_account_cancel.setOnClickListener(this);
        ivPwdShow.setOnClickListener(this);

    }

    /**
     * Only the clear and show-password buttons reach this handler; other ids match no case and do
     * nothing after the VdsAgent report.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        switch (v.getId()) {
            case R.id.iv_account_cancel:
                etPhone.setText("");
                break;
            case R.id.iv_pwd_show_or_not:
                togglePasswordVisibility();
                break;

        }
    }

    /**
     * Hidden means exactly TEXT plus PASSWORD. In that state the field turns visible with the
     * password_select_new_version icon, and from any other type it returns to hidden with
     * password_new_version.
     */
    private void togglePasswordVisibility() {
        if (etPwdLogin.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType
                .TYPE_TEXT_VARIATION_PASSWORD)) {
            ivPwdShow.setImageResource(R.mipmap.password_select_new_version);
            //显示密码
            etPwdLogin.setInputType(InputType.TYPE_CLASS_TEXT | InputType
                    .TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // Keeps the cursor after the last character once the input type has changed.
            etPwdLogin.setSelection(etPwdLogin.getText().length());
        } else {
            ivPwdShow.setImageResource(R.mipmap.password_new_version);
            etPwdLogin.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            etPwdLogin.setSelection(etPwdLogin.getText().length());
        }
    }

    public String getPhone() {
        return etPhone.getText().toString();
    }

    public String getPassword() {
        return etPwdLogin.getText().toString();
    }


    /**
     * Only starts the country picker; the label changes only when setCountryCode is called.
     */
    @OnClick(R.id.ll_country_calling_code)
    public void onViewClicked() {
        RxActivityTool.skipActivity(getActivity(), CountryCallingCodeSelectActivity.class);
    }
}

/*
 * Lets a user enter an email and password and request an email verification code. A click on the
 * send button checks the email field, builds a request body with the identify code, platform,
 * email, type, register type and app version, and hands it to the presenter. The presenter calls
 * back either error or showEmailVerifyCode on this fragment. A successful reply fills in the code
 * field and starts a two-minute countdown that keeps the send button disabled, and onDestroyView
 * cancels that timer. Views are bound in initView, so the getters and click handling need initView
 * to have run first.
 */
package com.jallera.meldarix.ui.fragments;

import android.os.CountDownTimer;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.ErrorModel;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.bean.EmailVerifyCodeData;
import com.jallera.meldarix.utils.SPUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.orhanobut.logger.Logger;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.RxDeviceTool;
import com.vondear.rxtools.RxRegTool;
import com.vondear.rxtools.view.RxToast;

public class EmailRegisterFragment extends BaseFragment implements View.OnClickListener, APPView.CODE_EMAIL {


    @BindView(R.id.et_email)
    EditText etPhone;
    @BindView(R.id.iv_account_cancel)
    ImageView iv_account_cancel;
    @BindView(R.id.iv_pwd_show_or_not)
    ImageView ivPwdShow;
    @BindView(R.id.et_pwd_login)
    EditText etPwdLogin;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_send_verify_code)
    TextView tvSendVerifyCode;

    Unbinder unbinder;

    /**
     * Timer started by startCountDown after a successful reply; it is null before the first send
     * and again after onDestroyView.
     */
    private CountDownTimer countDownTimer;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_email_register, container, false);
    }


    @Override
    public void initView(View view) {
        // Binding must come before setting listeners, since the listener targets are the bound
        // fields and stay null until then.
        unbinder = ButterKnife.bind(this, view);
        setClickListeners();
    }

    private void setClickListeners() {
        iv_account_cancel.setOnClickListener(this);
        ivPwdShow.setOnClickListener(this);
        tvSendVerifyCode.setOnClickListener(this);
    }


    /**
     * Only the exact hidden-text input type counts as hidden; any other type, including the
     * visible-password one, falls to the else branch and becomes hidden.
     */
    private void togglePasswordVisibility() {
        // 显示、隐藏密码
        if (etPwdLogin.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            ivPwdShow.setImageResource(R.mipmap.password_new_version);
            etPwdLogin.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // Changing the input type can move the cursor, so it is put back at the end of the
            // current text.
            etPwdLogin.setSelection(etPwdLogin.getText().length());
        } else {
            ivPwdShow.setImageResource(R.mipmap.password_select_new_version);
            etPwdLogin.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            etPwdLogin.setSelection(etPwdLogin.getText().length());
        }
    }


    /**
     * Returns the email field's text; the field behind etPhone is bound to et_email.
     */
    public String getPhone() {
        return etPhone.getText().toString();
    }

    public String getPassword() {
        return etPwdLogin.getText().toString();
    }

    public String getVerifyCode() {
        return etVerifyCode.getText().toString();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Each click is first passed to VdsAgent, then dispatched by view id.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_account_cancel:
                // Clears only the email field; the password and code fields keep their text.
                etPhone.setText("");
                break;

            case R.id.iv_pwd_show_or_not:
                togglePasswordVisibility();
                break;

            case R.id.tv_send_verify_code:
                // Two guards run in order, and each shows a toast and returns before any request
                // is made: first the user_email_empty message, then the user_email_check message
                // when RxRegTool.isEmail rejects the text.
                if (RxDataTool.a((Object) etPhone.getText().toString())) {
                    RxToast.a(getString(R.string.user_email_empty));
                    return;
                }
                if (!RxRegTool.isEmail(etPhone.getText().toString())) {
                    RxToast.a(getString(R.string.user_email_check));
                    return;
                }

                // The device id is only logged here, together with the stored device_ value;
                // neither goes into the request body.
                String divceId = RxDeviceTool.a();
                Logger.d("imei %s\ndevice %s", SPUtils.find("device_", ""), divceId);
                String identifyCode = userAction.getIdentifyCode();
                // Every body value is a fixed string except the identify code from userAction, the
                // email as typed, and the version name read through the activity.
                TourismBodyBuilder bodyBuilder = new TourismBodyBuilder.Builder()
                        .setIdentifyCode(identifyCode)
                        .setPlatform("android")
                        .setEmail(etPhone.getText().toString())
                        .setType("N")
                        .setRegisterType("email")
                        .setVersion(App.getVersionName(getActivity()))
                        .create();

                requestEmailCode(bodyBuilder);
                break;
        }
    }

    private void requestEmailCode(TourismBodyBuilder bodyBuilder) {
        // The loading dialog stays up until error or showEmailVerifyCode dismisses it.
        loadingDialog.show("");
        presenter.codeEmail(bodyBuilder, this);
    }

    @Override
    public void error(ErrorModel error) {
        // A failure only hides the loading dialog and logs the error; the send button stays
        // enabled and no countdown starts.
        dismissLoading();
        Logger.d("throw errormodle ++++++++++" + error.toString());
    }

    @Override
    public void showEmailVerifyCode(EmailVerifyCodeData emailVerify) {

        dismissLoading();
        String code = emailVerify.getCode();
        // Only reply code "00" counts as success; any other code just dismisses the dialog, with
        // no toast and no countdown.
        if ("00".equals(code)) {
            RxToast.d("" + emailVerify.getMsg());
            // The code field is filled only when the reply carries a data object, but the
            // countdown starts either way.
            if(emailVerify.data != null)
                etVerifyCode.setText(emailVerify.data.code);
            // 120 * 1000 gives a 120000 ms countdown that ticks every 1000 ms, after which the
            // button text returns to user_send_verify_code.
            startCountDown(tvSendVerifyCode, 120 * 1000, 1000, getString(R.string.user_send_verify_code));

        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops further ticks and onFinish from touching the send button after its view
        // is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Disables the given text view at once and re-enables it only in onFinish, so further sends
     * are blocked for the whole countdown.
     */
    private void startCountDown(final TextView textView, long startTime, long interval, final String causeTryStyle) {
        textView.setEnabled(false);
        countDownTimer = new CountDownTimer(startTime, interval) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks are skipped while the fragment is not attached, since getString needs a
                // host.
                if (isAdded()) {
                    // Remaining seconds are truncated: with 119500 ms left, 119500 / 1000 gives
                    // 119, shown as the count-down text, a space, then "119 S".
                    StringBuffer sb = new StringBuffer(getString(R.string.user_email_count_down_txt) + " ")
                            .append(millisUntilFinished / 1000).append(" S");
                    textView.setText(sb.toString());
                }
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText(causeTryStyle);
            }
        }.start();
    }
}

/*
 * Email-based password recovery form: the user enters an email, a new password and a verification
 * code, which the host reads through the three getters. Tapping the send-code text checks that the
 * email is non-empty and well-formed. It then builds a request body, shows a loading dialog and
 * passes the body to presenter.codeEmail with this fragment as callback. The presenter answers
 * through showEmailVerifyCode or error, and both dismiss the dialog. A "00" reply starts a
 * two-minute countdown that disables the send-code text until it ends; onDestroyView cancels that
 * timer.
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

/**
 * The android side email find password fragment display
 */
public class EmailFindPasswordFragment extends BaseFragment implements View.OnClickListener, APPView.CODE_EMAIL {

    Unbinder unbinder;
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
    /**
     * Kept so onDestroyView can cancel a running countdown; it is null before the first start and
     * after cancelling.
     */
    private CountDownTimer countDownTimer;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_email_find_password, container, false);
        return view;
    }

    @Override
    public void initView(View view) {
        // Binding happens in initView, not createView, so the view fields stay null until initView
        // runs.
        unbinder = ButterKnife.bind(this, view);
        bindClickListeners();

    }

    private void bindClickListeners() {
        iv_account_cancel.setOnClickListener(this);
        ivPwdShow.setOnClickListener(this);
        tvSendVerifyCode.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    public String getEmailText() {
        String phoneStr = etPhone.getText().toString();
        return phoneStr;
    }


    public String getPasswordText() {
        String passWord = etPwdLogin.getText().toString();
        return passWord;
    }

    public String getVerifyCodeText() {
        return etVerifyCode.getText().toString();
    }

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
            case R.id.tv_send_verify_code:
                // Both checks read the current text and return before any request, showing a toast
                // for an empty or malformed address.
                if (RxDataTool.a((Object) etPhone.getText().toString())) {
                    RxToast.a(getString(R.string.user_email_empty));
                    return;
                }
                if (!RxRegTool.isEmail(etPhone.getText().toString())) {
                    RxToast.a(getString(R.string.user_email_check));
                    return;
                }
                String device = RxDeviceTool.a();
                Logger.d("imei %s\ndevice %s", SPUtils.find("device_", ""), device);
                // identifyCode comes from userAction on the base fragment and goes into the body
                // with the email. Type "R" and registerType "email" are fixed for every send.
                final String identifyCode = super.userAction.getIdentifyCode();
                TourismBodyBuilder bodyBuilder = new TourismBodyBuilder.Builder()
                        .setIdentifyCode(identifyCode)
                        .setPlatform("android")
                        .setEmail(etPhone.getText().toString())
                        .setType("R")
                        .setRegisterType("email")
                        .setVersion(App.getVersionName(getActivity()))
                        .create();
                requestEmailCode(bodyBuilder);

                break;
        }
    }

    private void togglePasswordVisibility() {
        // Only the exact value TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD counts as hidden,
        // which switches the field to visible; any other value switches it to hidden.
        if (this.etPwdLogin.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            this.ivPwdShow.setImageResource(R.mipmap.password_new_version);
            this.etPwdLogin.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // Setting the selection to the text length keeps the cursor at the end after the input
            // type changes.
            this.etPwdLogin.setSelection(this.etPwdLogin.getText().length());
        } else {
            this.ivPwdShow.setImageResource(R.mipmap.password_select_new_version);
            this.etPwdLogin.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            this.etPwdLogin.setSelection(this.etPwdLogin.getText().length());
        }
    }


    @Override
    public void error(ErrorModel errorModel) {
        // Only closes the loading dialog and logs; the user gets no message for a failed request.
        dismissLoading();
        Logger.d("throw errormodle ++++++++++" + errorModel.toString());
    }

    private void requestEmailCode(TourismBodyBuilder bodyBuilder) {
        loadingDialog.show("");
        presenter.codeEmail(bodyBuilder, this);
    }

    @Override
    public void showEmailVerifyCode(EmailVerifyCodeData apiResult) {
        dismissLoading();
        // For any other code the dialog just closes, and the send-code text stays enabled for
        // another try.
        if ("00".equals(apiResult.getCode())) {
            RxToast.d("" + apiResult.getMsg());
            if (apiResult.data != null) {
                // A code included in the response is filled straight into the verification field.
                etVerifyCode.setText(apiResult.data.code);
            }
            // A 120000 ms total with 1000 ms ticks gives a countdown of about 120 seconds.
            startCountDown(tvSendVerifyCode, 120000L, 1000L, getString(R.string.user_send_verify_code));
        }
    }

    private void startCountDown(final TextView view, long total, long interval, final String text) {
        view.setEnabled(false);
        countDownTimer = new CountDownTimer(total, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // getActivity() returns null once the fragment is detached, so those ticks are
                // skipped. onFinish only touches the captured view.
                if (!isAdded()) return;
                StringBuffer buffer = new StringBuffer(getActivity().getString(R.string.user_email_count_down_txt) + " ")
                        .append(millisUntilFinished / 1000).append(" S");
                view.setText(buffer.toString());
            }

            @Override
            public void onFinish() {
                view.setEnabled(true);
                view.setText(text);
            }
        }.start();
    }

    @Override
    public void onDestroyView() {
        // Cancelling before super.onDestroyView stops further ticks and onFinish from writing to
        // the view being torn down.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

}

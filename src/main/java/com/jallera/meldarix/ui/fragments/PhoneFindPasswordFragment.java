/*
 * Collects a phone number, password and verification code for the find-password screen and
 * requests a code for that number. The send button's handler checks the phone text, builds a
 * TourismBodyBuilder with the area code, identifyCode and app version, shows the loading dialog
 * and calls presenter.codeEmail with this fragment as the callback; error and showEmailVerifyCode
 * both close the dialog. A "00" reply fills the code field when it carries a code and starts a
 * 120-second countdown that keeps the button disabled. The shown country code comes from the
 * COUNTR_CALLING_CODE event.
 */
package com.jallera.meldarix.ui.fragments;

import android.os.CountDownTimer;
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
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.ErrorModel;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.activitys.CountryCallingCodeSelectActivity;
import com.jallera.meldarix.ui.bean.CountryCallingCodeBean;
import com.jallera.meldarix.ui.bean.EmailVerifyCodeData;
import com.jallera.meldarix.ui.listener.UiCallbacks;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.SPUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.orhanobut.logger.Logger;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.RxDeviceTool;
import com.vondear.rxtools.view.RxToast;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class PhoneFindPasswordFragment extends BaseFragment
        implements View.OnClickListener, APPView.CODE_EMAIL {


    /**
     * Bound to the view with id et_email, though it holds the phone number that getPhone returns
     * and the request sends.
     */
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
    @BindView(R.id.tv_country_calling_code)
    TextView tvCountryCallingCode;
    @BindView(R.id.iv_country_calling_code)
    ImageView ivCountryCallingCode;

    @BindView(R.id.tv_send_verify_code)
    TextView tvSendVerifyCode;


    Unbinder unbinder;
    /**
     * Written by the send handler and by setCountryCallingCode; the send handler recomputes it on
     * every press.
     */
    private String areaCode;
    /**
     * Kept so onDestroyView can cancel a countdown that is still running.
     */
    private CountDownTimer countDownTimer;


    /**
     * Ignores null or empty codes and any call made before the views are bound, while
     * tvCountryCallingCode is still null.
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
        return inflater.inflate(R.layout.fragment_phone_find_password, container, false);
    }

    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        bindClickListeners();
        // Runs after binding, so a host that implements UiCallbacks.CodeListener finds the views
        // in place when onCodeListener is called.
        if (getActivity() != null && getActivity() instanceof UiCallbacks.CodeListener) {
            UiCallbacks.CodeListener listener = (UiCallbacks.CodeListener) getActivity();
            listener.onCodeListener();
        }
    }


    private void bindClickListeners() {
        iv_account_cancel.setOnClickListener(this);
        ivPwdShow.setOnClickListener(this);
        tvSendVerifyCode.setOnClickListener(this);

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
                // When this check on the phone text is true, user_phone_empty is handed to RxToast
                // and the method returns without sending a request.
                if (RxDataTool.a((Object) etPhone.getText().toString())) {
                    RxToast.a(getString(R.string.user_phone_empty));
                    return;
                }
                // The device id and the stored "device_" value are only logged; neither goes into
                // the request.
                String deviceId = RxDeviceTool.a();
                String imei = SPUtils.find("device_", "");
                Logger.d("imei %s\ndevice %s", imei, deviceId);
                String identifyCode = userAction.getIdentifyCode();
                // Takes the country code from GlobVars when it holds an area-code bean, otherwise
                // "86".
                if (GlobVars.newInstance().getAreaCodeBean() != null) {
                    areaCode = GlobVars.newInstance().getAreaCodeBean().getCountryCode();
                } else {
                    areaCode = "86";
                }
                TourismBodyBuilder bodyBuilder = new TourismBodyBuilder.Builder()
                        .setIdentifyCode(identifyCode)
                        .setPlatform("android")
                        .setMobile(etPhone.getText().toString())
                        .setAreaCode(areaCode)
                        .setType("R")
                        .setRegisterType("mobile")
                        .setVersion(App.getVersionName(getActivity()))
                        .create();
                requestEmailCode(bodyBuilder);
                break;
            default:
                break;
        }
    }

    private void togglePasswordVisibility() {
        // Only the exact TEXT plus PASSWORD type counts as hidden; any other type, including the
        // visible variant, switches the field back to hidden.
        if (etPwdLogin.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            ivPwdShow.setImageResource(R.mipmap.password_new_version);
            //显示密码
            etPwdLogin.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // Keeps the cursor after the last character once the input type has changed.
            etPwdLogin.setSelection(etPwdLogin.getText().length());
        } else {
            ivPwdShow.setImageResource(R.mipmap.password_select_new_version);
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

    public String getVerifyCode() {
        return etVerifyCode.getText().toString();
    }


    /**
     * The dialog shown here is closed by whichever callback the presenter calls, error or
     * showEmailVerifyCode.
     */
    private void requestEmailCode(TourismBodyBuilder builder) {
        loadingDialog.show("");
        presenter.codeEmail(builder, this);
    }

    @Override
    public void error(ErrorModel errorModel) {
        dismissLoading();
        Logger.d("throw errormodle ++++++++++" + errorModel.toString());
    }

    @Override
    public void showEmailVerifyCode(EmailVerifyCodeData data) {
        dismissLoading();
        String code = data.getCode();
        // Only code "00" counts as success; any other code just closes the dialog, leaving the
        // button enabled and the code field unchanged.
        if ("00".equals(code)) {
            RxToast.d("" + data.getMsg());
            if (data.data != null)
                etVerifyCode.setText(data.data.code);
            // 120000 ms counted in 1000 ms steps gives a two-minute wait with one tick per second,
            // after which the button text returns to user_send_verify_code.
            startCountDown(tvSendVerifyCode, 120000, 1000, getString(R.string.user_send_verify_code));
        }
    }

    /**
     * The button stays disabled from here until onFinish; textView and btnText are final because
     * the anonymous timer captures them.
     */
    private void startCountDown(final TextView textView, long millisInFuture, long countDownInterval, final String btnText) {
        textView.setEnabled(false);
        countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // getString needs an attached fragment, so ticks that arrive after it is detached
                // skip the update. Integer division turns, say, 45600 ms left into "45 S".
                if (isAdded()) {
                    StringBuffer buffer = new StringBuffer(getString(R.string.user_email_count_down_txt)).append(" ");
                    buffer.append(millisUntilFinished / 1000).append(" S");
                    textView.setText(buffer.toString());
                }
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText(btnText);
            }
        }.start();
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops further ticks and onFinish from touching the button once the view is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    @OnClick(R.id.ll_country_calling_code)
    public void onViewClicked() {
        RxActivityTool.skipActivity(getActivity(), CountryCallingCodeSelectActivity.class);
    }


    /**
     * Runs on the main thread for the tag COUNTR_CALLING_CODE and ignores a null bean. The label
     * gets a leading "+" while areaCode keeps the bare code, so "1" displays as "+1" and is stored
     * as "1".
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "COUNTR_CALLING_CODE")
    public void setCountryCallingCode(CountryCallingCodeBean code) {
        if (code != null) {
            String country_code = code.getCountry_code();
            setCountryCode("+" + country_code);
            areaCode = country_code;
        }
    }
}

/*
 * Lets a user register with a mobile number by reading the phone, password and verification code
 * fields and asking the presenter for a verification code. The send button starts the request. A
 * reply with code "00" fills the code field when it carries a code and locks the button behind a
 * 120-second countdown; errors only close the loading dialog. A country code can arrive from the
 * selection activity through the event bus, but each send reads it from the shared GlobVars area
 * code bean and falls back to "86". Views must be bound in initView before any click or getter is
 * used.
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
import com.jallera.meldarix.ui.listener.UiCallbacks.CodeListener;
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

public class PhoneRegisterFragment extends BaseFragment implements View.OnClickListener, APPView.CODE_EMAIL {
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
    @BindView(R.id.tv_country_calling_code)
    TextView tvCountryCallingCode;
    @BindView(R.id.iv_country_calling_code)
    ImageView ivCountryCallingCode;
    Unbinder unbinder;

    /**
     * Area code sent with the verification request; onClick overwrites it just before each send.
     */
    private String countryCode;
    /**
     * Kept as a field so onDestroyView can cancel a countdown that is still running.
     */
    private CountDownTimer timer1;
    public void setCountryCodeText(String text){
        // Skips the update before views are bound or when the text is empty, so a late event bus
        // delivery cannot hit a null view or blank the label.
        if (tvCountryCallingCode!=null && !TextUtils.isEmpty(text)) {
            tvCountryCallingCode.setText(text);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_phone_register, container, false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        // Binding also wires the country-code row to onViewClicked through the generated binding
        // class.
        unbinder = ButterKnife.bind(this, view);
        bindListeners();
        // Tells a hosting activity that implements CodeListener once the views are ready.
        if (getActivity()!=null && getActivity() instanceof CodeListener){
            ((CodeListener)getActivity()).onCodeListener();
        }
    }

    private void bindListeners() {
        iv_account_cancel.setOnClickListener(this);
        ivPwdShow.setOnClickListener(this);
        tvSendVerifyCode.setOnClickListener(this);
    }

    /**
     * 切换是否显示密码并且切换图标
     */
    private void togglePasswordVisibility() {
        // Only the exact text-plus-password type counts as hidden; any other input type falls to
        // the else branch and becomes hidden.
        if (etPwdLogin.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            ivPwdShow.setImageResource(R.mipmap.password_select_new_version);// 显示密码
            etPwdLogin.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // Changing the input type can move the cursor, so it is put back at the end of the
            // text.
            etPwdLogin.setSelection(etPwdLogin.getText().length());
        } else {
            ivPwdShow.setImageResource(R.mipmap.password_new_version);// 没有显示密码
            etPwdLogin.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            etPwdLogin.setSelection(etPwdLogin.getText().length());
        }
    }

    /**
     * @return 获取账号
     */
    public String getPhone() {
        return etPhone.getText().toString();
    }

    /**
     * @return 获取密码
     */
    public String getPassword() {
        return etPwdLogin.getText().toString();
    }

    public String getVerifyCode() {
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
            //切换密码的显示或不显示
            case R.id.iv_pwd_show_or_not:

                togglePasswordVisibility();
                break;
            case R.id.tv_send_verify_code:
                // When the phone text fails this check, a toast with the empty-phone message is
                // shown and no request is made.
                if (RxDataTool.a((Object) etPhone.getText().toString())) {//如果没有数据
                    RxToast.a(getString(R.string.user_phone_empty));
                    return;
                }
                String device = RxDeviceTool.a();
                Logger.d("imei %s\ndevice %s", SPUtils.find("device_", ""), device);
                String identifyCode = userAction.getIdentifyCode();

                if (GlobVars.newInstance().getAreaCodeBean() != null) {
                    // The area code is read again on every send, so a value stored only in
                    // countryCode by the event bus is replaced here.
                    countryCode = GlobVars.newInstance().getAreaCodeBean().getCountryCode();
                } else {
                    // Falls back to "86" when no area code has been stored globally.
                    countryCode = "86";
                }
                //请求邮箱验证码
                requestEmailCode(new TourismBodyBuilder.Builder().setIdentifyCode(identifyCode)
                        .setPlatform("android").setMobile(etPhone.getText().toString()).setAreaCode(countryCode).setType("N")
                        .setRegisterType("mobile").setVersion(App.getVersionName(getActivity())).create()
                );
                break;

            default:
                break;
        }
    }

    private void requestEmailCode(TourismBodyBuilder tourismBodyBuilder) {
        // loadingDialog and presenter are inherited from the base fragment. This fragment is
        // passed as the callback, and both showEmailVerifyCode and error dismiss the dialog.
        loadingDialog.show("");
        presenter.codeEmail(tourismBodyBuilder, this);
    }

    @Override
    public void error(ErrorModel model) {
        // The countdown is not started on error, so the user can request a code again at once.
        dismissLoading();
        Logger.d("throw errormodle ++++++++++" + model.toString());
    }

    @Override
    public void showEmailVerifyCode(EmailVerifyCodeData data) {
        dismissLoading();
        // Any code other than "00" only closes the dialog and leaves the send button enabled for
        // another try.
        if ("00".equals(data.getCode())) {
            RxToast.d("" + data.getMsg());
            if (data.data != null) {
                etVerifyCode.setText(data.data.code);
            }
            // 1000 * 120 gives 120000 ms with one tick per second, so the button stays disabled
            // for two minutes and then shows the send text again.
            startCountDown(tvSendVerifyCode, 1000 * 120, 1000, getString(R.string.user_send_verify_code));
        }
    }

    /**
     * 倒计时
     *
     * @param view           按钮view
     * @param millisInFuture 时间长度单位毫秒
     * @param countDownInterval 间隔
     */
    private void startCountDown(final TextView view, long millisInFuture, final long countDownInterval, final String cover) {
        view.setEnabled(false);
        // 总时长,计时的时间间隔

        timer1 = new CountDownTimer(millisInFuture, countDownInterval) {

            @Override
            public void onTick(long millisUntilFinished) {
                // getString needs an attached fragment, so ticks that arrive after detaching are
                // skipped.
                if (isAdded()) {
                    // Integer division truncates, so 119999 ms left shows as 119 S.
                    StringBuffer text = new StringBuffer(getString(R.string.user_email_count_down_txt) + " ").append(millisUntilFinished / 1000).append(" S");
                    view.setText(text.toString());
                }
            }

            @Override
            public void onFinish() {
                // Uses the cover text captured at start, so no resource lookup is needed even if
                // the fragment has been detached.
                view.setEnabled(true);
                view.setText(cover);
            }
        };
        timer1.start();
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops ticks from writing to a view that is being destroyed.
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        super.onDestroyView();
    }

    @OnClick(R.id.ll_country_calling_code)
    public void onViewClicked() {
        //跳转选择国家区号界面
        RxActivityTool.skipActivity(getActivity(), CountryCallingCodeSelectActivity.class);
    }
    @Subscriber(mode = ThreadMode.MAIN, tag = "COUNTR_CALLING_CODE")
    public void setCountryCallingCode(CountryCallingCodeBean countryCallingCode) {
        // Shows the code with a plus sign, so "44" becomes "+44", and keeps the bare digits for
        // sending.
        if (countryCallingCode != null) {
            String backgroundCode = countryCallingCode.getCountry_code();
            setCountryCodeText("+"+backgroundCode);
            this.countryCode = backgroundCode;
        }
    }
}

/*
 * Sets or changes a six-digit trade password after checking a verification code sent to the user's
 * bound mobile number or email. initView reads cached values: "isSetTradeCode" chooses the title,
 * and "binding" JSON plus "areaCode" choose which account is shown first. The get-code button asks
 * cronPresenter.codeEmail to send a code, and a "00" reply starts a 60-second countdown on that
 * button. Confirm checks the inputs, then calls userSetTradeCode. The reply reaches
 * onSetPasswordResult through success, and on "00" it caches the set flag and closes the screen.
 */
package com.jallera.meldarix.ui.activitys;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.ErrorModel;
import com.jallera.meldarix.presenter.TourView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.bean.EmailVerifyCodeData;
import com.jallera.meldarix.utils.CacheHelper;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.vondear.rxtools.RxImageTool;
import com.vondear.rxtools.view.RxToast;

import meldarix.base.BaseBean;
import meldarix.user.ModelUserInfo;

import java.util.concurrent.TimeUnit;

import popup.AppCompatPopupWindow;

import rx.Subscription;
import rx.Observer;

public class SetTransactionPasswordActivity extends BaseActivity implements APPView.CODE_EMAIL,
        TourView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_spinner)
    AppCompatTextView tvSpinner;
    @BindView(R.id.et_input_code)
    AppCompatEditText etInputCode;
    @BindView(R.id.tv_get_code)
    AppCompatTextView tvGetCode;
    @BindView(R.id.et_input_number_password)
    AppCompatEditText etInputNumberPassword;
    @BindView(R.id.et_confirm_input_number_password)
    AppCompatEditText etConfirmInputNumberPassword;
    @BindView(R.id.tv_confirm)
    AppCompatTextView tvConfirm;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Stays 0 when the cache holds no binding or the binding has neither contact; the request
     * builders then treat it as email.
     */
    private int accountType;//1:手机号，2：邮箱
    private AppCompatTextView popupText;
    /**
     * Kept so onDestroy can stop the countdown.
     */
    private Subscription countdownSubscription;
    /**
     * Parsed from the cached "binding" JSON; it stays null when that cache entry is empty, in
     * which case sendVerifyCode does nothing.
     */
    private ModelUserInfo.DataBean.BindingBean binding;
    private AppCompatPopupWindow popupWindow;
    private String areaCode;
    @Override
    public int getLayoutId() {
        return R.layout.activity_set_transaction_password;
    }

    @Override
    public void success(Object o) {
        // Casts any success result to BaseBean and treats it as the reply to the set-trade-code
        // request.
        onSetPasswordResult((BaseBean) o);
    }

    @Override
    public void initView() {
        String isSetTradeCode = CacheHelper.readCache("isSetTradeCode");
        // A cached "1" means a trade password already exists, so the screen is titled as an
        // update.
        if (!TextUtils.isEmpty(isSetTradeCode) && isSetTradeCode.equals("1")) {
            tvTitle.setText(getString(R.string.update_transaction_password));
        } else {
            tvTitle.setText(getString(R.string.set_transaction_password));
        }
        etInputNumberPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The filter caps input at 6 characters. validateInputs requires exactly 6 characters
        // and a matching confirmation.
        etInputNumberPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        etInputNumberPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

        etConfirmInputNumberPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        etConfirmInputNumberPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        etConfirmInputNumberPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

        String binding = CacheHelper.readCache("binding");
        areaCode = CacheHelper.readCache("areaCode");
        // Falls back to area code 86 when none is cached.
        if (TextUtils.isEmpty(areaCode))
            areaCode = "86";
        if (!TextUtils.isEmpty(binding)) {
            Gson gson = new Gson();
            this.binding = gson.fromJson(binding, ModelUserInfo.DataBean.BindingBean.class);
            // Mobile takes precedence: email is shown only when no mobile number is bound.
            if (!TextUtils.isEmpty(this.binding.getMobile())) {
                tvSpinner.setText("+" + areaCode + " " + this.binding.getMobile());
                accountType = 1;
            } else if (!TextUtils.isEmpty(this.binding.getEmail())) {
                tvSpinner.setText(this.binding.getEmail());
                accountType = 2;
            }

            // The account picker can only be opened when both a mobile number and an email are
            // bound, because only then is there another account to switch to.
            if (TextUtils.isEmpty(this.binding.getMobile()) || TextUtils.isEmpty(this.binding.getEmail())) {
                tvSpinner.setClickable(false);
            } else {
                tvSpinner.setClickable(true);
            }
        }
    }

    private void showSpinnerPopup() {
        // The popup is built once, on first open, and reused later; each open refreshes its text
        // to show the account not currently chosen.
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.custom_spinner_dropdown_item, null);
            popupText = (AppCompatTextView) contentView.findViewById(R.id.tv_pop);
            int height = RxImageTool.b(48);
            popupWindow = new AppCompatPopupWindow(contentView, tvSpinner.getWidth(), height, true);

            popupWindow.setTouchable(true);
            // Fully transparent background, so only the inflated item is visible.
            ColorDrawable dw = new ColorDrawable(0x00000000);
            popupWindow.setBackgroundDrawable(dw);
            contentView.setOnClickListener(this::onPopupDismissClicked);
            popupText.setOnClickListener(this::onSwitchAccountClicked);

            popupWindow.setOnDismissListener(SetTransactionPasswordActivity::onPopupDismissed);

            updatePopupText();
            VdsAgent.showAsDropDown(popupWindow, tvSpinner, 0, RxImageTool.b(-10));
        } else {
            updatePopupText();
            VdsAgent.showAsDropDown(popupWindow, tvSpinner, 0, RxImageTool.b(-10));
        }
    }

    private static void onPopupDismissed() {

    }

    private void onPopupDismissClicked(View v) {
        popupWindow.dismiss();
    }

    /**
     * Swaps between mobile and email and copies the popup's text, which is always the other
     * account, into the spinner, so the next popup shows the account just left.
     */
    private void onSwitchAccountClicked(View v) {
        popupWindow.dismiss();
        if (accountType == 1) {    // 手机号码
            accountType = 2;
        } else if (accountType == 2) {   //邮箱号
            accountType = 1;
        }
        tvSpinner.setText(popupText.getText());
    }

    /**
     * Shows the opposite account: with mobile chosen (1) it shows the email, and with email chosen
     * (2) it shows "+" + area code + mobile.
     */
    private void updatePopupText() {
        if (popupText != null) {
            if (accountType == 1) {
                popupText.setText(binding.getEmail());
            } else if (accountType == 2) {
                popupText.setText("+" + areaCode + " " + binding.getMobile());
            }
        }
    }

    @OnClick({R.id.tv_spinner, R.id.tv_get_code, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_spinner:
                showSpinnerPopup();

                break;
            case R.id.tv_get_code:
                sendVerifyCode();
                break;
            case R.id.tv_confirm:
                if (!validateInputs())
                    return;
                showLoadingDialog();

                // Sends both contacts, the chosen account type, the code and the confirmation
                // entry; validation has already made the confirmation equal to the first password.
                TourismBodyBuilder builder = new TourismBodyBuilder.Builder()
                        .setAccountType(accountType == 1 ? "mobile" : "email")
                        .setAction("NEW")
                        .setMobile(binding.getMobile())
                        .setEmail(binding.getEmail())
                        .setAreaCode(areaCode)
                        .setVerificationCode(etInputCode.getText().toString().trim())
                        .setNewTradeCode(etConfirmInputNumberPassword.getText().toString().trim())
                        .create();
                cronPresenter.userSetTradeCode(builder, this);

                break;
            default:
                break;
        }
    }

    /**
     * Checks in order: the code is not empty, the code is exactly 4 characters, the password is
     * exactly 6, and the confirmation matches. For example, "1234" with "123456" typed twice
     * passes, while a 5-digit password stops at the third check.
     */
    private boolean validateInputs() {
        String vcode = etInputCode.getText().toString().trim();
        if (TextUtils.isEmpty(vcode)) {
            RxToast.h(getString(R.string.input_code));
            return false;
        }
        if (vcode.length() != 4) {
            RxToast.h(getString(R.string.input_code_incorrect));
            return false;
        }
        String inputNumberPassword = etInputNumberPassword.getText().toString().trim();
        if (TextUtils.isEmpty(inputNumberPassword) || inputNumberPassword.length() != 6) {
            RxToast.h(getString(R.string.input_number_password));
            return false;
        }
        String confirmInputNumberPassword = etConfirmInputNumberPassword.getText().toString().trim();
        if (TextUtils.isEmpty(confirmInputNumberPassword) || !inputNumberPassword.equals(confirmInputNumberPassword)) {
            RxToast.h(getString(R.string.confirm_input_number_password));
            return false;
        }
        return true;
    }

    /**
     * 发送邮箱验证码或短信验证码
     */
    private void sendVerifyCode() {
        if (binding == null)
            return;
        showLoadingDialog();
        // Sent with the trade request type and the registration type that matches accountType.
        String identifyCode = userActionAdapter.getIdentifyCode();
        TourismBodyBuilder builder = new TourismBodyBuilder.Builder()
                .setIdentifyCode(identifyCode)
                .setPlatform("android")
                .setMobile(binding.getMobile())
                .setEmail(binding.getEmail())
                .setAreaCode(areaCode)
                .setType("TRADE")
                .setRegisterType(accountType == 1 ? "mobile" : "email")
                .setVersion(App.getVersionName(this))
                .create();
        cronPresenter.codeEmail(builder, this);
    }

    private void startCountdown() {

        // interval emits 0 to 60 (take 61), which remainingSeconds maps to 60 down to 0; ten
        // seconds in, the button reads "50s". On subscribe the button turns green and unclickable,
        // and on completion it becomes clickable again with the send-again text.
        countdownSubscription = rx.Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(61)
                .map(SetTransactionPasswordActivity::remainingSeconds)
                .doOnSubscribe(SetTransactionPasswordActivity.this::resetGetCodeButton)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        tvGetCode.setClickable(true);
                        tvGetCode.setText(getString(R.string.send_again));
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Long aLong) {
                        updateCountdownText(aLong);
                    }

                    private void updateCountdownText(Long aLong) {
                        String strTime = aLong.toString() + "s";
                        tvGetCode.setText(strTime);
                    }
                });

    }

    static private Long remainingSeconds(Long secondsElapsed) {
        // Turns elapsed seconds into seconds left, for example 15 becomes 45.
        return 60L - secondsElapsed;
    }

    private void resetGetCodeButton() {
        tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.green));
        tvGetCode.setClickable(false);
    }

    private void onBackClicked(View v) {
        finish();
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        // Stops the ticks so they no longer reach the button after the screen is destroyed.
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed())
            countdownSubscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void initListener() {
        toolbar.setNavigationOnClickListener(this::onBackClicked);
    }

    @Override
    public void error(ErrorModel errorModel) {
        // Closes the loading dialog so a failed request does not leave the screen blocked.
        dialogDismiss();
        RxToast.a(errorModel.getMsg());
    }

    @Override
    public void showEmailVerifyCode(EmailVerifyCodeData emailVerifyCodeData) {
        dialogDismiss();
        // Only a "00" reply counts as sent; any other code just closes the dialog and starts no
        // countdown.
        if ("00".equals(emailVerifyCodeData.getCode())) {
            RxToast.d(getString(R.string.txt_send_success));
            startCountdown();
        }
    }

    public void onSetPasswordResult(BaseBean spr) {
        dialogDismiss();
        if ("00".equals(spr.getCode())) {
            RxToast.d(getString(R.string.txt_set_ok));// 设置成功
            // Caches the flag so the next visit is titled as an update.
            CacheHelper.saveCache("isSetTradeCode","1");
            finish();
        } else {
            RxToast.a(spr.getMsg() + "");
        }
    }

    @Override
    public void error(String s) {
        dialogDismiss();
        RxToast.a(s);
    }
}

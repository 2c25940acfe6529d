/*
 * Collects a phone number and an SMS code, then sends a third-party login on channel "WC" carrying
 * the openId and nickName from the launch extras. initView picks the area code and initData reads
 * the extras. "Get code" validates the number, calls cronPresenter.sendVerifyCode and, on success,
 * starts a 60-second countdown on that button. Confirm builds a login body that adds device, OS
 * and GPS values from GlobVars, and the returned TokenBean decides the next screen or result. The
 * area code can change at any time through an event bus message sent after the country code picker
 * opens.
 */
package com.jallera.meldarix.ui.activitys.login;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.logging.util.Logger;
import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.commom.ServiceRegistry;
import com.jallera.meldarix.presenter.TourView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.service.LocationCallback;
import com.jallera.meldarix.ui.activitys.BaseActivity;
import com.jallera.meldarix.ui.activitys.CountryCallingCodeSelectActivity;
import com.jallera.meldarix.ui.activitys.IsclaimerActivity;
import com.jallera.meldarix.ui.bean.CountryCallingCodeBean;
import com.jallera.meldarix.ui.bean.Gps;
import com.jallera.meldarix.ui.bean.TokenBean;
import com.jallera.meldarix.ui.bean.VerifyCodeBean;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.TokenUtils;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.view.RxToast;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class UserRegisterForPhoneActivity extends BaseActivity implements LocationCallback{

    @BindView(R.id.tv_comfirm_post_request)
    TextView tvConfirm;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_meldarix_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_country_calling_code)
    TextView tvAreaCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_get_verify_code)
    TextView tvGetVerifyCode;
    Unbinder unbinder;
    /**
     * Kept without a "+" prefix because it is both compared with "86" in validation and sent as
     * the request's area code.
     */
    private String areaCode;
    private String phone;
    /**
     * These stay null when the activity starts without extras, and are then sent as null in the
     * login body.
     */
    private String openId, nickName;
    private String verifyCode;
    private boolean sendEnabled = true;
    /**
     * Holds the timer most recently started by startCountDown, so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;


    @Override
    public int getLayoutId() {
        return R.layout.activity_user_register_for_phone;
    }

    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this);

        // Uses the country code from the GlobVars bean when one exists and otherwise falls back to
        // 86; only the fallback and setCountryCallingCode show the label with a "+".
        if (GlobVars.newInstance().getAreaCodeBean() != null) {
            areaCode = GlobVars.newInstance().getAreaCodeBean().getCountryCode();
            tvAreaCode.setText(GlobVars.newInstance().getAreaCodeBean().getCountryCode());
        } else {
            areaCode = "86";
            tvAreaCode.setText("+86");
        }

        tvProtocol.setText(Html.fromHtml("<font color='#ff3366'>" + getResources().getString(R.string.user_Brivevan_aggrement_content) + "</font>"));
    }

    @Override
    public void initData() {
        // Extras may be null; in that case openId and nickName keep their default null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            openId = bundle.getString("openId");
            nickName = bundle.getString("nickName");
            Log.i(TAG, "initData: " + openId + nickName);
        }

    }


    @Override
    public void initListener() {
        // The setNavigationOnClickListener call two lines below replaces this one, so the
        // navigation icon ends up running onCancelClick; both handlers only call finish().
        toolbar.setNavigationOnClickListener(this::onBackClick);
        tvConfirm.setOnClickListener(this::onConfirmClick);
        toolbar.setNavigationOnClickListener(this::onCancelClick);
        tvProtocol.setOnClickListener(this::onProtocolClick);
        tvGetVerifyCode.setOnClickListener(this::onGetVerifyCodeClick);

    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * 确定按钮
     */
    private void onConfirmClick(View view) {
        // This dialog is dismissed inside thirdPartyLogin on every validation failure and in both
        // callbacks.
        showLoadingDialog();
        thirdPartyLogin(openId, nickName);
    }

    /**
     * 取消
     */
    private void onCancelClick(View view) {
        finish();
    }

    /**
     * 点击协议
     */
    private void onProtocolClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        RxActivityTool.skipActivity(this, IsclaimerActivity.class, bundle);
    }

    /**
     * 获取验证码
     */

    private void onGetVerifyCodeClick(View view) {
        sendVerifyCode();
    }

    /**
     * 验证码倒计时
     */

    private void startCountDown(TextView countdownTextView, long millisecondsTotal,
                                long millisecondsInterval, final String defaultLabel) {

        // The button stays disabled for the whole countdown, so no second code request can start
        // until onFinish turns it back on.
        countdownTextView.setEnabled(false);
        countDownTimer = new CountDownTimer(millisecondsTotal, millisecondsInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // millisUntilFinished is divided by 1000 with integer division, so 59 999 ms shows
                // as 59 and 1 500 ms as 1.
                String text = String.format(getResources().getString(R.string.txt_resend),
                        millisUntilFinished / 1000);
                countdownTextView.setText(text);
            }

            @Override
            public void onFinish() {
                countdownTextView.setEnabled(true);
                countdownTextView.setText(defaultLabel);
            }
        }.start();
    }


    /**
     * 发送验证码
     */
    private void sendVerifyCode() {
        showLoadingDialog();
        String identifyCode = userActionAdapter.getIdentifyCode();
        phone = etPhone.getText().toString();
        // A non-empty number is checked with isMobileNO only when the area code is "86"; with
        // "44", for example, any non-empty text passes.
        if (phone.isEmpty()) {
            dialogDismiss();
            RxToast.h(getString(R.string.user_phone_empty));
            return;
        } else if (!isMobileNO(phone) && areaCode.equals("86")) {
            dialogDismiss();
            RxToast.h(getString(R.string.enter_cell_phone_number));
            return;
        }

        TourismBodyBuilder builder = new TourismBodyBuilder.Builder()
                .setLanguage(ServiceRegistry.getPresenter().getLang())
                .setVerifyType("mobile")
                .setIdentifyCode(identifyCode)
                .setAreaCode(areaCode)
                .setPlatform("android")
                .setMobile(phone)
                .setVersion(App.getVersionName(this))
                .create();

        cronPresenter.sendVerifyCode(builder, new TourView() {
            @Override
            public void success(Object body) {
                handleVerifyCodeSuccess((VerifyCodeBean) body);
            }

            public void handleVerifyCodeSuccess(VerifyCodeBean body) {
                dialogDismiss();
                RxToast.c(R.string.txt_send_success);
                // With a total of 60000 ms and an interval of 1000 ms, the label counts down about
                // once a second, then onFinish restores the get_code text.
                startCountDown(tvGetVerifyCode, 60000, 1000, getResources().getString(R.string.get_code));
            }

            @Override
            public void error(String message) {
                // On failure no countdown starts, so the button stays enabled and the user can try
                // again.
                dialogDismiss();
            }
        });
    }

    /**
     * 第三方登陆
     */
    private void thirdPartyLogin(String openId, String nickName) {
        String identifyCode = userActionAdapter.getIdentifyCode();
        // The verify code is sent exactly as typed; only the phone number is validated before the
        // request.
        verifyCode = etVerifyCode.getText().toString();
        phone = etPhone.getText().toString();
        if (phone.isEmpty()) {
            dialogDismiss();
            RxToast.h(getString(R.string.user_phone_empty));
            return;
        } else if (!isMobileNO(phone) && areaCode.equals("86")) {
            dialogDismiss();
            RxToast.h(getString(R.string.enter_cell_phone_number));
            return;
        }
        // The GlobVars gps object must be set before confirm, because its longitude and latitude
        // are read here and turned into strings by appending "".
        TourismBodyBuilder builder = new TourismBodyBuilder.Builder()
                .setChannel("WC")
                .setOpenId(openId)
                .setNickName(nickName)
                .setDevice(GlobVars.newInstance().getDevice())
                .setVerifyCode(verifyCode)
                .setAreaCode(areaCode)
                .setMobile(phone)
                .setIdentifyCode(identifyCode)
                .setOs(GlobVars.newInstance().getOs())
                .setPlatform("android")
                .setType("P")//P手机
                .setLon(GlobVars.newInstance().gps.getLon() + "")
                .setLat(GlobVars.newInstance().gps.getLat() + "")
                .create();

        cronPresenter.thirdUserLogin(builder, new TourView() {
            @Override
            public void success(Object body) {
                handleTokenSuccess((TokenBean) body);
            }

            public void handleTokenSuccess(TokenBean body) {
                dialogDismiss();
                Logger.log("Login TokenBean %s\n", body.toString());
                // A response code other than "00" only closes the dialog and leaves the screen as
                // it is.
                if ("00".equals(body.getCode())) {//登陆成功与否
                    if (body.getData().isFirst()) {//首次登陆
                        // On a first login no token is stored; the user is sent to
                        // UserLoginForPhoneActivity and this screen closes.
                        RxActivityTool.skipActivityAndFinish(UserRegisterForPhoneActivity.this, UserLoginForPhoneActivity.class);
                    } else {
                        // The token is stored before the extras are checked, so it is saved even
                        // when the launch extras are null and the activity then stays open.
                        TokenUtils.updateToken(body.getData());
                        Bundle extras = getIntent().getExtras();
                        if (extras != null) {
                            int anInt = extras.getInt("FIRST_ENTER", -1);
                            // A FIRST_ENTER of 0x10 returns RESULT_OK with an empty intent. Any
                            // other value, including the default -1, returns the phone under the
                            // "email" key and posts it with tag EVENT_BUS_LOGIN_SUCCESS.
                            if (anInt == 0x10) {
                                Logger.log("first get token UserLogin activity tagFirstEnter ++++++>");
                                Intent data = new Intent();
                                setResult(RESULT_OK, data);
                                finish();
                            } else {
                                Logger.log("非第一次登录 ，返回邮箱等");

                                Intent intent = new Intent();
                                intent.putExtra("email", phone);
                                setResult(RESULT_OK, intent);
                                EventBus.getDefault().post(phone, "EVENT_BUS_LOGIN_SUCCESS");
                                finish();
                            }
                        }
                    }
                }
            }

            @Override
            public void error(String message) {
                dialogDismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onTick and onFinish from touching views after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 点击国家区号选择
     */
    @OnClick(R.id.ll_country_calling_code)
    public void onViewClicked() {
        RxActivityTool.skipActivity(this, CountryCallingCodeSelectActivity.class);
    }

    /**
     * Receives the bean posted with tag COUNTR_CALLING_CODE on the main thread and ignores null.
     * It stores the bare code and shows it with a "+".
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "COUNTR_CALLING_CODE")
    public void setCountryCallingCode(CountryCallingCodeBean countryCallingCodeBean) {
        if (countryCallingCodeBean != null) {
            areaCode = countryCallingCodeBean.getCountry_code();
            tvAreaCode.setText("+" + areaCode);
        }

    }

    /**
     * The three LocationCallback methods do nothing; coordinates for the login body come only from
     * GlobVars.gps.
     */
    @Override
    public void callBackLocation(Location location) {

    }

    @Override
    public void sendbackLocation(Gps gps, String city) {

    }

    @Override
    public void errorLocation() {

    }
}

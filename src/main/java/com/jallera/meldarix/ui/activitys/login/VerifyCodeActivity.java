/*
 * Shows where a verification code was sent, lets the user ask for it again after a one-minute
 * countdown, and logs the user in once the code input is complete. initView binds the views and
 * starts the first countdown, initData fills the header from the intent extras, and initListener
 * wires the clicks and the code input; initData and initListener use bound views, so the binding
 * in initView must exist before either runs. A completed code goes to loginWithCode, which builds
 * a phone or email login body and hands it to cronPresenter. A token with a "00" code is stored, a
 * result is set and the activity finishes. Resending rebuilds a body and, on success, restarts the
 * countdown.
 */
package com.jallera.meldarix.ui.activitys.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.commom.ServiceRegistry;
import com.jallera.meldarix.presenter.TourView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.activitys.BaseActivity;
import com.jallera.meldarix.ui.bean.TokenBean;
import com.jallera.meldarix.ui.bean.VerifyCodeBean;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.TokenUtils;
import com.jallera.meldarix.widget.PhoneCode;
import com.orhanobut.logger.Logger;
import com.vondear.rxtools.view.RxToast;

import org.simple.eventbus.EventBus;

public class VerifyCodeActivity extends BaseActivity {
    /**
     * Filled from the extras in initData. type selects phone or email handling throughout, and
     * number holds either the phone number or the email address.
     */
    private String areaCode = "";
    private String number = "";
    private String type = "";
    /**
     * Holds the latest login request body; sendVerifyCode builds its own local body instead of
     * using this field.
     */
    private TourismBodyBuilder bodyBuilder;
    /**
     * Only the most recently started countdown is kept here, and it is the one onDestroy cancels.
     */
    private CountDownTimer countDownTimer;
    @BindView(R.id.tv_phone_number)
    TextView tvNumber;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_resend)
    TextView tvResend;
    @BindView(R.id.pc_1)
    PhoneCode pc1;
    @BindView(R.id.tv_comfirm_post_request)
    TextView tvConfirm;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_verify_code;
    }

    @Override
    public void initView() {
        // Binding comes first because the countdown below and the later setup steps all read the
        // bound view fields.
        unbinder = ButterKnife.bind(this);
        // Locks the resend button for 60 * 1000 ms, ticking every 1000 ms, so a new code can't be
        // requested right after the first one arrives.
        startCountDown(tvResend, 60 * 1000, 1000, getResources().getString(R.string.send_again));
    }

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        // With no extras, type keeps its empty default, which is not "mobile", so the email-style
        // branch below runs.
        if (extras != null) {
            type = extras.getString("type");
            number = extras.getString("number");
            areaCode = extras.getString("areaCode");
        }
        if (type.equals("mobile")) {
            // The prefix is joined with no separator: area code "86" and number "13800000000" show
            // as "+8613800000000".
            tvNumber.setText("+" + areaCode + number);
            tvType.setText(getResources().getString(R.string.txt_verify_code_send_phone));
        } else {
            tvNumber.setText(number);
            tvType.setText(getResources().getString(R.string.txt_verify_code_send_email));
        }

    }

    @Override
    public void initListener() {
        tvConfirm.setOnClickListener(VerifyCodeActivity::onConfirmClick);
        tvResend.setOnClickListener(this::onResendClick);
        toolbar.setNavigationOnClickListener(this::onBackClick);
        // Login is started by the code input itself: when PhoneCode reports the code complete,
        // onComplete passes the full code on. An incomplete code does nothing.
        pc1.setOnInputListener(new PhoneCode.OnInputListener() {
            @Override
            public void onComplete(String code) {
                loginWithCode(type, code);
            }

            @Override
            public void onIncomplete() {

            }
        });
    }

    private static void onConfirmClick(View view) {

    }

    private void onResendClick(View view) {
        sendVerifyCode();
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops later onTick or onFinish calls from writing to tvResend after the
        // activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Shows the loading dialog, then builds a body from the stored fields, the identify code from
     * userActionAdapter, and the device, OS and GPS values from GlobVars. Which login call is made
     * depends on type.
     */
    private void loginWithCode(String type, String code) {
        showLoadingDialog();
        String identifyCode = userActionAdapter.getIdentifyCode();
        if (type.equals("mobile")) {
            // The phone body carries the language, area code and mobile; the email body below
            // leaves out the language and area code.
            bodyBuilder = new TourismBodyBuilder.Builder()
                    .setLanguage(ServiceRegistry.getPresenter().getLang())
                    .setDevice(GlobVars.newInstance().getDevice())
                    .setVerifyCode(code)
                    .setAreaCode(areaCode)
                    .setMobile(number)
                    .setIdentifyCode(identifyCode)
                    .setOs(GlobVars.newInstance().getOs())
                    .setPlatform("android")
                    .setType("F")
                    .setLon("" + GlobVars.newInstance().gps.getLon())
                    .setLat("" + GlobVars.newInstance().gps.getLat())
                    .create();

            // Both callbacks dismiss the dialog. Only a TokenBean whose code is "00" is stored and
            // ends the activity; any other code leaves the user on this screen.
            cronPresenter.userLoginByPhone(bodyBuilder, new TourView() {
                @Override
                public void success(Object data) {
                    TokenBean tokenBean = (TokenBean) data;
                    handleToken(tokenBean);
                }

                @Override
                public void error(String msg) {
                    dialogDismiss();
                }

                public void handleToken(TokenBean tokenBean) {

                    Logger.d("Login TokenBean %s\n", tokenBean.toString());
                    dialogDismiss();
                    if ("00".equals(tokenBean.getCode())) {
                        TokenUtils.updateToken(tokenBean.getData());

                        Bundle extras = getIntent().getExtras();
                        if (extras != null) {
                            // An extra equal to exactly 16 returns an empty OK result. Any other
                            // value, including the default -1 when the key is absent, returns the
                            // number as "email" and posts it under EVENT_BUS_LOGIN_SUCCESS. With
                            // no extras at all, the token is saved but the activity stays open.
                            if (extras.getInt("FIRST_ENTER", -1) == 16) {
                                Logger.d("first get token UserLogin activity tagFirstEnter ++++++>");
                                setResult(RESULT_OK, new Intent());
                                finish();
                            } else {
                                Logger.d("非第一次登录 ，返回邮箱等");
                                Intent intent = new Intent();
                                intent.putExtra("email", number);
                                setResult(RESULT_OK, intent);
                                EventBus.getDefault().post(number, "EVENT_BUS_LOGIN_SUCCESS");
                                finish();
                            }
                        }
                    }
                }

            });
            Log.i(TAG, "loginByType: " + "device" + GlobVars.newInstance().getDevice());
            // The code itself is logged only as "***".
            Log.i(TAG, "loginByType: " + "setVerifyCode" + "***");
            Log.i(TAG, "loginByType: " + "setAreaCode" + areaCode);
            Log.i(TAG, "loginByType: " + "setMobile" + number);
            Log.i(TAG, "loginByType: " + "setIdentifyCode" + identifyCode);

            Log.i(TAG, "loginByType: " + "setOs" + GlobVars.newInstance().getOs());

        } else if (type.equals("email")) {
            bodyBuilder = new TourismBodyBuilder.Builder()
                    .setDevice(GlobVars.newInstance().getDevice())
                    .setVerifyCode(code)
                    .setEmail(number)
                    .setIdentifyCode(identifyCode)
                    .setOs(GlobVars.newInstance().getOs())
                    .setPlatform("android")
                    .setType("F")
                    .setLon("" + GlobVars.newInstance().gps.getLon())
                    .setLat("" + GlobVars.newInstance().gps.getLat())
                    .create();
            // Handles the token the same way as the phone branch, except that the result for other
            // FIRST_ENTER values carries no email extra.
            cronPresenter.userLoginByEmail(bodyBuilder, new TourView() {
                @Override
                public void success(Object data) {
                    TokenBean tokenBean = (TokenBean) data;
                    handleToken(tokenBean);
                }

                @Override
                public void error(String msg) {
                    dialogDismiss();
                }

                public void handleToken(TokenBean tokenBean) {
                    Logger.d("Login TokenBean %s\n", tokenBean.toString());
                    dialogDismiss();
                    if ("00".equals(tokenBean.getCode())) {
                        TokenUtils.updateToken(tokenBean.getData());

                        Bundle extras = getIntent().getExtras();
                        if (extras != null) {
                            if (extras.getInt("FIRST_ENTER", -1) == 16) {
                                Log.e("verifyCode","first get token UserLogin activity tagFirstEnter ++++++>");
                                setResult(RESULT_OK, new Intent());
                                finish();
                            } else {
                                Log.e("verifyCode","非第一次登录 ，返回邮箱等");
                                EventBus.getDefault().post(number, "EVENT_BUS_LOGIN_SUCCESS");
                                finish();
                            }
                        }
                    }
                }

            });
        }
    }

    /* 发送手机验证码 */
    private void sendVerifyCode() {
        showLoadingDialog();
        String identifyCode = userActionAdapter.getIdentifyCode();
        // The code is requested again the way it was first sent: by phone with the stored area
        // code and number, or by email to the stored address.
        TourismBodyBuilder.Builder builder = new TourismBodyBuilder.Builder()
                .setLanguage(ServiceRegistry.getPresenter().getLang())
                .setVerifyType(type)
                .setIdentifyCode(identifyCode)
                .setPlatform("android")
                .setVersion(App.getVersionName(this));
        TourismBodyBuilder bodyBuilder = type.equals("mobile") ? builder.setAreaCode(areaCode).setMobile(number).create()
                : builder.setEmail(number).create();

        // On success, the bean's content is not read: a toast confirms the send and a new
        // 60-second countdown disables the resend button again. On error, only the dialog closes,
        // so the button stays enabled for another try.
        cronPresenter.sendVerifyCode(bodyBuilder, new TourView() {
            @Override
            public void success(Object data) {
                VerifyCodeBean tokenBean = (VerifyCodeBean) data;
                handleVerifyCode(tokenBean);
            }

            @Override
            public void error(String msg) {
                dialogDismiss();
            }

            public void handleVerifyCode(VerifyCodeBean tokenBean) {
                dialogDismiss();
                RxToast.c(R.string.txt_send_success);
                startCountDown(tvResend, 60 * 1000, 1000, getResources().getString(R.string.send_again));
            }

        });
    }

    // 开始倒计时
    private void startCountDown(TextView tv, long millisInFuture, long countDownInterval, String finishString) {
        // A disabled view receives no clicks, so resend stays blocked until onFinish enables it
        // again.
        tv.setEnabled(false);
        countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division gives whole seconds: 42,300 ms remaining becomes 42 for the
                // txt_resend format.
                String text = String.format(getResources().getString(R.string.txt_resend), millisUntilFinished / 1000);
                tv.setText(text);
            }

            @Override
            public void onFinish() {
                tv.setEnabled(true);
                tv.setText(finishString);
            }

        };
        countDownTimer.start();
    }
}

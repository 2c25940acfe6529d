/*
 * Phone login screen: the user picks a calling code and enters a number, and the confirm button
 * asks the server, through cronPresenter, to send a verification code; on success it hands type,
 * number and area code to VerifyCodeActivity and finishes. It also offers email registration,
 * WeChat authorization and the agreement page. areaCode is shared state, seeded in initView from
 * GlobVars or "86" and replaced by COUNTR_CALLING_CODE events. The toolbar's navigation button and
 * the system back key both go through handleBackPress, which reports RESULT_OK when the screen was
 * launched with FIRST_ENTER equal to 16.
 */
package com.jallera.meldarix.ui.activitys.login;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.jallera.meldarix.ui.bean.VerifyCodeBean;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.widget.NoDoubleClickListener;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.view.RxToast;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class UserLoginForPhoneActivity extends BaseActivity implements LocationCallback {

    public static final String WX_SCOPE = "snsapi_userinfo";
    public static final String WX_STATE = "wechat_sdk_demo_test_neng";
    @BindView(R.id.tv_country_calling_code)
    TextView tvAreaCode;
    @BindView(R.id.tv_comfirm_post_request)
    TextView tvConfirm;
    @BindView(R.id.iv_weixin_login)
    ImageView ivWeixinLogin;
    @BindView(R.id.tv_email_login_or_register)
    TextView tvEmailLoginOrRegister;
    @BindView(R.id.tv_meldarix_protocol)
    TextView tvProtocol;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_phone)
    EditText etPhone;

    Unbinder unbinder;
    private boolean enabled = true;
    /**
     * Calling code without the plus sign, e.g. "86". It is sent in the request, passed on to
     * VerifyCodeActivity, and decides whether the local mobile-format check applies.
     */
    private String areaCode;
    /**
     * Set on each confirm click and read again inside the send-code callback, so the callback
     * forwards whatever value the field holds when the response arrives.
     */
    private String phoneNumber;


    @Override
    public int getLayoutId() {
        return R.layout.activity_user_login2;
    }

    @Override
    public void initView() {
        // Falls back to "86" when GlobVars holds no area code bean; either way the label shows the
        // code with a leading plus, e.g. "+86".
        if (null != GlobVars.newInstance().getAreaCodeBean()) {
            areaCode = GlobVars.newInstance().getAreaCodeBean().getCountryCode();
            tvAreaCode.setText("+" + areaCode);
        } else {
            areaCode = "86";
            tvAreaCode.setText("+" + areaCode);
        }
        unbinder = ButterKnife.bind(this);
        // Wraps the agreement text in a font tag so Html.fromHtml renders it in colour #ff3366.
        tvProtocol.setText(Html.fromHtml("<font color='#ff3366'>" + getString(R.string.user_Brivevan_aggrement_content) + "</font>"));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        toolbar.setNavigationOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    if (bundle.getInt("FIRST_ENTER", -1) == 16) {

                        Log.i(UserLoginForPhoneActivity.this.TAG, "onNoDoubleClick: first get token UserLogin activity tagFirstEnter ++++++>");
                        Logger.d("first get token UserLogin activity tagFirstEnter ++++++>");
                        setResult(RESULT_OK, new Intent());
                        finish();
                    }
                } else {
                    finish();
                }
            }
        });
        // Confirm requests a verification code rather than logging in directly.
        tvConfirm.setOnClickListener(view -> onSendCodeClick(view));
        // A Toolbar keeps one navigation listener, so this replaces the NoDoubleClickListener set
        // above, and taps reach onNavigationClick.
        toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
        tvEmailLoginOrRegister.setOnClickListener(view -> onEmailLoginClick(view));
        ivWeixinLogin.setOnClickListener(view -> onWeixinLoginClick(view));
        tvProtocol.setOnClickListener(view -> onProtocolClick(view));
    }


    //短信验证码
    private void onSendCodeClick(View view) {
        // The identify code is read before any validation and goes into the request unchanged.
        String code = userActionAdapter.getIdentifyCode();
        phoneNumber = etPhone.getText().toString();
        // An empty number is rejected with a toast before any network call is made.
        if (phoneNumber.isEmpty()) {
            RxToast.h(getString(R.string.user_phone_empty));
            return;
        }
        // The format check blocks the request only when the area code is "86": "12345" with +86 is
        // refused, while the same input with +44 goes on to the server.
        if (!isMobileNO(phoneNumber) && areaCode.equals("86")) {
            RxToast.h(getString(R.string.enter_cell_phone_number));
            return;
        }
        // The loading dialog opened here is dismissed in both the success and the error callback.
        showLoadingDialog();
        // Request body: verify type "mobile", platform "android", the presenter's current language
        // and the app version name, alongside the identify code, area code and number.
        TourismBodyBuilder builder = new TourismBodyBuilder.Builder()
                .setLanguage(ServiceRegistry.getPresenter().getLang())
                .setVerifyType("mobile")
                .setIdentifyCode(code)
                .setAreaCode(areaCode)
                .setPlatform("android")
                .setMobile(phoneNumber)
                .setVersion(App.getVersionName(this))
                .create();
        cronPresenter.sendVerifyCode(builder, new TourView() {
            @Override
            public void success(Object response) {
                // The response is cast to VerifyCodeBean, so any other response type throws
                // ClassCastException here.
                onVerifyCodeSent((VerifyCodeBean) response);
            }

            public void onVerifyCodeSent(VerifyCodeBean code) {
                UserLoginForPhoneActivity.this.dialogDismiss();
                RxToast.c(R.string.txt_send_success);
                // Keys type, number and areaCode carry the field values to VerifyCodeActivity, and
                // this screen finishes once that activity starts.
                Bundle bundle = new Bundle();
                bundle.putString("type", "mobile");
                bundle.putString("number", phoneNumber);
                bundle.putString("areaCode", areaCode);
                RxActivityTool.skipActivityAndFinish(UserLoginForPhoneActivity.this, VerifyCodeActivity.class, bundle);
            }

            @Override
            public void error(String err) {
                UserLoginForPhoneActivity.this.dialogDismiss();
            }
        });


    }

    /**
     * handleBackPress may already finish the screen with RESULT_OK. The finish that follows also
     * closes it when extras exist but FIRST_ENTER is not 16.
     */
    private void onNavigationClick(View view) {
        handleBackPress();
        finish();
    }

    /**
     * Opens email registration and removes this screen from the back stack.
     */
    private void onEmailLoginClick(View view) {
        startActivity(new Intent(this, UserRegisterForEmailActivity.class));
        finish();
    }

    private static void onWeixinLoginClick(View view) {
        // If WeChat is not installed, only a toast is shown and no request is sent.
        if (!App.getInstance().wxApi.isWXAppInstalled()) {
            RxToast.c(R.string.txt_not_Installed_wechat);
            return;
        }
        // Asks the WeChat SDK for user-info authorization with the scope and state constants.
        // Because the method is static, it reaches the SDK through App's singleton.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = WX_SCOPE;
        req.state = WX_STATE;
        App.getInstance().wxApi.sendReq(req);
    }

    private void onProtocolClick(View view) {
        // Passes type 1 in the extras. Unlike the other navigation here, this keeps the current
        // screen open underneath.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        RxActivityTool.skipActivity(this, IsclaimerActivity.class, bundle);
    }

    /**
     * The ViewBinding class calls this method through a debounced listener. It opens the selector
     * without finishing, so this screen's setCountryCallingCode subscriber stays registered.
     */
    @OnClick(R.id.ll_country_calling_code)
    public void onViewClicked() {
        RxActivityTool.skipActivity(this, CountryCallingCodeSelectActivity.class);
    }

    @Subscriber(tag = "COUNTR_CALLING_CODE", mode = ThreadMode.MAIN)
    public void setCountryCallingCode(CountryCallingCodeBean bean) {
        // A null bean is ignored. Otherwise the new code updates the label and decides whether the
        // +86 format check in onSendCodeClick applies.
        if (bean != null) {
            areaCode = bean.getCountry_code();
            tvAreaCode.setText("+" + areaCode);

        }
    }

    @Subscriber(tag = "close", mode = ThreadMode.MAIN)
    public void close(String msg) {
        finish();
    }


    @Override
    public void callBackLocation(Location location) {

    }

    @Override
    public void errorLocation() {

    }

    @Override
    public void sendbackLocation(Gps gps, String city) {

    }

    @Override
    public void onBackPressed() {
        // handleBackPress runs before super, so RESULT_OK is already set when the default back
        // handling finishes the activity.
        handleBackPress();
        super.onBackPressed();
    }

    /**
     * Three cases by extras: if FIRST_ENTER equals 16, sets RESULT_OK with an empty Intent and
     * finishes. With no extras at all, it only finishes. With extras whose FIRST_ENTER is missing
     * (read as -1) or any other value, it does nothing and leaves closing to the caller.
     */
    private void handleBackPress() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getInt("FIRST_ENTER", -1) == 16) {
                Logger.d("first get token UserLogin activity tagFirstEnter ++++++>");
                setResult(RESULT_OK, new Intent());
                finish();
            }
        } else {
            finish();
        }
    }
}

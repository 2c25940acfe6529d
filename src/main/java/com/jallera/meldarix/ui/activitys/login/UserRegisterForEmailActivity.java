/*
 * Lets the user enter an email address and request a verification code for it, or leave for WeChat
 * authorization or phone login. initView binds the views and styles the agreement link, and
 * initListener wires each click to its handler. On submit, the address is checked locally, then a
 * request body is built and sent through cronPresenter.sendVerifyCode. Success opens
 * VerifyCodeActivity with the address and closes this screen. A "close" event from the event bus
 * also finishes the activity.
 */
package com.jallera.meldarix.ui.activitys.login;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.jallera.meldarix.ui.activitys.IsclaimerActivity;
import com.jallera.meldarix.ui.bean.VerifyCodeBean;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxRegTool;
import com.vondear.rxtools.view.RxToast;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class UserRegisterForEmailActivity extends BaseActivity {
    /**
     * Copied into the scope and state of the WeChat SendAuth request in onWeChatLoginClick.
     */
    public static final String WECHAT_SCOPE = "snsapi_userinfo";
    public static final String WECHAT_STATE = "wechat_sdk_demo_test_neng";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Returned by ButterKnife.bind in initView; it is the handle that can later release the bound
     * view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_meldarix_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_comfirm_post_request)
    TextView tvSubmit;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.iv_weixin_login)
    ImageView ivWeixinLogin;
    @BindView(R.id.tv_email_login_or_register)
    TextView tvEmailLoginOrRegister;
    /**
     * Set at submit time and read again inside the success callback, which puts it in the bundle
     * passed to VerifyCodeActivity.
     */
    private String email;


    @Override
    public int getLayoutId() {
        return R.layout.activity_user_register_for_email;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The @BindView fields stay null until this call, so it has to run before the setText
        // below and before any listener is attached.
        unbinder = ButterKnife.bind(this);
        // Wraps the agreement string in a font tag so that Html.fromHtml renders it in #ff3366.
        tvProtocol.setText(Html.fromHtml("<font color='#ff3366'>" + getResources().getString(R.string.user_Brivevan_aggrement_content) + "</font>"));
    }


    @Override
    public void initListener() {

        toolbar.setNavigationOnClickListener(this::onBackClick);
        tvProtocol.setOnClickListener(this::onProtocolClick);
        tvSubmit.setOnClickListener(this::onSubmitClick);
        // The handler is a static method reference because it uses only App state and the class
        // constants, not this activity.
        ivWeixinLogin.setOnClickListener(UserRegisterForEmailActivity::onWeChatLoginClick);
        tvEmailLoginOrRegister.setOnClickListener(this::onPhoneLoginClick);
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * 点击协议
     */

    private void onProtocolClick(View view) {
        Bundle bundle = new Bundle();
        // IsclaimerActivity receives "type" = 1 in its extras.
        bundle.putInt("type", 1);
        RxActivityTool.skipActivity(this, IsclaimerActivity.class, bundle);
    }

    /**
     * 提交
     */
    private void onSubmitClick(View view) {
        // The loading dialog opens before validation, so each early return below and both
        // callbacks must call dialogDismiss.
        showLoadingDialog();
        String identifyCode = userActionAdapter.getIdentifyCode();
        email = etEmail.getText().toString();
        // Empty input and input failing RxRegTool.isEmail both return before any request is built.
        if (email.isEmpty()) {
            dialogDismiss();
            RxToast.h(getString(R.string.user_email_empty));
            return;
        } else if (!RxRegTool.isEmail(email)) {
            dialogDismiss();
            RxToast.h(getString(R.string.txt_email_format_error));
            return;
        }

        // The request carries the language, verify type "email", the identify code, the address,
        // platform "android" and the app version name.
        TourismBodyBuilder builder = new TourismBodyBuilder.Builder()
                .setLanguage(ServiceRegistry.getPresenter().getLang())
                .setVerifyType("email")
                .setIdentifyCode(identifyCode)
                .setEmail(email)
                .setPlatform("android")
                .setVersion(App.getVersionName(this))
                .create();

        cronPresenter.sendVerifyCode(builder, new TourView() {
            @Override
            public void success(Object body) {
                onVerifySuccess((VerifyCodeBean) body);
            }

            public void onVerifySuccess(VerifyCodeBean body) {
                dialogDismiss();
                RxToast.c(R.string.txt_send_success);
                Bundle bundle = new Bundle();
                bundle.putString("type", "email");
                bundle.putString("number", email);
                // The next screen gets "type" = "email" and "number" = the address; because this
                // activity finishes, back navigation skips it.
                RxActivityTool.skipActivityAndFinish(UserRegisterForEmailActivity.this, VerifyCodeActivity.class, bundle);

            }

            @Override
            public void error(String message) {
                // On error the dialog closes and the message is not shown, so the user stays on
                // this screen and can submit again.
                dialogDismiss();
            }
        });
    }

    /**
     * 微信登入
     */
    private static void onWeChatLoginClick(View view) {
        // If WeChat is not installed, a toast appears and no auth request is sent.
        if (!App.getInstance().wxApi.isWXAppInstalled()) {
            RxToast.c(R.string.txt_not_Installed_wechat);
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = WECHAT_SCOPE;
        req.state = WECHAT_STATE;
        App.getInstance().wxApi.sendReq(req);
    }

    private void onPhoneLoginClick(View view) {
        RxActivityTool.skipActivityAndFinish(this, UserLoginForPhoneActivity.class);

    }

    /**
     * Finishes on any String posted with tag "close", delivered on the main thread; the message
     * text is ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "close")
    public void close(String msg) {
        finish();
    }
}

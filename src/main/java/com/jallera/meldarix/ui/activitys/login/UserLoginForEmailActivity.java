/*
 * Email login screen: the phone-login link replaces this screen with UserLoginForPhoneActivity,
 * and either the toolbar's navigation button or an event-bus post tagged close finishes it. Views
 * are bound in initView, and initListener dereferences them, so initView must run first. The
 * confirm and forgot-password buttons get listeners that route to handlers in this class.
 */
package com.jallera.meldarix.ui.activitys.login;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.BaseActivity;
import com.vondear.rxtools.RxActivityTool;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class UserLoginForEmailActivity extends BaseActivity {

    public static final String WX_SCOPE = "snsapi_userinfo";
    public static final String WX_STATE = "wechat_sdk_demo_test_neng";

    @BindView(R.id.tv_comfirm_post_request)
    TextView tvConfirm;

    @BindView(R.id.tv_login_for_phone)
    TextView tvLoginForPhone;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_login_for_email;
    }

    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        tvConfirm.setOnClickListener(view -> onConfirmClick(view));
        tvLoginForPhone.setOnClickListener(view -> onPhoneLoginClick(view));
        tvForgetPassword.setOnClickListener(view -> onForgetPasswordClick(view));
        toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
    }


    private static void onForgetPasswordClick(View view) {
    }

    /**
     * skipActivityAndFinish starts the phone login screen and finishes this one, so pressing back
     * there does not return here.
     */
    private void onPhoneLoginClick(View view) {
        RxActivityTool.skipActivityAndFinish(this, UserLoginForPhoneActivity.class);
    }

    private static void onConfirmClick(View view) {

    }


    private void onNavigationClick(View view) {
        finish();
    }

    /**
     * Runs on the main thread for any String posted with tag close; the message content is
     * ignored, which lets another screen close this one.
     */
    @Subscriber(tag = "close", mode = ThreadMode.MAIN)
    public void close(String msg) {
        finish();
    }
}

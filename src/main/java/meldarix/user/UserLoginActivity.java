/*
 * Runs the login screen, which signs in either with email and password or through Facebook. Both
 * routes build a TourismBodyBuilder request and hand it to the inherited
 * userActionAdapter.userLogin, with this activity as the callback. The reply comes back in
 * showUserLogin, or in error if it fails. On success the token is saved and the screen closes with
 * RESULT_OK. The FIRST_ENTER extra decides whether the caller also receives the email. The
 * register and forgot-password screens are started for a result, with request codes 513 and 514,
 * and any email they return is put into the email field.
 */
package meldarix.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.text.TextChangeObservables;
import butterknife.BindView;
import butterknife.OnClick;

import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.ErrorModel;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.activitys.BaseActivity;
import com.jallera.meldarix.ui.bean.TokenBean;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LoadingDialog;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.TokenUtils;
import com.jallera.meldarix.widget.NoDoubleClickListener;
import com.facebook.login.LoginManager;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.log.printer.LogPrinter;
import com.maksim88.easylogin.a.b_2;
import com.maksim88.easylogin.c_2;
import com.maksim88.easylogin.networks.SocialNetwork;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.RxKeyboardTool;
import com.vondear.rxtools.RxRegTool;

import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import rx.Observable;

public class UserLoginActivity extends BaseActivity implements APPView.USER_LOGIN, b_2 {

    /**
     * Created in initView and released in onDestroy, which sets it to null. onViewClicked and
     * onNewIntent create it again when it is null.
     */
    c_2 easyLogin;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_pwd_login)
    EditText etPwdLogin;
    @BindView(R.id.iv_pwd_show_or_not)
    ImageView ivPwdShow;
    @BindView(R.id.tv_comfirm_post_request)
    TextView tvLoginWithEmail;
    @BindView(R.id.tv_register_fast)
    TextView tvRegisterFast;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_third_txt)
    TextView tvThirdTxt;
    @BindView(R.id.iv_wx_login)
    ImageView ivWxLogin;
    @BindView(R.id.iv_fb_login)
    ImageView ivFbLogin;

    /**
     * Null until initView registers a new Facebook entry. Each Facebook button click reassigns it
     * from easyLogin.
     */
    com.maksim88.easylogin.networks.a_2 facebook;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        c_2.a();
        easyLogin = c_2.b();
        List<String> permissions = Arrays.asList("public_profile", "email");
        // Registers a Facebook entry with the two permissions only when easyLogin has none for
        // FACEBOOK and the current field is not already in its list. This keeps repeated initView
        // calls from adding duplicates.
        if (!easyLogin.c().contains(facebook) && easyLogin.a(SocialNetwork.Network.FACEBOOK) == null) {
            facebook = new com.maksim88.easylogin.networks.a_2(this, permissions);
            easyLogin.a(facebook);
        }
        // Starts disabled; after that, only the combined text check below turns it on or off.
        tvLoginWithEmail.setEnabled(false);
        toolbar.setNavigationOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                RxKeyboardTool.hideSoftInput((Activity) UserLoginActivity.this, (View) etEmail); //隐藏键盘
                Bundle bundle = getIntent().getExtras();
                if (bundle != null && bundle.getInt("FIRST_ENTER", -1) == 16) {
                    // The FIRST_ENTER value 16 returns RESULT_OK. Any other launch just closes
                    // the screen.
                    LogPrinter.debug("first get token UserLogin activity tagFirstEnter ++++++>");
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else {
                    finish();
                }
            }
        });
        // Prefills the email passed in by the caller and moves the cursor to its end. If the extra
        // is missing, setText(null) leaves the field empty and the cursor at 0.
        String email = getIntent().getStringExtra("email");
        etEmail.setText(email);
        etEmail.setSelection(etEmail.getText().toString().length());
        final UserLoginActivity activity = this;
        // Re-evaluates on every change to either field. The button is enabled only when the email
        // passes RxRegTool.isEmail and the password is 6 to 12 characters inclusive. For example, 5 disables
        // it, 12 enables it and 13 disables it.
        Observable.combineLatest(
                TextChangeObservables.textChanges(etEmail),
                TextChangeObservables.textChanges(etPwdLogin),
                (emailText, pwdText) -> RxRegTool.isEmail(emailText) && !RxDataTool.a((Object) pwdText) && pwdText.length() >= 6 && pwdText.length() <= 12
        ).subscribe(aBoolean -> {
            if (aBoolean) {
                activity.tvLoginWithEmail.setEnabled(true);
                activity.tvLoginWithEmail.setBackgroundResource(R.drawable.btn_bg);
            } else {
                activity.tvLoginWithEmail.setEnabled(false);
                activity.tvLoginWithEmail.setBackgroundResource(R.drawable.btn_bg_unchecked);
            }
        }, throwable -> {
        });
        RxKeyboardTool.c(this, etEmail);
    }

    /**
     * Runs on the main thread for any String posted with the tag EVENT_BUS_LOGIN_STATUS. Whatever
     * the status value is, it dismisses the dialog and calls the inherited getToken.
     */
    @Subscriber(tag = "EVENT_BUS_LOGIN_STATUS", mode = ThreadMode.MAIN)
    public void loginStatusCheck(String getStatus) {
        "EVENT_BUS_LOGIN_SUCCESS".equals(getStatus);
        dialogDismiss();
        getToken();
    }

    @Override
    public void onLoginSuccess(SocialNetwork.Network network) {
        // Only a FACEBOOK result starts a server login; a result for any other network is ignored.
        if (network == SocialNetwork.Network.FACEBOOK) {
            com.maksim88.easylogin.a_2 account = c_2.b().a(SocialNetwork.Network.FACEBOOK).c();
            LogUtils.e("FaceBook Login", "FACEBOOK Login successful: " + account.a() + "|||" + account.c());
            dialog.show(getString(R.string.user_login_processs));
            // The Facebook request uses type "P" and channel "facebook", with channelCode set to
            // the account value logged above. It still sends whatever is in the email and password
            // fields.
            TourismBodyBuilder tourismBodyBuilder = new TourismBodyBuilder.Builder()
                    .setDevice(GlobVars.newInstance().getDevice())
                    .setIdentifyCode(userActionAdapter.getIdentifyCode())
                    .setOs(GlobVars.newInstance().getOs())
                    .setPlatform("android")
                    .setType("P")
                    .setChannel("facebook")
                    .setUid(TokenUtils.getTokenBean().getUid())
                    .setChannelCode(account.a())
                    .setEmail(etEmail.getText().toString())
                    .setPassword(etPwdLogin.getText().toString())
                    .create();
            userActionAdapter.userLogin(tourismBodyBuilder, this);
        }
    }


    @Override
    public void onError(SocialNetwork.Network network, String message) {
        LogUtils.e("FaceBook Login", "FACEBOOK Login Error message: " + message);
        // "".equals(null) is false, so a null message falls through to the null check and shows
        // nothing. Only a non-empty message logs the user out of the Facebook SDK and shows a
        // toast.
        if (!"".equals(message) && message != null) {
            LoginManager.getInstance().logOut();
            com.vondear.rxtools.view.RxToast.a(message + getString(R.string.fb_error_message));
        }
    }


    @Override
    public void onBackPressed() {
        // With FIRST_ENTER 16, back() sets RESULT_OK before super closes the screen. With extras
        // present but some other value, back() only hides the keyboard, and super closes the
        // screen with the default result.
        back();
        super.onBackPressed();
    }

    private void back() {
        RxKeyboardTool.hideSoftInput((Activity) this, (View) etEmail); //隐藏键盘
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getInt("FIRST_ENTER", -1) == 16) {
                LogPrinter.debug("first get token UserLogin activity tagFirstEnter ++++++>");
                setResult(RESULT_OK, new Intent());
                finish();
            }
        } else {
            finish();
        }
    }

    @OnClick(R.id.iv_account_cancel)
    public void onIvEmailAccountCancelClicked() {
        etEmail.setText("");
    }

    @OnClick(R.id.iv_pwd_show_or_not)
    public void onIvPwdShowClicked() {
        pwdShow();
    }

    @OnClick(R.id.tv_comfirm_post_request)
    public void onTvLoginWithEmailClicked() {
        // The loading dialog is created lazily here, on the first email login.
        if (dialog == null) dialog = new LoadingDialog(this);
        RxKeyboardTool.hideSoftInput((Context) this, etEmail);
        RxKeyboardTool.hideSoftInput((Context) this, etPwdLogin);
        dialog.show(getString(R.string.user_login_processs));
        // The email request uses type "F" and no channel. It carries the device, OS, identify code
        // and stored uid, along with the typed credentials.
        TourismBodyBuilder tourismBodyBuilder = new TourismBodyBuilder.Builder()
                .setDevice(GlobVars.newInstance().getDevice())
                .setIdentifyCode(userActionAdapter.getIdentifyCode())
                .setOs(GlobVars.newInstance().getOs())
                .setPlatform("android")
                .setType("F")
                .setUid(TokenUtils.getTokenBean().getUid())
                .setEmail(etEmail.getText().toString())
                .setPassword(etPwdLogin.getText().toString())
                .create();
        userActionAdapter.userLogin(tourismBodyBuilder, this);
    }


    @Override
    public void error(ErrorModel errorModel) {
        dialogDismiss();
    }

    @Override
    public void showUserLogin(TokenBean tokenBean) {
        LogPrinter.debug("Login TokenBean %s\n", tokenBean.toString());
        dialogDismiss();
        // Only code "00" counts as success. Any other code just leaves the dialog dismissed and
        // keeps the user on this screen.
        if ("00".equals(tokenBean.getCode())) {
            TokenUtils.updateToken(tokenBean.getData());
            Bundle bundle = getIntent().getExtras();
            if (bundle != null && bundle.getInt("FIRST_ENTER", -1) == 16) {
                // On a first-entry launch the caller gets a plain RESULT_OK. On any other launch
                // the typed email is returned and also posted on EVENT_BUS_LOGIN_SUCCESS.
                LogPrinter.debug("first get token UserLogin activity tagFirstEnter ++++++>");
                setResult(RESULT_OK, new Intent());
                finish();
            } else {
                LogPrinter.debug("非第一次登录 ，返回邮箱等");
                Intent intent = new Intent();
                intent.putExtra("email", etEmail.getText().toString());
                setResult(RESULT_OK, intent); //返回邮箱
                EventBus.getDefault().post(etEmail.getText().toString(), "EVENT_BUS_LOGIN_SUCCESS");
                finish();
            }
        }
    }

    //用户注册
    @OnClick(R.id.tv_register_fast)
    public void onTvRegisterFastClicked() {
        // Request code 513 is matched in onActivityResult, which copies the returned email into
        // the field.
        startActivityForResult(new Intent(this, UserEmailRegisterActivity.class), 513);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for 513 (register) and 514 (forgot password) are handled the same way. The
        // returned "email" extra replaces the field text, and the cursor moves to the end only
        // when the extra is non-null.
        if (resultCode == RESULT_OK) {
            if (requestCode == 513) {
                String email = data.getStringExtra("email");
                etEmail.setText(email);
                if (email != null) etEmail.setSelection(email.length());
            }
            if (requestCode == 514) {
                String email = data.getStringExtra("email");
                etEmail.setText(email);
                if (email != null) etEmail.setSelection(email.length());
            }
        }
        // Every result, whatever its request or result code, is also passed to easyLogin while it
        // exists.
        if (easyLogin != null) {
            easyLogin.a(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.tv_forget_password)
    public void onTvForgetPasswordClicked() {
        // Passes the current email along, so the forgot-password screen can start with it.
        Intent intent = new Intent(this, UserForgetPasswordActivity.class);
        intent.putExtra("email", etEmail.getText().toString());
        startActivityForResult(intent, 514);
    }

    /**
     * 密码显示或影藏
     */
    private void pwdShow() {
        // Switches on an exact match with text|password. When the input type is exactly that, the
        // password becomes visible and the icon changes. Any other input type falls to the else
        // branch and is masked. Both branches move the cursor back to the end after the type
        // change.
        if (etPwdLogin.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            ivPwdShow.setImageResource(R.mipmap.password);
            etPwdLogin.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            etPwdLogin.setSelection(etPwdLogin.getText().length());
        } else {
            ivPwdShow.setImageResource(R.mipmap.password_select);
            etPwdLogin.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            etPwdLogin.setSelection(etPwdLogin.getText().length());
        }
    }

    /**
     * facebook login
     */
    @OnClick(R.id.iv_fb_login)
    public void onViewClicked() {
        // Creates the login helper again if it was released, so a tap still works.
        if (easyLogin == null) {
            c_2.a();
            easyLogin = c_2.b();
        }
        LogPrinter.debug("onViewClicked.................");
        if (easyLogin != null) {
            // If easyLogin has no Facebook entry, the cast gives null and the tap does nothing.
            facebook = (com.maksim88.easylogin.networks.a_2) easyLogin.a(SocialNetwork.Network.FACEBOOK);
            if (facebook != null) {
                facebook.a(UserLoginActivity.this);
            }
        }
    }

    @OnClick(R.id.iv_wx_login)
    public void onIvWxLoginClicked() {
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        LogPrinter.debug("on Intent = .......%s", intent.getIntExtra("token_expire", 0));
        // The extra defaults to 0 when missing. Only the value 1 posts an empty string with the
        // tag EVENT_BUS_LOGOUT_SUCCESS.
        if (intent.getIntExtra("token_expire", 0) == 1) {
            EventBus.getDefault().post("", "EVENT_BUS_LOGOUT_SUCCESS");
        }
        if (easyLogin == null) {
            c_2.a();
            easyLogin = c_2.b();
        }
    }

    @Override
    protected void onDestroy() {
        LogPrinter.debug("onDestroy [socialNetworksMapClear.................]");
        // Calls d() on the helper and drops the reference before the activity is torn down.
        if (easyLogin != null) {
            easyLogin.d();
        }
        easyLogin = null;
        super.onDestroy();
    }
}

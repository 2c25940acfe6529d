/*
 * Resets a password by email in two round trips. The send button checks the address and requests a
 * code with type "R"; a "00" answer locks that button for 120 seconds. Submit checks the address,
 * a password of at least six characters and a non-empty code, stopping at the first failure, then
 * calls resetPassword. A "00" answer returns RESULT_OK with the address and finishes; other
 * answers and errors just dismiss the dialog.
 */
package meldarix.user;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.ErrorModel;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.activitys.BaseActivity;
import com.jallera.meldarix.ui.bean.EmailVerifyCodeData;
import com.jallera.meldarix.ui.bean.HttpResultData;
import com.jallera.meldarix.utils.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Sets a new password for an email account with the code mailed to it. Starts with the "email"
 * extra filled in and hands the email back under "email" on success.
 */
public class UserForgetPasswordActivity extends BaseActivity implements APPView.RESET_PWD, APPView.CODE_EMAIL {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_email_verify_code)
    EditText etEmailVerifyCode;
    @BindView(R.id.et_pwd_change)
    EditText etPwdChange;
    @BindView(R.id.tv_comfirm_post_request)
    TextView tvForgetPassword;
    @BindView(R.id.tv_send_verify_code)
    TextView tvSendVerifyCode;
    @BindView(R.id.iv_pwd_show_or_not)
    ImageView ivPwdShow;

    /**
     * Captured at submit time, so the result holds the address that was actually reset.
     */
    private String email;
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_forget_password;
    }

    @Override
    public void initView() {
        // A missing extra gives null, which leaves the field empty.
        etEmail.setText(getIntent().getStringExtra("email"));
    }

    @Override
    public void initListener() {
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @OnClick(R.id.iv_pwd_show_or_not)
    public void onIvPwdShowClicked() {
        // 129 = hidden password, 144 = visible password
        boolean hidden = etPwdChange.getInputType() == 129;
        // A field whose type is not 129 counts as visible and becomes hidden on the next tap.
        ivPwdShow.setImageResource(hidden ? R.mipmap.password_new_version : R.mipmap.password_select_new_version);
        etPwdChange.setInputType(hidden ? 144 : 129);
        // Keeps the cursor at the end after the type change.
        etPwdChange.setSelection(etPwdChange.getText().length());
    }

    @OnClick(R.id.iv_account_cancel)
    public void onIvEmailAccountCancelClicked() {
        etEmail.setText("");
    }

    @OnClick(R.id.tv_send_verify_code)
    public void onTvSendVerifyCodeClicked() {
        String address = etEmail.getText().toString().trim();
        // Rejects a malformed address before any network call.
        if (!Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
            ToastUtil.show(getString(R.string.user_email_check));
            return;
        }
        dialog.show("");
        cronPresenter.codeEmail(new TourismBodyBuilder.Builder()
                .setIdentifyCode(userActionAdapter.getIdentifyCode())
                .setPlatform("android")
                .setEmail(address)
                .setType("R")
                .setRegisterType("email")
                .setVersion(App.getVersionName(this))
                .create(), this);
    }

    @OnClick(R.id.tv_comfirm_post_request)
    public void onTvForgetPasswordClicked() {
        email = etEmail.getText().toString().trim();
        // Taken untrimmed, so "  abcd" counts as six characters and passes.
        String password = etPwdChange.getText().toString();
        String verifyCode = etEmailVerifyCode.getText().toString().trim();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            ToastUtil.show(getString(R.string.enterCorrect));
            return;
        }
        if (password.length() < 6) {
            ToastUtil.show(getString(R.string.txt_password_format_error));
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil.show(getString(R.string.input_code_incorrect));
            return;
        }
        dialog.show("");
        // Unlike registration, the body holds only the email, the code and the new password.
        cronPresenter.resetPassword(new TourismBodyBuilder.Builder()
                .setEmail(email)
                .setVerifyCode(verifyCode)
                .setPassword(password)
                .create(), this);
    }

    @Override
    public void showEmailVerifyCode(EmailVerifyCodeData data) {
        dialogDismiss();
        // Any other code leaves the send button usable and shows nothing.
        if ("00".equals(data.getCode())) {
            ToastUtil.show("" + data.getMsg());
            tvSendVerifyCode.setEnabled(false);
            // Ticks once a second for 120 s, showing the whole seconds left, truncated.
            countDownTimer = new CountDownTimer(120000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvSendVerifyCode.setText(getString(R.string.user_email_count_down_txt) + " " + millisUntilFinished / 1000 + " S");
                }

                @Override
                public void onFinish() {
                    // Allows a new code request once the countdown ends.
                    tvSendVerifyCode.setEnabled(true);
                    tvSendVerifyCode.setText(getString(R.string.user_send_verify_code));
                }
            }.start();
        }
    }

    @Override
    public void showResetPassword(HttpResultData data) {
        dialogDismiss();
        if ("00".equals(data.getCode())) {
            ToastUtil.show("" + data.getMsg());
            // Returns the submitted address under "email" together with RESULT_OK.
            setResult(RESULT_OK, new Intent().putExtra("email", email));
            finish();
        }
    }

    @Override
    public void error(ErrorModel error) {
        // Errors leave the entered values in place; only the dialog closes.
        dialogDismiss();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so it does not update a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}

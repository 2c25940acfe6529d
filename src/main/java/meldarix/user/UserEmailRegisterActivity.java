/*
 * Registers by email in two round trips. The send button checks the address and asks the presenter
 * for a code with type "N"; a "00" answer in showEmailVerifyCode locks that button behind a
 * 120-second countdown. Submit checks the address, the password length and the code in that order,
 * then sends userRegister. A "00" answer in showRegister returns the submitted email and closes
 * the screen, while any other answer, or an error, only dismisses the progress dialog and leaves
 * the form as it was.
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
import com.jallera.meldarix.ui.bean.TokenBean;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.SPUtils;
import com.jallera.meldarix.utils.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Registers an account ("F") with an email, the code mailed to it and a password. On success the
 * email goes back to the login screen under "email".
 */
public class UserEmailRegisterActivity extends BaseActivity implements APPView.USER_REGISTER, APPView.CODE_EMAIL {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_email_verify_code)
    EditText etEmailVerifyCode;
    @BindView(R.id.iv_meldarix_protocol)
    TextView tvItoutProtocol;
    @BindView(R.id.et_pwd_setting)
    EditText etPwdSetting;
    @BindView(R.id.tv_comfirm_post_request)
    TextView tvRegisterLayout;
    @BindView(R.id.tv_send_verify_code)
    TextView tvSendVerifyCode;
    @BindView(R.id.iv_pwd_show_or_not)
    ImageView ivPwdShow;

    /**
     * Set when the form is submitted, so the result carries the address that was sent even if the
     * field changes while the request runs.
     */
    private String email;
    /**
     * Kept so onDestroy can stop it.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_email_register;
    }

    @Override
    public void initListener() {
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @OnClick(R.id.iv_pwd_show_or_not)
    public void onEtPwdShowClicked() {
        // 129 = hidden password, 144 = visible password
        boolean hidden = etPwdSetting.getInputType() == 129;
        // Any type other than 129, including a layout default, is treated as visible and switches
        // to hidden on the next tap.
        ivPwdShow.setImageResource(hidden ? R.mipmap.password_new_version : R.mipmap.password_select_new_version);
        etPwdSetting.setInputType(hidden ? 144 : 129);
        // Changing the input type can move the cursor, so it is put back at the end of the text.
        etPwdSetting.setSelection(etPwdSetting.getText().length());
    }

    @OnClick(R.id.iv_account_cancel)
    public void onIvEmailAccountCancelClicked() {
        etEmail.setText("");
    }

    @OnClick(R.id.tv_send_verify_code)
    public void onTvSendVerifyCodeClicked() {
        String address = etEmail.getText().toString().trim();
        // An invalid address stops here with a toast, and no request is made.
        if (!Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
            ToastUtil.show(getString(R.string.user_email_check));
            return;
        }
        dialog.show("");
        cronPresenter.codeEmail(new TourismBodyBuilder.Builder()
                .setIdentifyCode(userActionAdapter.getIdentifyCode())
                .setPlatform("android")
                .setEmail(address)
                .setType("N")
                .setRegisterType("email")
                .setVersion(App.getVersionName(this))
                .create(), this);
    }

    @OnClick(R.id.tv_comfirm_post_request)
    public void onTvRegisterLayoutClicked() {
        email = etEmail.getText().toString().trim();
        // Not trimmed, so spaces count toward the six characters.
        String password = etPwdSetting.getText().toString();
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
        dialog.show(getString(R.string.user_register_processs));
        // Besides email, code and password, the body carries the OS and device values from
        // GlobVars and the uid from SPUtils.
        cronPresenter.userRegister(new TourismBodyBuilder.Builder()
                .setIdentifyCode(userActionAdapter.getIdentifyCode())
                .setOs(GlobVars.newInstance().getOs())
                .setDevice(GlobVars.newInstance().getDevice())
                .setPlatform("android")
                .setEmail(email)
                .setVerifyCode(verifyCode)
                .setPassword(password)
                .setUid(SPUtils.getUid())
                .setType("F")
                .create(), this);
    }

    @Override
    public void showEmailVerifyCode(EmailVerifyCodeData data) {
        dialogDismiss();
        // Only "00" starts the countdown; other codes leave the button enabled and show no
        // message.
        if ("00".equals(data.getCode())) {
            ToastUtil.show("" + data.getMsg());
            tvSendVerifyCode.setEnabled(false);
            // Runs 120 s in 1 s steps; the first tick reads 119, since 119999 / 1000 truncates.
            countDownTimer = new CountDownTimer(120000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvSendVerifyCode.setText(getString(R.string.user_email_count_down_txt) + " " + millisUntilFinished / 1000 + " S");
                }

                @Override
                public void onFinish() {
                    // Re-enables sending once the wait is over.
                    tvSendVerifyCode.setEnabled(true);
                    tvSendVerifyCode.setText(getString(R.string.user_send_verify_code));
                }
            }.start();
        }
    }

    @Override
    public void showRegister(TokenBean tokenBean) {
        dialogDismiss();
        if ("00".equals(tokenBean.getCode())) {
            ToastUtil.show("" + tokenBean.getMsg());
            // The caller reads the address from the "email" extra, and RESULT_OK is set only on a
            // "00" answer.
            setResult(RESULT_OK, new Intent().putExtra("email", email));
            finish();
        }
    }

    @Override
    public void error(ErrorModel error) {
        // Failures only close the dialog, so the form keeps its input for another try.
        dialogDismiss();
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps ticks from touching views after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}

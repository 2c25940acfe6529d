/*
 * Validates the mail form and sends it with the stored city code through cronPresenter, with the
 * answer coming back through the SAVE_EMAIL callbacks. The fields are bound by annotation, and the
 * submit button is wired in initListener. A reply counts as sent only when its code is "00". Any
 * other code, and any request error, shows the same failure toast and keeps the form open for a
 * retry. Both callbacks close the loading dialog that was shown before sending.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.bean.SaveEmailBean;
import com.jallera.meldarix.utils.SPUtils;
import com.jallera.meldarix.utils.ToastUtil;

import butterknife.BindView;

/**
 * Writes a mail to the government office of the current city (POST city/saveEmail): sender name,
 * reply address, subject and text.
 */
public class GovernmentEmailActivity extends BaseActivity implements APPView.SAVE_EMAIL {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_email_subject)
    EditText etEmailSubJect;
    @BindView(R.id.et_email_content)
    EditText etEmailContent;
    @BindView(R.id.btn_email_submit)
    Button btnSubmit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_government_email;
    }

    @Override
    public void initListener() {
        toolbar.setNavigationOnClickListener(v -> finish());
        btnSubmit.setOnClickListener(v -> submit());
    }

    private void submit() {
        String email = etEmail.getText().toString().trim();
        // Name, subject and text are checked before the address, so an empty field is reported
        // first even when the address is also wrong.
        if (TextUtils.isEmpty(etName.getText()) || TextUtils.isEmpty(etEmailSubJect.getText())
                || TextUtils.isEmpty(etEmailContent.getText())) {
            ToastUtil.show(getString(R.string.txt_input_cotent));
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            ToastUtil.show(getString(R.string.user_email_check));
            return;
        }
        showLoadingDialog();
        // The city code is read from saved preferences at send time, not from this screen.
        cronPresenter.saveEmail(TourismBodyBuilder.newBuilder()
                .setCityCode(SPUtils.getCityCode())
                .setName(etName.getText().toString().trim())
                .setEmail(email)
                .setSubject(etEmailSubJect.getText().toString().trim())
                .setContent(etEmailContent.getText().toString().trim())
                .create(), this);
    }

    @Override
    public void saveEmail(SaveEmailBean saveEmailBean) {
        dialogDismiss();
        // Comparing from the literal means a null code simply counts as a failed send instead of
        // throwing.
        if ("00".equals(saveEmailBean.getCode())) {
            ToastUtil.show(getString(R.string.txt_send_success));
            finish();
        } else {
            ToastUtil.show(getString(R.string.txt_send_fail));
        }
    }

    @Override
    public void errorSaveEmail(String message) {
        dialogDismiss();
        ToastUtil.show(getString(R.string.txt_send_fail));
    }
}

/*
 * Lets the user submit an invitation code and closes the screen once the server accepts it. A
 * confirm click reads the input and shows a toast if it is empty. Otherwise submitInviteCode shows
 * a loading dialog, builds a request body from the language, token and code, and sends it through
 * cronPresenter.inviteFlow. The TourView callback dismisses the dialog on every outcome and maps
 * the response code: "00" finishes the screen, "1315" shows an invalid-code toast, and any other
 * code goes to error, which shows a server-data toast.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.ServiceRegistry;
import com.jallera.meldarix.presenter.TourView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.bean.BaseData;
import com.jallera.meldarix.utils.CONTACT;
import com.vondear.rxtools.view.RxToast;

/**
 * 邀请码
 */
public class InviteCodeActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_invitation_code)
    AppCompatEditText etInvitationCode;
    @BindView(R.id.tv_confirm)
    AppCompatTextView tvConfirm;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_code;
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.txt_invitation_code));
        // The confirm click is wired here because the view binding sets up no listeners for this
        // screen.
        tvConfirm.setOnClickListener(v -> onConfirmClick(v));
    }

    @Override
    public void initData() {

    }

    private void onConfirmClick(View v) {
        String code = etInvitationCode.getText().toString();
        // toString never returns null, so this only rejects an empty field; a code made of spaces
        // is still sent.
        if (TextUtils.isEmpty(code)) {
            RxToast.h(getString(R.string.txt_input_invitation_code));
            return;
        }
        submitInviteCode(code);
    }

    private void submitInviteCode(final String code) {
        showLoadingDialog();
        TourismBodyBuilder builder = new TourismBodyBuilder.Builder()
                .setLanguage(ServiceRegistry.getPresenter().getLang())
                .setAuthorization(ServiceRegistry.getPresenter().getToken())
                .setInviteCode(code)
                .create();
        cronPresenter.inviteFlow(builder, new TourView() {
            @Override
            public void success(Object object) {
                // Assumes inviteFlow delivers a BaseData; any other type throws a
                // ClassCastException here.
                handleResponse((BaseData) object);
            }

            public void handleResponse(BaseData baseData) {
                InviteCodeActivity.this.dialogDismiss();
                String code = baseData.getCode();
                // Writing the literals first keeps a null code out of equals, so a null code falls
                // through to the error branch.
                if ("00".equals(code)) {
                    InviteCodeActivity.this.finish();
                }else if ("1315".equals(code)) {
                    RxToast.h(InviteCodeActivity.this.getString(R.string.err_input_invitation_code));
                } else {
                    // Reuses the error path so unknown codes show the same toast; error ignores
                    // its argument.
                    error(CONTACT.ResponseError);
                }
            }

            @Override
            public void error(String err) {
                InviteCodeActivity.this.dialogDismiss();
                RxToast.h(InviteCodeActivity.this.getString(R.string.server_data_error));
            }
        });
    }

    @Override
    public void initListener() {
        toolbar.setNavigationOnClickListener(v -> finishActivity(v));
    }

    private void finishActivity(View view) {
        finish();
    }
}

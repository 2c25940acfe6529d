/*
 * Screen where the user sets a payment password, judged by its flow: the MNPasswordEditText
 * reports each change with its text and a completeness flag, and a complete entry is stored in
 * tradeCode and makes the complete button clickable. Tapping complete closes the keyboard, rejects
 * a missing code with a toast, and otherwise shows a loading dialog and sends the code through
 * cronPresenter. The presenter answers through the TourView callbacks: success opens
 * BindBankCardActivity and closes this screen, while error only hides the dialog.
 */
package com.jallera.meldarix.ui.activitys;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.TourView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.SoftInputUtil;
import com.jallera.meldarix.widget.MNPasswordEditText;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.view.RxToast;

import meldarix.base.BaseBean;

/**
 * 用户设置密码（支付）
 */
public class UserPwdSetActivity extends BaseActivity implements TourView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mPswEditText)
    MNPasswordEditText mPswEditText;
    @BindView(R.id.tv_complete)
    AppCompatTextView tvComplete;

    /**
     * Assigned only when the password field reports a complete entry; onViewClicked treats null or
     * empty as not yet set.
     */
    private String tradeCode;

    @Override
    public void success(Object obj) {
        // Expects the presenter to deliver a BaseBean; any other object type fails the cast here.
        onVerifySuccess((BaseBean) obj);
    }

    /**
     * 是否可以点击  如果可以 对输入框进行赋值
     *
     * @param psw
     * @param isComplete
     */
    private void updateCompleteState(String psw, boolean isComplete) {
        if (isComplete) {
            tradeCode = psw;
            tvComplete.setClickable(true);
        } else {
            tvComplete.setClickable(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_pwd_set;
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.user_pwd_set));
        // Every keystroke goes through updateCompleteState, so the button's clickability follows
        // the field's completeness.
        mPswEditText.setOnTextChangeListener((psw, isComplete) -> updateCompleteState(psw, isComplete));

    }

    /**
     * 返回上一级菜单
     *
     * @param v
     */
    private void onBackClicked(View v) {
        finish();
    }

    @Override
    public void initListener() {
        toolbar.setNavigationOnClickListener(v -> onBackClicked(v));
    }

    @Override
    public void initData() {
    }


    @OnClick(R.id.tv_complete)
    public void onViewClicked() {
        SoftInputUtil.closeKeybord(mPswEditText, this);
        // Guards against a tap before any complete entry has been stored.
        if (TextUtils.isEmpty(tradeCode)) {
            RxToast.h(getString(R.string.please_set_the_payment_password));
        } else {
            verifyTradeCode();
        }

    }

    private void verifyTradeCode() {
        showLoadingDialog();
        // The body carries no fields; the trade code is passed to the presenter as a separate
        // argument.
        TourismBodyBuilder bodyBuilder = new TourismBodyBuilder.Builder().create();
        LogUtils.show(TAG, bodyBuilder.toString());
        cronPresenter.userVerifyTradeCode(bodyBuilder, tradeCode, this);
    }

    /**
     * 设置密码成功 ，去绑定银行卡
     *
     * @param baseBean
     */
    public void onVerifySuccess(BaseBean baseBean) {
        dialogDismiss();
        // Finishing after the jump keeps this screen out of the back stack, so back from the bank
        // card screen does not return here.
        RxActivityTool.skipActivity(this, BindBankCardActivity.class);
        finish();
    }

    @Override
    public void error(String error) {
        // Only the dialog is closed, so the user stays on this screen and can tap complete again.
        dialogDismiss();

    }
}

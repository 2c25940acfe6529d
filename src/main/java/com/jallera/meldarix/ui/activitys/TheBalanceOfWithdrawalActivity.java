/*
 * Withdraws balance to the user's bank card. initView reads the user info and balance string from
 * the intent extras, shows the card's bank and last four digits, and starts the confirm button
 * disabled. A TextWatcher enables the button only for amounts above 0 and up to the balance, and
 * an InputFilter caps input at two decimals. Confirming, when the cached trade code flag is "1",
 * opens a password dialog whose completed input is verified; success sends the withdrawal with
 * this activity as callback, while failure offers a forgotten-password screen or a retry. A
 * non-null result posts a WITHDRAWL_SUCCESS event and moves to the details screen.
 */
package com.jallera.meldarix.ui.activitys;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.TourView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.bean.AssetCashDrawsBeam;
import com.jallera.meldarix.utils.CacheHelper;
import com.jallera.meldarix.utils.DrawableUtils;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.SoftInputUtil;
import com.jallera.meldarix.widget.MNPasswordEditText;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.vondear.rxtools.RxImageTool;

import meldarix.base.BaseBean;
import meldarix.user.ModelUserInfo;

/**
 * 提现页面
 */

public class TheBalanceOfWithdrawalActivity extends BaseActivity implements TourView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sdv_icon)
    SimpleDraweeView sdvIcon;
    @BindView(R.id.tv_bank)
    AppCompatTextView tvBank;
    @BindView(R.id.tv_bank_number)
    AppCompatTextView tvBankNumber;
    @BindView(R.id.ll_bank_number)
    LinearLayout llBankNumber;
    @BindView(R.id.tv_cash_withdrawal_amount)
    AppCompatTextView tvCashWithdrawalAmount;
    @BindView(R.id.tv_symbol)
    AppCompatTextView tvSymbol;
    @BindView(R.id.et_cash_withdrawal_amount)
    AppCompatEditText etCashWithdrawalAmount;
    @BindView(R.id.iv_cancel)
    AppCompatImageView ivCancel;
    @BindView(R.id.tv_available_balance)
    AppCompatTextView tvAvailableBalance;
    @BindView(R.id.tv_all_withdrawal)
    AppCompatTextView tvAllWithdrawal;
    @BindView(R.id.tv_confirm_withdrawal)
    AppCompatTextView tvConfirmWithdrawal;

    /**
     * Serializable user info from the "modeluserinfo" extra; it supplies the bank card shown in
     * initView and the uid and card id sent by requestWithdraw.
     */
    private ModelUserInfo userInfo;
    /**
     * Parsed from the "balance" extra; an empty or missing string becomes 0, and with 0 the amount
     * watcher never enables the confirm button.
     */
    private float balance;
    /**
     * Cache value under "isSetTradeCode", re-read on every onResume so a code set on another
     * screen is seen on return; only "1" lets confirm open the password dialog.
     */
    private String tradeCodeStatus;

    /**
     * Both backgrounds are kept so the button can be swapped between its enabled and disabled
     * looks without rebuilding them.
     */
    private StateListDrawable enabledDrawable;
    private GradientDrawable disabledDrawable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_the_balance_of_withdrawal;
    }

    @Override
    public void success(Object t) {
        // The cast holds because this activity is passed as the callback only to assetcashDraws;
        // trade code verification uses its own anonymous TourView.
        AssetCashDrawsBeam beam = (AssetCashDrawsBeam) t;
        handleWithdrawResult(beam);
    }

    @Override
    protected void onResume() {
        super.onResume();
        tradeCodeStatus = CacheHelper.readCache("isSetTradeCode");
    }

    @Override
    public void initView() {
        try {
            tvTitle.setText(getString(R.string.the_balance_of_withdrawal));
            etCashWithdrawalAmount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            Bundle bundle = getIntent().getExtras();
            userInfo = (ModelUserInfo) bundle.getSerializable("modeluserinfo");
            String balanceStr = bundle.getString("balance");
            if (TextUtils.isEmpty(balanceStr)) {
                balance = 0.0F;
            } else {
                balance = Float.parseFloat(balanceStr);
            }

            //对渲染数据进行处理
            ModelUserInfo.DataBean dataBean = userInfo.getData();
            if (dataBean != null) {
                ModelUserInfo.DataBean.BankCardInfoBean bankCardInfoBean = dataBean.getBankCardInfo();
                if (bankCardInfoBean != null) {
                    String bankName = TextUtils.isEmpty(bankCardInfoBean.getBank()) ? "" : bankCardInfoBean.getBank();
                    tvBank.setText(bankName);
                    String bankCode = bankCardInfoBean.getCardNumber();
                    if (!TextUtils.isEmpty(bankCode)) {
                        String bank = getString(R.string.bank_number);
                        // Keeps only the last four characters of the card number, e.g.
                        // "6222020200001234" gives "1234", which fills the bank_number format
                        // string.
                        String bank_number = bankCode.substring(bankCode.length() - 4, bankCode.length());
                        tvBankNumber.setText(String.format(bank, bank_number));
                    }
                }
            }
            String number = getString(R.string.available_balance);
            // balance + "" renders the float, so a balance parsed from "50" shows as "50.0".
            tvAvailableBalance.setText(String.format(number, balance + ""));

            //初始化按钮状态
            enabledDrawable = (StateListDrawable) tvConfirmWithdrawal.getBackground().mutate();
            disabledDrawable = DrawableUtils.getDrawable(RxImageTool.b(4.0F),
                    ContextCompat.getColor(this, R.color.color_FFCECECE),
                    0, 0);
            // The button starts disabled; only the amount watcher enables it.
            tvConfirmWithdrawal.setBackgroundDrawable(disabledDrawable);
            tvConfirmWithdrawal.setClickable(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {
        //设置返回按钮
        toolbar.setNavigationOnClickListener(it -> {
            onBackClicked(it);
        });
        etCashWithdrawalAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.length();
                // With no positive balance the watcher does nothing, so the button keeps the
                // disabled state set in initView and the clear icon never shows.
                if (balance > 0) {
                    if (length == 0) {
                        ivCancel.setVisibility(View.GONE);
                        tvConfirmWithdrawal.setBackgroundDrawable(disabledDrawable);
                        tvConfirmWithdrawal.setClickable(false);
                    } else {
                        ivCancel.setVisibility(View.VISIBLE);
                        // The input type is numeric-decimal and the filter turns a leading dot
                        // into "0.", so text like "0." parses to 0 and keeps the button disabled.
                        float withdrawalAmount = Float.parseFloat(editable.toString());
                        // Positive amounts up to and including the balance are allowed: with a balance of
                        // 50, "50" enables the button and "50.01" disables it.
                        if (withdrawalAmount <= 0 || withdrawalAmount > balance) {
                            tvConfirmWithdrawal.setBackgroundDrawable(disabledDrawable);
                            tvConfirmWithdrawal.setClickable(false);
                        } else {
                            tvConfirmWithdrawal.setBackgroundDrawable(enabledDrawable);
                            tvConfirmWithdrawal.setClickable(true);
                        }
                    }
                }
            }
        });
        etCashWithdrawalAmount.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            // A dot typed into an empty field becomes "0.", so the text begins with a digit.
            if (source.equals(".") && dest.toString().length() == 0) {
                return "0.";
            }
            if (dest.toString().contains(".")) {
                int index = dest.toString().indexOf(".");
                String mLengthString = dest.toString().substring(index);
                // A dot followed by two digits, e.g. "12.34" with suffix ".34" of length 3, means
                // two decimals are already present, so further input inserted into the decimals is dropped.
                if (mLengthString.length() == 3 && dstart > index && dend == dstart) {
                    return "";
                }
            }
            // Returning null keeps the typed source unchanged.
            return null;
        }});
    }

    @Override
    public void initData() {

    }

    private void onBackClicked(View view) {
        finish();
    }

    @OnClick({R.id.tv_all_withdrawal, R.id.iv_cancel, R.id.ll_bank_number, R.id.tv_confirm_withdrawal})
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.tv_all_withdrawal:
                // Fills the field with the float's string, e.g. "50.0" for a balance of 50; the
                // watcher then parses it and, since 50.0 <= 50, enables confirm.
                etCashWithdrawalAmount.setText(balance + "");
                break;
            case R.id.iv_cancel:
                // Clearing triggers the watcher's empty branch, which hides this icon and disables
                // confirm.
                etCashWithdrawalAmount.setText("");
                break;
            case R.id.ll_bank_number:

                break;
            case R.id.tv_confirm_withdrawal:
                // With any other flag value the click does nothing here.
                if (!TextUtils.isEmpty(tradeCodeStatus) && tradeCodeStatus.equals("1")) {
                    showPasswordDialog();
                }
                break;
        }
    }

    /**
     * 显示密码提示框
     */
    private void showPasswordDialog() {
        //创建对话框
        AlertDialog.Builder paswordDialog = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.play_alerdialog, null);
        paswordDialog.setView(view);
        // Not cancelable, so the dialog closes only through its cancel icon or a completed
        // password.
        paswordDialog.setCancelable(false);
        final AlertDialog alertDialog = paswordDialog.create();
        final AppCompatImageView ivCancelDialog = (AppCompatImageView) view.findViewById(R.id.iv_cancel);
        final MNPasswordEditText pswEditText = (MNPasswordEditText) view.findViewById(R.id.mPswEditText);
        //监听取消按钮
        ivCancelDialog.setOnClickListener(v -> {
            SoftInputUtil.closeKeybord(pswEditText, this);
            if (alertDialog == null) return;
            alertDialog.dismiss();
        });
        //监听输入文本的改变
        pswEditText.setOnTextChangeListener((text, isComplete) -> {
            // Partial input is ignored; once the password widget reports completion the keyboard
            // and dialog close before verification starts.
            if (!isComplete) return;
            if (alertDialog != null) {
                SoftInputUtil.closeKeybord(pswEditText, this);
                alertDialog.dismiss();
            }
            //验证交易码
            verifyTradeCode(text);
        });

        SoftInputUtil.openKeybord(pswEditText, this);
        if (!(alertDialog instanceof Dialog)) {
            alertDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) alertDialog);
        }
    }

    /**
     * 校验旅客交易码
     *
     * @param tradeCode 旅客交易码
     */
    private void verifyTradeCode(String tradeCode) {
        // The loading dialog shown here is closed in both callbacks below.
        showLoadingDialog();
        // The builder is created with no fields set; the entered code travels as a separate
        // argument.
        TourismBodyBuilder builder = new TourismBodyBuilder.Builder().create();
        LogUtils.show(TAG, builder.toString());
        cronPresenter.userVerifyTradeCode(builder, tradeCode, new TourView() {
            @Override
            public void success(Object o) {
                onVerifySuccess((BaseBean) o);
            }

            public void onVerifySuccess(BaseBean baseBean) {
                dialogDismiss();
                // Only a verified code leads to the withdrawal request.
                requestWithdraw();
            }

            @Override
            public void error(String err) {
                dialogDismiss();
                // Any verification error, whatever its message, opens the forgotten-password
                // choice.
                showForgetPasswordDialog();
            }
        });
    }

    /**
     * 显示忘记交易码提示对话框
     */
    private void showForgetPasswordDialog() {
        //创建对话框
        AlertDialog.Builder passwordDialogBuilder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.forget_the_password_alerdialog, null);
        passwordDialogBuilder.setView(view);
        passwordDialogBuilder.setCancelable(false);
        final AlertDialog alertDialog = passwordDialogBuilder.create();
        //监听忘记密码
        final AppCompatTextView textForget = (AppCompatTextView) view.findViewById(R.id.tv_user_pwd_forget);
        // Both choices close this dialog first; retry reopens the password dialog, which starts
        // the verification flow again.
        textForget.setOnClickListener(it -> onForgetPasswordClicked(alertDialog, it));
        //监听重新输入密码
        final AppCompatTextView textRetry = (AppCompatTextView) view.findViewById(R.id.tv_tautology);
        textRetry.setOnClickListener(it -> onRetryPasswordClicked(alertDialog, it));

        if (!(alertDialog instanceof Dialog)) {
            alertDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) alertDialog);
        }
    }

    /**
     * 当点击忘记密码时
     */
    private void onForgetPasswordClicked(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
        // Opens ResetPasswordsActivity through RxActivityTool.skipActivity; this screen is not
        // finished here.
        com.vondear.rxtools.RxActivityTool.skipActivity(this, ResetPasswordsActivity.class);
    }

    /**
     * 当点击重新输入时
     */
    private void onRetryPasswordClicked(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
        showPasswordDialog();
    }

    /**
     * 资金提现接口
     */
    private void requestWithdraw() {
        try {
            // Without user data or a bank card the request is skipped without notice, and no
            // loading dialog is shown.
            if (null == userInfo || null == userInfo.getData() || null == userInfo.getData().getBankCardInfo()) return;
            showLoadingDialog();
            // The money sent is the trimmed text of the amount field, passed as a string rather
            // than the parsed float.
            TourismBodyBuilder builder = new TourismBodyBuilder.Builder()
                    .setTouristId(userInfo.getData().getUid())
                    .setMoney(etCashWithdrawalAmount.getText().toString().trim())
                    .setBankCardId(userInfo.getData().getBankCardInfo().getId())
                    .create();
            // This activity receives the result: success goes to handleWithdrawResult, failure to
            // error.
            cronPresenter.assetcashDraws(builder, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理提现请求结果
     */
    public void handleWithdrawResult(AssetCashDrawsBeam beam) {
        // Only a non-null data payload counts as success; in either case the loading dialog is
        // dismissed afterwards.
        if (beam.getData() != null) {
            // Posts an empty string under the tag WITHDRAWL_SUCCESS on the simple EventBus,
            // reaching subscribers registered for that tag.
            org.simple.eventbus.EventBus.getDefault().post("", "WITHDRAWL_SUCCESS");
            com.vondear.rxtools.RxActivityTool.skipActivity(this, ShowDetailsActivity.class);
            finish();
        }
        dialogDismiss();
    }

    @Override
    public void error(String err) {
        // Failure is only logged; the user stays on this screen with the entered amount.
        LogUtils.show(TAG, "spot= onFailture " + err);
        dialogDismiss();
    }
}

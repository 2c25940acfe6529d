/*
 * Collects the holder's name, card number and branch from the form, takes the bank from a BankBean
 * delivered through the event bus, and sends them through cronPresenter once the required values
 * are present. initListener relies on tvBank already being set by initView. The answer comes back
 * through the TourView callbacks, and each of them closes the loading dialog that submit opened.
 * Success closes the screen, while a failure keeps the form open.
 */
package com.jallera.meldarix.ui.activitys;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.TourView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.bean.BankBean;
import com.jallera.meldarix.ui.bean.UserAddBankCardBean;
import com.jallera.meldarix.utils.ToastUtil;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Binds the bank card that withdrawals go to (POST user/add/bankCard): holder name, card number,
 * bank (picked in SelectBankNameActivity) and branch.
 */
public class BindBankCardActivity extends BaseActivity implements TourView<UserAddBankCardBean> {
    private EditText etName, etCardNumber, etBankFiliale;
    private TextView tvBank;
    /**
     * Null until a bank has been chosen, and submit refuses to send while it is null.
     */
    private BankBean bank;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_bank_card;
    }

    @Override
    public void initView() {
        etName = viewHolderBuilder.getView(R.id.et_name);
        etCardNumber = viewHolderBuilder.getView(R.id.et_card_number);
        etBankFiliale = viewHolderBuilder.getView(R.id.et_bank_filiale);
        tvBank = viewHolderBuilder.getView(R.id.tv_bank);
    }

    @Override
    public void initListener() {
        ((Toolbar) viewHolderBuilder.getView(R.id.toolbar)).setNavigationOnClickListener(v -> finish());
        tvBank.setOnClickListener(v -> startActivity(new Intent(this, SelectBankNameActivity.class)));
        viewHolderBuilder.setOnClickListener(R.id.tv_submit, v -> submit());
    }

    /**
     * Runs on the main thread for every BankBean posted under the tag select_bank, so choosing
     * again replaces the earlier bank and its label.
     */
    @Subscriber(tag = "select_bank", mode = ThreadMode.MAIN)
    public void onBankSelected(BankBean bankBean) {
        bank = bankBean;
        tvBank.setText(bankBean.getBankName());
    }

    private void submit() {
        String name = etName.getText().toString().trim();
        String cardNumber = etCardNumber.getText().toString().trim();
        // The branch may stay empty; only the name, the card number and the bank are required. The
        // fields are trimmed, so a name of only spaces counts as empty.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(cardNumber) || bank == null) {
            ToastUtil.show(getString(R.string.txt_input_cotent));
            return;
        }
        showLoadingDialog();
        // The bank is sent by its short name, not by the name shown in tvBank.
        cronPresenter.userAddBankCard(TourismBodyBuilder.newBuilder()
                .setName(name)
                .setCardNumber(cardNumber)
                .setBank(bank.getShortName())
                .setBankFiliale(etBankFiliale.getText().toString().trim())
                .create(), this);
    }

    @Override
    public void success(UserAddBankCardBean bean) {
        dialogDismiss();
        ToastUtil.show(getString(R.string.binding_success));
        finish();
    }

    @Override
    public void error(String msg) {
        dialogDismiss();
        // A null or empty message shows no toast, and the form stays open so the user can try
        // again.
        if (!TextUtils.isEmpty(msg)) ToastUtil.show(msg);
    }
}

/*
 * Shows the user's single saved bank card, masked, and lets the user delete it or add one. Card
 * data and the isSetTradeCode flag come from CacheHelper: initView decodes the cached card JSON
 * and draws it, and onResume rereads the flag each time the screen returns. After a
 * WITHDRAWL_SUCCESS event, loadUserInfo rewrites both caches from the server. The add action opens
 * UserPwdSetActivity only when the flag is "1" and otherwise asks the user to set a transaction
 * password first; deletion goes through a confirm dialog and, on success, empties the cached card
 * and redraws.
 */
package com.jallera.meldarix.ui.activitys;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.ErrorModel;
import com.jallera.meldarix.presenter.TourView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.utils.CacheHelper;
import com.jallera.meldarix.utils.LogUtils;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;

import meldarix.base.BaseBean;
import meldarix.user.ModelUserInfo;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class WFWBActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_next)
    TextView tvNext;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_bank_name)
    TextView tvBankName;

    @BindView(R.id.tv_deposit_card)
    TextView tvDepositCard;

    @BindView(R.id.tv_delete)
    TextView tvDelete;

    @BindView(R.id.tv_asterisk)
    TextView tvAsterisk;

    @BindView(R.id.tv_bank_number)
    TextView tvBankNumber;

    @BindView(R.id.cv_cardView)
    CardView cvCardView;

    @BindView(R.id.tv_add_bank_card)
    TextView tvAddBankCard;

    @BindView(R.id.rl_add_bank_card)
    RelativeLayout rlAddBankCard;

    /**
     * Null means no card; refreshCardView chooses between the card view and the add-card row on
     * this alone.
     */
    private ModelUserInfo.DataBean.BankCardInfoBean bankCardInfo;

    /**
     * Read from cache on every onResume, so a flag saved while another screen was open is picked
     * up on return; "1" is the only value that opens the add-card screen.
     */
    private String isSetTradeCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wfwb;
    }

    @Override
    protected void onResume() {
        super.onResume();

        isSetTradeCode = CacheHelper.readCache("isSetTradeCode");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        tvTitle.setText(getString(R.string.bank_card));

        //将银行名称和卡号的字体加粗
        tvBankName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvBankNumber.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // A missing or empty cache entry, such as the "" written after deletion, leaves
        // bankCardInfo null, so the add-card row is shown.
        String bankCardInfoJson = CacheHelper.readCache("bankCardInfo");
        if (!TextUtils.isEmpty(bankCardInfoJson)) {
            bankCardInfo = new Gson()
                    .fromJson(bankCardInfoJson, ModelUserInfo.DataBean.BankCardInfoBean.class);
        }

        refreshCardView();
    }

    /**
     * 刷新卡片
     */
    private void refreshCardView() {
        String bank;
        String cardNumber;
        // Exceptions while drawing are printed and swallowed, leaving the views in whatever state
        // they had reached.
        try {
            if (bankCardInfo == null) {
                cvCardView.setVisibility(View.GONE);
                rlAddBankCard.setVisibility(View.VISIBLE);
            } else {
                cvCardView.setVisibility(View.VISIBLE);
                rlAddBankCard.setVisibility(View.GONE);

                cardNumber = bankCardInfo.getCardNumber();

                bank = bankCardInfo.getBank();
                tvBankName.setText(bank);
                StringBuilder stringBuffer = new StringBuilder();
                if (!TextUtils.isEmpty(cardNumber)) {
                    // Prints one asterisk for each hidden digit, meaning all but the last four,
                    // with two spaces after every fourth. A 16-digit number gives three groups of
                    // "****", each followed by two spaces, and tvAsterisk then gets two more
                    // spaces.
                    for (int i = 1; i <= cardNumber.length() - 4; i++) {
                        stringBuffer.append("*");
                        if (i % 4 == 0) {
                            stringBuffer.append("  ");
                        }
                    }
                    tvAsterisk.setText(stringBuffer + "  ");

                    // A number of four or fewer digits hides nothing and leaves tvBankNumber with
                    // its previous text; a longer one shows only its last four digits, e.g. "2233"
                    // for a number ending in 2233.
                    if (cardNumber.length() > 4) {
                        tvBankNumber.setText(cardNumber.substring(cardNumber.length() - 4, cardNumber.length()));
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void onBackClicked(View v) {

        finish();
    }

    @Override
    public void initListener() {

        // The toolbar's navigation icon closes the screen.
        toolbar.setNavigationOnClickListener(v -> onBackClicked(v));

    }

    /**
     * Both ids share this handler and are told apart by view id.
     */
    @OnClick({R.id.tv_delete, R.id.rl_add_bank_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //删除银行卡点击
            case R.id.tv_delete:
                showDeleteDialog();
                break;

            //添加或者变更银行卡
            case R.id.rl_add_bank_card:
                // The isEmpty check guards the equals call, so null or "" counts as not set and
                // shows the set-password prompt.
                if (!TextUtils.isEmpty(isSetTradeCode) && isSetTradeCode.equals("1")) {
                    Intent intent = new Intent(WFWBActivity.this, UserPwdSetActivity.class);
                    startActivity(intent);
                } else {
                    showSetPasswordDialog();
                }

                break;
        }
    }

    //删除银行卡弹框
    private void showDeleteDialog() {
        // Reuses the set-password hint layout and replaces its title and confirm label;
        // setCancelable(false) means only the two buttons close it.
        AlertDialog.Builder alert_builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.show_hint_set_password, null);

        alert_builder.setView(view);
        alert_builder.setCancelable(false);
        final AlertDialog dialog = alert_builder.create();

        AppCompatTextView tv_title = view.findViewById(R.id.tv_title);
        AppCompatTextView tv_cancel = view.findViewById(R.id.tv_cancel);
        AppCompatTextView tv_setting = view.findViewById(R.id.tv_setting);

        tv_title.setText(getString(R.string.delete_the_bank_card));
        tv_setting.setText(getString(R.string.confirm));

        tv_cancel.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });

        // Dismisses before starting the request, so the result arrives after the dialog is gone.
        tv_setting.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }

            deleteBankCard();

        });

        VdsAgent.showDialog(dialog);
    }

    //删除银行卡
    private void deleteBankCard() {
        // Sends nothing when no card is loaded, since the request needs the card's id.
        if (bankCardInfo != null) {
            TourismBodyBuilder builder = new TourismBodyBuilder.Builder()
                    .create();
            cronPresenter.userDeleteBankCard(bankCardInfo.getId(), builder, new TourView() {


                @Override
                public void success(Object obj) {
                    // The payload is treated as a BaseBean; onDeleteSuccess does not read any of
                    // its fields.
                    BaseBean baseBean = (BaseBean) obj;
                    onDeleteSuccess(baseBean);
                }

                @Override
                public void error(String error) {
                    // Failures are logged and shown as an error toast; the card and caches stay as
                    // they were.
                    LogUtils.show(TAG, error);
                    com.vondear.rxtools.view.RxToast.e(error);
                }
            });
        }
    }

    private void onDeleteSuccess(BaseBean baseBean) {
        // Writes "" rather than removing the key, and initView's isEmpty check reads that as no
        // card.
        CacheHelper.saveCache("bankCardInfo", "");
        bankCardInfo = null;
        refreshCardView();
    }

    //监听银行卡提现成功的时候刷新数据
    @Subscriber(mode = ThreadMode.MAIN, tag = "WITHDRAWL_SUCCESS")
    public void withdrawalSuccess(String withdrawl_success) {
        // Runs on the main thread for events tagged WITHDRAWL_SUCCESS; the string payload is
        // ignored.
        loadUserInfo();
    }

    //请求个人信息，保存在本地
    private void loadUserInfo() {
        TourismBodyBuilder builder = new TourismBodyBuilder.Builder()
                .create();
        cronPresenter.userInfo(builder, new APPView.USER_INFO() {
            @Override
            public void showUserInfo(ModelUserInfo result) {
                // With no data object, neither fields nor cache change, but the card is still
                // redrawn from the current bankCardInfo.
                if (result.getData() != null) {
                    bankCardInfo = result.getData().getBankCardInfo();
                    ModelUserInfo.DataBean.BindingBean binding = result.getData().getBinding();

                    isSetTradeCode = result.getData().getIsSetTradeCode();
                    // Null or empty values are stored as "", so every cache read follows the same
                    // empty-means-unset rule.
                    CacheHelper.saveCache("isSetTradeCode", TextUtils.isEmpty(isSetTradeCode) ? "" : isSetTradeCode);

                    String areaCode = result.getData().getAreaCode();
                    CacheHelper.saveCache("areaCode", TextUtils.isEmpty(areaCode) ? "" : areaCode);

                    Gson gson = new Gson();

                    // A null card or binding is saved as "", which clears any value cached
                    // earlier.
                    if (bankCardInfo != null) {
                        String infoJson = gson.toJson(bankCardInfo);
                        LogUtils.show(TAG, infoJson);
                        CacheHelper.saveCache("bankCardInfo", infoJson);
                    } else {
                        CacheHelper.saveCache("bankCardInfo", "");
                    }

                    if (binding != null) {
                        String bindJson = gson.toJson(binding);
                        LogUtils.show(TAG, bindJson);
                        CacheHelper.saveCache("binding", bindJson);
                    } else {
                        CacheHelper.saveCache("binding", "");
                    }
                }
                // Redraws after the caches are written, so the screen and the cache show the same
                // card.
                refreshCardView();
            }

            @Override
            public void error(ErrorModel error) {
                // On error nothing is cached or redrawn; the error is only logged.
                LogUtils.show(TAG, error.toString());
            }
        });
    }


    /**
     * Keeps the layout's own title and button texts; confirming dismisses the dialog and moves to
     * SetTransactionPasswordActivity through RxActivityTool.skipActivity.
     */
    private void showSetPasswordDialog() {
        AlertDialog.Builder alert_builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.show_hint_set_password, null);

        alert_builder.setView(view);
        alert_builder.setCancelable(false);
        final AlertDialog dialog = alert_builder.create();

        AppCompatTextView tv_cancel = view.findViewById(R.id.tv_cancel);
        AppCompatTextView tv_setting = view.findViewById(R.id.tv_setting);

        tv_cancel.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });

        tv_setting.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            com.vondear.rxtools.RxActivityTool.skipActivity(this, SetTransactionPasswordActivity.class);

        });

        VdsAgent.showDialog(dialog);
    }
}

/*
 * Shows the user's account figures and leads to the withdrawal and detail screens. initData loads
 * the assets first; showAsset displays them and only then requests user info. The user-info
 * callback caches trade-code, area-code, bank-card and binding data, then closes the loading
 * dialog. A withdrawal opens card binding when no bank card is on record, and otherwise passes the
 * balance and the user info on. A WITHDRAWL_SUCCESS event reloads the assets.
 */
package com.jallera.meldarix.ui.activitys;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallera.meldarix.R;
import com.jallera.meldarix.presenter.APPView;
import com.jallera.meldarix.presenter.ErrorModel;
import com.jallera.meldarix.presenter.TourView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.bean.AssetBean;
import com.jallera.meldarix.utils.CacheHelper;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.widget.CountNumberView;
import com.google.gson.Gson;
import com.vondear.rxtools.RxActivityTool;

import meldarix.user.ModelUserInfo;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 我的账户
 */

public class MyAccountActivity extends BaseActivity implements TourView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_withdraw_deposit)
    AppCompatTextView tvWithdrawDeposit;
    @BindView(R.id.count_number_view)
    CountNumberView countNumberView;
    @BindView(R.id.tv_todays_earnings)
    TextView tvTodaysEarnings;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;


    /**
     * asset() is the only call in this class that passes this activity as TourView, so its result
     * is cast to AssetBean.
     */
    @Override
    public void success(Object t) {
        showAsset((AssetBean) t);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_account;
    }

    @Override
    public void initView() {
        tvNext.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.my_account));
        tvNext.setText(getString(R.string.detail));

    }

    @Override
    public void initData() {
        // The dialog is closed on error, on a null asset response, or after user info returns.
        showLoadingDialog();
        loadAsset();
    }

    private void loadAsset() {
        TourismBodyBuilder body = new TourismBodyBuilder.Builder()
                .create();
        cronPresenter.asset(body, this);
    }

    private void loadUserInfo() {
        TourismBodyBuilder body = new TourismBodyBuilder.Builder()
                .create();
        cronPresenter.userInfo(body, new APPView.USER_INFO() {
            @Override
            public void showUserInfo(ModelUserInfo modelUserInfo) {
                // With null data userInfo stays unset, so neither button navigates.
                if (modelUserInfo.getData() != null) {
                    userInfo = modelUserInfo;
                    ModelUserInfo.DataBean.BankCardInfoBean bankCardInfo = modelUserInfo.getData().getBankCardInfo();
                    ModelUserInfo.DataBean.BindingBean binding = modelUserInfo.getData().getBinding();
                    String isSetTradeCode = modelUserInfo.getData().getIsSetTradeCode();
                    // Null or empty values are cached as empty strings, so each of these keys is
                    // written on every response that has data.
                    CacheHelper.saveCache("isSetTradeCode", TextUtils.isEmpty(isSetTradeCode) ? "" : isSetTradeCode);
                    String areaCode = modelUserInfo.getData().getAreaCode();
                    CacheHelper.saveCache("areaCode", TextUtils.isEmpty(areaCode) ? "" : areaCode);
                    Gson gson = new Gson();
                    //银行卡信息
                    if (bankCardInfo != null) {
                        // Card and binding objects are cached as JSON, or as an empty string when
                        // they are absent.
                        String toJson = gson.toJson(bankCardInfo);
                        CacheHelper.saveCache("bankCardInfo", toJson);
                    } else {
                        CacheHelper.saveCache("bankCardInfo", "");
                    }
                    //绑定信息
                    if (binding != null) {
                        String toJson = gson.toJson(binding);
                        LogUtils.show(TAG, toJson);
                        CacheHelper.saveCache("binding", toJson);
                    } else {
                        CacheHelper.saveCache("binding", "");
                    }

                }
                dialogDismiss();
            }

            @Override
            public void error(ErrorModel errorModel) {
                LogUtils.show(TAG, errorModel.toString());
                dialogDismiss();
            }
        });

    }

    /**
     * Set by the user-info and asset callbacks, and the withdraw click reads both.
     */
    private ModelUserInfo userInfo;
    private AssetBean assetInfo;

    @Override
    public void initListener() {
        toolbar.setNavigationOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    @OnClick({R.id.tv_withdraw_deposit, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_withdraw_deposit:
                //判断是否绑定过银行卡
                if (userInfo != null) {
                    if (userInfo.getData().getBankCardInfo() == null) {
                        RxActivityTool.skipActivity(this, BindBankCardActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        //余额
                        bundle.putString("balance", assetInfo.getData().getBalance());
                        bundle.putSerializable("modeluserinfo", userInfo);
                        RxActivityTool.skipActivity(this, TheBalanceOfWithdrawalActivity.class, bundle);
                    }
                }
                break;
            case R.id.tv_next:
                if (userInfo != null) {
                    RxActivityTool.skipActivity(this, DetailActivity.class);
                }
                break;
        }
    }

    public void showAsset(AssetBean assetBean) {

        if (assetBean != null) {
            assetInfo = assetBean;
            LogUtils.show(TAG, assetBean.toString());
            AssetBean.DataBean data = assetBean.getData();
            String accetAll = data.getAccetAll();
            String amount = data.getAuctionRevenue();
            String balance = data.getBalance();
            if (!TextUtils.isEmpty(accetAll)) {
                // The total goes to countNumberView with a two-decimal format, so "1234.5" shows
                // as 1234.50, and an empty total shows 0.00. A non-numeric total makes
                // Float.parseFloat throw.
                countNumberView.showNumber(Float.parseFloat(accetAll), "%1$01.2f");
            } else {
                countNumberView.setText("0.00");
            }
            tvTodaysEarnings.setText(amount);
            tvAccountBalance.setText(balance);
            // User info is requested only after the assets arrive, so the loading dialog stays up
            // until both have finished.
            loadUserInfo();
        } else {
            dialogDismiss();
        }

    }

    @Override
    public void error(String errorMsg) {
        LogUtils.show(TAG, "spot= onFailture " + errorMsg);
        dialogDismiss();
    }

    /**
     * Runs on the main thread and reloads the assets without showing the loading dialog.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "WITHDRAWL_SUCCESS")
    public void withdrawalSuccess(String event) {
        loadAsset();
    }
}

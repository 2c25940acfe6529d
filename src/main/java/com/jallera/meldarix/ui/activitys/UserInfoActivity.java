/*
 * Shows the user info screen, with entries that open the password reset screen and the transaction
 * password screen. The transaction password label is set again in every onResume from the cached
 * flag "isSetTradeCode". Returning from the set-password screen therefore shows the current label.
 * The toolbar's navigation icon finishes the activity.
 */
package com.jallera.meldarix.ui.activitys;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallera.meldarix.R;
import com.jallera.meldarix.utils.CacheHelper;

public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_update_password)
    TextView tvUpdatePassword;
    @BindView(R.id.rl_update_password)
    RelativeLayout rlUpdatePassword;
    @BindView(R.id.iv_email)
    ImageView ivEmail;
    @BindView(R.id.rl_set_transaction_password)
    RelativeLayout rlSetTransactionPassword;
    @BindView(R.id.tv_set_transaction_password)
    TextView tvSetTransactionPassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.user_info));
    }

    @Override
    public void initListener() {
        // The method reference ignores the clicked view and simply finishes.
        toolbar.setNavigationOnClickListener(this::onNavigationClicked);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the exact value "1" shows the update label; a null, empty or any other value shows
        // the set label, and the isEmpty check keeps a null value away from equals.
        String isSetTradeCode = CacheHelper.readCache("isSetTradeCode");
        if (!TextUtils.isEmpty(isSetTradeCode)&&isSetTradeCode.equals("1")) {
            tvSetTransactionPassword.setText(getString(R.string.update_transaction_password));
        }else{
            tvSetTransactionPassword.setText(getString(R.string.set_transaction_password));
        }
    }

    private void onNavigationClicked(View view) {
        finish();
    }


    @OnClick({R.id.rl_update_password, R.id.rl_set_transaction_password})
    public void onViewClicked(View view) {
        // Each entry starts a new screen and leaves this one on the back stack, so onResume runs
        // again when the user comes back.
        switch (view.getId()) {
            case R.id.rl_update_password:
                startActivity(new Intent(this, ResetPasswordsActivity.class));
                break;
            case R.id.rl_set_transaction_password:
                startActivity(new Intent(this, SetTransactionPasswordActivity.class));
                break;
        }
    }
}

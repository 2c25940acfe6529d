package com.jallera.meldarix.ui.activitys;

import com.jallera.meldarix.R;

/**
 * Base of the order payment screen: its layout holds the toolbar, the price and the
 * Alipay/WeChat choice.
 */
public abstract class AbsOrderActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_order;
    }
}

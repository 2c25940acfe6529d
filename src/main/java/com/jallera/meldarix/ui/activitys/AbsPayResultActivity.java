package com.jallera.meldarix.ui.activitys;

import com.jallera.meldarix.R;

/**
 * Base of the payment result screen: its layout holds the success, failure and details panels.
 */
public abstract class AbsPayResultActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_result;
    }
}

package com.jallera.meldarix.ui.activitys;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.adapters.SpotOrderAdapter;

/**
 * Base of the order details screen: the spot list adapter and the layout.
 */
public abstract class AbsOrderDetailActivity extends BaseActivity {
    protected SpotOrderAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }
}

/*
 * Supplies the layout and a localized title for a payment-method screen; initData does nothing
 * here, so behaviour is left to subclasses.
 */
package pay.guide.abs.activities;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.BaseActivity;

/**
 * 支付方式选择
 */
public abstract class AbsOrderPayWaysActivity extends BaseActivity {

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_guide_pay_ways;
    }

    public String getTitile() {
        return getString(R.string.title_order_pay);
    }


}

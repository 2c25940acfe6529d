/*
 * Supplies the layout and title for an order-confirm screen and declares three amount fields.
 * initData does nothing here.
 */
package pay.guide.abs.activities;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.BaseActivity;
import com.jallera.meldarix.widget.AmountView;

/**
 * 订单确认
 */
public abstract class AbsOrderConfirmActivity extends BaseActivity {

    /**
     * These three are not assigned in this class, so they stay null until something else sets
     * them.
     */
    protected AmountView adultAmountView;
    protected AmountView childAmountView;
    protected AmountView roomAmountView;

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_guide_order_confirm;
    }

    public String getTitile() {
        return getString(R.string.title_order_confirm);
    }


}

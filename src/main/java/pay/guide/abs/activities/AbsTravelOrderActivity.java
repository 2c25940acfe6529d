/*
 * Base screen for travel orders that supplies a fixed layout, leaves data loading empty and gives
 * subclasses a localized order title.
 */
package pay.guide.abs.activities;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.BaseActivity;

abstract public class AbsTravelOrderActivity extends BaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_guide_travel_order;
    }

    @Override
    public void initData() {

    }

    /**
     * 返回行程订单标题
     */
    public String getOrderTitle() {
        return getString(R.string.title_order_of_guide);
    }
}

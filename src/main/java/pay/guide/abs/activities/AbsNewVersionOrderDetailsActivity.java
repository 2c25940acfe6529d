/*
 * Supplies the layout and title for an order-details screen. initView, initData and initListener
 * are empty, and setTitle only delegates to the base class.
 */
package pay.guide.abs.activities;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.BaseActivity;

/**
 * 订单详情
 */


public abstract class AbsNewVersionOrderDetailsActivity extends BaseActivity {
    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {

    }

    @Override
    public void setTitle(int titleId) {
        // Adds nothing to the base behaviour; subclasses can override it.
        super.setTitle(titleId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_version_order_details;
    }

    public String getTitile() {
        return getString(R.string.title_order_details);
    }


}

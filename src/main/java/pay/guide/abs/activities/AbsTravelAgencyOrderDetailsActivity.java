/*
 * Supplies the layout and a localized title for a travel-agency order-details screen; initData
 * does nothing here, so loading is left to subclasses.
 */
package pay.guide.abs.activities;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.BaseActivity;

/**
 * 旅行社订单详情
 */
public abstract class AbsTravelAgencyOrderDetailsActivity extends BaseActivity
{

    @Override
    public void initData()
    {

    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_pay_guide_agency_order_details;
    }

    public String getTitile()
    {
        return getString(R.string.title_travel_agency_order);
    }


}

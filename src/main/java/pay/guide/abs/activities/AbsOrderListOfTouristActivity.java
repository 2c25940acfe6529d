/*
 * Supplies a tourist order list that uses the same layout and title as the guide order list. On
 * Back it calls finish first.
 */
package pay.guide.abs.activities;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.BaseActivity;

/**
 * 游客订单列表
 */
public abstract class AbsOrderListOfTouristActivity extends BaseActivity
{

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_order_list_of_guider;
    }

    public String getTitile()
    {
        return getString(R.string.txt_order_list);
    }

    @Override
    public void onBackPressed()
    {
        // finish runs before the base onBackPressed.
        finish();
        super.onBackPressed();
    }
}

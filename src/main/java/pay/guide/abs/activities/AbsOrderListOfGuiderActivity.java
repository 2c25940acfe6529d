/*
 * Supplies the layout and title for a guide's order list. On Back it calls finish before the base
 * handling.
 */
package pay.guide.abs.activities;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.BaseActivity;

/**
 * 导游订单列表
 */
public abstract class AbsOrderListOfGuiderActivity extends BaseActivity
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

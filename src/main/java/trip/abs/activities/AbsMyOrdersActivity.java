/*
 * Shows the bookings entry screen: a toolbar whose back button closes the screen and two rows that
 * open the tourist order list or the guider order list. Each row starts its screen only when
 * isLogin() returns true.
 */
package trip.abs.activities;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.BaseActivity;

import pay.guide.activities.OrderListOfGuiderActivity;
import pay.guide.activities.OrderListOfTouristActivity;

public abstract class AbsMyOrdersActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.order_enter;
    }

    @Override
    public void initListener() {
        viewHolderBuilder.setText(R.id.tv_title, getString(R.string.my_bookings));
        ((Toolbar) viewHolderBuilder.getView(R.id.toolbar)).setNavigationOnClickListener(this::onBackClick);
        viewHolderBuilder.setOnClickListener(R.id.ll_order_my, this::onOrdersClick);
        viewHolderBuilder.setOnClickListener(R.id.ll_service_bookings, this::onServiceClick);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onOrdersClick(View view) {
        // When isLogin() is false this click starts nothing. Both rows apply the same check before
        // starting their activity.
        if (isLogin()){
            startActivity(new Intent(this, OrderListOfTouristActivity.class));
        }
    }

    private void onServiceClick(View view) {
        if (isLogin())
            startActivity(new Intent(this, OrderListOfGuiderActivity.class));
    }
}

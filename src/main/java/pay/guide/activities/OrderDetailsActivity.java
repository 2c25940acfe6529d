/*
 * Order detail screen that sets the toolbar title and back action and copies the order number to
 * the clipboard on tap; the order data, orderDetails, comes from the base class.
 */
package pay.guide.activities;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.jallera.meldarix.R;

import pay.guide.abs.activities.AbsOrderDetailsActivity;
import pay.guide.model.OrderItem;

/**
 * 订单详情界面
 */
public class OrderDetailsActivity extends AbsOrderDetailsActivity {

    OrderItem.DataBean dataBean;

    @Override
    public void initView() {
        /**
         * 初始化标题及导航
         */
        viewHolderBuilder.setText(R.id.tv_title, getTitile());

        Toolbar toolbar = (Toolbar) viewHolderBuilder.getView(R.id.toolbar);
        toolbar.setNavigationOnClickListener(view -> onBackClick(view));


    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initListener() {

        viewHolderBuilder.setOnClickListener(R.id.tv_order_num_copy, view -> {
            onCopyOrderNumberClick(view);
        });
    }

    private void onCopyOrderNumberClick(View view) {
        // Taps before orderDetails is set are ignored; once set, its data.orderNum is what gets
        // copied.
        if (orderDetails == null) {
            return;
        }
        ClipboardManager cmb =
                (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(share.ShareUtils.toClipText(orderDetails.data.orderNum));
    }
}

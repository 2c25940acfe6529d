/*
 * Loads one spot order by the number passed under ORDER_NUMBER and fills the detail page with it.
 * initData sets up the toolbar, reads the extra and asks cronPresenter for the detail; the
 * callback stores the bean in orderDetailBean and switches the page between an unpaid and a
 * completed layout. The pay and copy handlers wired in initListener read that stored bean, so they
 * depend on the request having succeeded. The copy handler alone returns early while no detail has
 * arrived.
 */
package pay.guide.activities;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.presenter.TourView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.activitys.PayOrderActivity;
import com.jallera.meldarix.ui.bean.SpotOrderDetailBean;
import com.jallera.meldarix.utils.TimeUtil;
import com.jallera.meldarix.utils.ToastUtil;
import com.vondear.rxtools.RxActivityTool;

import pay.guide.abs.activities.AbsNewVersionOrderDetailsActivity;
import pay.guide.abs.activities.ExtraKeys;

public class NewVersionOrderDetailsActivity extends AbsNewVersionOrderDetailsActivity {

    /**
     * Null until the detail request succeeds; set inside the callback and read by the pay and copy
     * handlers.
     */
    SpotOrderDetailBean orderDetailBean;
    String orderNumber;

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
        /**
         * 初始化标题及导航
         */
        viewHolderBuilder.setText(R.id.tv_title, getTitile());

        Toolbar toolbar = (Toolbar) viewHolderBuilder.getView(R.id.toolbar);
        toolbar.setNavigationOnClickListener(view -> onBackClick(view));

        Bundle bundle = getIntent().getExtras();
        // Without extras no request is made and the page keeps its layout defaults.
        if (bundle != null) {
            orderNumber = bundle.getString(ExtraKeys.ORDER_NUMBER);

            //请求订单详情
            TourismBodyBuilder builder =
                    new TourismBodyBuilder.Builder().setOrderNumber
                            (orderNumber).create();
            // success casts the body to SpotOrderDetailBean, so the presenter must deliver that
            // type for this request.
            cronPresenter.spotOrderDetail(builder, new TourView() {
                @Override
                public void success(Object body) {
                    showOrderDetail((SpotOrderDetailBean) body);
                }

                public void showOrderDetail(SpotOrderDetailBean detailBean) {
                    orderDetailBean = detailBean;

                    // Only the exact string "0" takes the unpaid branch; any other status value,
                    // including an unknown one, takes the completed branch, which shows payment
                    // method and time and hides the pay row.
                    if (detailBean.getData().getOrderStatus().equals("0")) {
                        //未支付订单
                        viewHolderBuilder.setText(R.id.tv_order_status, App.getStringById(R.string.txt_awaiting_pay_2));
                        viewHolderBuilder.setImageDrawable(R.id.iv_order_status, getResources().getDrawable(R.mipmap.ic_unpaid));

                        //设置支付时间和方式
                        viewHolderBuilder.setVisibility(R.id.ll_pay_method, false);
                        viewHolderBuilder.setVisibility(R.id.ll_pay_time, false);
                        viewHolderBuilder.setVisibility(R.id.rl_to_pay, true);


                    } else {
                        //已支付订单
                        viewHolderBuilder.setText(R.id.tv_order_status, App.getStringById(R.string.txt_order_complete));
                        viewHolderBuilder.setImageDrawable(R.id.iv_order_status, getResources().getDrawable(R.mipmap.ic_pay_complete));
                        //设置支付时间和方式
                        viewHolderBuilder.setVisibility(R.id.ll_pay_method, true);
                        viewHolderBuilder.setVisibility(R.id.ll_pay_time, true);
                        viewHolderBuilder.setVisibility(R.id.rl_to_pay, false);

                    }

                    //设置订单详情内容
                    viewHolderBuilder.setText(R.id.tv_people_name, detailBean.getData().getTouristName());
                    viewHolderBuilder.setText(R.id.tv_order_name, detailBean.getData().getSpotName());
                    // Concatenating with an empty string turns the price into text whatever its
                    // numeric type.
                    viewHolderBuilder.setText(R.id.tv_order_price, "" + detailBean.getData().getPrice());
                    viewHolderBuilder.setText(R.id.tv_order_no, detailBean.getData().getOrderNumber());
                    viewHolderBuilder.setText(R.id.tv_pay_method, detailBean.getData().getPayChennal());
                    viewHolderBuilder.setText(R.id.tv_create_time, TimeUtil.formatLongDateMinSec(detailBean.getData().getCreateTime()));
                    viewHolderBuilder.setText(R.id.tv_pay_time, TimeUtil.formatLongDateMinSec(detailBean.getData().getPayTime()));
                    // Same price with the currency code appended directly, e.g. a price of 120
                    // shows as 120CNY.
                    viewHolderBuilder.setText(R.id.tv_pay_price, detailBean.getData().getPrice() + "CNY");
                }

                @Override
                public void error(String error) {
                    // On failure only the error text is shown; orderDetailBean stays unset, so
                    // later copy taps do nothing.
                    ToastUtil.show(error);
                }
            });
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initListener() {

        super.initListener();
        viewHolderBuilder.setOnClickListener(R.id.btn_to_pay, view -> {
            onPayClick(view);

        });

        viewHolderBuilder.setOnClickListener(R.id.tv_order_num_copy, view -> {
            onCopyOrderNumberClick(view);
        });
    }

    private void onPayClick(View view) {
        Bundle bundle = new Bundle();
        // Passes number and price under the literal keys orderNumber and price, the price turned
        // into text the same way as on screen.
        bundle.putString("orderNumber", orderDetailBean.getData().getOrderNumber());
        bundle.putString("price", "" + orderDetailBean.getData().getPrice());
        RxActivityTool.skipActivity(NewVersionOrderDetailsActivity.this, PayOrderActivity.class, bundle);
    }

    private void onCopyOrderNumberClick(View view) {
        // Taps before the detail has loaded are ignored.
        if (orderDetailBean == null) {
            return;
        }
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(share.ShareUtils.toClipText(orderDetailBean.getData().getOrderNumber()));
    }
}

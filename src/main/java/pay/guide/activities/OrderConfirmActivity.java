/*
 * Last form before payment: it shows the booking built on earlier screens, collects traveller
 * counts and contact details into it, checks them and opens the payment-method screen. initView
 * reads the TouristOrderSaveBean under SAVE_RECORD and shows its time span, address, guide and
 * car. initListener makes the counters write into that bean and sends pay taps to submitOrder.
 * After validation OrderPayWaysActivity is started for a result, and an OK result from it closes
 * this screen with RESULT_OK as well.
 */
package pay.guide.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.jallera.meldarix.R;
import com.jallera.meldarix.utils.SPUtils;
import com.jallera.meldarix.utils.TimeUtil;
import com.jallera.meldarix.widget.AmountView;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.RxRegTool;
import com.vondear.rxtools.view.RxToast;

import java.text.SimpleDateFormat;

import pay.guide.abs.activities.AbsOrderConfirmActivity;
import pay.guide.abs.activities.ExtraKeys;
import pay.guide.model.TouristOrderSaveBean;

public class OrderConfirmActivity extends AbsOrderConfirmActivity {


    /**
     * Kept from initView so submitOrder can forward the same bundle to the payment-method screen.
     */
    Bundle extras;
    /**
     * Null when no SAVE_RECORD extra was passed; the counter listeners and submitOrder write into
     * it directly.
     */
    TouristOrderSaveBean orderSaveBean;
    /**
     * Fixed price text used both in the pay button label and as the bean's orderPrice.
     */
    String orderPrice = "889";
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Looked up by the same id as adultAmountView; this reference is the one submitOrder checks.
     */
    AmountView adultAmountView2;

    @Override
    public void initView() {
        /**
         * 初始化标题及导航
         */
        viewHolderBuilder.setText(R.id.tv_title, getTitile());

        Toolbar toolbar = (Toolbar) viewHolderBuilder.getView(R.id.toolbar);
        toolbar.setNavigationOnClickListener(view -> onBackClick(view));


        adultAmountView2 = (AmountView) viewHolderBuilder.getView(R.id.adult_amount_view);

        // Starts at one adult, which already passes the at-least-one check in submitOrder.
        adultAmountView2.setAmount(1);


        /**
         * 设置联系人和手机号
         */
        viewHolderBuilder.setText(R.id.tv_contact_people, Html.fromHtml(getString(R.string.txt_contact_people)));
        viewHolderBuilder.setText(R.id.tv_contact_telephone, Html.fromHtml(getString(R.string.txt_contact_telephone)));

        //提交条款
        viewHolderBuilder.setText(R.id.tv_terms, Html.fromHtml(getString(R.string.txt_meldarix_terms)));

        extras = getIntent().getExtras();
        if (extras != null) {
            orderSaveBean = (TouristOrderSaveBean) extras.getSerializable(ExtraKeys.SAVE_RECORD);

            if (orderSaveBean != null) {

                String bjTimeText = String.format(getString(R.string.txt_bj_time), TimeUtil.formatLongDate(orderSaveBean.beginTime), TimeUtil.formatLongDate(orderSaveBean.endTime));

                viewHolderBuilder.setText(R.id.tv_bj_time, bjTimeText);
                viewHolderBuilder.setText(R.id.tv_address, String.format(getString(R.string.txt_location), orderSaveBean.address));
                if (orderSaveBean.touristRecord != null) {
                    viewHolderBuilder.setText(R.id.tv_guide, String.format(getString(R.string.txt_guider), orderSaveBean.touristRecord.name));
                } else {
                    viewHolderBuilder.setText(R.id.tv_guide, String.format(getString(R.string.txt_guider), getString(R.string.txt_no)));
                }
                if (orderSaveBean.carRecord != null) {
                    // Car text joins type and tardemark with a single space; without a guide or
                    // car record, the txt_no string fills the placeholder instead.
                    viewHolderBuilder.setText(R.id.tv_car_type, String.format(getString(R.string.txt_car_type), orderSaveBean.carRecord.type+" "+orderSaveBean.carRecord.tardemark));
                } else {
                    viewHolderBuilder.setText(R.id.tv_car_type, String.format(getString(R.string.txt_car_type), getString(R.string.txt_no)));
                }
            }
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initListener() {
        String payOrderText = String.format(getString(R.string.txt_pay_order), orderPrice);
        viewHolderBuilder.setText(R.id.tv_pay_order, payOrderText);

        viewHolderBuilder.setOnClickListener(R.id.tv_pay_order, view -> {
            //切换到选择支付方式的界面
            goToPayWays(view);
        });

        adultAmountView = (AmountView) viewHolderBuilder.getView(R.id.adult_amount_view);
        childAmountView = (AmountView) viewHolderBuilder.getView(R.id.child_amount_view);

        roomAmountView = (AmountView) viewHolderBuilder.getView(R.id.pkg_amount_view);
        // Each counter writes its new value as a string into the bean on every change; the
        // pkg_amount_view counter feeds baggage.
        adultAmountView.setOnAmountChangeListener((view, amount1) -> {
            setAdultCount(view, amount1);
        });

        childAmountView.setOnAmountChangeListener((view, amount1) -> {
            setChildCount(view, amount1);
        });

        roomAmountView.setOnAmountChangeListener((view, amount1) -> {
            setBaggageCount(view, amount1);
        });

        viewHolderBuilder.setOnClickListener(R.id.tv_pay_order, view -> {
            submitOrder(view);
        });
    }

    private void goToPayWays(View view) {
        RxActivityTool.skipActivity(OrderConfirmActivity.this, OrderPayWaysActivity.class);
    }

    private void setAdultCount(View view, int amount) {
        orderSaveBean.adult = String.valueOf(amount);
    }

    private void setChildCount(View view, int amount) {
        orderSaveBean.child = String.valueOf(amount);
    }

    private void setBaggageCount(View view, int amount) {
        orderSaveBean.baggage = String.valueOf(amount);
    }

    private void submitOrder(View view) {

        // Form fields are copied into the bean before validation, so the bean holds the latest
        // input even when submission stops at a check.
        orderSaveBean.contact = ((EditText) viewHolderBuilder.getView(R.id.et_name)).getText().toString();
        orderSaveBean.mobile = ((EditText) viewHolderBuilder.getView(R.id.et_telephont)).getText().toString();
        orderSaveBean.remarks = ((EditText) viewHolderBuilder.getView(R.id.et_backup)).getText().toString();
        orderSaveBean.communication = ((EditText) viewHolderBuilder.getView(R.id.et_wx_num)).getText().toString();
        orderSaveBean.userId = SPUtils.getUid();

        orderSaveBean.orderPrice = orderPrice;
        if (orderSaveBean.address != null) {
            // The pipe is escaped because split takes a regex. cityName is the second part when
            // there are two or more, else the only part: "A|B|C" gives "B", "B" gives "B", and "|"
            // splits to zero parts, so cityName becomes empty.
            if (orderSaveBean.address.split("\\|").length >= 2) {
                orderSaveBean.cityName = orderSaveBean.address.split("\\|")[1];
            } else if (orderSaveBean.address.split("\\|").length == 1) {
                orderSaveBean.cityName = orderSaveBean.address.split("\\|")[0];
            } else {
                orderSaveBean.cityName = "";
            }
        } else {
            orderSaveBean.cityName = "";
        }

        // Checks run in order: adult count, contact, mobile presence, then mobile format via
        // RxRegTool.e; the first failure shows its message and stops.
        if (adultAmountView2.getAmount() < 1) {
            RxToast.a(getString(R.string.toast_adult));
            return;
        }

        if (TextUtils.isEmpty(orderSaveBean.contact)) {
            RxToast.a(getString(R.string.toast_contact));
            return;
        }

        if (TextUtils.isEmpty(orderSaveBean.mobile)) {
            RxToast.a(getString(R.string.toast_telephone));
            return;

        } else if (!RxRegTool.e(orderSaveBean.mobile)) {
            RxToast.a(String.format(getString(R.string.txt_please_enter_toast), getString(R.string.txt_telephone_right)));
            return;
        }

        // Passes on the bundle received in initView rather than building a new one.
        RxActivityTool.skipActivityForResult(OrderConfirmActivity.this, OrderPayWaysActivity.class, extras, requestCode);
    }


    /**
     * Declared after its use, but set to 18 when the object is built, so submitOrder already sees
     * 18.
     */
    int requestCode = 18;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result, whatever its request code, closes this screen with RESULT_OK and no data,
        // passing the success one more step back.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}

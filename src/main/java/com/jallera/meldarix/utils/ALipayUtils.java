/*
 * Runs an Alipay payment for an order and sends the user to the pay result screen. toALiPay starts
 * a background thread that passes the order string from the stored PayResultBean to PayTask.payV2,
 * then posts the returned map to mHandler. The handler posts an "Alipay" EventBus event, reads the
 * result status and shows a toast. For some statuses it also opens PayResultActivity with a Bundle
 * holding the order number, price, pay type and bean, and finishes the current activity. Only the
 * first constructor sets payResultBean, which toALiPay reads.
 */
package com.jallera.meldarix.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.ui.activitys.PayResultActivity;
import com.jallera.meldarix.ui.bean.AliPayResult;
import com.jallera.meldarix.ui.bean.PayResultBean;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.view.RxToast;

import java.util.Map;

import org.simple.eventbus.EventBus;

public class ALipayUtils {

    /**
     * Activity that PayTask runs over, and the one finished when the result screen opens.
     */
    private Activity context;
    private String orderNumber;
    private String price;
    private PayResultBean payResultBean;
    /**
     * Pay type passed through unchanged as "payType" in the result Bundle.
     */
    private int type;
    /**
     * Created by the handler on the first result and then reused, so later results overwrite the
     * same keys.
     */
    private Bundle bundle;

    public ALipayUtils(Activity context, String orderNumber, String price, PayResultBean bean, int type) {
        this.context = context;
        this.orderNumber = orderNumber;
        this.price = price;
        this.payResultBean = bean;
        this.type = type;
    }

    /**
     * Leaves payResultBean null, so the handler leaves "payResultBean" out of the Bundle.
     */
    public ALipayUtils(Activity context, String orderNumber, String price, int type) {
        this.context = context;
        this.orderNumber = orderNumber;
        this.price = price;
        this.type = type;
    }

    /**
     * payV2 blocks until the payment flow ends, so it runs on a new thread instead of the
     * caller's.
     */
    public void toALiPay() {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(context);
                // The order info string handed to payV2 is the result field of the bean's data.
                String result = payResultBean.getData().getResult();
                Map<String, String> pp = alipay.payV2(result, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = pp;
                // what is set to 1, but handleMessage does not check it and treats every message
                // as a payment result map.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created in a field initializer, so it binds to the looper of the thread that constructs
     * ALipayUtils; handleMessage therefore runs there, not on the pay thread.
     */
    @SuppressLint("HandlerLeak") private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Posted before the status is read, so subscribers to the "Alipay" tag hear about
            // every result, with an empty string as payload.
            EventBus.getDefault().post("","Alipay");
            AliPayResult result = new AliPayResult((Map<String, String>) msg.obj);
            String resultStatus = result.getResultStatus();
            // "9000" sends result true. "4000", "6001" and unlisted statuses open
            // PayResultActivity with result false. "8000", "6002", "6004" and "5000" only toast
            // and stay on the current screen. A null status makes the string switch throw
            // NullPointerException.
            switch (resultStatus) {
                // 判断resultStatus 为9000则代表支付成功
                case "9000":
                    RxToast.h(App.getStringById(R.string.txt_pay_success));
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    bundle.putBoolean("result", true);
                    bundle.putString("orderNumber",orderNumber);
                    bundle.putString("price",price);
                    bundle.putInt("payType",type);
                    if (payResultBean != null) {
                        bundle.putSerializable("payResultBean", payResultBean);
                    }
                    // Opens the result screen with the bundle and finishes context.
                    RxActivityTool.skipActivityAndFinish(context, PayResultActivity.class, bundle);
                    break;
                case "8000":
                    RxToast.h(App.getStringById(R.string.txt_pay_fail));
                    break;
                case "4000":
                    RxToast.h(App.getStringById(R.string.txt_pay_fail));
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    bundle.putBoolean("result", false);
                    bundle.putString("orderNumber",orderNumber);
                    bundle.putString("price",price);
                    bundle.putInt("payType",type);
                    if (payResultBean != null) {
                        bundle.putSerializable("payResultBean", payResultBean);
                    }
                    RxActivityTool.skipActivityAndFinish(context, PayResultActivity.class, bundle);
                    break;
                case "6001":
                    // The cancel case uses a literal toast text rather than a string resource, but
                    // still opens the result screen with result false.
                    RxToast.h("已取消支付");
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    bundle.putBoolean("result", false);
                    bundle.putString("orderNumber",orderNumber);
                    bundle.putString("price",price);
                    bundle.putInt("payType",type);
                    if (payResultBean != null) {
                        bundle.putSerializable("payResultBean", payResultBean);
                    }
                    RxActivityTool.skipActivityAndFinish(context, PayResultActivity.class, bundle);
                    break;
                case "6002":
                    RxToast.h(App.getStringById(R.string.txt_pay_fail));
                    break;
                case "6004":
                    RxToast.h(App.getStringById(R.string.txt_pay_fail));
                    break;
                case "5000":
                    RxToast.h(App.getStringById(R.string.txt_pay_fail));
                    break;
                // Any status not listed above is handled the same way as "4000".
                default:
                    RxToast.h(App.getStringById(R.string.txt_pay_fail));
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    bundle.putBoolean("result", false);
                    bundle.putString("orderNumber",orderNumber);
                    bundle.putString("price",price);
                    bundle.putInt("payType",type);
                    if (payResultBean != null) {
                        bundle.putSerializable("payResultBean", payResultBean);
                    }
                    RxActivityTool.skipActivityAndFinish(context, PayResultActivity.class, bundle);
                    break;
            }
        }
    };
}

/*
 * Shows the outcome of a payment and lets the user retry a failed one. initData reads the success
 * flag, order number, price, channel type and optional PayResultBean from the extras, then shows
 * either the success or the failure layout. The retry button reruns Alipay on a worker thread
 * whose result comes back through handler, or resends a WeChat PayReq. The WeChat result arrives
 * as a "payResult" event that relaunches this screen with fresh extras. The toolbar, the finish
 * button and the back key each post "buySuccess" under the "SPOT_PAY" tag before finishing.
 */
package com.jallera.meldarix.ui.activitys;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.b_2;
import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.ui.bean.AliPayResult;
import com.jallera.meldarix.ui.bean.PayResultBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vondear.rxtools.RxActivityTool;
import com.vondear.rxtools.view.RxToast;

import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class PayResultActivity extends AbsPayResultActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private TextView tvWithdrawDeposit, tvWithdrawFinish;
    private LinearLayout paySuccessLayout, payFailLayout, payDetailsLayout;

    private String orderNumber, price;
    /**
     * 1 selects Alipay for both the label and the retry path; any other value, including 0 when
     * the extra is missing, is treated as WeChat.
     */
    private int payType;
    private PayResultBean payResultBean;
    /**
     * Defaults to false, so a launch with no extras shows the failure layout.
     */
    private boolean paySucceeded;
    /**
     * Created lazily in tourGuideService.
     */
    private Bundle resultBundle;

    @Override
    public void initView() {
        super.initView();
        tvWithdrawDeposit = viewHolderBuilder.findView(R.id.tv_withdraw_deposit);
        tvWithdrawFinish = viewHolderBuilder.findView(R.id.tv_withdraw_finsh);
        payDetailsLayout = viewHolderBuilder.findView(R.id.ll_pay_details);
        paySuccessLayout = viewHolderBuilder.findView(R.id.ll_pay_success);
        payFailLayout = viewHolderBuilder.findView(R.id.ll_pay_fail);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            paySucceeded = bundle.getBoolean("result");
            orderNumber = bundle.getString("orderNumber");
            price = bundle.getString("price");
            // Null when the sender did not include it, as on PayOrderActivity's success path.
            payResultBean = (PayResultBean) bundle.getSerializable("payResultBean");
            payType = bundle.getInt("payType");
        }
        if (paySucceeded) {
            showSuccess();
        } else {
            showFailure();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        toolbar.setNavigationOnClickListener(v -> onFinishClick(v));
        tvWithdrawDeposit.setOnClickListener(this);
        tvWithdrawFinish.setOnClickListener(this);
    }

    private void onFinishClick(View v) {
        // Listeners on the "SPOT_PAY" tag learn that the screen was left; the finish button and
        // the back key post the same event.
        EventBus.getDefault().post("buySuccess", "SPOT_PAY");   // 发送广播
        finish();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_withdraw_deposit:
                // Only reachable after a failure, because showSuccess hides this button.
                if (payType == 1) {
                    // 支付宝支付
                    payByAlipay();
                } else {
                    // 微信支付
                    payByWechat();
                }
                break;
            case R.id.tv_withdraw_finsh:
                EventBus.getDefault().post("buySuccess", "SPOT_PAY");
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Hides the retry button and fills in the order number, the price with "CNY" appended, and a
     * channel label chosen by payType.
     */
    private void showSuccess() {
        paySuccessLayout.setVisibility(View.VISIBLE);
        payDetailsLayout.setVisibility(View.VISIBLE);
        payFailLayout.setVisibility(View.GONE);
        tvWithdrawDeposit.setVisibility(View.GONE);
        viewHolderBuilder.setText(R.id.tv_order_num, orderNumber);
        viewHolderBuilder.setText(R.id.tv_order_price, price + "CNY");
        if (payType == 1) {
            viewHolderBuilder.setText(R.id.tv_pay_type, App.getStringById(R.string.txt_pay_ali));
        } else {
            viewHolderBuilder.setText(R.id.tv_pay_type, App.getStringById(R.string.txt_pay_wx));
        }
    }

    /**
     * Only the fail layout and the retry button are shown; the order details stay hidden.
     */
    private void showFailure() {
        payDetailsLayout.setVisibility(View.GONE);
        paySuccessLayout.setVisibility(View.GONE);
        payFailLayout.setVisibility(View.VISIBLE);
        tvWithdrawDeposit.setVisibility(View.VISIBLE);
    }

    /**
     * Handler() binds to the Looper of the thread that creates it. This field is built with the
     * activity on the main thread, so handleMessage can touch views even though payByAlipay posts
     * from a worker thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResultStatus();
            // "9000" shows success and sets paySucceeded. "4000", "6001", "6002" and any unlisted
            // status show the failure layout. "8000", "5000" and "6004" only show a message and
            // leave the layout as it was.
            switch (resultInfo) {
                // 支付成功
                case "9000":
                    /*
                      确认支付成功
                     */
                    RxToast.h(App.getStringById(R.string.txt_pay_success));
                    // 显示交易成功
                    showSuccess();
                    paySucceeded = true;
                    break;
                // 正在处理中
                case "8000":
                    RxToast.h("正在处理中");
                    break;
                // 支付失败
                case "4000":
                    RxToast.h(App.getStringById(R.string.txt_pay_fail));
                    // 显示交易失败
                    showFailure();
                    break;
                // 重复请求
                case "5000":
                    RxToast.h("重复请求");
                    break;
                // 用户中途取消
                case "6001":
                    RxToast.h("已取消支付");
                    showFailure();
                    break;
                // 网络连接出错
                case "6002":
                    RxToast.h("网络连接出错");
                    showFailure();
                    break;
                // 正在处理中
                case "6004":
                    RxToast.h("正在处理中");
                    break;
                // 其他支付错误
                default:
                    RxToast.h(App.getStringById(R.string.txt_pay_fail));
                    showFailure();
                    break;
            }
        }
    };

    /**
     * 支付宝支付
     */
    public void payByAlipay() {
        // The payment call blocks, so it runs on a new thread; its map goes to handler as msg.obj,
        // and the UI update happens back on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                //构造支付任务对象
                b_2 alipay = new b_2(PayResultActivity.this);
                //调用支付接口，获取支付结果
                Map<String, String> result = alipay.b(payResultBean.getData().getResult(), true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     */
    public void payByWechat() {
        // Builds the same WeChat request as PayOrderActivity, filled from the bean passed in the
        // extras rather than a fresh server reply, and sends it on a new thread.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        Runnable connectNet = new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = payResultBean.getData().getData().getAppid();
                request.partnerId = payResultBean.getData().getData().getPartnerid();
                request.prepayId = payResultBean.getData().getData().getPrepayid();
                request.packageValue = "Sign=WXPay";
                request.nonceStr = payResultBean.getData().getData().getNoncestr();
                request.timeStamp = String.valueOf(payResultBean.getData().getData().getTimestamp());
                request.sign = payResultBean.getData().getData().getSign();
                msgApi.sendReq(request);
            }
        };

        new Thread(connectNet).start();
    }

    /**
     * 微信支付结果事件监听
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "payResult")
    public void tourGuideService(String event) {
        // A WeChat result relaunches this same activity with fresh extras and finishes the current
        // instance. The new instance shows success or failure, and the bean is carried only on
        // failure so that retry stays possible.
        Log.i(TAG, "tourGuideService: " + event);

        if (event.equals("success")) {
            if (resultBundle == null) {
                resultBundle = new Bundle();
            }
            resultBundle.putBoolean("result", true);
            resultBundle.putString("orderNumber", orderNumber);
            resultBundle.putString("price", price);
            resultBundle.putInt("payType", 2);
            RxActivityTool.skipActivityAndFinish(this, PayResultActivity.class, resultBundle);
        } else {
            if (resultBundle == null) {
                resultBundle = new Bundle();
            }
            resultBundle.putBoolean("result", false);
            resultBundle.putString("orderNumber", orderNumber);
            resultBundle.putString("price", price);
            resultBundle.putInt("payType", 2);
            resultBundle.putSerializable("payResultBean", payResultBean);
            RxActivityTool.skipActivityAndFinish(this, PayResultActivity.class, resultBundle);
        }
    }

    // 系统返回键
    @Override
    public void onBackPressed() {
        // Runs the default back handling, then posts the same "SPOT_PAY" event as the other exits.
        super.onBackPressed();
        EventBus.getDefault().post("buySuccess", "SPOT_PAY");
        finish();
    }
}

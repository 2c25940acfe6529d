/*
 * Lets the user pay an order by Alipay or WeChat and then hands the outcome to PayResultActivity.
 * initData reads the order number and price from the launching intent, and the two checkboxes are
 * kept mutually exclusive. The confirm button builds a request body for the chosen channel and
 * sends it through cronPresenter.pay. On success the returned PayResultBean either goes to
 * ALipayUtils or is turned into a WeChat PayReq. The WeChat outcome arrives later as a "payResult"
 * event, which opens the result screen and closes this one.
 */
package com.jallera.meldarix.ui.activitys;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.presenter.TourView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.bean.PayResultBean;
import com.jallera.meldarix.utils.ALipayUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vondear.rxtools.RxActivityTool;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class PayOrderActivity extends AbsOrderActivity
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Found through viewHolderBuilder in initView rather than bound by annotation; initListener
     * dereferences them, so it relies on initView having run first.
     */
    private TextView tvConfirmPay;
    private CheckBox cbAlipay, cbWechat;

    /**
     * Both come from the launching extras and stay null if there were none; they feed the request
     * body, the Alipay helper and the result bundle.
     */
    private String orderNumber, price;
    private TourismBodyBuilder tourismBodyBuilder;
    /**
     * Set only when the pay request succeeds, and passed to PayResultActivity on failure so its
     * retry button can resend the same payment.
     */
    private PayResultBean payResultBean;
    /**
     * Reused across "payResult" events; each event overwrites the same keys.
     */
    Bundle resultBundle = new Bundle();

    @Override
    public void initView() {
        super.initView();
        tvConfirmPay = viewHolderBuilder.findView(R.id.tv_confirm_pay);
        cbAlipay = viewHolderBuilder.findView(R.id.cb_alipay);
        cbWechat = viewHolderBuilder.findView(R.id.cb_wechat);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderNumber = bundle.getString("orderNumber");
            price = bundle.getString("price");
            // The price string is shown with "CNY" appended, so "88.00" becomes "88.00CNY".
            viewHolderBuilder.setText(R.id.tv_pay_price, price + "CNY");
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        toolbar.setNavigationOnClickListener(v -> onToolbarNavigationClick(v));
        tvConfirmPay.setOnClickListener(this);
        cbWechat.setOnCheckedChangeListener(this);
        cbAlipay.setOnCheckedChangeListener(this);
    }

    private void onToolbarNavigationClick(View view) {
        finish();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.tv_confirm_pay) {
            // Alipay is used only when its box is checked; any other state falls to the WeChat
            // channel, whatever cbWechat shows.
            if (cbAlipay.isChecked()) {
                tourismBodyBuilder = TourismBodyBuilder.newBuilder()
                        .setOrderNumber(orderNumber)
                        .setSubject(App.getStringById(R.string.txt_spot_price))
                        .setBody(App.getStringById(R.string.txt_spot_price))
                        .setTradeMoney(price)
                        .setChannel("alipay")
                        .create();
            } else {
                tourismBodyBuilder = TourismBodyBuilder.newBuilder()
                        .setOrderNumber(orderNumber)
                        .setSubject(App.getStringById(R.string.txt_spot_price))
                        .setBody(App.getStringById(R.string.txt_spot_price))
                        .setTradeMoney(price)
                        .setChannel("wechatpay")
                        .create();
            }
            // A final copy is needed so the anonymous TourView can read it.
            final boolean payByAlipay = cbAlipay.isChecked();
            // The presenter's success result is cast to PayResultBean; error does nothing, so a
            // failed request leaves the screen unchanged.
            cronPresenter.pay(tourismBodyBuilder, new TourView() {
                @Override
                public void success(Object data) {
                    handlePayResult((PayResultBean) data);
                }

                @Override
                public void error(String errMsg) {
                }

                public void handlePayResult(PayResultBean data) {
                    payResultBean = data;

                    // The channel is the one taken from the checkbox when the request was sent.
                    if (payByAlipay) {
                        // The Alipay flow is handed off entirely to ALipayUtils, together with the
                        // order data and the returned bean.
                        new ALipayUtils(PayOrderActivity.this, orderNumber, price, payResultBean, 1).toALiPay();
                    } else {
                        // The API object is created without an app id and then registered before
                        // any request is sent.
                        final IWXAPI msgApi = WXAPIFactory.createWXAPI(PayOrderActivity.this, null);
                        msgApi.registerApp("YOUR_WECHAT_APP_ID");
                        Runnable connectNet = new Runnable() {
                            @Override
                            public void run() {
                                // Every field except packageValue comes from the bean's nested
                                // data; packageValue is the fixed "Sign=WXPay", and the numeric
                                // timestamp is converted to a string.
                                PayReq request = new PayReq();
                                request.appId = data.getData().getData().getAppid();
                                request.partnerId = data.getData().getData().getPartnerid();
                                request.prepayId = data.getData().getData().getPrepayid();
                                request.packageValue = "Sign=WXPay";
                                request.nonceStr = data.getData().getData().getNoncestr();
                                request.timeStamp = String.valueOf(data.getData().getData().getTimestamp());
                                request.sign = data.getData().getData().getSign();
                                msgApi.sendReq(request);
                            }
                        };

                        // The request is sent from a new background thread, not the callback's
                        // thread.
                        new Thread(connectNet).start();
                    }
                }
            });
        }
    }

    @Override
    @Instrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        VdsAgent.onCheckedChanged(this, buttonView, isChecked);
        switch (buttonView.getId()) {
            // Keeps exactly one channel checked. Unchecking Alipay checks WeChat, whose own
            // callback then sets Alipay to false. That is already its state, so CompoundButton
            // raises no further callback and the chain stops. Checking WeChat unchecks Alipay in
            // the same way.
            case R.id.cb_alipay:
                if (isChecked) {
                    cbWechat.setChecked(false);
                } else {
                    cbWechat.setChecked(true);
                }
                break;
            case R.id.cb_wechat:
                if (isChecked) {
                    cbAlipay.setChecked(false);
                } else {
                    cbAlipay.setChecked(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 微信支付结果事件监听
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "payResult")
    public void tourGuideService(String event) {
        // Runs on the main thread. Any string other than exactly "success" counts as a failure;
        // both paths send payType 2 and finish this activity while starting PayResultActivity.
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
            // Only the failure bundle carries the bean, because PayResultActivity's retry paths
            // read it.
            resultBundle.putSerializable("payResultBean", payResultBean);
            RxActivityTool.skipActivityAndFinish(this, PayResultActivity.class, resultBundle);
        }
    }
}

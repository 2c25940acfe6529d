/*
 * Activity that receives WeChat payment results. For each one it shows a toast and reports the
 * outcome on EventBus under the tag payResult, then closes.
 */
package com.jallera.meldarix.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.growingio.android.sdk.agent.VdsAgent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created without the signature-check argument; handleIntent passes the launching intent
        // to onReq or onResp.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    /**
     * Requests are ignored and leave the activity open.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.i("WXPay", "onResp: " + baseResp.errCode);
        // Responses of other types are only logged and leave the activity open.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // 0 posts success, while -1 and -2 post payFail with different toasts. Any other code
            // posts nothing, though the activity still finishes.
            switch (baseResp.errCode) {
                case -2:
                    VdsAgent.showToast(Toast.makeText(getApplicationContext(), App.getStringById(R.string.txt_pay_fail), Toast.LENGTH_SHORT));
                    EventBus.getDefault().post("payFail", "payResult");
                    break;
                case -1:
                    VdsAgent.showToast(Toast.makeText(getApplicationContext(), "支付取消", Toast.LENGTH_SHORT));
                    EventBus.getDefault().post("payFail", "payResult");
                    break;
                case 0:
                    VdsAgent.showToast(Toast.makeText(getApplicationContext(), App.getStringById(R.string.txt_pay_success), Toast.LENGTH_SHORT));
                    EventBus.getDefault().post("success", "payResult");
                    break;
            }
            this.finish();
        }
    }
}

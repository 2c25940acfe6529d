// Stand-in for Alipay SDK (com.alipay.sdk.app.PayTask under the name b_2): b(...) is payV2.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class b_2 extends PayTask {

    public b_2(Activity activity) {
        super(activity);
    }

    public Map<String, String> b(String orderInfo, boolean showLoading) {
        return payV2(orderInfo, showLoading);
    }
}

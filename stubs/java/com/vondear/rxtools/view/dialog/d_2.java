// Stand-in for RxTools (com.vondear.rxtools.view.dialog, obfuscated GPS check dialog): tells that GPS is off and opens its settings.
package com.vondear.rxtools.view.dialog;

import android.app.Activity;

import com.vondear.rxtools.RxLocationTool;

public class d_2 extends RxDialogSureCancel {
    public d_2(Activity activity) {
        super(activity);
        setTitle("GPS");
        setContent("GPS is off. Turn it on in the location settings for accurate positioning.");
        getSureView().setOnClickListener(v -> {
            RxLocationTool.openGpsSettings(mContext);
            dismiss();
        });
    }
}

// Stand-in for RxTools (com.vondear.rxtools.view.dialog, obfuscated sure/cancel dialog): same as RxDialogSureCancel.
package com.vondear.rxtools.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

public class g_2 extends RxDialogSureCancel {
    public g_2(Context context, int themeResId) {
        super(context, themeResId);
    }

    public g_2(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public g_2(Context context) {
        super(context);
    }

    public g_2(Activity activity) {
        super(activity);
    }

    public g_2(Context context, float alpha, int gravity) {
        super(context, alpha, gravity);
    }
}

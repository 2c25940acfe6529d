/*
 * Passes the message straight to RxToast.a.
 */
package com.jallera.meldarix.utils;

import com.vondear.rxtools.view.RxToast;

public class ToastUtil {

    public static void show(String msg) {
        RxToast.a(msg);
    }

}

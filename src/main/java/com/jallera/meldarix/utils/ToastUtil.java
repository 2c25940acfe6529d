package com.jallera.meldarix.utils;

import com.vondear.rxtools.view.e_2;

public class ToastUtil {

    /**
     * Adds nothing around the single call below.
     */
    public static void show(String msg) {
        e_2.a(msg);
    }

}

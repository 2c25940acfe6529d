// Stand-in for RxTools (com.vondear.rxtools, obfuscated RxBarTool): status bar height.
package com.vondear.rxtools;

import android.content.Context;

public class f_2 {
    public static int a(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}

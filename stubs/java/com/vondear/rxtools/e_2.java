// Stand-in for RxTools (com.vondear.rxtools, obfuscated RxAppTool): package name and version code.
package com.vondear.rxtools;

import android.content.Context;
import android.content.pm.PackageManager;

public class e_2 {
    public static String b(Context context) {
        return context.getPackageName();
    }

    /** Version code of the app, -1 when the package manager does not know it. */
    public static int h(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}

// Stand-in for RxTools (com.vondear.rxtools.RxAppTool): package name and version code.
package com.vondear.rxtools;

import android.content.Context;
import android.content.pm.PackageManager;

public class RxAppTool {
    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    /** Version code of the app, -1 when the package manager does not know it. */
    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}

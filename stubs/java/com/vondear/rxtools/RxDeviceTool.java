// Stand-in for RxTools (com.vondear.rxtools.RxDeviceTool): device id, screen height, app version.
package com.vondear.rxtools;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.UUID;

public class RxDeviceTool {
    /** An id for this device made from its build fields. */
    public static String a() {
        String fields = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MANUFACTURER
                + Build.MODEL + Build.PRODUCT + Build.FINGERPRINT;
        return UUID.nameUUIDFromBytes(fields.getBytes()).toString();
    }

    /** Screen height in px. */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Version name of the app, null when unknown. */
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Version code of the app, -1 when unknown. */
    public static int getAppVersionNo(Context context) {
        return RxAppTool.getAppVersionCode(context);
    }
}

// Stand-in for a logger facade (com.log.util.LogUtil, no published counterpart): formatted debug lines to android.util.Log.
package com.log.util;

import android.util.Log;

import com.logging.LogText;

public class LogUtil {
    public static void log(String format, Object... args) {
        Log.d("LogUtil", LogText.of(format, args));
    }
}

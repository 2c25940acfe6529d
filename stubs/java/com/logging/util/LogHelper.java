// Stand-in for a logger facade (com.logging.util.LogHelper, no published counterpart): formatted debug lines to android.util.Log.
package com.logging.util;

import android.util.Log;

import com.logging.LogText;

public class LogHelper {
    public static void debug(String format, Object... args) {
        Log.d("LogHelper", LogText.of(format, args));
    }
}

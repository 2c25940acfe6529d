// Stand-in for a logger facade (com.applog.core.FormatLogger, no published counterpart): formatted debug lines to android.util.Log.
package com.applog.core;

import android.util.Log;

import com.logging.LogText;

public class FormatLogger {
    public static void log(String format, Object... args) {
        Log.d("FormatLogger", LogText.of(format, args));
    }
}

// Stand-in for a logger facade (com.logging.core.AppLogger, no published counterpart): formatted debug lines to android.util.Log.
package com.logging.core;

import android.util.Log;

import com.logging.LogText;

public class AppLogger {
    public static void log(String format, Object... args) {
        Log.d("AppLogger", LogText.of(format, args));
    }
}

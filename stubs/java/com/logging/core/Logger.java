// Stand-in for a logger facade (com.logging.core.Logger, no published counterpart): formatted debug/info lines to android.util.Log.
package com.logging.core;

import android.util.Log;

import com.logging.LogText;

public class Logger {
    public static void debug(String format, Object... args) {
        Log.d("Logger", LogText.of(format, args));
    }

    public static void info(String format, Object... args) {
        Log.i("Logger", LogText.of(format, args));
    }
}

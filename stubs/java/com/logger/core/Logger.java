// Stand-in for a logger facade (com.logger.core.Logger, no published counterpart): formatted lines to android.util.Log (b and d debug).
package com.logger.core;

import android.util.Log;

import com.logging.LogText;

public class Logger {
    public static void b(String format, Object... args) {
        Log.d("Logger", LogText.of(format, args));
    }

    public static void d(String format, Object... args) {
        Log.d("Logger", LogText.of(format, args));
    }

    public static void debug(String format, Object... args) {
        Log.d("Logger", LogText.of(format, args));
    }
}

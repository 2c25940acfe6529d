// Stand-in for a logger facade (com.logging.util.Logger, no published counterpart): formatted debug lines to android.util.Log.
package com.logging.util;

import android.util.Log;

import com.logging.LogText;

public class Logger {
    public static void log(String format, Object... args) {
        Log.d("Logger", LogText.of(format, args));
    }
}

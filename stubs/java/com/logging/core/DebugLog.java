// Stand-in for a logger facade (com.logging.core.DebugLog, no published counterpart): formatted debug lines to android.util.Log.
package com.logging.core;

import android.util.Log;

import com.logging.LogText;

public class DebugLog {
    public static void log(String format, Object... args) {
        Log.d("DebugLog", LogText.of(format, args));
    }

    public static void logf(String format, Object... args) {
        Log.d("DebugLog", LogText.of(format, args));
    }
}

// Stand-in for a logger facade (com.tools.log.LogPrinter, no published counterpart): formatted debug lines to android.util.Log.
package com.tools.log;

import android.util.Log;

import com.logging.LogText;

public class LogPrinter {
    public static void debug(String format, Object... args) {
        Log.d("LogPrinter", LogText.of(format, args));
    }
}

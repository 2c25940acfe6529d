// Stand-in for a logger facade (com.logging.printer.LogPrinter, no published counterpart): formatted debug lines to android.util.Log.
package com.logging.printer;

import android.util.Log;

import com.logging.LogText;

public class LogPrinter {
    public static void debug(String format, Object... args) {
        Log.d("LogPrinter", LogText.of(format, args));
    }
}

// Stand-in for a logger facade (com.logger.core.FormatLogger, no published counterpart): formatted debug lines to android.util.Log.
package com.logger.core;

import android.util.Log;

import com.logging.LogText;

public class FormatLogger {
    public static void debug(String format, Object... args) {
        Log.d("FormatLogger", LogText.of(format, args));
    }
}

package com.jallera.meldarix.utils;

import android.util.Log;

/**
 * Logs a caught exception with its stack trace.
 */
public class LoggerExceptionUtil {

    public static void pringExceptionInfo(Throwable e) {
        Log.e("LoggerExceptionUtil", String.valueOf(e), e);
    }
}

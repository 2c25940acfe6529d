// Stand-in for a renamed logger (com.b.a.Logger, no published counterpart): formatted lines to android.util.Log.
package com.b.a;

import android.util.Log;

import com.logging.LogText;

public class Logger {
    public static void a(String format, Object... args) {
        Log.d("Logger", LogText.of(format, args));
    }

    public static void b(String format, Object... args) {
        Log.i("Logger", LogText.of(format, args));
    }
}

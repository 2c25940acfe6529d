// Stand-in for a renamed pretty-log library (com.b.a, obfuscated Logger): debug lines to every added adapter.
package com.b.a;

import android.util.Log;

import com.logging.LogText;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class j_2 {
    private static final List<a_2> adapters = new CopyOnWriteArrayList<>();

    /** addLogAdapter. */
    public static void a(a_2 adapter) {
        adapters.add(adapter);
    }

    /** Debug line. */
    public static void b(String format, Object... args) {
        String message = LogText.of(format, args);
        for (a_2 adapter : adapters) {
            adapter.log(Log.DEBUG, message);
        }
    }
}

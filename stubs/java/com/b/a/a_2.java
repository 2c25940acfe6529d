// Stand-in for a renamed pretty-log library (com.b.a, obfuscated Android log adapter): writes formatted lines to android.util.Log.
package com.b.a;

import android.util.Log;

public class a_2 {
    private final l strategy;

    public a_2(l strategy) {
        this.strategy = strategy;
    }

    void log(int priority, String message) {
        Log.println(priority, strategy.tag, strategy.format(message));
    }
}

// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the player's log.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {

    /** Logs an error message. */
    public static void c(String message) {
        Log.e("GSYVideoPlayer", message);
    }
}

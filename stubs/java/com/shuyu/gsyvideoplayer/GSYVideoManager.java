// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the one video manager of the app.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

public class GSYVideoManager extends d_2 {

    private static GSYVideoManager instance;

    public static synchronized GSYVideoManager a() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    /** Takes the current player out of full screen; true if it was in full screen. */
    public static boolean a(Context context) {
        return a().currentPlayer != null && a().currentPlayer.quitFullscreen();
    }
}

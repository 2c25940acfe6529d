// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): player events, each doing nothing unless overridden.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {

    /** The video is prepared and starts playing. */
    public void a(String url, Object... objects) {
    }

    /** The player left full screen; objects are the title and the full-screen player. */
    public void b(String url, Object... objects) {
    }
}

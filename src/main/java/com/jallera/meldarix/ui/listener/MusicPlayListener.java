/*
 * Callback notified with the MusicPlayBean when playback starts and when it stops.
 */
package com.jallera.meldarix.ui.listener;

import com.jallera.meldarix.ui.bean.MusicPlayBean;

public interface MusicPlayListener {
    void onPlayStarted(MusicPlayBean musicPlayBean);

    void onPlayStopped(MusicPlayBean musicPlayBean);
}

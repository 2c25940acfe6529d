/*
 * Lets subclasses implement one method instead of all of MusicPlayListener. The start event is
 * ignored and each stop event is passed on to onMusicPlay.
 */
package com.jallera.meldarix.service;

import com.jallera.meldarix.ui.listener.MusicPlayListener;
import com.jallera.meldarix.ui.bean.MusicPlayBean;

public abstract class MusicPlayListenerAdapter implements MusicPlayListener {
    @Override
    public void onPlayStarted(MusicPlayBean spot) {

    }

    @Override
    public void onPlayStopped(MusicPlayBean spot) {
        onMusicPlay(spot);
    }

    public abstract void onMusicPlay(MusicPlayBean spot);
}

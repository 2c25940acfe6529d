/*
 * Records which entry of a play list is playing: its list index, a code string and an int play
 * state. Only the default constructor exists, so all three are set through setters and start at 0
 * or null.
 */
package com.jallera.meldarix.ui.event;

/**
 * 记录播放列表第几个下标播放
 */

public class SpotPlayState {
    private int index;
    private String code;
    private int playState;

    @Override
    public String toString() {
        return "SpotPlayState{" +
                "index=" + index +
                ", code='" + code + '\'' +
                ", playState=" + playState +
                '}';
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getPlayState() {
        return playState;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }
}

/*
 * Message object sent from a playback service to the UI. Its type says what kind of update it is,
 * and the int fields carry precent, progress, duration, current position and an extra info value.
 * Every field can be changed through setters, and the type-only constructor leaves all the numbers
 * at 0.
 */
package com.jallera.meldarix.ui.event;

/**
 * 用于服务发送数据给UI
 */

public class ServiceToUi {
    //播放进度
    private int precent;
    //播放长度
    private int progress;
    //时长
    private int duration;
    //当前位置
    private int curPosition;
    /**
     * Stays null after the no-argument constructor until setType is called.
     */
    private TypeEnum type;
    private int info;

    @Override
    public String toString() {
        return "ServiceToUi{" +
                "precent=" + precent +
                ", progress=" + progress +
                ", durtion=" + duration +
                ", curPosition=" + curPosition +
                ", type=" + type +
                ", info=" + info +
                '}';
    }

    public int getPrecent() {
        return precent;
    }

    public void setPrecent(int precent) {
        this.precent = precent;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }


    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getCurPosition() {
        return curPosition;
    }

    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
    }

    public ServiceToUi() {
    }

    /**
     * Sets only the kind of update; callers fill in the numbers afterwards through the setters.
     */
    public ServiceToUi(TypeEnum type) {
        this.type = type;
    }

    public int getInfo() {
        return info;
    }

    public void setInfo(int info) {
        this.info = info;
    }

    public TypeEnum getType() {
        return type;
    }

    public void setType(TypeEnum type) {
        this.type = type;
    }

    public enum TypeEnum {
        //播放中发送
        isPlaying,
        //暂停
        paush,
        end,
        setData,
        startService,
        getProgress
    }
}

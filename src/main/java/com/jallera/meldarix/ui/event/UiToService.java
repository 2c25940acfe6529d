/*
 * Command object sent from the UI to the playback service. Its type picks the command, info
 * carries one int argument, pathlist holds a list of paths and spotName holds a name. Every field
 * can be changed, and each starts as null or 0 unless the type-only constructor sets the command.
 */
package com.jallera.meldarix.ui.event;

import java.util.List;

/**
 *
 * 用于UI发送数据给服务
 */

public class UiToService {
    private String spotName;

    @Override
    public String toString() {
        return "UiToService{" +
                "spotName='" + spotName + '\'' +
                ", type=" + type +
                ", info=" + info +
                ", pathlist=" + pathlist +
                '}';
    }

    private TypeEnum type;
    private int info;
    private List<String> pathlist;

    public UiToService() {
    }

    public String getSpotName() {
        return spotName;
    }

    public void setSpotName(String spotName) {
        this.spotName = spotName;
    }

    public UiToService(TypeEnum type) {
        this.type = type;
    }

    public TypeEnum getType() {
        return type;
    }

    public void setType(TypeEnum type) {
        this.type = type;
    }

    public int getInfo() {
        return info;
    }

    public void setInfo(int info) {
        this.info = info;
    }

    public List<String> getPathlist() {
        return pathlist;
    }

    public void setPathlist(List<String> pathlist) {
        // Stores the caller's list reference as given, so later changes the caller makes to that
        // list show through here.
        this.pathlist = pathlist;
    }

    public enum TypeEnum {
        //播放
        play,
        paush,
        resume,
        stop,
        //上一首
        pre,
        //下一首
        next,
        getDurition,
        setData,
        /**
         * toString prints the constant's name, so renaming a constant changes what gets logged for
         * type.
         */
        startService, director, setPosition
    }

}

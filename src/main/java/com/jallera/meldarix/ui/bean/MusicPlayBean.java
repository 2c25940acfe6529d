/*
 * Carries the playback state of one music item, held as ints plus a name, a point image path and a
 * second count; the setters for the two strings reject null. Build sets values on a single bean it
 * owns, and create hands out a copy, so one builder can produce several beans without later calls
 * changing the ones already returned.
 */
package com.jallera.meldarix.ui.bean;

import com.jallera.meldarix.utils.FormatUtil;
import com.jallera.meldarix.utils.LoggerExceptionUtil;

public class MusicPlayBean implements Cloneable {

    private int code;
    private int state;
    private int resourceId;
    private int progress;
    private int duration;
    private int pencent;
    private int index;
    /**
     * Starts as "" and setName ignores null, so getName never returns null.
     */
    private String name = "";
    private long seconds;
    private String pointImg = "";
    public void setSeconds(long seconds) {
        this.seconds = seconds;
    }

    public long getSeconds() {
        return seconds;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        // A null argument keeps the previous value rather than clearing it.
        if(name!=null){
            this.name = name;
        }
    }

    public String getPointImg() {
        return pointImg;
    }

    public void setPointImg(String pointImg)  {
        if(pointImg!=null){
            this.pointImg = pointImg;
        }
    }
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getPencent() {
        return pencent;
    }

    public void setPencent(int pencent) {
        this.pencent = pencent;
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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }


    @Override
    public MusicPlayBean clone() throws CloneNotSupportedException {
        return (MusicPlayBean) super.clone();
    }

    public static class Build{
        /**
         * Public and changed by every builder setter; the bean that create hands out is a copy of
         * it, except in the failure branch.
         */
        public MusicPlayBean musicPlayBean;
        public Build(){
            musicPlayBean=new MusicPlayBean();
        }

        public Build setState(int state){
            musicPlayBean.setState(state);
            return this;
        }

        public Build setIndex(int index){
            musicPlayBean.setIndex(index);
            return this;
        }

        public Build setPencent(int pencent){
            musicPlayBean.setPencent(pencent);
            return this;
        }

        public Build setProgress(int progress){
            musicPlayBean.setProgress(progress);
            return this;
        }

        public Build setResourceId(int resourceId){
            musicPlayBean.setResourceId(resourceId);
            return this;
        }
        public Build setDuration(int duration){
            musicPlayBean.setDuration(duration);
            return this;
        }

        public Build setName(String name){
            musicPlayBean.setName(name);
            return this;
        }
        public Build setCode(int code){
            musicPlayBean.setCode(code);
            return this;
        }
        public Build setPointImg(String pointImg){
            musicPlayBean.setPointImg(pointImg);
            return this;
        }

        public Build setSeconds(long seconds) {
            musicPlayBean.setSeconds(seconds);
            return this;
        }

        public MusicPlayBean create(){
            try {
                FormatUtil.print("musicPlayBean clone ");
                // Returning a clone means that setting more values on this builder afterwards does
                // not touch beans already created. For example, setIndex(1) then create, followed
                // by setIndex(2) and create again, gives two beans with index 1 and 2.
                return musicPlayBean.clone();
            } catch (CloneNotSupportedException e) {
                FormatUtil.print("musicPlayBean clone failure");
                LoggerExceptionUtil.pringExceptionInfo(e);
                // Falls back to the builder's own instance, so in this case later setter calls on
                // the builder change the returned bean.
                return musicPlayBean;
            }
        }
    }
}

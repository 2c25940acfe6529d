/*
 * Models the banner response: a code, a message and a list of banner entries, each with id, times,
 * image, lang, sn, title and url. The @JsonField names are the keys the two mappers read and
 * write. Both classes are Serializable, so a whole response can be passed along.
 */
package com.jallera.meldarix.ui.bean;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

@JsonObject
public class BannerBean implements Serializable {

    @JsonField(name = "code")
    public String code;
    @JsonField(name = "data")
    public List<DataBean> data;
    @JsonField(name = "msg")
    public String msg;

    @JsonObject
    public static class DataBean implements Serializable {

        @JsonField(name = "createTime")
        public int createTime;
        @JsonField(name = "id")
        public int id;
        @JsonField(name = "image")
        public String image;
        @JsonField(name = "lang")
        public String lang;
        @JsonField(name = "sn")
        public String sn;
        @JsonField(name = "title")
        public String title;
        @JsonField(name = "updateTime")
        public int updateTime;
        @JsonField(name = "url")
        public String url;
    }
}

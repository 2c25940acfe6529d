package com.jallera.meldarix.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a code and a list of map points, each with a code, name, type, image, audio, latitude,
 * longitude, priority and point count. Both classes are Serializable, so the whole list can travel
 * inside one serialized object. Every field type must stay Serializable, or Java serialization
 * throws NotSerializableException. The list and most point fields can be replaced after filling.
 */
public class MapTileBean implements Serializable {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given list reference without copying it, so later changes a caller makes to that
     * list show up here.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String code;
        private String name;
        private String type;
        private String image;
        private String audio;
        /**
         * The coordinates here are named lat and lon, unlike lat and lng in NewSpotBean.
         */
        private double lat;
        private double lon;
        private String priority;
        /**
         * Stays 0 when it is never set.
         */
        private int pointNumber;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Type and priority can be set but have no getter, so this class gives no way to read them
         * back.
         */
        public void setType(String type) {
            this.type = type;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getAudio() {
            return audio;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public void setPriority(String priority) {
            this.priority = priority;
        }

        public int getPointNumber() {
            return pointNumber;
        }

        public void setPointNumber(int pointNumber) {
            this.pointNumber = pointNumber;
        }
    }
}

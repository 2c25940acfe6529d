/*
 * Carries a list response: a code and a list of trip entries, each with a city, a cover, counts of
 * days and spots, a start time and a status. The top level is read-only. Every trip field except
 * cityCode has a getter and a setter, so entries can be edited after they arrive; cityCode has
 * only a setter.
 */
package com.jallera.meldarix.ui.bean;

import java.util.List;

public class TripListBean {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * id, days and spots are ints and default to 0 when never set. startTime is a long that also
     * defaults to 0, and the strings default to null.
     */
    public static class DataBean {
        private int id;
        private String title;
        private String cityCode;
        private String cityName;
        private String cityCover;
        private int days;
        private int spots;
        private long startTime;
        private String status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * cityCode can be written but has no getter in this class, so nothing here reads it back.
         */
        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCityCover() {
            return cityCover;
        }

        public void setCityCover(String cityCover) {
            this.cityCover = cityCover;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public int getSpots() {
            return spots;
        }

        public void setSpots(int spots) {
            this.spots = spots;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}

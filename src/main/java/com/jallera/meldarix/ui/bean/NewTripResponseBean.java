/*
 * Holds a trip under a code: its id, title, status, city, a start place given by name and string
 * coordinates, a day count, a start time, per-day summaries, and two NewSpotBean lists, points and
 * spots. After filling, only the status and the spots list can be changed. Every nested type is
 * Serializable, so the whole trip can be passed as one serialized object.
 */
package com.jallera.meldarix.ui.bean;

import java.io.Serializable;
import java.util.List;

public class NewTripResponseBean implements Serializable {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private String title;
        private String status;
        private String cityCode;
        private String cityCover;
        /**
         * Unlike its sibling fields this one is public, so it can be read or written directly as
         * well as through getCurSetOffName.
         */
        public String curSetOffName;
        /**
         * The start coordinates are strings; Double.parseDouble throws on null or non-numeric
         * text, so callers must check before converting.
         */
        private String curSetOffLat;
        private String curSetOffLng;
        private int days;
        private long startTime;
        private List<DailiesBean> dailies;
        /**
         * Points and spots share a type but are separate lists, and setSpots replaces only spots.
         */
        private List<NewSpotBean> points;
        private List<NewSpotBean> spots;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCityCover() {
            return cityCover;
        }

        public String getCurSetOffName() {
            return curSetOffName;
        }

        public String getCurSetOffLat() {
            return curSetOffLat;
        }

        public String getCurSetOffLng() {
            return curSetOffLng;
        }

        public int getDays() {
            return days;
        }

        public long getStartTime() {
            return startTime;
        }

        public List<DailiesBean> getDailies() {
            return dailies;
        }

        public List<NewSpotBean> getPoints() {
            return points;
        }

        public List<NewSpotBean> getSpots() {
            return spots;
        }

        /**
         * Stores the given list reference without copying it.
         */
        public void setSpots(List<NewSpotBean> spots) {
            this.spots = spots;
        }

        /**
         * One summary per day with the day number, distance, duration and spot count, all ints, so
         * any missing value reads as 0.
         */
        public static class DailiesBean implements Serializable {
            private int day;
            private int distance;
            private int duration;
            /**
             * This is a count, not the spot list of the outer class.
             */
            private int spots;

            public int getDay() {
                return day;
            }

            public int getDistance() {
                return distance;
            }

            public int getDuration() {
                return duration;
            }

            public int getSpots() {
                return spots;
            }
        }
    }
}

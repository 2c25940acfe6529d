/*
 * Holds city results, each with a code, name, cover, coordinates, a point count, tags and a list
 * of named points that each carry a star number.
 */
package com.jallera.meldarix.ui.bean;

import java.util.List;

public class SearchCityResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String name;
        private String cover;
        private double latitude;
        private double longitude;
        /**
         * Kept apart from the points list, so nothing here makes it equal points.size().
         */
        private int pointNumber;
        /**
         * TagsBean is not nested in this class and has no import, so it resolves to a class in
         * this package.
         */
        private List<TagsBean> tags;
        /**
         * Refers to the nested PointsBean below, which shadows the package-level PointsBean inside
         * this class.
         */
        private List<PointsBean> points;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public int getPointNumber() {
            return pointNumber;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public List<PointsBean> getPoints() {
            return points;
        }

        public static class PointsBean {
            private String name;
            /**
             * An int that reads as 0 when the value is absent.
             */
            private int starNumber;

            public String getName() {
                return name;
            }

            public int getStarNumber() {
                return starNumber;
            }
        }
    }
}

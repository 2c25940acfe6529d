/*
 * Models a country-to-city response that can be serialized whole: a code and a list of countries,
 * each with a name, image, coordinates, priority and its own list of cities. Countries are
 * read-only, while cities have setters for most fields, so callers can build or edit a city entry
 * by hand.
 */
package com.jallera.meldarix.ui.bean;

import java.io.Serializable;
import java.util.List;

public class CountryCityBean implements Serializable {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String code;
        private String name;
        private String image;
        /**
         * Coordinates are named lat and lon here, unlike latitude and longitude in the city beans,
         * and default to 0.0 when absent.
         */
        private double lat;
        private double lon;
        /**
         * Priority is a String here, while CityBean.CurrentBean keeps priority as an int;
         * comparing these strings as text puts "10" before "9".
         */
        private String priority;
        private List<CitiesBean> cities;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }

        public String getPriority() {
            return priority;
        }

        public List<CitiesBean> getCities() {
            return cities;
        }

        /**
         * type, image and priority have setters but no getters, so these methods can store those
         * values but not read them back; mapCover has only a getter and stays as loaded.
         */
        public static class CitiesBean implements Serializable {
            private String code;
            private String name;
            private String type;
            private String image;
            private String introduction;
            private String largeCover;
            private String mapCover;
            private double lat;
            private double lon;
            private String priority;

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

            public void setType(String type) {
                this.type = type;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getLargeCover() {
                return largeCover;
            }

            public void setLargeCover(String largeCover) {
                this.largeCover = largeCover;
            }

            public String getMapCover() {
                return mapCover;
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
        }
    }
}

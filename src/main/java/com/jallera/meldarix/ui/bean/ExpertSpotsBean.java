/*
 * Models an expert profile with a name, avatar and intro, plus the list of spots linked to that
 * expert. Each spot has a spot code and name, city name, image, expert id and point count. All
 * members are read-only through getters, and unlike ExpertPointsBean nothing here is Serializable.
 */
package com.jallera.meldarix.ui.bean;

import java.util.List;

public class ExpertSpotsBean {
    private String name;
    private String avatarPath;
    private String intro;
    private List<ExpertSpots> expertSpots;

    public String getName() {
        return name;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public String getIntro() {
        return intro;
    }

    public List<ExpertSpots> getExpertSpots() {
        return expertSpots;
    }

    public static class ExpertSpots {
        private String spotCode;
        private String spotName;
        private String cityName;
        private String spotImagePath;
        private String expertId;
        /**
         * Int count that is 0 when not supplied.
         */
        private int pointCount;

        public String getSpotCode() {
            return spotCode;
        }

        public String getSpotName() {
            return spotName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getSpotImagePath() {
            return spotImagePath;
        }

        public String getExpertId() {
            return expertId;
        }

        public int getPointCount() {
            return pointCount;
        }
    }
}

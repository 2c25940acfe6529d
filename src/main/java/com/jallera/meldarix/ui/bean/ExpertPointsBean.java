/*
 * Models an expert's name and avatar, a spot image path and a list of point entries, each with
 * ids, codes, media paths, an intro and counts. The whole tree is Serializable. The only setter is
 * setStarFlag, so a screen can change a point's flag in place after loading.
 */
package com.jallera.meldarix.ui.bean;

import java.io.Serializable;
import java.util.List;

public class ExpertPointsBean implements Serializable {
    private String name;
    private String avatarPath;
    private String spotImagePath;
    private List<ExpertPoints> expertPoints;

    public String getName() {
        return name;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public String getSpotImagePath() {
        return spotImagePath;
    }

    public List<ExpertPoints> getExpertPoints() {
        return expertPoints;
    }

    public static class ExpertPoints implements Serializable {
        private String pointId;
        private String pointCode;
        private String pointName;
        private String pointImagePath;
        private String pointVideoPath;
        private String spotCode;
        private String expertId;
        private String intro;
        /**
         * starCount is separate from starFlag, and setStarFlag leaves this count unchanged, so a
         * shown count does not follow a flag change by itself.
         */
        private int starCount;
        private String starFlag;
        /**
         * Int counter read as is; it defaults to 0 when absent.
         */
        private int grentCount;

        public String getPointId() {
            return pointId;
        }

        public String getPointCode() {
            return pointCode;
        }

        public String getPointName() {
            return pointName;
        }

        public String getPointImagePath() {
            return pointImagePath;
        }

        public String getPointVideoPath() {
            return pointVideoPath;
        }

        public String getSpotCode() {
            return spotCode;
        }

        public String getExpertId() {
            return expertId;
        }

        public String getIntro() {
            return intro;
        }

        public int getStarCount() {
            return starCount;
        }

        public String getStarFlag() {
            return starFlag;
        }

        public void setStarFlag(String starFlag) {
            this.starFlag = starFlag;
        }

        public int getGrentCount() {
            return grentCount;
        }
    }
}

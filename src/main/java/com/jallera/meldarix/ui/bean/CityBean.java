/*
 * Models a city page response: a status code plus a data block holding the current city, nearby
 * cities, points, spots, houses, intro entries and a spot count. Nearby entries reuse the
 * current-city shape, and houses reuse the spot shape, so code that draws a spot can also draw a
 * house. Every member has only getters, so a loaded instance is read-only through this class's own
 * methods.
 */
package com.jallera.meldarix.ui.bean;

import java.io.Serializable;
import java.util.List;

public class CityBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private CurrentBean current;
        private List<CurrentBean> nearby;
        private List<PointsBean> points;
        private List<SpotsBean> spots;
        /**
         * Houses use SpotsBean too, so they share every field with spots, including coordinates
         * and count.
         */
        private List<SpotsBean> houses;
        private List<IntroBean> introList;
        /**
         * A separate int that nothing here ties to spots.size(); a list of 3 spots can come with
         * any spotCount the data holds.
         */
        private int spotCount;

        public CurrentBean getCurrent() {
            return current;
        }

        public List<CurrentBean> getNearby() {
            return nearby;
        }

        public List<PointsBean> getPoints() {
            return points;
        }

        public List<SpotsBean> getSpots() {
            return spots;
        }

        public List<SpotsBean> getHouses() {
            return houses;
        }

        public List<IntroBean> getIntroList() {
            return introList;
        }

        public int getSpotCount() {
            return spotCount;
        }

        /**
         * Describes a city with string text fields, coordinates as doubles and priority as an int;
         * unlike PointsBean, its code is a String.
         */
        public static class CurrentBean {
            private String code;
            private String name;
            private String cover;
            private String coverCard;
            private String housesCover;
            private String largeCover;
            private String introduction;
            /**
             * Both coordinates default to 0.0 when absent, which is also a real position, so these
             * getters alone cannot tell a missing location from one at 0,0.
             */
            private double latitude;
            private double longitude;
            private int priority;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }

            public String getCoverCard() {
                return coverCard;
            }

            public String getHousesCover() {
                return housesCover;
            }

            public String getLargeCover() {
                return largeCover;
            }

            public String getIntroduction() {
                return introduction;
            }

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public int getPriority() {
                return priority;
            }
        }

        /**
         * The only nested type in this class that is Serializable, so a single point can be
         * serialized on its own even though CityBean and DataBean are not.
         */
        public static class PointsBean implements Serializable {
            /**
             * An int, while the codes in CurrentBean and SpotsBean are strings, so comparing them
             * needs a conversion.
             */
            private int code;
            private String name;
            private String cover;
            private String coverThumb;
            private String audio;
            private String introduction;
            private String starFlag;
            private List<TagsBean> tags;

            public int getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }

            public String getCoverThumb() {
                return coverThumb;
            }

            public String getAudio() {
                return audio;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getStarFlag() {
                return starFlag;
            }

            public List<TagsBean> getTags() {
                return tags;
            }
        }

        public static class SpotsBean {
            private String code;
            private String name;
            private String cover;
            private String coverThumb;
            private String audio;
            private String introduction;
            private double latitude;
            private double longitude;
            /**
             * Int count that defaults to 0 when not supplied.
             */
            private int count;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }

            public String getCoverThumb() {
                return coverThumb;
            }

            public String getAudio() {
                return audio;
            }

            public String getIntroduction() {
                return introduction;
            }

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public int getCount() {
                return count;
            }
        }
    }
}

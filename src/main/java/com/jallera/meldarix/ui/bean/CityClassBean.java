/*
 * Models a city detail response that can be serialized whole: a code plus a data block with the
 * city's names, covers, audio, introduction, coordinates, spot count, and lists of spots and
 * routes. Routes are read-only summaries. Spots carry mutable state (count, sequence, a check
 * flag, tags and a default route) and can be cloned, so a screen can work on copies without
 * touching the loaded list entries. Each spot's default route is a small value object built
 * through its constructor.
 */
package com.jallera.meldarix.ui.bean;

import java.io.Serializable;
import java.util.List;

public class CityClassBean implements Serializable {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String code;
        private String name;
        private String localName;
        private String cover;
        private String largeCover;
        private String mapCover;
        private String audio;
        private String introduction;
        /**
         * Kept as a String, not a number, so it must be parsed before any arithmetic.
         */
        private String seconds;
        private double latitude;
        private double longitude;
        /**
         * A separate int; nothing here keeps it equal to spots.size().
         */
        private int spotCount;
        private List<SpotsBean> spots;
        private List<RoutesBean> routes;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getLocalName() {
            return localName;
        }

        public String getCover() {
            return cover;
        }

        public String getLargeCover() {
            return largeCover;
        }

        public String getMapCover() {
            return mapCover;
        }

        public String getAudio() {
            return audio;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getSeconds() {
            return seconds;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public int getSpotCount() {
            return spotCount;
        }

        public List<SpotsBean> getSpots() {
            return spots;
        }

        public List<RoutesBean> getRoutes() {
            return routes;
        }

        public static class RoutesBean implements Serializable {
            private String code;
            private String name;
            private String cover;
            /**
             * In RoutesBean, spots is an int rather than a list, unlike the spots field of
             * DataBean.
             */
            private int spots;
            private String timeType;
            private String timeValue;
            /**
             * Only a getter exists, so through this class's methods a route's check state stays as
             * loaded.
             */
            private boolean isCheck;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }

            public int getSpots() {
                return spots;
            }

            public String getTimeType() {
                return timeType;
            }

            public String getTimeValue() {
                return timeValue;
            }

            public boolean isCheck() {
                return isCheck;
            }
        }

        public static class SpotsBean implements Serializable, Cloneable {
            private int code;
            private String name;
            private String address;
            private String audio;
            private String cover;
            private String coverThumb;
            private int count;
            private double distance;
            private String durType;
            private int durValue;
            private double latitude;
            private double longitude;
            /**
             * Has a setter but no getter, so among these methods only setSequence touches it.
             */
            private int sequence;
            /**
             * Mutable selection flag; setCheck changes only this spot, and a clone holds its own
             * copy of the flag.
             */
            private boolean isCheck;
            private List<TagsBean> tags;
            private DefaultRouteInfoBean defaultRouteInfo;

            /**
             * Public and mutable, with no getter or setter, so any code can read or write it
             * directly; clone() copies its reference.
             */
            public String tagId;

            /**
             * Returns a shallow copy through Object.clone: primitives are copied, but the tags
             * list and defaultRouteInfo are shared. Example: after copy = spot.clone(),
             * copy.setCount(5) leaves spot's count unchanged, but copy.getTags().add(t) also shows
             * up in spot.getTags(); replacing the list with copy.setTags(newList) changes only the
             * copy.
             */
            @Override
            public SpotsBean clone() {
                try {
                    return (SpotsBean) super.clone();
                } catch (CloneNotSupportedException e) {
                    // Cannot happen in practice because SpotsBean implements Cloneable; wrapping
                    // it in AssertionError lets clone() leave the checked exception out of its
                    // signature.
                    throw new AssertionError(e);
                }
            }

            public int getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            public String getAudio() {
                return audio;
            }

            public String getCover() {
                return cover;
            }

            public String getCoverThumb() {
                return coverThumb;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public double getDistance() {
                return distance;
            }

            public String getDurType() {
                return durType;
            }

            public int getDurValue() {
                return durValue;
            }

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public void setSequence(int sequence) {
                this.sequence = sequence;
            }

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean isCheck) {
                this.isCheck = isCheck;
            }

            public List<TagsBean> getTags() {
                return tags;
            }

            public void setTags(List<TagsBean> tags) {
                this.tags = tags;
            }

            public DefaultRouteInfoBean getDefaultRouteInfo() {
                return defaultRouteInfo;
            }

            public void setDefaultRouteInfo(DefaultRouteInfoBean defaultRouteInfo) {
                this.defaultRouteInfo = defaultRouteInfo;
            }

            /**
             * Built only through the four-argument constructor and exposed only through getters,
             * so its values do not change through this class once it is made; that is why sharing
             * it between a spot and its clone does not leak edits between them.
             */
            public static class DefaultRouteInfoBean implements Serializable {
                private int routeCode;
                private String timeValue;
                private String timeType;
                private String name;

                public DefaultRouteInfoBean(int routeCode, String timeValue, String timeType, String name) {
                    this.routeCode = routeCode;
                    this.timeValue = timeValue;
                    this.timeType = timeType;
                    this.name = name;
                }

                public int getRouteCode() {
                    return routeCode;
                }

                public String getTimeValue() {
                    return timeValue;
                }

                public String getTimeType() {
                    return timeType;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}

/*
 * Holds one response about a spot as a tree of plain value objects: an outer code plus a DataBean
 * that gathers map settings, the spot itself, a resource, its points, groups, routes and a list of
 * tourist entries. Each tourist entry carries its own resource and point list. GroupsBean is the
 * only class that computes anything: its ordering by id lets group lists be sorted, while every
 * other member only stores or returns a field. Every class implements Serializable, so the tree
 * can be written with Java serialization as long as every object held at run time is serializable,
 * including list implementations and MapLevels elements. Many fields have getters but no setters,
 * so from outside they can only be filled by reflection-based mapping.
 */
package com.jallera.meldarix.ui.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Top-level wrapper: code can be read but not set from outside, while data has a setter so a
 * DataBean can be attached or replaced after construction; both start null. No serialVersionUID is
 * declared, so the JVM derives one from the class shape. Adding, removing or retyping a field
 * therefore makes earlier serialized instances fail to read back with InvalidClassException, and
 * the same holds for every nested class here.
 */
public class SpotListBean implements Serializable {
    private String code;
    /**
     * Null until set or mapped, so callers of getData() must check it before reading any nested
     * bean.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Being a static nested class, DataBean holds no reference to an enclosing SpotListBean, so it
     * can be created, passed and serialized on its own. None of its fields has an initializer, so
     * each list is null rather than empty when nothing fills it, and callers must check before
     * iterating.
     */
    public static class DataBean implements Serializable {
        /**
         * charge is text at this level, as in PointsBean and UploadListBean; it has a getter here
         * but no setter.
         */
        private String charge;
        /**
         * Defaults to false; with no setter, only reflection-based mapping or code in this class
         * can make isMapFlag() return true.
         */
        private boolean mapFlag;
        private MapBean map;
        private List<MapLevels> mapLevels;
        /**
         * spot and resource both have setters, so a caller can replace them after mapping; the
         * object passed in is stored as given, not copied.
         */
        private SpotBean spot;
        private ResourceBean resource;
        private List<PointsBean> points;
        private List<GroupsBean> groups;
        private List<RoutesBean> routes;
        private List<TouristSpotListBean> touristSpotList;

        public String getCharge() {
            return charge;
        }

        public boolean isMapFlag() {
            return mapFlag;
        }

        public MapBean getMap() {
            return map;
        }

        public List<MapLevels> getMapLevels() {
            return mapLevels;
        }

        public SpotBean getSpot() {
            return spot;
        }

        public void setSpot(SpotBean spot) {
            this.spot = spot;
        }

        public ResourceBean getResource() {
            return resource;
        }

        public void setResource(ResourceBean resource) {
            this.resource = resource;
        }

        /**
         * Returns the stored list itself, so adding to or removing from the result changes this
         * bean; the same holds for every list getter in this file.
         */
        public List<PointsBean> getPoints() {
            return points;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * through getPoints().
         */
        public void setPoints(List<PointsBean> points) {
            this.points = points;
        }

        public List<GroupsBean> getGroups() {
            return groups;
        }

        public List<RoutesBean> getRoutes() {
            return routes;
        }

        public List<TouristSpotListBean> getTouristSpotList() {
            return touristSpotList;
        }

        public void setTouristSpotList(List<TouristSpotListBean> touristSpotList) {
            this.touristSpotList = touristSpotList;
        }

        /**
         * Data for the spot itself. Its primitive fields id, count and isDownload read 0 when
         * never set, which callers cannot tell apart from an explicit 0. Its String, List and
         * BigDecimal fields read null.
         */
        public static class SpotBean implements Serializable {
            private int id;
            private String code;
            private String name;
            private String localName;
            private String type;
            private String cover;
            private String coverThumb;
            private String avatarPath;
            private String audio;
            private String introduction;
            private int count;
            private String durType;
            private String durValue;
            private String groupFlag;
            /**
             * isDownload is an int with no range check: setIsDownload stores any value and
             * getIsDownload returns it unchanged.
             */
            private int isDownload;
            /**
             * Compare prices with compareTo rather than equals. new BigDecimal("1.0").equals(new
             * BigDecimal("1.00")) is false because the scales differ, while compareTo returns 0.
             * Null when absent, so check before calling either.
             */
            private BigDecimal price;
            private String status;
            private String userId;
            /**
             * Uses the package-level TagsBean, the same type as PointsBean.tags, so tag objects
             * can be shared between a spot and its points without conversion.
             */
            private List<TagsBean> tags;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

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

            public String getLocalName() {
                return localName;
            }

            public String getType() {
                return type;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getCoverThumb() {
                return coverThumb;
            }

            public String getAvatarPath() {
                return avatarPath;
            }

            public void setAvatarPath(String avatarPath) {
                this.avatarPath = avatarPath;
            }

            public String getAudio() {
                return audio;
            }

            public void setAudio(String audio) {
                this.audio = audio;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public int getCount() {
                return count;
            }

            public String getDurType() {
                return durType;
            }

            public String getDurValue() {
                return durValue;
            }

            public String getGroupFlag() {
                return groupFlag;
            }

            public int getIsDownload() {
                return isDownload;
            }

            public void setIsDownload(int isDownload) {
                this.isDownload = isDownload;
            }

            public BigDecimal getPrice() {
                return price;
            }

            public void setPrice(BigDecimal price) {
                this.price = price;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public List<TagsBean> getTags() {
                return tags;
            }

            public void setTags(List<TagsBean> tags) {
                this.tags = tags;
            }
        }

        /**
         * One point of the spot, with position, ordering, audio and display fields. Every field
         * has both a getter and a setter except number and charge, which can only be set, and
         * spotId, which can only be read.
         */
        public static class PointsBean implements Serializable {
            private int id;
            /**
             * code is an int here, unlike the String code in SpotBean. Comparing the two needs a
             * conversion, and Integer.parseInt throws NumberFormatException for text that is not a
             * whole number.
             */
            private int code;
            private String name;
            private String localName;
            private String cover;
            private String coverThumb;
            /**
             * A point whose coordinates were never set reads 0.0 and 0.0, which is itself a valid
             * position, so absence cannot be detected from these two fields alone.
             */
            private double latitude;
            private double longitude;
            private int sequence;
            private String number;
            private String level;
            /**
             * seconds is a long, so it holds values beyond Integer.MAX_VALUE; it reads 0 when
             * never set.
             */
            private long seconds;
            private String audio;
            private String introduction;
            private String charge;
            /**
             * Boxed, so it is null when no value was given. Assigning getGroupId() to an int
             * unboxes it and throws NullPointerException in that case, so check for null first.
             */
            private Integer groupId;
            private String flag;
            private int playState;
            private int starCount;
            private String starFlag;
            private int spotId;
            /**
             * spotType and spot_type are separate int fields with separate accessors. Setting one
             * leaves the other unchanged, so code must read the one that was actually filled.
             */
            private int spotType;
            private int spot_type;
            /**
             * audition, download and routeLine default to false. Here isDownload() returns this
             * boolean, whereas SpotBean keeps an int behind getIsDownload().
             */
            private boolean audition;
            private boolean download;
            private boolean routeLine;
            private List<TagsBean> tags;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLocalName() {
                return localName;
            }

            public void setLocalName(String localName) {
                this.localName = localName;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getCoverThumb() {
                return coverThumb;
            }

            public void setCoverThumb(String coverThumb) {
                this.coverThumb = coverThumb;
            }

            public double getLatitude() {
                return latitude;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }

            public int getSequence() {
                return sequence;
            }

            public void setSequence(int sequence) {
                this.sequence = sequence;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public long getSeconds() {
                return seconds;
            }

            public void setSeconds(long seconds) {
                this.seconds = seconds;
            }

            public String getAudio() {
                return audio;
            }

            public void setAudio(String audio) {
                this.audio = audio;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public void setCharge(String charge) {
                this.charge = charge;
            }

            public Integer getGroupId() {
                return groupId;
            }

            public void setGroupId(Integer groupId) {
                this.groupId = groupId;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public int getPlayState() {
                return playState;
            }

            public void setPlayState(int playState) {
                this.playState = playState;
            }

            public int getStarCount() {
                return starCount;
            }

            public void setStarCount(int starCount) {
                this.starCount = starCount;
            }

            public String getStarFlag() {
                return starFlag;
            }

            public void setStarFlag(String starFlag) {
                this.starFlag = starFlag;
            }

            public int getSpotId() {
                return spotId;
            }

            public int getSpotType() {
                return spotType;
            }

            public void setSpotType(int spotType) {
                this.spotType = spotType;
            }

            public int getSpot_type() {
                return spot_type;
            }

            public void setSpot_type(int spot_type) {
                this.spot_type = spot_type;
            }

            public boolean isAudition() {
                return audition;
            }

            public void setAudition(boolean audition) {
                this.audition = audition;
            }

            public boolean isDownload() {
                return download;
            }

            public void setDownload(boolean download) {
                this.download = download;
            }

            public boolean isRouteLine() {
                return routeLine;
            }

            public void setRouteLine(boolean routeLine) {
                this.routeLine = routeLine;
            }

            public List<TagsBean> getTags() {
                return tags;
            }

            public void setTags(List<TagsBean> tags) {
                this.tags = tags;
            }
        }

        /**
         * A named group of points. Its pointsBeanList is a separate field from DataBean.points, so
         * filling one does not fill the other unless both are given the same list.
         */
        public static class GroupsBean implements Serializable, Comparable<GroupsBean> {
            private int id;
            private String name;
            private List<PointsBean> pointsBeanList;

            /**
             * Orders groups by ascending id. Integer.compare(2, 5) is -1, so after
             * Collections.sort a group with id 2 comes before one with id 5. Groups with equal ids
             * compare as 0, so a TreeSet or TreeMap using this order keeps only one of them. A
             * null argument throws NullPointerException when o.id is read.
             */
            @Override
            public int compareTo(GroupsBean o) {
                // Integer.compare keeps the sign right where id - o.id would overflow. For
                // example, Integer.MIN_VALUE minus 1 wraps to Integer.MAX_VALUE.
                return Integer.compare(id, o.id);
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<PointsBean> getPointsBeanList() {
                return pointsBeanList;
            }

            public void setPointsBeanList(List<PointsBean> pointsBeanList) {
                this.pointsBeanList = pointsBeanList;
            }
        }

        /**
         * Holds a map string and four double values named by compass direction, all with getters
         * only. Each double reads 0.0 when never set, and every value is returned exactly as
         * stored.
         */
        public static class MapBean implements Serializable {
            private String map;
            private double mapSouth;
            private double mapWest;
            private double mapNorth;
            private double mapEast;

            public String getMap() {
                return map;
            }

            public double getMapSouth() {
                return mapSouth;
            }

            public double getMapWest() {
                return mapWest;
            }

            public double getMapNorth() {
                return mapNorth;
            }

            public double getMapEast() {
                return mapEast;
            }
        }

        /**
         * A route summary. Only checked can be changed from outside; it defaults to false, so a
         * freshly filled route list starts with nothing checked. points is an int count here, not
         * a list of PointsBean.
         */
        public static class RoutesBean implements Serializable {
            private int code;
            private String name;
            private String cover;
            private String introduction;
            private int points;
            /**
             * timeType and timeValue are stored separately, as text and as an int; nothing in this
             * class combines them.
             */
            private String timeType;
            private int timeValue;
            private boolean checked;

            public int getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public String getCover() {
                return cover;
            }

            public String getIntroduction() {
                return introduction;
            }

            public int getPoints() {
                return points;
            }

            public String getTimeType() {
                return timeType;
            }

            public int getTimeValue() {
                return timeValue;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }

        /**
         * Resource attached to the spot. It is a different class from
         * TouristSpotListBean.ResourceBean despite the same simple name, so the two cannot be
         * assigned to each other and imports must name the right one. path, token, checkCode and
         * size can be read back; id, type, password, version and lang have setters only.
         */
        public static class ResourceBean implements Serializable {
            private String id;
            private String type;
            private String path;
            private String token;
            private String password;
            private String version;
            private String checkCode;
            private String lang;
            /**
             * size is a long, so values above Integer.MAX_VALUE (2147483647) fit; it reads 0 when
             * never set.
             */
            private long size;

            public void setId(String id) {
                this.id = id;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public String getCheckCode() {
                return checkCode;
            }

            public void setCheckCode(String checkCode) {
                this.checkCode = checkCode;
            }

            public void setLang(String lang) {
                this.lang = lang;
            }

            public long getSize() {
                return size;
            }

            public void setSize(long size) {
                this.size = size;
            }
        }

        /**
         * One tourist entry under the spot, with its own resource and point list. From outside,
         * only expand and isDownload can be set. isDownload has no getter, so a value stored with
         * setIsDownload cannot be read back through this class.
         */
        public static class TouristSpotListBean implements Serializable {
            private String id;
            private String spotCode;
            private String userId;
            private String touristName;
            private String intro;
            private String avatarPath;
            private String spotCoverPath;
            private String audioPath;
            private BigDecimal price;
            /**
             * pointCount is text, so arithmetic needs parsing first; Integer.parseInt throws
             * NumberFormatException on null or non-numeric text.
             */
            private String pointCount;
            private String status;
            /**
             * Defaults to false until setExpand changes it.
             */
            private boolean expand;
            private int isDownload;
            /**
             * Inside this class, the simple name ResourceBean means the nested class below, not
             * DataBean.ResourceBean, because the member class declared here shadows the one in the
             * enclosing class.
             */
            private ResourceBean resource;
            private List<UploadListBean> uploadList;

            public String getId() {
                return id;
            }

            public String getSpotCode() {
                return spotCode;
            }

            public String getUserId() {
                return userId;
            }

            public String getTouristName() {
                return touristName;
            }

            public String getIntro() {
                return intro;
            }

            public String getAvatarPath() {
                return avatarPath;
            }

            public String getSpotCoverPath() {
                return spotCoverPath;
            }

            public String getAudioPath() {
                return audioPath;
            }

            public BigDecimal getPrice() {
                return price;
            }

            public String getPointCount() {
                return pointCount;
            }

            public String getStatus() {
                return status;
            }

            public boolean isExpand() {
                return expand;
            }

            public void setExpand(boolean expand) {
                this.expand = expand;
            }

            public void setIsDownload(int isDownload) {
                this.isDownload = isDownload;
            }

            public ResourceBean getResource() {
                return resource;
            }

            public List<UploadListBean> getUploadList() {
                return uploadList;
            }

            /**
             * Shares the field names of DataBean.ResourceBean except checkCode, but exposes
             * getters only. Instances can therefore be filled only by reflection-based mapping,
             * and this class is not interchangeable with the other one.
             */
            public static class ResourceBean implements Serializable {
                private String id;
                private String type;
                private String path;
                private String token;
                private String password;
                private String version;
                private String lang;
                private long size;

                public String getId() {
                    return id;
                }

                public String getType() {
                    return type;
                }

                public String getPath() {
                    return path;
                }

                public String getToken() {
                    return token;
                }

                public String getPassword() {
                    return password;
                }

                public String getVersion() {
                    return version;
                }

                public String getLang() {
                    return lang;
                }

                public long getSize() {
                    return size;
                }
            }

            /**
             * A per-tourist point with most of PointsBean's fields but none of flag, spotId,
             * spotType, spot_type, download, routeLine or tags. The two classes are unrelated, so
             * turning one into the other means copying field by field. Every field has a getter,
             * and audition is the only one with a setter.
             */
            public static class UploadListBean implements Serializable {
                private int id;
                private int code;
                private String name;
                private String localName;
                private String cover;
                private String coverThumb;
                private double latitude;
                private double longitude;
                private int sequence;
                private String number;
                private String level;
                private long seconds;
                private String audio;
                private String introduction;
                private String charge;
                /**
                 * Boxed like PointsBean.groupId, so it can be null; unboxing a null result into an
                 * int throws NullPointerException.
                 */
                private Integer groupId;
                private int playState;
                private int starCount;
                private String starFlag;
                private boolean audition;

                public int getId() {
                    return id;
                }

                public int getCode() {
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

                public String getCoverThumb() {
                    return coverThumb;
                }

                public double getLatitude() {
                    return latitude;
                }

                public double getLongitude() {
                    return longitude;
                }

                public int getSequence() {
                    return sequence;
                }

                public String getNumber() {
                    return number;
                }

                public String getLevel() {
                    return level;
                }

                public long getSeconds() {
                    return seconds;
                }

                public String getAudio() {
                    return audio;
                }

                public String getIntroduction() {
                    return introduction;
                }

                public String getCharge() {
                    return charge;
                }

                public Integer getGroupId() {
                    return groupId;
                }

                public int getPlayState() {
                    return playState;
                }

                public int getStarCount() {
                    return starCount;
                }

                public String getStarFlag() {
                    return starFlag;
                }

                public boolean isAudition() {
                    return audition;
                }

                /**
                 * The only setter in this class; every other field keeps the value mapped into it.
                 */
                public void setAudition(boolean audition) {
                    this.audition = audition;
                }
            }
        }
    }
}

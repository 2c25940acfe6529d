/*
 * Holds a tour entry's points as two lists of different element types plus one SpotTouristBean,
 * all read only through getters. NoUploadListBean keeps a code and a name, UploadListBean only a
 * name, and SpotTouristBean an id, a status and a cover path. Every class is Serializable, so the
 * tree can be serialized when the runtime lists are serializable too.
 */
package com.jallera.meldarix.ui.bean;

import java.io.Serializable;
import java.util.List;

public class TourPointBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<NoUploadListBean> noUploadList;
        private List<UploadListBean> uploadList;
        private SpotTouristBean spotTourist;

        public List<NoUploadListBean> getNoUploadList() {
            return noUploadList;
        }

        public List<UploadListBean> getUploadList() {
            return uploadList;
        }

        public SpotTouristBean getSpotTourist() {
            return spotTourist;
        }

        public static class NoUploadListBean implements Serializable {
            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * This UploadListBean is a different class from TouristSpotListBean.UploadListBean in
         * SpotListBean and holds only a name, so neither can be used in place of the other.
         */
        public static class UploadListBean implements Serializable {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class SpotTouristBean implements Serializable {
            private String id;
            private String innerStatus;
            private String touristCoverPath;

            public String getId() {
                return id;
            }

            public String getInnerStatus() {
                return innerStatus;
            }

            public String getTouristCoverPath() {
                return touristCoverPath;
            }
        }
    }
}

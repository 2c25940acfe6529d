/*
 * Carries a guide listing made of a data object with a name, a local name, a cover, an
 * introduction and a list of tourist entries. Each entry has a point code, type, name, cover path,
 * audio path, price and rate, and all of them are strings that are only read back through getters.
 */
package com.jallera.meldarix.ui.bean;

import java.util.List;

public class GuidePointAudioBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String localName;
        private String cover;
        private String introduction;
        /**
         * Returned as stored, so a caller that iterates it must handle null.
         */
        private List<TouristListBean> touristList;

        public String getName() {
            return name;
        }

        public String getLocalName() {
            return localName;
        }

        public String getCover() {
            return cover;
        }

        public String getIntroduction() {
            return introduction;
        }

        public List<TouristListBean> getTouristList() {
            return touristList;
        }
    }

    /**
     * Declared beside DataBean rather than inside it, so it is named
     * GuidePointAudioBean.TouristListBean.
     */
    public static class TouristListBean {
        private String pointCode;
        private String type;
        private String touristName;
        private String touristCoverPath;
        private String audioPath;
        /**
         * Price and rate stay strings, so any arithmetic needs a parse step that fails on
         * non-numeric text.
         */
        private String price;
        private String rate;

        public String getPointCode() {
            return pointCode;
        }

        public String getType() {
            return type;
        }

        public String getTouristName() {
            return touristName;
        }

        public String getTouristCoverPath() {
            return touristCoverPath;
        }

        public String getAudioPath() {
            return audioPath;
        }

        public String getPrice() {
            return price;
        }

        public String getRate() {
            return rate;
        }
    }
}

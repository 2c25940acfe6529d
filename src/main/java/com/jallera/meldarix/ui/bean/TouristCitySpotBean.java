/*
 * Holds a response with a code and a data part: one tourist profile plus a list of city spots,
 * each spot carrying its own selection flag. Apart from that flag, no field has a setter or
 * constructor, so values stay null until they are filled from outside the class. Prices come as
 * strings, so any arithmetic on them is left to the caller.
 */
package com.jallera.meldarix.ui.bean;

import java.util.List;

public class TouristCitySpotBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Pairs the single tourist profile with the spot list. The list getter returns the stored list
     * itself, so changes made through it reach this bean.
     */
    public static class DataBean {
        private TouristBean tourist;
        private List<TouristCitySpotListBean> touristCitySpotList;

        public TouristBean getTourist() {
            return tourist;
        }

        public List<TouristCitySpotListBean> getTouristCitySpotList() {
            return touristCitySpotList;
        }

        public static class TouristBean {
            private String touristName;
            private String touristIntro;
            private String avatarPath;
            private String cityPrice;

            public String getTouristName() {
                return touristName;
            }

            public String getTouristIntro() {
                return touristIntro;
            }

            public String getAvatarPath() {
                return avatarPath;
            }

            public String getCityPrice() {
                return cityPrice;
            }
        }

        /**
         * One spot row. Only isSelect can change after the fields are filled.
         */
        public static class TouristCitySpotListBean {
            private String spotCode;
            private String spotName;
            private String cityName;
            private String spotCoverPath;
            private String price;

            /**
             * Public, so callers can read or write it directly as well as through setSelect. As a
             * plain boolean field it starts false.
             */
            public boolean isSelect;

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public String getSpotCode() {
                return spotCode;
            }

            public String getSpotName() {
                return spotName;
            }

            public String getCityName() {
                return cityName;
            }

            public String getSpotCoverPath() {
                return spotCoverPath;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}

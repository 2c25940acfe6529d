/*
 * Holds details for one spot under a code: an address, an introduction, a list of facilities given
 * only by code, and a list of information items that each have a type and a content string. All
 * values are read-only through getters.
 */
package com.jallera.meldarix.ui.bean;

import java.util.List;

public class SpotInfoBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String address;
        private String introduction;
        private List<FacilitiesBean> facilities;
        /**
         * Both lists are returned as stored, so either one is null when it was never filled.
         */
        private List<InformationsBean> informations;

        public String getAddress() {
            return address;
        }

        public String getIntroduction() {
            return introduction;
        }

        public List<FacilitiesBean> getFacilities() {
            return facilities;
        }

        public List<InformationsBean> getInformations() {
            return informations;
        }

        public static class FacilitiesBean {
            private String code;

            public String getCode() {
                return code;
            }
        }

        /**
         * Type names the kind of text that content holds; this class gives its values no meaning
         * of its own.
         */
        public static class InformationsBean {
            private String type;
            private String content;

            public String getType() {
                return type;
            }

            public String getContent() {
                return content;
            }
        }
    }
}

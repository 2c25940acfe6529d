/*
 * Carries a verification response: a code and one record holding a tourist's profile, ID document
 * details, contact data and image paths. Every field is a String read through a getter, with no
 * setters, so values stay null unless filled from outside the class.
 */
package com.jallera.meldarix.ui.bean;

public class UserAttestBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Fifteen String fields with one getter each. Status and idType arrive as text, so any check
     * on them is a string comparison and a missing value is null rather than a default.
     */
    public static class DataBean {
        private String touristName;
        private String status;
        private String country;
        private String city;
        private String cityName;
        private String idType;
        private String idNumber;
        private String moblie;
        private String email;
        private String address;
        private String intro;
        private String avatarPath;
        /**
         * The three image path fields are plain strings; nothing in this class resolves or checks
         * them.
         */
        private String credentialsPath;
        private String phonePath;
        private String phoneBackPath;

        public String getTouristName() {
            return touristName;
        }

        public String getStatus() {
            return status;
        }

        public String getCountry() {
            return country;
        }

        public String getCity() {
            return city;
        }

        public String getCityName() {
            return cityName;
        }

        public String getIdType() {
            return idType;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getMoblie() {
            return moblie;
        }

        public String getEmail() {
            return email;
        }

        public String getAddress() {
            return address;
        }

        public String getIntro() {
            return intro;
        }

        public String getAvatarPath() {
            return avatarPath;
        }

        public String getCredentialsPath() {
            return credentialsPath;
        }

        public String getPhonePath() {
            return phonePath;
        }

        public String getPhoneBackPath() {
            return phoneBackPath;
        }
    }
}

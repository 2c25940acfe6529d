/*
 * Groups cities under countries: data is a list of countries, each with a name and its own list of
 * city code and name pairs. All values are strings returned unchanged and exposed only through
 * getters.
 */
package com.jallera.meldarix.ui.bean;

import java.util.List;

public class TouristCityBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String countryName;
        private List<CityListBean> cityList;

        public String getCountryName() {
            return countryName;
        }

        public List<CityListBean> getCityList() {
            return cityList;
        }

        public static class CityListBean {
            private String cityCode;
            private String cityName;

            public String getCityCode() {
                return cityCode;
            }

            public String getCityName() {
                return cityName;
            }
        }
    }
}

/*
 * Holds recommended routes under a named data object. Each route has an int code, a title, a city
 * code, a cover, a day count and a spot count, all read-only through getters.
 */
package com.jallera.meldarix.ui.bean;

import java.util.List;

public class RouteRecommendedBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private List<RoutesBean> routes;

        public String getName() {
            return name;
        }

        public List<RoutesBean> getRoutes() {
            return routes;
        }

        /**
         * Nested inside DataBean, so its full name is RouteRecommendedBean.DataBean.RoutesBean, a
         * separate type from GooglePathBean.RoutesBean.
         */
        public static class RoutesBean {
            /**
             * The route code is an int, while the city code next to it is a string.
             */
            private int code;
            private String title;
            private String cityCode;
            private String cover;
            private int days;
            private int spotCount;

            public int getCode() {
                return code;
            }

            public String getTitle() {
                return title;
            }

            public String getCityCode() {
                return cityCode;
            }

            public String getCover() {
                return cover;
            }

            public int getDays() {
                return days;
            }

            public int getSpotCount() {
                return spotCount;
            }
        }
    }
}

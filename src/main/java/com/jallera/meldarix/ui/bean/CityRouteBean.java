/*
 * Models a route lookup: data holds a list of lines, each tying a route code to a spot code with a
 * route name, a time value and type, and a point count. The route code, time value, time type and
 * route name match the four arguments of CityClassBean's DefaultRouteInfoBean constructor, with
 * routeName as its name.
 */
package com.jallera.meldarix.ui.bean;

import java.util.List;

public class CityRouteBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<LineBean> line;

        public List<LineBean> getLine() {
            return line;
        }

        public static class LineBean {
            private int routeCode;
            private int spotCode;
            private String routeName;
            private String timeValue;
            private String timeType;
            private int points;

            public int getRouteCode() {
                return routeCode;
            }

            public int getSpotCode() {
                return spotCode;
            }

            public String getRouteName() {
                return routeName;
            }

            public String getTimeValue() {
                return timeValue;
            }

            public String getTimeType() {
                return timeType;
            }

            public int getPoints() {
                return points;
            }
        }
    }
}

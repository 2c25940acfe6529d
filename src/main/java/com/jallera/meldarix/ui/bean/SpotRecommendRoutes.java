/*
 * Carries a recommended route: a code, then a DataBean holding a RouteBean with the route code and
 * a list of LineBean entries. Each LineBean has its own code, type, level, sequence and
 * coordinates. Every member is a getter, so instances are filled only by reflection-based mapping.
 */
package com.jallera.meldarix.ui.bean;

import java.util.List;

public class SpotRecommendRoutes {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private RouteBean route;
        private List<LineBean> line;

        public RouteBean getRoute() {
            return route;
        }

        public List<LineBean> getLine() {
            return line;
        }

        public static class RouteBean {
            private String code;

            public String getCode() {
                return code;
            }
        }

        public static class LineBean {
            private String code;
            private String type;
            private String level;
            /**
             * seq is text, so sorting it as a String puts "10" before "2"; parse it to a number
             * first when order matters.
             */
            private String seq;
            private double lat;
            private double lng;

            public String getCode() {
                return code;
            }

            public String getType() {
                return type;
            }

            public String getLevel() {
                return level;
            }

            public String getSeq() {
                return seq;
            }

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }
        }
    }
}

/*
 * Holds a directions reply as nested read-only objects: a status and a list of routes, each route
 * a list of legs, each leg a distance, a duration and a list of steps, each step an instruction
 * text, a maneuver and a start position. Most values can only be read through getters once the
 * object is filled, but a step's instruction text and maneuver also have setters so a caller can
 * rewrite them in place.
 */
package com.jallera.meldarix.ui.bean;

import java.util.List;

public class GooglePathBean {
    /**
     * Nothing here checks this status, so routes may be null or empty whatever it says.
     */
    private String status;
    /**
     * Returned as stored, so it is null when the reply was never filled with routes.
     */
    private List<RoutesBean> routes;

    public String getStatus() {
        return status;
    }

    public List<RoutesBean> getRoutes() {
        return routes;
    }

    public static class RoutesBean {
        private List<LegsBean> legs;

        public List<LegsBean> getLegs() {
            return legs;
        }

        public static class LegsBean {
            /**
             * Distance and duration each keep one int value, and this class records no unit for
             * it.
             */
            private DistanceBean distance;
            private DurationBean duration;
            private List<StepsBean> steps;

            public DistanceBean getDistance() {
                return distance;
            }

            public DurationBean getDuration() {
                return duration;
            }

            public List<StepsBean> getSteps() {
                return steps;
            }

            public static class DistanceBean {
                private int value;

                public int getValue() {
                    return value;
                }
            }

            public static class DurationBean {
                private int value;

                public int getValue() {
                    return value;
                }
            }

            public static class StepsBean {
                /**
                 * The underscored field names are kept as they are, and the accessors use the same
                 * spelling, as in getHtml_instructions.
                 */
                private String html_instructions;
                private String maneuver;
                private StartLocationBeanX start_location;

                public String getHtml_instructions() {
                    return html_instructions;
                }

                /**
                 * Lets a caller replace the instruction text after the bean is filled; maneuver is
                 * the only other step field with a setter.
                 */
                public void setHtml_instructions(String html_instructions) {
                    this.html_instructions = html_instructions;
                }

                public String getManeuver() {
                    return maneuver;
                }

                public void setManeuver(String maneuver) {
                    this.maneuver = maneuver;
                }

                public StartLocationBeanX getStart_location() {
                    return start_location;
                }

                /**
                 * Both coordinates are 0.0 when never filled, because Java double fields default
                 * to zero.
                 */
                public static class StartLocationBeanX {
                    private double lat;
                    private double lng;

                    public double getLat() {
                        return lat;
                    }

                    public double getLng() {
                        return lng;
                    }
                }
            }
        }
    }
}

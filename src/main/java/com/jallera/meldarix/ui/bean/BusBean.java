/*
 * Holds a transit directions response as nested classes. Routes hold legs, legs hold steps, and a
 * step may hold finer sub-steps and transit details with the line and its departure and arrival
 * stops. Distances and durations keep only a numeric value, and stop and sub-step positions share
 * the StartLocationBeanXX latitude and longitude pair. Every class offers getters only, and any
 * list or object field stays null unless it is set.
 */
package com.jallera.meldarix.ui.bean;

import java.util.List;

public class BusBean {
    /**
     * The status is kept as raw text, and nothing in these classes interprets it.
     */
    private String status;
    private List<RoutesBean> routes;

    public String getStatus() {
        return status;
    }

    /**
     * Routes in the order they were given; null until set, so check before looping.
     */
    public List<RoutesBean> getRoutes() {
        return routes;
    }

    public static class RoutesBean {
        private List<LegsBean> legs;

        public List<LegsBean> getLegs() {
            return legs;
        }

        /**
         * Holds the leg's overall distance and duration next to the steps that make it up.
         */
        public static class LegsBean {
            private DistanceBean distance;
            private DurationBean duration;
            private List<StepsBeanX> steps;

            public DistanceBean getDistance() {
                return distance;
            }

            public DurationBean getDuration() {
                return duration;
            }

            public List<StepsBeanX> getSteps() {
                return steps;
            }

            /**
             * Only the numeric value is kept, as an int; the duration class below has the same
             * shape.
             */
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

            /**
             * Named StepsBeanX to keep it apart from the inner StepsBean it contains. A step
             * carries its own distance and duration and may nest finer sub-steps.
             */
            public static class StepsBeanX {
                private String travel_mode;
                private String html_instructions;
                private DistanceBeanX distance;
                private DurationBeanX duration;
                private List<StepsBean> steps;
                private TransitDetailsBean transit_details;

                public String getTravel_mode() {
                    return travel_mode;
                }

                public String getHtml_instructions() {
                    return html_instructions;
                }

                public DistanceBeanX getDistance() {
                    return distance;
                }

                public DurationBeanX getDuration() {
                    return duration;
                }

                public List<StepsBean> getSteps() {
                    return steps;
                }

                public TransitDetailsBean getTransit_details() {
                    return transit_details;
                }

                public static class DistanceBeanX {
                    private int value;

                    public int getValue() {
                        return value;
                    }
                }

                public static class DurationBeanX {
                    private int value;

                    public int getValue() {
                        return value;
                    }
                }

                /**
                 * A sub-step keeps only its start position, with no distance or duration of its
                 * own.
                 */
                public static class StepsBean {
                    private StartLocationBeanXX start_location;

                    public StartLocationBeanXX getStart_location() {
                        return start_location;
                    }

                    /**
                     * A latitude and longitude pair that the arrival and departure stops below
                     * also use for their positions.
                     */
                    public static class StartLocationBeanXX {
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

                /**
                 * Groups the line with its two stops, and each part may be null when it was not
                 * set.
                 */
                public static class TransitDetailsBean {
                    private ArrivalStopBean arrival_stop;
                    private DepartureStopBean departure_stop;
                    private LineBean line;

                    public ArrivalStopBean getArrival_stop() {
                        return arrival_stop;
                    }

                    public DepartureStopBean getDeparture_stop() {
                        return departure_stop;
                    }

                    public LineBean getLine() {
                        return line;
                    }

                    public static class ArrivalStopBean {
                        private String name;
                        /**
                         * Stop positions reuse the sub-step location class, so both are read
                         * through getLat and getLng.
                         */
                        private StepsBean.StartLocationBeanXX location;

                        public String getName() {
                            return name;
                        }

                        public StepsBean.StartLocationBeanXX getLocation() {
                            return location;
                        }
                    }

                    public static class DepartureStopBean {
                        private String name;
                        private StepsBean.StartLocationBeanXX location;

                        public String getName() {
                            return name;
                        }

                        public StepsBean.StartLocationBeanXX getLocation() {
                            return location;
                        }
                    }

                    /**
                     * Only the line's short name is kept.
                     */
                    public static class LineBean {
                        private String short_name;

                        public String getShort_name() {
                            return short_name;
                        }
                    }
                }
            }
        }
    }
}

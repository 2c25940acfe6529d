/*
 * Holds English text for a route: a route detail with a list of title strings, and a list of bus
 * route details. Each bus route detail gives the bus name and direction, start and end points in
 * two forms, and the station names. Every field is private with a getter and setter, and no value
 * is derived from another.
 */
package com.jallera.meldarix.ui.bean;

import java.util.List;

public class EnglishTranslationBean {

    private RouteDetailBean routeDetail;
    private List<BusRouteDetailBean> busRouteDetails;

    public RouteDetailBean getRouteDetail() {
        return routeDetail;
    }

    public void setRouteDetail(RouteDetailBean routeDetail) {
        this.routeDetail = routeDetail;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding to it changes this bean; it is
     * null until set.
     */
    public List<BusRouteDetailBean> getBusRouteDetails() {
        return busRouteDetails;
    }

    public void setBusRouteDetails(List<BusRouteDetailBean> busRouteDetails) {
        this.busRouteDetails = busRouteDetails;
    }

    public static class RouteDetailBean {
        private List<String> title;

        public List<String> getTitle() {
            return title;
        }

        public void setTitle(List<String> title) {
            this.title = title;
        }
    }

    public static class BusRouteDetailBean {
        private String busEndPoint;
        private String endPoint;
        private String busDirection;
        private String busName;
        private String busStartingPoint;
        private String startingPoint;
        /**
         * Like title in RouteDetailBean, this list is stored and returned exactly as passed in,
         * with no copy and no null check.
         */
        private List<String> stations;

        public String getStartingPoint() {
            return startingPoint;
        }

        public void setStartingPoint(String startingPoint) {
            this.startingPoint = startingPoint;
        }

        public String getBusStartingPoint() {
            return busStartingPoint;
        }

        public void setBusStartingPoint(String busStartingPoint) {
            this.busStartingPoint = busStartingPoint;
        }

        public String getBusEndPoint() {
            return busEndPoint;
        }

        public void setBusEndPoint(String busEndPoint) {
            this.busEndPoint = busEndPoint;
        }

        public String getEndPoint() {
            return endPoint;
        }

        public void setEndPoint(String endPoint) {
            this.endPoint = endPoint;
        }

        public String getBusDirection() {
            return busDirection;
        }

        public void setBusDirection(String busDirection) {
            this.busDirection = busDirection;
        }

        public String getBusName() {
            return busName;
        }

        public void setBusName(String busName) {
            this.busName = busName;
        }

        public List<String> getStations() {
            return stations;
        }

        public void setStations(List<String> stations) {
            this.stations = stations;
        }
    }
}

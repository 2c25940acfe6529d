// Stand-in for AMap search SDK (com.amap.api.services.route): the bus line of a transit step; b() name, p()/q() departure/arrival stop, r() polyline, t() stops passed, u() duration.
package com.amap.api.services.route;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class RouteBusLineItem {
    private String busLineName;
    private BusStationItem departure;
    private BusStationItem arrival;
    private final List<LatLonPoint> polyline = new ArrayList<>();
    private final List<BusStationItem> passStations = new ArrayList<>();
    private float duration;

    public String b() {
        return busLineName;
    }

    public BusStationItem p() {
        return departure;
    }

    public BusStationItem q() {
        return arrival;
    }

    public List<LatLonPoint> r() {
        return polyline;
    }

    public List<BusStationItem> t() {
        return passStations;
    }

    public float u() {
        return duration;
    }
}

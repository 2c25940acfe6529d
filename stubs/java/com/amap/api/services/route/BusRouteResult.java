// Stand-in for AMap search SDK (com.amap.api.services.route): a transit answer; b() the paths (none here), a()/c() the start and target points.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class BusRouteResult {
    private final RouteSearch.FromAndTo fromAndTo;
    private final List<BusPath> paths = new ArrayList<>();

    BusRouteResult(RouteSearch.FromAndTo fromAndTo) {
        this.fromAndTo = fromAndTo;
    }

    public LatLonPoint a() {
        return fromAndTo.from;
    }

    public List<BusPath> b() {
        return paths;
    }

    public LatLonPoint c() {
        return fromAndTo.to;
    }
}

// Stand-in for AMap search SDK (com.amap.api.services.route): a driving answer; b() the paths (none here), c() the target point.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class DriveRouteResult {
    private final RouteSearch.FromAndTo fromAndTo;
    private final List<DrivePath> paths = new ArrayList<>();

    DriveRouteResult(RouteSearch.FromAndTo fromAndTo) {
        this.fromAndTo = fromAndTo;
    }

    public List<DrivePath> b() {
        return paths;
    }

    public LatLonPoint c() {
        return fromAndTo.to;
    }
}

// Stand-in for AMap search SDK (com.amap.api.services.route): a walking answer; a() the paths (none here), b() the start point.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class WalkRouteResult {
    private final RouteSearch.FromAndTo fromAndTo;
    private final List<WalkPath> paths = new ArrayList<>();

    WalkRouteResult(RouteSearch.FromAndTo fromAndTo) {
        this.fromAndTo = fromAndTo;
    }

    public List<WalkPath> a() {
        return paths;
    }

    public LatLonPoint b() {
        return fromAndTo.from;
    }
}

// Stand-in for AMap search SDK (com.amap.api.services.route): one transit step; a() its walk, c() its bus lines.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class BusStep {
    private RouteBusWalkItem walk;
    private final List<RouteBusLineItem> busLines = new ArrayList<>();

    public RouteBusWalkItem a() {
        return walk;
    }

    public List<RouteBusLineItem> c() {
        return busLines;
    }
}

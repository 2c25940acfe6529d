// Stand-in for AMap search SDK (com.amap.api.services.route): a transit path; e() its steps, d() the walking distance, c() the distance by bus (the duration is summed from the steps).
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class BusPath {
    private final List<BusStep> steps = new ArrayList<>();
    private float walkDistance;
    private float busDistance;

    public List<BusStep> e() {
        return steps;
    }

    public float d() {
        return walkDistance;
    }

    public float c() {
        return busDistance;
    }
}

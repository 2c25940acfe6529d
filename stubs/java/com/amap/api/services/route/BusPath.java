// Stand-in for AMap search SDK (com.amap.api.services.route): a transit path; e() its steps, d() the walking distance, c() the duration.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class BusPath {
    private final List<BusStep> steps = new ArrayList<>();
    private float walkDistance;
    private long duration;

    public List<BusStep> e() {
        return steps;
    }

    public float d() {
        return walkDistance;
    }

    public long c() {
        return duration;
    }
}

// Stand-in for AMap search SDK (com.amap.api.services.route): the walk of a transit step; c() steps, g() distance, h() duration.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class RouteBusWalkItem {
    private final List<WalkStep> steps = new ArrayList<>();
    private float distance;
    private long duration;

    public List<WalkStep> c() {
        return steps;
    }

    public float g() {
        return distance;
    }

    public long h() {
        return duration;
    }
}

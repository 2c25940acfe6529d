// Stand-in for AMap search SDK (com.amap.api.services.route): a walking path; c() its steps.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class WalkPath {
    private final List<WalkStep> steps = new ArrayList<>();

    public List<WalkStep> c() {
        return steps;
    }
}

// Stand-in for AMap search SDK (com.amap.api.services.route): a driving path; e() its steps.
package com.amap.api.services.route;

import java.util.ArrayList;
import java.util.List;

public class DrivePath {
    private final List<DriveStep> steps = new ArrayList<>();

    public List<DriveStep> e() {
        return steps;
    }
}

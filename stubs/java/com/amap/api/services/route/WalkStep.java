// Stand-in for AMap search SDK (com.amap.api.services.route): one walking step; a(String) instruction, d(String) action (getInstruction()/getAction() read them back), d() distance, e() duration, f() polyline.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class WalkStep {
    private String instruction;
    private String action;
    private float distance;
    private float duration;
    private final List<LatLonPoint> polyline = new ArrayList<>();

    public void a(String instruction) {
        this.instruction = instruction;
    }

    public void d(String action) {
        this.action = action;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getAction() {
        return action;
    }

    public float d() {
        return distance;
    }

    public float e() {
        return duration;
    }

    public List<LatLonPoint> f() {
        return polyline;
    }
}

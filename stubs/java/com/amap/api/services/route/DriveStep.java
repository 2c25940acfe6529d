// Stand-in for AMap search SDK (com.amap.api.services.route): one driving step; a() instruction, e()/j() action, d() distance, h() duration, i() polyline, k() road, c() orientation.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class DriveStep {
    private String instruction;
    private String action;
    private String road;
    private String orientation;
    private float distance;
    private float duration;
    private final List<LatLonPoint> polyline = new ArrayList<>();

    public String a() {
        return instruction;
    }

    public void a(String instruction) {
        this.instruction = instruction;
    }

    public String j() {
        return action;
    }

    public void e(String action) {
        this.action = action;
    }

    public String k() {
        return road;
    }

    public String c() {
        return orientation;
    }

    public float d() {
        return distance;
    }

    public float h() {
        return duration;
    }

    public List<LatLonPoint> i() {
        return polyline;
    }
}

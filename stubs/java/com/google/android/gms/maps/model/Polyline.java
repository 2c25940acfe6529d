// Stand-in for Google Maps (com.google.android.gms.maps.model): a polyline kept on the map until removed.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<Object> overlays;
    private final List<LatLng> points;
    private float width;
    private List<PatternItem> pattern;

    /**
     * Drops the color and end cap from the options, which Google Maps keeps.
     */
    public Polyline(List<Object> overlays, PolylineOptions options) {
        this.overlays = overlays;
        points = new ArrayList<>(options.points);
        width = options.width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setPattern(List<PatternItem> pattern) {
        this.pattern = pattern;
    }

    public void remove() {
        overlays.remove(this);
    }
}

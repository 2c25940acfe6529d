// Stand-in for AMap 3D map SDK (com.amap.api.maps.model): a tile layer kept on the map until removed.
package com.amap.api.maps.model;

import java.util.List;

public final class TileOverlay {
    private final List<Object> overlays;
    private final TileOverlayOptions options;

    public TileOverlay(List<Object> overlays, TileOverlayOptions options) {
        this.overlays = overlays;
        this.options = options;
    }

    public void remove() {
        overlays.remove(this);
    }
}

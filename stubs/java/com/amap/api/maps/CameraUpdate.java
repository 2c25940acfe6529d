// Stand-in for AMap 3D map SDK (com.amap.api.maps.CameraUpdate): a change the map applies to its camera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {

    interface Step {
        CameraPosition apply(CameraPosition from);
    }

    private final Step step;

    CameraUpdate(Step step) {
        this.step = step;
    }

    CameraPosition apply(CameraPosition from) {
        return step.apply(from);
    }
}

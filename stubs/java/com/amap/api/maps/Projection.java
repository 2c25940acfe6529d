// Stand-in for AMap 3D map SDK (com.amap.api.maps.Projection): the area the camera shows in the map view (Web Mercator).
package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;

public class Projection {
    private final CameraPosition camera;
    private final View view;

    Projection(CameraPosition camera, View view) {
        this.camera = camera;
        this.view = view;
    }

    /**
     * The region comes from the zoom, the target and the view size only, ignoring tilt and
     * bearing; the SDK takes it from the map as drawn.
     */
    public VisibleRegion getVisibleRegion() {
        double worldPx = 256 * Math.pow(2, camera.zoom);
        double halfLng = view.getWidth() / 2.0 * 360 / worldPx;
        double halfY = view.getHeight() / 2.0 * 2 * Math.PI / worldPx;
        double y = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(camera.target.latitude) / 2));
        LatLng sw = new LatLng(Math.toDegrees(Math.atan(Math.sinh(y - halfY))), camera.target.longitude - halfLng);
        LatLng ne = new LatLng(Math.toDegrees(Math.atan(Math.sinh(y + halfY))), camera.target.longitude + halfLng);
        return new VisibleRegion(new LatLngBounds(sw, ne));
    }
}

// Stand-in for AMap 3D map SDK (com.amap.api.maps.CameraUpdateFactory): builds the camera changes the code asks for.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdateFactory {

    public static CameraUpdate changeLatLng(final LatLng target) {
        return new CameraUpdate(p -> new CameraPosition(target, p.zoom, p.tilt, p.bearing));
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate(p -> position);
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate(p -> new CameraPosition(p.target, p.zoom + 1, p.tilt, p.bearing));
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate(p -> new CameraPosition(p.target, p.zoom - 1, p.tilt, p.bearing));
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate(p -> new CameraPosition(p.target, zoom, p.tilt, p.bearing));
    }

    /** Centres the bounds and takes the largest zoom at which they fit in width x height less padding. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int width, final int height, final int padding) {
        return new CameraUpdate(p -> {
            LatLng sw = bounds.southwest, ne = bounds.northeast;
            double lngSpan = Math.max(ne.longitude - sw.longitude, 1e-9);
            double ySpan = Math.max(mercatorY(ne.latitude) - mercatorY(sw.latitude), 1e-9);
            double zx = Math.log(Math.max(width - 2 * padding, 1) * 360.0 / (256 * lngSpan)) / Math.log(2);
            double zy = Math.log(Math.max(height - 2 * padding, 1) * 2 * Math.PI / (256 * ySpan)) / Math.log(2);
            LatLng centre = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
            return new CameraPosition(centre, (float) Math.min(zx, zy), p.tilt, p.bearing);
        });
    }

    private static double mercatorY(double latitude) {
        double s = Math.sin(Math.toRadians(latitude));
        return 0.5 * Math.log((1 + s) / (1 - s));
    }
}

/*
 * Static helpers for a Google Map. They render a View into a Bitmap or a marker icon, compute the
 * bearing and the great-circle distance between two LatLng points, and drop a rotated arrow marker
 * midway between two points. drawArrow() ties these together by taking its rotation from
 * computeAzimuth().
 */
package com.jallera.meldarix.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.jallera.meldarix.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * 地图辅助工具类
 */

public class MapUtils {

    /**
     * 根据xml布局生成bitmap对象
     *
     * @param context     上下文
     * @param viewGroup   自定义xml布局文件
     */
    public static Bitmap createDrawableFromView(Context context, View viewGroup) {
        // An UNSPECIFIED spec of 0 lets the view take whatever size its content wants, and the
        // layout at the origin is needed before the drawing cache can be built at that size.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        viewGroup.measure(spec, spec);
        viewGroup.layout(0, 0, viewGroup.getMeasuredWidth(), viewGroup.getMeasuredHeight());
        viewGroup.buildDrawingCache();
        Bitmap bitmap = viewGroup.getDrawingCache();
        return bitmap;
    }

    /**
     * 根据自定义View得到bitmapDescriptor
     * @param view
     * @return
     */
    public static BitmapDescriptor fromView(View view) {
        if(view == null)
            return null;
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        // The descriptor is built while the cache bitmap still exists, and the cache is released
        // right after.
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        view.destroyDrawingCache();
        return bitmapDescriptor;
    }


    /**
     * 计算从起点到终点的方位角（度）
     */
    public static double computeAzimuth(LatLng latlng1, LatLng latlng2) {
        double lat1 = latlng1.latitude;
        double lng1 = latlng1.longitude;
        double lat2 = latlng2.latitude;
        double lng2 = latlng2.longitude;

        // Coordinates are scaled by 360000 and cast to int so that nearly equal points compare
        // equal in the branch tests below.
        int iLat1 = (int) (lat1 * 360000.0 + 0.5);
        int iLat2 = (int) (lat2 * 360000.0 + 0.5);
        int iLon1 = (int) (lng1 * 360000.0 + 0.5);
        int iLon2 = (int) (lng2 * 360000.0 + 0.5);

        double dRotateAngle = 0;

        if (iLat1 == iLat2 && iLon1 == iLon2) {
            dRotateAngle = 0;
        } else if (iLon1 == iLon2) {
            if (iLat1 > iLat2) {
                dRotateAngle = 180;
            }
        } else {
            // c is the central angle between the points from the spherical law of cosines, and
            // temp is the sine of the bearing, so asin yields an angle in -90..90 that the
            // quadrant tests below unfold.
            double c = Math.acos(Math.sin(Math.toRadians(lat2)) * Math.sin(Math.toRadians(lat1))
                    + Math.cos(Math.toRadians(lat2)) * Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lng2) - Math.toRadians(lng1)));
            double temp = Math.cos(Math.toRadians(lat2)) * Math.sin(Math.toRadians(lng2) - Math.toRadians(lng1))
                    / Math.sin(c);
            dRotateAngle = Math.toDegrees(Math.asin(temp));

            // For example, from (0,0) to (0,1), temp = cos0·sin1°/sin1° = 1, so the angle is 90
            // (east) and no branch changes it. Ends to the south map to 180 minus the angle, and
            // an end to the north-west adds 360 to its negative value.
            if (iLat2 < iLat1 && iLon2 < iLon1) {
                dRotateAngle = 180 - dRotateAngle;
            } else if (iLat2 < iLat1 && iLon2 > iLon1) {
                dRotateAngle = 180 - dRotateAngle;
            } else if (iLat2 > iLat1 && iLon2 < iLon1) {
                dRotateAngle = 360 + dRotateAngle;
            }
        }
        return dRotateAngle;
    }

    /**
     * 计算两个点之间这距离
     *
     * @param start
     * @param end
     * @return m
     */
    private static final double EARTH_RADIUS = 6378137.0;

    /**
     * Haversine distance in metres on a sphere of radius EARTH_RADIUS, rounded to four decimal
     * places; one degree of latitude along the equator gives 0.0174533 rad times 6378137, about
     * 111319.4908 m.
     */
    public static double getDistance(LatLng start, LatLng end) {
        double lon1 = start.longitude;
        double lat1 = start.latitude;
        double lon2 = end.longitude;
        double lat2 = end.latitude;
        double a1 = rad(lat1);
        double a2 = rad(lat2);
        double a = a1 - a2;
        double b = rad(lon1) - rad(lon2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(a1) * Math.cos(a2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        s = Math.round(s * 10000) / 10000.0;
        return s;
    }

    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    public void drawArrow(LatLng start, LatLng end, GoogleMap mMap) {
        double lat1 = start.latitude;
        double lng1 = start.longitude;

        double lat2 = end.latitude;
        double lng2 = end.longitude;

        double centreLat = (lat1 + lat2) / 2;
        double centreLng = (lng1 + lng2) / 2;
        LatLng centrePoint = new LatLng(centreLat, centreLng);

        LatLng latlng1 = new LatLng(lat1, lng1);
        LatLng latlng2 = new LatLng(lat2, lng2);

        double dAzimuthBetweenPoints = computeAzimuth(latlng1, latlng2);

        // The marker sits at the plain average of the two coordinates and is centred by the 0.5
        // anchor, so it rotates about its middle; flat keeps it lying on the map so the rotation
        // follows map directions.
        MarkerOptions markerOptions = new MarkerOptions().position(centrePoint);
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.line_arrow));
        markerOptions.rotation((float) dAzimuthBetweenPoints);
        markerOptions.flat(true);

        mMap.addMarker(markerOptions);

    }

}

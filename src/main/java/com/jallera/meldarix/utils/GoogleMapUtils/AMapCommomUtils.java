/*
 * Places markers on an AMap map and geocodes through the platform Geocoder. One marker goes at the
 * device position held in the shared GlobVars gps; others are rotated arrow markers spread along a
 * polyline. Before the device marker is placed, transform shifts any coordinate that falls inside
 * a fixed latitude/longitude box by an offset built from transformLat and transformLon;
 * coordinates outside the box pass through unchanged. Arrow drawing runs drawXuLine, then
 * drawXuXian, drawArrow and computeAzimuth, and each arrow is rotated to the bearing of a short
 * sub-segment.
 */
package com.jallera.meldarix.utils.GoogleMapUtils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.ui.bean.Gps;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.ToastUtil;

import java.io.IOException;
import java.util.List;

public class AMapCommomUtils {

    /**
     * These ellipsoid parameters turn the polynomial offsets in transform into degrees. The local
     * pi is used in every trigonometric term of transform, transformLat and transformLon, so
     * altering any of these three values shifts every converted position.
     */
    private static double semiMajorAxis = 6378245;
    private static double eccentricitySquared = 0.00669342162296594323;
    private static double pi = 3.14159265358979324;

    /**
     * 找到自己
     * 第二个参数,为自己的图标
     */
    public static Marker findMyLocation(AMap googleMap) {
        return findMyLocation(googleMap, 0, true);
    }

    /**
     * 定位自己位置
     *
     * @param googleMap
     * @param buttomIcon  自己的图标
     * @param isMoveToMap 是否移动到定位点坐标
     * @return
     */
    public static Marker findMyLocation(AMap googleMap, int buttomIcon, boolean isMoveToMap) {
        // A null map returns null with no other effect.
        if (googleMap == null) {
            return null;
        }
        Gps gps = GlobVars.newInstance().gps;
        // When no position has been recorded yet, the method shows a "locating" toast, asks the
        // location service to start if one exists, and returns null, so the caller has to call
        // again once a fix has arrived.
        if (gps == null) {
            ToastUtil.show(App.getAppResources().getString(R.string.txt_locating));
            if (GlobVars.newInstance().mLocationService != null) {
                GlobVars.newInstance().mLocationService.startLocation();
            }
            return null;
        }
        LatLng currLocation = transform(gps.lat, gps.lon);
        if (currLocation != null) {
            // A zero icon id selects the default auto_position image, so 0 cannot be used to pass
            // a real resource.
            int buttomIconTemp = buttomIcon == 0 ? R.mipmap.auto_position : buttomIcon;
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(buttomIconTemp);
            // Anchoring at 0.5, 0.5 puts the middle of the icon on the position; the marker's
            // title is the fixed string "0".
            Marker marker = googleMap.addMarker(new MarkerOptions().title("0")
                    .position(currLocation).anchor(0.5f, 0.5f)
                    .icon(descriptor));
            //移动地图相机
            if (isMoveToMap) {
                // Zoom 20 with bearing 0 gives a close, north-up view; the Google variant in
                // GooGleCommomUtils uses zoom 14 instead.
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(currLocation).zoom(20F).bearing(0).build();
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), null);
            }
            return marker;
        }
        return null;
    }


    /**
     * Inputs outside the outOfChina box come back unchanged: for example (48.85, 2.35) is returned
     * as is, because 2.35 is below 72.004. Inside the box, offsets are computed from the distance
     * to longitude 105 and latitude 35, then converted from length to degrees. The latitude offset
     * is divided by the meridian radius a(1-e²)/(1-e²sin²φ)^1.5 and the longitude offset by
     * a·cosφ/√(1-e²sin²φ), each multiplied by pi/180.
     */
    public static LatLng transform(double wgLat, double wgLon) {
        if (outOfChina(wgLat, wgLon)) {
            //非中国范围内
            return new LatLng(wgLat, wgLon);
        }
        double dLat = transformLat(wgLon - 105.0, wgLat - 35.0);
        double dLon = transformLon(wgLon - 105.0, wgLat - 35.0);
        double radLat = wgLat / 180.0 * pi;
        double magic = Math.sin(radLat);
        magic = 1 - eccentricitySquared * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((semiMajorAxis * (1 - eccentricitySquared)) / (magic * sqrtMagic) * pi);
        dLon = (dLon * 180.0) / (semiMajorAxis / sqrtMagic * Math.cos(radLat) * pi);
        return new LatLng(wgLat + dLat, wgLon + dLon);
    }



    /**
     * Returns true when the point lies outside the rectangle of longitude 72.004 to 137.8347 and
     * latitude 0.8293 to 55.8271. The edges count as inside: a longitude of exactly 72.004 is not
     * less than 72.004.
     */
    private static boolean outOfChina(double lat, double lon) {
        if (lon < 72.004 || lon > 137.8347) {
            return true;
        }
        return lat < 0.8293 || lat > 55.8271;
    }

    /**
     * x is longitude minus 105 and y is latitude minus 35. The result is a quadratic in x and y,
     * plus a square-root term in |x|, plus three pairs of sine terms each scaled by 2/3; it is the
     * raw latitude offset before transform converts it to degrees.
     */
    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y
                + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * This has the same shape as transformLat with different coefficients, but every sine term
     * uses x only, so latitude enters just through the 2y and 0.1xy terms.
     */
    static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y
                + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0;
        return ret;
    }


    /**
     * 通过经纬度或地址名称,获取地址信息
     *
     * @param context
     * @param lat     纬度
     * @param lon     经度
     * @param address 地址名称
     * @param type    0=按经纬度查询,其他=按地址名称查询
     * @return
     */
    public static String getAddress(Context context, double lat, double lon, String address, int type) {
        // Both Geocoder lookups run synchronously, so the caller waits for the result.
        Geocoder geocoder = new Geocoder(context);
        // 得到的查询的结果集合
        List<Address> addresses = null;
        try {
            if (type == 0) {
                addresses = geocoder.getFromLocation(lat, lon, 1);//1表示最多返回一条结果
            } else {
                addresses = geocoder.getFromLocationName(address, 1);
            }
            // A null list and an empty list both give "": null returns here, and an empty list
            // skips the block below and returns the empty builder.
            if (addresses == null) {
                return "";
            }

            LogUtils.show("addresses", "addresses=" + addresses.toString());
            StringBuilder sb = new StringBuilder();
            if (addresses.size() > 0) {
                Address add = addresses.get(0);
                // getMaxAddressLineIndex is inclusive, hence the <=. Each address line ends with
                // "\n", while the labelled fields after it end with "\r\n". Any field the Address
                // lacks is appended by StringBuilder as the text "null".
                for (int i = 0; i <= add.getMaxAddressLineIndex(); i++) {
                    sb.append(add.getAddressLine(i));
                    sb.append("\n");
                }
                sb.append("国家:").append(add.getCountryName());
                sb.append("\r\n");
                sb.append("周边地址：").append(add.getFeatureName());
                sb.append("\r\n");
                sb.append("市：").append(add.getLocality());
                sb.append("\r\n");
                sb.append("道路：").append(add.getThoroughfare());
                sb.append("\r\n");
                System.out.println(sb.toString());
            }
            return sb.toString();
        } catch (IOException e) {
            LogUtils.show("getAddress", "获取地址信息报错");
            e.printStackTrace();
        }
        return "";
    }

    /**
     * @param latLngs   坐标集合
     * @param mAMap     地图
     * @param maxCount 两点之间,画个数;
     */
    public static void drawXuLine(List<LatLng> latLngs, AMap mAMap,int maxCount) {
        // With n points this draws n-1 segments, each carrying maxCount arrows; a null list or
        // fewer than two points draws nothing.
        if (latLngs != null && latLngs.size() > 1) {
            for (int i = 1; i < latLngs.size(); i++) {
                //开始画图
                AMapCommomUtils.drawXuXian(latLngs.get(i - 1), latLngs.get(i), mAMap, maxCount);
            }
        }
    }

    /**
     * 画虚线
     *
     * @param latLng1
     * @param latLng2
     * @param mAMap
     */
    private static void drawXuXian(LatLng latLng1, LatLng latLng2, AMap mAMap,int maxCount){
        // Each segment is split into maxCount+1 equal steps. Arrow i spans step points i to i+2,
        // so its midpoint lands on point i+1. With maxCount 3, arrows sit at 1/4, 2/4 and 3/4 of
        // the segment and neither end gets one; maxCount 0 draws none.
        double dxLng = (latLng2.longitude - latLng1.longitude)/(maxCount+1);
        double dxLat =  (latLng2.latitude - latLng1.latitude)/(maxCount+1);
        for (int i = 0;i < maxCount;i++){
            LogUtils.show("画虚线","i="+i);
            drawArrow(new LatLng(latLng1.latitude+(double) i*dxLat, latLng1.longitude+(double) i*dxLng)
                    ,new LatLng(latLng1.latitude+(double) (i+2)*dxLat, latLng1.longitude+(double) (i+2)*dxLng)
                        ,mAMap);
        }
    }

    /**
     * 画线中间箭头的
     * @param latLng1
     * @param latLng2
     * @param mAMap
     */
    private static void drawArrow(LatLng latLng1, LatLng latLng2,AMap mAMap){
        // The arrow sits at the plain average of the two coordinates. AMap applies the rotation
        // through setRotateAngle on the marker that addMarker returns.
        double latMiddle = (latLng1.latitude+latLng2.latitude)/2;
        double lonMiddle = (latLng1.longitude+latLng2.longitude)/2;
        LatLng latLngMiddle = new LatLng(latMiddle, lonMiddle);
        double azimuth = computeAzimuth(new LatLng(latLng1.latitude, latLng1.longitude), new LatLng(latLng2.latitude, latLng2.longitude));
        MarkerOptions markerOptions = new MarkerOptions().position(latLngMiddle);
        markerOptions.anchor(0.5f,0.5f);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(com.jallera.meldarix.R.mipmap.line_arrow));
        mAMap.addMarker(markerOptions).setRotateAngle((float) azimuth);
    }

    /**
     * 计算两点间的方位角
     * @param latLng1
     * @param latLng2
     * @return
     */
    private static double computeAzimuth(LatLng latLng1,LatLng latLng2){
        double lat1 = latLng1.latitude;
        double lon1 = latLng1.longitude;
        double lat2 = latLng2.latitude;
        double lon2 = latLng2.longitude;
        double angle = 0.0d;

        // Coordinates are scaled by 360000, offset by 0.5 and cast to int. All equality and
        // quadrant tests below use these integers, so points closer than about 1/360000 degree
        // count as the same.
        int E6lat1 = (int) ( 360000*lat1 + 0.5 );
        int E6lat2 = (int) ( 360000*lat2 + 0.5 );
        int E6lon1 = (int) ( 360000*lon1 + 0.5 );
        int E6lon2 = (int) ( 360000*lon2 + 0.5 );

        double radlat1 = Math.toRadians( lat1 );
        double radlon1 = Math.toRadians( lon1 );
        double radlat2 = Math.toRadians( lat2 );
        double radlon2 = Math.toRadians( lon2 );

        if ( E6lat1 == E6lat2 && E6lon1 == E6lon2 )
        {
            // 同一个点返回0.0 - 0.0 方向
            return angle;
        }
        if ( E6lon1 == E6lon2 )
        {
            if ( E6lat1 > E6lat2 )
            {
                // 线段和正北形成角度为180度
                return 180.0d;
            }
            else
            {
                // 线段指向正北,角度为0度
                return 0.0d;
            }
        }
        else
        {
            // dRotateAngle is the central angle between the points, from the spherical law of
            // cosines. asin of cos(lat2)·sin(Δlon)/sin(dRotateAngle) gives the bearing folded into
            // -90 to 90 degrees, and the branches below unfold it.
            double dRotateAngle = Math.acos( Math.sin( radlat2 ) * Math.sin( radlat1 ) + Math.cos( radlat2 ) * Math.cos( radlat1 ) * Math.cos( radlon2 - radlon1 ) );
            double dTemp = Math.cos( radlat2 ) * Math.sin( radlon2 - radlon1 ) / Math.sin( dRotateAngle );
            angle = Math.toDegrees( Math.asin( dTemp ) );

            // Traced examples: south-east with an asin result of 30 becomes 150, south-west with
            // -30 becomes 210, and north-west with -30 becomes 330. Points on one latitude match
            // no branch, so due east stays near 90 and due west near -90.
            if ( E6lat2 > E6lat1 && E6lon2 > E6lon1 )
            {
                // 第一象限
                // 无需操作
            }
            else if ( E6lat2 < E6lat1 && E6lon2 < E6lon1 )
            {
                // 第三象限
                angle = 180.0d - angle;
            }
            else if ( E6lat2 < E6lat1 && E6lon2 > E6lon1 )
            {
                // 第四象限
                angle = 180.0d - angle;
            }
            else if ( E6lat2 > E6lat1 && E6lon2 < E6lon1 )
            {
                // 第二象限
                angle += 360.0d;
            }
        }
        return angle;
    }

}

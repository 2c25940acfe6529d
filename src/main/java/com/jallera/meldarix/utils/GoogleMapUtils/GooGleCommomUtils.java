/*
 * Does the same work as AMapCommomUtils but against the Google Maps SDK. It locates the device
 * marker from the shared GlobVars gps, geocodes through android.location.Geocoder, and lays
 * rotated arrow markers along a list of points. The device position passes through transform
 * first; coordinates outside the rectangle tested by outOfChina are left as they are. Arrows are
 * produced by the chain drawXuLine, drawXuXian, drawArrow and computeAzimuth, and each arrow is
 * drawn flat with a rotation equal to its sub-segment's bearing.
 */
package com.jallera.meldarix.utils.GoogleMapUtils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.ui.bean.Gps;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.ToastUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.List;

public class GooGleCommomUtils {

    /**
     * transform uses these values to convert offsets into degrees. The local pi feeds every sine
     * and cosine in the conversion, so changing any of the three moves every converted position.
     */
    private static double semiMajorAxis = 6378245;
    private static double eccentricitySquared = 0.00669342162296594323;
    private static double pi = 3.14159265358979324;


    /**
     * 找到自己
     * 第二个参数,为自己的图标
     */
    public static Marker findMyLocation(GoogleMap googleMap) {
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
    public static Marker findMyLocation(GoogleMap googleMap, int buttomIcon, boolean isMoveToMap) {
        // With no map there is nothing to draw on, so the method returns null at once.
        if (googleMap == null) {
            return null;
        }
        Gps gps = GlobVars.newInstance().gps;
        // With no stored fix, the method shows a toast, starts the location service if one is set,
        // and returns null; callers must retry after GlobVars.gps has been filled.
        if (gps == null) {
            ToastUtil.show(App.getAppResources().getString(R.string.txt_locating));
            if (GlobVars.newInstance().mLocationService != null) {
                GlobVars.newInstance().mLocationService.startLocation();
            }
            return null;
        }
        LatLng currLocation =  transform(gps.lat, gps.lon);
        if (currLocation != null) {
            // Passing 0 as the icon falls back to auto_position.
            int buttomIconTemp = buttomIcon == 0 ? R.mipmap.auto_position : buttomIcon;
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(buttomIconTemp);
            // The centre anchor keeps the icon's middle on the position; the title "0" is fixed.
            Marker marker = googleMap.addMarker(new MarkerOptions().title("0")
                    .position(currLocation).anchor(0.5f, 0.5f)
                    .icon(descriptor));
            //移动地图相机
            if (isMoveToMap) {
                // Zoom 14 and bearing 0 give a north-up city-level view; the AMap variant zooms to
                // 20.
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(currLocation).zoom(14F).bearing(0).build();
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), null);
            }
            return marker;
        }
        return null;
    }

    /**
     * 84 to 火星坐标系 (GCJ-02) World Geodetic System ==> Mars Geodetic System
     *
     * @param wgLat 纬度
     * @param wgLon 经度
     * @return
     */
    public static LatLng transform(double wgLat, double wgLon) {
        // Example: (51.5, -0.12) has longitude below 72.004, so it is returned unchanged. Inside
        // the rectangle, the offsets from transformLat and transformLon are measured from
        // longitude 105 and latitude 35. They are then divided by the meridian radius
        // a(1-e²)/(1-e²sin²φ)^1.5 and the parallel radius a·cosφ/√(1-e²sin²φ), scaled by 180/pi,
        // and added to the input.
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

    // 非中国直接输出
    private static boolean outOfChina(double lat, double lon) {
        // The bounds are inclusive: a latitude of exactly 55.8271 still counts as inside.
        if (lon < 72.004 || lon > 137.8347) {
            return true;
        }
        return lat < 0.8293 || lat > 55.8271;
    }

    /**
     * The inputs are offsets from longitude 105 (x) and latitude 35 (y). The result adds a
     * quadratic, a √|x| term and three sine pairs weighted by 2/3, giving the raw latitude offset.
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
     * The longitude counterpart uses its own coefficients; all of its sine terms depend on x
     * alone.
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
        // The lookup blocks the calling thread until Geocoder answers or fails.
        Geocoder geocoder = new Geocoder(context);
        // 得到的查询的结果集合
        List<Address> addresses = null;
        try {
            if (type == 0) {
                addresses = geocoder.getFromLocation(lat, lon, 1);//1表示最多返回一条结果
            } else {
                addresses = geocoder.getFromLocationName(address, 1);
            }

            // A null result returns here, while an empty list falls through and yields the empty
            // builder, so both cases give "".
            if (addresses == null) {
                return "";
            }
            LogUtils.show("addresses", "addresses=" + addresses.toString());
            StringBuilder sb = new StringBuilder();
            if (addresses.size() > 0) {
                Address add = addresses.get(0);
                // The loop bound is inclusive because getMaxAddressLineIndex returns the last
                // index. Missing fields are written as "null" by StringBuilder.append.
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
            // On IOException only a log entry is made, and "" is returned just as for no match.
            LogUtils.show("getAddress", "获取地址信息报错");
            e.printStackTrace();
        }
        return "";
    }

    /**
     * @param latLngs   坐标集合
     * @param mGoogleMap     地图
     * @param maxCount 两点之间,画个数;
     */
    public static void drawXuLine(List<LatLng> latLngs, GoogleMap mGoogleMap,int maxCount) {
        // n points yield n-1 segments with maxCount arrows each; a null list or a single point
        // draws nothing.
        if (latLngs != null && latLngs.size() > 1) {
            for (int i = 1; i < latLngs.size(); i++) {
                //开始画图
                drawXuXian(latLngs.get(i - 1), latLngs.get(i), mGoogleMap, maxCount);
            }
        }
    }

    /**
     * 画虚线
     *
     * @param latLng1
     * @param latLng2
     * @param mGoogleMap
     */
    private static void drawXuXian(LatLng latLng1, LatLng latLng2, GoogleMap mGoogleMap,int maxCount){
        // Dividing by maxCount+1 marks maxCount interior points. Arrow i runs from point i to
        // point i+2, so it is centred on point i+1. For maxCount 1 the single arrow sits at the
        // segment's midpoint; for 0 the loop never runs.
        double dxLng = (latLng2.longitude - latLng1.longitude)/(maxCount+1);
        double dxLat =  (latLng2.latitude - latLng1.latitude)/(maxCount+1);
        for (int i = 0;i < maxCount;i++){
            LogUtils.show("画虚线","i="+i);
            drawArrow(new LatLng(latLng1.latitude+(double) i*dxLat, latLng1.longitude+(double) i*dxLng)
                    ,new LatLng(latLng1.latitude+(double) (i+2)*dxLat, latLng1.longitude+(double) (i+2)*dxLng)
                    ,mGoogleMap);
        }
    }

    /**
     * Unlike the AMap variant, rotation is set on the options, and flat(true) lays the icon on the
     * map surface so the rotation stays relative to north as the map turns or tilts.
     */
    private static void drawArrow(LatLng latLng1, LatLng latLng2,GoogleMap mGoogleMap){
        double latMiddle = (latLng1.latitude+latLng2.latitude)/2;
        double lonMiddle = (latLng1.longitude+latLng2.longitude)/2;
        LatLng latLngMiddle = new LatLng(latMiddle, lonMiddle);
        double azimuth = computeAzimuth(new LatLng(latLng1.latitude, latLng1.longitude), new LatLng(latLng2.latitude, latLng2.longitude));
        MarkerOptions markerOptions = new MarkerOptions().position(latLngMiddle);
        markerOptions.anchor(0.5f,0.5f);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(com.jallera.meldarix.R.mipmap.line_arrow));
        markerOptions.rotation((float) azimuth);
        markerOptions.flat( true );
        mGoogleMap.addMarker(markerOptions);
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

        // Coordinates are multiplied by 360000, shifted by 0.5 and truncated to int; these
        // integers decide equality and quadrant, so points within about 1/360000 degree are
        // treated as one.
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
            // The spherical law of cosines gives the central angle dRotateAngle. From it, asin of
            // cos(lat2)·sin(Δlon)/sin(dRotateAngle) yields a bearing folded into -90 to 90
            // degrees.
            double dRotateAngle = Math.acos( Math.sin( radlat2 ) * Math.sin( radlat1 ) + Math.cos( radlat2 ) * Math.cos( radlat1 ) * Math.cos( radlon2 - radlon1 ) );
            double dTemp = Math.cos( radlat2 ) * Math.sin( radlon2 - radlon1 ) / Math.sin( dRotateAngle );
            angle = Math.toDegrees( Math.asin( dTemp ) );

            // Examples: asin 30 toward the south-east becomes 150, asin -30 toward the south-west
            // becomes 210, and asin -30 toward the north-west becomes 330. Equal latitudes match
            // no branch, leaving about 90 for due east and -90 for due west.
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

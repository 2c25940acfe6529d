/*
 * Static helpers for an AMap map view. They show or hide a Google tile overlay depending on
 * whether the camera target is inside a hand-drawn China polygon, and they set the map label
 * language. They also place a location marker or turn on the built-in location layer, offset raw
 * GPS coordinates inside a bounding box, and draw rows of rotated arrow markers along a polyline.
 * The overlay and the isRender flag are static, so every map using these helpers shares them;
 * addGoogleMap adds or removes the overlay, and setIsRender can overwrite the flag directly.
 */
package com.jallera.meldarix.utils.AMapUtil;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.maps.model.UrlTileProvider;
import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.ui.bean.Gps;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.SPUtils;
import com.jallera.meldarix.utils.ToastUtil;
import com.orhanobut.logger.Logger;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * @ClassName: AMapCommomUtils
 * @Description:AMap地图工具
 */

public class AMapCommomUtils {


    private static String TAG = AMapCommomUtils.class.getSimpleName();

    /**
     * Used only when GOOGLE_MAP_URL is initialised, so the mt host number (0, 1 or 2) is fixed for
     * the life of the process.
     */
    static final Random random = new Random();
    /**
     * getTileUrl fills the placeholders in order: scale (%f), language (%s), then tile x, y and
     * zoom (%d).
     */
    public static final String GOOGLE_MAP_URL = "http://mt"
            + random.nextInt(3) + ".google.cn/vt/lyrs=m@142&scale=%f&hl=%s&gl=cn&x=%d&y=%d&z=%d&s=Galil";

    /**
     * Holds the overlay added by addTileOver until removeTileOver removes it and sets the field
     * back to null.
     */
    public static TileOverlay tileOverlay;
    public static UrlTileProvider tileProvider;

    public static float dp = 1;

    /**
     * Set to true by addTileOver and to false by removeTileOver; within this class it is only read
     * for logging.
     */
    public static boolean isRender = false;

    public static void setIsRender(boolean isRender) {
        AMapCommomUtils.isRender = isRender;
    }

    /**
     * 判断是否在国内，在国内移除google地图的瓦片图层，在国外添加google地图的瓦片图层
     */
    public static void addGoogleMap(AMap aMap) {

        // isInAbroad holds checkInChina's result, which is true inside the polygon, so a target
        // inside removes the overlay and one outside adds it.
        boolean isInAbroad = checkInChina(aMap.getCameraPosition().target);

        if (isInAbroad) {
            removeTileOver();

        } else {

            addTileOver(aMap);

        }
    }


    /**
     * 设置Amap地图语言
     */
    public static void setMapLang(AMap aMap) {
        // Only the exact value "zh_CN" selects Chinese labels; any other value, null included,
        // falls through to English.
        String language = SPUtils.getLang();
        if ("zh_CN".equals(language)) {
            aMap.setMapLanguage("zh_cn");
        } else {
            aMap.setMapLanguage("en");
        }
    }


    /**
     * 恢复本地Amap瓦片地图
     */
    private static void removeTileOver() {

        LogUtils.show(TAG, "【【【【【在中国");
        // With no overlay present the call only resets isRender.
        if (null != tileOverlay) {

            tileOverlay.remove();
            tileOverlay = null;
            LogUtils.show(TAG, "【【【【【在中国-remove");
        }
        isRender = false;
    }


    /**
     * 添加谷歌地图
     */
    private static void addTileOver(AMap aMap) {

        LogUtils.show(TAG, "【【【【【在国外- isRender = " + isRender);


        // Reads the "lang" key, not SPUtils.getLang as setMapLang does; exactly "en" gives en-US
        // tiles, and anything else, null included, gives zh.
        String lanue = SPUtils.find("lang");
        String gaodeLanue;
        if ("en".equals(lanue)) {
            gaodeLanue = "en-US";
        } else {
            gaodeLanue = "zh";
        }
        // A new 256 by 256 pixel provider is built on each call and captures gaodeLanue, so a
        // language change reaches the tiles only when an overlay is added again.
        UrlTileProvider tileProvider = new UrlTileProvider(256, 256) {
            @Override
            public synchronized URL getTileUrl(int x, int y, int zoom) {

                try {
                    LogUtils.show(TAG, "【【【【【在国外-getTileUrl,x=" + x + ",y=" + y + "zoom=" + zoom);

                    Logger.d("addGoogleMap x = %s, y = %s, zoom = %s", x, y, zoom);


                    // Locale.US keeps the %f scale written with a dot whatever the device locale;
                    // a density of 2.0 becomes scale=2.000000.
                    return new URL(String.format(Locale.US, GOOGLE_MAP_URL, App.density, gaodeLanue, x, y, zoom));
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }


                // Reached only when the formatted string is not a valid URL; no URL is returned
                // for that tile.
                return null;
            }
        };
        TileOverlayOptions tileOverlayOptions = new TileOverlayOptions().tileProvider(tileProvider) // 设置瓦片图层的提供者
                .diskCacheEnabled(true)
                .diskCacheDir("/storage/emulated/0/amap/cache").diskCacheSize(100000)
                .memoryCacheEnabled(true).memCacheSize(80920);// 设置本地缓存的大小


        // Kept in the static field so removeTileOver can take it off later.
        tileOverlay = aMap.addTileOverlay(tileOverlayOptions);
        LogUtils.show(TAG, "【【【【【在国外-add");
        isRender = true;
    }


    /**
     * To find the current position
     *
     * @param aMap
     */
    public static Marker findMyLocation(AMap aMap) {
        // Uses drawableID 0, which selects the default icon, and moves the camera to the marker.
        return findMyLocation(aMap, 0, true);
    }

    /**
     * To find the current position
     *
     * @param aMap
     */
    public static void findMyLocation(AMap aMap, Context ctx, int color) {
        // The value passed as color is forwarded as the drawable resource ID, with location type
        // 1.
        findMyLocation(aMap, ctx, color, 1);
    }


    /**
     * To find the current position
     *
     * @param aMap
     */
    public static void findMyLocation(AMap aMap, Context ctx, int drawableID, int type) {
        // Configures AMap's built-in location layer instead of adding a marker; any exception is
        // printed and swallowed, so the caller gets no sign of failure.
        try {
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationType(type);
            myLocationStyle
                    .myLocationIcon(BitmapDescriptorFactory.fromResource(drawableID));
            myLocationStyle.showMyLocation(true);

            //设置精度以及背景圆的颜色为透明
            int colorTrans = ContextCompat.getColor(ctx, android.R.color.transparent);
            myLocationStyle.strokeColor(colorTrans);
            myLocationStyle.radiusFillColor(colorTrans);
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.setMyLocationEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * To find the current position
     *
     * @param aMap
     */
    public static Marker findMyLocation(AMap aMap, int drawableID, boolean move) {

        // A missing map returns null without drawing anything.
        if (aMap == null) return null;

        Gps gps = GlobVars.newInstance().gps;

        // With no fix yet, the user is told location is in progress and the service is started if
        // present. Null is returned and nothing here retries, so the caller must call again once
        // GlobVars holds a fix.
        if (gps == null) {
            ToastUtil.show(App.getStringById(R.string.txt_locating));
            if (GlobVars.newInstance().mLocationService != null) {
                GlobVars.newInstance().mLocationService.startLocation();
            }
            return null;
        }


        // The stored fix goes through transform, so inside the bounding box the marker lands at
        // the offset position, not the raw one.
        LatLng latLng = transform(gps.lat, gps.lon);
        if (latLng != null) {
            // An ID of 0 selects the default auto_position icon; any other value is used as given.
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(!(drawableID == 0) ? drawableID : R.mipmap.auto_position);
            MarkerOptions options = new MarkerOptions().position(latLng).anchor(0.5f, 0.5f).icon(descriptor);
            // Each call adds one more marker; the returned Marker is the caller's only handle for
            // removing it.
            Marker marker = aMap.addMarker(options);

            if (move) {
                // Animates to the fix at zoom 14, turned north-up (bearing 0), with no completion
                // callback.
                aMap.animateCamera(
                        CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                                .target(latLng)
                                .zoom(14f)
                                .bearing(0)
                                .build()),
                        null);
            }
            return marker;
        } else {
            return null;
        }
    }


    private static double pi = 3.1415926535897932384626;
    /**
     * transform uses the semi-major axis and the squared eccentricity to turn length offsets into
     * degrees.
     */
    private static double semiMajorAxis = 6378245.0d;
    private static double eccentricitySquared = 0.00669342162296594323;

    /**
     * 坐标系转换
     *
     * @param lat
     * @param lon
     * @return
     */
    public static LatLng transform(double lat, double lon) {
        // Points outside the rectangle in outOfChina are returned unchanged; only points inside it
        // are offset.
        if (outOfChina(lat, lon)) {
            return new LatLng(lat, lon);
        }
        // Both offsets are computed from the distance to a reference point at longitude 105,
        // latitude 35. They come out in the same length unit as semiMajorAxis and are scaled to
        // degrees below.
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * pi;
        double magic = Math.sin(radLat);
        // magic becomes 1 - e²·sin²(lat); from it follow the meridian radius a(1 - e²)/magic^1.5
        // and the prime-vertical radius a/sqrt(magic).
        magic = 1 - eccentricitySquared * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Dividing by radius × pi/180 converts the length into degrees; longitude also multiplies
        // by cos(lat) because parallels shrink toward the poles.
        dLat = (dLat * 180.0) / ((semiMajorAxis * (1 - eccentricitySquared)) / (magic * sqrtMagic) * pi);
        dLon = (dLon * 180.0) / (semiMajorAxis / sqrtMagic * Math.cos(radLat) * pi);
        double mgLat = lat + dLat;
        double mgLon = lon + dLon;
        return new LatLng(mgLat, mgLon);
    }

    /**
     * Polynomial plus sine series in the shifted coordinates x = lon - 105 and y = lat - 35,
     * giving the latitude offset before scaling.
     */
    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * On the longitude
     *
     * @param x
     * @param y
     * @return
     */
    static double transformLon(double x, double y) {
        // Same structure as transformLat, but with a base of 300 + x + 2y and sine terms in x, so
        // the two axes are offset by different amounts.
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0;
        return ret;
    }


    /**
     * 画虚线
     *
     * @param latLngs
     */
    public static void drawXuLine(List<LatLng> latLngs, AMap mAMap, int nums) {
        // A null list draws nothing, and so does a list of fewer than two points.
        if (latLngs == null)
            return;
        // 添加连接线
        if (latLngs.size() > 1) {
            // Each consecutive pair is one segment, so n points give n - 1 segments, each with
            // nums arrows.
            for (int i = 1; i < latLngs.size(); i++) {
                LatLng point1 = latLngs.get(i - 1);
                LatLng point2 = latLngs.get(i);
                drawXuXian(point1, point2, mAMap, nums);
            }
        }

    }


    /**
     * 画虚线
     *
     * @param point1
     * @param point2
     * @param nums
     */
    private static void drawXuXian(LatLng point1, LatLng point2, AMap mAMap, int nums) {

        double xaxis = point2.longitude - point1.longitude;
        double yaxis = point2.latitude - point1.latitude;
        // The segment is cut into nums + 1 equal steps; for example, nums = 3 gives steps of a
        // quarter of the span.
        double stepX = xaxis / (double) (nums + 1);
        double stepY = yaxis / (double) (nums + 1);

        for (int i = 0; i < nums; i++) {
            LogUtils.show("画虚线", "i=" + i);

            // Arrow i spans steps i to i + 2, so its midpoint is division point i + 1. With nums =
            // 3 the arrows sit at 1/4, 2/4 and 3/4 of the way, never on the endpoints, and nums of
            // 0 or less draws none.
            LatLng latLng1 = new LatLng(point1.latitude + (double) i * stepY, point1.longitude + (double) i * stepX);
            LatLng latLng2 = new LatLng(point1.latitude + (double) (i + 2) * stepY, point1.longitude + (double) (i + 2) * stepX);
            drawArrow(latLng1, latLng2, mAMap);
        }
    }


    private static void drawArrow(LatLng startPoint, LatLng endPoint, AMap aMap) {


        double slopeY = endPoint.latitude;
        double slopeX = endPoint.longitude;
        double startY = startPoint.latitude;
        double startX = startPoint.longitude;

        // The azimuth is subtracted from 360 to get the rotate angle, so an arrow heading east
        // (azimuth about 90) gets 270.
        double bearing = 360 - computeAzimuth(new LatLng(startY, startX), new LatLng(slopeY, slopeX));
        // The marker sits at the plain average of the two coordinates, centre-anchored, at z-index
        // 7.
        final LatLng center = new LatLng((slopeY + startY) / 2, (slopeX + startX) / 2);
        MarkerOptions options = new MarkerOptions().position(center).zIndex(7f);
        options.anchor(0.5f, 0.5f);
        options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.line_arrow));
        Marker ArrowMarker = aMap.addMarker(options);

        ArrowMarker.setRotateAngle((float) bearing);

    }


    /**
     * 两点连线，根据起点终点计算方向角
     *
     * @param gpsFrom
     * @param gpsTo
     * @return -0~359.9
     */
    private static double computeAzimuth(LatLng gpsFrom, LatLng gpsTo) {
        double lat1 = gpsFrom.latitude;
        double lon1 = gpsFrom.longitude;
        double lat2 = gpsTo.latitude;
        double lon2 = gpsTo.longitude;
        // Rounding to integer units of 1/360000 degree (0.01 arc second) only decides which case
        // applies; the angle itself uses the unrounded radians.
        int intLat1 = (int) (lat1 * 360000 + 0.5);
        int intLat2 = (int) (lat2 * 360000 + 0.5);
        int intLon1 = (int) (lon1 * 360000 + 0.5);
        int intLon2 = (int) (lon2 * 360000 + 0.5);
        double dy, dLon, brng;
        // x1 and x2 are the start latitude and longitude in radians; y1 and y2 are the end
        // latitude and longitude.
        double x1 = Math.toRadians(lat1);
        double x2 = Math.toRadians(lon1);
        double y1 = Math.toRadians(lat2);
        double y2 = Math.toRadians(lon2);
        // Identical points would make the formula's denominator zero, and equal longitudes make dy
        // zero, so both cases are settled here: 180 when heading south, otherwise 0.
        if (intLat1 == intLat2 && intLon1 == intLon2) {
            brng = 0;
        } else if (intLon1 == intLon2) {
            if (intLat1 > intLat2) {
                brng = 180;
            } else {
                brng = 0;
            }
        } else {
            dLon = y2 - x2;
            dy = Math.sin(dLon) * Math.cos(y1);
            // asin of the east component over the sine of the central angle gives -90..90.
            // North-east keeps it, both southern quadrants use 180 - brng (30 becomes 150, -30
            // becomes 210), and north-west adds 360 (-30 becomes 330).
            brng = Math.toDegrees(Math.asin(dy
                    / Math.sin(Math.acos(Math.sin(x1) * Math.sin(y1) + Math.cos
                    (x1) *
                            Math.cos(y1) * Math.cos(dLon)))));
            if (intLat2 > intLat1 && intLon2 > intLon1) {
            } else if (intLat2 < intLat1 && intLon2 < intLon1) {
                brng = 180 - brng;
            } else if (intLat2 < intLat1 && intLon2 > intLon1) {
                brng = 180 - brng;
            } else if (intLat2 > intLat1 && intLon2 < intLon1) {
                brng = brng + 360;
            }
        }
        return brng;
    }


    /**
     * 判断经纬度是否在中国
     * 采用人为采点构成的多边形判定
     */
    public static boolean checkInChina(LatLng latLng) {

        // The nine vertices are rebuilt on each call; consecutive points, wrapping from the last
        // back to the first, form the edges.
        List<LatLng> points = new ArrayList<>();

        points.add(new LatLng(49.5822260446, 87.36328125));
        points.add(new LatLng(41.6400110347, 105.9960904195));
        points.add(new LatLng(53.1204052831, 123.75));
        points.add(new LatLng(47.3983492004, 135.3515625));
        points.add(new LatLng(37.8575071563, 123.57421875));
        points.add(new LatLng(23.8858376999, 124.453125));
        points.add(new LatLng(17.1407903933, 109.86328125));
        points.add(new LatLng(29.8406438998, 79.8046875));
        points.add(new LatLng(38.6855452097, 73.8282348885));

        int n = points.size();
        int intersectCount = 0;
        //点的连线与多边形边线的交点数
        double xinters;  //点的连线与多边形某一边线的交点
        LatLng point1, point2;

        // Ray casting: a ray runs from the point toward higher latitude, and an edge counts when
        // its longitude span holds the point's longitude and it crosses north of the point.
        for (int i = 0; i < n; i++) {
            //循环判断线段 P0P1 是否与点的连线有交点
            point1 = points.get(i);
            point2 = points.get((i + 1) % n);

            if (point1.longitude == point2.longitude) {
                //线段与点的连线平行，不可能相交
                continue;
            }

            if (latLng.longitude < Math.min(point1.longitude, point2.longitude)) {
                //点的经度小于线段的经度范围，不可能相交
                continue;
            }

            // With the check above, this makes the span half-open, so where the boundary continues
            // through a vertex, a ray through that vertex counts it once, not twice.
            if (latLng.longitude >= Math.max(point1.longitude, point2.longitude)) {
                //点的经度不小于线段的最大经度，不计为相交
                continue;
            }

            //求线段point0point1与点的连接线的交点
            xinters = (latLng.longitude - point1.longitude) * (point2.latitude - point1.latitude) / (point2.longitude - point1.longitude) + point1.latitude;
            // xinters is the edge's latitude at the point's longitude, by linear interpolation
            // between its two vertices.
            if (xinters > latLng.latitude) {
                intersectCount++;
            }
        }

        // For example, one crossing means inside; zero or two mean outside.
        return ((intersectCount % 2) == 1); // 奇数在中国内部
    }


    /**
     * 判断是否在中国范围之外
     *
     * @param lat
     * @param lon
     * @return
     */
    private static boolean outOfChina(double lat, double lon) {
        // A plain rectangle, looser than the polygon in checkInChina; values exactly on its edges
        // count as inside because only strict comparisons return true.
        if (lon < 72.004 || lon > 137.8347) {
            return true;
        }
        if (lat < 0.8293 || lat > 55.8271) {
            return true;
        }

        return false;
    }


}

/*
 * Holds app-wide constants and static helpers: two message strings, server addresses built from
 * one base URL, and small functions for location and package checks, number and unit formatting,
 * distances and weekdays. There is no instance state. The NetWork addresses are fixed when that
 * class is first loaded.
 */
package com.jallera.meldarix.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import java.text.DecimalFormat;
import java.util.Calendar;

/**
 * App-wide constants: the server addresses and a few formatting helpers.
 */
public class CONTACT {

    public static final String ResponseError = "网络请求失败，请稍后重试";
    public static final String ResponsePasswordError = "账号或密码错误";

    /**
     * Indexed by value, 0 through 10, so NUMBERS[10] is the numeral for ten.
     */
    private static final String[] NUMBERS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};
    /**
     * Index 0 is Sunday, matching Calendar.DAY_OF_WEEK minus one.
     */
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static class NetWork {
        /** The server is a setting: system property "meldarix.server", read once. Ends with "/". */
        public static final String API_SERVER_URL = withSlash(System.getProperty("meldarix.server", "http://localhost:8080/"));
        public static final String API_BASE = API_SERVER_URL;
        public static final String API_RES_URL = API_SERVER_URL + "res/";
        /**
         * withSlash guarantees a trailing slash, so this always drops exactly one character. A
         * base ending in "8080/" becomes one ending in "8080".
         */
        public static final String H5_BASE = API_SERVER_URL.substring(0, API_SERVER_URL.length() - 1);

        public static final String TRIP_OPERATION = API_SERVER_URL + "journey/action";
        public static final String TRIP_INFO = API_SERVER_URL + "journey/";
        public static final String TRIP_DELETE = API_SERVER_URL + "journey/";
        public static final String TRIP_LIST = API_SERVER_URL + "journey/list";
        public static final String CITY_ROUTE = API_SERVER_URL + "city/route/";
        public static final String CHECKLOVELIST = API_SERVER_URL + "star/list?";
        public static final String SPOTLISTBEAN = API_SERVER_URL + "spot/";
        public static final String CITYLOCATIONLISTBEAN = API_SERVER_URL + "dest";
        public static final String CITYCLASSBEAN = API_SERVER_URL + "city/";
        public static final String CITYLOCATIONBEAN = API_SERVER_URL + "city/pos";
        public static final String SPOTMOREINFO = API_SERVER_URL + "spot/info/";
        public static final String SPOTLDOWNLOAD = API_SERVER_URL + "stat/download?city=";
        public static final String route = API_SERVER_URL + "spot/route/";
        public static final String LOVEPOINT = API_SERVER_URL + "star";
        public static final String DOWNLOADMUSIC = API_SERVER_URL + "point/";
        public static final String refreshToken = API_SERVER_URL + "auth/refresh?key=";

        private static String withSlash(String url) {
            // A base without a trailing slash gets one added, so every path above can be appended
            // directly.
            return url.endsWith("/") ? url : url + "/";
        }
    }

    /** Whether location (GPS or network) is switched on. */
    public static boolean isOPen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as off. Either provider being enabled counts as on.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** Whether the app with the given package name is installed. */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra package details; only whether the lookup succeeds matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Minutes as hours, e.g. 90 gives "1.5". */
    public static String getTimeByMinutes(long minutes) {
        // Divides as a double and drops a zero fraction, so 120 gives "2".
        return new DecimalFormat("0.#").format(minutes / 60.0);
    }

    /** Day number in Chinese numerals, e.g. 12 gives "十二". */
    public static String getDaySeq(int day) {
        // Negative days are clamped to index 0, and 10 maps straight to the numeral for ten.
        if (day <= 10) {
            return NUMBERS[Math.max(day, 0)];
        }
        if (day < 20) {
            // For 11 to 19 the numeral for ten comes first, followed by the unit: 11 gives 十一.
            return NUMBERS[10] + NUMBERS[day % 10].replace(NUMBERS[0], "");
        }
        // This gives the tens digit, then the numeral for ten, then the unit unless it is 0. So 20
        // gives 二十 and 23 gives 二十三.
        return NUMBERS[day / 10 % 10] + NUMBERS[10] + (day % 10 == 0 ? "" : NUMBERS[day % 10]);
    }

    public static String getSeqDay(int day) {
        // Wraps the numeral in the day prefix and suffix, so 3 gives 第三天.
        return "第" + getDaySeq(day) + "天";
    }

    /** 0 for kilometres (1000 m and more), 1 for metres. */
    public static int getDistanceType(double metres) {
        // 999.9 gives 1 and 1000 gives 0.
        return metres >= 1000 ? 0 : 1;
    }

    /** Great-circle distance in metres. */
    public static double getDistance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        // Uses the haversine formula with an earth radius of 6371000 m. One degree of latitude
        // along a meridian comes to about 111195 m.
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    public static String doubleForMatOnDecimal(double value) {
        // Always shows one decimal place: 3 gives "3.0".
        return new DecimalFormat("0.0").format(value);
    }

    /** Weekday name of a date; month is 0-based as in Calendar. */
    public static String getWeekByDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        // Calendar is lenient by default, so a day past the month's end rolls into the next month
        // before the weekday is read.
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** Two digits, e.g. 5 gives "05". */
    public static String getDoubbleDate(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /** A byte count in megabytes, e.g. "12.5M". */
    public static String getMp3Size(long bytes) {
        // Divides by 1024 twice, so 1048576 bytes gives "1.0M".
        return new DecimalFormat("0.0").format(bytes / 1024.0 / 1024.0) + "M";
    }
}

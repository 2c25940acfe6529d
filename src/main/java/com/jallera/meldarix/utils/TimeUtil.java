/*
 * Turns second counts into "mm:ss" strings, and turns epoch timestamps held in strings into
 * formatted dates, using shared SimpleDateFormat fields. Each string method returns an empty
 * string on any parse or number failure.
 */
package com.jallera.meldarix.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    /**
     * 设置全局日期格式
     */
    private static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private static SimpleDateFormat format_m_s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * 获取 00:00
     */
    public static String getTimeByLong(long all) {
        // For example, 125 gives 2 and 5, which become "02:05". Only one-digit parts are padded,
        // so 6000 gives "100:00".
        long fen = all / 60;
        long miao = all % 60;
        return getDouble("" + fen) + ":" + getDouble("" + miao);
    }

    /**
     * 如果是 1  到 01  11 到 11
     */
    private static String getDouble(String all) {
        if (TextUtils.isEmpty(all)) {
            return "";
        } else {
            if (all.length() == 1) {
                return "0" + all;
            } else {
                return all;
            }
        }
    }

    /**
     * @param time 获取发表时间
     */
    public static String longTimeStr(String time) {
        String strTime = "";
        try {
            // The value is read as seconds and scaled to milliseconds. A non-numeric or null
            // string yields "".
            strTime = format.format(new Date(Long.valueOf(time) * 1000));
        } catch (Exception e) {
        }
        return strTime;
    }

    /**
     * @param time 获取发表时间
     */
    public static String longTimeStrSec(String time) {
        String strTime = "";
        try {
            // Parses a "yyyy-MM-dd" date at local midnight. The result is epoch milliseconds, not
            // seconds, as a string.
            strTime = String.valueOf(format.parse(time).getTime());
        } catch (Exception e) {
        }
        return strTime;
    }

    /**
     * @param time 时间戳转化为时间
     */
    public static String formatLongDate(String time) {
        String formatTime = "";
        try {
            // The value is taken as milliseconds already, unlike formatLongDateSec, which
            // multiplies by 1000.
            formatTime = format.format(new Date(Long.valueOf(time)));
        } catch (Exception e) {
        }
        return formatTime;
    }

    /**
     * @param time 时间戳转化为时间
     */
    public static String formatLongDateSec(String time) {
        String formatTime = "";
        try {
            formatTime = format.format(new Date(Long.valueOf(time) * 1000));
        } catch (Exception e) {
        }
        return formatTime;
    }

    /**
     * @param time 时间戳转化为时间
     */
    public static String formatLongDateMinSec(String time) {
        String formatTime = "";
        try {
            // The value is read as seconds and printed with the time of day in the default zone.
            formatTime = format_m_s.format(new Date(Long.valueOf(time) * 1000));
        } catch (Exception e) {
        }
        return formatTime;
    }

}

/*
 * Blends two ARGB colors by linear interpolation of each channel, where fraction 0 gives the start
 * color and 1 gives the end color.
 */
package com.jallera.meldarix.utils;

import android.graphics.Color;

/**
 * Describe: 线性插值
 * <p>
 */
public class ColorUtil {

    private static String TAG = ColorUtil.class.getSimpleName();

    public static int getCurrentColor(float fraction, int startValue, int endValue) {
        int startR = Color.red(startValue);
        int startB = Color.blue(startValue);
        int startG = Color.green(startValue);
        int startA = Color.alpha(startValue);

        int endR = Color.red(endValue);
        int endB = Color.blue(endValue);
        int endG = Color.green(endValue);
        int endA = Color.alpha(endValue);

        // Each channel is start + (end - start) * fraction, truncated by the int cast; with
        // fraction 0.5, red 0 to red 255 gives 127.
        return Color.argb((int) (startA + fraction * (endA - startA)),
                (int) (startR + (endR - startR) * fraction),
                (int) (startG + (endG - startG) * fraction),
                (int) (startB + (endB - startB) * fraction));
    }
}

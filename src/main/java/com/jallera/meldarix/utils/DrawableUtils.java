package com.jallera.meldarix.utils;

import android.graphics.drawable.GradientDrawable;

public class DrawableUtils {

    /** A rounded rectangle: corner radius and fill colour, with a stroke when strokeWidth > 0. */
    public static GradientDrawable getDrawable(float radius, int fillColor, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(fillColor);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }
}

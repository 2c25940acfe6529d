/*
 * Reads display metrics and the platform's status bar dimension from the given context's
 * resources, giving sizes in pixels.
 */
package com.jallera.meldarix.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Screen sizes and dp conversion.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPxInt(Context context, float dp) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at
        // density 1.5 gives 15.0 and then 15, and 3 dp at density 1.75 gives 5.25 and then 5.
        return (int) (dpToPx(context, dp) + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, so the height is 0 in that case.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Makes the view as tall as the status bar, so content below it clears the bar. */
    public static void setTopHeight(View view, Activity activity) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = getStatusBarHeight(activity);
        view.setLayoutParams(params);
    }
}

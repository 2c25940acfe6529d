// Stand-in for RxTools (com.vondear.rxtools.RxImageTool): dp/sp to px.
package com.vondear.rxtools;

import android.content.res.Resources;

public class RxImageTool {
    /** dp to px. */
    public static int a(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** dp to px. */
    public static int b(float dp) {
        return a(dp);
    }

    /** sp to px. */
    public static int d(float sp) {
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }
}

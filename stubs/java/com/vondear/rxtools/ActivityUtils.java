// Stand-in for RxTools (com.vondear.rxtools.ActivityUtils): starts an activity.
package com.vondear.rxtools;

import android.app.Activity;
import android.content.Intent;

public class ActivityUtils {
    public static void startActivity(Activity activity, Class<?> target) {
        activity.startActivity(new Intent(activity, target));
    }
}

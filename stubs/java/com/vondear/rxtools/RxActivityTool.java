// Stand-in for RxTools (com.vondear.rxtools.RxActivityTool): starts activities.
package com.vondear.rxtools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class RxActivityTool {
    private static Intent intent(Context context, Class<?> target, Bundle extras) {
        Intent intent = new Intent(context, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /** Starts the activity. */
    public static void skipActivity(Context context, Class<?> target) {
        skipActivity(context, target, null);
    }

    public static void skipActivity(Context context, Class<?> target, Bundle extras) {
        context.startActivity(intent(context, target, extras));
    }

    /** Starts the activity and finishes the calling one. */
    public static void skipActivityAndFinish(Context context, Class<?> target) {
        skipActivityAndFinish(context, target, null);
    }

    public static void skipActivityAndFinish(Context context, Class<?> target, Bundle extras) {
        skipActivity(context, target, extras);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /** Starts the activity for a result. */
    public static void skipActivityForResult(Activity activity, Class<?> target, int requestCode) {
        skipActivityForResult(activity, target, null, requestCode);
    }

    public static void skipActivityForResult(Activity activity, Class<?> target, Bundle extras, int requestCode) {
        activity.startActivityForResult(intent(activity, target, extras), requestCode);
    }
}

/*
 * Restarts the app: starts RestartAppService with this package name and a delay in milliseconds,
 * then kills the current process. The one-argument form uses a 1000 ms delay.
 */
package com.jallera.meldarix.service;

import android.content.Context;
import android.content.Intent;

public class AppRestarter {
    public static void restartApp(Context context, long delayed){
        Intent intent = new Intent(context, RestartAppService.class);
        intent.putExtra("PackageName", context.getPackageName());
        intent.putExtra("Delayed", delayed);
        context.startService(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void restartApp(Context context){
        restartApp(context, 1000);
    }
}

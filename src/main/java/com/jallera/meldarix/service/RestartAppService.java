/*
 * Started by AppRestarter just before it kills its process. After the requested delay, this
 * service opens the package's launch activity and stops itself. A null intent, as in a system
 * restart, stops it without a relaunch.
 */
package com.jallera.meldarix.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class RestartAppService extends Service {
    private Handler handler;
    private static long delayMillis = 1000;
    private String packageName;

    public RestartAppService() {
        handler = new Handler();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // If the extra is missing, the delay falls back to 1000 ms.
        delayMillis = intent.getLongExtra("Delayed", 1000);
        packageName = intent.getStringExtra("PackageName");
        handler.postDelayed(() -> restartApp(), delayMillis);
        return super.onStartCommand(intent, flags, startId);
    }

    private void restartApp() {
        startActivity(getPackageManager().getLaunchIntentForPackage(packageName));
        stopSelf();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

package com.jallera.meldarix;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesSmoke {
    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Test
    public void each() throws Exception {
        Host.services();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo[] all = pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        int bad = 0;
        for (ActivityInfo info : all) {
            try {
                Intent intent = new Intent().setClassName(info.packageName, info.name);
                Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup();
                Host.idle();
                System.out.println("SMOKE OK " + info.name);
            } catch (Throwable t) {
                bad++;
                Throwable c = t;
                while (c.getCause() != null) c = c.getCause();
                StackTraceElement at = null;
                for (StackTraceElement e : c.getStackTrace()) if (e.getClassName().startsWith("com.jallera") || !e.getClassName().startsWith("android") && !e.getClassName().startsWith("java") && !e.getClassName().startsWith("org.robolectric") && !e.getClassName().startsWith("com.google") && !e.getClassName().startsWith("jdk")) { at = e; break; }
                System.out.println("SMOKE FAIL " + info.name + " :: " + c + " @ " + at);
            }
        }
        System.out.println("SMOKE bad=" + bad + " of " + all.length);
    }
}

package com.jallera.meldarix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import com.facebook.soloader.SoLoader;
import com.jallera.meldarix.service.LocationService;
import com.jallera.meldarix.service.NotificationService;
import com.jallera.meldarix.service.PlayService;
import com.jallera.meldarix.ui.fragments.HomeFragment;
import com.jallera.meldarix.utils.GlobVars;

import org.robolectric.Robolectric;
import org.simple.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.StandInServer;

/** What the device and the network give the app here: the server stand-in and bound services. */
public final class Host {
    private static StandInServer server;

    /**
     * Starts the server stand-in once per JVM and points the app at it (before CONTACT is read).
     * Native libraries can't load here, so Fresco's loader runs in its test mode.
     */
    public static synchronized StandInServer server() {
        SoLoader.setInTestMode();
        if (server == null) {
            try {
                server = StandInServer.start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("meldarix.server", server.url());
        }
        return server;
    }

    /**
     * Lets bindService reach the app's own services, as the platform does. Each test is a new
     * process for the app, so the process-wide state of the previous test's app goes too.
     */
    public static void services() {
        ReflectionHelpers.setStaticField(GlobVars.class, "Instance", null);
        HomeFragment.currentCity = null;
        ((java.util.List<?>) ReflectionHelpers.getField(EventBus.getDefault(), "subscriptions")).clear();
        Application app = RuntimeEnvironment.getApplication();
        for (Class<? extends Service> type : java.util.Arrays.asList(LocationService.class, PlayService.class, NotificationService.class)) {
            Intent intent = new Intent(app, type);
            Service service = Robolectric.buildService(type, intent).create().get();
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type), service.onBind(intent));
        }
    }

    /** Runs the main looper until the app's background calls have answered (or about 3 s pass). */
    public static void idle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps a view as a user does: on the screen as drawn, a scrolling parent first brings it on the
     * screen, and the tap fails unless the view then shows there with a size. The main looper then runs what the
     * tap queued (events to the screens), as on a device.
     */
    public static void tap(View view) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(new Rect())) {
            String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
            throw new AssertionError(name + " can't be seen: shown " + view.isShown() + ", " + view.getWidth() + "x" + view.getHeight());
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Host() {
    }
}

package com.jallera.meldarix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The toast that the WeChat sign-in shows, asked for from a thread without a Looper. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToastUtilsTest {

    @Test
    public void aToastAskedForOffTheMainThreadShowsAndTheThreadGoesOn() throws Exception {
        ToastUtils.toast = null; // no toast made yet in this process
        Thread worker = new Thread(() -> ToastUtils.show(RuntimeEnvironment.getApplication(), "signed in"));
        worker.setDaemon(true);
        worker.start();
        worker.join(5000);
        assertFalse(worker.isAlive());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("signed in", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Robolectric tests of start-up. The launcher Intent opens GuideActivity; its skip button, or a
 * stored not-first-start flag, leads to SplashActivity, which starts HomeActivity, and the home
 * tab buttons then switch the visible fragment. Each step is followed by hand, building the next
 * activity from the Intent the previous one started.
 */
package com.jallera.meldarix.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.jallera.meldarix.R;
import com.jallera.meldarix.Host;
import com.jallera.meldarix.ui.fragments.MineFragment;
import com.jallera.meldarix.ui.fragments.NewTripFragment;
import com.jallera.meldarix.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Intro pages, then the splash, then HomeActivity with its tabs. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Before
    public void services() {
        Host.services();
    }

    /**
     * Drains the main looper after each test; the first test also calls it after each tab tap, so
     * the fragment change is done before visible() reads it.
     */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The launch Intent the package manager reports for the app's own package, so GuideActivity
     * starts as it would from the launcher.
     */
    private static Intent launcher() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        return RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
    }

    @Test
    public void firstStartShowsTheIntroThenTheSplashOpensHomeWithItsTabs() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, launcher()).setup().get();
        // The intro shows four children in its dot row.
        assertEquals(4, ((android.view.ViewGroup) guide.findViewById(R.id.lin_dot)).getChildCount());
        Host.tap(guide.findViewById(R.id.tv_jump));
        Intent splashIntent = shadowOf(guide).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splashIntent.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        Intent homeIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), homeIntent.getComponent().getClassName());
        // The extra must be present and 0; the default of -1 would mean it was never set.
        assertEquals(0, homeIntent.getIntExtra("TURN_OF_SERVICE", -1));
        assertTrue(splash.isFinishing());
        // On the first run the splash clears the first-start flag and stores googleApi=1.
        assertEquals(false, SPUtils.isFirstStart());
        assertEquals(1, SPUtils.findInt("googleApi", -1)); // no Google Play services here: AMap

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup().get();
        assertTrue(home.findViewById(R.id.iv_home_map).isSelected());
        Host.tap(home.findViewById(R.id.iv_home_trip));
        idle();
        assertTrue(visible(home, NewTripFragment.class));
        Host.tap(home.findViewById(R.id.iv_home_mine));
        idle();
        assertTrue(visible(home, MineFragment.class));
        assertTrue(home.findViewById(R.id.iv_home_mine).isSelected());
    }

    @Test
    public void aSecondStartGoesStraightToTheSplash() {
        // Storing the first-start flag as false makes GuideActivity start the splash straight away
        // and finish without showing its pages.
        SPUtils.updateOrSaveBoolean("isFirstStart", false);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, launcher()).setup().get();
        assertEquals(SplashActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    /**
     * True only when an attached fragment of the type is not hidden; the first instance found
     * decides, and no instance gives false.
     */
    private static boolean visible(HomeActivity home, Class<?> type) {
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return !f.isHidden();
            }
        }
        return false;
    }
}

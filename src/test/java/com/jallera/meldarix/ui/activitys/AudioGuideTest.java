/*
 * Walks from the home screen to the current city's audio guide and checks its tabs and where a
 * tapped spot leads. A second test covers the retry state shown for an unknown city code.
 * SpotTest's helpers open activities, read the next started Intent and reach list items, and
 * Host.tap clicks only views that are shown on screen. The counts and titles asserted are the data
 * the local server holds for SHA.
 */
package com.jallera.meldarix.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.github.lianghanzhen.LazyViewPager;
import com.jallera.meldarix.Host;
import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.fragments.AudioGuideFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The current city's audio guide, its spots in tabs by tag. */
@RunWith(RobolectricTestRunner.class)
public class AudioGuideTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    /**
     * Runs before each test, since each test gets a new app whose services must be bound again.
     */
    @Before
    public void services() {
        Host.services();
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theTripTabOpensTheCitysGuideWithATabPerTagAndASpotOpensItsPage() {
        HomeActivity home = SpotTest.home();
        Host.tap(home.findViewById(R.id.iv_home_trip));
        Host.idle();
        Host.tap(home.findViewById(R.id.rl_explain));
        // The guide is opened with the current city's code and name as extras.
        Intent intent = SpotTest.next(home);
        assertEquals("SHA", intent.getStringExtra("code"));
        assertEquals("Shanghai", intent.getStringExtra("name"));

        AudioGuideActivity guide = SpotTest.open(AudioGuideActivity.class, intent);
        PagerAdapter tabs = ((LazyViewPager) guide.findViewById(R.id.viewpage)).getAdapter();
        // One tab for all spots plus one per tag, two tags here.
        assertEquals(3, tabs.getCount());
        assertEquals(guide.getString(R.string.txt_all), tabs.getPageTitle(0));
        assertEquals("历史", tabs.getPageTitle(1));
        assertEquals("园林", tabs.getPageTitle(2));
        int[] sizes = new int[3];
        for (Fragment f : guide.getSupportFragmentManager().getFragments()) {
            if (f instanceof AudioGuideFragment) {
                // The text after the last colon of a pager fragment's tag is its page position, so
                // a tag ending in :1 fills sizes[1].
                sizes[Integer.parseInt(f.getTag().substring(f.getTag().lastIndexOf(':') + 1))] = SpotTest.list(f.getView()).getAdapter().getItemCount();
            }
        }
        // The all-spots tab lists both spots and the first tag one; sizes[2] is not checked.
        assertEquals(2, sizes[0]);
        assertEquals(1, sizes[1]);
        // Taps the second row (index 1) of the first fragment's list, whose code goes out as the
        // code extra.
        Host.tap(SpotTest.item(SpotTest.list(guide.getSupportFragmentManager().getFragments().get(0).getView()), 1).findViewById(R.id.ll_root));
        Intent spot = SpotTest.next(guide);
        assertEquals(SpotActivity.class.getName(), spot.getComponent().getClassName());
        assertEquals("1002", spot.getStringExtra("code"));
    }

    @Test
    public void anUnknownCityShowsRetryAndNoTabs() {
        AudioGuideActivity guide = SpotTest.open(AudioGuideActivity.class, new Intent(RuntimeEnvironment.getApplication(), AudioGuideActivity.class).putExtra("code", "XXX"));
        // idleFor moves the looper clock 600 ms ahead so posts delayed after the failed load run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        // No adapter is set when the load fails, so the pager shows no tabs.
        assertNull(((LazyViewPager) guide.findViewById(R.id.viewpage)).getAdapter());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.re_try_again).getVisibility());
    }
}

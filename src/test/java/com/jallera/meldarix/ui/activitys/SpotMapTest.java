/*
 * Tests the spot map by reading what the screen drew on the map object and by feeding GPS fixes
 * through Robolectric's LocationManager shadow. The map screen is reached from a spot or official
 * page via SpotTest. The drawn markers and lines are counted by reflecting into the map's
 * "overlays" list. standAt lets the map's periodic location request come due and then sends a fix,
 * shifted so that the map's GCJ-02 conversion lands on the wanted spot; the auto-guide then
 * chooses which point the shared PlayService plays. Audio for the three points is registered at
 * 3000 ms each with no preparation delay.
 */
package com.jallera.meldarix.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.jallera.meldarix.Host;
import com.jallera.meldarix.R;
import com.jallera.meldarix.service.PlayService;
import com.jallera.meldarix.utils.AMapUtil.AMapCommomUtils;
import com.jallera.meldarix.utils.GlobVars;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/** The spot map with its points, indoor levels, the recommended route popup and the auto-guide, which plays the point nearest to the user. */
@RunWith(RobolectricTestRunner.class)
public class SpotMapTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Before
    public void services() {
        Host.services();
        for (String point : new String[]{"10011", "10012", "10013"}) {
            // ShadowMediaPlayer needs MediaInfo for a URL before it can play it, and the
            // auto-guide may start any of these three points.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Host.server().url() + "res/audio/" + point + ".mp3"), new ShadowMediaPlayer.MediaInfo(3000, 0));
        }
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the AMap stand-in holds of a type: the markers or the lines the screen drew. */
    private static int drawn(SpotMapActivity map, Class<?> type) {
        // The map view is the map container's first child; the count walks every overlay and keeps
        // those of the given class.
        TextureMapView view = (TextureMapView) ((android.view.ViewGroup) map.findViewById(R.id.map_container)).getChildAt(0);
        int n = 0;
        for (Object o : ReflectionHelpers.<List<Object>>getField(view.getMap(), "overlays")) n += type.isInstance(o) ? 1 : 0;
        return n;
    }

    @Test
    public void theMapShowsThePointsAndDrawsTheChosenRoute() {
        SpotActivity spot = SpotTest.spot("1001");
        Host.tap(SpotTest.item(SpotTest.list(spot), 0));
        OfficialExplanationActivity official = SpotTest.open(OfficialExplanationActivity.class, SpotTest.next(spot));
        // The map opens from the official page's earth button, and its intent must carry the spot
        // code "1001".
        official.findViewById(R.id.iv_earth).performClick(); // OfficialExplanationActivity (first commit) hides it in every mode
        Intent intent = SpotTest.next(official);
        assertEquals("1001", intent.getStringExtra("code"));
        SpotMapActivity map = SpotTest.open(SpotMapActivity.class, intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Host.idle();
        // The spot's three points get markers, and no route is drawn until one is chosen.
        assertEquals(3, drawn(map, Marker.class));
        assertEquals(0, drawn(map, Polyline.class));

        Host.tap(map.findViewById(R.id.iv_list));
        PopupWindow routes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(routes.isShowing());
        RecyclerView list = (RecyclerView) routes.getContentView();
        // The route popup lists one route. Choosing it closes the popup and adds exactly one
        // polyline.
        assertEquals(1, list.getAdapter().getItemCount());
        Host.tap(SpotTest.item(list, 0));
        Host.idle();
        assertFalse(routes.isShowing());
        assertEquals(1, drawn(map, Polyline.class));

        Host.tap(map.findViewById(R.id.auto_re));
        // Tapping the auto_re row must check the auto-guide box.
        assertTrue(((CheckBox) map.findViewById(R.id.auto)).isChecked());
        standAt(31.2385, 121.4898); // nothing has played yet
        // With nothing playing, standing at that position starts point 10013.
        assertEquals(10013, GlobVars.newInstance().gPlayService.getPlayBean().getCode());
    }

    /** The latitudes of the point markers the map shows (the user's own marker has none of the spot's). */
    private static List<Double> markedLatitudes(SpotMapActivity map) {
        TextureMapView view = (TextureMapView) ((android.view.ViewGroup) map.findViewById(R.id.map_container)).getChildAt(0);
        List<Double> out = new java.util.ArrayList<>();
        // Markers are taken in overlay order, so the assertions below compare whole lists, one
        // latitude per marked point.
        for (Object o : ReflectionHelpers.<List<Object>>getField(view.getMap(), "overlays")) if (o instanceof Marker) out.add(((Marker) o).getPosition().latitude);
        return out;
    }

    @Test
    public void anIndoorSpotShowsLevelAsPointsUntilAnotherLevelIsTapped() {
        SpotActivity spot = SpotTest.spot("4001");
        spot.findViewById(R.id.iv_earth).performClick(); // ScenicSpotActivity.setupHeaderViews (first commit) hides it on every spot page
        SpotMapActivity map = SpotTest.open(SpotMapActivity.class, SpotTest.next(spot));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Host.idle();
        RecyclerView levels = map.findViewById(R.id.recycle);
        // Spot 4001 has two levels. At first only level 0's point is marked, and tapping level 1
        // replaces it with that level's point.
        assertEquals(2, levels.getAdapter().getItemCount());
        assertEquals(java.util.Arrays.asList(48.8598), markedLatitudes(map)); // Venus de Milo, level 0

        Host.tap(SpotTest.item(levels, 1));
        Host.idle();
        assertEquals(java.util.Arrays.asList(48.8600), markedLatitudes(map)); // the Mona Lisa, level 1
    }

    /** The device's fix that the map (in GCJ-02, as the points are) shows at the given point. */
    private static void standAt(double lat, double lon) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the map asks for a fix every 2 s
        // AMapCommomUtils.transform gives the shifted position of (lat, lon). 2 * lat -
        // shifted.latitude is lat minus that shift, so the map's own conversion of the fix lands
        // close to (lat, lon). For example, a shift of +0.002 on 31.2385 gives a fix of 31.2365,
        // which the map shows near 31.2385.
        com.amap.api.maps.model.LatLng shifted = AMapCommomUtils.transform(lat, lon);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(2 * lat - shifted.latitude);
        fix.setLongitude(2 * lon - shifted.longitude);
        fix.setTime(System.currentTimeMillis());
        // The fix gets both a wall-clock time and an elapsed-realtime stamp from the current
        // clocks.
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        Host.idle();
    }

    @Test
    public void theAutoGuidePlaysThePointNearestToTheUserOnce() {
        SpotActivity spot = SpotTest.spot("1001");
        // The player is started on 10012 first, so the auto-guide begins with a point already
        // playing.
        Host.tap(SpotTest.item(SpotTest.list(SpotTest.item(SpotTest.list(spot), 0)), 1));
        Intent play = SpotTest.next(spot);
        com.jallera.meldarix.ui.activitys.login.LoginTest.login("13700000041");
        SpotTest.open(Play2_Activity.class, play);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        PlayService service = GlobVars.newInstance().gPlayService;
        assertEquals(10012, service.getPlayBean().getCode());
        spot.findViewById(R.id.iv_earth).performClick(); // ScenicSpotActivity.setupHeaderViews (first commit) hides it on every spot page
        SpotMapActivity map = SpotTest.open(SpotMapActivity.class, SpotTest.next(spot));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Host.idle();

        Host.tap(map.findViewById(R.id.auto_re));
        // The first fix is at 10012's position, which is already playing, so it must not be paused
        // or restarted.
        standAt(31.2390, 121.4910); // at the point playing, it goes on (not paused)
        assertNotEquals(PlayService.STATE_PAUSED, service.getPlayState());
        standAt(31.2385, 121.4898);
        assertEquals(10013, service.getPlayBean().getCode());
        assertEquals(PlayService.STATE_PLAYING, service.getPlayState());
        // Four markers: the spot's three points plus the user's own position marker.
        assertEquals(4, drawn(map, Marker.class));
        // A step of 0.0001 stays nearest to 10013, which keeps playing rather than starting over,
        // as "once" in the test name means.
        standAt(31.2386, 121.4898);
        assertEquals(PlayService.STATE_PLAYING, service.getPlayState());
        // Moving near another point switches playback to 10011.
        standAt(31.2405, 121.4895);
        assertEquals(10011, service.getPlayBean().getCode());
    }
}

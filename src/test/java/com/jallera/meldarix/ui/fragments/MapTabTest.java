/*
 * Drives the map tab and the city home tab of HomeActivity under Robolectric with native graphics.
 * It places the device with a GPS fix and then starts the app through launcher, splash and home.
 * at() sets permissions, the GPS provider and the fix, and must run before home() if the app is to
 * see them. settle() drains Host and lets two seconds of main-looper time pass, and the helpers
 * call it after every action that reloads the map. Markers are read from the static
 * MapFragment.aMapManager: a marker's title is its kind, and the "code" in its Bundle names it.
 * One test edits the server seed and puts it back in a finally block.
 */
package com.jallera.meldarix.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.jallera.meldarix.Host;
import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.AudioGuideActivity;
import com.jallera.meldarix.ui.activitys.CityChooseActivity;
import com.jallera.meldarix.ui.activitys.CityNewsActivity;
import com.jallera.meldarix.ui.activitys.CommunicationActivity;
import com.jallera.meldarix.ui.activitys.DemoZhouBianActivity;
import com.jallera.meldarix.ui.activitys.GuideActivity;
import com.jallera.meldarix.ui.activitys.HomeActivity;
import com.jallera.meldarix.ui.activitys.SearchActivity;
import com.jallera.meldarix.ui.activitys.SplashActivity;
import com.jallera.meldarix.ui.activitys.SpotActivity;
import com.jallera.meldarix.utils.SPUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import meldarix.map.HouseContactActivity;
import meldarix.map.MapActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The map tab and the city home, reached from the launcher, with the device in a city of the seed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapTabTest {

    /**
     * Runs once before any test of the class; tests call Host.server() again to reach its store
     * and seed.
     */
    @BeforeClass
    public static void server() {
        Host.server();
    }

    /** A new process: no services bound yet, no fix, no city (the app's singletons outlive a test here). */
    @Before
    public void services() {
        Host.services();
    }

    @After
    public void idle() {
        // Runs what is still queued on the main looper, so it cannot leak into the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user grants what the app asks for; the device has a GPS fix there. Markers need Fresco without native code. */
    public static void at(double lat, double lon) {
        Application app = RuntimeEnvironment.getApplication();
        ImagePipelineConfig.Builder images = ImagePipelineConfig.newBuilder(app).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY);
        images.experiment().setNativeCodeDisabled(true);
        // Fresco is initialized on every call, before home() builds any screen that draws markers.
        Fresco.initialize(app, images.build());
        // Storage and settings permissions are granted together with location, along with anything
        // else the app asks for at start.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_SETTINGS, Manifest.permission.CHANGE_CONFIGURATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // A latitude of 0 turns the GPS provider off. at(0, 0) therefore simulates a device with
        // GPS disabled, although a fix is still stored.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, lat != 0);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** A second start: launcher, splash, home; then time passes for the map's delayed refresh. */
    public static ActivityController<HomeActivity> home() {
        SPUtils.updateOrSaveBoolean("isFirstStart", false);
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity guide = Robolectric.buildActivity(GuideActivity.class, launch).setup().get();
        // Unlike LoginTest.next(), this takes the very next started intent and does not skip
        // permission requests.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, shadowOf(guide).getNextStartedActivity()).setup().get();
        // Returns the controller, not the activity, so a caller can drive the home lifecycle
        // further.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        settle();
        return home;
    }

    public static void settle() {
        Host.idle();
        // Idling before and after the two-second jump runs work already queued, then work posted
        // by the delayed tasks that came due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Host.idle();
    }

    /** The view the user sees: on home, the one in the tab showing (the map and city tabs share ids). */
    public static View view(Activity a, int id) {
        // Only a HomeActivity is searched by fragment. For any other activity the list is empty
        // and the activity's own findViewById is used. Among fragments, the first one that is not
        // hidden and contains the id wins.
        for (Fragment f : a instanceof HomeActivity ? ((HomeActivity) a).getSupportFragmentManager().getFragments() : new ArrayList<Fragment>()) {
            if (!f.isHidden() && f.getView() != null && f.getView().findViewById(id) != null) {
                return f.getView().findViewById(id);
            }
        }
        return a.findViewById(id);
    }

    public static String text(Activity a, int id) {
        return ((TextView) view(a, id)).getText().toString();
    }

    /** Clicks the view and returns the screen it opened. */
    public static Intent tap(Activity a, int id) {
        Host.tap(view(a, id));
        // Returns null when the click started nothing. Permission-request intents are not skipped
        // here.
        return shadowOf(a).getNextStartedActivity();
    }

    private static List<String> markers(String kind) {
        List<String> codes = new ArrayList<>();
        // The title selects the kind. In these tests "0" yields spot codes, "1" country codes and
        // "2" city codes.
        for (Marker m : MapFragment.aMapManager.markers) {
            if (kind.equals(m.getTitle())) {
                codes.add(((Bundle) m.getObject()).getString("code"));
            }
        }
        // Sorted so assertions can compare against a fixed list whatever order the markers were
        // added in.
        Collections.sort(codes);
        return codes;
    }

    private static void tapMarker(String code) {
        // Iterates over a copy, so a click that replaces the markers (a city tap loads its spots)
        // does not disturb the loop. Every marker with the code is clicked.
        for (Marker m : new ArrayList<>(MapFragment.aMapManager.markers)) {
            if (code.equals(((Bundle) m.getObject()).getString("code"))) {
                MapFragment.aMapManager.onMarkerClick(m);
            }
        }
        settle();
    }

    private static void zoom(float level) {
        // Moves the camera at once to the zoom level, then settles so the marker set for that
        // level is built.
        MapFragment.aMapManager.mMap.moveCamera(CameraUpdateFactory.zoomTo(level));
        settle();
    }

    @Test
    public void theMapShowsTheUsersCityWithItsSpotsAndASpotCardOpensTheSpot() {
        at(31.2400, 121.4900);
        HomeActivity home = home().get();
        // The tab names the city the fix falls in, and its code is saved on the device.
        assertEquals("Shanghai", text(home, R.id.tv_location));
        assertEquals("SHA", SPUtils.find("cityCode"));
        assertEquals(Arrays.asList("1001", "1002"), markers("0"));
        // After start the camera sits on the city centre, not on the user's fix.
        assertEquals(new LatLng(31.2304, 121.4737), MapFragment.aMapManager.mMap.getCameraPosition().target); // the city centre
        tap(home, R.id.iv_list); // locate: the map centres on the user
        settle();
        // After the locate tap the camera target equals the fix; 31.2400 and 31.24 are the same
        // double.
        assertEquals(new LatLng(31.24, 121.49), MapFragment.aMapManager.mMap.getCameraPosition().target);
        tapMarker("1001");
        // Clicking a spot marker shows the spot card with that spot's name.
        assertEquals(View.VISIBLE, view(home, R.id.re_layout_spot).getVisibility());
        assertEquals("The Bund", text(home, R.id.tv_spot_name));
        Intent spot = tap(home, R.id.re_layout_spot);
        assertEquals(SpotActivity.class.getName(), spot.getComponent().getClassName());
        assertEquals("1001", spot.getStringExtra("code"));
    }

    @Test
    public void zoomingOutShowsCountriesThenCitiesAndACityTapReturnsToItsSpots() {
        at(31.2400, 121.4900);
        HomeActivity home = home().get();
        // At zoom 3 only country markers (kind "1") are expected.
        zoom(3);
        assertEquals(Arrays.asList("CN"), markers("1")); // JP's priority 2 needs one level above the minimum
        // At zoom 8 city markers (kind "2") replace the countries.
        zoom(8);
        assertEquals(Arrays.asList("SHA"), markers("2"));
        // Tapping the city marker brings back its spot markers and its name in the location bar.
        tapMarker("SHA");
        assertEquals(Arrays.asList("1001", "1002"), markers("0"));
        assertEquals("Shanghai", text(home, R.id.tv_location));
    }

    @Test
    public void theMapButtonsOpenNewsHousesContactSearchAndTheCityChooser() {
        at(31.2400, 121.4900);
        HomeActivity home = home().get();
        // The news button opens city news with type 1 for the current city.
        Intent news = tap(home, R.id.ll_jiangjie);
        assertEquals(CityNewsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals(1, news.getIntExtra("type", 0));
        assertEquals("Shanghai", news.getStringExtra("city"));
        // With houses in the city this button opens the house map, handing it the two spots in the
        // extra.
        Intent houses = tap(home, R.id.ll_zhoubian);
        assertEquals(MapActivity.class.getName(), houses.getComponent().getClassName());
        assertEquals(2, ((List<?>) houses.getSerializableExtra("spotsBeanList")).size());
        meldarix.map.MapActivity houseMap = Robolectric.buildActivity(meldarix.map.MapActivity.class, houses).setup().get();
        settle();
        // Clicks house 9001 on the house map so its card appears, then opens the card as a
        // SpotActivity.
        for (Marker m : new ArrayList<>(houseMap.aMapClusterManager.markers)) {
            if ("9001".equals(((Bundle) m.getObject()).getString("code"))) houseMap.aMapClusterManager.onMarkerClick(m);
        }
        settle();
        SpotActivity house = Robolectric.buildActivity(SpotActivity.class, tap(houseMap, R.id.re_layout_spot)).setup().get();
        Host.idle();
        assertEquals("Bund Visitor Centre", text(house, R.id.tv_title));
        // The contact button opens the house contact screen here, and the location text opens the
        // city chooser marked as coming from the home fragment.
        assertEquals(HouseContactActivity.class.getName(), tap(home, R.id.ll_pingtai).getComponent().getClassName());
        assertEquals(SearchActivity.class.getName(), tap(home, R.id.iv_search).getComponent().getClassName());
        Intent chooser = tap(home, R.id.tv_location);
        assertEquals(CityChooseActivity.class.getName(), chooser.getComponent().getClassName());
        assertEquals("homeFragment", chooser.getStringExtra("source"));
    }

    @Test
    public void aCityWithoutHousesOffersItsNewsAndTheContactPage() {
        // A fix in a city whose name the tab must show as "Beijing".
        at(39.9163, 116.3972);
        HomeActivity home = home().get();
        assertEquals("Beijing", text(home, R.id.tv_location));
        // Where the surroundings button opened the house map in Shanghai, here it opens city news
        // with type 2.
        Intent news = tap(home, R.id.ll_zhoubian);
        assertEquals(CityNewsActivity.class.getName(), news.getComponent().getClassName());
        assertEquals(2, news.getIntExtra("type", 0));
        Intent contact = tap(home, R.id.ll_pingtai);
        assertEquals(CommunicationActivity.class.getName(), contact.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(CommunicationActivity.class, contact).setup().get();
        assertTrue(tap(page, R.id.iv_contact_us).getStringExtra("url").endsWith("news/pek-contact.html")); // the city's contact page
    }

    @Test
    public void withoutLocationPermissionTheMapAsksForItAndLoadsNoCity() {
        // at() is not called, so this test grants no permission and sets no fix itself; the app
        // must show the permission toast and load no spots.
        HomeActivity home = home().get();
        assertEquals(home.getString(R.string.txt_close_permission), ShadowToast.getTextOfLatestToast());
        assertTrue(markers("0").isEmpty());
        assertEquals(home.getString(R.string.lbl_location), text(home, R.id.tv_location));
    }

    @Test
    public void theCityHomeShowsTheCurrentCityAndItsNearbyCitiesOpenTheirGuide() {
        at(31.2400, 121.4900);
        HomeActivity home = home().get();
        // Switches from the map to the city home; the second iv_menu tap below must bring the map
        // back.
        tap(home, R.id.iv_menu);
        settle();
        assertEquals("Shanghai", text(home, R.id.tv_homepage_city));
        ((RecyclerView) view(home, R.id.home_recycle)).scrollToPosition(2);
        settle();
        assertEquals("Beijing", text(home, R.id.tv_fragment_first_nearby));
        Intent guide = tap(home, R.id.iv_home_first_nearby);
        assertEquals(AudioGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("PEK", guide.getStringExtra("code"));
        // The cover of the current city opens the guide with that city's code.
        assertEquals("SHA", tap(home, R.id.iv_homepage_city).getStringExtra("code"));
        tap(home, R.id.iv_menu);
        assertTrue(view(home, R.id.re_map).isShown());
    }

    @Test
    public void aCityWithoutNearbyCitiesOpensTheSurroundingsPageOnlyWhenItsCoverIsTapped() {
        java.util.Map<String, Object> seed = Host.server().store.seed;
        Object cities = seed.get("cities");
        // Replaces the cities in the seed so only the first one remains; it is restored in finally
        // because the seed outlives the test.
        seed.put("cities", new ArrayList<>(((List<?>) cities).subList(0, 1))); // Shanghai alone: no city nearby
        try {
            at(31.2400, 121.4900);
            HomeActivity home = home().get();
            tap(home, R.id.iv_menu);
            settle();
            ((RecyclerView) view(home, R.id.home_recycle)).scrollToPosition(2);
            settle();
            // Drains every screen started so far and checks that none was the surroundings page,
            // so showing the row alone must not open it.
            for (Intent shown; (shown = shadowOf(home).getNextStartedActivity()) != null; ) {
                assertFalse(DemoZhouBianActivity.class.getName().equals(shown.getComponent().getClassName())); // showing the row opens nothing
            }
            // Only the tap on the cover opens the surroundings page.
            assertEquals(DemoZhouBianActivity.class.getName(), tap(home, R.id.iv_home_first_nearby).getComponent().getClassName());
        } finally {
            seed.put("cities", cities);
        }
    }

    @Test
    public void withGpsOffTheCityHomeOffersTheLocationSettings() {
        // Latitude 0 turns the GPS provider off, so the city home must show the GPS row.
        at(0, 0);
        HomeActivity home = home().get();
        tap(home, R.id.iv_menu);
        settle();
        assertEquals(View.VISIBLE, view(home, R.id.rl_gps).getVisibility());
        assertTrue(text(home, R.id.tv_click).contains(home.getString(R.string.gps_must_be_open_for_app)));
        // Tapping the row opens the system location-source settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, tap(home, R.id.rl_gps).getAction());
    }
}

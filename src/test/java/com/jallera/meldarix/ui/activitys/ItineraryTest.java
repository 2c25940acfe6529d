/*
 * Robolectric tests drive the itinerary and trip-editing screens end to end against the server
 * that Host.server() returns, then read that server's store to check what the screens saved. Most
 * tests start from MyTripTest.myTrips, which signs a phone number in and plants trip 901; the
 * official-route test and the old trip list build their activity from its own Intent. Each started
 * Intent is turned into the next screen by next(), and picker results are handed back with
 * receiveResult, because Robolectric does not deliver them on its own. The row, tripList, text,
 * click, loop and pause helpers come from MyTripTest, and pkg fakes an installed map app.
 */
package com.jallera.meldarix.ui.activitys;

import static com.jallera.meldarix.ui.activitys.MyTripTest.click;
import static com.jallera.meldarix.ui.activitys.MyTripTest.loop;
import static com.jallera.meldarix.ui.activitys.MyTripTest.next;
import static com.jallera.meldarix.ui.activitys.MyTripTest.pause;
import static com.jallera.meldarix.ui.activitys.MyTripTest.row;
import static com.jallera.meldarix.ui.activitys.MyTripTest.text;
import static com.jallera.meldarix.ui.activitys.MyTripTest.tripList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import java.util.Map;

import com.jallera.meldarix.Host;
import com.jallera.meldarix.R;
import com.jallera.meldarix.utils.GlobVars;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import trip.activities.RecommendedTripActivity;
import trip.activities.TripCustomRoutesActivity;

/** Follow the itinerary, edit it (day by day, or reorder and trim an opened trip); official trips and the old trip list, opened by their own Intent. */
@RunWith(RobolectricTestRunner.class)
public class ItineraryTest {

    /**
     * Runs once, before any activity is built; the tests then reach the store through
     * Host.server() again, and the ones that sign in each pass a different phone number to
     * myTrips.
     */
    @BeforeClass
    public static void server() {
        Host.server();
    }

    /**
     * Runs before every test, after the class-level server setup.
     */
    @Before
    public void services() {
        Host.services();
    }

    /**
     * Drains the main looper after each test, so work a test left posted runs before the next test
     * begins.
     */
    @After
    public void idle() {
        loop();
    }

    /**
     * Opens the first row of my trips (trip 901, planted by myTrips) and returns the
     * ItineraryActivity it starts. The first Host.idle lets the tap's work finish before next()
     * reads the started Intent, and the second lets the itinerary load its days.
     */
    static ItineraryActivity itinerary(String phone) {
        FragmentMainTripActivity trips = MyTripTest.myTrips(phone);
        Host.tap(row(tripList(trips), 0));
        Host.idle();
        ItineraryActivity itinerary = next(trips, ItineraryActivity.class);
        Host.idle();
        return itinerary;
    }

    @Test
    public void theItineraryShowsEachDayAndHandsASpotsRouteToTheNavigationApp() {
        // Trip 901 is planted with days=2, and the itinerary shows one tab per day, so two tabs
        // are expected.
        ItineraryActivity itinerary = itinerary("13800138011");
        assertEquals("Two days in Shanghai", text(itinerary, R.id.tv_title));
        assertEquals(2, ((android.support.design.widget.TabLayout) itinerary.findViewById(R.id.tab)).getTabCount());

        // tripList reads the first fragment's list, which here is the first day's page; its row 1
        // holds the spot whose route button opens the details screen.
        RecyclerView day1 = tripList(itinerary);
        Host.tap(row(day1, 1).findViewById(R.id.tv_circuit));
        DetailsOnLineActivity details = next(itinerary, DetailsOnLineActivity.class);
        Host.idle();
        assertEquals("外滩", text(details, R.id.tv_name));

        android.support.design.widget.BottomSheetBehavior.from(details.findViewById(R.id.cl_content_bottom_sheet))
                .setState(android.support.design.widget.BottomSheetBehavior.STATE_EXPANDED); // the user drags the route sheet up
        // Half a second of main-looper time lets the sheet finish settling before the navigation
        // button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        // On the first attempt no AMap package is installed, so picking AMap only raises the
        // install-prompt toast.
        Host.tap(details.findViewById(R.id.iv_navigation));
        loop();
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_amap));
        assertTrue(ShadowToast.showedToast(details.getString(R.string.please_install_map, details.getString(R.string.gaode_map))));
        // Registering the package with the shadow package manager makes the second attempt start
        // the map app instead.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pkg("com.autonavi.minimap"));
        Host.tap(details.findViewById(R.id.iv_navigation));
        loop();
        android.app.Dialog maps = ShadowDialog.getLatestDialog();
        Host.tap(maps.findViewById(R.id.tv_amap));
        // getNextStartedActivity removes each queued Intent in order, so the loop below drops
        // earlier Intents that carry no data until it reaches the one with a URI.
        Intent amap = shadowOf(details).getNextStartedActivity();
        while (amap.getData() == null) amap = shadowOf(details).getNextStartedActivity(); // after the permission request
        // The URI must be an AMap route-plan request whose destination latitude starts with 31.24;
        // passing the data string as the message shows it when the check fails.
        assertTrue(amap.getDataString(), amap.getDataString().startsWith("amapuri://route/plan/"));
        assertTrue(amap.getDataString().contains("dlat=31.24"));
    }

    @Test
    public void editingTheTripRenamesItAndSavesItsDays() {
        FragmentMainTripActivity trips = MyTripTest.myTrips("13800138012");
        // The spots are replaced before the edit screen loads. Day 2 gains a named end point with
        // id 77, and day 1 gets no such entry, so the id check at the end can tell the two days
        // apart.
        Host.server().store.trips.get("901").put("spots", java.util.Arrays.asList(MyTripTest.map("spotCode", 1001, "day", 1),
                MyTripTest.map("spotCode", 1002, "day", 2), MyTripTest.map("id", 77, "name", "People's Square", "day", 2))); // day 2 ends back at the set-off point
        Host.tap(row(tripList(trips), 0).findViewById(R.id.tv_edit)); // the itinerary hides its own Edit; a trip is edited from My trips
        Host.idle();
        TestOneActivity edit = next(trips, TestOneActivity.class);
        Host.idle();
        // Tapping the title opens a rename dialog; loop lets it show before getLatestDialog reads
        // it.
        click(edit, R.id.tv_title);
        loop();
        android.app.Dialog name = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) name.findViewById(R.id.edit)).setText("Shanghai weekend");
        Host.tap(name.findViewById(R.id.tv_ok));

        // Rows 0 and 1 are the two planted days, so row 2 is the add-day row; once it is tapped,
        // row 2 becomes the new third day, and its + opens the spot picker.
        RecyclerView days = edit.findViewById(R.id.test_recycler);
        Host.tap(row(days, 2).findViewById(R.id.tv_add_new_day)); // a third day
        Host.tap(row(days, 2).findViewById(R.id.iv_trip_add));
        TripCustomRoutesActivity pick = next(edit, TripCustomRoutesActivity.class);
        loop();
        RecyclerView all = tripList(pick);
        Host.tap(row(all, 0).findViewById(R.id.ll_root)); // the Bund
        Host.tap(row(all, 1).findViewById(R.id.ll_root)); // Yu Garden, then unchecked again
        // A second tap on row 1 clears its check, which leaves only spot 1001 picked for day 3.
        Host.tap(row(all, 1).findViewById(R.id.ll_root));
        click(pick, R.id.tv_next);
        assertTrue(pick.isFinishing());
        // The picker finishes with a result, and the test hands that result back to the edit
        // screen together with the Intent the edit screen started for it.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        loop(); // the screen redraws before the next tap

        // OK saves the edited trip to the server and finishes the edit screen.
        click(edit, R.id.tv_ok);
        Host.idle();
        Map<String, Object> saved = Host.server().store.trips.get("901");
        assertEquals("Shanghai weekend", saved.get("title"));
        assertEquals(3L, ((Number) saved.get("days")).longValue());
        // String.valueOf prints the spots as maps in braces, so the regex looks for spotCode=1001
        // and day=3 inside one map, in either key order; [^}]* stops a match from spanning two
        // spots.
        assertTrue(String.valueOf(saved.get("spots")), String.valueOf(saved.get("spots")).matches(".*spotCode=1001[^}]*day=3.*|.*day=3[^}]*spotCode=1001.*"));
        // The same pattern for spot 1002 must fail, because the unchecked spot must not be saved
        // on day 3.
        assertFalse(String.valueOf(saved.get("spots")), String.valueOf(saved.get("spots")).matches(".*spotCode=1002[^}]*day=3.*|.*day=3[^}]*spotCode=1002.*"));
        Map<Long, Long> endIds = new java.util.HashMap<>(); // each day's return to the set-off point keeps that day's id
        // Collects the day and id of each People's Square end. Day 1's end, planted with no id, is
        // expected back with id 0, while day 2's keeps its 77.
        for (Object spot : (java.util.List<?>) saved.get("spots")) {
            Map<?, ?> end = (Map<?, ?>) spot;
            if ("People's Square".equals(end.get("name"))) endIds.put(((Number) end.get("day")).longValue(), ((Number) end.get("id")).longValue());
        }
        assertEquals(Long.valueOf(0), endIds.get(1L));
        assertEquals(Long.valueOf(77), endIds.get(2L));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void anOfficialRouteOfTheCityOpensDayByDayAndHandsALegToGoogleMaps() {
        // The official route list is loaded for the city code held in GlobVars, so the code is set
        // before the screen is built.
        GlobVars.newInstance().setCityCode("SHA");
        RecommendedTripActivity routes = Robolectric.buildActivity(RecommendedTripActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecommendedTripActivity.class)).setup().get();
        Host.idle();
        RecyclerView list = routes.findViewById(R.id.recycle);
        // For SHA the list is expected to hold a single route, and that route has a single day,
        // hence one tab below.
        assertEquals(1, list.getAdapter().getItemCount());
        Host.tap(row(list, 0).findViewById(R.id.ll_root));
        Host.idle();
        TripDetailNewRecommendedActivity detail = next(routes, TripDetailNewRecommendedActivity.class);
        assertEquals(1, ((android.support.design.widget.TabLayout) detail.findViewById(R.id.tab)).getTabCount());
        // Google Maps is registered as installed before the navigation button is tapped, so
        // choosing it starts the app instead of prompting.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pkg("com.google.android.apps.maps"));
        // Row 2 of the detail list is the leg whose button is tapped. The assertion expects its
        // start at 31.24,121.49 and its end at 31.2272,121.4921.
        Host.tap(row(detail.findViewById(R.id.recycle), 2).findViewById(R.id.iv_fragment_detail_navigation1));
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_googlemap));
        String url = shadowOf(detail).getNextStartedActivity().getDataString();
        // saddr and daddr are the start and destination parameters of the Google Maps URL.
        assertTrue(url, url.contains("saddr=31.24,121.49&daddr=31.2272,121.4921"));
    }

    @Test
    public void theOldTripListStartsATripResetsAFinishedOneAndOpensOneToEdit() {
        FragmentMainTripActivity my = MyTripTest.myTrips("13800138021");
        // Trip 902 copies 901 with status "0", a finished trip. In this test, starting a trip sets
        // its status to "1" and resetting a finished trip sets it to "2".
        Map<String, Object> done = new java.util.LinkedHashMap<>(Host.server().store.trips.get("901"));
        done.put("id", 902L);
        done.put("status", "0");
        Host.server().store.trips.put("902", done);
        MainTripActivity trips = Robolectric.buildActivity(MainTripActivity.class, new Intent(my, MainTripActivity.class)).setup().get();
        Host.idle();
        RecyclerView list = trips.findViewById(R.id.recycle);
        // Only trip 901 (status "2") is listed under the first tab, so the count is 1.
        assertEquals(1, list.getAdapter().getItemCount());
        Host.tap(row(list, 0));
        Host.idle();
        TripDetailViewActivity run = next(trips, TripDetailViewActivity.class);
        // Starting the trip from its detail view writes status "1" to trip 901 on the server.
        click(run, R.id.tv_change_trip);
        Host.idle();
        assertEquals("1", Host.server().store.trips.get("901").get("status"));

        ((android.support.design.widget.TabLayout) trips.findViewById(R.id.tab)).getTabAt(1).select();
        // With the second tab selected, row 0 is trip 902; its reset button asks for confirmation
        // before anything is written.
        Host.tap(row(list, 0).findViewById(R.id.tv_reply));
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        Host.idle();
        assertEquals("2", Host.server().store.trips.get("902").get("status"));
        assertEquals(0, list.getAdapter().getItemCount()); // back among the current trips
        ((android.support.design.widget.TabLayout) trips.findViewById(R.id.tab)).getTabAt(0).select();
        // After the reset, both trips show under the first tab.
        assertEquals(2, list.getAdapter().getItemCount());
        // pause waits past the one-second click guard, so the edit tap that follows is not
        // dropped.
        pause();
        Host.tap(row(list, 0).findViewById(R.id.tv_edit));
        Host.idle();
        TripDetailActivity edit = next(trips, TripDetailActivity.class);
        Host.idle();
        assertEquals("Two days in Shanghai", text(edit, R.id.tv_title));

        Host.tap(row(edit.findViewById(R.id.recycle), 1).findViewById(R.id.iv_add)); // day 2's "+" (under the day 1 and day 2 headers)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)); // the reveal
        // The + tap starts the spot picker, and next() builds that picker from the started Intent.
        MyTripCustomRoutesActivity pick = next(edit, MyTripCustomRoutesActivity.class);
        Host.idle();
        Host.tap(row(pick.findViewById(R.id.recycle), 0)); // the Bund
        Host.tap(row(pick.findViewById(R.id.recycle), 1)); // Yu Garden
        // tv_other confirms the two picks, and the picker's result is then handed back to the edit
        // screen.
        click(pick, R.id.tv_other);
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        loop();
        assertEquals("The Bund", text(row(edit.findViewById(R.id.recycle), 2), R.id.tv_name)); // under day 2, in the order picked
        assertEquals("Yu Garden", text(row(edit.findViewById(R.id.recycle), 3), R.id.tv_name));

        for (Map<String, Object> trip : Host.server().store.trips.values()) trip.put("cityCode", "QQQ"); // the city's data can't be had this time
        // Every trip now has the unknown city code QQQ, and pause lets the next edit tap through
        // the click guard.
        pause();
        Host.tap(row(list, 0).findViewById(R.id.tv_edit));
        Host.idle();
        TripDetailActivity again = next(trips, TripDetailActivity.class);
        Host.idle();
        // The reopened trip's day-2 + must fail on QQQ, instead of reusing the city data loaded
        // for the trip opened before.
        Host.tap(row(again.findViewById(R.id.recycle), 1).findViewById(R.id.iv_add));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertEquals("暂无城市数据", ShadowToast.getTextOfLatestToast()); // not the city of the trip opened before
        assertEquals(null, SpotTest.next(again)); // no day to fill
    }

    @Test
    public void anOpenedTripIsReorderedTrimmedAndUpdated() {
        FragmentMainTripActivity my = MyTripTest.myTrips("13800138023");
        // Each day ends at People's Square, and neither end carries an id.
        Host.server().store.trips.get("901").put("spots", java.util.Arrays.asList(MyTripTest.map("spotCode", 1001, "day", 1),
                MyTripTest.map("name", "People's Square", "day", 1), MyTripTest.map("spotCode", 1002, "day", 2), MyTripTest.map("name", "People's Square", "day", 2)));
        MainTripActivity trips = Robolectric.buildActivity(MainTripActivity.class, new Intent(my, MainTripActivity.class)).setup().get();
        Host.idle();
        Host.tap(row(trips.findViewById(R.id.recycle), 0).findViewById(R.id.tv_edit));
        Host.idle();
        TripDetailActivity edit = next(trips, TripDetailActivity.class);
        Host.idle();
        RecyclerView list = edit.findViewById(R.id.recycle); // day 1, the Bund, day 2, Yu Garden, the add-day row
        // row() lays the list out, so the view holders at positions 1 and 3 exist before onMove
        // reads them.
        row(list, 0);
        // The holders at positions 3 and 1 trade places: Yu Garden moves under day 1, and the Bund
        // drops to position 3 under day 2, which is why row 3 is taken as the Bund below.
        new com.jallera.meldarix.widget.swipeLayout.SwipeHelper().onMove(list, list.findViewHolderForAdapterPosition(3), list.findViewHolderForAdapterPosition(1));
        android.view.View bund = row(list, 3);
        Host.tap(bund.findViewById(R.id.iv_list)); // opens the row's actions
        // 300 ms on the main looper lets the row's actions finish sliding open.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        java.util.ArrayList<android.view.View> delete = new java.util.ArrayList<>();
        // findViewsWithText searches only the Bund's row, so the first match is that row's delete
        // button.
        bund.findViewsWithText(delete, edit.getString(R.string.delete), android.view.View.FIND_VIEWS_WITH_TEXT);
        Host.tap(delete.get(0)); // the Bund, now alone on day 2
        click(edit, R.id.tv_ok);
        Host.idle();
        Map<String, Object> saved = Host.server().store.trips.get("901");
        // With day 2 emptied, the save keeps one day and a single spot, 1002, now on day 1; the
        // People's Square ends planted above are not in the saved list.
        assertEquals(1L, ((Number) saved.get("days")).longValue());
        java.util.List<?> spots = (java.util.List<?>) saved.get("spots");
        assertEquals(1, spots.size());
        assertTrue(String.valueOf(spots), String.valueOf(spots).matches(".*spotCode=1002[^}]*day=1.*|.*day=1[^}]*spotCode=1002.*"));
        assertTrue(edit.isFinishing());
    }

    /**
     * A PackageInfo with its name set both on itself and on its ApplicationInfo, which
     * installPackage needs to register the package as installed.
     */
    static android.content.pm.PackageInfo pkg(String name) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = name;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = name;
        return info;
    }
}

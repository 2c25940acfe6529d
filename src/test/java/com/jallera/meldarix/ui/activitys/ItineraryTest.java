package com.jallera.meldarix.ui.activitys;

import static com.jallera.meldarix.ui.activitys.MyTripTest.click;
import static com.jallera.meldarix.ui.activitys.MyTripTest.loop;
import static com.jallera.meldarix.ui.activitys.MyTripTest.next;
import static com.jallera.meldarix.ui.activitys.MyTripTest.pause;
import static com.jallera.meldarix.ui.activitys.MyTripTest.row;
import static com.jallera.meldarix.ui.activitys.MyTripTest.text;
import static com.jallera.meldarix.ui.activitys.MyTripTest.tripList;
import static org.junit.Assert.assertEquals;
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

/** J19 follow the itinerary, J18 edit it (day by day, or reorder and trim an opened trip); J22 official trips and J23 the old trip list, opened by their own Intent. */
@RunWith(RobolectricTestRunner.class)
public class ItineraryTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Before
    public void services() {
        Host.services();
    }

    @After
    public void idle() {
        loop();
    }

    static ItineraryActivity itinerary(String phone) {
        FragmentMainTripActivity trips = MyTripTest.myTrips(phone);
        row(tripList(trips), 0).performClick(); // a row that the test lays out itself (issue 23)
        Host.idle();
        ItineraryActivity itinerary = next(trips, ItineraryActivity.class);
        Host.idle();
        return itinerary;
    }

    @Test
    public void theItineraryShowsEachDayAndHandsASpotsRouteToTheNavigationApp() {
        ItineraryActivity itinerary = itinerary("13800138011");
        assertEquals("Two days in Shanghai", text(itinerary, R.id.tv_title));
        assertEquals(2, ((android.support.design.widget.TabLayout) itinerary.findViewById(R.id.tab)).getTabCount());

        RecyclerView day1 = tripList(itinerary);
        row(day1, 1).findViewById(R.id.tv_circuit).performClick(); // a row that the test lays out itself (issue 23)
        DetailsOnLineActivity details = next(itinerary, DetailsOnLineActivity.class);
        Host.idle();
        assertEquals("外滩", text(details, R.id.tv_name));

        details.findViewById(R.id.iv_navigation).performClick(); // its route page lies outside the screen (issue 23)
        loop();
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_amap));
        assertTrue(ShadowToast.showedToast(details.getString(R.string.please_install_map, details.getString(R.string.gaode_map))));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pkg("com.autonavi.minimap"));
        details.findViewById(R.id.iv_navigation).performClick(); // its route page lies outside the screen (issue 23)
        loop();
        android.app.Dialog maps = ShadowDialog.getLatestDialog();
        Host.tap(maps.findViewById(R.id.tv_amap));
        Intent amap = shadowOf(details).getNextStartedActivity();
        while (amap.getData() == null) amap = shadowOf(details).getNextStartedActivity(); // after the permission request
        assertTrue(amap.getDataString(), amap.getDataString().startsWith("amapuri://route/plan/"));
        assertTrue(amap.getDataString().contains("dlat=31.24"));
    }

    @Test
    public void editingTheTripRenamesItAndSavesItsDays() {
        ItineraryActivity itinerary = itinerary("13800138012");
        itinerary.findViewById(R.id.tv_other).performClick(); // ItineraryActivity (first commit) hides its edit button
        TestOneActivity edit = next(itinerary, TestOneActivity.class);
        Host.idle();
        click(edit, R.id.tv_title);
        loop();
        android.app.Dialog name = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) name.findViewById(R.id.edit)).setText("Shanghai weekend");
        Host.tap(name.findViewById(R.id.tv_ok));

        RecyclerView days = edit.findViewById(R.id.test_recycler);
        row(days, 2).findViewById(R.id.tv_add_new_day).performClick(); // a third day
        row(days, 2).findViewById(R.id.iv_trip_add).performClick(); // a row that the test lays out itself (issue 23)
        TripCustomRoutesActivity pick = next(edit, TripCustomRoutesActivity.class);
        loop();
        RecyclerView all = tripList(pick);
        row(all, 0).findViewById(R.id.ll_root).performClick(); // the Bund
        click(pick, R.id.tv_next);
        assertTrue(pick.isFinishing());
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        loop(); // the screen redraws before the next tap

        click(edit, R.id.tv_ok);
        Host.idle();
        Map<String, Object> saved = Host.server().store.trips.get("901");
        assertEquals("Shanghai weekend", saved.get("title"));
        assertEquals(3L, ((Number) saved.get("days")).longValue());
        assertTrue(String.valueOf(saved.get("spots")), String.valueOf(saved.get("spots")).matches(".*spotCode=1001[^}]*day=3.*|.*day=3[^}]*spotCode=1001.*"));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void anOfficialRouteOfTheCityOpensDayByDayAndHandsALegToGoogleMaps() {
        GlobVars.newInstance().setCityCode("SHA");
        RecommendedTripActivity routes = Robolectric.buildActivity(RecommendedTripActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecommendedTripActivity.class)).setup().get();
        Host.idle();
        RecyclerView list = routes.findViewById(R.id.recycle);
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).findViewById(R.id.ll_root).performClick(); // a row that the test lays out itself (issue 23)
        Host.idle();
        TripDetailNewRecommendedActivity detail = next(routes, TripDetailNewRecommendedActivity.class);
        assertEquals(1, ((android.support.design.widget.TabLayout) detail.findViewById(R.id.tab)).getTabCount());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pkg("com.google.android.apps.maps"));
        row(detail.findViewById(R.id.recycle), 2).findViewById(R.id.iv_fragment_detail_navigation1).performClick(); // a row that the test lays out itself (issue 23)
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_googlemap));
        String url = shadowOf(detail).getNextStartedActivity().getDataString();
        assertTrue(url, url.contains("saddr=31.24,121.49&daddr=31.2272,121.4921"));
    }

    @Test
    public void theOldTripListStartsATripResetsAFinishedOneAndOpensOneToEdit() {
        FragmentMainTripActivity my = MyTripTest.myTrips("13800138021");
        Map<String, Object> done = new java.util.LinkedHashMap<>(Host.server().store.trips.get("901"));
        done.put("id", 902L);
        done.put("status", "0");
        Host.server().store.trips.put("902", done);
        MainTripActivity trips = Robolectric.buildActivity(MainTripActivity.class, new Intent(my, MainTripActivity.class)).setup().get();
        Host.idle();
        RecyclerView list = trips.findViewById(R.id.recycle);
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick(); // a row that the test lays out itself (issue 23)
        Host.idle();
        TripDetailViewActivity run = next(trips, TripDetailViewActivity.class);
        click(run, R.id.tv_change_trip);
        Host.idle();
        assertEquals("1", Host.server().store.trips.get("901").get("status"));

        ((android.support.design.widget.TabLayout) trips.findViewById(R.id.tab)).getTabAt(1).select();
        row(list, 0).findViewById(R.id.tv_reply).performClick(); // a row that the test lays out itself (issue 23)
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        Host.idle();
        assertEquals("2", Host.server().store.trips.get("902").get("status"));
        assertEquals(0, list.getAdapter().getItemCount()); // back among the current trips
        ((android.support.design.widget.TabLayout) trips.findViewById(R.id.tab)).getTabAt(0).select();
        assertEquals(2, list.getAdapter().getItemCount());
        pause();
        row(list, 0).findViewById(R.id.tv_edit).performClick(); // a row that the test lays out itself (issue 23)
        Host.idle();
        TripDetailActivity edit = next(trips, TripDetailActivity.class);
        Host.idle();
        assertEquals("Two days in Shanghai", text(edit, R.id.tv_title));

        row(edit.findViewById(R.id.recycle), 0).findViewById(R.id.iv_add).performClick(); // day 1's "+"
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)); // the reveal
        MyTripCustomRoutesActivity pick = next(edit, MyTripCustomRoutesActivity.class);
        Host.idle();
        row(pick.findViewById(R.id.recycle), 1).performClick(); // Yu Garden
        click(pick, R.id.tv_other);
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        loop();
        assertEquals("Yu Garden", text(row(edit.findViewById(R.id.recycle), 1), R.id.tv_name));
    }

    @Test
    public void anOpenedTripIsReorderedTrimmedAndUpdated() {
        FragmentMainTripActivity my = MyTripTest.myTrips("13800138023");
        Host.server().store.trips.get("901").put("spots", java.util.Arrays.asList(MyTripTest.map("spotCode", 1001, "day", 1),
                MyTripTest.map("name", "People's Square", "day", 1), MyTripTest.map("spotCode", 1002, "day", 2), MyTripTest.map("name", "People's Square", "day", 2)));
        MainTripActivity trips = Robolectric.buildActivity(MainTripActivity.class, new Intent(my, MainTripActivity.class)).setup().get();
        Host.idle();
        row(trips.findViewById(R.id.recycle), 0).findViewById(R.id.tv_edit).performClick(); // a row that the test lays out itself (issue 23)
        Host.idle();
        TripDetailActivity edit = next(trips, TripDetailActivity.class);
        Host.idle();
        RecyclerView list = edit.findViewById(R.id.recycle); // day 1, the Bund, day 2, Yu Garden, the add-day row
        row(list, 0);
        new com.jallera.meldarix.widget.swipeLayout.SwipeHelper().onMove(list, list.findViewHolderForAdapterPosition(3), list.findViewHolderForAdapterPosition(1));
        java.util.ArrayList<android.view.View> delete = new java.util.ArrayList<>();
        row(list, 3).findViewsWithText(delete, edit.getString(R.string.delete), android.view.View.FIND_VIEWS_WITH_TEXT);
        delete.get(0).performClick(); // the Bund, now alone on day 2
        click(edit, R.id.tv_ok);
        Host.idle();
        Map<String, Object> saved = Host.server().store.trips.get("901");
        assertEquals(1L, ((Number) saved.get("days")).longValue());
        java.util.List<?> spots = (java.util.List<?>) saved.get("spots");
        assertEquals(1, spots.size());
        assertTrue(String.valueOf(spots), String.valueOf(spots).matches(".*spotCode=1002[^}]*day=1.*|.*day=1[^}]*spotCode=1002.*"));
        assertTrue(edit.isFinishing());
    }

    static android.content.pm.PackageInfo pkg(String name) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = name;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = name;
        return info;
    }
}

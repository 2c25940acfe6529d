/*
 * Robolectric tests of the trip hub tab, the my-trips list and custom trip creation; the file also
 * holds the static helpers that the other activity tests import. tripTab grants location, sets a
 * recent GPS fix, walks launcher, guide, splash and home, then opens the trip tab. myTrips builds
 * on tripTab: it signs a phone in through logIn, plants trip 901 for that uid, and builds the
 * trips screen again. Screens are followed with next(), lists are read with row(), and loop, pause
 * and Host.idle pace the taps against the main looper and the server.
 */
package com.jallera.meldarix.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jallera.meldarix.Host;
import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.login.UserLoginForPhoneActivity;
import com.jallera.meldarix.utils.GlobVars;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Map;

import brivevan.activities.CityPartnerActivity;
import brivevan.activities.SystemMsgCenterActivity;
import pay.guide.activities.PayGuideMainActivity;

/** The trip hub tab, my trips list, creating a custom trip, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class MyTripTest {

    /**
     * Runs once, before any activity is built in this class.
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
     * Drains the main looper after each test, so work a test left posted runs before the next one
     * begins.
     */
    @After
    public void idle() {
        loop();
    }

    /** Launcher → splash → home (the device knows where it is: Shanghai), then the trip tab. */
    static HomeActivity tripTab() {
        // Fine location is granted and a last-known GPS fix is set before any screen starts, so
        // home finds the device's position.
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location("gps");
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation("gps", here);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, launch).setup().get();
        // The skip tap makes the guide start the splash, whose Intent is the next one started; the
        // splash in turn starts home.
        click(guide, R.id.tv_jump);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, shadowOf(guide).getNextStartedActivity()).setup().get();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        Host.idle();
        click(home, R.id.iv_home_trip);
        Host.idle();
        return home;
    }

    /**
     * Removes the oldest Intent the activity started, asserts that it targets the expected class,
     * and builds that class through setup(). With no Intent queued, the getComponent call throws.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The app's own phone login, opened by `from`, with the code the server sent; the user's uid. */
    static String logIn(Activity from, String phone) {
        // LoginTest.login drives the login screen for the phone number. The uid is then found by
        // matching the phone among the server's users, and findFirst().get() throws when no user
        // matches.
        Intent login = shadowOf(from).getNextStartedActivity();
        assertEquals(UserLoginForPhoneActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(com.jallera.meldarix.ui.activitys.login.LoginTest.login(login, phone).isFinishing());
        return Host.server().store.users.values().stream().filter(u -> phone.equals(u.mobile)).findFirst().get().uid;
    }

    /** Home → trip tab → my trips, signed in, with a two-day Shanghai trip (id 901) on the server. */
    static FragmentMainTripActivity myTrips(String phone) {
        HomeActivity home = tripTab();
        // rl_trip opens my trips; while signed out, iv_add there starts the login screen, which
        // logIn consumes.
        click(home, R.id.rl_trip);
        FragmentMainTripActivity trips = next(home, FragmentMainTripActivity.class);
        Host.idle();
        click(trips, R.id.iv_add);
        String uid = logIn(trips, phone);
        // The trip is planted only after login, so its uid is the new user's; key 901 is
        // overwritten on each call.
        Host.server().store.trips.put("901", map("id", 901L, "uid", uid, "title", "Two days in Shanghai", "cityCode", "SHA", "days", 2,
                "status", "2", "startTime", 1767225600000L, "curSetOffName", "People's Square", "curSetOffLat", "31.2317",
                "curSetOffLng", "121.4726", "spots", java.util.Arrays.asList(map("spotCode", 1001, "day", 1), map("spotCode", 1002, "day", 2))));
        // A fresh trips screen is built, because the one opened before the login loaded before
        // trip 901 existed.
        trips = Robolectric.buildActivity(FragmentMainTripActivity.class, new Intent(home, FragmentMainTripActivity.class)).setup().get();
        Host.idle();
        return trips;
    }

    /** The list of the screen's first page. */
    static RecyclerView tripList(android.support.v4.app.FragmentActivity a) {
        // Takes the first attached fragment's view; a screen with no fragments throws on get(0).
        return a.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycle);
    }

    @Test
    public void tripTabOffersTheBannerAndItsTiles() {
        HomeActivity home = tripTab();
        // The banner's first child is its pager, and the pager's first child is the page tapped.
        ViewGroup pager = (ViewGroup) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        Host.tap(pager.getChildAt(0));
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(CityPartnerActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://service.example/winter-en", web.getStringExtra("url"));
        // tiles and screens pair by index: each tile must start the screen at the same position.
        int[] tiles = {R.id.rl_trip, R.id.rl_pay_guide_main, R.id.rl_travel_log, R.id.ll_sys_center};
        Class<?>[] screens = {FragmentMainTripActivity.class, PayGuideMainActivity.class, ExpertsExplainActivity.class, SystemMsgCenterActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            // Each tap is spaced past the click guard noted in pause(), since all four taps hit
            // the same screen.
            pause();
            Host.tap(home.findViewById(tiles[i]));
            assertEquals(screens[i].getName(), started(home));
        }
        pause();
        // The online-service tile starts nothing and only shows the developing toast.
        click(home, R.id.rl_online_service);
        assertEquals(home.getString(R.string.developing), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myTripsListsOpensAndDeletesTheUsersTrips() {
        FragmentMainTripActivity trips = myTrips("13800138001");
        View row = row(tripList(trips), 0);
        assertEquals("Two days in Shanghai", text(row, R.id.tv_title));
        Host.tap(row);
        Host.idle();
        // Tapping the row starts the itinerary; the Intent is only checked, not built.
        Intent itinerary = shadowOf(trips).getNextStartedActivity();
        assertEquals(ItineraryActivity.class.getName(), itinerary.getComponent().getClassName());
        Host.tap(row.findViewById(R.id.tv_edit));
        Host.idle();
        assertEquals(TestOneActivity.class.getName(), started(trips));
        // Delete opens a confirmation dialog, loop lets it show, and OK removes trip 901 from the
        // store.
        Host.tap(row.findViewById(R.id.tv_delete));
        loop();
        Host.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        Host.idle();
        assertEquals(null, Host.server().store.trips.get("901"));
    }

    @Test
    public void aCustomTripIsBuiltFromCityDaysAddressAndSpotsAndSaved() {
        HomeActivity home = tripTab();
        click(home, R.id.rl_trip);
        FragmentMainTripActivity trips = next(home, FragmentMainTripActivity.class);
        // The first iv_add tap, made while signed out, starts the login; the second, made after
        // logIn, starts MyTripActivity.
        click(trips, R.id.iv_add);
        String uid = logIn(trips, "13800138002");
        click(trips, R.id.iv_add);
        MyTripActivity create = next(trips, MyTripActivity.class);

        click(create, R.id.tv_destination);
        CityChooseActivity choose = next(create, CityChooseActivity.class);
        Host.idle();
        android.widget.ExpandableListView groups = choose.findViewById(R.id.exandList);
        Host.tap(row(CityInfoTest.countries(groups), 0)); // China, in the expanded first group
        CityChooseThreeActivity cities = next(choose, CityChooseThreeActivity.class);
        Host.tap(row(cities.findViewById(R.id.recycle), 0)); // Shanghai
        Host.idle();
        assertEquals("Shanghai", text(create, R.id.tv_destination));

        click(create, R.id.tv_days);
        ViewGroup content = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's child 1 is the days wheel, turned one row; child 0 is the button bar, whose
        // third child confirms.
        turn(content.getChildAt(1), 1); // 2 days
        Host.tap(((ViewGroup) content.getChildAt(0)).getChildAt(2)); // confirm
        assertTrue(text(create, R.id.tv_days).startsWith("2 "));

        click(create, R.id.tv_data);
        android.app.Dialog date = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        turn(date.findViewById(R.id.year), 1); // next year
        Host.idle();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); // the wheel reports its row once settled
        turn(date.findViewById(R.id.month), -1); // a month back
        Host.idle();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        // The day wheel's row is read after both turns and before OK, so the date OK returns can
        // be checked against it.
        String shown = ((com.jallera.meldarix.widget.wheelview.WheelView) date.findViewById(R.id.day)).getSelectedItem();
        Host.tap(date.findViewById(R.id.tv_ok));
        loop();
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        assertTrue(text(create, R.id.tv_data).startsWith(year + "-"));
        // substring(8) takes everything after a four-digit year, a dash, a two-digit month and a
        // dash, which is the day.
        assertEquals(Integer.parseInt(shown), Integer.parseInt(text(create, R.id.tv_data).substring(8))); // the day OK returns

        click(create, R.id.et_address);
        SearchAddressActivity search = next(create, SearchAddressActivity.class);
        EditText keyword = search.findViewById(R.id.ed_search);
        keyword.setText("Bund");
        // The search runs on the keyboard's search action, with no button tap.
        keyword.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Host.idle();
        Host.tap(row(search.findViewById(R.id.recycle_result), 0));
        loop();
        assertEquals("The Bund", text(create, R.id.et_address));
        // The keyword is stored in the search history cache.
        assertTrue(com.jallera.meldarix.utils.CacheHelper.readCache("history").contains("Bund"));

        click(create, R.id.tv_please_choose);
        SelectTheScenicSpotActivity spots = next(create, SelectTheScenicSpotActivity.class);
        loop();
        RecyclerView all = tripList(spots);
        // Two spots are checked, and tv_next sends them back to the create screen.
        Host.tap(row(all, 0).findViewById(R.id.ll_root));
        Host.tap(row(all, 1).findViewById(R.id.ll_root));
        click(spots, R.id.tv_next);
        loop();

        // tv_other saves the trip; the saved trip is then found by the new user's uid.
        click(create, R.id.tv_other);
        Host.idle();
        Map<String, Object> saved = Host.server().store.trips.values().stream().filter(t -> uid.equals(t.get("uid"))).findFirst().get();
        assertEquals("SHA", saved.get("cityCode"));
        assertEquals(2L, ((Number) saved.get("days")).longValue());
        assertEquals("The Bund", saved.get("curSetOffName"));
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(((Number) saved.get("startTime")).longValue());
        assertEquals(year, start.get(Calendar.YEAR));
        assertEquals(3, ((java.util.List<?>) saved.get("spots")).size()); // the two spots, then back to the set-off point
        Intent itinerary = shadowOf(create).getNextStartedActivity();
        assertEquals(ItineraryActivity.class.getName(), itinerary.getComponent().getClassName());
        assertTrue(create.isFinishing());

        // Edited from my trips and saved unchanged, it keeps both spots
        FragmentMainTripActivity mine = Robolectric.buildActivity(FragmentMainTripActivity.class, new Intent(home, FragmentMainTripActivity.class)).setup().get();
        Host.idle();
        Host.tap(row(tripList(mine), 0).findViewById(R.id.tv_edit));
        Host.idle();
        click(next(mine, TestOneActivity.class), R.id.tv_ok);
        Host.idle();
        // The store is keyed by the trip id as a string, so the saved id is converted before the
        // lookup.
        assertEquals(3, ((java.util.List<?>) Host.server().store.trips.get(String.valueOf(saved.get("id"))).get("spots")).size());
    }

    @Test
    public void aGuestSeesNoTripsAndATripNeedsACityAnAddressAndSpots() {
        HomeActivity home = tripTab();
        click(home, R.id.rl_trip);
        FragmentMainTripActivity guest = next(home, FragmentMainTripActivity.class);
        Host.idle();
        assertEquals(0, tripList(guest).getAdapter().getItemCount()); // the server asks a guest to sign in

        GlobVars.newInstance().setCityCode(""); // no city chosen yet
        MyTripActivity create = Robolectric.buildActivity(MyTripActivity.class, new Intent(home, MyTripActivity.class)).setup().get();
        // With no city code set, the address field refuses to open the search and shows a toast.
        click(create, R.id.et_address);
        assertTrue(ShadowToast.showedToast(create.getString(R.string.select_city_first)));
        GlobVars.newInstance().setCityCode("SHA"); // as the city picker leaves it
        // The create screen is rebuilt after the code is set, since the first one started without
        // a city.
        create = Robolectric.buildActivity(MyTripActivity.class, new Intent(home, MyTripActivity.class)).setup().get();
        Host.idle();
        // Saving with no spots chosen only shows a toast.
        click(create, R.id.tv_other);
        assertTrue(ShadowToast.showedToast(create.getString(R.string.please_choose_the_scenic_spot)));
        click(create, R.id.et_address);
        SearchAddressActivity search = next(create, SearchAddressActivity.class);
        // The no-address button closes the search and puts the no-address text in the field.
        click(search, R.id.tv_no_address);
        assertEquals(create.getString(R.string.no_address), text(create, R.id.et_address));
    }

    /** A wheel turned by rows (up when positive), as a finger drags it, holds still and lets go. */
    static void turn(View wheel, int rows) {
        // One row counts as 40 dp scaled by density; at density 1 with rows=1, the finger goes
        // from y=300 to y=260. The second MOVE repeats that point later, so the UP comes with no
        // fling speed.
        float row = rows * 40 * wheel.getResources().getDisplayMetrics().density;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 300, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 300 - row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 400, MotionEvent.ACTION_MOVE, 10, 300 - row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 500, MotionEvent.ACTION_UP, 10, 300 - row, 0));
    }

    /** The list scrolled to the position as the screen draws it, and its row there. */
    static View row(RecyclerView list, int position) {
        // Scrolling and then idling the main looper lays the row out; findViewByPosition returns
        // null if the row is still not laid out.
        list.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Removes the next started Intent and returns its target class name.
     */
    static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Searches the whole window, so views outside the content view are found too.
     */
    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static void click(Activity a, int id) {
        Host.tap(a.findViewById(id));
    }

    static void loop() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void pause() {
        try {
            Thread.sleep(1100); // clicks on one listener within a second are dropped
        } catch (InterruptedException e) {
            // Sets the interrupt flag again instead of swallowing the interruption.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Arguments alternate key and value, and each key must be a String; an odd count throws
     * ArrayIndexOutOfBoundsException. LinkedHashMap keeps the keys in the order given, which is
     * the order String.valueOf prints them.
     */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new java.util.LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}

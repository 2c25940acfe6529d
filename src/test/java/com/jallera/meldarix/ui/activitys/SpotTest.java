/*
 * Tests the spot page and its paywall: the official explanation is free, a guide's explanation is
 * locked until its order has status "1", and a guide's first point is free. It also supplies the
 * static steps PlayTest and SpotMapTest reuse. spot() replays an app start: location permission
 * and a fix on the Bund, a reset of the GlobVars singleton, the splash screen and then
 * HomeActivity. Only after that does it open a spot page. Started activities are only recorded, so
 * a test takes each one with next(), builds it with open(), and reaches list rows with list() and
 * item().
 */
package com.jallera.meldarix.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jallera.meldarix.Host;
import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.login.LoginTest;
import com.jallera.meldarix.utils.GlobVars;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.Store;

/** The spot page, its sub-screens (more, search, explanations, guide) and its paywall: a guide's explanation is locked unless status "1"; the first point is a free audition. */
@RunWith(RobolectricTestRunner.class)
public class SpotTest {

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
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- steps shared by the audio guide, spot, player and spot map tests ----

    /** The next screen the activity started (permission requests skipped). */
    static Intent next(Activity a) {
        // Takes intents off Robolectric's queue of started activities until one names a component.
        // Intents without one, such as permission requests, are consumed and skipped. null means
        // the queue is empty. The queue is shared by the whole app, so next(spot) also returns
        // screens that other activities started.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null) return i;
        }
        return null;
    }

    static String started(Activity a) {
        Intent i = next(a);
        // The short class name is relative to the app package, for example
        // ".ui.activitys.Play2_Activity".
        return i == null ? null : i.getComponent().getShortClassName();
    }

    /** The row at pos as the screen lays it out, the list scrolled to it. */
    static View item(RecyclerView rv, int pos) {
        // The list is scrolled and the looper idled so the holder at pos exists; a row that is not
        // laid out gives a null holder and the call fails.
        rv.scrollToPosition(pos);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static RecyclerView list(View root) {
        // Nested lists share the id R.id.recycle, so list(item(...)) finds the inner list of a
        // row.
        return root.findViewById(R.id.recycle);
    }

    static RecyclerView list(Activity a) {
        return list(a.getWindow().getDecorView());
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible before Host settles
        // the pending work.
        T a = Robolectric.buildActivity(type, intent).setup().get();
        Host.idle();
        return a;
    }

    /** The user has granted location and stands on the Bund. */
    static void atTheBund() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The storage permissions are granted along with the location permissions.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location bund = new Location(LocationManager.GPS_PROVIDER);
        bund.setLatitude(31.24);
        bund.setLongitude(121.49);
        bund.setTime(System.currentTimeMillis());
        // The last known GPS location is 31.24, 121.49, which the screens read as the user's
        // position.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, bund);
    }

    /** Splash, then HomeActivity (which locates the user and binds the PlayService). */
    static HomeActivity home() {
        atTheBund();
        // GlobVars outlives each test's app; without clearing its fix and services, a test would
        // start from the previous test's bound PlayService.
        GlobVars g = GlobVars.newInstance(); // a fresh process: no fix, no services bound (GlobVars outlives each test's app)
        g.gps = null;
        g.mLocationService = null;
        g.gPlayService = null;
        // The splash screen's next started screen is taken as the intent that opens HomeActivity.
        return open(HomeActivity.class, next(Robolectric.buildActivity(SplashActivity.class).setup().get()));
    }

    /** From the app's start, the spot page as AudioGuideFragment opens it. */
    static SpotActivity spot(String code) {
        home();
        // Opens the spot page directly with the spot code in the "code" extra.
        return open(SpotActivity.class, new Intent(RuntimeEnvironment.getApplication(), SpotActivity.class).putExtra("code", code));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // ---- the spot page ----

    @Test
    public void theSpotPageShowsTheFreeOfficialAndThePaidGuideExplanations() {
        SpotActivity spot = spot("1001");
        assertEquals("The Bund", text(spot.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView rows = list(spot);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(spot.getString(R.string.free), text(item(rows, 0), R.id.tv_type));
        // The free label sits on row 0, and row 1 shows the guide's price as "6.00" plus the
        // currency symbol.
        assertEquals("6.00" + spot.getString(R.string.symbol), text(item(rows, 1), R.id.scenic_button));

        Host.tap(item(list(item(rows, 0)), 1));
        Intent play = next(spot);
        assertEquals(Play2_Activity.class.getName(), play.getComponent().getClassName());
        assertEquals("10012", play.getStringExtra("code"));

        spot.findViewById(R.id.tv_search).performClick(); // ScenicSpotActivity.setupHeaderViews (first commit) hides it on every spot page
        SpotSearchActivity search = open(SpotSearchActivity.class, next(spot));
        ((TextView) search.findViewById(R.id.ed_search)).setText("Custom");
        // After 300 ms of looper time the search for "Custom" has one result, and tapping it opens
        // point 10013.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertEquals(1, list(search).getAdapter().getItemCount());
        Host.tap(item(list(search), 0));
        assertEquals("10013", next(spot).getStringExtra("code"));

        Host.tap(spot.findViewById(R.id.re_buy));
        View more = open(SpotMoreActivity.class, next(spot)).getWindow().getDecorView();
        assertEquals("Zhongshan East 1st Rd, Huangpu, Shanghai", text(more, R.id.tv_address));
        // Row 1 leads to the guide's explanation page, where the guide's icon opens the guide
        // detail with a price of 10.00.
        Host.tap(item(rows, 1));
        OfficialExplanationActivity guidePage = open(OfficialExplanationActivity.class, next(spot));
        Host.tap(guidePage.findViewById(R.id.sdv_user_icon));
        View guide = open(TourGuideDetailActivity.class, next(guidePage)).getWindow().getDecorView();
        assertEquals("王导游", text(guide, R.id.tv_tour_guide_name));
        assertEquals(spot.getString(R.string.symbol) + "10.00", text(guide, R.id.tv_spot_price));

        Host.tap(item(rows, 0));
        Intent official = next(spot);
        // The official row starts its page with type "1". Item 2 of its three-item list starts the
        // player.
        assertEquals("1", official.getStringExtra("type"));
        OfficialExplanationActivity page = open(OfficialExplanationActivity.class, official);
        assertEquals(3, list(page).getAdapter().getItemCount());
        Host.tap(item(list(page), 2));
        Host.idle();
        assertEquals(".ui.activitys.Play2_Activity", started(page));
    }

    @Test
    public void aGuidesPointsStayLockedUntilPaidExceptTheFirst() {
        SpotActivity spot = spot("1002");
        // The guide's row is folded at first, so its points cannot be tapped until ll_shrink
        // unfolds them.
        Host.tap(item(list(spot), 1).findViewById(R.id.ll_shrink)); // "Show all": the guide's points unfold
        RecyclerView guide = list(item(list(spot), 1));
        Host.tap(item(guide, 0));
        assertEquals(".ui.activitys.Play2_Activity", started(spot));
        // The second point is locked: a guest is sent to phone login, and a member is sent to an
        // order.
        Host.tap(item(guide, 1));
        assertEquals(".ui.activitys.login.UserLoginForPhoneActivity", started(spot));

        LoginTest.login("13700000021");
        Host.tap(item(guide, 1));
        Intent order = next(spot);
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        Host.tap(item(list(spot), 1));
        OfficialExplanationActivity page = open(OfficialExplanationActivity.class, next(spot));
        // The guide's explanation page shows its own price of 5.00, and a locked point tapped
        // there also leads to OrderDetailActivity.
        assertEquals("5.00" + spot.getString(R.string.symbol), text(page.getWindow().getDecorView(), R.id.scenic_button));
        Host.tap(item(list(page), 1));
        Host.idle();
        assertEquals(".ui.activitys.OrderDetailActivity", started(page));

        OrderDetailActivity buy = open(OrderDetailActivity.class, order);
        Host.tap(buy.findViewById(R.id.btn_to_pay));
        Host.idle();
        Store.Order paid = null;
        // Scans every order for one whose user has this mobile; if several match, the last one
        // found is kept.
        for (Store.Order o : Host.server().store.orders.values()) if ("13700000021".equals(Host.server().store.users.get(o.uid).mobile)) paid = o;
        assertNotNull(paid);
        // The order is marked paid in the server's Store directly, since status "1" is what
        // unlocks the guide.
        paid.status = "1";

        // The spot page is rebuilt from a fresh app start so that it loads the paid state again.
        spot = spot("1002");
        assertEquals(spot.getString(R.string.have_bought), text(item(list(spot), 1), R.id.scenic_button));
        Host.tap(item(list(spot), 1).findViewById(R.id.ll_shrink));
        Host.tap(item(list(item(list(spot), 1)), 1));
        assertEquals(".ui.activitys.Play2_Activity", started(spot));
    }
}

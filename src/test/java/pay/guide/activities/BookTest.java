/*
 * Books a private guide and a car through the trip tab, then lists and opens orders from the mine
 * tab, under Robolectric. Each next screen is built by start() from the Intent the previous screen
 * started, and picker screens return their results to their caller through back(). find() locates
 * views by their exact text, and list() and laid() reach a tab's RecyclerView after its rows are
 * laid out. The first test shows a guest's booking refused and the same tap accepted after login.
 * The second follows an unpaid spot order into the paid tab after its status changes in the store.
 */
package pay.guide.activities;

import static com.jallera.meldarix.ui.activitys.BuyTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jallera.meldarix.Host;
import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.CityChooseActivity;
import com.jallera.meldarix.ui.activitys.CityChooseThreeActivity;
import com.jallera.meldarix.ui.activitys.HomeActivity;
import com.jallera.meldarix.ui.activitys.PayOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.Store;

/** Book a private guide and car; my orders. */
@RunWith(RobolectricTestRunner.class)
public class BookTest {

    /**
     * One stub server for the class; its store is checked for the saved orders.
     */
    @BeforeClass
    public static void server() {
        Host.server();
    }

    /**
     * Resets services before each test.
     */
    @Before
    public void services() {
        Host.services();
    }

    /**
     * Drains the main looper after each test.
     */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly;
     * returns null when no view in the tree matches.
     */
    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View hit = find(((ViewGroup) root).getChildAt(i), text);
            if (hit != null) return hit;
        }
        return null;
    }

    /**
     * Taps the parent of the matching text, that is the row holding it; a missing text throws
     * because find returns null.
     */
    static void tapRow(Activity a, String text) {
        Host.tap(((View) find(a.getWindow().getDecorView(), text).getParent()));
        Host.idle();
    }

    /**
     * Taps without idling, unlike tapRow, so callers drain the looper themselves when the click
     * posts work.
     */
    static void click(Activity a, int id) {
        Host.tap(a.findViewById(id));
    }

    /**
     * Returns the picker's result to its caller, using the picker's own starting Intent as the
     * request, then drains the looper so the caller's result handling runs.
     */
    static void back(Activity caller, Activity picker) {
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Trip tab → book a guide: dates, city, guide, car, contact, then a pay way saves the booking. */
    private static OrderPayWaysActivity book(HomeActivity home) {
        click(home, R.id.iv_home_trip);
        Host.idle();
        click(home, R.id.rl_pay_guide_main);
        PayGuideMainActivity main = start(home, PayGuideMainActivity.class);
        // Clears earlier starts so the null check below sees only what the city tap starts.
        shadowOf(main).clearNextStartedActivities();
        click(main, R.id.ll_city_choose); // no date yet: nothing opens
        assertNull(shadowOf(main).getNextStartedActivity());

        click(main, R.id.ll_date_choose);
        DateChooseActivity date = start(main, DateChooseActivity.class);
        ListView cal = date.findViewById(R.id.calendar_view);
        // Scrolls the calendar list to position 1, the next month. After idling, 1 -
        // getFirstVisiblePosition() turns that list position into a child index; for example, if
        // the first visible position is 1, the child index is 0.
        cal.setSelection(1); // next month
        shadowOf(Looper.getMainLooper()).idle();
        View month = cal.getChildAt(1 - cal.getFirstVisiblePosition());
        // Tapping day 10, then day 12, picks a span that is later saved as exactly 2 × 86400
        // seconds.
        Host.tap(find(month, "10"));
        month = cal.getChildAt(1 - cal.getFirstVisiblePosition()); // the month as drawn again after the tap
        Host.tap(find(month, "12"));
        click(date, R.id.tv_next);
        back(main, date);

        click(main, R.id.ll_city_choose);
        CityChooseActivity choose = start(main, CityChooseActivity.class);
        Host.idle();
        // Country and city are chosen by row text, and the main screen then shows them as
        // "China|Shanghai".
        tapRow(choose, "China");
        CityChooseThreeActivity cities = start(choose, CityChooseThreeActivity.class);
        Host.idle();
        tapRow(cities, "Shanghai");
        assertEquals("China|Shanghai", text(main.findViewById(R.id.tv_country_choose)));

        click(main, R.id.tv_guide_choose);
        GuideChooseActivity guides = start(main, GuideChooseActivity.class);
        Host.idle();
        // laid() drains the looper so the guide list has rows, and the first row's image is
        // tapped.
        Host.tap(laid(guides.findViewById(R.id.rv_guide_choose)).getChildAt(0).findViewById(R.id.sdv_img));
        GuiderDetailsActivity details = start(guides, GuiderDetailsActivity.class);
        Host.idle();
        click(details, R.id.tv_confirm);
        // Results go back in reverse order: details to the guide list, then the guide list to the
        // main screen.
        back(guides, details);
        back(main, guides);
        assertEquals("王导游", text(main.findViewById(R.id.tv_guide_choose)));

        click(main, R.id.tv_car_choose);
        CarChooseActivity cars = start(main, CarChooseActivity.class);
        Host.idle();
        // The car picker is confirmed without changing the car; the saved booking's car type is
        // checked later.
        click(cars, R.id.tv_car_confirm);
        back(main, cars);

        click(main, R.id.tv_confirm_order);
        OrderConfirmActivity confirm = start(main, OrderConfirmActivity.class);
        // Clears earlier starts so the null check below shows that paying without a contact opens
        // nothing.
        shadowOf(confirm).clearNextStartedActivities();
        click(confirm, R.id.tv_pay_order); // no contact yet: stays
        assertNull(shadowOf(confirm).getNextStartedActivity());
        ((TextView) confirm.findViewById(R.id.et_name)).setText("Li Lei");
        ((TextView) confirm.findViewById(R.id.et_telephont)).setText("13900000003");
        click(confirm, R.id.tv_pay_order);
        OrderPayWaysActivity ways = start(confirm, OrderPayWaysActivity.class);
        // Choosing Alipay sends the booking; the idle lets the server's reply arrive before the
        // caller checks it.
        click(ways, R.id.rl_ali_pay);
        Host.idle();
        return ways;
    }

    @Test
    public void aBookingIsSavedForARegisteredUserOnly() {
        HomeActivity home = home();
        OrderPayWaysActivity ways = book(home);
        assertFalse(ways.isFinishing()); // a guest's booking is refused by the server
        // No order of type "B" exists in the store after a guest's attempt.
        assertFalse(Host.server().store.orders.values().stream().anyMatch(o -> "B".equals(o.type)));

        click(home, R.id.iv_home_mine);
        click(home, R.id.ll_my_bookings);
        // The bookings row sends a guest to login; logIn completes that login from the Intent home
        // recorded.
        logIn(shadowOf(home).getNextStartedActivity(), "13900000004");
        click(ways, R.id.rl_ali_pay); // back on the same screen, signed in, the pay way is tapped again
        Host.idle();
        assertTrue(ways.isFinishing());
        // Once accepted, the pay-way screen finishes with RESULT_OK, and the store holds a "B"
        // order with the chosen city, dates, contact and car.
        assertEquals(Activity.RESULT_OK, shadowOf(ways).getResultCode());
        Store.Order o = Host.server().store.orders.values().stream().filter(x -> "B".equals(x.type)).findFirst().get();
        assertEquals("B", o.type);
        assertEquals("SHA", o.destCode);
        assertEquals("1", o.touristId);
        assertEquals("Shanghai", o.name);
        // Day 10 to day 12 is two days: 2 × 86400 = 172800 seconds between begin and end.
        assertEquals(2 * 86400, o.endTime - o.beginTime); // seconds
        assertEquals("Li Lei", o.booking.get("contact"));
        assertEquals("舒适型", ((java.util.Map<?, ?>) o.booking.get("carRecord")).get("type"));

        shadowOf(home).clearNextStartedActivities(); // the booking is among my orders
        click(home, R.id.iv_home_mine);
        click(home, R.id.ll_my_bookings);
        trip.activities.MyOrdersActivity orders = start(home, trip.activities.MyOrdersActivity.class);
        click(orders, R.id.ll_order_my);
        OrderListOfTouristActivity tourist = start(orders, OrderListOfTouristActivity.class);
        Host.idle();
        // The first row of the first tab's list opens the order details, which show the contact
        // and the store's order number.
        Host.tap(list(tourist, 0).getChildAt(0).findViewById(R.id.rl_root));
        OrderDetailsActivity detail = start(tourist, OrderDetailsActivity.class);
        Host.idle();
        assertTrue(text(detail.findViewById(R.id.tv_contact_people)).endsWith("Li Lei"));
        assertTrue(text(detail.findViewById(R.id.tv_order_no)).contains(o.orderNumber));
    }

    @Test
    public void myOrdersListsTheUnpaidSpotOrderWhichCanBePaidAgain() {
        HomeActivity home = home();
        click(home, R.id.iv_home_mine);
        click(home, R.id.ll_my_bookings); // a guest is sent to login
        logIn(shadowOf(home).getNextStartedActivity(), "13922220005");
        // Places an unpaid spot order for spot "1001" and keeps its order number from the Intent
        // of the screen that order() returns.
        String number = order(spot("1001")).getIntent().getStringExtra("orderNumber");
        // Clears the starts left by placing the order, so the bookings tap below is the next
        // started Intent.
        shadowOf(home).clearNextStartedActivities();
        click(home, R.id.ll_my_bookings);
        trip.activities.MyOrdersActivity orders = start(home, trip.activities.MyOrdersActivity.class);
        click(orders, R.id.ll_order_my);
        OrderListOfTouristActivity tourist = start(orders, OrderListOfTouristActivity.class);
        Host.idle();
        RecyclerView unpaid = list(tourist, 0);
        // The unpaid tab lists exactly the one spot order.
        assertEquals(1, unpaid.getAdapter().getItemCount());
        Host.tap(unpaid.getChildAt(0).findViewById(R.id.rl_root));
        NewVersionOrderDetailsActivity detail = start(tourist, NewVersionOrderDetailsActivity.class);
        Host.idle();
        assertEquals(number, text(detail.findViewById(R.id.tv_order_no)));
        assertEquals(detail.getString(R.string.txt_awaiting_pay_2), text(detail.findViewById(R.id.tv_order_status)));
        click(detail, R.id.btn_to_pay);
        // The pay button opens PayOrderActivity for the same order number.
        assertEquals(number, start(detail, PayOrderActivity.class).getIntent().getStringExtra("orderNumber"));

        tab(tourist, 1); // the "Paid" tab, still empty
        tab(tourist, 0);
        // Status "1" is written after the paid tab was first shown empty; opening that tab again
        // then lists the order, and its details show the order as complete.
        Host.server().store.orders.get(number).status = "1"; // paid
        tab(tourist, 1);
        RecyclerView paid = list(tourist, 1);
        assertEquals(1, paid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, paid.getVisibility());
        Host.tap(paid.getChildAt(0).findViewById(R.id.rl_root));
        detail = start(tourist, NewVersionOrderDetailsActivity.class);
        Host.idle();
        assertEquals(detail.getString(R.string.txt_order_complete), text(detail.findViewById(R.id.tv_order_status)));
    }

    /**
     * Finds the tab by its title in the string array at the given index and taps it. Advancing the
     * clock one second and calling computeScroll by hand make the pager reach that page without a
     * drawn frame.
     */
    private static void tab(Activity tourist, int tab) {
        Host.tap(find(tourist.getWindow().getDecorView(), tourist.getResources().getStringArray(R.array.new_version_tourist_order_list)[tab]));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the pager slides over
        ((android.support.v4.view.ViewPager) tourist.findViewById(R.id.viewpage)).computeScroll(); // a drawn frame moves it: none is drawn here
        Host.idle();
    }

    private static RecyclerView list(Activity a, int tab) {
        // Takes the fragment at the tab's index in the fragment manager, so this relies on
        // fragments being listed in tab order.
        return laid(((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.recycle));
    }

    private static RecyclerView laid(RecyclerView rv) {
        // Draining the looper lets the RecyclerView lay out its rows, so getChildAt returns real
        // rows.
        shadowOf(Looper.getMainLooper()).idle(); // the screen lays its rows out
        return rv;
    }
}

/*
 * Drives the paid-explanation flow end to end under Robolectric. A guest taps a guide's price on a
 * spot page and is sent to phone login. The order screens are then walked twice, and after each
 * pass the order record is read from the server's store to check its channel and status. Each
 * screen is built from the intent the previous screen queued, and each tap is followed by an idle
 * so server replies land before the next assertion. The static helpers are imported by other test
 * classes, so changing what they assert affects those tests too.
 */
package com.jallera.meldarix.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jallera.meldarix.Host;
import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.SessionManager;
import com.jallera.meldarix.ui.activitys.login.UserLoginForPhoneActivity;
import com.jallera.meldarix.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.Store;

/** Buying a certified guide's explanation; the pay stand-ins answer cancelled, only the test marks an order paid. */
@RunWith(RobolectricTestRunner.class)
public class BuyTest {

    /**
     * Runs once before any test in the class; the test later calls Host.server() again to reach
     * its store.
     */
    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Before
    public void services() {
        Host.services();
    }

    /**
     * Drains work still posted on the main looper so nothing from the last screen runs into the
     * next test.
     */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aGuestIsSentToLoginAndTheExplanationStaysLockedUntilTheOrderIsPaid() {
        // Must come first: it grants location permission and feeds a GPS fix before the splash and
        // home screens start.
        home();
        SpotActivity spot = spot("1001");
        // Row 1 is the first guide; while unpaid, its button shows a price starting with 6.00.
        assertTrue(text(row(spot, 1)).startsWith("6.00"));
        Host.tap(row(spot, 1));
        Intent login = shadowOf(spot).getNextStartedActivity();
        assertEquals(UserLoginForPhoneActivity.class.getName(), login.getComponent().getClassName());
        logIn(login, "13900000001");

        // Now logged in, the same price tap reaches the order screens instead of login.
        PayOrderActivity pay = order(spot);
        // The record is fetched before paying and checked afterwards, so the payment calls must
        // change this same object for the payChannel and status assertions to pass.
        Store.Order order = Host.server().store.orders.get(pay.getIntent().getStringExtra("orderNumber"));
        assertEquals("10.00CNY", text(pay.findViewById(R.id.tv_pay_price))); // the guide's city price decides
        ((android.widget.CheckBox) pay.findViewById(R.id.cb_alipay)).setChecked(true);
        Host.tap(pay.findViewById(R.id.tv_confirm_pay));
        Host.idle();
        PayResultActivity result = start(pay, PayResultActivity.class);
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_pay_fail).getVisibility());
        Host.tap(result.findViewById(R.id.tv_withdraw_deposit)); // pay again: cancelled again
        Host.idle();
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_pay_fail).getVisibility());
        assertEquals("alipay", order.payChannel);
        // Both cancelled attempts leave status "0", and the spot row below still shows the price.
        assertEquals("0", order.status);
        Host.tap(result.findViewById(R.id.tv_withdraw_finsh));
        Host.idle();
        assertTrue(text(row(spot, 1)).startsWith("6.00")); // unpaid stays locked

        pay = order(spot); // WeChat this time
        order = Host.server().store.orders.get(pay.getIntent().getStringExtra("orderNumber"));
        // No box is ticked on this pass, and the order ends up with channel "wechatpay".
        Host.tap(pay.findViewById(R.id.tv_confirm_pay));
        Host.idle();
        // The pay screen first starts WXPayEntryActivity and only then PayResultActivity; start()
        // enforces that order.
        start(pay, WXPayEntryActivity.class);
        result = start(pay, PayResultActivity.class);
        assertEquals(2, result.getIntent().getIntExtra("payType", 0));
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_pay_fail).getVisibility());
        assertEquals("wechatpay", order.payChannel);
        assertEquals("0", order.status);
        // With status "1" set on the stored order, closing the result screen makes the spot row
        // show the bought label instead of the price.
        order.status = "1";
        Host.tap(result.findViewById(R.id.tv_withdraw_finsh));
        Host.idle();
        assertEquals(spot.getString(R.string.have_bought), text(row(spot, 1)));
    }

    /** Price button → OrderDetailActivity (spot preselected) → order saved → PayOrderActivity. */
    public static PayOrderActivity order(SpotActivity spot) {
        Host.tap(row(spot, 1));
        Host.idle();
        // As a logged-in user, the price tap leads to OrderDetailActivity, where the spot price
        // 6.00 shows, not the 10.00 that the pay screen charges.
        OrderDetailActivity detail = start(spot, OrderDetailActivity.class);
        Host.idle();
        assertEquals("王导游", text(detail.findViewById(R.id.tv_tour_guide_name)));
        assertEquals("6.00CNY", text(detail.findViewById(R.id.tv_total_price)));
        // Saving the order ends in PayOrderActivity, whose intent carries the orderNumber extra
        // that callers use to find the store record.
        Host.tap(detail.findViewById(R.id.btn_to_pay));
        Host.idle();
        return start(detail, PayOrderActivity.class);
    }

    /** The launcher path with the device at the Bund: splash, then home, which finds the city. */
    public static HomeActivity home() {
        Context app = RuntimeEnvironment.getApplication();
        // Permissions are granted before the location setup so that the screens started below may
        // read the fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.24);
        here.setLongitude(121.49);
        here.setTime(System.currentTimeMillis());
        // The provider is enabled before simulateLocation so the fix is delivered and kept as the
        // last known GPS location, which CityInfoTest.home later re-sends.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(here);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // HomeActivity is built from the intent the splash started, so any extras the splash adds
        // reach it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        Host.idle();
        return home;
    }

    /** The spot page as the city guide opens it. */
    public static SpotActivity spot(String code) {
        SpotActivity spot = Robolectric.buildActivity(SpotActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SpotActivity.class).putExtra("code", code)).setup().get();
        Host.idle();
        return spot;
    }

    /** The action button of the spot page's row: 0 the official explanation, 1.. the guides. */
    static TextView row(SpotActivity spot, int row) {
        // Relies on SpotTest's list lookup; the button text is the price or the bought label on
        // guide rows, and the download state on row 0.
        return SpotTest.item(SpotTest.list(spot), row).findViewById(R.id.scenic_button);
    }

    public static String text(View view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }

    public static <T extends Activity> T start(Activity from, Class<T> type) {
        // Each call consumes one queued intent, so calls must follow the order in which the app
        // starts screens, or the class-name check fails.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // setup() runs create, start and resume, so the screen's first server calls are already
        // queued on return.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Phone login as a user does it: number, code sent to the phone, code typed. */
    public static void logIn(Intent loginIntent, String phone) {
        // Runs LoginTest's flow, then requires user type "F" from the session.
        com.jallera.meldarix.ui.activitys.login.LoginTest.login(loginIntent, phone);
        assertEquals("F", SessionManager.getInstance().getUserType());
    }
}

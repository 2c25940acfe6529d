/*
 * Drives the home screen's mine tab under Robolectric and checks which activity each row starts.
 * It runs first as a guest, then switches the cached language to check the city-partner link, then
 * signs in and checks two rows again. The stub server is started once per class, services are
 * reset before each test, and the main looper is drained after each. Taps and reads of started
 * Intents all go through the same HomeActivity, so every check reads the next Intent that activity
 * started.
 */
package com.jallera.meldarix.ui.fragments;

import static com.jallera.meldarix.ui.activitys.login.LoginTest.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.jallera.meldarix.Host;
import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.DownListActivity;
import com.jallera.meldarix.ui.activitys.HomeActivity;
import com.jallera.meldarix.ui.activitys.login.LoginTest;
import com.jallera.meldarix.ui.activitys.login.UserLoginForPhoneActivity;
import com.jallera.meldarix.utils.CacheHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import audio.activities.TourGuideTravelersActivity;
import brivevan.activities.CityPartnerActivity;
import meldarix.user.UserSettingActivity;
import trip.activities.MyOrdersActivity;

/** The mine tab routes its rows; traveller area and bookings wait for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Runs once for the class, so every test here shares one stub server.
     */
    @BeforeClass
    public static void server() {
        Host.server();
    }

    /**
     * Runs before each test, so services start fresh for it.
     */
    @Before
    public void services() {
        Host.services();
    }

    /**
     * Drains work left on the main looper so it cannot run during the next test.
     */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the row, drains the looper so any work the click posts can start a screen, then takes
     * the next Intent the home activity started. Returns its class name, or null when the tap
     * started nothing.
     */
    private String open(HomeActivity home, int row) {
        Host.tap(home.findViewById(row));
        idle();
        Intent next = next(home);
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void mineRowsOpenTheirScreensAndGuestsAreSentToLogin() {
        HomeActivity home = LoginTest.home();
        // Switches to the mine tab and drains the looper before the rows are looked up on the home
        // activity.
        Host.tap(home.findViewById(R.id.iv_home_mine));
        idle();
        // As a guest, the traveller area and my bookings both lead to phone login instead of their
        // own screens.
        assertEquals(UserLoginForPhoneActivity.class.getName(), open(home, R.id.iv_youke));
        assertEquals(UserLoginForPhoneActivity.class.getName(), open(home, R.id.ll_my_bookings));
        assertEquals(DownListActivity.class.getName(), open(home, R.id.ll_my_download));
        assertEquals(UserSettingActivity.class.getName(), open(home, R.id.ll_my_setting));
        assertEquals(UserSettingActivity.class.getName(), open(home, R.id.sdv_user_icon));
        // The guide row starts no screen; it only shows the "developing" toast checked on the next
        // line.
        assertEquals(null, open(home, R.id.ll_guide));
        assertEquals(home.getString(R.string.developing), ShadowToast.getTextOfLatestToast());

        // The partner page's file name follows the cached language: "zh_CN" gives the base URL
        // plus "cnp2.html", and "en" gives "enp2.html".
        CacheHelper.saveCache("lang", "zh_CN");
        Host.tap(home.findViewById(R.id.ll_city_partner));
        Intent partner = next(home);
        assertEquals(CityPartnerActivity.class.getName(), partner.getComponent().getClassName());
        assertEquals(home.getString(R.string.apply_city_partner_url) + "cnp2.html", partner.getStringExtra("url"));
        CacheHelper.saveCache("lang", "en");
        idle();
        Host.tap(home.findViewById(R.id.ll_city_partner));
        assertEquals(home.getString(R.string.apply_city_partner_url) + "enp2.html", next(home).getStringExtra("url"));

        // After login on the same home activity, the same two rows reach their real screens
        // instead of login.
        LoginTest.login("13900000026");
        assertEquals(TourGuideTravelersActivity.class.getName(), open(home, R.id.iv_youke));
        assertEquals(MyOrdersActivity.class.getName(), open(home, R.id.ll_my_bookings));
    }
}

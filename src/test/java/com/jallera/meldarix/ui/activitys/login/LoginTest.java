/*
 * Drives the phone, e-mail and WeChat login screens under Robolectric, building each screen from
 * the Intent the previous activity started, beginning with the package's launch intent. The static
 * helpers home, login, requestCode, enterCode, next, user and find are public or package-level so
 * other tests can reuse them. They read codes, users and tokens from the store reached through
 * Host.server(). Each test checks both what the user sees (toasts, finishing screens, texts) and
 * the resulting state: the session's user type moves from "T" to "F" on login, and users, area
 * codes and tokens are stored. The server is set up once per class, Host.services() runs before
 * each test, and the main looper is drained after each.
 */
package com.jallera.meldarix.ui.activitys.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jallera.meldarix.Host;
import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.SessionManager;
import com.jallera.meldarix.ui.activitys.CountryCallingCodeSelectActivity;
import com.jallera.meldarix.ui.activitys.GuideActivity;
import com.jallera.meldarix.ui.activitys.HomeActivity;
import com.jallera.meldarix.ui.activitys.SplashActivity;
import com.jallera.meldarix.ui.testui.TestConfig;
import com.jallera.meldarix.ui.testui.TextActivity;
import com.jallera.meldarix.utils.SPUtils;
import com.jallera.meldarix.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;
import trip.activities.MyOrdersActivity;

/** Phone + SMS code login, e-mail code login, WeChat (not installed / cancelled / binding a phone), the test settings. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Runs once before any test of the class; the tests call Host.server() again to reach its
     * store.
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
     * Runs any tasks still queued on the main looper, so work posted late in one test does not run
     * inside the next.
     */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- steps the other tests of this area reuse ----

    /** Launcher → splash → HomeActivity, with the guest session registered and a location fix on the device. */
    public static HomeActivity home() {
        // Marks the app as already started once before the launcher screen is built.
        SPUtils.updateOrSaveBoolean("isFirstStart", false);
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Location permissions are granted up front, so the app can read the fix set below without
        // stopping at a permission request.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is switched on, and a last known fix is stored for it below.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        // The fix is stamped with the current time.
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // The first screen is built from the package's launch intent, the one a launcher would
        // send.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        // Each later screen is built from whatever Intent the previous one started, as found by
        // next(); permission-request intents are skipped.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, next(guide)).setup().get();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next(splash)).setup().get();
        // Lets pending work finish before the caller taps anything on home.
        Host.idle();
        return home;
    }

    /** Logs in with a phone number (area code 86) through the login and code screens, as a user does. */
    public static void login(String phone) {
        // The code screen this overload returns is ignored here.
        login(new Intent(RuntimeEnvironment.getApplication(), UserLoginForPhoneActivity.class), phone);
    }

    /** The same, on the login screen that the app started with loginIntent; the code screen it ended on. */
    public static VerifyCodeActivity login(Intent loginIntent, String phone) {
        Activity login = Robolectric.buildActivity(UserLoginForPhoneActivity.class, loginIntent).setup().get();
        VerifyCodeActivity verify = requestCode(login, R.id.et_phone, phone);
        // The code is looked up in the server store under the number exactly as typed, without the
        // area code.
        enterCode(verify, Host.server().store.codes.get(phone));
        return verify;
    }

    /** Types the account, asks for a code and opens the code screen the app starts (null when none). */
    static VerifyCodeActivity requestCode(Activity screen, int field, String account) {
        ((EditText) screen.findViewById(field)).setText(account);
        // The same button id requests the code on the phone and e-mail screens, and confirms on
        // the phone-binding screen.
        Host.tap(screen.findViewById(R.id.tv_comfirm_post_request));
        Host.idle();
        // When input fails validation the screen starts nothing, next() returns null, and so does
        // this method; the tests assert null for bad input.
        Intent next = next(screen);
        return next == null ? null : Robolectric.buildActivity(VerifyCodeActivity.class, next).setup().get();
    }

    /** Types the code into the PhoneCode boxes; the screen logs in on the last digit. */
    static void enterCode(VerifyCodeActivity verify, String code) {
        ((EditText) ((ViewGroup) verify.findViewById(R.id.pc_1)).getChildAt(1)).setText(code);
        // Lets the login request and its reply run, so the caller can check isFinishing and the
        // session right after this returns.
        Host.idle();
    }

    /** The next screen the activity started (permission requests skipped). */
    public static Intent next(Activity activity) {
        // Each call to getNextStartedActivity consumes one intent, so intents read here are gone.
        // A second call to next() returns the following screen, or null once the queue is empty.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction())) return i;
        }
        return null;
    }

    /**
     * With field "mobile" the value is compared with each user's mobile; any other field compares
     * it with email. Returns the first match, or null. The value must not be null because equals
     * is called on it; users with a null mobile or email simply do not match.
     */
    public static Store.User user(String field, String value) {
        for (Store.User u : Host.server().store.users.values()) {
            if (value.equals("mobile".equals(field) ? u.mobile : u.email)) return u;
        }
        return null;
    }

    /**
     * Throws if the id is missing or is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The row (direct child of a list) or view whose text contains the given text. */
    static View find(View view, String text) {
        // Depth-first search. On a TextView whose text contains the given text, it climbs to the
        // ancestor whose parent is a RecyclerView, so that list row is what gets tapped. Outside a
        // RecyclerView it climbs to the topmost View ancestor.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            while (view.getParent() instanceof View && !(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
                view = (View) view.getParent();
            }
            return view;
        }
        // The instanceof test in the loop condition makes a view with no children, or a TextView
        // that did not match, return null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void guestOnMineTabLogsInWithPhoneAndSmsCodeThenPassesTheGate() {
        HomeActivity home = home();
        // Switches to the mine tab. Tapping My Bookings as a guest must open the phone login
        // instead of the bookings.
        Host.tap(home.findViewById(R.id.iv_home_mine));
        idle();
        Host.tap(home.findViewById(R.id.ll_my_bookings));
        Intent loginIntent = next(home);
        assertEquals(UserLoginForPhoneActivity.class.getName(), loginIntent.getComponent().getClassName());

        UserLoginForPhoneActivity login = Robolectric.buildActivity(UserLoginForPhoneActivity.class, loginIntent).setup().get();
        // Opens the country calling code chooser from the login screen.
        Host.tap(login.findViewById(R.id.ll_country_calling_code));
        CountryCallingCodeSelectActivity codes = Robolectric.buildActivity(CountryCallingCodeSelectActivity.class, next(login)).setup().get();
        View list = codes.findViewById(R.id.indexableLayout);
        shadowOf(Looper.getMainLooper()).idle(); // the screen lays the list out
        ViewGroup letters = (ViewGroup) ((ViewGroup) list).getChildAt(1); // the letter bar beside the list
        // Taps each letter-bar entry whose text is "H" before the list is searched for the +852
        // row.
        for (int i = 0; i < letters.getChildCount(); i++) {
            if ("H".equals(((TextView) letters.getChildAt(i)).getText().toString())) Host.tap(letters.getChildAt(i));
        }
        shadowOf(Looper.getMainLooper()).idle();
        Host.tap(find(list, "+852"));
        // Picking a code finishes the chooser, and the login screen shows the chosen code.
        assertTrue(codes.isFinishing());
        assertEquals("+852", text(login, R.id.tv_country_calling_code));

        VerifyCodeActivity verify = requestCode(login, R.id.et_phone, "61234567");
        // The code screen shows the area code and the number joined, "+852" and "61234567" giving
        // "+85261234567".
        assertEquals("+85261234567", text(verify, R.id.tv_phone_number));
        enterCode(verify, Host.server().store.codes.get("61234567"));
        assertTrue(verify.isFinishing());
        Store.User user = user("mobile", "61234567");
        // The area code is stored without the plus sign.
        assertEquals("852", user.areaCode);
        assertEquals("F", SessionManager.getInstance().getUserType());
        // The access token saved on the device maps in the server's token table to the new user's
        // uid.
        assertEquals(user.uid, Host.server().store.tokens.get(SPUtils.getAccessToken()).uid);
        // The same tap that opened login now passes the gate and opens the orders screen.
        Host.tap(home.findViewById(R.id.ll_my_bookings));
        assertEquals(MyOrdersActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void badNumbersSendNoCodeAndAWrongCodeIsRejected() {
        home();
        Activity login = Robolectric.buildActivity(UserLoginForPhoneActivity.class).setup().get();
        // An empty number gives the empty-number toast and no code screen.
        assertNull(requestCode(login, R.id.et_phone, ""));
        assertEquals(login.getString(R.string.user_phone_empty), ShadowToast.getTextOfLatestToast());
        // A five-digit number is refused with its own toast, and no code is stored for it.
        assertNull(requestCode(login, R.id.et_phone, "12345"));
        assertEquals(login.getString(R.string.enter_cell_phone_number), ShadowToast.getTextOfLatestToast());
        assertNull(Host.server().store.codes.get("12345"));

        VerifyCodeActivity verify = requestCode(login, R.id.et_phone, "13911110028");
        String code = Host.server().store.codes.get("13911110028");
        // Chooses a code that cannot match: "111111" when the real code is "000000", otherwise
        // "000000".
        enterCode(verify, code.equals("000000") ? "111111" : "000000");
        assertFalse(verify.isFinishing());
        assertEquals(verify.getString(R.string.txt_verif_code_error), ShadowToast.getTextOfLatestToast());
        // A refused code creates no user and leaves the session a guest ("T").
        assertNull(user("mobile", "13911110028"));
        assertEquals("T", SessionManager.getInstance().getUserType());
        // The same code screen accepts the correct code afterwards.
        enterCode(verify, code);
        assertTrue(verify.isFinishing());
        assertEquals("F", SessionManager.getInstance().getUserType());
    }

    @Test
    public void emailCodeLogin() {
        home();
        Activity phone = Robolectric.buildActivity(UserLoginForPhoneActivity.class).setup().get();
        // Switches from the phone screen to the e-mail screen.
        Host.tap(phone.findViewById(R.id.tv_email_login_or_register));
        Activity email = Robolectric.buildActivity(UserRegisterForEmailActivity.class, next(phone)).setup().get();
        // A string without the address format is refused with the format toast, and no code screen
        // opens.
        assertNull(requestCode(email, R.id.et_email, "not-an-address"));
        assertEquals(email.getString(R.string.txt_email_format_error), ShadowToast.getTextOfLatestToast());

        VerifyCodeActivity verify = requestCode(email, R.id.et_email, "ann@example.org");
        // The code screen shows the e-mail address in the same view it uses for a phone number.
        assertEquals("ann@example.org", text(verify, R.id.tv_phone_number));
        enterCode(verify, Host.server().store.codes.get("ann@example.org"));
        assertTrue(verify.isFinishing());
        // The uid saved on the device is that of the user the server created for this address.
        assertEquals(user("email", "ann@example.org").uid, SPUtils.getUid());
        assertEquals("F", SessionManager.getInstance().getUserType());
    }

    @Test
    public void wechatNotInstalledOrCancelledLeavesTheGuestSignedOut() {
        home();
        // Remembers the user count so the test can show that no account was created.
        int users = Host.server().store.users.size();
        // Both login screens must react the same way when WeChat is not installed: a toast, and no
        // screen started.
        for (Class<? extends Activity> type : java.util.Arrays.asList(UserLoginForPhoneActivity.class, UserRegisterForEmailActivity.class)) {
            Activity screen = Robolectric.buildActivity(type).setup().get();
            Host.tap(screen.findViewById(R.id.iv_weixin_login));
            assertEquals(screen.getString(R.string.txt_not_Installed_wechat), ShadowToast.getTextOfLatestToast());
            assertNull(next(screen));
        }
        // what the WeChat app hands back when the user cancels the sign-in (auth type 1, ERR_USER_CANCEL)
        Intent cancelled = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtra("wxapi_stand_in_type", 1).putExtra("wxapi_stand_in_err_code", -2);
        // The entry screen is built directly from a cancel result, and it must finish at once.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, cancelled).setup().get();
        assertTrue(entry.isFinishing());
        assertEquals(entry.getString(R.string.txt_login_third_platform_error), ShadowToast.getTextOfLatestToast());
        assertEquals("T", SessionManager.getInstance().getUserType());
        // A cancelled sign-in leaves the guest session and the user count unchanged.
        assertEquals(users, Host.server().store.users.size());
    }

    @Test
    public void aWrongCodeWhileBindingAPhoneToTheWeChatAccountIsToldAndEndsTheWait() {
        home();
        Store.User wechat = new Store.User(); // signed in with WeChat before, no phone bound yet
        wechat.uid = "wx9";
        wechat.type = "P";
        wechat.channel = "WC";
        // The stored openId carries a "WC:" prefix, while the screen receives the bare
        // "wx-open-9".
        wechat.openId = "WC:wx-open-9";
        Host.server().store.users.put(wechat.uid, wechat);
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), UserRegisterForPhoneActivity.class)
                .putExtra("openId", "wx-open-9").putExtra("nickName", "微信用户");
        UserRegisterForPhoneActivity screen = Robolectric.buildActivity(UserRegisterForPhoneActivity.class, bind).setup().get();
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13800000077");
        ((EditText) screen.findViewById(R.id.et_verify_code)).setText("000000");
        // Confirms the number with "000000" typed as the code; no code was requested for this
        // number first.
        Host.tap(screen.findViewById(R.id.tv_comfirm_post_request));
        Host.idle();
        assertEquals(screen.getString(R.string.txt_verif_code_error), ShadowToast.getTextOfLatestToast());
        // The progress dialog must be closed once the error is shown.
        assertFalse(screen.dialog.isShowing());
        // The refused code leaves the WeChat user without a phone.
        assertNull(wechat.mobile);
    }

    @Test
    public void theTestSettingsKeepAFractionalLocationForTheNextStart() {
        // Turns test mode on before the settings are loaded, so the settings screen works on the
        // test values.
        SPUtils.updateOrSaveBoolean(TestConfig.IS_TEST_KEY, true);
        TestConfig.getInstance().loadSettings();
        try {
            Activity settings = Robolectric.buildActivity(TextActivity.class).setup().get();
            ((EditText) settings.findViewById(R.id.et_1)).setText("121.4737");
            ((EditText) settings.findViewById(R.id.et_2)).setText("31.2304");
            // Saves the typed coordinates and closes the screen.
            Host.tap(settings.findViewById(R.id.button2));
            assertTrue(settings.isFinishing());
            TestConfig.getInstance().loadSettings(); // what the next start reads
            // The 1e-9 tolerance requires the decimals 121.4737 to come back, not just the whole
            // degrees.
            assertEquals(121.4737, TestConfig.getInstance().getLongitude(), 1e-9);
            assertEquals(31.2304, TestConfig.getInstance().getLatitude(), 1e-9);
        } finally {
            TestConfig.getInstance().resetToDefaults(); // the singleton outlives this test
            TestConfig.getInstance().setTestMode(false);
        }
    }
}

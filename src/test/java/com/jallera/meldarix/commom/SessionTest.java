/*
 * Checks the session the app keeps against the local server's Store: the guest account registered
 * at start, how its token is cached, how it is refreshed before expiry, and how it is reset when
 * rejected. Tests read and change Store directly (tokens, users, codes, tokenExpires). They call
 * AppService with RxJava blocking calls, so each response and any token handling it triggers
 * finish before the asserts. After each test, tokenExpires goes back to 7200 and the main looper
 * drains queued work.
 */
package com.jallera.meldarix.commom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.jallera.meldarix.Host;
import com.jallera.meldarix.presenter.AppService;
import com.jallera.meldarix.presenter.CronPresenter;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.activitys.login.UserLoginForPhoneActivity;
import com.jallera.meldarix.ui.bean.TokenBean;
import com.jallera.meldarix.utils.CONTACT;
import com.jallera.meldarix.utils.CacheHelper;
import com.jallera.meldarix.utils.SPUtils;
import com.jallera.meldarix.utils.TokenUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.Store;

/** The guest session App registers on start, and how its token is kept, refreshed and given up. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    /**
     * Shared by all tests because the server lives once per JVM; any Store field a test changes
     * must be reset in idle.
     */
    private static Store store;

    @BeforeClass
    public static void server() {
        store = Host.server().store;
    }

    @After
    public void idle() {
        // Restores normal token life even when a test failed after shortening it, so later tests
        // get long-lived tokens.
        store.tokenExpires = 7200;
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SessionManager session() {
        return SessionManager.getInstance();
    }

    private static AppService api() {
        return CronPresenter.getAppService();
    }

    @Test
    public void firstStartRegistersAGuestAndKeepsItsToken() throws Exception {
        // wxApi is set late in App.onCreate, so a non-null value shows onCreate ran through to the
        // end.
        assertNotNull("App.onCreate stopped before its last steps", ((App) RuntimeEnvironment.getApplication()).wxApi);
        Host.idle();
        // The saved access token must be one the store issued, and its user must be a guest of
        // type T bound to this device id.
        Store.Token token = store.tokens.get(SPUtils.getAccessToken());
        assertEquals("T", store.users.get(token.uid).type);
        assertEquals(session().getDeviceId(), store.users.get(token.uid).device);
        assertEquals("T", CacheHelper.readCache("userType"));
        assertEquals("Bearer " + token.accessToken, CacheHelper.readCache("Authorization"));
        // the session is kept as JSON, so a later start restores it
        JSONObject kept = new JSONObject(CacheHelper.readCache("T_" + CONTACT.NetWork.API_BASE));
        assertEquals(token.refreshToken, kept.getString("refreshToken"));
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheCallRetried() throws Exception {
        Host.idle();
        TokenBean.DataBean bean = session().getSessionData();
        // Keeps the real lifetime so it can be put back after the threshold checks.
        long expires = bean.getExpires();
        bean.setExpires(100);
        // With a 100 s life, a token stamped 89 s ago has used 89 %, below the 90 % threshold, so
        // it is not yet expiring; at 91 s it is.
        bean.setTimestamp(System.currentTimeMillis() - 89_000);
        assertFalse(session().isTokenExpiring());
        bean.setTimestamp(System.currentTimeMillis() - 91_000); // past 90 % of its life
        assertTrue(session().isTokenExpiring());
        bean.setExpires(expires);

        // Only this registration gets a 1 s token; after the 2.1 s sleep it has expired, so the
        // next call must refresh it first.
        store.tokenExpires = 1;
        session().registerTempUser();
        store.tokenExpires = 7200;
        String old = SPUtils.getAccessToken();
        Thread.sleep(2100);
        assertTrue(session().isTokenExpiring());
        // The call returns code 00 only if the client refreshed and retried with the new token.
        assertEquals("00", api().userInfo(session().getAuthorization(), "en").toBlocking().first().code);
        assertNotEquals(old, SPUtils.getAccessToken());
        // The refreshed token belongs to the same user as the old one.
        assertEquals(store.tokens.get(old).uid, store.tokens.get(SPUtils.getAccessToken()).uid);
        assertNull(store.tokens.get(old).refreshToken); // used up by the refresh
    }

    @Test
    public void aRejectedTokenResetsTheSessionToAFreshGuest() {
        Host.idle();
        String rejected = SPUtils.getAccessToken();
        // Removing the token from the store makes the server reject it on the next call.
        store.tokens.remove(rejected);
        // The flag is read before and after the rejected call; it turns false once the session is
        // cleared.
        assertTrue(SPUtils.isFirstStart());
        // The answer to this call triggers the reset, and Host.idle lets the new guest
        // registration finish.
        api().starList(session().getAuthorization(), "SHA", null, "en").toBlocking().first();
        Host.idle();
        assertFalse(SPUtils.isFirstStart()); // the session was cleared (TokenUtils.clearToken)
        assertNotEquals(rejected, SPUtils.getAccessToken());
        assertEquals("T", store.users.get(store.tokens.get(SPUtils.getAccessToken()).uid).type);
        assertEquals("T", session().getUserType());
    }

    @Test
    public void aSignedInUserWhoseTokenIsRejectedIsSentToLogin() throws Exception {
        Host.idle();
        // The 1 s life also applies to the login token below, so it is expiring after the sleep.
        store.tokenExpires = 1;
        // The store records the code it sends, and the login reads it back from store.codes.
        api().sendVerifyCode(new TourismBodyBuilder.Builder().setMobile("13900000002").setAreaCode("86").create(), "en", "1").toBlocking().first();
        TokenBean login = api().userLoginByPhone(new TourismBodyBuilder.Builder().setMobile("13900000002")
                .setVerifyCode(store.codes.get("13900000002")).setType("F").create()).toBlocking().first();
        // Stores the login token as the app would after a phone sign-in, which makes the session a
        // registered one.
        TokenUtils.updateToken(login.getData());
        assertTrue(session().isRegisteredUser());
        Thread.sleep(2100);
        store.tokens.remove(login.getData().getAccessToken()); // signed out elsewhere
        // Clears earlier started activities so the next one read is the one the rejection opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // The token is gone, so the refresh can't succeed; the client then falls back to a new
        // guest session and opens the phone login screen.
        api().userInfo(session().getAuthorization(), "en").toBlocking().first();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserLoginForPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("T", session().getUserType()); // a guest again until the user signs in
        // The new guest token is one the store issued.
        assertNotNull(store.tokens.get(SPUtils.getAccessToken()));
    }
}

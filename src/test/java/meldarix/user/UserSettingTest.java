/*
 * Reaches the settings screen the way a launch does, under Robolectric, and checks its rows and
 * version check against the stub store. The route is the launcher Intent, then GuideActivity,
 * SplashActivity and HomeActivity, then the mine tab and the settings row. The tests cover the
 * guest view, invitation codes, a language change that clears city data and restarts, and an app
 * update. The settings controller is kept in a field so a test can pause and resume it. signIn
 * signs in through the API without the UI. The store is shared by every test in the class, so
 * changes to its seed are undone in a finally block.
 */
package meldarix.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.jallera.meldarix.Host;
import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.App;
import com.jallera.meldarix.presenter.AppService;
import com.jallera.meldarix.presenter.CronPresenter;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.activitys.AboutUsActivity;
import com.jallera.meldarix.ui.activitys.DownListActivity;
import com.jallera.meldarix.ui.activitys.GuideActivity;
import com.jallera.meldarix.ui.activitys.HomeActivity;
import com.jallera.meldarix.ui.activitys.HomeH5Activity;
import com.jallera.meldarix.ui.activitys.InviteCodeActivity;
import com.jallera.meldarix.ui.activitys.IsclaimerActivity;
import com.jallera.meldarix.ui.activitys.LangActivity;
import com.jallera.meldarix.ui.activitys.SplashActivity;
import com.jallera.meldarix.ui.activitys.SplashActivity2;
import com.jallera.meldarix.ui.activitys.login.UserLoginForPhoneActivity;
import com.jallera.meldarix.ui.bean.City;
import com.jallera.meldarix.utils.CONTACT;
import com.jallera.meldarix.utils.CacheHelper;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.SPUtils;
import com.jallera.meldarix.utils.TokenUtils;

import java.io.File;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;

/** Settings and invitations, change language, app update. */
@RunWith(RobolectricTestRunner.class)
public class UserSettingTest {

    /**
     * Set once in the class setup from the shared server and read by all tests and by signIn.
     */
    private static Store store;
    /**
     * Kept from settings() so a test can pause and resume the same screen later.
     */
    private ActivityController<UserSettingActivity> settings;

    @BeforeClass
    public static void server() {
        // Starts, or reuses, the stub server and keeps its store for direct reads and edits.
        store = Host.server().store;
    }

    @Before
    public void services() {
        Host.services();
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launcher → splash → home → mine tab → settings row. */
    private UserSettingActivity settings() {
        // With the first-start flag off, the next screen after the guide screen is asserted to be
        // SplashActivity.
        SPUtils.updateOrSaveBoolean("isFirstStart", false);
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Built from the package's launch Intent, as the launcher would start it.
        Activity guide = Robolectric.buildActivity(GuideActivity.class, RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg)).setup().get();
        // Id 0 means no tap: the guide and splash screens start their next screen by themselves,
        // and open() only builds it.
        HomeActivity home = open(open(guide, 0, SplashActivity.class), 0, HomeActivity.class);
        Host.tap(home.findViewById(R.id.iv_home_mine));
        idle();
        Host.tap(home.findViewById(R.id.ll_my_setting));
        // Builds settings from the Intent home recorded, skipping any permission requests; the
        // idle lets its startup requests return.
        settings = Robolectric.buildActivity(UserSettingActivity.class, next(home, UserSettingActivity.class)).setup();
        Host.idle();
        return settings.get();
    }

    /** The next screen started (permission requests skipped). */
    private static Intent next(Activity from, Class<?> type) {
        // Skips started Intents that have no component. If none is left, intent stays null and the
        // getComponent call below throws instead of asserting.
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Clicks the view (0: none) and starts the screen it opens. */
    private <T extends Activity> T open(Activity from, int id, Class<T> type) {
        // The looper is drained before the tap so the screen has settled, and again after so the
        // click's posted work starts the next screen.
        if (id != 0) {
            idle();
            Host.tap(from.findViewById(id));
            idle();
        }
        // The Intent must name the expected class, or next() fails the test.
        return Robolectric.buildActivity(type, next(from, type)).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void signIn(String mobile) {
        // Uses the presenter's AppService directly. toBlocking().first() waits for the single
        // reply, so the code is in store.codes before it is sent back.
        AppService api = CronPresenter.getAppService();
        api.sendVerifyCode(new TourismBodyBuilder.Builder().setMobile(mobile).setAreaCode("86").create(), "en", "1").toBlocking().first();
        // The login reply's data is passed to TokenUtils.updateToken; type "F" is the signed-in
        // user type.
        TokenUtils.updateToken(api.userLoginByPhone(new TourismBodyBuilder.Builder().setMobile(mobile)
                .setVerifyCode(store.codes.get(mobile)).setType("F").create()).toBlocking().first().getData());
    }

    /**
     * Checks the guest layout and each row's target screen.
     */
    @Test
    public void settingsOpenFromTheMineTabAndLeadToTheirScreens() {
        UserSettingActivity s = settings();
        // A guest sees the go-to-login entry, and the signed-in header is hidden.
        assertEquals(View.VISIBLE, s.findViewById(R.id.tv_go_login).getVisibility());
        assertEquals(View.GONE, s.findViewById(R.id.rl_login).getVisibility());
        // Settings shows the version as "1.1.0", while About shows it with a "V" prefix.
        assertEquals("1.1.0", text(s, R.id.tv_current_app_info));
        assertEquals("V1.1.0", text(open(s, R.id.about_us, AboutUsActivity.class), R.id.tv_version));
        WebView web = open(s, R.id.relay_isclaimer, IsclaimerActivity.class).findViewById(R.id.wv_content);
        // The disclaimer page URL carries the language, here "en".
        assertEquals("https://api.service.example/app/en/disclaimer.html", shadowOf(web).getLastLoadedUrl());
        Host.tap(s.findViewById(R.id.relay_down));
        idle();
        next(s, DownListActivity.class);
        Host.tap(s.findViewById(R.id.rl_invite_code)); // a guest is asked to log in first
        next(s, UserLoginForPhoneActivity.class);
    }

    @Test
    public void aSignedInUserEntersAnInvitationCodeAndThenSeesTheInvitationPage() {
        // The idle lets the startup guest session settle. That guest is looked up by its token
        // before signIn replaces the token.
        Host.idle();
        Store.User guest = store.users.get(store.tokens.get(SPUtils.getAccessToken()).uid);
        signIn("13900000005");
        // The uid signIn cached is used to find the new user's record in the store.
        Store.User user = store.users.get(CacheHelper.readCache("uid"));
        UserSettingActivity s = settings();
        assertEquals(user.userName, text(s, R.id.tv_id));
        assertEquals(View.VISIBLE, s.findViewById(R.id.rl_login).getVisibility());

        InviteCodeActivity invite = open(s, R.id.rl_invite_code, InviteCodeActivity.class);
        ((EditText) invite.findViewById(R.id.et_invitation_code)).setText("NOSUCH");
        Host.tap(invite.findViewById(R.id.tv_confirm));
        Host.idle();
        // An unknown code shows the error toast and keeps the invite screen open.
        assertEquals(invite.getString(R.string.err_input_invitation_code), ShadowToast.getTextOfLatestToast());
        assertFalse(invite.isFinishing());
        ((EditText) invite.findViewById(R.id.et_invitation_code)).setText(guest.inviteCode);
        Host.tap(invite.findViewById(R.id.tv_confirm));
        Host.idle();
        assertTrue(invite.isFinishing());
        // Entering the guest's own invite code records the guest's uid as the new user's inviter
        // and closes the screen.
        assertEquals(guest.uid, user.invitedBy);

        settings.pause().resume(); // back on settings: GET user/info caches the code
        Host.idle();
        // Once the code is cached, the invite row no longer opens the code screen. It opens
        // HomeH5Activity with H5_BASE + "/brivevan-invitation/?lang=en&code=" + the user's own
        // code.
        assertEquals(user.inviteCode, CacheHelper.readCache("inviteCode"));
        Host.tap(s.findViewById(R.id.rl_invite_code));
        assertEquals(CONTACT.NetWork.H5_BASE + "/brivevan-invitation/?lang=en&code=" + user.inviteCode,
                next(s, HomeH5Activity.class).getStringExtra("url"));
    }

    @Test
    public void choosingChineseClearsTheCityDataAndRestartsInChinese() throws Exception {
        // Inserts a city "SHA" and a file at workPath/SHA/a.mp3, so clearing them after the change
        // can be seen.
        UserSettingActivity s = settings();
        City city = new City();
        city.setCode("SHA");
        App.getInstance().getDaoSession2().getCityDao().insert(city);
        File work = new File(GlobVars.newInstance().getWorkPath(), "SHA/a.mp3");
        work.getParentFile().mkdirs();
        assertTrue(work.createNewFile());

        LangActivity lang = open(s, R.id.relay_lang, LangActivity.class);
        Host.tap(lang.findViewById(R.id.tv_other)); // the same language: only closes
        assertTrue(lang.isFinishing());
        // Confirming without picking another language caches none: the "lang" entry stays empty.
        assertEquals("", CacheHelper.readCache("lang"));

        lang = open(s, R.id.relay_lang, LangActivity.class);
        // Picking Chinese and confirming caches "zh_CN", empties the city table, deletes the work
        // file and finishes settings.
        Host.tap(lang.findViewById(R.id.rb_zn));
        Host.tap(lang.findViewById(R.id.tv_other));
        Host.idle();
        assertEquals("zh_CN", CacheHelper.readCache("lang"));
        assertEquals(0, App.getInstance().getDaoSession2().getCityDao().count());
        assertFalse(work.exists());
        assertTrue(s.isFinishing());
        // The restart Intent must carry TURN_OF_SERVICE as 0; the -1 default tells a missing extra
        // apart from 0.
        Intent restart = next(lang, SplashActivity2.class);
        assertEquals(0, restart.getIntExtra("TURN_OF_SERVICE", -1));
        HomeActivity home = open(Robolectric.buildActivity(SplashActivity2.class, restart).setup().get(), 0, HomeActivity.class);
        // The home screen built after the restart resolves strings in Chinese.
        assertEquals("关于我们", home.getString(R.string.about_us));
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndInstalled() {
        // The seed map is changed in place and read again by the server, so its values are put
        // back in the finally block below.
        @SuppressWarnings("unchecked")
        Map<String, Object> version = (Map<String, Object>) store.seed.get("version");
        // The APK is deleted first so a length above zero proves this test downloaded it.
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "app-release.apk");
        apk.delete();
        UserSettingActivity s = settings(); // the server offers 9999 > 1100
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("9.9.9", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        // The cancel button is shown because the offered update is not forced.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_cancle).getVisibility());
        Host.tap(dialog.findViewById(R.id.tv_ok)); // no SD card: nothing to download to
        assertEquals(s.getString(R.string.txt_can_not_update_without_sdcard), ShadowToast.getTextOfLatestToast());
        // Mounted storage, with the Download folder's parent as external storage, lets the second
        // OK tap download into apk's folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(apk.getParentFile().getParentFile().toPath()); // as on a device: Download under it
        Host.tap(dialog.findViewById(R.id.tv_ok));
        Host.idle();
        assertTrue(apk.length() > 0);
        // After the download, the install screen is started with ACTION_VIEW, the APK MIME type
        // and a Uri from the app's FileProvider authority.
        Intent install = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.jallera.meldarix.fileprovider", install.getData().getAuthority());

        version.put("forceUpdate", "1"); // a forced update can't be dismissed
        // The finally block puts back forceUpdate "0" and version "9999", so other tests using the
        // shared store still get the default offer.
        try {
            Host.tap(s.findViewById(R.id.app_version_info));
            Host.idle();
            assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle).getVisibility());
            version.put("version", "1100"); // not newer: the app says it is up to date
            Host.tap(s.findViewById(R.id.app_version_info));
            Host.idle();
            assertEquals(s.getString(R.string.app_is_latest_version), ShadowToast.getTextOfLatestToast());
        } finally {
            version.put("forceUpdate", "0");
            version.put("version", "9999");
        }
    }
}

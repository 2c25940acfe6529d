/*
 * Tests the password account screens and the profile under Robolectric. The login, register and
 * reset screens are built straight from their Intents. Fields are typed through page(), and
 * verification codes are read from the stub server's store. Results are checked on the store's
 * user record and on SessionManager's user type: "T" before a successful login, "F" after. The
 * profile test reaches UserCenterInfoActivity through userCenter(). It changes the nickname and
 * avatar, feeding each child screen's result back by hand, and then logs out.
 */
package meldarix.user;

import static com.jallera.meldarix.ui.activitys.login.LoginTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jallera.meldarix.Host;
import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.SessionManager;
import com.jallera.meldarix.ui.activitys.HomeActivity;
import com.jallera.meldarix.ui.activitys.login.LoginTest;
import com.jallera.meldarix.ui.fragments.PhoneFindPasswordFragment;
import com.jallera.meldarix.ui.fragments.PhoneLoginFragment;
import com.jallera.meldarix.ui.fragments.PhoneRegisterFragment;
import com.jallera.meldarix.utils.SPUtils;
import com.vondear.rxtools.view.dialog.RxDialogChooseImage;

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

import java.io.File;
import java.io.FileOutputStream;

import stubs.server.Store;

/** Password sign-up, login, reset and Facebook (dead screens, opened by their Intents); the profile. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * One stub server for the whole class; its store is read directly below.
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
     * Drains the main looper after each test so posted work does not spill into the next.
     */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into fields of the page (fragment) of the given type; returns the page. */
    private static Fragment page(FragmentActivity a, Class<?> type, Object... idAndText) {
        // Takes the first fragment of the given type, in the fragment manager's order. idAndText
        // alternates an Integer view id with a String text, so an odd length or swapped types
        // throw.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (!type.isInstance(f)) continue;
            for (int i = 0; i < idAndText.length; i += 2) {
                ((EditText) f.getView().findViewById((Integer) idAndText[i])).setText((String) idAndText[i + 1]);
            }
            return f;
        }
        // Fails the test, naming the class, when no fragment of that type is attached.
        throw new AssertionError(type);
    }

    /**
     * A tap followed by Host.idle, so the network reply and UI work the click posts have run
     * before the caller asserts.
     */
    public static void click(Activity a, int id) {
        Host.tap(a.findViewById(id));
        Host.idle();
    }

    /** Mine tab → settings (which caches the user info) → profile. */
    public static UserCenterInfoActivity userCenter(HomeActivity home) {
        // The rows are tapped without idling in between; Robolectric does not start the settings
        // screen itself, so it is built from the Intent that home recorded.
        Host.tap(home.findViewById(R.id.iv_home_mine));
        Host.tap(home.findViewById(R.id.ll_my_setting));
        // setup() runs the settings screen's lifecycle up to resumed; the idle after it lets its
        // startup requests finish before the header is tapped.
        UserSettingActivity settings = Robolectric.buildActivity(UserSettingActivity.class, next(home)).setup().get();
        Host.idle();
        click(settings, R.id.rl_login); // the signed-in header with its "Profile" arrow
        return Robolectric.buildActivity(UserCenterInfoActivity.class, next(settings)).setup().get();
    }

    /**
     * The user type stays "T" across the Facebook tap and the wrong-password attempt, and becomes
     * "F" only after a good password.
     */
    @Test
    public void signUpWithPasswordThenLogInResetItAndFacebookStaysSignedOut() {
        LoginTest.home();
        Intent loginIntent = new Intent(RuntimeEnvironment.getApplication(), NewVersionUserLoginActivity.class);
        NewVersionUserLoginActivity login = Robolectric.buildActivity(NewVersionUserLoginActivity.class, loginIntent).setup().get();
        // Tapping the Facebook button does not sign in: the user type checked next is still "T".
        click(login, R.id.iv_fb_login);
        assertEquals("T", SessionManager.getInstance().getUserType());

        click(login, R.id.tv_register_fast);
        NewVersionUserRegisterActivity register = Robolectric.buildActivity(NewVersionUserRegisterActivity.class, next(login)).setup().get();
        // Types the number into the register page and requests a code; after Host.idle the stub
        // store holds the code under that number.
        Host.tap(page(register, PhoneRegisterFragment.class, R.id.et_email, "13900000031").getView().findViewById(R.id.tv_send_verify_code));
        Host.idle();
        // The code is read from store.codes, which only works after the idle above let the
        // send-code request finish.
        page(register, PhoneRegisterFragment.class, R.id.et_verify_code, Host.server().store.codes.get("13900000031"), R.id.et_pwd_login, "secret1");
        click(register, R.id.tv_comfirm_post_request);
        // The register screen finishing marks sign-up as done; the store record then holds the
        // typed password exactly.
        assertTrue(register.isFinishing());
        Store.User user = LoginTest.user("mobile", "13900000031");
        assertEquals("secret1", user.password);

        // A wrong password is typed into the login screen's phone page; the eye icon is checked on
        // the same field before submitting.
        View phonePage = page(login, PhoneLoginFragment.class, R.id.et_phone, "13900000031", R.id.et_pwd_login, "wrong!!").getView();
        EditText pwd = phonePage.findViewById(R.id.et_pwd_login);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod); // typed as dots
        Host.tap(phonePage.findViewById(R.id.iv_pwd_show_or_not));
        assertFalse(pwd.getTransformationMethod() instanceof PasswordTransformationMethod); // the eye shows it
        click(login, R.id.tv_comfirm_post_request);
        // A failed login leaves the screen open with the login-fail toast, and the user type is
        // still "T".
        assertFalse(login.isFinishing());
        assertEquals(login.getString(R.string.txt_login_fail), ShadowToast.getTextOfLatestToast());
        assertEquals("T", SessionManager.getInstance().getUserType());

        click(login, R.id.tv_forget_password);
        // The reset screen follows the same steps as sign-up: send a code, read it from the store,
        // then type it with a new password.
        NewVersionFindPasswordActivity reset = Robolectric.buildActivity(NewVersionFindPasswordActivity.class, next(login)).setup().get();
        Host.tap(page(reset, PhoneFindPasswordFragment.class, R.id.et_email, "13900000031").getView().findViewById(R.id.tv_send_verify_code));
        Host.idle();
        page(reset, PhoneFindPasswordFragment.class, R.id.et_verify_code, Host.server().store.codes.get("13900000031"), R.id.et_pwd_login, "secret2");
        click(reset, R.id.tv_comfirm_post_request);
        // The same store record read after sign-up now holds the new password, so the store
        // updates that record rather than adding a new one.
        assertEquals("secret2", user.password);

        // With the reset password the login screen finishes, the type becomes "F", and the uid
        // saved locally equals the store's uid.
        page(login, PhoneLoginFragment.class, R.id.et_phone, "13900000031", R.id.et_pwd_login, "secret2");
        click(login, R.id.tv_comfirm_post_request);
        assertTrue(login.isFinishing());
        assertEquals("F", SessionManager.getInstance().getUserType());
        assertEquals(user.uid, SPUtils.getUid());
    }

    /**
     * Signs in, opens the profile, renames the user, replaces the avatar, then logs out.
     */
    @Test
    public void profileChangesNicknameAndAvatarThenLogsOut() throws Exception {
        HomeActivity home = LoginTest.home();
        LoginTest.login("13900000032");
        Store.User user = LoginTest.user("mobile", "13900000032");
        UserCenterInfoActivity center = userCenter(home);
        // The profile shows the user name the stub store holds for this number.
        assertEquals(user.userName, ((TextView) center.findViewById(R.id.tv_nickname_content)).getText().toString());

        click(center, R.id.rl_user_nickname_modify);
        Intent nickIntent = next(center);
        // The nickname screen is built from the Intent that the profile started, so that Intent
        // can serve as the request when the result is returned.
        UserModifyNickNameActivity nick = Robolectric.buildActivity(UserModifyNickNameActivity.class, nickIntent).setup().get();
        ((EditText) nick.findViewById(R.id.et_reset_nickname_content)).setText("Ann");
        click(nick, R.id.tv_reset_nickname_save);
        assertEquals("Ann", user.userName);
        // Robolectric does not deliver results between activities built on their own, so the
        // nickname screen's result Intent is handed to the profile by hand.
        shadowOf(center).receiveResult(nickIntent, Activity.RESULT_OK, shadowOf(nick).getResultIntent());
        assertEquals("Ann", ((TextView) center.findViewById(R.id.tv_nickname_content)).getText().toString());

        // Both permissions are granted up front so the photo row goes on to show its dialog
        // without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        click(center, R.id.rl_user_photo_modify);
        // Taps the view that b() returns on the latest dialog; the next Intent the profile starts
        // is then answered as the picker.
        Host.tap(((RxDialogChooseImage) ShadowDialog.getLatestDialog()).b());
        Intent gallery = next(center);
        // A real 8×8 PNG is written to the cache directory so the returned file Uri points at an
        // image that can be decoded and uploaded.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(center).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The idle lets the upload finish; the store's avatar then starts with "avatar/" and
        // matches the value SPUtils caches.
        Host.idle();
        assertTrue(user.avatar.startsWith("avatar/"));
        assertEquals(user.avatar, SPUtils.getAvatar());

        // The token is read before logout so the check afterwards can look it up in the store.
        String token = SPUtils.getAccessToken();
        click(center, R.id.rv_logout_layout);
        assertTrue(center.isFinishing());
        // Logout removes the token from the store, finishes the profile, and sets the type back to
        // "T".
        assertNull(Host.server().store.tokens.get(token));
        assertEquals("T", SessionManager.getInstance().getUserType());
    }
}

package audio.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.jallera.meldarix.Host;
import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.CityInfoTest;
import com.jallera.meldarix.ui.activitys.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import meldarix.user.UserSettingActivity;
import stubs.server.Store;

/** J38 guide certification, J39 the guide's own audio. */
@RunWith(RobolectricTestRunner.class)
public class TourGuideTest {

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

    /** Home, Mine tab, settings; a guest tapping the audio row logs in first. */
    static UserSettingActivity settingsLoggedIn(String phone) {
        HomeActivity home = CityInfoTest.home();
        home.findViewById(R.id.iv_home_mine).performClick();
        Host.idle();
        home.findViewById(R.id.ll_my_setting).performClick();
        UserSettingActivity settings = CityInfoTest.open(UserSettingActivity.class, shadowOf(home).getNextStartedActivity());
        settings.findViewById(R.id.rl_audio_record).performClick();
        CityInfoTest.login(shadowOf(settings).getNextStartedActivity(), phone);
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    static Store.User user(String phone) {
        for (Store.User u : Host.server().store.users.values()) {
            if (phone.equals(u.mobile)) return u;
        }
        return null;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The picker stand-in opens the platform picker; the result carries the picked paths as the picker library returns them. */
    static void pickImage(Activity a, int view) throws Exception {
        a.findViewById(view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(a).getNextStartedActivity();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(File.createTempFile("photo", ".jpg").getPath());
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_RESULT_SELECTION", picked));
    }

    @Test
    public void aMemberAppliesAsGuideAndWaitsForReview() throws Exception {
        UserSettingActivity settings = settingsLoggedIn("13800000038");
        settings.findViewById(R.id.rl_audio_record).performClick();
        Host.idle();
        TourGuideActivity form = CityInfoTest.open(TourGuideActivity.class, shadowOf(settings).getNextStartedActivity());

        form.findViewById(R.id.tv_submit).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains(form.getString(R.string.txt_country)));

        form.findViewById(R.id.tv_country_choose).performClick();
        CityInfoTest.chooseCity(shadowOf(form).getNextStartedActivity(), 0);
        type(form, R.id.et_name, "Li Lei");
        type(form, R.id.et_phone, "13800000038");
        form.findViewById(R.id.tv_cert_type).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        type(form, R.id.et_id_number, "310000199001011234");
        pickImage(form, R.id.iv_right_photo);
        pickImage(form, R.id.iv_opposite_photo);
        type(form, R.id.et_address, "1 Bund Rd");
        form.findViewById(R.id.tv_submit).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains(form.getString(R.string.txt_cert_photo)));
        pickImage(form, R.id.sdv_tour_guide_identity);
        type(form, R.id.et_email, "li@mail.example");
        form.findViewById(R.id.tv_submit).performClick();
        Host.idle();
        Store.User u = user("13800000038");
        assertEquals("2", u.tourStatus);
        assertEquals("Li Lei", u.attest.get("touristName"));
        assertEquals("SHA", u.attest.get("city"));
        assertTrue(form.isFinishing());

        settings.findViewById(R.id.rl_audio_record).performClick();
        Host.idle();
        assertEquals(settings.getString(R.string.txt_guide_status_2), ShadowToast.getTextOfLatestToast());
    }
}

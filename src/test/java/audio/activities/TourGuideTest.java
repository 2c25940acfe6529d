/*
 * Robolectric tests drive the guide screens end to end against the test server: a member fills in
 * and submits the guide application, and a certified guide adds a city, records a spot intro and a
 * point, then tries to publish. Host.server starts the server once per class, Host.services runs
 * before each test, and the main looper is drained after each. Helpers log in through the settings
 * screen, answer the photo picker's intent, tap list rows and record audio, and the assertions
 * read the server's Store.User fields.
 */
package audio.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Map;

import meldarix.user.UserSettingActivity;
import stubs.server.Store;

/** Guide certification and the guide's own audio. */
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
        // Runs tasks still queued on the main looper so they do not spill into the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Home, Mine tab, settings; a guest tapping the audio row logs in first. */
    static UserSettingActivity settingsLoggedIn(String phone) {
        HomeActivity home = CityInfoTest.home();
        Host.tap(home.findViewById(R.id.iv_home_mine));
        Host.idle();
        Host.tap(home.findViewById(R.id.ll_my_setting));
        // The settings screen is built from the intent the home screen started; tapping its audio
        // row as a guest is what starts the login.
        UserSettingActivity settings = CityInfoTest.open(UserSettingActivity.class, shadowOf(home).getNextStartedActivity());
        Host.tap(settings.findViewById(R.id.rl_audio_record));
        CityInfoTest.login(shadowOf(settings).getNextStartedActivity(), phone);
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    static Store.User user(String phone) {
        // A linear search over all stored users; null when no user has that mobile.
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
        // Storage and camera permissions are granted first, so the tap reaches the picker rather
        // than a permission request.
        shadowOf(a.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        Host.tap(a.findViewById(view));
        Intent picker = shadowOf(a).getNextStartedActivity();
        ArrayList<String> picked = new ArrayList<>();
        // A real empty temporary file, so code that opens the returned path finds a file.
        picked.add(File.createTempFile("photo", ".jpg").getPath());
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_RESULT_SELECTION", picked));
    }

    @Test
    public void aMemberAppliesAsGuideAndWaitsForReview() throws Exception {
        // Each test uses its own phone number, so its user stays apart from the other test's on
        // the shared server.
        UserSettingActivity settings = settingsLoggedIn("13800000038");
        Host.tap(settings.findViewById(R.id.rl_audio_record));
        Host.idle();
        TourGuideActivity form = CityInfoTest.open(TourGuideActivity.class, shadowOf(settings).getNextStartedActivity());

        // Submitting the empty form stops at the country check, and the toast names that field.
        Host.tap(form.findViewById(R.id.tv_submit));
        assertTrue(ShadowToast.getTextOfLatestToast().contains(form.getString(R.string.txt_country)));

        Host.tap(form.findViewById(R.id.tv_country_choose));
        CityInfoTest.chooseCity(shadowOf(form).getNextStartedActivity(), 0);
        type(form, R.id.et_name, "Li Lei");
        type(form, R.id.et_phone, "13800000038");
        Host.tap(form.findViewById(R.id.tv_cert_type));
        // Picks the first certificate type in the dialog list.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        type(form, R.id.et_id_number, "310000199001011234");
        pickImage(form, R.id.iv_right_photo);
        pickImage(form, R.id.iv_opposite_photo);
        type(form, R.id.et_address, "1 Bund Rd");
        // Every field but the certificate photo and the email is filled, so this submit fails on
        // the certificate photo.
        Host.tap(form.findViewById(R.id.tv_submit));
        assertTrue(ShadowToast.getTextOfLatestToast().contains(form.getString(R.string.txt_cert_photo)));
        pickImage(form, R.id.sdv_tour_guide_identity);
        type(form, R.id.et_email, "li@mail.com");
        Host.tap(form.findViewById(R.id.tv_submit));
        Host.idle();
        Store.User u = user("13800000038");
        // tourStatus 2 is the state the test name calls waiting for review; the toast at the end
        // shows the app reads it back.
        assertEquals("2", u.tourStatus);
        assertEquals("Li Lei", u.attest.get("touristName"));
        assertEquals("SHA", u.attest.get("city"));
        assertTrue(form.isFinishing());

        // With the application pending, tapping the audio row only toasts the status instead of
        // opening the form.
        Host.tap(settings.findViewById(R.id.rl_audio_record));
        Host.idle();
        assertEquals(settings.getString(R.string.txt_guide_status_2), ShadowToast.getTextOfLatestToast());
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Taps a view inside the row at the given position; getChildAt counts laid-out rows, so the
     * row must be on screen.
     */
    static void clickChild(Activity a, int list, int position, int child) {
        View l = a.findViewById(list);
        CityInfoTest.clickItem(l, position); // lays it out
        Host.tap(((ViewGroup) l).getChildAt(position).findViewById(child));
        Host.idle();
    }

    /**
     * Records until Submit shows (from the 30th second on; here the count starts at 29, the first tick comes a second
     * later) and submits: the point's take after a stop, the spot's while it still records. The microphone gives
     * silence at its recording's own rate, as a device's does.
     */
    static void recordAndSubmit(Activity rec) throws Exception {
        shadowOf(rec.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    // Sleeps as long as the requested bytes last at the record's rate with 16-bit
                    // samples, e.g. 8820 bytes at 44100 Hz mono take 8820*1000/(44100*1*2) = 100
                    // ms.
                    Thread.sleep(size * 1000L / (record.getSampleRate() * record.getChannelCount() * 2));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                // Reports the whole request as read and leaves the buffer as it was.
                return size;
            }
        });
        View submit = rec.findViewById(R.id.tv_next);
        // Submit starts hidden before any recording.
        assertEquals(View.GONE, submit.getVisibility());
        Host.tap(rec.findViewById(R.id.iv_record));
        // The two recording screens keep their second counters in differently named fields.
        if (rec instanceof UserRecordingActivity) ((UserRecordingActivity) rec).recordSeconds = 29;
        else ((UserSpotRecordingActivity) rec).recordedSeconds = 29;
        // At most 250 rounds of 200 ms looper time, 50 s in all, each with a 20 ms real sleep so
        // the recording thread runs while the timer ticks; the loop stops once Submit is visible.
        for (int i = 0; i < 250 && submit.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            Thread.sleep(20);
        }
        Thread.sleep(500); // records on for a half second
        // Only the point screen is stopped before Submit; the spot screen submits while it still
        // records.
        if (rec instanceof UserRecordingActivity) {
            Host.tap(rec.findViewById(R.id.iv_record));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        }
        Host.tap(rec.findViewById(R.id.tv_next));
        // Up to ten idles give the upload's callbacks time to finish the screen.
        for (int i = 0; i < 10 && !rec.isFinishing(); i++) {
            Host.idle(); // the upload of the recording
        }
        assertTrue(rec.isFinishing());
        // the WAV header, written at the stop, counts every byte after it as audio and the RIFF chunk as the rest of the
        // file: nothing is recorded after it
        try (RandomAccessFile wav = new RandomAccessFile(new File(Environment.getExternalStorageDirectory(), "recorded_audio.wav"), "r")) {
            wav.seek(4);
            // The header fields are little-endian while RandomAccessFile reads big-endian, hence
            // reverseBytes; e.g. a 1044-byte file must hold 1036 at offset 4 and 1000 at offset
            // 40.
            assertEquals(wav.length() - 8, Integer.reverseBytes(wav.readInt()));
            wav.seek(40);
            assertEquals(wav.length() - 44, Integer.reverseBytes(wav.readInt()));
        }
    }

    @Test
    public void aCertifiedGuideAddsACityRecordsTheSpotAndAPointAndPublishes() throws Exception {
        UserSettingActivity settings = settingsLoggedIn("13800000039");
        Store.User u = user("13800000039");
        // Set directly on the stored user, so the audio row now opens the guide's city list
        // instead of the form.
        u.tourStatus = "1"; // the server's reviewer certifies the guide
        Host.tap(settings.findViewById(R.id.rl_audio_record));
        Host.idle();
        TourGuideAddActivity add = CityInfoTest.open(TourGuideAddActivity.class, next(settings));
        // A new guide has no cities yet, so the empty view shows.
        assertEquals(View.VISIBLE, add.findViewById(R.id.rl_no_data).getVisibility());
        Host.tap(add.findViewById(R.id.tv_add_city));
        CityInfoTest.chooseCity(next(add), 0);
        assertTrue(u.guideCities.contains("SHA"));
        // the chooser asks for the list again before its createTouristCity has answered: open the screen anew
        add = CityInfoTest.open(TourGuideAddActivity.class, add.getIntent());
        clickChild(add, R.id.recyclerView, 1, R.id.ll_root); // below the country header
        SpotsUploadActivity spots = CityInfoTest.open(SpotsUploadActivity.class, next(add));
        Host.tap(spots.findViewById(R.id.btn_city_package));
        Host.idle();
        // Switching on the city package stores 1 in the user's attest map.
        assertEquals("1", u.attest.get("cityPackage"));
        clickChild(spots, R.id.recyclerView, 0, R.id.ll_root);
        UserSpotsUploadActivity spot = CityInfoTest.open(UserSpotsUploadActivity.class, next(spots));

        // the spot's own intro first: cover, text, price, recording
        Host.tap(spot.findViewById(R.id.rl_root));
        UserPointsUploadEditActivity intro = CityInfoTest.open(UserPointsUploadEditActivity.class, next(spot));
        pickImage(intro, R.id.rl_img_select);
        type(intro, R.id.et_desc, "The Bund by night");
        Host.tap(intro.findViewById(R.id.rl_next));
        // Going on without a price is refused with a toast.
        assertEquals(intro.getString(R.string.txt_please_add_price), ShadowToast.getTextOfLatestToast());
        Host.tap(intro.findViewById(R.id.tv_to_arrange));
        android.widget.PopupWindow price = shadowOf(intro.getApplication()).getLatestPopupWindow();
        Host.tap(((ViewGroup) ((ViewGroup) price.getContentView()).getChildAt(0)).getChildAt(2)); // confirm
        Host.tap(intro.findViewById(R.id.rl_next));
        recordAndSubmit(CityInfoTest.open(UserSpotRecordingActivity.class, next(intro)));
        Map<?, ?> upload = (Map<?, ?>) u.uploads.get("spotCode:1001");
        // The upload keeps the size of the audio file, so more than 44 bytes means samples
        // followed the header.
        assertTrue(((Number) upload.get("audioFile")).longValue() > 44); // a WAV header and samples
        assertEquals("The Bund by night", upload.get("intro"));

        // the submitted intro is under review; its points can be recorded meanwhile
        spot = CityInfoTest.open(UserSpotsUploadActivity.class, spot.getIntent());
        // Reopening the spot screen shows the submitted intro as under review.
        assertEquals(spot.getString(R.string.audio_checking), ((android.widget.TextView) spot.findViewById(R.id.tv_sscenic_area_status)).getText().toString());
        clickChild(spot, R.id.rl_no, 0, R.id.ll_root);
        UserSpotsUploadEditActivity point = CityInfoTest.open(UserSpotsUploadEditActivity.class, next(spot));
        pickImage(point, R.id.rl_img_select);
        type(point, R.id.et_desc, "Peace Hotel lobby");
        Host.tap(point.findViewById(R.id.rl_next));
        UserRecordingActivity rec = CityInfoTest.open(UserRecordingActivity.class, next(point));
        Host.tap(rec.findViewById(R.id.iv_bg_music)); // background music from the asset catalogue, one page a category
        UserRecordBgMusicActivity music = CityInfoTest.open(UserRecordBgMusicActivity.class, next(rec));
        android.support.v4.view.ViewPager pages = music.findViewById(R.id.viewpage);
        // The asset catalogue gives two categories, hence two pages.
        assertEquals(2, pages.getAdapter().getCount());
        clickChild(music, R.id.recycle, 0, R.id.tv_check);
        // Choosing a track finishes the music screen and returns to the recording.
        assertTrue(music.isFinishing());
        recordAndSubmit(rec);
        // The point's upload is stored under its own key beside the spot's.
        assertTrue(u.uploads.containsKey("pointCode:10011"));

        // publishing is refused while points are missing
        spot = CityInfoTest.open(UserSpotsUploadActivity.class, spot.getIntent());
        Host.tap(spot.findViewById(R.id.iv_next));
        // Publish is tapped in the action popup that the next icon opened.
        Host.tap(((ViewGroup) shadowOf(spot.getApplication()).getLatestPopupWindow().getContentView()).findViewById(R.id.tv_publish));
        Host.idle();
        assertEquals(spot.getString(R.string.unuploaded_attractions), ShadowToast.getTextOfLatestToast());
        // The spot stays at status 2 after the refused publish.
        assertEquals("2", u.guideSpots.get("1001").get("status"));
    }
}

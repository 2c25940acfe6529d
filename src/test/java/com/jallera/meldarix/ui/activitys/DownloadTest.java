/*
 * Checks downloading a spot's official package and the my-downloads list, reusing BuyTest's
 * helpers by static import. The download helper taps row 0 of the spot page and returns the folder
 * named after the spot code under GlobVars' work path. The tests then check the extracted files,
 * the download counter and user messages in the server's store, and the button and list states.
 * The second test relies on that folder existing after the download, and on the mine tab showing
 * the guest view before login.
 */
package com.jallera.meldarix.ui.activitys;

import static com.jallera.meldarix.ui.activitys.BuyTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jallera.meldarix.Host;
import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.CityClassBean;
import com.jallera.meldarix.utils.GlobVars;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Download a spot package; my downloads. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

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

    /** Taps download on the official explanation; returns the unpacked folder. */
    private static File download(SpotActivity spot) {
        // Row 0 is the official explanation, whose button starts the download.
        Host.tap(row(spot, 0));
        Host.idle();
        // Only builds the path; the caller checks whether it exists.
        return new File(GlobVars.newInstance().getWorkPath(), "1001");
    }

    @Test
    public void theOfficialPackageIsDownloadedCheckedDecryptedAndUnpacked() {
        home();
        // the city a trip screen holds: the download is counted for it
        GlobVars.newInstance().setCityClassBean(new com.google.gson.Gson().fromJson("{data:{code:SHA}}", CityClassBean.class));
        SpotActivity spot = spot("1001");
        assertEquals(spot.getString(R.string.txt_download), text(row(spot, 0)));
        // The count is read before the download, defaulting to 0 for a spot never counted, so the
        // check afterwards only needs an increase.
        int count = Host.server().store.downloads.getOrDefault("1001", 0);
        File dir = download(spot);
        assertTrue(new File(dir, "info.json").isFile());
        assertTrue(new File(dir, "audio/10011.mp3").isFile());
        // The archive is removed once unpacked, leaving only the folder.
        assertFalse(new File(GlobVars.newInstance().getWorkPath(), "1001.zip").exists());
        assertEquals(spot.getString(R.string.download_finished), ShadowToast.getTextOfLatestToast());
        assertEquals(spot.getString(R.string.have_downloaded), text(row(spot, 0)));
        assertTrue(Host.server().store.downloads.get("1001") > count);
        String name = text(spot.findViewById(R.id.tv_spot_all_name)); // the "download finished" message names the spot
        // A message whose routeName equals the spot's shown name must exist for some user in the
        // store.
        assertTrue(Host.server().store.users.values().stream().anyMatch(u -> u.messages.stream().anyMatch(m -> name.equals(m.get("routeName")))));
        // opened again, the page finds the package
        assertEquals(spot.getString(R.string.have_downloaded), text(row(spot("1001"), 0)));
    }

    @Test
    public void onlyARegisteredUserSeesHisDownloadsAndCanOpenOrDeleteThem() {
        HomeActivity home = home();
        SpotActivity spot = spot("1001");
        assertTrue(download(spot).isDirectory());
        Host.tap(home.findViewById(R.id.iv_home_mine));
        // Drops the intents queued by the tab tap so that start() sees the downloads screen next.
        shadowOf(home).clearNextStartedActivities();
        Host.tap(home.findViewById(R.id.ll_my_download));
        DownListActivity guest = start(home, DownListActivity.class);
        Host.idle();
        assertEquals(View.VISIBLE, guest.findViewById(R.id.re_tip).getVisibility());
        // A guest gets the tip panel and a list with no adapter at all, even though a package is
        // on disk.
        assertEquals(null, ((RecyclerView) guest.findViewById(R.id.recycle)).getAdapter());

        Host.tap(home.findViewById(R.id.ll_my_bookings)); // a guest is sent to login
        logIn(shadowOf(home).getNextStartedActivity(), "13922220002");
        Host.tap(home.findViewById(R.id.ll_my_download));
        DownListActivity mine = start(home, DownListActivity.class);
        Host.idle();
        RecyclerView list = mine.findViewById(R.id.recycle);
        assertEquals(1, list.getAdapter().getItemCount());
        // The downloaded spot is the single entry, shown under its spot name.
        assertEquals("外滩", text(list.getChildAt(0).findViewById(R.id.tv_name)));
        Host.tap(list.getChildAt(0));
        // Tapping the entry opens SpotActivity for code 1001.
        assertEquals("1001", start(mine, SpotActivity.class).getIntent().getStringExtra("code"));
        Host.tap(list.getChildAt(0).findViewById(R.id.iv_delete));
        // The delete dialog must be confirmed before the folder is removed.
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        Host.idle();
        assertFalse(new File(GlobVars.newInstance().getWorkPath(), "1001").exists());
        // The entry leaves the list once its folder is gone.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}

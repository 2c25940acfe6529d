package com.jallera.meldarix.ui.activitys;

import static com.jallera.meldarix.ui.activitys.MyTripTest.next;
import static com.jallera.meldarix.ui.activitys.MyTripTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jallera.meldarix.Host;
import com.jallera.meldarix.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J19 follow the itinerary and get directions; J18 edit the trip from it. */
@RunWith(RobolectricTestRunner.class)
public class ItineraryTest {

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

    static ItineraryActivity itinerary(String phone) {
        FragmentMainTripActivity trips = MyTripTest.myTrips(phone);
        row(MyTripTest.tripList(trips), 0).performClick();
        Host.idle();
        ItineraryActivity itinerary = next(trips, ItineraryActivity.class);
        Host.idle();
        return itinerary;
    }

    @Test
    public void theItineraryShowsEachDayAndHandsASpotsRouteToTheNavigationApp() {
        ItineraryActivity itinerary = itinerary("13800138011");
        assertEquals("Two days in Shanghai", ((TextView) itinerary.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, ((android.support.design.widget.TabLayout) itinerary.findViewById(R.id.tab)).getTabCount());

        RecyclerView day1 = itinerary.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycle);
        row(day1, 1).findViewById(R.id.tv_circuit).performClick();
        DetailsOnLineActivity details = next(itinerary, DetailsOnLineActivity.class);
        Host.idle();
        assertEquals("外滩", ((TextView) details.findViewById(R.id.tv_name)).getText().toString());

        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pkg("com.autonavi.minimap"));
        details.findViewById(R.id.iv_navigation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog maps = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        maps.findViewById(R.id.tv_amap).performClick();
        Intent amap = shadowOf(details).getNextStartedActivity();
        assertTrue(amap.getDataString(), amap.getDataString().startsWith("amapuri://route/plan/"));
        assertTrue(amap.getDataString().contains("dlat=31.24"));
    }

    @Test
    public void editingTheTripRenamesItAndSavesItsDays() {
        ItineraryActivity itinerary = itinerary("13800138012");
        itinerary.findViewById(R.id.tv_other).performClick();
        TestOneActivity edit = next(itinerary, TestOneActivity.class);
        Host.idle();
        edit.findViewById(R.id.tv_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog name = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) name.findViewById(R.id.edit)).setText("Shanghai weekend");
        name.findViewById(R.id.tv_ok).performClick();
        edit.findViewById(R.id.tv_ok).performClick();
        Host.idle();
        java.util.Map<String, Object> saved = Host.server().store.trips.get("901");
        assertEquals("Shanghai weekend", saved.get("title"));
        assertEquals(2L, ((Number) saved.get("days")).longValue());
        assertTrue(edit.isFinishing());
    }

    static android.content.pm.PackageInfo pkg(String name) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = name;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = name;
        return info;
    }
}

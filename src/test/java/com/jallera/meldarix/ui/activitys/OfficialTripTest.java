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
import com.jallera.meldarix.utils.GlobVars;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import trip.activities.RecommendedTripActivity;

/** J22 recommended (official) trips, J23 the old trip list: run and reset a trip. Both opened by their own Intent. */
@RunWith(RobolectricTestRunner.class)
public class OfficialTripTest {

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

    @Test
    public void anOfficialRouteOfTheCityOpensDayByDayAndHandsALegToGoogleMaps() {
        GlobVars.newInstance().setCityCode("SHA");
        RecommendedTripActivity routes = Robolectric.buildActivity(RecommendedTripActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecommendedTripActivity.class)).setup().get();
        Host.idle();
        RecyclerView list = routes.findViewById(R.id.recycle);
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).findViewById(R.id.ll_root).performClick();
        Host.idle();
        TripDetailNewRecommendedActivity detail = next(routes, TripDetailNewRecommendedActivity.class);
        assertEquals(1, ((android.support.design.widget.TabLayout) detail.findViewById(R.id.tab)).getTabCount());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(ItineraryTest.pkg("com.google.android.apps.maps"));
        row(detail.findViewById(R.id.recycle), 2).findViewById(R.id.iv_fragment_detail_navigation1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_googlemap).performClick();
        String url = shadowOf(detail).getNextStartedActivity().getDataString();
        assertTrue(url, url.contains("saddr=31.24,121.49&daddr=31.2272,121.4921"));
    }

    @Test
    public void theOldTripListStartsATripAndResetsAFinishedOne() {
        FragmentMainTripActivity my = MyTripTest.myTrips("13800138021");
        Map<String, Object> done = new java.util.LinkedHashMap<>(Host.server().store.trips.get("901"));
        done.put("id", 902L);
        done.put("status", "0");
        Host.server().store.trips.put("902", done);
        MainTripActivity trips = Robolectric.buildActivity(MainTripActivity.class, new Intent(my, MainTripActivity.class)).setup().get();
        Host.idle();
        RecyclerView list = trips.findViewById(R.id.recycle);
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        Host.idle();
        TripDetailViewActivity run = next(trips, TripDetailViewActivity.class);
        run.findViewById(R.id.tv_change_trip).performClick();
        Host.idle();
        assertEquals("1", Host.server().store.trips.get("901").get("status"));

        ((android.support.design.widget.TabLayout) trips.findViewById(R.id.tab)).getTabAt(1).select();
        row(list, 0).findViewById(R.id.tv_reply).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        Host.idle();
        assertEquals("2", Host.server().store.trips.get("902").get("status"));
        assertEquals("Two days in Shanghai", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
    }
}

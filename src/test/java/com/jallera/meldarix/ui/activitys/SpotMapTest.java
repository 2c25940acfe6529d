package com.jallera.meldarix.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.jallera.meldarix.Host;
import com.jallera.meldarix.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/** J11: the spot map with its points, the recommended route popup and the auto-guide switch. */
@RunWith(RobolectricTestRunner.class)
public class SpotMapTest {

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

    /** What the AMap stand-in holds of a type: the markers or the lines the screen drew. */
    private static int drawn(SpotMapActivity map, Class<?> type) {
        TextureMapView view = (TextureMapView) ((android.view.ViewGroup) map.findViewById(R.id.map_container)).getChildAt(0);
        int n = 0;
        for (Object o : ReflectionHelpers.<List<Object>>getField(view.getMap(), "overlays")) n += type.isInstance(o) ? 1 : 0;
        return n;
    }

    @Test
    public void theMapShowsThePointsAndDrawsTheChosenRoute() {
        SpotActivity spot = SpotTest.spot("1001");
        SpotTest.item(SpotTest.list(spot), 0).performClick();
        OfficialExplanationActivity official = SpotTest.open(OfficialExplanationActivity.class, SpotTest.next(spot));
        official.findViewById(R.id.iv_earth).performClick();
        Intent intent = SpotTest.next(official);
        assertEquals("1001", intent.getStringExtra("code"));
        SpotMapActivity map = SpotTest.open(SpotMapActivity.class, intent);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Host.idle();
        assertEquals(3, drawn(map, Marker.class));
        assertEquals(0, drawn(map, Polyline.class));

        map.findViewById(R.id.iv_list).performClick();
        PopupWindow routes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(routes.isShowing());
        RecyclerView list = (RecyclerView) routes.getContentView();
        assertEquals(1, list.getAdapter().getItemCount());
        SpotTest.item(list, 0).performClick();
        Host.idle();
        assertFalse(routes.isShowing());
        assertEquals(1, drawn(map, Polyline.class));

        map.findViewById(R.id.auto_re).performClick();
        assertTrue(((CheckBox) map.findViewById(R.id.auto)).isChecked());
    }
}

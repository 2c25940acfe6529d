/*
 * Covers the destination-city chooser and the search screen, both reached from the map tab.
 * Location comes from MapTabTest's at() and from simulated fixes. A chosen city shows up in
 * GlobVars and HomeFragment.currentCity, and search history is read back from the local database
 * through DBUtils. Rows are found by the text they show rather than by position, and each screen
 * is built from the intent the previous screen queued, then settled. One test installs the
 * Geocoded shadow so that a fix resolves to a city name on the device.
 */
package com.jallera.meldarix.ui.activitys;

import static com.jallera.meldarix.ui.fragments.MapTabTest.at;
import static com.jallera.meldarix.ui.fragments.MapTabTest.home;
import static com.jallera.meldarix.ui.fragments.MapTabTest.settle;
import static com.jallera.meldarix.ui.fragments.MapTabTest.tap;
import static com.jallera.meldarix.ui.fragments.MapTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.jallera.meldarix.Host;
import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.CityLocationListBean;
import com.jallera.meldarix.ui.bean.SearchHistoryBean;
import com.jallera.meldarix.ui.fragments.HomeFragment;
import com.jallera.meldarix.utils.DBUtils;
import com.jallera.meldarix.utils.GlobVars;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Choose the destination city and destination search, both opened from the map tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DestinationTest {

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

    /**
     * Same check-and-build as CityInfoTest.open, but it waits with MapTabTest's settle.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return screen;
    }

    /** The view in the tree that shows exactly this text. */
    private static View find(View root, String text) {
        // Exact, whole-text match; the first hit in depth-first order is returned, or null if
        // none.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View hit = find(((ViewGroup) root).getChildAt(i), text);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /** Taps the row of the list that shows this text. */
    private static void tapRow(Activity a, int list, String text) {
        // The matched text sits inside the row, so its parent takes the click; a text not on
        // screen makes find return null and this throws a NullPointerException.
        Host.tap(((View) find(a.findViewById(list), text).getParent()));
        settle();
    }

    private static List<String> history() {
        List<String> labels = new ArrayList<>();
        // Labels come in the order DBUtils returns them; the tests below expect the earliest
        // search first.
        for (SearchHistoryBean b : DBUtils.getDBAllSearchHistory()) {
            labels.add(b.getHistoryLabel());
        }
        return labels;
    }

    @Test
    public void pickingACountryThenACityMovesTheMapAndTheCityHomeThere() {
        at(31.2400, 121.4900);
        ActivityController<HomeActivity> controller = home();
        HomeActivity home = controller.get();
        // tap returns the intent that the tap started, which is then built as the chooser.
        CityChooseActivity choose = open(CityChooseActivity.class, tap(home, R.id.tv_location));
        tapRow(choose, R.id.exandList, "France");
        CityChooseThreeActivity cities = open(CityChooseThreeActivity.class, shadowOf(choose).getNextStartedActivity());
        assertEquals("France", text(cities, R.id.tv_title));
        tapRow(cities, R.id.recycle, "Paris");
        // Picking a city closes the city list and the country chooser together.
        assertTrue(cities.isFinishing() && choose.isFinishing());
        assertEquals("PAR", GlobVars.newInstance().getCityCode());
        // Pausing and resuming home makes it read the new city, so the label shows Paris.
        controller.pause().resume();
        settle();
        assertEquals("Paris", text(home, R.id.tv_location));
        tap(home, R.id.iv_menu);
        settle();
        assertEquals("Paris", text(home, R.id.tv_homepage_city));
        assertEquals("Paris", HomeFragment.currentCity.getData().getCurrent().getName());
        // The second menu tap comes before the locate tap, which must bring the label back to the
        // device's city.
        tap(home, R.id.iv_menu);
        tap(home, R.id.iv_list); // locate: back to where the user is
        settle();
        assertEquals("Shanghai", text(home, R.id.tv_location));
    }

    @Test
    @Config(shadows = Geocoded.class)
    public void theChooserNamesTheLocatedCityAndItsSearchFiltersTheCities() {
        // Geocoded replaces Geocoder in this test so the chooser can name the city of the Beijing
        // fix.
        at(31.2400, 121.4900);
        HomeActivity home = home().get();
        CityChooseActivity choose = open(CityChooseActivity.class, tap(home, R.id.tv_location));
        Location beijing = new Location(LocationManager.GPS_PROVIDER);
        beijing.setLatitude(39.9163);
        beijing.setLongitude(116.3972);
        // This fix is sent after the chooser opens, so it reaches the chooser's own listener;
        // latitude 39.9 is above 35, so Geocoded answers Beijing.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(beijing);
        settle();
        assertEquals("Beijing", text(choose, R.id.tv_city));

        Intent toSearch = tap(choose, R.id.tv_search);
        // The search intent carries the whole city tree; summing the cities over all groups and
        // countries gives 4.
        assertEquals(4, ((CityLocationListBean) toSearch.getSerializableExtra("CityLocationListBean")).getData().getList().stream()
                .mapToInt(g -> g.getCountries().stream().mapToInt(c -> c.getCities().size()).sum()).sum());
        CitySearchActivity search = open(CitySearchActivity.class, toSearch);
        EditText word = search.findViewById(R.id.ed_search);
        // The list filters as the text changes: "xyz" matches nothing, so the no-data panel shows
        // even without settling.
        word.setText("xyz");
        assertEquals(View.VISIBLE, search.findViewById(R.id.re_no_data).getVisibility());
        word.setText("TOK");
        settle();
        assertEquals(View.GONE, search.findViewById(R.id.re_no_data).getVisibility());
        tapRow(search, R.id.recycle, "Tokyo");
        assertTrue(search.isFinishing());
        assertEquals("TYO", GlobVars.newInstance().getCityCode());
        // A city chosen in search also closes the chooser that opened it.
        assertTrue(choose.isFinishing());

        CityChooseActivity again = open(CityChooseActivity.class, tap(home, R.id.tv_location));
        // The second chooser needs its own fix, so the reused Location gets a current
        // elapsed-realtime stamp before it is sent again.
        beijing.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(beijing);
        settle();
        Host.tap(again.findViewById(R.id.tv_city)); // back to the city the device is in
        assertEquals("PEK", GlobVars.newInstance().getCityCode());
    }

    /** The device's geocoder, naming the city of a fix in Beijing or Shanghai. */
    @Implements(Geocoder.class)
    public static class Geocoded {
        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            Address address = new Address(Locale.ENGLISH);
            address.setAddressLine(0, lat > 35 ? "Dongcheng, Beijing, China" : "Huangpu, Shanghai, China");
            return Arrays.asList(address);
        }
    }

    @Test
    public void aSearchFindsTheCityKeepsTheWordAndOpensTheCityGuide() {
        at(31.2400, 121.4900);
        SearchActivity search = open(SearchActivity.class, tap(home().get(), R.id.iv_search));
        // Four hot-search words are shown before anything is typed.
        assertEquals(4, ((ViewGroup) search.findViewById(R.id.tab_hot_search)).getChildCount());
        EditText word = search.findViewById(R.id.ed_search);
        word.setText("Shanghai");
        // The search action stores the typed word in the history database.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(Arrays.asList("Shanghai"), history());
        tapRow(search, R.id.recycle, "Shanghai");
        Intent guide = shadowOf(search).getNextStartedActivity();
        assertEquals(AudioGuideActivity.class.getName(), guide.getComponent().getClassName());
        // A city hit opens AudioGuideActivity with the city's code as the "code" extra.
        assertEquals("SHA", guide.getStringExtra("code"));
    }

    @Test
    public void searchHistoryHotWordsCountriesAndWordsWithoutHits() {
        HomeActivity home = home().get();
        SearchActivity search = open(SearchActivity.class, tap(home, R.id.iv_search));
        EditText word = search.findViewById(R.id.ed_search);
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty word only shows the toast, and nothing is stored.
        assertEquals(search.getString(R.string.search_words_empty), ShadowToast.getTextOfLatestToast());
        word.setText("zzz");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_no_result).getVisibility());
        // Tapping the hot word searches for it; its result row opens spot code 4001.
        Host.tap(find(search.findViewById(R.id.tab_hot_search), "Louvre"));
        settle();
        tapRow(search, R.id.recycle, "Louvre");
        assertEquals("4001", shadowOf(search).getNextStartedActivity().getStringExtra("code"));
        word.setText("Japan");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // A country hit opens the city list for that country instead of a guide.
        tapRow(search, R.id.recycle, "Japan");
        CityChooseThreeActivity japan = open(CityChooseThreeActivity.class, shadowOf(search).getNextStartedActivity());
        tapRow(japan, R.id.recycle, "Tokyo");
        assertEquals("TYO", GlobVars.newInstance().getCityCode());

        search = open(SearchActivity.class, tap(home, R.id.iv_search));
        // Only typed searches are stored: Louvre, taken from the hot words, is absent, as is the
        // empty search.
        assertEquals(Arrays.asList("zzz", "Japan"), history());
        // The history chips show the newest word first, the reverse of the database order.
        assertEquals("Japan", ((TextView) ((ViewGroup) search.findViewById(R.id.tab_historical_search)).getChildAt(0)).getText());
        Host.tap(search.findViewById(R.id.iv_delete));
        settle(); // the dialog is drawn before the user answers it
        // Confirming the dialog empties the history database.
        Host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertTrue(history().isEmpty());
    }
}

/*
 * Exercises city screens reached from home: the intro and news lists, the house map and contact,
 * expert videos with comments and likes, and the city-partner web page. Each test walks screens in
 * the order the app starts them, building each activity from the intent the previous one queued
 * and idling so server replies arrive before the assertions. The city code lives in the GlobVars
 * singleton, which a test may set directly to skip location. The static helpers are shared with
 * the guide tests, so their assertions, such as the login screen finishing, hold for those callers
 * too.
 */
package com.jallera.meldarix.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.jallera.meldarix.Host;
import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.activitys.login.UserLoginForPhoneActivity;
import com.jallera.meldarix.utils.CONTACT;
import com.jallera.meldarix.utils.GlobVars;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import brivevan.activities.CityPartnerActivity;
import meldarix.map.HouseContactActivity;

/** City information, expert videos, the city-partner page; its helpers serve the guide tests too. */
@RunWith(RobolectricTestRunner.class)
public class CityInfoTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Before
    public void services() {
        Host.services();
    }

    /**
     * Drains main-looper work still posted by the last screen so it cannot leak into the next
     * test.
     */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launcher, splash, then HomeActivity (second start), with a GPS fix in Shanghai on the device. */
    public static HomeActivity home() {
        // Reuses LoginTest's launcher path for the splash and home screens.
        HomeActivity home = com.jallera.meldarix.ui.activitys.login.LoginTest.home();
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(lm.getLastKnownLocation(LocationManager.GPS_PROVIDER)); // the next fix reaches the map tab once it listens
        Host.idle();
        return home;
    }

    /** Starts the screen the intent names and waits for its server calls. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails early if the intent names a different screen, instead of building the wrong
        // activity.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(type, intent).setup().get();
        Host.idle();
        return a;
    }

    /** Clicks the item view at the given position as the screen shows it. */
    public static void clickItem(View list, int position) {
        shadowOf(Looper.getMainLooper()).idle(); // the screen lays the list out
        // getChildAt counts laid-out children, so the position is relative to what is on screen,
        // not an adapter index; a missing child makes the tap fail.
        Host.tap(((ViewGroup) list).getChildAt(position));
    }

    /** Phone login as the app runs it: number, the code the server sent, the code typed in. */
    public static void login(Intent loginIntent, String phone) {
        assertEquals(UserLoginForPhoneActivity.class.getName(), loginIntent.getComponent().getClassName());
        // A finished login screen shows that control returned to the caller after a successful
        // login.
        assertTrue(com.jallera.meldarix.ui.activitys.login.LoginTest.login(loginIntent, phone).isFinishing());
    }

    /** The city chooser as its caller opens it: the first country, then the city at the given place. */
    public static void chooseCity(Intent chooserIntent, int city) {
        CityChooseActivity chooser = open(CityChooseActivity.class, chooserIntent);
        ExpandableListView groups = chooser.findViewById(R.id.exandList);
        // The first group has to be expanded and laid out before its inner list has children to
        // click.
        groups.expandGroup(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The first country in the expanded group is tapped, which starts the city list screen.
        clickItem(countries(groups), 0);
        CityChooseThreeActivity cities = open(CityChooseThreeActivity.class, shadowOf(chooser).getNextStartedActivity());
        clickItem(cities.findViewById(R.id.recycle), city);
        Host.idle();
        // The city screen finishing shows that the chosen city was accepted.
        assertTrue(cities.isFinishing());
    }

    /** The expanded group's country list (the one list here with an adapter). */
    static RecyclerView countries(View v) {
        // Depth-first search in which the first RecyclerView with an adapter wins and one without
        // an adapter is skipped; it returns null when none is found, and clickItem then fails.
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView f = countries(((ViewGroup) v).getChildAt(i));
            if (f != null) return f;
        }
        return null;
    }

    static String text(Activity a, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void cityIntroNewsAndContactPagesOfTheLocatedCity() {
        HomeActivity home = home();
        assertEquals("SHA", GlobVars.newInstance().getCityCode()); // located from the GPS fix (city/pos)
        // MapFragment's intro tile: type 1 and the city's name
        CityNewsActivity intro = open(CityNewsActivity.class, new Intent(home, CityNewsActivity.class).putExtra("type", 1).putExtra("city", "Shanghai"));
        // The type 1 intro list holds one entry; tapping it opens HomeH5Activity on that entry's
        // page under API_RES_URL.
        RecyclerView list = intro.findViewById(R.id.recycle);
        assertEquals(1, list.getAdapter().getItemCount());
        clickItem(list, 0);
        HomeH5Activity page = open(HomeH5Activity.class, shadowOf(intro).getNextStartedActivity());
        assertEquals(CONTACT.NetWork.API_RES_URL + "news/sha-intro.html", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        assertFalse(text(page, R.id.tv_title).isEmpty());

        // Type 2 lists news; with one entry present, the no-data panel stays hidden.
        CityNewsActivity news = open(CityNewsActivity.class, new Intent(home, CityNewsActivity.class).putExtra("type", 2).putExtra("city", "Shanghai"));
        assertEquals(1, ((RecyclerView) news.findViewById(R.id.recycle)).getAdapter().getItemCount());
        assertEquals(View.GONE, news.findViewById(R.id.re_no_data).getVisibility());

        // Shanghai has houses (city/pos): the tiles open the house map and the house contact
        Host.tap(home.findViewById(R.id.ll_zhoubian));
        // The house map gets the spots as a serializable extra; a non-empty list shows the city's
        // houses reached it.
        meldarix.map.MapActivity houses = open(meldarix.map.MapActivity.class, shadowOf(home).getNextStartedActivity());
        assertFalse(((java.util.List<?>) houses.getIntent().getSerializableExtra("spotsBeanList")).isEmpty());
        // Lets the map start finish before the next tile is tapped on home.
        shadowOf(Looper.getMainLooper()).idle();
        Host.tap(home.findViewById(R.id.ll_pingtai));
        HouseContactActivity contact = open(HouseContactActivity.class, shadowOf(home).getNextStartedActivity());
        assertTrue(text(contact, R.id.company_telephone).contains("021-00000000"));
        assertTrue(text(contact, R.id.tv_email).contains("sha@service.example"));
    }

    @Test
    public void aCityWithoutNewsShowsTheHint() {
        // Setting PAR directly, with no fix, picks a city whose news list is empty; no "city"
        // extra is passed here.
        GlobVars.newInstance().setCityCode("PAR");
        CityNewsActivity news = open(CityNewsActivity.class, new Intent(RuntimeEnvironment.getApplication(), CityNewsActivity.class).putExtra("type", 2));
        assertEquals(View.VISIBLE, news.findViewById(R.id.re_no_data).getVisibility());
        assertEquals(news.getString(R.string.xianlu_tips), text(news, R.id.tv_type));

        CommunicationActivity contact = open(CommunicationActivity.class, new Intent(news, CommunicationActivity.class));
        Host.tap(contact.findViewById(R.id.iv_email));
        // Only the next intent's class is checked; the email screen is not built.
        assertEquals(GovernmentEmailActivity.class.getName(), shadowOf(contact).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void expertsLeadToAVideoThatAMemberCanLikeAndComment() {
        HomeActivity home = home();
        // The trip tab has to be shown and idled before its travel-log tile exists to tap.
        Host.tap(home.findViewById(R.id.iv_home_trip));
        Host.idle();
        Host.tap(home.findViewById(R.id.rl_travel_log));
        ExpertsExplainActivity experts = open(ExpertsExplainActivity.class, shadowOf(home).getNextStartedActivity());
        assertEquals("Prof. Chen", ((TextView) experts.findViewById(R.id.include_experts_recommend1).findViewById(R.id.tv_experts_name)).getText().toString());
        Host.tap(experts.findViewById(R.id.tv_more));
        ExpertsRecommendActivity recommended = open(ExpertsRecommendActivity.class, shadowOf(experts).getNextStartedActivity());
        clickItem(recommended.findViewById(R.id.recycle), 0);
        ExpertsHomePageActivity expert = open(ExpertsHomePageActivity.class, shadowOf(recommended).getNextStartedActivity());
        // Position 1 is used because position 0 holds the expert's header.
        clickItem(expert.findViewById(R.id.recycle), 1); // below the expert's header
        ExpertPresentationActivity points = open(ExpertPresentationActivity.class, shadowOf(expert).getNextStartedActivity());
        clickItem(points.findViewById(R.id.recycle), 0);
        VideoPlayingActivity video = open(VideoPlayingActivity.class, shadowOf(points).getNextStartedActivity());
        assertEquals("Peace Hotel", text(video, R.id.tv_title));

        // a guest's comment sends them to the login first
        EditText comment = video.findViewById(R.id.et_comment);
        comment.setText("Lovely");
        // As a guest, the send action only shows the toast and starts login; the text stays in the
        // field for the retry after login.
        comment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals(video.getString(R.string.official_user_can_comment), ShadowToast.getTextOfLatestToast());
        login(shadowOf(video).getNextStartedActivity(), "13800000021");

        // Sent again while logged in, the comment is posted and becomes the list's single entry.
        comment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Host.idle();
        RecyclerView comments = video.findViewById(R.id.recycle);
        // The list must be laid out before its first child can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, comments.getAdapter().getItemCount());
        // The comment time reads as a four-digit year, then month, day, hours and minutes.
        assertTrue(((TextView) comments.getChildAt(0).findViewById(R.id.tv_time)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        Host.tap(video.findViewById(R.id.iv_support_status));
        Host.idle();
        // The experts screen is still held by the test, so its hot-spot tile opens the video
        // again; starFlag "1" in the new intent shows the like was stored.
        Host.tap(experts.findViewById(R.id.layout_hot_spots1));
        VideoPlayingActivity again = open(VideoPlayingActivity.class, shadowOf(experts).getNextStartedActivity());
        assertEquals("1", ((com.jallera.meldarix.ui.bean.ExpertPointsBean.ExpertPoints) again.getIntent().getSerializableExtra("expertPoints")).getStarFlag());
    }

    @Test
    public void cityPartnerPageConfirmsThroughItsScriptBridgeAndReturnsToMine() throws Exception {
        HomeActivity home = home();
        Host.tap(home.findViewById(R.id.iv_home_mine));
        Host.idle();
        Host.tap(home.findViewById(R.id.ll_city_partner));
        // Switching to the map tab before the partner page opens means the final check on the mine
        // tab passes only if confirming selects mine again.
        Host.tap(home.findViewById(R.id.iv_home_map));
        CityPartnerActivity partner = open(CityPartnerActivity.class, shadowOf(home).getNextStartedActivity());
        assertEquals(partner.getString(R.string.apply_city_partner), text(partner, R.id.tv_title));
        WebView web = partner.findViewById(R.id.webView);
        assertEquals(partner.getString(R.string.apply_city_partner_url) + "enp2.html", shadowOf(web).getLastLoadedUrl());
        // The page registers a JavaScript interface named "control"; invoking applyConfirm by
        // reflection does what the page script would do.
        Object bridge = shadowOf(web).getJavascriptInterface("control");
        bridge.getClass().getMethod("applyConfirm").invoke(bridge);
        // The bridge's work is posted to the main looper and runs only once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(partner.isFinishing());
        assertTrue(home.findViewById(R.id.iv_home_mine).isSelected());
    }
}

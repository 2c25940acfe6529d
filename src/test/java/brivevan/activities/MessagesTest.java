/*
 * A Robolectric test of the system message centre against the test server: two messages are
 * recorded through the proxy client, then the centre is checked for its unread announcement count,
 * its rows, the screen each row opens and deleting a row, and finally an announcement is opened
 * and the count drops. Host starts the server once per class and the services before each test;
 * helpers idle the main looper before reading a list and after each tap.
 */
package brivevan.activities;

import static com.jallera.meldarix.ui.activitys.login.LoginTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jallera.meldarix.Host;
import com.jallera.meldarix.R;
import com.jallera.meldarix.commom.ServiceRegistry;
import com.jallera.meldarix.presenter.TourView;
import com.jallera.meldarix.presenter.TourismBodyBuilder;
import com.jallera.meldarix.ui.activitys.DownListActivity;
import com.jallera.meldarix.ui.activitys.HomeActivity;
import com.jallera.meldarix.ui.activitys.login.LoginTest;
import com.jallera.meldarix.ui.bean.HttpResultData;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pay.guide.activities.OrderListOfTouristActivity;
import stubs.server.Store;

/** System messages (open, delete) and announcements (count, list, details). */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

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

    private static RecyclerView list(android.app.Activity a) {
        shadowOf(Looper.getMainLooper()).idle(); // the screen lays its rows out
        return a.findViewById(R.id.recycle);
    }

    private static void click(RecyclerView list, int row, int id) {
        // Taps a view inside a laid-out row, then idles so the request or screen start it causes
        // completes.
        Host.tap(list.getChildAt(row).findViewById(id));
        Host.idle();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void messagesOpenTheirScreensAndAreDeletedAndAnnouncementsAreRead() {
        HomeActivity home = LoginTest.home();
        LoginTest.login("13900000027");
        // The stored user is read later to check what deletes and reads did on the server.
        Store.User user = LoginTest.user("mobile", "13900000027");
        // what the downloader (type 0) and a payment (type 1) record on the server
        for (String[] m : new String[][]{{"0", "Bund"}, {"1", "Louvre"}}) {
            // Both outcomes of the call are ignored; the idle after each call lets the server
            // record it before the next one.
            ServiceRegistry.getProxyPresentClient().getProxy().msgRecord(TourismBodyBuilder.newBuilder().setType(m[0]).setMessage(m[1]).create(),
                    new TourView<HttpResultData>() {
                        public void success(HttpResultData data) {
                        }

                        public void error(String msg) {
                        }
                    });
            Host.idle();
        }
        Host.tap(home.findViewById(R.id.iv_home_trip));
        Host.idle();
        Host.tap(home.findViewById(R.id.ll_sys_center));
        // The centre is built from the intent the home screen started.
        SystemMsgCenterActivity center = Robolectric.buildActivity(SystemMsgCenterActivity.class, next(home)).setup().get();
        Host.idle();
        // Two unread announcements before any has been opened.
        assertEquals("2", text(center, R.id.tv_notice_count));
        RecyclerView rows = list(center);
        // One row per recorded message, in the order recorded, so the download message comes
        // first.
        assertEquals(2, rows.getChildCount());
        assertEquals("Bund", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_route_name)).getText().toString());
        assertEquals(center.getString(R.string.sys_download_success), ((TextView) rows.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        click(rows, 0, R.id.content);
        // The type 0 message opens the download list, and the type 1 message opens the tourist
        // order list.
        assertEquals(DownListActivity.class.getName(), next(center).getComponent().getClassName());
        click(rows, 1, R.id.content);
        assertEquals(OrderListOfTouristActivity.class.getName(), next(center).getComponent().getClassName());
        // The row's right-hand action deletes the first message on the server, leaving only the
        // payment one.
        click(rows, 0, R.id.right);
        assertEquals(1, user.messages.size());
        assertEquals("1", user.messages.get(0).get("type"));

        Host.tap(center.findViewById(R.id.rl_notice_enter));
        NoticeListActivity notices = Robolectric.buildActivity(NoticeListActivity.class, next(center)).setup().get();
        Host.idle();
        RecyclerView noticeRows = list(notices);
        assertEquals(2, noticeRows.getChildCount());
        // Opens the second announcement.
        click(noticeRows, 1, R.id.ll_notice);
        NoticeDetailsActivity details = Robolectric.buildActivity(NoticeDetailsActivity.class, next(notices)).setup().get();
        Host.idle();
        assertEquals("春节服务时间", text(details, R.id.tv_notice_title));
        // Opening the details marks notice 2 as read on the server.
        assertTrue(user.readNotices.contains("2"));
        // A newly built centre asks the server again, so the count now shows one unread.
        center = Robolectric.buildActivity(SystemMsgCenterActivity.class).setup().get();
        Host.idle();
        assertEquals("1", text(center, R.id.tv_notice_count));
    }
}

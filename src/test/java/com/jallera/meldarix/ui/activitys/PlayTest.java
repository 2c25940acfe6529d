/*
 * Drives the audio player through Robolectric against the server that Host starts once per class,
 * and checks the results in the global PlayService and NotificationService from GlobVars, the
 * server's Store, and the intents, broadcasts and notifications Robolectric records. Each test
 * replays an app start through SpotTest before it reaches the player. Every point's audio is
 * registered as 3000 ms long with no preparation delay, so advancing the main looper's clock
 * decides when a point starts and when it ends. Since started services and activities are only
 * recorded, the tests hand them on themselves: deliver() feeds NotificationService its start
 * commands and SpotTest.open builds each next screen.
 */
package com.jallera.meldarix.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.view.KeyEvent;

import com.jallera.meldarix.Host;
import com.jallera.meldarix.R;
import com.jallera.meldarix.service.NotificationService;
import com.jallera.meldarix.service.PlayService;
import com.jallera.meldarix.ui.activitys.login.UserLoginForPhoneActivity;
import com.jallera.meldarix.utils.DBUtils;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.MediaPLayUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import stubs.server.Store;

/** The player (members only: like, comment, next point); the notification, lock screen and headset button while it plays. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    @BeforeClass
    public static void server() {
        // Runs once for the class; the tests later reach the server through Host.server() for its
        // URL and its Store.
        Host.server();
    }

    @Before
    public void services() {
        Host.services();
        // ShadowMediaPlayer rejects a data source it has no MediaInfo for, so each point's audio
        // URL is registered before any screen plays it. MediaInfo(3000, 0) means 3000 ms of audio
        // that is ready at once.
        for (String point : new String[]{"1001", "10011", "10012", "10013"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Host.server().url() + "res/audio/" + point + ".mp3"), new ShadowMediaPlayer.MediaInfo(3000, 0));
        }
    }

    @After
    public void idle() {
        // Runs the main-looper tasks a test leaves pending before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The Bund's second official point, tapped on the spot page. */
    private static Intent playIntent() {
        // Row 0 of the spot's list holds its own nested list, and item 1 of that list is the point
        // the tests expect to be 10012.
        SpotActivity spot = SpotTest.spot("1001");
        Host.tap(SpotTest.item(SpotTest.list(SpotTest.item(SpotTest.list(spot), 0)), 1));
        return SpotTest.next(spot);
    }

    private static Play2_Activity playing(String phone) {
        // The intent is taken while still a guest; logging in only afterwards means the player
        // opens for a member.
        Intent intent = playIntent();
        com.jallera.meldarix.ui.activitys.login.LoginTest.login(phone);
        Play2_Activity play = SpotTest.open(Play2_Activity.class, intent);
        // Gives the player 600 ms of looper time to load and start the point, which needs no
        // preparation time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return play;
    }

    @Test
    public void aMemberHearsThePointLikesItAndReadsItsText() {
        Play2_Activity play = playing("13700000031");
        PlayService service = GlobVars.newInstance().gPlayService;
        assertEquals(PlayService.STATE_PLAYING, service.getPlayState());
        // Playback started on the tapped row's point, and that point was recorded as played.
        assertEquals(10012, service.getPlayBean().getCode());
        assertTrue(DBUtils.hasPlayedList("10012"));

        // iv_play toggles playback, so one tap on a playing point pauses it.
        Host.tap(play.findViewById(R.id.iv_play));
        assertEquals(PlayService.STATE_PAUSED, service.getPlayState());

        Host.tap(play.findViewById(R.id.iv_support_status));
        Host.idle();
        boolean liked = false;
        // Any user with this mobile whose stars hold the key "T|<spot>|<point>" counts as a like
        // stored on the server.
        for (Store.User u : Host.server().store.users.values()) liked |= "13700000031".equals(u.mobile) && u.stars.contains("T|1001|10012");
        assertTrue(liked);
        Intent broadcast = null;
        // The last "spot.support.action" broadcast is kept, and its pointCode must name the liked
        // point.
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) if ("spot.support.action".equals(i.getAction())) broadcast = i;
        assertEquals("10012", broadcast.getStringExtra("pointCode"));

        Host.tap(play.findViewById(R.id.iv_info));
        Intent info = SpotTest.next(play);
        assertEquals(SpotInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("10012", info.getStringExtra("code"));

        EditText comment = play.findViewById(R.id.et_comment);
        comment.setText("Best view of Lujiazui");
        // The send action on the keyboard posts the comment; the server must store it for point
        // 10012, and the field must be empty afterwards.
        comment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Host.idle();
        boolean commented = false;
        for (java.util.Map<String, Object> c : Host.server().store.comments) commented |= "Best view of Lujiazui".equals(c.get("content")) && "10012".equals(String.valueOf(c.get("pointCode")));
        assertTrue(commented);
        assertEquals("", comment.getText().toString());

        Host.tap(play.findViewById(R.id.iv_play));
        // 3500 ms is longer than the 3000 ms registered for the point, so it completes and the
        // service goes back to idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500)); // the point plays to its end
        assertEquals(PlayService.STATE_IDLE, service.getPlayState());
        SpotTest.open(SpotActivity.class, new Intent(play, SpotActivity.class).putExtra("code", "4001")); // another spot's page meanwhile
        // Although another spot's page opened last, "next" must still follow the playing spot's
        // list, from 10012 to 10013.
        Host.tap(play.findViewById(R.id.iv_next));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertEquals(10013, service.getPlayBean().getCode());

        // back to 10012, which loads for a second: paused while it loads, it stays paused once loaded
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Host.server().url() + "res/audio/10012.mp3"), new ShadowMediaPlayer.MediaInfo(3000, 1000));
        Host.tap(play.findViewById(R.id.iv_pre));
        // After 600 ms of the 1000 ms delay the audio is still preparing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(PlayService.STATE_PREPARING, service.getPlayState());
        // The pause tap comes during preparation; 1200 ms more passes the delay, and the point
        // must load without starting.
        Host.tap(play.findViewById(R.id.iv_play));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertEquals(10012, service.getPlayBean().getCode());
        assertEquals(PlayService.STATE_PAUSED, service.getPlayState());
    }

    @Test
    public void leavingThePlayerOpenedFromTheOfficialPageKeepsTheAudioAndUnhooksTheScreen() {
        SpotActivity spot = SpotTest.spot("1001");
        // Row 0 opens the official explanation page, and item 2 of that page's list starts the
        // player below.
        Host.tap(SpotTest.item(SpotTest.list(spot), 0));
        OfficialExplanationActivity page = SpotTest.open(OfficialExplanationActivity.class, SpotTest.next(spot));
        com.jallera.meldarix.ui.activitys.login.LoginTest.login("13700000033");
        Host.tap(SpotTest.item(SpotTest.list(page), 2));
        Host.idle();
        // The controller is kept so the test can run the player's lifecycle to destroy by hand.
        org.robolectric.android.controller.ActivityController<Play2_Activity> screen = Robolectric.buildActivity(Play2_Activity.class, SpotTest.next(page)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        PlayService service = GlobVars.newInstance().gPlayService;
        assertEquals(PlayService.STATE_PLAYING, service.getPlayState());
        screen.get().finish();
        screen.pause().stop().destroy();
        assertEquals(PlayService.STATE_PLAYING, service.getPlayState()); // the audio outlives the player
        // The play button's tag before the pause is compared with its tag after; equal tags show
        // the destroyed screen got no state update.
        Object shown = screen.get().findViewById(R.id.iv_play).getTag();
        service.pause();
        assertEquals(shown, screen.get().findViewById(R.id.iv_play).getTag()); // the closed player is told nothing
    }

    @Test
    public void aGuestIsSentToPhoneLoginAndThePlayerCloses() {
        // Only create() runs: with no login, the player must finish at once and start phone login.
        Play2_Activity play = Robolectric.buildActivity(Play2_Activity.class, playIntent()).create().get();
        assertTrue(play.isFinishing());
        assertEquals(UserLoginForPhoneActivity.class.getName(), SpotTest.next(play).getComponent().getClassName());
    }

    @Test
    public void screenOffWhilePlayingShowsTheLockScreenAndTheHeadsetButtonPauses() {
        playing("13700000032");
        PlayService service = GlobVars.newInstance().gPlayService;
        assertEquals(PlayService.STATE_PLAYING, service.getPlayState());
        // A screen-off broadcast while a point plays must start LockScreenActivity with type
        // "playService".
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Intent lock = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LockScreenActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals("playService", lock.getStringExtra("type"));

        // setPackage limits the ordered broadcast to this app's receivers. An ACTION_UP of
        // KEYCODE_HEADSETHOOK stands for one press of the headset button.
        Intent button = new Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
        RuntimeEnvironment.getApplication().sendOrderedBroadcast(button, null);
        Host.idle();
        assertEquals(PlayService.STATE_PAUSED, service.getPlayState());
    }

    /** The platform delivers the start commands that the app (or the notification) sent to the service. */
    private static void deliver(NotificationService service) {
        // Drains Robolectric's queue of started-service intents. Only intents aimed at
        // NotificationService reach the given instance, with flags 0 and startId 1; all others are
        // dropped.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (NotificationService.class.getName().equals(i.getComponent().getClassName())) {
                service.onStartCommand(i, 0, 1);
            }
        }
    }

    @Test
    public void theSpotsAudioPostsANotificationWhoseButtonsPauseResumeAndStopIt() {
        SpotActivity spot = SpotTest.spot("1001");
        Host.tap(spot.findViewById(R.id.iv_spot_play));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Tapping the spot's own play button drives MediaPLayUtil, not the PlayService player.
        assertEquals(1, MediaPLayUtil.state);

        NotificationService service = GlobVars.newInstance().mNotificationService;
        deliver(service);
        // Inflates the foreground notification's RemoteViews into a real view tree so that its
        // title can be read and its buttons tapped.
        View shown = shadowOf(service).getLastForegroundNotification().contentView.apply(RuntimeEnvironment.getApplication(), new FrameLayout(spot));
        spot.addContentView(shown, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)); // the shade pulled down over the page
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("The Bund", ((TextView) shown.findViewById(R.id.music_title)).getText().toString());
        // The notification is kept before the tap so that the test can check afterwards that a new
        // one was posted.
        android.app.Notification playing = shadowOf(service).getLastForegroundNotification();
        Host.tap(shown.findViewById(R.id.tv_addSchedule));
        // A tap only sends a start command, so deliver must run before the state is checked. The
        // same tv_addSchedule button takes state from 1 to 2 and back to 1.
        deliver(service);
        assertEquals(2, MediaPLayUtil.state);
        assertNotSame(playing, shadowOf(service).getLastForegroundNotification()); // posted again with the play icon
        Host.tap(shown.findViewById(R.id.tv_addSchedule));
        deliver(service);
        assertEquals(1, MediaPLayUtil.state);
        Host.tap(shown.findViewById(R.id.cancel_notify_btn)); // closing it stops the audio
        deliver(service);
        assertEquals(0, MediaPLayUtil.state);
        // Stopping must also take the service out of the foreground.
        assertTrue(service.notificationHidden);
        assertTrue(shadowOf(service).isForegroundStopped());
    }
}

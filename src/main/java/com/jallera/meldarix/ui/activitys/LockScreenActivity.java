/*
 * Shows a lock-screen panel for the audio being played: a clock, the date, the track title and
 * image, and one play/pause button. onCreate sets the window to show over the keyguard, registers
 * with EventBus and reads from the "type" extra which player drives playback. It then starts a
 * background thread that every 500 ms posts a message to timeHandler, which redraws the time and
 * date on the main thread. The button acts on the play service directly or posts a "changeStatus"
 * event on the MediaPLayUtil path; onDestroy stops the thread and unregisters.
 */
package com.jallera.meldarix.ui.activitys;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallera.meldarix.R;
import com.jallera.meldarix.ui.bean.MusicPlayBean;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.MediaPLayUtil;
import com.jallera.meldarix.utils.imageloadutil.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 锁屏时活动界面
 */
public class LockScreenActivity extends SwipeBackActivity {

    private ImageView changeStatusView;
    private TextView titleView;
    private TextView timeView;
    private TextView dateView;
    private SimpleDraweeView backgroundView;
    private RelativeLayout bgLayout;
    private GlobVars globVars;
    private int playState;
    /**
     * Either "playService" or "mediaUtil"; any other value, including a missing extra, makes the
     * button and onResume leave the icon unchanged.
     */
    private String type;
    private MusicPlayBean musicBean;
    private static final String TAG = LockScreenActivity.class.getSimpleName();
    private SwipeBackLayout swipeBackLayout;
    /**
     * volatile so the ticker thread sees the false written on the main thread in onDestroy and
     * leaves its loop.
     */
    private volatile boolean ticking = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, hence before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        swipeBackLayout = getSwipeBackLayout();
        if (swipeBackLayout != null) {
            swipeBackLayout.setSwipeMode(1);
        }

        //初始化窗口
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |// 在锁屏之上显示
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD); // 解除键盘锁

        setContentView(R.layout.activity_lock_screen);

        //初始化EventBus
        EventBus.getDefault().register(this);

        // 5.0可设置StatusBar颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Lets the layout draw under a transparent status bar on API 21 and above.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // initViews runs before the ticker starts because each tick writes to timeView and
        // dateView.
        initViews();
        initPlayState();
        new TimeTickerThread().start();
    }

    private void initPlayState() {
        globVars = GlobVars.newInstance();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
        }
        if (globVars.gPlayService != null) {
            playState = globVars.gPlayService.getPlayState();
            musicBean = globVars.gPlayService.getCurrentMusic();
        }
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        changeStatusView = (ImageView) findViewById(R.id.iv_change_status);
        timeView = (TextView) findViewById(R.id.tv_time);
        dateView = (TextView) findViewById(R.id.tv_date);
        bgLayout = (RelativeLayout) findViewById(R.id.rl_bg);
        backgroundView = (SimpleDraweeView) findViewById(R.id.iv_background);
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        Date date = new Date(System.currentTimeMillis());
        dateView.setText(sdf.format(date));
        changeStatusView.setOnClickListener(view -> {
            toggleStatus(view);
        });
    }


    /**
     * Treats state 1 as playing: on the service path it switches the icon to play and pauses,
     * otherwise it shows pause and plays. On the mediaUtil path, state 1 posts "pause" and state 2
     * posts "play" under the changeStatus tag; any other state does nothing.
     */
    private void toggleStatus(View view) {
        if ("playService".equals(type)) {
            if (1 == globVars.gPlayService.getPlayState()) {
                changeStatusView.setImageResource(R.mipmap.ic_lock_play);
                globVars.gPlayService.pause();
            } else {
                changeStatusView.setImageResource(R.mipmap.ic_lock_pause);
                globVars.gPlayService.play();
            }
        } else if ("mediaUtil".equals(type)) {
            if (1 == MediaPLayUtil.state) {
                changeStatusView.setImageResource(R.mipmap.ic_lock_play);
                EventBus.getDefault().post("pause", "changeStatus");
            } else if (2 == MediaPLayUtil.state) {
                changeStatusView.setImageResource(R.mipmap.ic_lock_pause);
                EventBus.getDefault().post("play", "changeStatus");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the title, background image and icon on every resume: state 1 shows the pause icon,
        // while 0 from the service or 2 from MediaPLayUtil shows the play icon.
        if ("playService".equals(type)) {
            titleView.setText(musicBean.getName());
            ImageLoader.getInstance().frescoImageDisplay(backgroundView, musicBean.getPointImg());

            if (1 == globVars.gPlayService.getPlayState()) {
                changeStatusView.setImageResource(R.mipmap.ic_lock_pause);
            } else if (globVars.gPlayService.getPlayState() == 0) {
                changeStatusView.setImageResource(R.mipmap.ic_lock_play);
            }
        } else if ("mediaUtil".equals(type)) {
            if (1 == MediaPLayUtil.state) {
                changeStatusView.setImageResource(R.mipmap.ic_lock_pause);
            } else if (2 == MediaPLayUtil.state) {
                changeStatusView.setImageResource(R.mipmap.ic_lock_play);
            }
        }

        // Falls back to the state captured in initPlayState when no play service exists.
        Log.i(TAG, "playState: " + (globVars.gPlayService != null ? globVars.gPlayService.getPlayState() : playState));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ticking = false;
        // Drops ticks already queued so none reach the views after destruction.
        timeHandler.removeMessages(1);
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "bean")
    public void getSpotBean(String spotInfo) {
        Log.i(TAG, "getSpotBean: " + spotInfo);
    }


    @Override
    public void onBackPressed() {
        //什么都不做
    }

    /**
     * Created on the main thread during construction, so it handles messages there and may touch
     * views. The "hh:mm" pattern gives 12-hour time without AM/PM. The time view is first filled
     * on the first tick, about 500 ms after start.
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                CharSequence sysTimeStr = DateFormat.format("hh:mm", System.currentTimeMillis());
                timeView.setText(sysTimeStr);
                dateView.setText(new SimpleDateFormat("MM月dd日").format(new Date(System.currentTimeMillis())));
            }
        }
    };

    class TimeTickerThread extends Thread {
        @Override
        public void run() {
            while (ticking) {
                try {
                    // Sleeps before posting, so the first update arrives after half a second; an
                    // interruption is only logged and the loop continues while ticking is true.
                    Thread.sleep(500);
                    Message msg = new Message();
                    msg.what = 1;  //消息(一个整型值)
                    timeHandler.sendMessage(msg);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }


}

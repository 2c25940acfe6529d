/*
 * Turns headset media-button presses into single, double and triple clicks for the HeadSetUtil
 * listener. Each key release bumps a static click counter. The first release schedules a
 * ClickTimerTask 600 ms later, which reports one or two clicks through clickHandler and resets the
 * count. A third release inside that window reports the triple click at once and pauses the
 * receiver for 2 s through resetHandler. The counter and pending task are static and guarded by
 * the class lock, because the timer thread and onReceive both touch them.
 */
package com.jallera.meldarix.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.jallera.meldarix.utils.HeadSetUtil;
import com.jallera.meldarix.utils.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

public class MediaButtonReceiver extends BroadcastReceiver {
    private String tag = MediaButtonReceiver.class.getSimpleName();
    /**
     * Timer(true) runs tasks on a daemon thread, so a pending click task does not keep the process
     * alive.
     */
    private Timer timer = null;

    private HeadSetUtil.OnHeadSetListener headSetListener = null;

    public MediaButtonReceiver() {
        timer = new Timer(true);
        // The listener is fetched once here, so a listener set in HeadSetUtil later is not picked
        // up by this instance.
        headSetListener = HeadSetUtil.getInstance().getOnHeadSetListener();
    }

    private boolean enabled = true;
    /**
     * Handler() binds to the looper of the thread that constructs the receiver; its only job is
     * re-enabling the receiver after the triple-click pause.
     */
    private Handler resetHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            enabled = true;
        }
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        // 三击后2秒之内的点击操作将不会生效
        if (!enabled) {
            // Returning here also skips abortBroadcast, so during the pause the broadcast goes on
            // to other receivers.
            return;
        }
        // 判断是否为线控按键广播
        if (Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            // 获取按键事件对象
            KeyEvent keyEvent = (KeyEvent) intent
                    .getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            if (headSetListener != null) {
                try {
                    switch (keyEvent.getAction()) {
                        case KeyEvent.ACTION_DOWN:
                            // 按下操作不做任何处理
                            break;
                        case KeyEvent.ACTION_UP:
                            // 松手后才做处理
                            LogUtils.show(tag, "////////////////////按下");
                            synchronized (MediaButtonReceiver.class) {
                            if (clickCount == 0) {
                                clickCount++;
                                clickTimerTask = new ClickTimerTask();
                                // Example: releases at 0 ms and 300 ms leave the count at 2 when
                                // this task runs at 600 ms, which gives onDoubleClick.
                                timer.schedule(clickTimerTask, 600);
                            } else if (clickCount == 1) {
                                clickCount++;
                            } else if (clickCount == 2) {
                                // 三击
                                clickCount = 0;
                                // 暂时停用接收器，2秒后恢复
                                enabled = false;
                                resetHandler.sendEmptyMessageDelayed(0, 2000);
                                // Cancelling keeps the pending task from also reporting a single
                                // or double click for the same presses.
                                clickTimerTask.cancel();
                                headSetListener.onThreeClick();
                            }
                            }
                            break;
                    }
                } catch (Exception e) {

                }
            }
        }
        // 拦截广播，不再向后传递
        abortBroadcast();
    }

    // 定时任务
    private static ClickTimerTask clickTimerTask = null;
    /**
     * Static, so every instance of this receiver shares one click sequence.
     */
    private static int clickCount = 0;

    class ClickTimerTask extends TimerTask {
        @Override
        public void run() {
            try {
                synchronized (MediaButtonReceiver.class) {
                // Posting to clickHandler moves the listener call off the timer thread onto the
                // handler's looper.
                if (clickCount == 1) {
                    // 单击
                    clickHandler.sendEmptyMessage(1);
                } else if (clickCount == 2) {
                    // 双击
                    clickHandler.sendEmptyMessage(2);
                }
                clickCount = 0;
                }
            } catch (Exception ex) {

            }
        }
    }

    // 线控点击处理Handler
    Handler clickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                headSetListener.onClick();
            } else if (msg.what == 2) {
                headSetListener.onDoubleClick();
            } else if (msg.what == 3) {
                headSetListener.onThreeClick();
            }
        }
    };
}

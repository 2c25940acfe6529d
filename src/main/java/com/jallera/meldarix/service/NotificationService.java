/*
 * A bound service that owns a custom notification built from one RemoteViews layout. Clients bind
 * through LocalBinder, set a PlayControlListener and a SpotListBean, and call showNotification.
 * Buttons in the layout send PendingIntents back to onStartCommand, which reads the operation
 * extras and then toggles, cancels or posts the foreground notification again. requestUpdate sends
 * a content refresh through the same onStartCommand path. The channel, builder and RemoteViews are
 * kept in fields and reused, and the cover image is downloaded asynchronously before the
 * notification is posted again.
 */
package com.jallera.meldarix.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.jallera.meldarix.R;
import com.jallera.meldarix.proxy.OssUploader;
import com.jallera.meldarix.receiver.ScreenBroadcastReceiver;
import com.jallera.meldarix.ui.activitys.BaseActivity;
import com.jallera.meldarix.ui.bean.SpotListBean;
import com.jallera.meldarix.utils.LogUtils;
import com.jallera.meldarix.utils.MediaPLayUtil;
import com.growingio.android.sdk.agent.VdsAgent;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NotificationService extends Service {
    /**
     * When true, each onStartCommand that gets an intent calls showNotification before it reads
     * the operation.
     */
    public boolean needsNotification;
    /**
     * Starts true. showNotification clears it and removeNotification sets it again, and
     * registerScreenReceiver reads it to decide whether to prepare the notification first.
     */
    public boolean notificationHidden = true;
    /**
     * Holds the last decoded cover bitmap; it is written from the HTTP callback thread.
     */
    private Bitmap cover;
    private LocalBinder binder;
    private PlayControlListener playControlListener;
    /**
     * Supplies the title, introduction and cover path. updateNotificationContent and getSpot2 need
     * it set through setSpot first.
     */
    private SpotListBean spot;

    /**
     * Created on the first showNotification and reused. The update and toggle paths in
     * onStartCommand call build() on it, so showNotification must have run before them.
     */
    NotificationCompat.Builder notificationBuilder = null;
    /**
     * Kept so the channel is created only once; removeNotification sets it back to null after it
     * deletes the channel.
     */
    NotificationChannel channel = null;
    /**
     * One view tree is shared by the builder and every update, so any change to it shows at the
     * next build().
     */
    private RemoteViews remoteViews;
    /**
     * Set only on API 26+, when the channel is created; removeNotification checks it for null.
     */
    NotificationManager notificationManager;


    @Override
    public void onCreate()
    {
        super.onCreate();
        binder = new LocalBinder();
        if(remoteViews != null) {
            remoteViews.removeAllViews(R.layout.layout_custom_notifycation);
            remoteViews = null;
        }
        // Each service creation builds a new RemoteViews and starts it with the play icon.
        remoteViews = new RemoteViews(getPackageName(), R.layout.layout_custom_notifycation);
        showPlayIcon();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent)
    {
        return binder;
    }

    public class LocalBinder extends Binder
    {
        public NotificationService getService()
        {
            return NotificationService.this;
        }
    }
    /**
     * Both callbacks receive MediaPLayUtil.state as it was read when the notification action
     * arrived.
     */
    public interface PlayControlListener {
        void onPlayStateChanged(int playState);
        void onPlayRequested(int playState);
    }

    public void setPlayControlListener(PlayControlListener playControlListener)
    {
        this.playControlListener = playControlListener;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        if (intent != null) {
            // Missing extras default to -1 and false. An intent with neither flag set only runs
            // the needsNotification step.
            int operation = intent.getIntExtra("operation1", -1);
            boolean isFromNotification = intent.getBooleanExtra("isFromNotification1", false);
            boolean isUpdate = intent.getBooleanExtra("isUpdate1", false);
            if (needsNotification) {
                showNotification();
            }
            // An update refreshes the texts and icon, starts the cover download and posts the
            // notification in the foreground under id 99. It then returns before any button
            // handling.
            if (isUpdate) {
                updateNotificationContent();
                startForeground(99, notificationBuilder.build());
                return START_STICKY;
            }
            // Only the intents built for the buttons in showNotification set this flag.
            if (isFromNotification) {
                switch (operation) {
                    case OP_PLAY_BACK:
                        playPrevious();
                        break;
                    case OP_PLAY_NEXT:
                        playNext();
                        break;
                    case OP_TOGGLE_PLAY://播放暂停操作
                        LogUtils.show("Notification", "播放" + MediaPLayUtil.state);
                        // Only states 1 and 2 are handled. State 1 restores the play icon and
                        // posts the notification again so it shows; state 2 refreshes the content
                        // with the pause icon. Both need playControlListener set.
                        if (MediaPLayUtil.state == 1) {
                            showPlayIcon();
                            startForeground(99, notificationBuilder.build());
                            playControlListener.onPlayStateChanged(MediaPLayUtil.state);
                        } else if (MediaPLayUtil.state == 2) {
                            updateNotificationContent();
                            playControlListener.onPlayStateChanged(MediaPLayUtil.state);
                        }
                        break;
                    case OP_CANCEL://  取消通知
                        removeNotification();
                        // After removal, the listener is told only when state is 1.
                        if (MediaPLayUtil.state == 1) {
                            showPlayIcon();
                            playControlListener.onPlayRequested(MediaPLayUtil.state);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        // START_STICKY asks the system to recreate the service if it is killed. A restart with a
        // null intent skips all the handling above.
        return START_STICKY;
    }
    public void showNotification()
    {
        // Prepares the channel, the builder and the button intents but posts nothing; the
        // notification appears only when a later startForeground builds it.
        Log.i("Notification", "createNotification: ");
        notificationHidden = false;
        // On API 26+ a notification needs a channel. It is created once, with minimum importance
        // and vibration off, under the same id the builder uses.
        if (channel == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager = (NotificationManager) getSystemService
                    (Context.NOTIFICATION_SERVICE);
            channel = new NotificationChannel("default1", "default1", NotificationManager
                    .IMPORTANCE_MIN);
            channel.enableVibration(false);
            channel.setVibrationPattern(new long[]{0L});
            notificationManager.createNotificationChannel(channel);
        }
        // setContent attaches the shared RemoteViews, so later changes to those views are picked
        // up at each build().
        if (notificationBuilder == null) {
            notificationBuilder = new NotificationCompat.Builder(this, "default1")
                    .setSmallIcon(R.mipmap.ic_launcher)//小图标
                    .setContent(remoteViews)
                    .setOngoing(false)
                    .setAutoCancel(false)
                    .setOnlyAlertOnce(false);
        }
        // A tap on the ll_customNotification area opens BaseActivity.
        Intent intentToLaunch = new Intent(this, BaseActivity.class);
        remoteViews.setOnClickPendingIntent(R.id.ll_customNotification, PendingIntent
                .getActivity(this, 0, intentToLaunch, 0));

        Intent intent = new Intent(this, NotificationService.class);
        intent.putExtra("operation1", OP_TOGGLE_PLAY);  //播放暂停操作
        intent.putExtra("isFromNotification1", true);
        // Both PendingIntents target this service, so their different request codes keep them from
        // replacing each other. FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
        int id = 2;
        PendingIntent pendIntent = PendingIntent.getService(this, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(pendIntent);
        // tv_addSchedule acts as the play/pause button. showPlayIcon and updateNotificationContent
        // switch its icon.
        remoteViews.setOnClickPendingIntent(R.id.tv_addSchedule, pendIntent);

        Intent intent13 = new Intent(this, NotificationService.class);
        intent13.putExtra("operation1", OP_CANCEL);  //取消通知
        intent13.putExtra("isFromNotification1", true);
        int id1 = 4;
        PendingIntent pendIntent1 = PendingIntent.getService(this, id1, intent13,
                PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(pendIntent1);
        // The cancel button sends OP_CANCEL back to onStartCommand.
        remoteViews.setOnClickPendingIntent(R.id.cancel_notify_btn, pendIntent1);

    }

    public void removeNotification() {
        // Marking the notification hidden makes registerScreenReceiver prepare it again.
        notificationHidden = true;
        // On API 26+ with a manager, the service leaves the foreground first, as a channel in
        // use by a foreground service cannot be deleted, then removal deletes the channel.
        // Clearing channel makes the next showNotification create it again.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if(notificationManager != null) {
                stopForeground(true);
                notificationManager.deleteNotificationChannel("default1");
                channel = null;
                return;
            }
        }
        // Below API 26, or when no manager was ever obtained, the service only leaves the
        // foreground and removes its notification.
        stopForeground(true);
    }
    /**
     * Nothing here changes playback; it only creates a short toast and passes it on.
     */
    public void playNext() {
        Toast toast = Toast.makeText(this, "play next music", Toast.LENGTH_SHORT);
        if (!(toast instanceof Toast)) {
            toast.show();
        } else {
            VdsAgent.showToast(toast);
        }
    }

    /**
     * Like playNext, this only creates a short toast with a different text.
     */
    public void playPrevious() {
        Toast toast = Toast.makeText(this, "play back music", Toast.LENGTH_SHORT);
        if (!(toast instanceof Toast)) {
            toast.show();
        } else {
            VdsAgent.showToast(toast);
        }
    }

    /**
     * The refresh is sent as an isUpdate1 intent so it runs in onStartCommand, the same path that
     * posts the foreground notification.
     */
    public void requestUpdate() {
        Intent intent = new Intent(this, NotificationService.class);
        intent.putExtra("isUpdate1", true);
        startService(intent);
    }

    /**
     * Changes only the shared RemoteViews; the new icon shows the next time the notification is
     * built and posted.
     */
    public void showPlayIcon() {
        //播放
        remoteViews.setImageViewResource(R.id.tv_addSchedule, R.mipmap.ic_notifation_play);
    }

    /**
     * Requires setSpot. The text and pause icon show at the caller's next startForeground; the
     * cover shows later, from the download callback.
     */
    public void updateNotificationContent() {
        remoteViews.setTextViewText(R.id.music_title, spot.getData().getSpot().getName());
        remoteViews.setTextViewText(R.id.music_content, spot.getData().getSpot().getIntroduction());

        String url = OssUploader.getInstance().buildPath(spot.getData().getSpot().getCoverThumb());
        loadCover(url);
        //暂停
        remoteViews.setImageViewResource(R.id.tv_addSchedule, R.mipmap.ic_notifation_pause);
    }

    public void setSpot(SpotListBean spot) {
        this.spot = spot;
    }

    /**
     * The request is enqueued, so the method returns at once with whatever bitmap an earlier
     * download left, possibly null. The new cover is applied in the callback.
     */
    private Bitmap loadCover(String url) {
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read into memory and decoded. The image view is updated, and
                // the notification is posted again only if the builder exists.
                byte[] byte1 = response.body().bytes();
                Log.i("Notification", "onResponse: " + url);
                cover = BitmapFactory.decodeByteArray(byte1, 0, byte1.length);
                remoteViews.setImageViewBitmap(R.id.my_image_view, cover);
                if (notificationBuilder != null) {
                    startForeground(99, notificationBuilder.build());
                }
            }
        });

        return cover;
    }
    //注册屏幕广播接收器
    public void registerScreenReceiver() {
        // If the notification is hidden, its channel, builder and buttons are prepared first.
        if (notificationHidden) {
            showNotification();
        }
        // Each call registers a new receiver on the application context, for screen-off, screen-on
        // and unlock broadcasts.
        ScreenBroadcastReceiver mScreenReceiver = new ScreenBroadcastReceiver();
        final IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF); //关闭屏幕广播过滤器
        filter.addAction(Intent.ACTION_SCREEN_ON);  //打开屏幕广播过滤器
        filter.addAction(Intent.ACTION_USER_PRESENT);//打开(解锁)屏幕，广播过滤器
        getApplicationContext().registerReceiver(mScreenReceiver, filter);
    }
    /**
     * Requires setSpot to have been called.
     */
    public SpotListBean.DataBean.SpotBean getSpot2() {
        return spot.getData().getSpot();
    }

    /**
     * Operation codes carried in the operation1 extra and matched in onStartCommand. Only toggle
     * and cancel are attached to buttons in showNotification.
     */
    private static final int OP_PLAY_BACK = 10000;
    private static final int OP_PLAY_NEXT = 10001;
    private static final int OP_TOGGLE_PLAY = 10002;
    private static final int OP_CANCEL = 10003;

}

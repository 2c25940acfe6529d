/*
 * On screen-off, opens LockScreenActivity when the play service or MediaPLayUtil reports play
 * state 1, and tells it which source through the type extra. Screen-on and user-present broadcasts
 * are only logged.
 */
package com.jallera.meldarix.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jallera.meldarix.ui.activitys.LockScreenActivity;
import com.jallera.meldarix.utils.GlobVars;
import com.jallera.meldarix.utils.MediaPLayUtil;

public class ScreenBroadcastReceiver extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.i(",,", "广播Action = " + action);
        if (action.equals(Intent.ACTION_SCREEN_OFF)) {
            // Both branches sit inside this null check, so with no play service
            // MediaPLayUtil.state is never consulted.
            if (GlobVars.newInstance().gPlayService != null) {
                Log.i(",,", "锁屏 = " + GlobVars.newInstance().gPlayService.getPlayState());
                if (1 == GlobVars.newInstance().gPlayService.getPlayState()) {
                    Intent stateIntent = new Intent(context, LockScreenActivity.class);
                    stateIntent.putExtra("type", "playService");
                    // FLAG_ACTIVITY_NEW_TASK is required because the context handed to a receiver
                    // is not an activity.
                    stateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(stateIntent);
                } else if (1 == MediaPLayUtil.state) {
                    Intent stateIntent = new Intent(context, LockScreenActivity.class);
                    stateIntent.putExtra("type", "mediaUtil");
                    stateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(stateIntent);
                }
            }
        } else if (action.equals(Intent.ACTION_SCREEN_ON)) {
            Log.i(",,", "解锁 = ");
        } else if (action.equals(Intent.ACTION_USER_PRESENT)) {
            Log.i(",,", "开屏 = ");
        }
    }
}

/*
 * Any broadcast delivered here, whatever its action, is logged and then calls
 * App.getInstance().exitApp(true); ACTION_EXIT holds the action string "action.exit".
 */
package com.jallera.meldarix.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jallera.meldarix.commom.App;
import com.orhanobut.logger.Logger;

public class ExitReceiver extends BroadcastReceiver {

    public static final String ACTION_EXIT = "action.exit";

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.d("广播式App退出");
        App.getInstance().exitApp(true);
    }
}

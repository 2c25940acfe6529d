package com.jallera.meldarix.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.b.a.j_2;
import com.jallera.meldarix.commom.App;

/**
 * Any broadcast delivered here exits the app. The intent's action and extras are never read.
 */
public class ExitReceiver extends BroadcastReceiver {

    public static final String ACTION_EXIT = "action.exit";

    @Override
    public void onReceive(Context context, Intent intent) {
        j_2.b("广播式App退出");
        App.getInstance().exitApp(true);
    }
}

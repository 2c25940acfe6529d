package com.jallera.meldarix.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

public class ToastUtils {
    static Toast toast;

    public static void show(Context context, String str) {
        try {
            // One static Toast is reused, so a new message replaces the text of the current one
            // instead of queueing.
            if (toast != null) {
                toast.setText(str);
            } else {
                toast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
            }
            VdsAgent.showToast(toast);
        } catch (Exception e) {
            // Fallback for a thread without a Looper: a fresh Toast is shown from the main thread,
            // and the calling thread goes on.
            new Handler(Looper.getMainLooper()).post(() -> VdsAgent.showToast(Toast.makeText(context, str, Toast.LENGTH_SHORT)));
        }

    }

}

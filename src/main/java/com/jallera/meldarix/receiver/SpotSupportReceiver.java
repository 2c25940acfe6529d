package com.jallera.meldarix.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.orhanobut.logger.Logger;

import meldarix.SupportCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Spot support receiver.
 */
public class SpotSupportReceiver extends BroadcastReceiver {

    /**
     * The Action spot support.
     */
    public static final String ACTION_SPOT_SUPPORT = "spot.support.action";
    /**
     * The Extra point code.
     */
    public static final String EXTRA_POINT_CODE = "pointCode";

    /**
     * The Callbacks.
     */
    public List<SupportCallBack> callbacks;

    /**
     * Instantiates a new Spot support receiver.
     *
     * @param back the callback to register
     */
    public SpotSupportReceiver(SupportCallBack back) {
        // callbacks is always null at this point, so each receiver starts with exactly the one
        // callback passed in.
        if (callbacks == null) {
            callbacks = new ArrayList<>();
        }
        Logger.d("注册广播");
        callbacks.add(back);
    }

    /**
     * Clear callbacks.
     */
    public void clearCallbacks(){
        if(callbacks!=null){
            callbacks.clear();
            // After clearing, onReceive dispatches nothing.
            callbacks = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // pointCode is null when the extra is absent, and it is forwarded unchanged to every
        // callback.
        String pointCode = intent.getStringExtra(EXTRA_POINT_CODE);
        if (callbacks != null) {
            for (SupportCallBack callback : callbacks) {
                Logger.d("点赞回调=>%s", pointCode);
                callback.receiverStatus(pointCode);
            }
        }
    }

    /**
     * The interface Status callback.
     */
    public interface StatusCallback {
        /**
         * Receiver status.
         *
         * @param pointCode the point code
         */
        void receiverStatus(String pointCode);
    }

}

/*
 * Reacts to connectivity broadcasts by checking whether mobile data or Wi-Fi is connected. The
 * result is reported twice: as a STATE_CONNECTED or STATE_DISCONNECTED code to each
 * NetStateListener, and as a SystemTipBean posted on the default EventBus under the tag netChange.
 * Listeners are kept in a list created on the first addListener and released by clearListeners.
 */
package com.jallera.meldarix.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jallera.meldarix.ui.bean.SystemTipBean;
import com.jallera.meldarix.utils.LogUtils;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class NetStateReceiver extends BroadcastReceiver {

    private String tag = NetStateReceiver.class.getSimpleName();

    public ArrayList<NetStateListener> listeners = null;

    public void addListener(NetStateListener listener) {
        if (null == listeners) {
            listeners = new ArrayList<NetStateListener>(1);
        }
        listeners.add(listener);
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.show(tag, "NetStateReceiver=网络变化");
        SystemTipBean bean = new SystemTipBean();
        // netMode is set for both outcomes, while flag is the inverse of connectivity: true when
        // no network is connected.
        bean.setNetMode(true);
        if (isNetworkConnected(context)) {
            bean.setFlag(false);
            notifyListeners(NetStateListener.STATE_CONNECTED);
            EventBus.getDefault().post(bean, "netChange");

        } else {
            bean.setFlag(true);
            notifyListeners(NetStateListener.STATE_DISCONNECTED);
            EventBus.getDefault().post(bean, "netChange");
        }
    }

    private void notifyListeners(int newState) {
        if (listeners != null) {
            for (NetStateListener listener : listeners) {
                listener.onNetStateChanged(newState);
            }
        }
    }

    public void clearListeners() {
        if (null != listeners) {
            listeners.clear();
            // A later addListener creates a fresh list, so the receiver can take listeners again
            // after clearing.
            listeners = null;
        }
    }

    /**
     * 判断移动网络或WiFi是否已连接
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Only mobile and Wi-Fi count, so a connection of any other type makes this return false;
        // either info is null when the device lacks that network type.
        if ((mobileNetworkInfo != null && mobileNetworkInfo.isConnected())
                || (wifiNetworkInfo != null && wifiNetworkInfo.isConnected())) {
            return true;
        }
        return false;

    }
}

/*
 * Success and error each carry an int index and a String key, along with a TrafficBean or the
 * error text.
 */
package com.jallera.meldarix.presenter.view;

import com.jallera.meldarix.ui.bean.TrafficBean;

public interface TrafficCallback {
    void onSuccess(int index, String key, TrafficBean trafficBean);
    void onError(int index, String key, String error);
}

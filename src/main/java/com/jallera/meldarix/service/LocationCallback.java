/*
 * Callback contract for location results: a Gps value with its address, a raw platform Location,
 * or an error signal.
 */
package com.jallera.meldarix.service;

import android.location.Location;

import com.jallera.meldarix.ui.bean.Gps;

/**
 * 位置回调接口
 */

public interface LocationCallback {
    void sendbackLocation(Gps location,String address);
    void callBackLocation(Location location);
    void errorLocation();
}

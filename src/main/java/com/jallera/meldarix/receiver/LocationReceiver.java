/*
 * Receives location broadcasts and copies the city name, city code, address and coordinates into
 * one reused Gps object. That object is published as GlobVars.newInstance().gps and passed to each
 * registered LocationCallback. In test mode with a configured location, TestConfig's coordinates
 * replace the broadcast ones. Listeners are added with addListener and dropped with
 * clearListeners.
 */
package com.jallera.meldarix.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jallera.meldarix.service.LocationCallback;
import com.jallera.meldarix.service.LocationService;
import com.jallera.meldarix.ui.bean.Gps;
import com.jallera.meldarix.ui.testui.TestConfig;
import com.jallera.meldarix.utils.GlobVars;

import java.util.ArrayList;

public class LocationReceiver extends BroadcastReceiver {

    private String tag = LocationReceiver.class.getSimpleName();
    public ArrayList<LocationCallback> listeners = new ArrayList<>();
    /**
     * One Gps instance is reused for every broadcast, so the object stored in GlobVars changes in
     * place on each later fix.
     */
    private Gps gps = new Gps();

    public void addListener(LocationCallback listener) {
        listeners.add(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String currentCityName = intent.getStringExtra("currentCityName");
        String cityCode = intent.getStringExtra("cityCode");
        String address = intent.getStringExtra("address");
        String action = intent.getAction();

        // Missing extras read as 0.0, and LocationService.notifyCallback treats a zero latitude or
        // longitude as no fix.
        double lat = intent.getDoubleExtra("lat", 0.0);
        double lon = intent.getDoubleExtra("lon", 0.0);
        gps.lat = lat;
        gps.lon = lon;

        // The test override replaces only the coordinates; city, code and address still come from
        // the intent.
        if (TestConfig.getInstance().isTestMode()) {
            if (TestConfig.getInstance().hasLocation()) {
                gps.lat = TestConfig.getInstance().getLatitude();
                gps.lon = TestConfig.getInstance().getLongitude();
            }
        }

        gps.location = currentCityName;
        gps.cityd = cityCode;
        gps.address = address;
        // GlobVars is updated for any action this receiver gets, but only the location callback
        // action reaches the listeners.
        GlobVars.newInstance().gps = gps;
        if (LocationService.ACTION_LOCATION_CALLBACK.equals(action) && gps != null) {
            notifyListeners(gps, currentCityName);
        }

    }

    private void notifyListeners(Gps gps, String currentCityName) {
        if (listeners != null) {
            for (LocationCallback callback : listeners) {
                callback.sendbackLocation(gps, currentCityName);
            }
        }
    }

    public void clearListeners() {
        if (listeners != null) {
            listeners.clear();
            // With the list set to null, notifyListeners skips every later broadcast.
            listeners = null;
        }
    }
}

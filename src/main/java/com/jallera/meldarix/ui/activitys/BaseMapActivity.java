package com.jallera.meldarix.ui.activitys;

import android.content.IntentFilter;
import android.location.Location;

import com.jallera.meldarix.receiver.LocationReceiver;
import com.jallera.meldarix.service.LocationCallback;
import com.jallera.meldarix.service.LocationService;
import com.jallera.meldarix.ui.bean.Gps;

/**
 * Base for screens with a map that follow the location broadcasts of LocationService. Each fix
 * goes to handleLocation; locationEnabled is the screens' own "fix already handled" flag.
 */
public abstract class BaseMapActivity extends BaseActivity implements LocationCallback {
    public boolean locationEnabled;
    public LocationReceiver locationReceiver = new LocationReceiver();

    public void registerLocationReceiver() {
        registerReceiver(locationReceiver, new IntentFilter(LocationService.ACTION_LOCATION_CALLBACK));
        locationReceiver.addListener(this);
    }

    public abstract void handleLocation(Gps gps);

    @Override
    public void sendbackLocation(Gps location, String address) {
        handleLocation(location);
    }

    @Override
    public void callBackLocation(Location location) {
    }

    @Override
    public void errorLocation() {
    }

    @Override
    protected void onDestroy() {
        try {
            unregisterReceiver(locationReceiver);
        } catch (IllegalArgumentException e) {
            // never registered
        }
        super.onDestroy();
    }
}

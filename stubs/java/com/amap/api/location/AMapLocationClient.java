// Stand-in for AMap location SDK (com.amap.api.location): reports the platform LocationManager's last known position (nothing when it has none), then its later fixes.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Context context;
    private AMapLocationListener listener;
    /** Later fixes of the platform, handed on as the SDK's continuous locating does. */
    private final LocationListener updates = location -> {
        if (listener != null) {
            listener.onLocationChanged(new AMapLocation(location));
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        final Location last = lastKnownLocation();
        if (last != null && listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onLocationChanged(new AMapLocation(last));
                }
            });
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : manager == null ? java.util.Collections.<String>emptyList() : manager.getProviders(true)) {
                manager.requestLocationUpdates(provider, 2000, 0, updates, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            // no permission: no later fixes
        }
    }

    /** The newest last known fix of the enabled providers, or null (also without permission). */
    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (manager == null) {
            return null;
        }
        try {
            for (String provider : manager.getProviders(true)) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }
}

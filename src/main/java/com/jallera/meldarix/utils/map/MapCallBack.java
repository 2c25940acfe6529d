/*
 * Declares the operations a map wrapper exposes: lifecycle forwarding, state saving, zoom,
 * locating, recentering and location-marker removal.
 */
package com.jallera.meldarix.utils.map;

import android.os.Bundle;

public interface MapCallBack {

    void onResume();

    void onPause();

    void onDestroy();

    void onSaveInstanceState(Bundle outState);

    void zoomBigger();

    void zoomSmaller();

    void location(double glat, double glng);

    void updateMapCenter(double latitude,double longitude,boolean isAnim);

    void removeLocationMarker();
}

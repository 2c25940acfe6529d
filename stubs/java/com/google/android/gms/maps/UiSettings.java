// Stand-in for Google Maps (com.google.android.gms.maps.UiSettings): no controls are drawn, so the switches have nothing to do.
package com.google.android.gms.maps;

public final class UiSettings {

    public void setMapToolbarEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}

// Stand-in for Google Maps (com.google.android.gms.maps.model): an icon for markers and overlays (keeps its source: bitmap, resource id or view).
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final Object source;

    BitmapDescriptor(Object source) {
        this.source = source;
    }
}

// Stand-in for Google Maps (com.google.android.gms.maps.model): a circle on the map.
package com.google.android.gms.maps.model;

public final class Circle {

    /** No circle is ever added to a map here, so there is nothing to take off. */
    public void remove() {
    }
}

// Stand-in for Google Maps (com.google.android.gms.maps.model): one piece (dash or gap) of a stroke pattern.
package com.google.android.gms.maps.model;

public class PatternItem {
    final float length;

    PatternItem(float length) {
        this.length = length;
    }
}

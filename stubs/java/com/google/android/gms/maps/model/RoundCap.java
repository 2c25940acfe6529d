// Stand-in for Google Maps (com.google.android.gms.maps.model): a round line end.
package com.google.android.gms.maps.model;

public final class RoundCap extends Cap {
}

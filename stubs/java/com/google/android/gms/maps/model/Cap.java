// Stand-in for Google Maps (com.google.android.gms.maps.model): the shape of a line end.
package com.google.android.gms.maps.model;

public class Cap {
}

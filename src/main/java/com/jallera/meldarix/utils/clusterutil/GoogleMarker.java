/*
 * Its getMarkers returns a new, empty ArrayList on every call.
 */
package com.jallera.meldarix.utils.clusterutil;

import java.util.ArrayList;
import java.util.List;

public class GoogleMarker<E> extends TourMarker<E> {
    @Override
    public List<E> getMarkers() {
        return new ArrayList<>();
    }
}

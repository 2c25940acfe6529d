/*
 * A marker holder whose getMarkers always returns a new, empty list.
 */
package com.jallera.meldarix.utils.clusterutil;

import java.util.ArrayList;
import java.util.List;

public class BaiduMarker<E> extends TourMarker<E> {

    @Override
    public List<E> getMarkers() {
        return new ArrayList<>();
    }
}

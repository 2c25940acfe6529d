/*
 * Base type whose subclasses supply a list of markers.
 */
package com.jallera.meldarix.utils.clusterutil;

import java.util.List;

public  abstract class TourMarker<E> {

    public abstract List<E> getMarkers();
}

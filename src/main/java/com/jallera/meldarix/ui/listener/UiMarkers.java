/*
 * Three empty marker interfaces with no methods, usable as type tags.
 */
package com.jallera.meldarix.ui.listener;

public interface UiMarkers {

    public interface ActionMarker {
    }

    public interface ResultMarker {
    }

    public interface StateMarker {
    }
}

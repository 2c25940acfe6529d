/*
 * An abstract subclass of raw TourMarker that adds no members.
 */
package com.jallera.meldarix.utils.clusterutil;

public abstract class GaodeMaker extends TourMarker {
}

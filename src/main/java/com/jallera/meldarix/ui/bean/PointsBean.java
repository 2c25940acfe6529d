package com.jallera.meldarix.ui.bean;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * One point of a stored trip (TripStoreBean.points). No point field is read or written by the code yet.
 */
@JsonObject
public class PointsBean implements Serializable {
}

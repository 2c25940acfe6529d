/*
 * Describes one spot of a trip: its id, name and type, its day and sequence, a duration,
 * coordinates, a spot code, charge, cover images, points, route code and name, and a nested
 * transport object. The LoganSquare annotations pair it with NewSpotBean$$JsonObjectMapper, which
 * moves each field through these getters and setters. It is also Serializable, so every field
 * type, including the nested transport, must be Serializable too.
 */
package com.jallera.meldarix.ui.bean;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject
public class NewSpotBean implements Serializable {
    @JsonField
    private int id;
    @JsonField
    private String name;
    @JsonField
    private String type;
    /**
     * Day and sequence together place the spot within a trip; the mapper reads both as ints, so a
     * missing key leaves 0.
     */
    @JsonField
    private int day;
    @JsonField
    private int sequence;
    /**
     * Kept as a long, and the mapper writes it with no null check because a primitive cannot be
     * null.
     */
    @JsonField
    private long duration;
    @JsonField
    private double lat;
    /**
     * Longitude uses the name lng here, and the mapper uses that same JSON key.
     */
    @JsonField
    private double lng;
    @JsonField
    private int spotCode;
    /**
     * Kept as text, so the mapper leaves it out of the output when it is null.
     */
    @JsonField
    private String spotCharge;
    @JsonField
    private String spotCover;
    @JsonField
    private String spotCoverThumb;
    @JsonField
    private int spotPoints;
    @JsonField
    private int spotRouteCode;
    @JsonField
    private String spotRouteName;
    /**
     * Carries the annotation but has no getter and no case in the mapper, so it never reaches JSON
     * and exists only in the object and its Java serialized form.
     */
    @JsonField
    private boolean check;
    /**
     * If TransportBean is not Serializable, Java serialization of a spot that has a transport
     * fails.
     */
    @JsonField
    private NewTripStoreBean.TransportBean transport;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getSpotCode() {
        return spotCode;
    }

    public void setSpotCode(int spotCode) {
        this.spotCode = spotCode;
    }

    public String getSpotCharge() {
        return spotCharge;
    }

    public void setSpotCharge(String spotCharge) {
        this.spotCharge = spotCharge;
    }

    public String getSpotCover() {
        return spotCover;
    }

    public void setSpotCover(String spotCover) {
        this.spotCover = spotCover;
    }

    public String getSpotCoverThumb() {
        return spotCoverThumb;
    }

    public void setSpotCoverThumb(String spotCoverThumb) {
        this.spotCoverThumb = spotCoverThumb;
    }

    public int getSpotPoints() {
        return spotPoints;
    }

    public void setSpotPoints(int spotPoints) {
        this.spotPoints = spotPoints;
    }

    public int getSpotRouteCode() {
        return spotRouteCode;
    }

    public void setSpotRouteCode(int spotRouteCode) {
        this.spotRouteCode = spotRouteCode;
    }

    public String getSpotRouteName() {
        return spotRouteName;
    }

    public void setSpotRouteName(String spotRouteName) {
        this.spotRouteName = spotRouteName;
    }

    /**
     * The only accessor for check; this class never reads the value back.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }

    public NewTripStoreBean.TransportBean getTransport() {
        return transport;
    }

    public void setTransport(NewTripStoreBean.TransportBean transport) {
        this.transport = transport;
    }
}

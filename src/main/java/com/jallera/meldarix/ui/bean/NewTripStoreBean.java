/*
 * Holds one trip being built or stored: its city, start time, length in days, departure point,
 * transport choice and list of spots. The @JsonObject annotation, with a policy covering
 * non-private fields and accessors, is served by the two mapper classes in this package. Both
 * toString methods render their object as JSON through those mappers. TransportBean is the static
 * nested type for the transport value.
 */
package com.jallera.meldarix.ui.bean;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class NewTripStoreBean implements Serializable {

    /**
     * Private and without accessors, so the JSON mapping leaves it out.
     */
    private String TAG = NewTripStoreBean.class.getSimpleName();

    @Override
    public String toString() {
        // Starts empty, so if serialization throws, the method returns "" rather than propagating
        // the error.
        String lists = "";
        try {
            lists = LoganSquare.serialize(this);
            return lists + "";
        } catch (Exception e) {
            return lists + "";
        }
    }

    public String cityCode;
    public int days;
    public int id;
    public int referenceRoute;
    /**
     * Kept separately from spots; nothing in this class or its mapper keeps it equal to the size
     * of the list.
     */
    public int spotCount;
    public long startTime;
    public String title;
    public String curSetOffName;
    /**
     * Coordinates are held as strings and written to JSON as strings, not numbers.
     */
    public String curSetOffLat;
    public String curSetOffLng;
    public TransportBean transport;

    public List<NewSpotBean> spots;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getReferenceRoute() {
        return referenceRoute;
    }

    public void setReferenceRoute(int referenceRoute) {
        this.referenceRoute = referenceRoute;
    }

    public int getSpotCount() {
        return spotCount;
    }

    public void setSpotCount(int spotCount) {
        this.spotCount = spotCount;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCurSetOffName() {
        return curSetOffName;
    }

    public void setCurSetOffName(String curSetOffName) {
        this.curSetOffName = curSetOffName;
    }

    public String getCurSetOffLng() {
        return curSetOffLng;
    }

    public void setCurSetOffLng(String curSetOffLng) {
        this.curSetOffLng = curSetOffLng;
    }

    public String getCurSetOffLat() {
        return curSetOffLat;
    }

    public void setCurSetOffLat(String curSetOffLat) {
        this.curSetOffLat = curSetOffLat;
    }

    public TransportBean getTransport() {
        return transport;
    }

    public void setTransport(TransportBean transport) {
        this.transport = transport;
    }

    public List<NewSpotBean> getSpots() {
        return spots;
    }

    public void setSpots(List<NewSpotBean> spots) {
        this.spots = spots;
    }

    /**
     * Static, so it can be created without an enclosing trip, as the mapper does with new
     * NewTripStoreBean.TransportBean().
     */
    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
    public static class TransportBean implements Serializable {

        /**
         * Only getters exist, so the mapper and any other writer set these public fields directly.
         */
        public long distance;
        public long duration;
        public String type;

        public long getDistance() {
            return distance;
        }

        public long getDuration() {
            return duration;
        }

        public String getType() {
            return type;
        }

        @Override
        public String toString() {
            String lists = "";
            try {
                lists = LoganSquare.serialize(this);
                return lists + "";
            } catch (Exception e) {
                return lists + "";
            }
        }
    }

}

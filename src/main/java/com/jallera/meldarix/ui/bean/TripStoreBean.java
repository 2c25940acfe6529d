/*
 * Holds one saved trip: its city code, day and spot counts, start time, title, route points and a
 * nested transport record. toString prints the whole bean as JSON through LoganSquare.
 */
package com.jallera.meldarix.ui.bean;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * 保存行程的数据结构
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TripStoreBean {
    /**
     * Because it is private, the NONPRIVATE_FIELDS_AND_ACCESSORS policy keeps it out of the JSON,
     * and the mapper never reads or writes it.
     */
    private String TAG = TripStoreBean.class.getSimpleName();
    public String cityCode;
    public int days;
    public int id;
    public List<PointsBean> points;
    public int referenceRoute;
    public int spots;
    public long startTime;
    public String title;
    public TransportBean transport;


    @Override
    public String toString() {
        String result = "";
        try {
            // Any serialization failure is swallowed, and the method returns the empty string.
            result = LoganSquare.serialize(this);
        } catch (Exception e) {
        }
        return "" + result;
    }

    /**
     * Has its own mapper and is nested under the trip's "transport" field.
     */
    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
    public static class TransportBean {
        public long distance;
        public long duration;
        public String type;

        @Override
        public String toString() {
            String result = "";
            try {
                result = LoganSquare.serialize(this);
            } catch (Exception e) {
            }
            return "" + result;

        }
    }


}

/*
 * Holds one spot price payload: a code and msg plus a data object that carries a spot price and a
 * city price. Each nested class carries its own @JsonObject so LoganSquare can map it separately,
 * and the mappers read and write these public fields directly.
 */
package com.jallera.meldarix.ui.bean;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ModelSpotPrice implements Serializable {

    public String code;
    public String msg;
    public DataBean data;

    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
    public static class DataBean {

        public SpotPriceBean spotPrice;

        public CityPriceBean cityPrice;

        @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
        public static class SpotPriceBean {
            public String price;
            public int expiry;
            public String currencyUnit;
            public String code;
        }

        @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
        public static class CityPriceBean {
            /**
             * Kept as text, like price, while spotAmount and expiry are ints.
             */
            public String save;
            public int spotAmount;
            public String currencyUnit;
            public String price;
            public int expiry;
            public String code;
        }
    }
}

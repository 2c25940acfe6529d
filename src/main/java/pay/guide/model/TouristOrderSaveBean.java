/*
 * Holds the data for a tourist order save: contact and trip strings, one car record and one
 * tourist record. Each class is marked with @JsonObject, so the mapper classes can read and write
 * it. Every class implements Serializable. Each toString returns the object's own JSON by calling
 * LoganSquare.serialize, so the text matches what the mappers produce.
 */
package pay.guide.model;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject()
public class TouristOrderSaveBean implements Serializable {

    /**
     * With no name given, the field name is used as the key, so this is written as "address". The
     * same holds for cityCode, cityName and countryCode.
     */
    @JsonField
    public String address;
    @JsonField(name = "adult")
    public String adult;
    @JsonField(name = "beginTime")
    public String beginTime;
    /**
     * A single nested object, not a list; when it is null, the key is left out of the JSON.
     */
    @JsonField(name = "carRecord")
    public CarRecordBean carRecord;
    @JsonField
    public String cityCode;
    @JsonField
    public String cityName;
    @JsonField(name = "communication")
    public String communication;
    @JsonField(name = "contact")
    public String contact;
    @JsonField
    public String countryCode;
    @JsonField(name = "endTime")
    public String endTime;
    @JsonField(name = "mobile")
    public String mobile;
    /**
     * Held as a String rather than a number, so the price passes through the mapper as text.
     */
    @JsonField(name = "orderPrice")
    public String orderPrice;
    @JsonField(name = "remarks")
    public String remarks;
    @JsonField(name = "touristRecord")
    public TouristRecordBean touristRecord;
    @JsonField(name = "userId")
    public String userId;
    @JsonField(name = "baggage")
    public String baggage;
    @JsonField(name = "child")
    public String child;

    @Override
    public String toString() {
        // Starts empty, so if LoganSquare.serialize throws, toString returns an empty string
        // instead of passing the exception on.
        String i = "";
        try {
            i = LoganSquare.serialize(this);
        } catch (Exception e) {

        }
        return "" + i;
    }

    @JsonObject
    public static class CarRecordBean implements Serializable {

        @JsonField(name = "carId")
        public String carId;
        /**
         * A double here, while OrderItem.DataBean keeps carPrice as a float. The mapper writes it
         * on every call because it cannot be null.
         */
        @JsonField(name = "carPrice")
        public double carPrice;
        @JsonField(name = "driver")
        public String driver;
        @JsonField(name = "tardemark")
        public String tardemark;
        @JsonField(name = "type")
        public String type;
        @Override
        public String toString() {
            String i = "";
            try {
                // Serialises through the CarRecordBean mapper; any exception leaves the empty
                // starting value as the result.
                i = LoganSquare.serialize(this);
            } catch (Exception e) {

            }
            return "" + i;
        }
    }

    @JsonObject
    public static class TouristRecordBean implements Serializable {

        @JsonField(name = "address")
        public String address;
        @JsonField(name = "album")
        public String album;
        @JsonField(name = "introduction")
        public String introduction;
        @JsonField(name = "mobile")
        public String mobile;
        @JsonField(name = "name")
        public String name;
        @JsonField(name = "touristId")
        public String touristId;
        /**
         * A primitive double, so an absent "touristPrice" reads as 0.0 and is still written out.
         */
        @JsonField(name = "touristPrice")
        public double touristPrice;
        @Override
        public String toString() {
            String i = "";
            try {
                i = LoganSquare.serialize(this);
            } catch (Exception e) {

            }
            return "" + i;
        }
    }
}

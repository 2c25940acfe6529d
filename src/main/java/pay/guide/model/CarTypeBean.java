/*
 * Models a car list response: code and msg strings plus a data list of DataBean entries. Each
 * entry is one car with ids, type, tardemark, a double price, image paths and other string fields.
 * Both classes are Serializable, so a DataBean can be passed as the carRecord extra between
 * activities.
 */
package pay.guide.model;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonObject
public class CarTypeBean implements Serializable {


    @JsonField(name = "code")
    public String code;
    @JsonField(name = "msg")
    public String msg;
    @JsonField(name = "data")
    public List<DataBean> data;

    /**
     * Returns the JSON text from LoganSquare; if serializing throws, it returns an empty string.
     */
    @Override
    public String toString() {
        String json = "";
        try {
            json = LoganSquare.serialize(this);
        } catch (Exception e) {
        }
        return json + "";
    }

    @JsonObject
    public static class DataBean implements Serializable {
        @JsonField(name = "baggage")
        public String baggage;
        @JsonField(name = "carTypeId")
        public int carTypeId;
        @JsonField(name = "createTime")
        public String createTime;
        @JsonField(name = "id")
        public int id;
        @JsonField(name = "people")
        public String people;
        @JsonField(name = "price")
        public double price;
        @JsonField(name = "recCreateName")
        public String recCreateName;
        @JsonField(name = "recUpdateName")
        public String recUpdateName;
        @JsonField(name = "status")
        public String status;
        @JsonField(name = "tardemark")
        public String tardemark;
        /**
         * Typed as Object, so they hold whatever LoganSquare's Object mapper builds for the JSON
         * value.
         */
        @JsonField(name = "travelAgencyId")
        public Object travelAgencyId;
        @JsonField(name = "travelAgencyOrderId")
        public Object travelAgencyOrderId;
        @JsonField(name = "type")
        public String type;
        @JsonField(name = "updateTime")
        public String updateTime;

        @JsonField(name = "imagePath")
        public ArrayList<String> imagePath;
        public int selectedStatus = -1;
        public int driver = 1;

    }
}

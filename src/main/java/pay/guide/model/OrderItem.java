/*
 * Holds a result with a code, a message and a list of DataBean records. The nested DataBean holds
 * one record's times, prices, car and driver details. The @JsonObject annotations link these
 * classes to the mapper classes that LoganSquare uses for them. Both classes implement
 * Serializable, and each toString prints every field.
 */
package pay.guide.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Field detection covers non-private fields and accessors, and each field is also annotated
 * explicitly with a JSON key equal to its Java name.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class OrderItem implements Serializable{

    @JsonField(name = "code")
    public String code;
    @JsonField(name = "msg")
    public String msg;
    @JsonField(name = "data")
    public java.util.ArrayList<DataBean> data;

    @Override
    public String toString() {
        // data prints through ArrayList.toString, which calls each DataBean's toString, or prints
        // "null" when the list is null.
        return "OrderItem{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    @JsonObject
    public static class DataBean implements Serializable{
        @JsonField(name = "id")
        public int id;
        @JsonField(name = "beginTime")
        public String beginTime;
        @JsonField(name = "endTime")
        public String endTime;
        /**
         * Stored as float, so the mapper narrows the double it parses, and a missing value stays
         * 0.0.
         */
        @JsonField(name = "ordPrice")
        public float ordPrice;
        @JsonField(name = "orderNum")
        public String orderNum;
        @JsonField(name = "carType")
        public String carType;
        @JsonField(name = "tardemark")
        public String tardemark;
        @JsonField(name = "carPrice")
        public float carPrice;
        @JsonField(name = "driver")
        public String driver;
        @JsonField(name = "name")
        public String name;
        @JsonField(name = "touristPrice")
        public float touristPrice;

        @Override
        public String toString() {
            return "DataBean{" +
                    "id=" + id +
                    ", beginTime='" + beginTime + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", ordPrice=" + ordPrice +
                    ", orderNum='" + orderNum + '\'' +
                    ", carType='" + carType + '\'' +
                    ", tardemark='" + tardemark + '\'' +
                    ", carPrice=" + carPrice +
                    ", driver='" + driver + '\'' +
                    ", name='" + name + '\'' +
                    ", touristPrice=" + touristPrice +
                    '}';
        }
    }

}

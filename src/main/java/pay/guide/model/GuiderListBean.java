/*
 * Holds a guide-list response: code and msg strings and a nested DataBean with a name, an image, a
 * size and a list of TouristListBean entries. The annotations name the JSON key for each public
 * field, and the LoganSquare mapper classes read and write these fields directly. Unlike
 * GuiderDetailsBean, the entry fields use the JSON key names as their Java names, and no toString
 * is defined.
 */
package pay.guide.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonObject
public class GuiderListBean implements Serializable {

    @JsonField(name = "code")
    public String code;
    @JsonField(name = "msg")
    public String msg;
    @JsonField(name = "data")
    public DataBean data;

    @JsonObject
    public static class DataBean implements Serializable {

        @JsonField(name = "name")
        public String name;
        @JsonField(name = "image")
        public String image;
        @JsonField(name = "size")
        public int size;
        /**
         * Declared as List, though parsing fills it with an ArrayList. It is null when the key is
         * missing or not an array, and it may hold null entries for JSON null elements.
         */
        @JsonField(name = "touristList")
        public List<TouristListBean> touristList;

        /**
         * Static and Serializable, so each list entry can go through Java serialization along with
         * the outer bean.
         */
        @JsonObject
        public static class TouristListBean implements Serializable {

            @JsonField(name = "id")
            public int id;
            @JsonField(name = "travelAgencyOrderId")
            public int travelAgencyOrderId;
            @JsonField(name = "travelAgencyId")
            public int travelAgencyId;
            @JsonField(name = "name")
            public String name;
            @JsonField(name = "mobile")
            public String mobile;
            @JsonField(name = "address")
            public String address;
            @JsonField(name = "introduction")
            public String introduction;
            @JsonField(name = "price")
            public int price;
            @JsonField(name = "album")
            public String album;
            @JsonField(name = "status")
            public String status;
            @JsonField(name = "recCreateName")
            public String recCreateName;
            @JsonField(name = "recUpdateName")
            public String recUpdateName;
            @JsonField(name = "createTime")
            public String createTime;
            @JsonField(name = "updateTime")
            public String updateTime;
            /**
             * Holds the array's strings in order, including null entries for JSON nulls, and is
             * null when the key is missing or not an array.
             */
            @JsonField(name = "imagePath")
            public ArrayList<String> imagePath;
        }
    }
}

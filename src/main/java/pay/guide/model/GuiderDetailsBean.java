/*
 * Holds a guide-details response as public fields: a code string, a msg string and a nested
 * DataBean record. The @JsonObject and @JsonField annotations tie each field to a JSON key, and
 * the paired LoganSquare mapper classes read and write these fields directly. Renaming a Java
 * field must be matched in those mappers, while the key names in the annotations fix the wire
 * format.
 */
package pay.guide.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;

@JsonObject
public class GuiderDetailsBean implements Serializable {

    @JsonField(name = "code")
    public String code;
    @JsonField(name = "msg")
    public String msg;
    @JsonField(name = "data")
    public DataBean data;

    /**
     * Prints data through DataBean.toString, or the text null when data is absent.
     */
    @Override
    public String toString() {
        return "GuiderDetailsBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Static and Serializable, so the outer bean can pass through Java serialization together with
     * its data.
     */
    @JsonObject
    public static class DataBean implements Serializable {

        /**
         * Several Java names differ from their keys (id, travelAgencyOrderId, travelAgencyId,
         * name, recCreateName, recUpdateName, imagePath). The annotation value is the key that is
         * read and written.
         */
        @JsonField(name = "id")
        public int guideId;
        @JsonField(name = "travelAgencyOrderId")
        public int agencyOrderId;
        @JsonField(name = "travelAgencyId")
        public int agencyId;
        @JsonField(name = "name")
        public String guideName;
        @JsonField(name = "mobile")
        public String mobile;
        @JsonField(name = "address")
        public String address;
        @JsonField(name = "introduction")
        public String introduction;
        /**
         * Stays 0 when the key is absent, and the mapper also writes 0 for it.
         */
        @JsonField(name = "price")
        public int price;
        @JsonField(name = "album")
        public String album;
        @JsonField(name = "status")
        public String status;
        @JsonField(name = "recCreateName")
        public String createName;
        @JsonField(name = "recUpdateName")
        public String updateName;
        @JsonField(name = "createTime")
        public String createTime;
        @JsonField(name = "updateTime")
        public String updateTime;
        /**
         * Declared as ArrayList, the same type the mapper builds when parsing. It is null when the
         * key is missing or its value is not an array.
         */
        @JsonField(name = "imagePath")
        public ArrayList<String> imagePaths;
        @JsonField(name = "tagNames")
        public ArrayList<String> tagNames;

        /**
         * Labels use the JSON key names rather than the Java field names, so id=... shows guideId
         * and name='...' shows guideName.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "id=" + guideId +
                    ", travelAgencyOrderId=" + agencyOrderId +
                    ", travelAgencyId=" + agencyId +
                    ", name='" + guideName + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", address='" + address + '\'' +
                    ", introduction='" + introduction + '\'' +
                    ", price=" + price +
                    ", album='" + album + '\'' +
                    ", status='" + status + '\'' +
                    ", recCreateName='" + createName + '\'' +
                    ", recUpdateName='" + updateName + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", imagePath=" + imagePaths +
                    ", tagNames=" + tagNames +
                    '}';
        }
    }
}

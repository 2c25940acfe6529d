/*
 * Response model for the contact page: a code and message plus a nested DataBean. The DataBean
 * holds the company phone, email, a messaging id and its image, and working-day start and end as
 * text. The JsonObject and JsonField annotations tie each field to its JSON key for LoganSquare,
 * using the same keys the two mappers read and write. Both classes implement Serializable, so
 * every field type they add must also be serializable.
 */
package meldarix.map;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject
public class ContactModel implements Serializable{


    @JsonField(name = "code")
    public String code;
    @JsonField(name = "msg")
    public String msg;
    /**
     * Stays null when the response has no data object or has a non-object value there.
     */
    @JsonField(name = "data")
    public DataBean data;


    @Override
    public String toString() {
        return "ContactModel{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    @JsonObject
    public static class DataBean implements Serializable {


        /**
         * The working-day bounds stay as received text, with no time parsing, and are inserted
         * directly into the hours string.
         */
        @JsonField(name = "workingDayBegin")
        public String workingDayBegin;
        @JsonField(name = "workingDayEnd")
        public String workingDayEnd;
        @JsonField(name = "companyPhone")
        public String companyPhone;
        @JsonField(name = "email")
        public String email;
        @JsonField(name = "weChatImg")
        public String weChatImg;
        @JsonField(name = "weChat")
        public String weChat;

        @Override
        public String toString() {
            return "DataBean{" +
                    "workingDayBegin='" + workingDayBegin + '\'' +
                    ", workingDayEnd='" + workingDayEnd + '\'' +
                    ", companyPhone='" + companyPhone + '\'' +
                    ", email='" + email + '\'' +
                    ", weChatImg='" + weChatImg + '\'' +
                    ", weChat='" + weChat + '\'' +
                    '}';
        }
    }
}

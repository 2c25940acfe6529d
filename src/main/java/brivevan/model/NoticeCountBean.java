/*
 * Holds a notice-count response: a code, a msg, a nullable id and the count in data as an int that
 * is 0 when absent. toString renders it as JSON and returns an empty string if that fails.
 */
package brivevan.model;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * 系统通知数量Model
 */
@JsonObject
public class NoticeCountBean implements Serializable {

    @JsonField(name = "id")
    public Long id;
    @JsonField(name = "code")
    public String code;
    @JsonField(name = "data")
    public int data;
    @JsonField(name = "msg")
    public String msg;

    @Override
    public String toString() {
        String string = "";
        try {
            string = LoganSquare.serialize(this);
        } catch (Exception e) {
        }
        return string;
    }


}

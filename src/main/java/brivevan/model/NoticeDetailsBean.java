/*
 * Holds one notice's detail response, reusing NoticeBean.DataBean for the data payload alongside a
 * code, a msg and a nullable id. toString serializes it with LoganSquare and gives an empty string
 * if serialization throws.
 */
package brivevan.model;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

/**
 * 系统通知详情Model
 */
@JsonObject
public class NoticeDetailsBean implements Serializable {

    @JsonField(name = "code")
    public String code;
    @JsonField(name = "id")
    public Long id;
    @JsonField(name = "msg")
    public String msg;
    /**
     * The same item type as in the list response, so one mapper reads both.
     */
    @JsonField(name = "data")
    public NoticeBean.DataBean data;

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

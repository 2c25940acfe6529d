/*
 * Holds a system-notice list response: a code, a msg and a list of DataBean items, each describing
 * one notice. Both classes are annotated for LoganSquare and implement Serializable, and each
 * toString renders its object as JSON through LoganSquare.
 */
package brivevan.model;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

/**
 * 系统通知Model
 */
@JsonObject
public class NoticeBean implements Serializable {

    @JsonField(name = "code")
    public String code;
    @JsonField(name = "msg")
    public String msg;
    @JsonField(name = "data")
    public List<DataBean> data;

    @Override
    public String toString() {
        String string = "";
        // Serialization errors are swallowed, so toString returns an empty string instead of
        // throwing.
        try {
            string = LoganSquare.serialize(this);
        } catch (Exception e) {
        }

        return string;
    }

    @JsonObject
    public static class DataBean implements Serializable {

        /**
         * Filled from the JSON key id, not from a key named noticeId.
         */
        @JsonField(name = "id")
        public long noticeId;
        @JsonField(name = "title")
        public String title;
        @JsonField(name = "status")
        public String status;
        @JsonField(name = "lang")
        public String lang;
        @JsonField(name = "type")
        public String type;
        @JsonField(name = "content")
        public String content;
        /**
         * An int read by NoticeBeanAdapter and passed, as text, to TimeUtil.formatLongDateSec for
         * the row's date.
         */
        @JsonField(name = "createTime")
        public int createTime;

        @Override
        public String toString() {
            String string = "";
            // As in the outer class, a failure here gives an empty string.
            try {
                string = LoganSquare.serialize(this);
            } catch (Exception e) {
            }
            return string;
        }
    }
}

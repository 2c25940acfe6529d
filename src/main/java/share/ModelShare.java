/*
 * Carries the content, image, title and URL strings of a share. LoganSquare maps them to and from
 * JSON, and toString prints that JSON.
 */
package share;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ModelShare implements Serializable {
    @JsonField
    public String share_content;
    @JsonField
    public String share_img;
    @JsonField
    public String share_title;
    @JsonField
    public String share_url;

    @Override
    public String toString() {
        String content = "";
        try {
            // Any serialization failure is caught and discarded, so toString returns an empty
            // string instead of throwing.
            content = LoganSquare.serialize(this);
        }catch (Exception e){}
        return content+"";
    }

}

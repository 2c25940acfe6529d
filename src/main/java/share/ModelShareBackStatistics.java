/*
 * Carries share details together with a platform name, mapped to JSON by LoganSquare through its
 * generated mapper. toString prints that JSON form.
 */
package share;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ModelShareBackStatistics implements Serializable {

    @JsonField
    public String content;
    @JsonField
    public String imagePath;
    @JsonField
    public String platname;
    @JsonField
    public String title;
    @JsonField
    public String url;

    @Override
    public String toString() {
        String content = "";
        try {
            // Exceptions from serialization are swallowed here, leaving the empty string as the
            // returned text.
            content = LoganSquare.serialize(this);
        }catch (Exception e){}
        return content+"";
    }

}

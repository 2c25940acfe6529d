/*
 * Holds one guide's details as public fields. LoganSquare maps them by name because the policy
 * picks up non-private fields and accessors without @JsonField. Serializable lets the model be put
 * in a Bundle.
 */
package pay.guide.model;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class ChooseGuiderModel implements Serializable {


    public String address;
    public String album;
    public String createTime;
    public int id;
    public String introduction;
    public String mobile;
    public String name;
    public int price;
    public String recCreateName;
    public String recUpdateName;
    public String status;
    public String travelAgencyId;
    public String travelAgencyOrderId;
    public String updateTime;


    /**
     * Returns the JSON text, or an empty string when serialization throws.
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


}

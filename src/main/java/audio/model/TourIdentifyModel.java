/*
 * Holds the ten text fields read and written by TourIdentifyModel$$JsonObjectMapper and renders
 * them as JSON in toString.
 */
package audio.model;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@SuppressWarnings("serial")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TourIdentifyModel implements Serializable {
	public String address;
	public String checkMsg;
	public String city;
	public String country;
	public String email;
	public String identityNum;
	public String identityType;
	public String intro;
	public String mobile;
	public String name;

	public String toString() {
		String json = "";
		// A serialization error is ignored and the result falls back to the empty string set
		// above.
		try {
			json = LoganSquare.serialize(this);
		} catch (Exception e) {

		}
		return json + "";
	}
}

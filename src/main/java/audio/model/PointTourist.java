/*
 * Carries the five text fields handled by PointTourist$$JsonObjectMapper and prints itself as that
 * JSON.
 */
package audio.model;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@SuppressWarnings("serial")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class PointTourist implements Serializable {
	public String intro;
	public String lang;
	public String pointCode;
	public String price;
	public String spotCode;

	public String toString() {
		String json = "";
		// If serialization throws, the exception is dropped and the initial empty string is
		// returned.
		try {
			json = LoganSquare.serialize(this);
		} catch (Exception e) {

		}
		return json + "";
	}

}

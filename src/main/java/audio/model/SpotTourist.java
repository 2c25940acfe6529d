/*
 * Keeps the five string fields parsed by SpotTourist$$JsonObjectMapper; toString renders them as
 * JSON text.
 */
package audio.model;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@SuppressWarnings("serial")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class SpotTourist implements Serializable {
	public String cityCode;
	public String intro;
	public String lang;
	public String price;
	public String spotCode;

	public String toString() {
		String json = "";
		try {
			// Any failure is swallowed, leaving the empty string; null fields are left out of the
			// text.
			json = LoganSquare.serialize(this);
		} catch (Exception e) {

		}
		return json + "";
	}

}

/*
 * Holds one entry's seven fields, which AudioBgMusic$$JsonObjectMapper fills and writes, and
 * orders entries by id.
 */
package audio.model;

import android.support.annotation.NonNull;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@SuppressWarnings("serial")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AudioBgMusic implements Serializable , Comparable<AudioBgMusic> {
	public int categoryId;
	public int check;
	public int duration;
	public int id;
	public String name;
	public int resouceId;
	public int status;

	@Override
	public int compareTo(@NonNull AudioBgMusic o) {
		// Compares rather than subtracts, so extreme ids cannot overflow; ids 3 and 7 give -1.
		return id < o.id ? -1 : (id == o.id ? 0 : 1);
	}

}

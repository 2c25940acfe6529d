/*
 * Wraps the list of AudioBgMusic entries carried under the data key.
 */
package audio.model;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("serial")
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class AudioBgMusicData implements Serializable {
	/**
	 * Null when the key is absent or its value is not an array.
	 */
	public List<AudioBgMusic> data;
}

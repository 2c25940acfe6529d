/*
 * Reads and writes an AudioBgMusicData, whose only key, data, holds an array of entries. parse
 * walks the object's keys and parseField builds the list. It passes each array element to the
 * AudioBgMusic mapper, which starts on the element's token because that token is already current.
 * serialize mirrors this and delegates each non-null entry.
 */
package audio.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class AudioBgMusicData$$JsonObjectMapper extends JsonMapper<AudioBgMusicData> {
  /**
   * Looked up once from LoganSquare and shared by the parsing and writing of every element.
   */
  private static final JsonMapper<AudioBgMusic> MUSIC_MAPPER = LoganSquare.mapperFor(AudioBgMusic.class);

  @Override
  public AudioBgMusicData parse(JsonParser jsonParser) throws IOException {
    AudioBgMusicData instance = new AudioBgMusicData();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AudioBgMusicData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<AudioBgMusic> collection1 = new ArrayList<AudioBgMusic>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A non-object element such as 5 makes this return null, which is added as it is; an
          // empty array yields an empty list, not null.
          AudioBgMusic object = MUSIC_MAPPER.parse(jsonParser);
          collection1.add(object);
        }
        instance.data = collection1;
      } else {
        // A null or scalar data value leaves the list null.
        instance.data = null;
      }
    }
  }

  @Override
  public void serialize(AudioBgMusicData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<AudioBgMusic> lslist = object.data;
    if (lslist != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();
      for (AudioBgMusic lsobject : lslist) {
        // Null entries are dropped, so a parsed list holding nulls writes back shorter.
        if (lsobject != null) {
          MUSIC_MAPPER.serialize(lsobject, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}

/*
 * Reads one JSON object into an AudioBgMusic and writes it back with the Jackson streaming parser
 * and generator. parse checks that it is on an object, then for every key steps to the value and
 * lets parseField set the matching field; keys it does not know are passed over. serialize always
 * writes the six int fields and adds name only when it is set.
 */
package audio.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AudioBgMusic$$JsonObjectMapper extends JsonMapper<AudioBgMusic> {
  @Override
  public AudioBgMusic parse(JsonParser jsonParser) throws IOException {
    AudioBgMusic instance = new AudioBgMusic();
    // A parser that has not started yet has no current token; one already on a value, as when a
    // list mapper calls in for each element, is left in place.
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
      // When the value was an object or array that parseField did not consume, this jumps to its
      // closing token so the next nextToken reaches the following key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AudioBgMusic instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("categoryId".equals(fieldName)) {
      instance.categoryId = jsonParser.getValueAsInt();
    } else if ("check".equals(fieldName)) {
      instance.check = jsonParser.getValueAsInt();
    } else if ("duration".equals(fieldName)) {
      instance.duration = jsonParser.getValueAsInt();
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsInt();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString((String) null);
    } else if ("resouceId".equals(fieldName)) {
      instance.resouceId = jsonParser.getValueAsInt();
    } else if ("status".equals(fieldName)) {
      instance.status = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(AudioBgMusic object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("categoryId", object.categoryId);
    jsonGenerator.writeNumberField("check", object.check);
    jsonGenerator.writeNumberField("duration", object.duration);
    jsonGenerator.writeNumberField("id", object.id);
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    jsonGenerator.writeNumberField("resouceId", object.resouceId);
    jsonGenerator.writeNumberField("status", object.status);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}

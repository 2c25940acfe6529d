package audio.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes AudioBgMusic as a flat JSON object. Keys that parseField does not list are
 * dropped, so {"id":5,"x":1} yields id 5 and nothing else.
 */
public final class AudioBgMusic$$JsonObjectMapper extends JsonMapper<AudioBgMusic> {
  @Override
  public AudioBgMusic parse(JsonParser jsonParser) throws IOException {
    AudioBgMusic instance = new AudioBgMusic();
    if (jsonParser.n() == null) {
      jsonParser.g();
    }
    // Any value other than an object gives null rather than an instance. Callers must handle null.
    if (jsonParser.n() != JsonToken.START_OBJECT) {
      jsonParser.l();
      return null;
    }
    while (jsonParser.g() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.q();
      jsonParser.g();
      parseField(instance, fieldName, jsonParser);
      jsonParser.l();
    }
    return instance;
  }

  @Override
  public void parseField(AudioBgMusic instance, String fieldName, JsonParser jsonParser) throws IOException {
    // An int key that is absent stays 0, just as if the JSON held 0.
    if ("categoryId".equals(fieldName)) {
      instance.categoryId = jsonParser.Q();
    } else if ("check".equals(fieldName)) {
      instance.check = jsonParser.Q();
    } else if ("duration".equals(fieldName)) {
      instance.duration = jsonParser.Q();
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.Q();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.b((String) null);
    } else if ("resouceId".equals(fieldName)) {
      instance.resouceId = jsonParser.Q();
    } else if ("status".equals(fieldName)) {
      instance.status = jsonParser.Q();
    }
  }

  @Override
  public void serialize(AudioBgMusic object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.p();
    }
    jsonGenerator.a("categoryId", object.categoryId);
    jsonGenerator.a("check", object.check);
    jsonGenerator.a("duration", object.duration);
    jsonGenerator.a("id", object.id);
    // Only name is left out when null. Every int is always written, including zeros.
    if (object.name != null) {
      jsonGenerator.a("name", object.name);
    }
    jsonGenerator.a("resouceId", object.resouceId);
    jsonGenerator.a("status", object.status);
    if (writeStartAndEnd) {
      jsonGenerator.q();
    }
  }
}

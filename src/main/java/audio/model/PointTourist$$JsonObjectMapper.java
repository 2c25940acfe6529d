package audio.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps PointTourist to and from a JSON object of string fields. Unlisted keys are ignored and
 * missing keys leave the field null.
 */
public final class PointTourist$$JsonObjectMapper extends JsonMapper<PointTourist> {
  @Override
  public PointTourist parse(JsonParser jsonParser) throws IOException {
    PointTourist instance = new PointTourist();
    if (jsonParser.n() == null) {
      jsonParser.g();
    }
    // Input that is not an object returns null instead of an empty PointTourist.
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
  public void parseField(PointTourist instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("intro".equals(fieldName)) {
      instance.intro = jsonParser.b((String) null);
    } else if ("lang".equals(fieldName)) {
      instance.lang = jsonParser.b((String) null);
    } else if ("pointCode".equals(fieldName)) {
      instance.pointCode = jsonParser.b((String) null);
    } else if ("price".equals(fieldName)) {
      instance.price = jsonParser.b((String) null);
    } else if ("spotCode".equals(fieldName)) {
      instance.spotCode = jsonParser.b((String) null);
    }
  }

  @Override
  public void serialize(PointTourist object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.p();
    }
    // Null fields are omitted, not written as null. A parse and serialize round trip therefore
    // keeps absent keys absent.
    if (object.intro != null) {
      jsonGenerator.a("intro", object.intro);
    }
    if (object.lang != null) {
      jsonGenerator.a("lang", object.lang);
    }
    if (object.pointCode != null) {
      jsonGenerator.a("pointCode", object.pointCode);
    }
    if (object.price != null) {
      jsonGenerator.a("price", object.price);
    }
    if (object.spotCode != null) {
      jsonGenerator.a("spotCode", object.spotCode);
    }
    if (writeStartAndEnd) {
      jsonGenerator.q();
    }
  }
}

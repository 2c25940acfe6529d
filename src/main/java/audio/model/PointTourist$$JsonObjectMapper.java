/*
 * Maps a PointTourist to and from a JSON object of five text keys. parse advances into the object,
 * then visits each key, stepping onto its value before parseField copies it as a string; any other
 * key is ignored. serialize writes only the fields that are non-null, so a null field and a
 * missing key read back the same way.
 */
package audio.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PointTourist$$JsonObjectMapper extends JsonMapper<PointTourist> {
  @Override
  public PointTourist parse(JsonParser jsonParser) throws IOException {
    PointTourist instance = new PointTourist();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as an array, is skipped whole and gives null instead of an
    // empty instance.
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
  public void parseField(PointTourist instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("intro".equals(fieldName)) {
      instance.intro = jsonParser.getValueAsString((String) null);
    } else if ("lang".equals(fieldName)) {
      instance.lang = jsonParser.getValueAsString((String) null);
    } else if ("pointCode".equals(fieldName)) {
      instance.pointCode = jsonParser.getValueAsString((String) null);
    } else if ("price".equals(fieldName)) {
      // getValueAsString keeps a scalar's text, so a number 12.5 arrives as "12.5"; an object, an
      // array or JSON null gives null.
      instance.price = jsonParser.getValueAsString((String) null);
    } else if ("spotCode".equals(fieldName)) {
      instance.spotCode = jsonParser.getValueAsString((String) null);
    }
  }

  @Override
  public void serialize(PointTourist object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.intro != null) {
      jsonGenerator.writeStringField("intro", object.intro);
    }
    if (object.lang != null) {
      jsonGenerator.writeStringField("lang", object.lang);
    }
    if (object.pointCode != null) {
      jsonGenerator.writeStringField("pointCode", object.pointCode);
    }
    if (object.price != null) {
      jsonGenerator.writeStringField("price", object.price);
    }
    if (object.spotCode != null) {
      jsonGenerator.writeStringField("spotCode", object.spotCode);
    }
    // Passing false lets a caller emit these keys inside an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}

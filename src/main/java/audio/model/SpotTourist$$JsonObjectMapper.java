/*
 * Converts between a SpotTourist and a JSON object of five string keys. The parse loop reads one
 * key name, advances to its value and lets parseField store it. skipChildren afterwards leaves the
 * parser at the end of that value whatever its shape, so the loop stays aligned on keys. serialize
 * omits every null field.
 */
package audio.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SpotTourist$$JsonObjectMapper extends JsonMapper<SpotTourist> {
  @Override
  public SpotTourist parse(JsonParser jsonParser) throws IOException {
    SpotTourist instance = new SpotTourist();
    // Advancing only when no token is current lets this mapper be entered either on a fresh parser
    // or on a value another mapper has reached.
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
  public void parseField(SpotTourist instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cityCode".equals(fieldName)) {
      // Values that are not scalars, and JSON null, give null here; numbers and booleans come
      // through as their text.
      instance.cityCode = jsonParser.getValueAsString((String) null);
    } else if ("intro".equals(fieldName)) {
      instance.intro = jsonParser.getValueAsString((String) null);
    } else if ("lang".equals(fieldName)) {
      instance.lang = jsonParser.getValueAsString((String) null);
    } else if ("price".equals(fieldName)) {
      instance.price = jsonParser.getValueAsString((String) null);
    } else if ("spotCode".equals(fieldName)) {
      instance.spotCode = jsonParser.getValueAsString((String) null);
    }
  }

  @Override
  public void serialize(SpotTourist object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With false the braces are left to the caller, who writes these fields into its own object.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.cityCode != null) {
      jsonGenerator.writeStringField("cityCode", object.cityCode);
    }
    if (object.intro != null) {
      jsonGenerator.writeStringField("intro", object.intro);
    }
    if (object.lang != null) {
      jsonGenerator.writeStringField("lang", object.lang);
    }
    if (object.price != null) {
      jsonGenerator.writeStringField("price", object.price);
    }
    if (object.spotCode != null) {
      jsonGenerator.writeStringField("spotCode", object.spotCode);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}

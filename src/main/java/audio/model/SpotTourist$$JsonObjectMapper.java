package audio.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps SpotTourist to and from a JSON object of strings. Unknown keys are skipped and absent keys
 * keep the field null.
 */
public final class SpotTourist$$JsonObjectMapper extends JsonMapper<SpotTourist> {
  @Override
  public SpotTourist parse(JsonParser jsonParser) throws IOException {
    SpotTourist instance = new SpotTourist();
    if (jsonParser.n() == null) {
      jsonParser.g();
    }
    // Anything other than a JSON object yields null, so callers must check the result.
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
  public void parseField(SpotTourist instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cityCode".equals(fieldName)) {
      instance.cityCode = jsonParser.b((String) null);
    } else if ("intro".equals(fieldName)) {
      instance.intro = jsonParser.b((String) null);
    } else if ("lang".equals(fieldName)) {
      instance.lang = jsonParser.b((String) null);
    } else if ("price".equals(fieldName)) {
      instance.price = jsonParser.b((String) null);
    } else if ("spotCode".equals(fieldName)) {
      instance.spotCode = jsonParser.b((String) null);
    }
  }

  @Override
  public void serialize(SpotTourist object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.p();
    }
    // Each field is written only when non-null. Keys come out in this fixed order regardless of
    // the input order.
    if (object.cityCode != null) {
      jsonGenerator.a("cityCode", object.cityCode);
    }
    if (object.intro != null) {
      jsonGenerator.a("intro", object.intro);
    }
    if (object.lang != null) {
      jsonGenerator.a("lang", object.lang);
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

package audio.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps TourIdentifyModel to and from a flat JSON object with ten string fields. A key outside this
 * list is ignored, and any field whose key is missing stays null.
 */
public final class TourIdentifyModel$$JsonObjectMapper extends JsonMapper<TourIdentifyModel> {
  @Override
  public TourIdentifyModel parse(JsonParser jsonParser) throws IOException {
    TourIdentifyModel instance = new TourIdentifyModel();
    if (jsonParser.n() == null) {
      jsonParser.g();
    }
    // A non-object value such as an array or a string produces null, not an empty model.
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
  public void parseField(TourIdentifyModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Matching is exact and case-sensitive. "Email" would not fill email.
    if ("address".equals(fieldName)) {
      instance.address = jsonParser.b((String) null);
    } else if ("checkMsg".equals(fieldName)) {
      instance.checkMsg = jsonParser.b((String) null);
    } else if ("city".equals(fieldName)) {
      instance.city = jsonParser.b((String) null);
    } else if ("country".equals(fieldName)) {
      instance.country = jsonParser.b((String) null);
    } else if ("email".equals(fieldName)) {
      instance.email = jsonParser.b((String) null);
    } else if ("identityNum".equals(fieldName)) {
      instance.identityNum = jsonParser.b((String) null);
    } else if ("identityType".equals(fieldName)) {
      instance.identityType = jsonParser.b((String) null);
    } else if ("intro".equals(fieldName)) {
      instance.intro = jsonParser.b((String) null);
    } else if ("mobile".equals(fieldName)) {
      instance.mobile = jsonParser.b((String) null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.b((String) null);
    }
  }

  @Override
  public void serialize(TourIdentifyModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.p();
    }
    // Null fields are left out of the output. {"name":"A"} round-trips to exactly {"name":"A"}
    // with no null-valued keys. Keys are written in this fixed order, whatever order they had on
    // input.
    if (object.address != null) {
      jsonGenerator.a("address", object.address);
    }
    if (object.checkMsg != null) {
      jsonGenerator.a("checkMsg", object.checkMsg);
    }
    if (object.city != null) {
      jsonGenerator.a("city", object.city);
    }
    if (object.country != null) {
      jsonGenerator.a("country", object.country);
    }
    if (object.email != null) {
      jsonGenerator.a("email", object.email);
    }
    if (object.identityNum != null) {
      jsonGenerator.a("identityNum", object.identityNum);
    }
    if (object.identityType != null) {
      jsonGenerator.a("identityType", object.identityType);
    }
    if (object.intro != null) {
      jsonGenerator.a("intro", object.intro);
    }
    if (object.mobile != null) {
      jsonGenerator.a("mobile", object.mobile);
    }
    if (object.name != null) {
      jsonGenerator.a("name", object.name);
    }
    if (writeStartAndEnd) {
      jsonGenerator.q();
    }
  }
}

/*
 * Reads and writes a TourIdentifyModel as a flat JSON object of ten string keys. parse moves onto
 * the object's opening brace, then loops over its keys. For each one it reads the key name and
 * steps the parser to the value. parseField stores the value on the matching field, and
 * skipChildren finishes any nested value so the loop resumes on the next key. serialize writes
 * each field whose value is non-null, and adds the surrounding braces only when asked.
 */
package audio.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TourIdentifyModel$$JsonObjectMapper extends JsonMapper<TourIdentifyModel> {
  @Override
  public TourIdentifyModel parse(JsonParser jsonParser) throws IOException {
    TourIdentifyModel instance = new TourIdentifyModel();
    // Only a parser with no current token is advanced, so a caller may hand it over already
    // positioned on the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object yields null; skipChildren first passes over an array so the caller's
    // parser ends past it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      // getCurrentName returns the key while the parser sits on the field-name token, before it
      // moves to the value.
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TourIdentifyModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("address".equals(fieldName)) {
      // Unrecognised keys fall through every branch and leave the instance untouched.
      instance.address = jsonParser.getValueAsString((String) null);
    } else if ("checkMsg".equals(fieldName)) {
      instance.checkMsg = jsonParser.getValueAsString((String) null);
    } else if ("city".equals(fieldName)) {
      instance.city = jsonParser.getValueAsString((String) null);
    } else if ("country".equals(fieldName)) {
      instance.country = jsonParser.getValueAsString((String) null);
    } else if ("email".equals(fieldName)) {
      instance.email = jsonParser.getValueAsString((String) null);
    } else if ("identityNum".equals(fieldName)) {
      instance.identityNum = jsonParser.getValueAsString((String) null);
    } else if ("identityType".equals(fieldName)) {
      instance.identityType = jsonParser.getValueAsString((String) null);
    } else if ("intro".equals(fieldName)) {
      instance.intro = jsonParser.getValueAsString((String) null);
    } else if ("mobile".equals(fieldName)) {
      instance.mobile = jsonParser.getValueAsString((String) null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString((String) null);
    }
  }

  @Override
  public void serialize(TourIdentifyModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null checks keep absent fields out of the text, so parse leaves them null again on a round
    // trip.
    if (object.address != null) {
      jsonGenerator.writeStringField("address", object.address);
    }
    if (object.checkMsg != null) {
      jsonGenerator.writeStringField("checkMsg", object.checkMsg);
    }
    if (object.city != null) {
      jsonGenerator.writeStringField("city", object.city);
    }
    if (object.country != null) {
      jsonGenerator.writeStringField("country", object.country);
    }
    if (object.email != null) {
      jsonGenerator.writeStringField("email", object.email);
    }
    if (object.identityNum != null) {
      jsonGenerator.writeStringField("identityNum", object.identityNum);
    }
    if (object.identityType != null) {
      jsonGenerator.writeStringField("identityType", object.identityType);
    }
    if (object.intro != null) {
      jsonGenerator.writeStringField("intro", object.intro);
    }
    if (object.mobile != null) {
      jsonGenerator.writeStringField("mobile", object.mobile);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}

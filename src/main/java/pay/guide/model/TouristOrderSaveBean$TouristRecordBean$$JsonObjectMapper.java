/*
 * Maps TouristOrderSaveBean.TouristRecordBean to and from JSON. parse creates a new instance,
 * requires an object at the current token, and passes each key with its value token to parseField,
 * which fills the matching field. serialize writes the fields back in alphabetical key order and
 * leaves out null strings. touristPrice is a primitive double, so it is written on every call.
 */
package pay.guide.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TouristOrderSaveBean$TouristRecordBean$$JsonObjectMapper extends JsonMapper<TouristOrderSaveBean.TouristRecordBean> {
  @Override
  public TouristOrderSaveBean.TouristRecordBean parse(JsonParser jsonParser) throws IOException {
    TouristOrderSaveBean.TouristRecordBean instance = new TouristOrderSaveBean.TouristRecordBean();
    // Only a fresh parser lacks a current token. When the parent mapper calls this, the parser
    // already sits on the value's first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as null, has its subtree skipped and returns null to the
    // caller.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For scalar values this does nothing; for an array or object under an unknown key it jumps
      // to the matching end token.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TouristOrderSaveBean.TouristRecordBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("address".equals(fieldName)) {
      // getValueAsString with a null default stores null for JSON null, object or array values,
      // and stores the text of numbers and booleans.
      instance.address = jsonParser.getValueAsString((String) null);
    } else if ("album".equals(fieldName)) {
      instance.album = jsonParser.getValueAsString((String) null);
    } else if ("introduction".equals(fieldName)) {
      instance.introduction = jsonParser.getValueAsString((String) null);
    } else if ("mobile".equals(fieldName)) {
      instance.mobile = jsonParser.getValueAsString((String) null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString((String) null);
    } else if ("touristId".equals(fieldName)) {
      instance.touristId = jsonParser.getValueAsString((String) null);
    } else if ("touristPrice".equals(fieldName)) {
      // Numeric text is parsed, so "80" gives 80.0; null or non-numeric text gives 0.0.
      instance.touristPrice = jsonParser.getValueAsDouble();
    }
  }

  @Override
  public void serialize(TouristOrderSaveBean.TouristRecordBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.address != null) {
      jsonGenerator.writeStringField("address", object.address);
    }
    if (object.album != null) {
      jsonGenerator.writeStringField("album", object.album);
    }
    if (object.introduction != null) {
      jsonGenerator.writeStringField("introduction", object.introduction);
    }
    if (object.mobile != null) {
      jsonGenerator.writeStringField("mobile", object.mobile);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.touristId != null) {
      jsonGenerator.writeStringField("touristId", object.touristId);
    }
    // Written even when the field was never set, in which case it appears as 0.0.
    jsonGenerator.writeNumberField("touristPrice", object.touristPrice);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}

/*
 * Maps TouristOrderSaveBean.CarRecordBean to and from a flat JSON object. parse checks that the
 * current token opens an object, then feeds each key and value to parseField until the closing
 * brace. serialize writes the fields in alphabetical order. String fields are written only when
 * non-null, while carPrice is a primitive double and is always written.
 */
package pay.guide.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TouristOrderSaveBean$CarRecordBean$$JsonObjectMapper extends JsonMapper<TouristOrderSaveBean.CarRecordBean> {
  @Override
  public TouristOrderSaveBean.CarRecordBean parse(JsonParser jsonParser) throws IOException {
    TouristOrderSaveBean.CarRecordBean instance = new TouristOrderSaveBean.CarRecordBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value returns null, and the parent mapper then stores null as carRecord.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips over any object or array value under an unknown key, so the next nextToken lands on
      // a field name or the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TouristOrderSaveBean.CarRecordBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("carId".equals(fieldName)) {
      instance.carId = jsonParser.getValueAsString((String) null);
    } else if ("carPrice".equals(fieldName)) {
      // getValueAsDouble gives 0.0 for null or non-numeric text, and parses numeric strings, so
      // "150.5" becomes 150.5.
      instance.carPrice = jsonParser.getValueAsDouble();
    } else if ("driver".equals(fieldName)) {
      instance.driver = jsonParser.getValueAsString((String) null);
    } else if ("tardemark".equals(fieldName)) {
      instance.tardemark = jsonParser.getValueAsString((String) null);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString((String) null);
    }
  }

  @Override
  public void serialize(TouristOrderSaveBean.CarRecordBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When false, a caller that has already written the start of an object can reuse these field
    // writes.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.carId != null) {
      jsonGenerator.writeStringField("carId", object.carId);
    }
    // Always written because a double cannot be null, so an absent input price comes back out as
    // 0.0.
    jsonGenerator.writeNumberField("carPrice", object.carPrice);
    if (object.driver != null) {
      jsonGenerator.writeStringField("driver", object.driver);
    }
    if (object.tardemark != null) {
      jsonGenerator.writeStringField("tardemark", object.tardemark);
    }
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}

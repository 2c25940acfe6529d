/*
 * Reads and writes OrderItem.DataBean as a flat JSON object. parse steps through one object's
 * fields and routes each value to parseField by key, while serialize emits the fields in
 * alphabetical key order. String fields are left out when null. The three price fields and id are
 * primitives and are always written, so a number missing from the input is written back as 0. Keys
 * outside the known set are skipped when reading.
 */
package pay.guide.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class OrderItem$DataBean$$JsonObjectMapper extends JsonMapper<OrderItem.DataBean> {
  @Override
  public OrderItem.DataBean parse(JsonParser jsonParser) throws IOException {
    OrderItem.DataBean instance = new OrderItem.DataBean();
    // When this is called from the OrderItem list loop, the parser already sits on START_OBJECT.
    // The advance only happens for a fresh top-level parser.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, such as null inside the data array, returns null, and the caller records
    // it as a null list element.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the rest of any nested object or array value, because every key handled here is
      // expected to be a scalar.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(OrderItem.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("beginTime".equals(fieldName)) {
      // With a null default, getValueAsString gives null for JSON null, objects and arrays, and
      // gives the text form for numbers and booleans.
      instance.beginTime = jsonParser.getValueAsString((String) null);
    } else if ("carPrice".equals(fieldName)) {
      // Prices are read as double and narrowed to float, so extra digits are lost. For example,
      // 12.345678901 becomes about 12.345679.
      instance.carPrice = (float) jsonParser.getValueAsDouble();
    } else if ("carType".equals(fieldName)) {
      instance.carType = jsonParser.getValueAsString((String) null);
    } else if ("driver".equals(fieldName)) {
      instance.driver = jsonParser.getValueAsString((String) null);
    } else if ("endTime".equals(fieldName)) {
      instance.endTime = jsonParser.getValueAsString((String) null);
    } else if ("id".equals(fieldName)) {
      // getValueAsInt gives 0 when the value cannot be converted, for example JSON null or a
      // non-numeric string.
      instance.id = jsonParser.getValueAsInt();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString((String) null);
    } else if ("ordPrice".equals(fieldName)) {
      instance.ordPrice = (float) jsonParser.getValueAsDouble();
    } else if ("orderNum".equals(fieldName)) {
      instance.orderNum = jsonParser.getValueAsString((String) null);
    } else if ("tardemark".equals(fieldName)) {
      instance.tardemark = jsonParser.getValueAsString((String) null);
    } else if ("touristPrice".equals(fieldName)) {
      instance.touristPrice = (float) jsonParser.getValueAsDouble();
    }
  }

  @Override
  public void serialize(OrderItem.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.beginTime != null) {
      jsonGenerator.writeStringField("beginTime", object.beginTime);
    }
    // Written unconditionally because a float cannot be null, so an absent input value comes out
    // as 0.0.
    jsonGenerator.writeNumberField("carPrice", object.carPrice);
    if (object.carType != null) {
      jsonGenerator.writeStringField("carType", object.carType);
    }
    if (object.driver != null) {
      jsonGenerator.writeStringField("driver", object.driver);
    }
    if (object.endTime != null) {
      jsonGenerator.writeStringField("endTime", object.endTime);
    }
    jsonGenerator.writeNumberField("id", object.id);
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    jsonGenerator.writeNumberField("ordPrice", object.ordPrice);
    if (object.orderNum != null) {
      jsonGenerator.writeStringField("orderNum", object.orderNum);
    }
    if (object.tardemark != null) {
      jsonGenerator.writeStringField("tardemark", object.tardemark);
    }
    jsonGenerator.writeNumberField("touristPrice", object.touristPrice);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}

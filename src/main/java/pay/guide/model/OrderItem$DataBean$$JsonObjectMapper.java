package pay.guide.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Keys are tested in alphabetical order. An unmatched key leaves the instance unchanged.
 */
public final class OrderItem$DataBean$$JsonObjectMapper extends JsonMapper<OrderItem.DataBean> {
  @Override
  public OrderItem.DataBean parse(JsonParser jsonParser) throws IOException {
    OrderItem.DataBean instance = new OrderItem.DataBean();
    if (jsonParser.n() == null) {
      jsonParser.g();
    }
    // Returns null for non-object input, and OrderItem's mapper adds that null to its list as it
    // is.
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
  public void parseField(OrderItem.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("beginTime".equals(fieldName)) {
      instance.beginTime = jsonParser.b((String) null);
    } else if ("carPrice".equals(fieldName)) {
      // Narrowed to float to fit the field. Large or precise prices lose digits, for example
      // 12345678.9 becomes 12345679.0.
      instance.carPrice = (float) jsonParser.S();
    } else if ("carType".equals(fieldName)) {
      instance.carType = jsonParser.b((String) null);
    } else if ("driver".equals(fieldName)) {
      instance.driver = jsonParser.b((String) null);
    } else if ("endTime".equals(fieldName)) {
      instance.endTime = jsonParser.b((String) null);
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.Q();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.b((String) null);
    } else if ("ordPrice".equals(fieldName)) {
      instance.ordPrice = (float) jsonParser.S();
    } else if ("orderNum".equals(fieldName)) {
      instance.orderNum = jsonParser.b((String) null);
    } else if ("tardemark".equals(fieldName)) {
      instance.tardemark = jsonParser.b((String) null);
    } else if ("touristPrice".equals(fieldName)) {
      instance.touristPrice = (float) jsonParser.S();
    }
  }

  @Override
  public void serialize(OrderItem.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.p();
    }
    // String fields are written only when non-null.
    if (object.beginTime != null) {
      jsonGenerator.a("beginTime", object.beginTime);
    }
    // Primitive fields are written on every call, so a key missing from the input comes out as 0
    // after a round trip.
    jsonGenerator.a("carPrice", object.carPrice);
    if (object.carType != null) {
      jsonGenerator.a("carType", object.carType);
    }
    if (object.driver != null) {
      jsonGenerator.a("driver", object.driver);
    }
    if (object.endTime != null) {
      jsonGenerator.a("endTime", object.endTime);
    }
    jsonGenerator.a("id", object.id);
    if (object.name != null) {
      jsonGenerator.a("name", object.name);
    }
    jsonGenerator.a("ordPrice", object.ordPrice);
    if (object.orderNum != null) {
      jsonGenerator.a("orderNum", object.orderNum);
    }
    if (object.tardemark != null) {
      jsonGenerator.a("tardemark", object.tardemark);
    }
    jsonGenerator.a("touristPrice", object.touristPrice);
    if (writeStartAndEnd) {
      jsonGenerator.q();
    }
  }
}

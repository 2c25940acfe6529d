package pay.guide.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * carPrice is a double, stored without the float cast used for OrderItem.DataBean prices.
 */
public final class TouristOrderSaveBean$CarRecordBean$$JsonObjectMapper extends JsonMapper<TouristOrderSaveBean.CarRecordBean> {
  @Override
  public TouristOrderSaveBean.CarRecordBean parse(JsonParser jsonParser) throws IOException {
    TouristOrderSaveBean.CarRecordBean instance = new TouristOrderSaveBean.CarRecordBean();
    if (jsonParser.n() == null) {
      jsonParser.g();
    }
    if (jsonParser.n() != JsonToken.START_OBJECT) {
      jsonParser.l();
      // Null for non-object input, which the parent mapper stores as a null carRecord.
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
  public void parseField(TouristOrderSaveBean.CarRecordBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("carId".equals(fieldName)) {
      instance.carId = jsonParser.b((String) null);
    } else if ("carPrice".equals(fieldName)) {
      instance.carPrice = jsonParser.S();
    } else if ("driver".equals(fieldName)) {
      instance.driver = jsonParser.b((String) null);
    } else if ("tardemark".equals(fieldName)) {
      // Matches only the spelling tardemark. A differently spelled key is ignored.
      instance.tardemark = jsonParser.b((String) null);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.b((String) null);
    }
  }

  @Override
  public void serialize(TouristOrderSaveBean.CarRecordBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.p();
    }
    if (object.carId != null) {
      jsonGenerator.a("carId", object.carId);
    }
    // carPrice is always written, so a record parsed without that key serializes with carPrice
    // 0.0.
    jsonGenerator.a("carPrice", object.carPrice);
    if (object.driver != null) {
      jsonGenerator.a("driver", object.driver);
    }
    if (object.tardemark != null) {
      jsonGenerator.a("tardemark", object.tardemark);
    }
    if (object.type != null) {
      jsonGenerator.a("type", object.type);
    }
    if (writeStartAndEnd) {
      jsonGenerator.q();
    }
  }
}

package pay.guide.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Keys are matched and written in alphabetical order, so field order in the bean class has no
 * effect on the JSON.
 */
public final class TouristOrderSaveBean$$JsonObjectMapper extends JsonMapper<TouristOrderSaveBean> {
  /**
   * Nested mappers are resolved once and reused for every carRecord and touristRecord.
   */
  private static final JsonMapper<TouristOrderSaveBean.TouristRecordBean> PAY_GUIDE_MODEL_TOURISTORDERSAVEBEAN_TOURISTRECORDBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(TouristOrderSaveBean.TouristRecordBean.class);

  private static final JsonMapper<TouristOrderSaveBean.CarRecordBean> PAY_GUIDE_MODEL_TOURISTORDERSAVEBEAN_CARRECORDBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(TouristOrderSaveBean.CarRecordBean.class);

  @Override
  public TouristOrderSaveBean parse(JsonParser jsonParser) throws IOException {
    TouristOrderSaveBean instance = new TouristOrderSaveBean();
    if (jsonParser.n() == null) {
      jsonParser.g();
    }
    // Non-object input yields null rather than an empty bean.
    if (jsonParser.n() != JsonToken.START_OBJECT) {
      jsonParser.l();
      return null;
    }
    // Unknown keys set nothing. A repeated key keeps its last value, and for nested records a
    // later value replaces the earlier object.
    while (jsonParser.g() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.q();
      jsonParser.g();
      parseField(instance, fieldName, jsonParser);
      jsonParser.l();
    }
    return instance;
  }

  @Override
  public void parseField(TouristOrderSaveBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("address".equals(fieldName)) {
      instance.address = jsonParser.b((String) null);
    } else if ("adult".equals(fieldName)) {
      instance.adult = jsonParser.b((String) null);
    } else if ("baggage".equals(fieldName)) {
      instance.baggage = jsonParser.b((String) null);
    } else if ("beginTime".equals(fieldName)) {
      instance.beginTime = jsonParser.b((String) null);
    } else if ("carRecord".equals(fieldName)) {
      // A carRecord value that is not an object sets carRecord to null.
      instance.carRecord = PAY_GUIDE_MODEL_TOURISTORDERSAVEBEAN_CARRECORDBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("child".equals(fieldName)) {
      instance.child = jsonParser.b((String) null);
    } else if ("cityCode".equals(fieldName)) {
      instance.cityCode = jsonParser.b((String) null);
    } else if ("cityName".equals(fieldName)) {
      instance.cityName = jsonParser.b((String) null);
    } else if ("communication".equals(fieldName)) {
      instance.communication = jsonParser.b((String) null);
    } else if ("contact".equals(fieldName)) {
      instance.contact = jsonParser.b((String) null);
    } else if ("countryCode".equals(fieldName)) {
      instance.countryCode = jsonParser.b((String) null);
    } else if ("endTime".equals(fieldName)) {
      instance.endTime = jsonParser.b((String) null);
    } else if ("mobile".equals(fieldName)) {
      instance.mobile = jsonParser.b((String) null);
    } else if ("orderPrice".equals(fieldName)) {
      instance.orderPrice = jsonParser.b((String) null);
    } else if ("remarks".equals(fieldName)) {
      instance.remarks = jsonParser.b((String) null);
    } else if ("touristRecord".equals(fieldName)) {
      instance.touristRecord = PAY_GUIDE_MODEL_TOURISTORDERSAVEBEAN_TOURISTRECORDBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("userId".equals(fieldName)) {
      instance.userId = jsonParser.b((String) null);
    }
  }

  @Override
  public void serialize(TouristOrderSaveBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.p();
    }
    // Every field here is a String or a nested object, so a bean with all fields null writes no
    // keys at all.
    if (object.address != null) {
      jsonGenerator.a("address", object.address);
    }
    if (object.adult != null) {
      jsonGenerator.a("adult", object.adult);
    }
    if (object.baggage != null) {
      jsonGenerator.a("baggage", object.baggage);
    }
    if (object.beginTime != null) {
      jsonGenerator.a("beginTime", object.beginTime);
    }
    // A nested record is written only when present, and a null record leaves its key out.
    if (object.carRecord != null) {
      jsonGenerator.a("carRecord");
      // Passes true so the nested mapper takes its writeStartAndEnd branches around the carRecord
      // fields.
      PAY_GUIDE_MODEL_TOURISTORDERSAVEBEAN_CARRECORDBEAN__JSONOBJECTMAPPER.serialize(object.carRecord, jsonGenerator, true);
    }
    if (object.child != null) {
      jsonGenerator.a("child", object.child);
    }
    if (object.cityCode != null) {
      jsonGenerator.a("cityCode", object.cityCode);
    }
    if (object.cityName != null) {
      jsonGenerator.a("cityName", object.cityName);
    }
    if (object.communication != null) {
      jsonGenerator.a("communication", object.communication);
    }
    if (object.contact != null) {
      jsonGenerator.a("contact", object.contact);
    }
    if (object.countryCode != null) {
      jsonGenerator.a("countryCode", object.countryCode);
    }
    if (object.endTime != null) {
      jsonGenerator.a("endTime", object.endTime);
    }
    if (object.mobile != null) {
      jsonGenerator.a("mobile", object.mobile);
    }
    if (object.orderPrice != null) {
      jsonGenerator.a("orderPrice", object.orderPrice);
    }
    if (object.remarks != null) {
      jsonGenerator.a("remarks", object.remarks);
    }
    if (object.touristRecord != null) {
      jsonGenerator.a("touristRecord");
      PAY_GUIDE_MODEL_TOURISTORDERSAVEBEAN_TOURISTRECORDBEAN__JSONOBJECTMAPPER.serialize(object.touristRecord, jsonGenerator, true);
    }
    if (object.userId != null) {
      jsonGenerator.a("userId", object.userId);
    }
    if (writeStartAndEnd) {
      jsonGenerator.q();
    }
  }
}

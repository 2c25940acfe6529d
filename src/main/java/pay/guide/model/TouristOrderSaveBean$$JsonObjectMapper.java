/*
 * Converts TouristOrderSaveBean to and from JSON with streaming Jackson calls. parse loops over an
 * object's fields and sends each value to parseField. parseField stores strings directly and hands
 * the nested "carRecord" and "touristRecord" objects to their own mappers. serialize does the
 * reverse in alphabetical key order and writes each nested key itself. Every top-level field is a
 * String or an object reference, so null fields are left out of the output and absent keys stay
 * null after reading. The two nested mappers are static and shared by all calls.
 */
package pay.guide.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TouristOrderSaveBean$$JsonObjectMapper extends JsonMapper<TouristOrderSaveBean> {
  /**
   * Looked up once at class initialisation through LoganSquare and reused for the "touristRecord"
   * value when reading and when writing.
   */
  private static final JsonMapper<TouristOrderSaveBean.TouristRecordBean> PAY_GUIDE_MODEL_TOURISTORDERSAVEBEAN_TOURISTRECORDBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(TouristOrderSaveBean.TouristRecordBean.class);

  /**
   * Looked up once the same way and reused for the "carRecord" value in both directions.
   */
  private static final JsonMapper<TouristOrderSaveBean.CarRecordBean> PAY_GUIDE_MODEL_TOURISTORDERSAVEBEAN_CARRECORDBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(TouristOrderSaveBean.CarRecordBean.class);

  @Override
  public TouristOrderSaveBean parse(JsonParser jsonParser) throws IOException {
    TouristOrderSaveBean instance = new TouristOrderSaveBean();
    // A new parser starts with no current token, so it is advanced to the first one before
    // checking for an object.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input whose root is not an object, such as a JSON array or null, is skipped and gives null,
    // not an empty bean.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the key to its value, so parseField reads the value token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past the rest of an array or object value that parseField did not read, such as an
      // unknown key holding an object. The nested mappers already stop on their END_OBJECT, and
      // there this call does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TouristOrderSaveBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("address".equals(fieldName)) {
      instance.address = jsonParser.getValueAsString((String) null);
    } else if ("adult".equals(fieldName)) {
      // adult, child and orderPrice are kept as strings, so a numeric JSON value such as 2 is
      // stored as its text "2" through getValueAsString.
      instance.adult = jsonParser.getValueAsString((String) null);
    } else if ("baggage".equals(fieldName)) {
      instance.baggage = jsonParser.getValueAsString((String) null);
    } else if ("beginTime".equals(fieldName)) {
      instance.beginTime = jsonParser.getValueAsString((String) null);
    } else if ("carRecord".equals(fieldName)) {
      // The nested parse starts on the value's current token. If that value is JSON null or not an
      // object, it returns null and carRecord becomes null.
      instance.carRecord = PAY_GUIDE_MODEL_TOURISTORDERSAVEBEAN_CARRECORDBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("child".equals(fieldName)) {
      instance.child = jsonParser.getValueAsString((String) null);
    } else if ("cityCode".equals(fieldName)) {
      instance.cityCode = jsonParser.getValueAsString((String) null);
    } else if ("cityName".equals(fieldName)) {
      instance.cityName = jsonParser.getValueAsString((String) null);
    } else if ("communication".equals(fieldName)) {
      instance.communication = jsonParser.getValueAsString((String) null);
    } else if ("contact".equals(fieldName)) {
      instance.contact = jsonParser.getValueAsString((String) null);
    } else if ("countryCode".equals(fieldName)) {
      instance.countryCode = jsonParser.getValueAsString((String) null);
    } else if ("endTime".equals(fieldName)) {
      instance.endTime = jsonParser.getValueAsString((String) null);
    } else if ("mobile".equals(fieldName)) {
      instance.mobile = jsonParser.getValueAsString((String) null);
    } else if ("orderPrice".equals(fieldName)) {
      instance.orderPrice = jsonParser.getValueAsString((String) null);
    } else if ("remarks".equals(fieldName)) {
      instance.remarks = jsonParser.getValueAsString((String) null);
    } else if ("touristRecord".equals(fieldName)) {
      instance.touristRecord = PAY_GUIDE_MODEL_TOURISTORDERSAVEBEAN_TOURISTRECORDBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("userId".equals(fieldName)) {
      instance.userId = jsonParser.getValueAsString((String) null);
    }
  }

  @Override
  public void serialize(TouristOrderSaveBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When false, the caller supplies the surrounding braces and these fields are written into its
    // object.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.address != null) {
      jsonGenerator.writeStringField("address", object.address);
    }
    if (object.adult != null) {
      jsonGenerator.writeStringField("adult", object.adult);
    }
    if (object.baggage != null) {
      jsonGenerator.writeStringField("baggage", object.baggage);
    }
    if (object.beginTime != null) {
      jsonGenerator.writeStringField("beginTime", object.beginTime);
    }
    if (object.carRecord != null) {
      // The key is written here and the nested mapper writes its own braces, giving "carRecord":
      // {...}.
      jsonGenerator.writeFieldName("carRecord");
      PAY_GUIDE_MODEL_TOURISTORDERSAVEBEAN_CARRECORDBEAN__JSONOBJECTMAPPER.serialize(object.carRecord, jsonGenerator, true);
    }
    if (object.child != null) {
      jsonGenerator.writeStringField("child", object.child);
    }
    if (object.cityCode != null) {
      jsonGenerator.writeStringField("cityCode", object.cityCode);
    }
    if (object.cityName != null) {
      jsonGenerator.writeStringField("cityName", object.cityName);
    }
    if (object.communication != null) {
      jsonGenerator.writeStringField("communication", object.communication);
    }
    if (object.contact != null) {
      jsonGenerator.writeStringField("contact", object.contact);
    }
    if (object.countryCode != null) {
      jsonGenerator.writeStringField("countryCode", object.countryCode);
    }
    if (object.endTime != null) {
      jsonGenerator.writeStringField("endTime", object.endTime);
    }
    if (object.mobile != null) {
      jsonGenerator.writeStringField("mobile", object.mobile);
    }
    if (object.orderPrice != null) {
      jsonGenerator.writeStringField("orderPrice", object.orderPrice);
    }
    if (object.remarks != null) {
      jsonGenerator.writeStringField("remarks", object.remarks);
    }
    if (object.touristRecord != null) {
      // Same pattern as carRecord: the key first, then the nested mapper writes a full object.
      jsonGenerator.writeFieldName("touristRecord");
      PAY_GUIDE_MODEL_TOURISTORDERSAVEBEAN_TOURISTRECORDBEAN__JSONOBJECTMAPPER.serialize(object.touristRecord, jsonGenerator, true);
    }
    if (object.userId != null) {
      jsonGenerator.writeStringField("userId", object.userId);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}

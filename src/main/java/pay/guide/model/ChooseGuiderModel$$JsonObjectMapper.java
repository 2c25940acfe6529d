/*
 * Maps ChooseGuiderModel to and from JSON. parse needs the parser at, or just before, an object;
 * it feeds each key to parseField and returns the filled model. serialize writes the fields back
 * under the same names. Every field is a String except id and price, which are read with
 * getValueAsInt and always written as numbers.
 */
package pay.guide.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ChooseGuiderModel$$JsonObjectMapper extends JsonMapper<ChooseGuiderModel> {
  @Override
  public ChooseGuiderModel parse(JsonParser jsonParser) throws IOException {
    ChooseGuiderModel instance = new ChooseGuiderModel();
    // Advancing is needed when parsing starts on a fresh parser; a positioned parser is used as
    // is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, such as a top-level array or null, is skipped and returns null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a key, moves onto its value and lets parseField consume it, stopping at the
    // object's closing brace.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Keys parseField does not match leave their value unread, so a nested object or array under
      // such a key is skipped here.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ChooseGuiderModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys are matched case-sensitively; any unlisted key is ignored, and the Java field keeps its
    // default.
    if ("address".equals(fieldName)) {
      instance.address = jsonParser.getValueAsString((String) null);
    } else if ("album".equals(fieldName)) {
      instance.album = jsonParser.getValueAsString((String) null);
    } else if ("createTime".equals(fieldName)) {
      instance.createTime = jsonParser.getValueAsString((String) null);
    } else if ("id".equals(fieldName)) {
      // id stays 0 when absent, or becomes 0 when getValueAsInt cannot convert it.
      instance.id = jsonParser.getValueAsInt();
    } else if ("introduction".equals(fieldName)) {
      instance.introduction = jsonParser.getValueAsString((String) null);
    } else if ("mobile".equals(fieldName)) {
      instance.mobile = jsonParser.getValueAsString((String) null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString((String) null);
    } else if ("price".equals(fieldName)) {
      // price is an int here, unlike the double on car entries; a fractional 99.5 is cut to 99.
      instance.price = jsonParser.getValueAsInt();
    } else if ("recCreateName".equals(fieldName)) {
      instance.recCreateName = jsonParser.getValueAsString((String) null);
    } else if ("recUpdateName".equals(fieldName)) {
      instance.recUpdateName = jsonParser.getValueAsString((String) null);
    } else if ("status".equals(fieldName)) {
      instance.status = jsonParser.getValueAsString((String) null);
    } else if ("travelAgencyId".equals(fieldName)) {
      // Read as text, so a numeric 7 is stored as "7".
      instance.travelAgencyId = jsonParser.getValueAsString((String) null);
    } else if ("travelAgencyOrderId".equals(fieldName)) {
      instance.travelAgencyOrderId = jsonParser.getValueAsString((String) null);
    } else if ("updateTime".equals(fieldName)) {
      instance.updateTime = jsonParser.getValueAsString((String) null);
    }
  }

  @Override
  public void serialize(ChooseGuiderModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.address != null) {
      jsonGenerator.writeStringField("address", object.address);
    }
    if (object.album != null) {
      jsonGenerator.writeStringField("album", object.album);
    }
    if (object.createTime != null) {
      jsonGenerator.writeStringField("createTime", object.createTime);
    }
    // id and price always appear in output, even as 0; null strings are left out, so parsing the
    // output leaves them null again.
    jsonGenerator.writeNumberField("id", object.id);
    if (object.introduction != null) {
      jsonGenerator.writeStringField("introduction", object.introduction);
    }
    if (object.mobile != null) {
      jsonGenerator.writeStringField("mobile", object.mobile);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    jsonGenerator.writeNumberField("price", object.price);
    if (object.recCreateName != null) {
      jsonGenerator.writeStringField("recCreateName", object.recCreateName);
    }
    if (object.recUpdateName != null) {
      jsonGenerator.writeStringField("recUpdateName", object.recUpdateName);
    }
    if (object.status != null) {
      jsonGenerator.writeStringField("status", object.status);
    }
    if (object.travelAgencyId != null) {
      jsonGenerator.writeStringField("travelAgencyId", object.travelAgencyId);
    }
    if (object.travelAgencyOrderId != null) {
      jsonGenerator.writeStringField("travelAgencyOrderId", object.travelAgencyOrderId);
    }
    if (object.updateTime != null) {
      jsonGenerator.writeStringField("updateTime", object.updateTime);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}

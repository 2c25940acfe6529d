/*
 * Maps NoticeCountBean to and from JSON with the same field loop as the other mappers. data is a
 * plain int, so it is always written, and a null or absent value reads as 0. id is a boxed Long,
 * so a JSON null keeps it null and serialize leaves it out.
 */
package brivevan.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class NoticeCountBean$$JsonObjectMapper extends JsonMapper<NoticeCountBean> {
  @Override
  public NoticeCountBean parse(JsonParser jsonParser) throws IOException {
    NoticeCountBean instance = new NoticeCountBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value is skipped and gives null rather than a bean with defaults.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NoticeCountBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      instance.code = jsonParser.getValueAsString((String) null);
    } else if ("data".equals(fieldName)) {
      instance.data = jsonParser.getValueAsInt();
    } else if ("id".equals(fieldName)) {
      // Checks for VALUE_NULL first because getValueAsLong would return 0, which could not be told
      // apart from a real id of 0.
      instance.id = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Long.valueOf(jsonParser.getValueAsLong()) : null;
    } else if ("msg".equals(fieldName)) {
      instance.msg = jsonParser.getValueAsString((String) null);
    }
  }

  @Override
  public void serialize(NoticeCountBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.code != null) {
      jsonGenerator.writeStringField("code", object.code);
    }
    // Always written, as 0 when the count was never set.
    jsonGenerator.writeNumberField("data", object.data);
    if (object.id != null) {
      jsonGenerator.writeNumberField("id", object.id.longValue());
    }
    if (object.msg != null) {
      jsonGenerator.writeStringField("msg", object.msg);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}

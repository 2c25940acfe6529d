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
    if (jsonParser.n() == null) {
      jsonParser.g();
    }
    // Non-object input yields null instead of an instance.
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
  public void parseField(NoticeCountBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Unknown keys are ignored, and a repeated key keeps the last value.
    if ("code".equals(fieldName)) {
      instance.code = jsonParser.b((String) null);
    } else if ("data".equals(fieldName)) {
      instance.data = jsonParser.Q();
    } else if ("id".equals(fieldName)) {
      // A JSON null leaves id null instead of 0, and serialize then leaves it out.
      instance.id = jsonParser.n() != JsonToken.VALUE_NULL ? Long.valueOf(jsonParser.R()) : null;
    } else if ("msg".equals(fieldName)) {
      instance.msg = jsonParser.b((String) null);
    }
  }

  @Override
  public void serialize(NoticeCountBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.p();
    }
    if (object.code != null) {
      jsonGenerator.a("code", object.code);
    }
    // Written even when the input never carried it, in which case it is written as 0.
    jsonGenerator.a("data", object.data);
    if (object.id != null) {
      jsonGenerator.a("id", object.id.longValue());
    }
    if (object.msg != null) {
      jsonGenerator.a("msg", object.msg);
    }
    if (writeStartAndEnd) {
      jsonGenerator.q();
    }
  }
}

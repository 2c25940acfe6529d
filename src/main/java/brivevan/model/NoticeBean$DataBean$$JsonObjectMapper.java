package brivevan.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class NoticeBean$DataBean$$JsonObjectMapper extends JsonMapper<NoticeBean.DataBean> {
  @Override
  public NoticeBean.DataBean parse(JsonParser jsonParser) throws IOException {
    NoticeBean.DataBean instance = new NoticeBean.DataBean();
    if (jsonParser.n() == null) {
      jsonParser.g();
    }
    // Non-object values, including a null entry in the data array, give null.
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
  public void parseField(NoticeBean.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Unknown keys are ignored, and a repeated key keeps the last value.
    if ("content".equals(fieldName)) {
      instance.content = jsonParser.b((String) null);
    } else if ("createTime".equals(fieldName)) {
      instance.createTime = jsonParser.Q();
    } else if ("id".equals(fieldName)) {
      // The JSON key "id" fills noticeId. All other keys match their field names.
      instance.noticeId = jsonParser.R();
    } else if ("lang".equals(fieldName)) {
      instance.lang = jsonParser.b((String) null);
    } else if ("status".equals(fieldName)) {
      instance.status = jsonParser.b((String) null);
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.b((String) null);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.b((String) null);
    }
  }

  @Override
  public void serialize(NoticeBean.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Both NoticeBean's list and NoticeDetailsBean.data pass true here.
    if (writeStartAndEnd) {
      jsonGenerator.p();
    }
    if (object.content != null) {
      jsonGenerator.a("content", object.content);
    }
    // createTime and id are primitives, so they are always written, as 0 when the input lacked
    // them. Null strings are left out.
    jsonGenerator.a("createTime", object.createTime);
    jsonGenerator.a("id", object.noticeId);
    if (object.lang != null) {
      jsonGenerator.a("lang", object.lang);
    }
    if (object.status != null) {
      jsonGenerator.a("status", object.status);
    }
    if (object.title != null) {
      jsonGenerator.a("title", object.title);
    }
    if (object.type != null) {
      jsonGenerator.a("type", object.type);
    }
    if (writeStartAndEnd) {
      jsonGenerator.q();
    }
  }
}

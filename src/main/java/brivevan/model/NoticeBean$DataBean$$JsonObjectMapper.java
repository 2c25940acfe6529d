/*
 * Converts a single notice item between JSON and NoticeBean.DataBean with the same parse loop as
 * the other mappers. Each field name is read, the parser moves to its value, and parseField copies
 * the recognised keys. The JSON key "id" maps to noticeId. String fields are written only when
 * non-null, while createTime and id are always written because they are primitives.
 */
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
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object is skipped and returns null, which the list parser adds as a
    // null element.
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
  public void parseField(NoticeBean.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("content".equals(fieldName)) {
      // With a null default, a JSON null or a nested value gives null, while numbers and booleans
      // come back as their text.
      instance.content = jsonParser.getValueAsString((String) null);
    } else if ("createTime".equals(fieldName)) {
      // A JSON null or non-numeric text becomes 0, so a missing timestamp and a zero one look the
      // same after parsing.
      instance.createTime = jsonParser.getValueAsInt();
    } else if ("id".equals(fieldName)) {
      // The JSON key is id, but the value is stored as noticeId; a null becomes 0.
      instance.noticeId = jsonParser.getValueAsLong();
    } else if ("lang".equals(fieldName)) {
      instance.lang = jsonParser.getValueAsString((String) null);
    } else if ("status".equals(fieldName)) {
      instance.status = jsonParser.getValueAsString((String) null);
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString((String) null);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString((String) null);
    }
  }

  @Override
  public void serialize(NoticeBean.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.content != null) {
      jsonGenerator.writeStringField("content", object.content);
    }
    // Written unconditionally, so an item whose createTime and id were never set serializes them
    // as 0.
    jsonGenerator.writeNumberField("createTime", object.createTime);
    jsonGenerator.writeNumberField("id", object.noticeId);
    if (object.lang != null) {
      jsonGenerator.writeStringField("lang", object.lang);
    }
    if (object.status != null) {
      jsonGenerator.writeStringField("status", object.status);
    }
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}

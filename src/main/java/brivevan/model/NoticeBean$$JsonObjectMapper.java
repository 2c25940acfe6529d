/*
 * Reads and writes NoticeBean JSON with the Jackson streaming API. parse walks the top-level
 * object's fields and hands each one to parseField, which fills code and msg as strings.
 * parseField builds the data list by passing each array element to the DataBean mapper obtained
 * from LoganSquare. serialize writes the same three fields back and omits any that are null.
 */
package brivevan.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class NoticeBean$$JsonObjectMapper extends JsonMapper<NoticeBean> {
  /**
   * Looked up once when the class loads and reused for every element, both in parsing and in
   * serializing data.
   */
  private static final JsonMapper<NoticeBean.DataBean> BRIVEVAN_MODEL_NOTICEBEAN_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(NoticeBean.DataBean.class);

  @Override
  public NoticeBean parse(JsonParser jsonParser) throws IOException {
    NoticeBean instance = new NoticeBean();
    // On a fresh parser no token has been read yet, so it advances to the first one before
    // checking it.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value, such as a JSON null or an array, is skipped whole and yields null
    // instead of an empty bean.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name onto its value, so parseField starts on the value token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left a nested object or array unread, as happens for unknown keys, this
      // skips to its end, keeping the loop on the next field name. It does nothing on scalars.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NoticeBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      instance.code = jsonParser.getValueAsString((String) null);
    } else if ("data".equals(fieldName)) {
      // Only an array fills data; a JSON null or any other value type sets it to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<NoticeBean.DataBean> list = new ArrayList<NoticeBean.DataBean>();
        // Each step lands on an element's start token, and the DataBean mapper consumes the
        // element through its END_OBJECT before the next step.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          NoticeBean.DataBean item = BRIVEVAN_MODEL_NOTICEBEAN_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser);
          
          list.add(item);
        }
        instance.data = list;
      } else {
        instance.data = null;
      }
    } else if ("msg".equals(fieldName)) {
      instance.msg = jsonParser.getValueAsString((String) null);
    }
  }

  @Override
  public void serialize(NoticeBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.code != null) {
      jsonGenerator.writeStringField("code", object.code);
    }
    List<NoticeBean.DataBean> lslist = object.data;
    if (lslist != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();
      for (NoticeBean.DataBean lslistItem : lslist) {
        // Null elements are dropped, so the written array can be shorter than the list.
        if (lslistItem != null) {
          BRIVEVAN_MODEL_NOTICEBEAN_DATABEAN__JSONOBJECTMAPPER.serialize(lslistItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.msg != null) {
      jsonGenerator.writeStringField("msg", object.msg);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}

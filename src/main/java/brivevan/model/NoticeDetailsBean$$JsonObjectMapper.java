/*
 * Maps NoticeDetailsBean to and from JSON, passing its data object to the NoticeBean.DataBean
 * mapper fetched once from LoganSquare. The parse loop follows the same pattern as
 * NoticeCountBean's mapper, including the null handling for id. On write, null fields are left out
 * in the same way.
 */
package brivevan.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class NoticeDetailsBean$$JsonObjectMapper extends JsonMapper<NoticeDetailsBean> {
  private static final JsonMapper<NoticeBean.DataBean> BRIVEVAN_MODEL_NOTICEBEAN_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(NoticeBean.DataBean.class);

  @Override
  public NoticeDetailsBean parse(JsonParser jsonParser) throws IOException {
    NoticeDetailsBean instance = new NoticeDetailsBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After a nested data object the parser already sits on its END_OBJECT, so this skip does
      // nothing there.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NoticeDetailsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      instance.code = jsonParser.getValueAsString((String) null);
    } else if ("data".equals(fieldName)) {
      // The nested mapper reads the object through its closing brace; if data is not an object, it
      // skips the value and returns null, leaving data null.
      instance.data = BRIVEVAN_MODEL_NOTICEBEAN_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("id".equals(fieldName)) {
      // A JSON null keeps id null; any other value is read as a long.
      instance.id = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Long.valueOf(jsonParser.getValueAsLong()) : null;
    } else if ("msg".equals(fieldName)) {
      instance.msg = jsonParser.getValueAsString((String) null);
    }
  }

  @Override
  public void serialize(NoticeDetailsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.code != null) {
      jsonGenerator.writeStringField("code", object.code);
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      // Passing true makes the nested mapper write its own braces, so data comes out as a nested
      // object rather than loose fields.
      BRIVEVAN_MODEL_NOTICEBEAN_DATABEAN__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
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

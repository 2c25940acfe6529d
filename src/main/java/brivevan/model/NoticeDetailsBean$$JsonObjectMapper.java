package brivevan.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class NoticeDetailsBean$$JsonObjectMapper extends JsonMapper<NoticeDetailsBean> {
  /**
   * The DataBean mapper is fetched once for this class and reused on every call.
   */
  private static final JsonMapper<NoticeBean.DataBean> BRIVEVAN_MODEL_NOTICEBEAN_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(NoticeBean.DataBean.class);

  @Override
  public NoticeDetailsBean parse(JsonParser jsonParser) throws IOException {
    NoticeDetailsBean instance = new NoticeDetailsBean();
    if (jsonParser.n() == null) {
      jsonParser.g();
    }
    // Non-object input gives null.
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
  public void parseField(NoticeDetailsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      instance.code = jsonParser.b((String) null);
    } else if ("data".equals(fieldName)) {
      // The DataBean mapper returns null for anything but an object, so data may be null even when
      // the key is present.
      instance.data = BRIVEVAN_MODEL_NOTICEBEAN_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("id".equals(fieldName)) {
      // A JSON null keeps id null instead of 0.
      instance.id = jsonParser.n() != JsonToken.VALUE_NULL ? Long.valueOf(jsonParser.R()) : null;
    } else if ("msg".equals(fieldName)) {
      instance.msg = jsonParser.b((String) null);
    }
  }

  @Override
  public void serialize(NoticeDetailsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.p();
    }
    if (object.code != null) {
      jsonGenerator.a("code", object.code);
    }
    // A null data is left out entirely. A present one is written as its own nested object.
    if (object.data != null) {
      jsonGenerator.a("data");
      BRIVEVAN_MODEL_NOTICEBEAN_DATABEAN__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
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

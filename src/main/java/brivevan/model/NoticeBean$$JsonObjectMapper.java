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
   * Looked up once and reused for every list item on both parse and serialize.
   */
  private static final JsonMapper<NoticeBean.DataBean> BRIVEVAN_MODEL_NOTICEBEAN_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(NoticeBean.DataBean.class);

  @Override
  public NoticeBean parse(JsonParser jsonParser) throws IOException {
    NoticeBean instance = new NoticeBean();
    if (jsonParser.n() == null) {
      jsonParser.g();
    }
    // Anything other than an object yields null, so callers must handle a null response.
    if (jsonParser.n() != JsonToken.START_OBJECT) {
      jsonParser.l();
      return null;
    }
    while (jsonParser.g() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.q();
      jsonParser.g();
      // Keys that parseField does not match have no effect, and a repeated key overwrites the
      // earlier value.
      parseField(instance, fieldName, jsonParser);
      jsonParser.l();
    }
    return instance;
  }

  @Override
  public void parseField(NoticeBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      instance.code = jsonParser.b((String) null);
    } else if ("data".equals(fieldName)) {
      // An empty array gives an empty list. Null or any other non-array value gives null data.
      if (jsonParser.n() == JsonToken.START_ARRAY) {
        List<NoticeBean.DataBean> list = new ArrayList<NoticeBean.DataBean>();
        while (jsonParser.g() != JsonToken.END_ARRAY) {
          // Entries that are not objects parse to null and are still added, so the list may
          // contain nulls.
          NoticeBean.DataBean item = BRIVEVAN_MODEL_NOTICEBEAN_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser);
          
          list.add(item);
        }
        instance.data = list;
      } else {
        instance.data = null;
      }
    } else if ("msg".equals(fieldName)) {
      instance.msg = jsonParser.b((String) null);
    }
  }

  @Override
  public void serialize(NoticeBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.p();
    }
    // Null fields are left out instead of being written as JSON null.
    if (object.code != null) {
      jsonGenerator.a("code", object.code);
    }
    List<NoticeBean.DataBean> lslist = object.data;
    if (lslist != null) {
      jsonGenerator.a("data");
      jsonGenerator.n();
      for (NoticeBean.DataBean lslistItem : lslist) {
        // Null items are skipped, so the written array can be shorter than the list.
        if (lslistItem != null) {
          BRIVEVAN_MODEL_NOTICEBEAN_DATABEAN__JSONOBJECTMAPPER.serialize(lslistItem, jsonGenerator, true);
        }
      }
      jsonGenerator.o();
    }
    if (object.msg != null) {
      jsonGenerator.a("msg", object.msg);
    }
    if (writeStartAndEnd) {
      jsonGenerator.q();
    }
  }
}

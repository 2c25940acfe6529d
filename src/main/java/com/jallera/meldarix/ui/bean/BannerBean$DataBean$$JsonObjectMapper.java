package com.jallera.meldarix.ui.bean;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BannerBean$DataBean$$JsonObjectMapper extends JsonMapper<BannerBean.DataBean> {
  @Override
  public BannerBean.DataBean parse(JsonParser jsonParser) throws IOException {
    BannerBean.DataBean instance = new BannerBean.DataBean();
    if (jsonParser.n() == null) {
      jsonParser.g();
    }
    // A value that is not an object yields null rather than an empty DataBean.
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

  /**
   * Unknown field names fall through every branch and are ignored.
   */
  @Override
  public void parseField(BannerBean.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("createTime".equals(fieldName)) {
      // Integer fields missing from the input keep their default of 0.
      instance.createTime = jsonParser.Q();
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.Q();
    } else if ("image".equals(fieldName)) {
      instance.image = jsonParser.b((String) null);
    } else if ("lang".equals(fieldName)) {
      instance.lang = jsonParser.b((String) null);
    } else if ("sn".equals(fieldName)) {
      instance.sn = jsonParser.b((String) null);
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.b((String) null);
    } else if ("updateTime".equals(fieldName)) {
      instance.updateTime = jsonParser.Q();
    } else if ("url".equals(fieldName)) {
      instance.url = jsonParser.b((String) null);
    }
  }

  @Override
  public void serialize(BannerBean.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // The list mapper passes true for each element, so every element gets its own enclosing calls.
    if (writeStartAndEnd) {
      jsonGenerator.p();
    }

    // The int fields are always written, even when 0, since they cannot be null.
    jsonGenerator.a("createTime", object.createTime);
    jsonGenerator.a("id", object.id);
    // Strings are written only when non-null, so a null field and an absent key read back the
    // same.
    if (object.image != null) {
      jsonGenerator.a("image", object.image);
    }
    if (object.lang != null) {
      jsonGenerator.a("lang", object.lang);
    }
    if (object.sn != null) {
      jsonGenerator.a("sn", object.sn);
    }
    if (object.title != null) {
      jsonGenerator.a("title", object.title);
    }
    jsonGenerator.a("updateTime", object.updateTime);
    if (object.url != null) {
      jsonGenerator.a("url", object.url);
    }
    if (writeStartAndEnd) {
      jsonGenerator.q();
    }
  }
}

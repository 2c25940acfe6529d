package com.jallera.meldarix.ui.bean;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class BannerBean$$JsonObjectMapper extends JsonMapper<BannerBean> {
  /**
   * Looked up once when the class loads and reused for every element of data.
   */
  private static final JsonMapper<BannerBean.DataBean> COM_JALLERA_MELDARIX_UI_BEAN_BANNERBEAN_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(BannerBean.DataBean.class);

  @Override
  public BannerBean parse(JsonParser jsonParser) throws IOException {
    BannerBean instance = new BannerBean();
    if (jsonParser.n() == null) {
      jsonParser.g();
    }
    // Any value that is not an object yields null instead of a BannerBean.
    if (jsonParser.n() != JsonToken.START_OBJECT) {
      jsonParser.l();
      return null;
    }
    // Loops field by field until the END_OBJECT token is returned.
    while (jsonParser.g() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.q();
      jsonParser.g();
      parseField(instance, fieldName, jsonParser);
      jsonParser.l();
    }
    return instance;
  }

  @Override
  public void parseField(BannerBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Field names not matched below are ignored without error.
    if ("code".equals(fieldName)) {
      instance.code = jsonParser.b((String) null);
    } else if ("data".equals(fieldName)) {
      // A data value that is not an array, such as JSON null, leaves data null.
      if (jsonParser.n() == JsonToken.START_ARRAY) {
        ArrayList<BannerBean.DataBean> collection1 = new ArrayList<BannerBean.DataBean>();
        while (jsonParser.g() != JsonToken.END_ARRAY) {
          collection1.add(COM_JALLERA_MELDARIX_UI_BEAN_BANNERBEAN_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.data = collection1;
      } else {
        instance.data = null;
      }
    } else if ("msg".equals(fieldName)) {
      instance.msg = jsonParser.b((String) null);
    }
  }

  @Override
  public void serialize(BannerBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // The caller decides with writeStartAndEnd whether the enclosing calls run.
    if (writeStartAndEnd) {
      jsonGenerator.p();
    }

    // Null strings and a null list are left out of the output rather than written as JSON null.
    if (object.code != null) {
      jsonGenerator.a("code", object.code);
    }

    List<BannerBean.DataBean> lslocaldata = object.data;
    if (lslocaldata != null) {
      jsonGenerator.a("data");
      jsonGenerator.n();

      for (BannerBean.DataBean lslocaldataElement : lslocaldata) {
        // Null list elements are skipped, so the written array can be shorter than data.
        if (lslocaldataElement != null) {
          COM_JALLERA_MELDARIX_UI_BEAN_BANNERBEAN_DATABEAN__JSONOBJECTMAPPER.serialize(lslocaldataElement, jsonGenerator, true);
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

/*
 * Reads and writes a BannerBean as JSON through LoganSquare's streaming Jackson API. parse walks
 * the top-level object field by field and hands each value to parseField. parseField fills code
 * and msg, and for data it passes each array element to the DataBean mapper held in the static
 * field. serialize writes the same three keys back, delegating list elements the same way.
 */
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
  private static final JsonMapper<BannerBean.DataBean> COM_JALLERA_MELDARIX_UI_BEAN_BANNERBEAN_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(BannerBean.DataBean.class);

  @Override
  public BannerBean parse(JsonParser jsonParser) throws IOException {
    BannerBean instance = new BannerBean();
    // A fresh parser has no current token yet, so it is advanced once; a parser already on the
    // object is used as is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value, such as JSON null or an array, is skipped whole and yields null rather
    // than an empty BannerBean.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips whatever parseField left unread, so an unknown key holding an object or array does
      // not derail the loop.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BannerBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      instance.code = jsonParser.getValueAsString((String) null);
    } else if ("data".equals(fieldName)) {
      // A two-object array gives a two-element list, while "data":null or any other non-array
      // value leaves data null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<BannerBean.DataBean> collection1 = new ArrayList<BannerBean.DataBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_JALLERA_MELDARIX_UI_BEAN_BANNERBEAN_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.data = collection1;
      } else {
        instance.data = null;
      }
    } else if ("msg".equals(fieldName)) {
      instance.msg = jsonParser.getValueAsString((String) null);
    }
  }

  @Override
  public void serialize(BannerBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.code != null) {
      jsonGenerator.writeStringField("code", object.code);
    }

    List<BannerBean.DataBean> lslocaldata = object.data;
    if (lslocaldata != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();

      for (BannerBean.DataBean lslocaldataElement : lslocaldata) {
        // Null list elements are dropped, so the written array can be shorter than the list.
        if (lslocaldataElement != null) {
          COM_JALLERA_MELDARIX_UI_BEAN_BANNERBEAN_DATABEAN__JSONOBJECTMAPPER.serialize(lslocaldataElement, jsonGenerator, true);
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

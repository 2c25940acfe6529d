/*
 * Reads and writes one banner entry as JSON for the BannerBean mapper. parse advances to the
 * object, loops over its fields and passes each value to parseField, which matches the key by name
 * and ignores unknown keys. serialize writes every field back and adds braces only when
 * writeStartAndEnd is true, so the entry can sit inside the parent's array.
 */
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
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object token, such as null inside the banner array, makes parse return null, and the
    // parent mapper adds that null to its list.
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
  public void parseField(BannerBean.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("createTime".equals(fieldName)) {
      // getValueAsInt also converts numeric strings and falls back to 0 when the value cannot be
      // read as a number, so "createTime":"12" gives 12 and "createTime":null gives 0.
      instance.createTime = jsonParser.getValueAsInt();
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsInt();
    } else if ("image".equals(fieldName)) {
      instance.image = jsonParser.getValueAsString((String) null);
    } else if ("lang".equals(fieldName)) {
      instance.lang = jsonParser.getValueAsString((String) null);
    } else if ("sn".equals(fieldName)) {
      instance.sn = jsonParser.getValueAsString((String) null);
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString((String) null);
    } else if ("updateTime".equals(fieldName)) {
      instance.updateTime = jsonParser.getValueAsInt();
    } else if ("url".equals(fieldName)) {
      instance.url = jsonParser.getValueAsString((String) null);
    }
  }

  @Override
  public void serialize(BannerBean.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // The int fields are always written, so a field that was never set appears as 0; the string
    // fields below are left out when null.
    jsonGenerator.writeNumberField("createTime", object.createTime);
    jsonGenerator.writeNumberField("id", object.id);
    if (object.image != null) {
      jsonGenerator.writeStringField("image", object.image);
    }
    if (object.lang != null) {
      jsonGenerator.writeStringField("lang", object.lang);
    }
    if (object.sn != null) {
      jsonGenerator.writeStringField("sn", object.sn);
    }
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    jsonGenerator.writeNumberField("updateTime", object.updateTime);
    if (object.url != null) {
      jsonGenerator.writeStringField("url", object.url);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}

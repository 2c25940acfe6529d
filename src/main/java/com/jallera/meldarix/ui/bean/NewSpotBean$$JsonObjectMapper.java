/*
 * Converts NewSpotBean to and from JSON with the LoganSquare streaming API. parse walks one object
 * token by token and hands each key to parseField, which calls the matching setter. serialize
 * writes the mapped fields in alphabetical key order: number fields every time, and string fields
 * and the nested transport only when they are not null. Transport objects go through the mapper
 * for NewTripStoreBean.TransportBean, which is looked up once into a static field. The check field
 * has no case in either method, so it is never read or written.
 */
package com.jallera.meldarix.ui.bean;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes NewSpotBean through its accessors. Unknown keys are skipped.
 */
public final class NewSpotBean$$JsonObjectMapper extends JsonMapper<NewSpotBean> {
  /**
   * LoganSquare.mapperFor resolves the nested mapper once, when this class loads, and every parse
   * and serialize call reuses it.
   */
  private static final JsonMapper<NewTripStoreBean.TransportBean> COM_JALLERA_MELDARIX_UI_BEAN_NEWTRIPSTOREBEAN_TRANSPORTBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(NewTripStoreBean.TransportBean.class);

  @Override
  public NewSpotBean parse(JsonParser jsonParser) throws IOException {
    NewSpotBean instance = new NewSpotBean();
    // A fresh parser has no current token, so one step moves it onto the first token; a parser
    // that an outer mapper has already positioned stays where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as JSON null or an array, is skipped whole and gives null
    // rather than an empty bean.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass lands on a field name, steps to its value and lets parseField consume that value.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // This jumps past any object or array value that parseField left unread, so an unknown
      // nested value does not throw off the loop; on a scalar or an end token it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NewSpotBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("day".equals(fieldName)) {
      // getValueAsInt returns 0 for a value it cannot convert, such as the string "abc", instead
      // of throwing.
      instance.setDay(jsonParser.getValueAsInt());
    } else if ("duration".equals(fieldName)) {
      // Read as a long to match the long field, so values past the int range survive.
      instance.setDuration(jsonParser.getValueAsLong());
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsInt());
    } else if ("lat".equals(fieldName)) {
      instance.setLat(jsonParser.getValueAsDouble());
    } else if ("lng".equals(fieldName)) {
      instance.setLng(jsonParser.getValueAsDouble());
    } else if ("name".equals(fieldName)) {
      // Passing null as the default means a JSON null or a non-scalar value leaves the name null.
      instance.setName(jsonParser.getValueAsString((String) null));
    } else if ("sequence".equals(fieldName)) {
      instance.setSequence(jsonParser.getValueAsInt());
    } else if ("spotCharge".equals(fieldName)) {
      instance.setSpotCharge(jsonParser.getValueAsString((String) null));
    } else if ("spotCode".equals(fieldName)) {
      // A quoted number still converts here: "42" becomes 42.
      instance.setSpotCode(jsonParser.getValueAsInt());
    } else if ("spotCover".equals(fieldName)) {
      instance.setSpotCover(jsonParser.getValueAsString((String) null));
    } else if ("spotCoverThumb".equals(fieldName)) {
      instance.setSpotCoverThumb(jsonParser.getValueAsString((String) null));
    } else if ("spotPoints".equals(fieldName)) {
      instance.setSpotPoints(jsonParser.getValueAsInt());
    } else if ("spotRouteCode".equals(fieldName)) {
      instance.setSpotRouteCode(jsonParser.getValueAsInt());
    } else if ("spotRouteName".equals(fieldName)) {
      instance.setSpotRouteName(jsonParser.getValueAsString((String) null));
    } else if ("transport".equals(fieldName)) {
      // The nested mapper starts from the START_OBJECT the loop already moved to, and it returns
      // null for a JSON null.
      instance.setTransport(COM_JALLERA_MELDARIX_UI_BEAN_NEWTRIPSTOREBEAN_TRANSPORTBEAN__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("type".equals(fieldName)) {
      instance.setType(jsonParser.getValueAsString((String) null));
    }
  }

  @Override
  public void serialize(NewSpotBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitive fields are written every time, so a number that was never set goes out as 0 or
    // 0.0.
    jsonGenerator.writeNumberField("day", object.getDay());
    jsonGenerator.writeNumberField("duration", object.getDuration());
    jsonGenerator.writeNumberField("id", object.getId());
    jsonGenerator.writeNumberField("lat", object.getLat());
    jsonGenerator.writeNumberField("lng", object.getLng());
    // A null string is left out entirely rather than written as JSON null.
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    jsonGenerator.writeNumberField("sequence", object.getSequence());
    if (object.getSpotCharge() != null) {
      jsonGenerator.writeStringField("spotCharge", object.getSpotCharge());
    }
    jsonGenerator.writeNumberField("spotCode", object.getSpotCode());
    if (object.getSpotCover() != null) {
      jsonGenerator.writeStringField("spotCover", object.getSpotCover());
    }
    if (object.getSpotCoverThumb() != null) {
      jsonGenerator.writeStringField("spotCoverThumb", object.getSpotCoverThumb());
    }
    jsonGenerator.writeNumberField("spotPoints", object.getSpotPoints());
    jsonGenerator.writeNumberField("spotRouteCode", object.getSpotRouteCode());
    if (object.getSpotRouteName() != null) {
      jsonGenerator.writeStringField("spotRouteName", object.getSpotRouteName());
    }
    if (object.getTransport() != null) {
      jsonGenerator.writeFieldName("transport");
      // Passing true makes the nested mapper write its own braces after the field name.
      COM_JALLERA_MELDARIX_UI_BEAN_NEWTRIPSTOREBEAN_TRANSPORTBEAN__JSONOBJECTMAPPER.serialize(object.getTransport(), jsonGenerator, true);
    }
    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }
    // Closes only what was opened above, so the braces stay balanced for both values of the flag.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}

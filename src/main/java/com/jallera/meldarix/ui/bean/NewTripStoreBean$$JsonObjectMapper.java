/*
 * Maps NewTripStoreBean to and from JSON through a streaming Jackson parser and generator, with
 * nested spots and transport handed to the mappers held in the two static fields. parse walks one
 * object's fields and passes each name plus its value token to parseField, which fills the bean
 * through its setters. serialize writes the bean back under the same keys. Both nested mappers are
 * looked up once at class load and shared by every call.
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

public final class NewTripStoreBean$$JsonObjectMapper extends JsonMapper<NewTripStoreBean> {
  /**
   * Resolved once when the class loads and used for each element of the spots array, in both
   * directions.
   */
  private static final JsonMapper<NewSpotBean> COM_JALLERA_MELDARIX_UI_BEAN_NEWSPOTBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(NewSpotBean.class);
  private static final JsonMapper<NewTripStoreBean.TransportBean> COM_JALLERA_MELDARIX_UI_BEAN_NEWTRIPSTOREBEAN_TRANSPORTBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(NewTripStoreBean.TransportBean.class);

  @Override
  public NewTripStoreBean parse(JsonParser jsonParser) throws IOException {
    NewTripStoreBean instance = new NewTripStoreBean();
    // A fresh parser has no current token yet, so it is advanced once; when the caller has already
    // stepped onto the object's start, nothing is skipped.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null or a number, is skipped whole and yields
    // null instead of an empty bean.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a field name and moves to its value, then lets parseField consume it.
    // skipChildren then skips the rest of any object or array that parseField ignored, so unknown
    // nested keys never derail the loop.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NewTripStoreBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Unmatched names fall through every branch and are ignored. String fields take null when the
    // value is JSON null, and int and long fields fall back to Jackson's default of 0 for values
    // that cannot be converted.
    if ("cityCode".equals(fieldName)) {
      instance.setCityCode(jsonParser.getValueAsString((String) null));
    } else if ("curSetOffLat".equals(fieldName)) {
      instance.setCurSetOffLat(jsonParser.getValueAsString((String) null));
    } else if ("curSetOffLng".equals(fieldName)) {
      instance.setCurSetOffLng(jsonParser.getValueAsString((String) null));
    } else if ("curSetOffName".equals(fieldName)) {
      instance.setCurSetOffName(jsonParser.getValueAsString((String) null));
    } else if ("days".equals(fieldName)) {
      instance.setDays(jsonParser.getValueAsInt());
    } else if ("id".equals(fieldName)) {
      instance.setId(jsonParser.getValueAsInt());
    } else if ("referenceRoute".equals(fieldName)) {
      instance.setReferenceRoute(jsonParser.getValueAsInt());
    } else if ("spotCount".equals(fieldName)) {
      instance.setSpotCount(jsonParser.getValueAsInt());
    } else if ("spots".equals(fieldName)) {
      // An array becomes a new list with one entry per element, and an element that is not an
      // object is added as null. Any other token, including JSON null, sets spots to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<NewSpotBean> list = new ArrayList<NewSpotBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          NewSpotBean item;
          // The nested mapper leaves the parser on the element's closing token, so the next
          // nextToken reaches either the following element or END_ARRAY.
          item = COM_JALLERA_MELDARIX_UI_BEAN_NEWSPOTBEAN__JSONOBJECTMAPPER.parse(jsonParser);

          list.add(item);
        }
        instance.setSpots(list);
      } else {
        instance.setSpots(null);
      }
    } else if ("startTime".equals(fieldName)) {
      instance.setStartTime(jsonParser.getValueAsLong());
    } else if ("title".equals(fieldName)) {
      instance.setTitle(jsonParser.getValueAsString((String) null));
    } else if ("transport".equals(fieldName)) {
      // A JSON null or a non-object value makes the nested mapper return null, which clears
      // transport.
      instance.setTransport(COM_JALLERA_MELDARIX_UI_BEAN_NEWTRIPSTOREBEAN_TRANSPORTBEAN__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  @Override
  public void serialize(NewTripStoreBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false, the fields are written into an object the caller has already
    // opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getCityCode() != null) {
      jsonGenerator.writeStringField("cityCode", object.getCityCode());
    }

    if (object.getCurSetOffLat() != null) {
      jsonGenerator.writeStringField("curSetOffLat", object.getCurSetOffLat());
    }

    if (object.getCurSetOffLng() != null) {
      jsonGenerator.writeStringField("curSetOffLng", object.getCurSetOffLng());
    }

    if (object.getCurSetOffName() != null) {
      jsonGenerator.writeStringField("curSetOffName", object.getCurSetOffName());
    }

    // Primitive fields are always written, so a bean with days 0 still emits "days":0, while null
    // strings, a null list and a null transport are left out.
    jsonGenerator.writeNumberField("days", object.getDays());

    jsonGenerator.writeNumberField("id", object.getId());

    jsonGenerator.writeNumberField("referenceRoute", object.getReferenceRoute());

    jsonGenerator.writeNumberField("spotCount", object.getSpotCount());

    List<NewSpotBean> list = object.getSpots();
    if (list != null) {
      jsonGenerator.writeFieldName("spots");
      jsonGenerator.writeStartArray();
      // Null elements are skipped, so a list of three with one null writes a two-element array.
      // spotCount is written from its own field and is not checked against the list size.
      for (NewSpotBean _item : list) {
        if (_item != null) {
          COM_JALLERA_MELDARIX_UI_BEAN_NEWSPOTBEAN__JSONOBJECTMAPPER.serialize(_item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    jsonGenerator.writeNumberField("startTime", object.getStartTime());

    if (object.getTitle() != null) {
      jsonGenerator.writeStringField("title", object.getTitle());
    }

    if (object.getTransport() != null) {
      jsonGenerator.writeFieldName("transport");
      COM_JALLERA_MELDARIX_UI_BEAN_NEWTRIPSTOREBEAN_TRANSPORTBEAN__JSONOBJECTMAPPER.serialize(object.getTransport(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}

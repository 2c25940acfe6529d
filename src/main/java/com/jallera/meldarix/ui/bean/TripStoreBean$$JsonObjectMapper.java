/*
 * Converts a TripStoreBean to and from JSON using Jackson's streaming parser and generator,
 * following LoganSquare's JsonMapper contract. parse walks the fields of one object and passes
 * each name to parseField. parseField fills the matching public field and hands the elements of
 * the "points" array to the PointsBean mapper and the "transport" value to the TransportBean
 * mapper. serialize writes the fields back in alphabetical order and calls the same two nested
 * mappers. Both nested mappers are kept in static fields, so they are looked up once when the
 * class loads and every call shares them.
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

public final class TripStoreBean$$JsonObjectMapper extends JsonMapper<TripStoreBean> {

  /**
   * Looked up through LoganSquare once and reused for every element of the points array, both when
   * parsing and when writing.
   */
  private static final JsonMapper<PointsBean> COM_JALLERA_MELDARIX_UI_BEAN_POINTSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(PointsBean.class);
  private static final JsonMapper<TripStoreBean.TransportBean> COM_JALLERA_MELDARIX_UI_BEAN_TRIPSTOREBEAN_TRANSPORTBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(TripStoreBean.TransportBean.class);

  @Override
  public TripStoreBean parse(JsonParser jsonParser) throws IOException {
    TripStoreBean instance = new TripStoreBean();
    // A parser that has not been advanced has no current token, so it is moved onto the first one.
    // A parser already positioned by an outer mapper is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null, gives null. skipChildren steps over a
    // whole array or object so the caller's parser stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name onto its value before parseField reads it.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // A field name that parseField does not handle leaves its value unread; if that value is an
      // object or array, this skips to its end so the next nextToken lands on the following field
      // name. After a nested value that was handled, the parser already sits on the closing token
      // and this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TripStoreBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cityCode".equals(fieldName)) {
      // A non-scalar value such as an object gives null rather than throwing.
      instance.cityCode = jsonParser.getValueAsString((String) null);
    } else if ("days".equals(fieldName)) {
      // getValueAsInt converts numbers and numeric strings, so "days":"3" gives 3, and it falls
      // back to 0 when the value cannot be converted.
      instance.days = jsonParser.getValueAsInt();
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsInt();
    } else if ("points".equals(fieldName)) {
      // A value that is not an array, including JSON null, sets the list to null instead of
      // keeping an earlier one.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PointsBean> collection1 = new ArrayList<PointsBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The nested mapper parses each element. A null element is stored as null, so [null, {}]
          // gives a two-entry list.
          collection1.add(COM_JALLERA_MELDARIX_UI_BEAN_POINTSBEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.points = collection1;
      } else {
        instance.points = null;
      }
    } else if ("referenceRoute".equals(fieldName)) {
      instance.referenceRoute = jsonParser.getValueAsInt();
    } else if ("spots".equals(fieldName)) {
      instance.spots = jsonParser.getValueAsInt();
    } else if ("startTime".equals(fieldName)) {
      instance.startTime = jsonParser.getValueAsLong();
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString((String) null);
    } else if ("transport".equals(fieldName)) {
      // Parsed whatever the current token is; a JSON null or any value that is not an object makes
      // transport null.
      instance.transport = COM_JALLERA_MELDARIX_UI_BEAN_TRIPSTOREBEAN_TRANSPORTBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(TripStoreBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Null strings are left out entirely, while the int and long fields below are always written,
    // so a fresh bean still emits "days":0.
    if (object.cityCode != null) {
      jsonGenerator.writeStringField("cityCode", object.cityCode);
    }
    jsonGenerator.writeNumberField("days", object.days);
    jsonGenerator.writeNumberField("id", object.id);
    List<PointsBean> collection2 = object.points;
    if (collection2 != null) {
      jsonGenerator.writeFieldName("points");
      jsonGenerator.writeStartArray();
      for (PointsBean element2 : collection2) {
        // Null entries are dropped, so a list parsed from [null, {}] is written back as a
        // one-element array.
        if (element2 != null) {
          COM_JALLERA_MELDARIX_UI_BEAN_POINTSBEAN__JSONOBJECTMAPPER.serialize(element2, jsonGenerator, true);
        }
        
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("referenceRoute", object.referenceRoute);
    jsonGenerator.writeNumberField("spots", object.spots);
    jsonGenerator.writeNumberField("startTime", object.startTime);
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    if (object.transport != null) {
      jsonGenerator.writeFieldName("transport");
      // Passing true makes the nested mapper open and close its own object right after the field
      // name.
      COM_JALLERA_MELDARIX_UI_BEAN_TRIPSTOREBEAN_TRANSPORTBEAN__JSONOBJECTMAPPER.serialize(object.transport, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}

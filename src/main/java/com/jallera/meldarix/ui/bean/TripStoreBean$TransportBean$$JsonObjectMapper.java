/*
 * Reads and writes the three fields of a TripStoreBean.TransportBean as one JSON object. It uses
 * the same loop as the trip mapper, where parse passes each field to parseField, and the same
 * start-and-end switch in serialize. The trip mapper calls it for its "transport" field.
 */
package com.jallera.meldarix.ui.bean;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TripStoreBean$TransportBean$$JsonObjectMapper extends JsonMapper<TripStoreBean.TransportBean> {
  @Override
  public TripStoreBean.TransportBean parse(JsonParser jsonParser) throws IOException {
    TripStoreBean.TransportBean instance = new TripStoreBean.TransportBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object returns null, and the trip mapper stores that null directly as
    // its transport.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips nested objects or arrays under names that parseField does not handle, so the loop
      // stays on field boundaries.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TripStoreBean.TransportBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("distance".equals(fieldName)) {
      // Numbers and numeric strings become longs; anything that cannot be converted becomes 0.
      instance.distance = jsonParser.getValueAsLong();
    } else if ("duration".equals(fieldName)) {
      instance.duration = jsonParser.getValueAsLong();
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString((String) null);
    }
  }

  @Override
  public void serialize(TripStoreBean.TransportBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // distance and duration are primitives and are always written, even when they are 0; type is
    // written only when it is non-null.
    jsonGenerator.writeNumberField("distance", object.distance);
    jsonGenerator.writeNumberField("duration", object.duration);
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}

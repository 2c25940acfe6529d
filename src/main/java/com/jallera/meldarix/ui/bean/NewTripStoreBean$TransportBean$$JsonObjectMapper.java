/*
 * Maps NewTripStoreBean.TransportBean to and from JSON, reading and writing its public fields
 * directly rather than through accessors. parse and parseField follow the same field loop as the
 * outer trip mapper, which calls this one for the transport key.
 */
package com.jallera.meldarix.ui.bean;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class NewTripStoreBean$TransportBean$$JsonObjectMapper extends JsonMapper<NewTripStoreBean.TransportBean> {
  @Override
  public NewTripStoreBean.TransportBean parse(JsonParser jsonParser) throws IOException {
    NewTripStoreBean.TransportBean instance = new NewTripStoreBean.TransportBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value such as JSON null yields null, which the outer mapper then stores as the
    // trip's transport.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value under an unhandled key, so the loop resumes at the next
      // field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NewTripStoreBean.TransportBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Other keys are ignored, and numbers that cannot be read as long become 0.
    if ("distance".equals(fieldName)) {
      instance.distance = jsonParser.getValueAsLong();
    } else if ("duration".equals(fieldName)) {
      instance.duration = jsonParser.getValueAsLong();
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString((String) null);
    }
  }

  @Override
  public void serialize(NewTripStoreBean.TransportBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // distance and duration are always written, including when they are 0, while type is omitted
    // when null.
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

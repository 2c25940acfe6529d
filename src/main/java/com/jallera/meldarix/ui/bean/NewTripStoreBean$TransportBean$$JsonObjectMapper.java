package com.jallera.meldarix.ui.bean;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps TransportBean through its public fields directly, since it has no accessors.
 */
public final class NewTripStoreBean$TransportBean$$JsonObjectMapper extends JsonMapper<NewTripStoreBean.TransportBean> {
  @Override
  public NewTripStoreBean.TransportBean parse(JsonParser jsonParser) throws IOException {
    NewTripStoreBean.TransportBean instance = new NewTripStoreBean.TransportBean();
    if (jsonParser.n() == null) {
      jsonParser.g();
    }
    // Input that does not open an object yields null.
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

  @Override
  public void parseField(NewTripStoreBean.TransportBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("distance".equals(fieldName)) {
      instance.distance = jsonParser.R();
    } else if ("duration".equals(fieldName)) {
      instance.duration = jsonParser.R();
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.b((String) null);
    }
  }

  @Override
  public void serialize(NewTripStoreBean.TransportBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.p();
    }

    // distance and duration are always written, as 0 when unset. type is left out when null, so
    // parsing that output leaves type null.
    jsonGenerator.a("distance", object.distance);

    jsonGenerator.a("duration", object.duration);

    if (object.type != null) {
      jsonGenerator.a("type", object.type);
    }
    if (writeStartAndEnd) {
      jsonGenerator.q();
    }
  }
}

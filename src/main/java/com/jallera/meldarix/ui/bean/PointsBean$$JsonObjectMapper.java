/*
 * Uses the same token walk as the other LoganSquare mappers: parse checks for an object start,
 * then loops over the keys and hands each one to an empty parseField.
 */
package com.jallera.meldarix.ui.bean;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes PointsBean. It has no mapped fields, so every key is skipped and an empty
 * object is written.
 */
public final class PointsBean$$JsonObjectMapper extends JsonMapper<PointsBean> {
  @Override
  public PointsBean parse(JsonParser jsonParser) throws IOException {
    PointsBean instance = new PointsBean();
    // Moves a fresh parser onto its first token before the type check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Non-object input, such as JSON null, gives null rather than an empty PointsBean.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Because parseField consumes nothing, this skips any nested object or array value, and the
      // loop's next step passes over a scalar value.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PointsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
  }

  @Override
  public void serialize(PointsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false, nothing at all is written.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
      jsonGenerator.writeEndObject();
    }
  }
}

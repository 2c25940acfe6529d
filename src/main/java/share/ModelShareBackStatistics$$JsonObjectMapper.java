/*
 * Converts a ModelShareBackStatistics to and from a flat JSON object with five string keys:
 * content, imagePath, platname, title and url. parse checks for an opening brace and then reads
 * key/value pairs until the closing brace. It passes each value to parseField, which matches the
 * key case-sensitively and drops unknown keys. serialize emits the non-null fields in a fixed
 * order.
 */
package share;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ModelShareBackStatistics$$JsonObjectMapper extends JsonMapper<ModelShareBackStatistics> {
  @Override
  public ModelShareBackStatistics parse(JsonParser jsonParser) throws IOException {
    ModelShareBackStatistics object = new ModelShareBackStatistics();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // When the current token is not START_OBJECT, the whole value is skipped and the method
    // returns null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves off the field name so that parseField sees the value token.
      jsonParser.nextToken();
      parseField(object, fieldName, jsonParser);
      // Discards the rest of an array or object value so the next iteration starts at a key.
      jsonParser.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(ModelShareBackStatistics object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("content".equals(fieldName)) {
      // A JSON null value, or a value that is not a scalar, yields null; a number such as 3 is
      // stored as the text "3".
      object.content = jsonParser.getValueAsString((String) null);
    } else if ("imagePath".equals(fieldName)) {
      object.imagePath = jsonParser.getValueAsString((String) null);
    } else if ("platname".equals(fieldName)) {
      object.platname = jsonParser.getValueAsString((String) null);
    } else if ("title".equals(fieldName)) {
      object.title = jsonParser.getValueAsString((String) null);
    } else if ("url".equals(fieldName)) {
      object.url = jsonParser.getValueAsString((String) null);
    }
  }

  @Override
  public void serialize(ModelShareBackStatistics object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When this is false, only the inner fields are written, for embedding in an enclosing object.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null field produces no key at all, not a JSON null.
    if (object.content != null) {
      jsonGenerator.writeStringField("content", object.content);
    }
    if (object.imagePath != null) {
      jsonGenerator.writeStringField("imagePath", object.imagePath);
    }
    if (object.platname != null) {
      jsonGenerator.writeStringField("platname", object.platname);
    }
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    if (object.url != null) {
      jsonGenerator.writeStringField("url", object.url);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}

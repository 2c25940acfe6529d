/*
 * Reads and writes a ModelShare as a flat JSON object of four string fields, using Jackson's
 * streaming parser and generator. parse walks the object's key/value pairs and hands each value to
 * parseField, which stores it in the field whose key it matches exactly and ignores any other key.
 * serialize writes back only the non-null fields.
 */
package share;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ModelShare$$JsonObjectMapper extends JsonMapper<ModelShare> {
  @Override
  public ModelShare parse(JsonParser jsonParser) throws IOException {
    ModelShare object = new ModelShare();
    // A parser that has not been advanced yet has no current token, so it steps once before
    // checking for the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Input that is not an object, such as an array or a bare string, is skipped as a whole, and
      // null is returned instead of a partly filled model.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Step from the key onto its value before parseField reads it.
      jsonParser.nextToken();
      parseField(object, fieldName, jsonParser);
      // If the value was a nested object or array, this consumes it entirely so the loop lands on
      // the next key; for a scalar it does nothing.
      jsonParser.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(ModelShare object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("share_content".equals(fieldName)) {
      // With a null default, a JSON null or an object value leaves the field null, while numbers
      // and booleans are kept as their text.
      object.share_content = jsonParser.getValueAsString((String) null);
    } else if ("share_img".equals(fieldName)) {
      object.share_img = jsonParser.getValueAsString((String) null);
    } else if ("share_title".equals(fieldName)) {
      object.share_title = jsonParser.getValueAsString((String) null);
    } else if ("share_url".equals(fieldName)) {
      object.share_url = jsonParser.getValueAsString((String) null);
    }
  }

  @Override
  public void serialize(ModelShare object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // A false flag lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null field is left out rather than written as JSON null, so parsing the output gives null
    // again.
    if (object.share_content != null) {
      jsonGenerator.writeStringField("share_content", object.share_content);
    }
    if (object.share_img != null) {
      jsonGenerator.writeStringField("share_img", object.share_img);
    }
    if (object.share_title != null) {
      jsonGenerator.writeStringField("share_title", object.share_title);
    }
    if (object.share_url != null) {
      jsonGenerator.writeStringField("share_url", object.share_url);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}

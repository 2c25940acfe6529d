/*
 * Reads and writes ContactModel as JSON with a streaming parser, under LoganSquare's JsonMapper
 * contract. parse walks the fields of one object and hands each one to parseField. parseField
 * fills code and msg as strings and delegates data to the DataBean mapper. serialize writes the
 * same three keys and leaves out any that are null.
 */
package meldarix.map;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ContactModel$$JsonObjectMapper extends JsonMapper<ContactModel> {
  /**
   * The nested-object mapper is looked up once and shared by parse and serialize.
   */
  private static final JsonMapper<ContactModel.DataBean> MELDARIX_MAP_CONTACTMODEL_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(ContactModel.DataBean.class);

  @Override
  public ContactModel parse(JsonParser jsonParser) throws IOException {
    ContactModel instance = new ContactModel();
    // A fresh parser has no current token yet, so it is moved to the first one; a parser already
    // on the object start, as when nested, is left alone.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as null or an array, is skipped and yields null
    // instead of a partly filled model.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name onto its value before parseField reads it.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField ignored an object or array value, this skips its contents so the loop
      // resumes at the next field name; after a scalar or a fully read object it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ContactModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      // getValueAsString(null) turns numbers into text and returns null for JSON null, objects and
      // arrays.
      instance.code = jsonParser.getValueAsString(null);
    } else if ("data".equals(fieldName)) {
      instance.data = MELDARIX_MAP_CONTACTMODEL_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("msg".equals(fieldName)) {
      instance.msg = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ContactModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.code != null) {
      jsonGenerator.writeStringField("code", object.code);
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      MELDARIX_MAP_CONTACTMODEL_DATABEAN__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    if (object.msg != null) {
      jsonGenerator.writeStringField("msg", object.msg);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}

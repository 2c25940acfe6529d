/*
 * Reads and writes ContactModel.DataBean as JSON. parse steps through one object's fields, and
 * parseField maps the six known string keys to fields while ignoring all other keys. serialize
 * writes each non-null field under the same key. The ContactModel mapper calls it for the data
 * value, and it follows the same token walk.
 */
package meldarix.map;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ContactModel$DataBean$$JsonObjectMapper extends JsonMapper<ContactModel.DataBean> {
  @Override
  public ContactModel.DataBean parse(JsonParser jsonParser) throws IOException {
    // The instance is created before the token check and is thrown away when the value is not an
    // object.
    ContactModel.DataBean instance = new ContactModel.DataBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or non-object for data ends here, so parse returns null and ContactModel.data
    // stays null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // The loop stops on this object's END_OBJECT and leaves the parser there, so the outer
    // mapper's skipChildren has nothing left to skip.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ContactModel.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("companyPhone".equals(fieldName)) {
      // Numeric values such as 12345 become the text "12345"; JSON null, objects and arrays give
      // null.
      instance.companyPhone = jsonParser.getValueAsString(null);
    } else if ("email".equals(fieldName)) {
      instance.email = jsonParser.getValueAsString(null);
    } else if ("weChat".equals(fieldName)) {
      instance.weChat = jsonParser.getValueAsString(null);
    } else if ("weChatImg".equals(fieldName)) {
      instance.weChatImg = jsonParser.getValueAsString(null);
    } else if ("workingDayBegin".equals(fieldName)) {
      instance.workingDayBegin = jsonParser.getValueAsString(null);
    } else if ("workingDayEnd".equals(fieldName)) {
      instance.workingDayEnd = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ContactModel.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.companyPhone != null) {
      jsonGenerator.writeStringField("companyPhone", object.companyPhone);
    }
    if (object.email != null) {
      jsonGenerator.writeStringField("email", object.email);
    }
    if (object.weChat != null) {
      jsonGenerator.writeStringField("weChat", object.weChat);
    }
    if (object.weChatImg != null) {
      jsonGenerator.writeStringField("weChatImg", object.weChatImg);
    }
    if (object.workingDayBegin != null) {
      jsonGenerator.writeStringField("workingDayBegin", object.workingDayBegin);
    }
    if (object.workingDayEnd != null) {
      jsonGenerator.writeStringField("workingDayEnd", object.workingDayEnd);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}

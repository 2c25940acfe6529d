/*
 * Maps PartnerBodyBean to and from JSON. parse reads the five partner fields through the standard
 * field loop, and serialize writes them back. The four string fields are optional both ways, while
 * contactNumber is a primitive long that is always written.
 */
package brivevan.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PartnerBodyBean$$JsonObjectMapper extends JsonMapper<PartnerBodyBean> {
  @Override
  public PartnerBodyBean parse(JsonParser jsonParser) throws IOException {
    PartnerBodyBean instance = new PartnerBodyBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // A non-object value is skipped and returns null.
      jsonParser.skipChildren();
      return null;
    }
    // Keys other than the five handled in parseField are ignored, and any nested value under them
    // is skipped after parseField returns.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PartnerBodyBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("companyName".equals(fieldName)) {
      instance.companyName = jsonParser.getValueAsString((String) null);
    } else if ("contactName".equals(fieldName)) {
      instance.contactName = jsonParser.getValueAsString((String) null);
    } else if ("contactNumber".equals(fieldName)) {
      // Read as a number, so a JSON null or text that does not parse as a long becomes 0, and a
      // numeric string such as "0123" reads as 123.
      instance.contactNumber = jsonParser.getValueAsLong();
    } else if ("cooperativeCity".equals(fieldName)) {
      instance.cooperativeCity = jsonParser.getValueAsString((String) null);
    } else if ("mailbox".equals(fieldName)) {
      instance.mailbox = jsonParser.getValueAsString((String) null);
    }
  }

  @Override
  public void serialize(PartnerBodyBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.companyName != null) {
      jsonGenerator.writeStringField("companyName", object.companyName);
    }
    if (object.contactName != null) {
      jsonGenerator.writeStringField("contactName", object.contactName);
    }
    // Written even when unset, so an empty body still sends contactNumber as 0.
    jsonGenerator.writeNumberField("contactNumber", object.contactNumber);
    if (object.cooperativeCity != null) {
      jsonGenerator.writeStringField("cooperativeCity", object.cooperativeCity);
    }
    if (object.mailbox != null) {
      jsonGenerator.writeStringField("mailbox", object.mailbox);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}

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
    if (jsonParser.n() == null) {
      jsonParser.g();
    }
    // Anything other than an object yields null instead of an empty body.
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
  public void parseField(PartnerBodyBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Unknown keys are ignored, and a repeated key keeps the last value.
    if ("companyName".equals(fieldName)) {
      instance.companyName = jsonParser.b((String) null);
    } else if ("contactName".equals(fieldName)) {
      instance.contactName = jsonParser.b((String) null);
    } else if ("contactNumber".equals(fieldName)) {
      // Read into a primitive long, so contactNumber never stays null.
      instance.contactNumber = jsonParser.R();
    } else if ("cooperativeCity".equals(fieldName)) {
      instance.cooperativeCity = jsonParser.b((String) null);
    } else if ("mailbox".equals(fieldName)) {
      instance.mailbox = jsonParser.b((String) null);
    }
  }

  @Override
  public void serialize(PartnerBodyBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields inside an object it opened itself.
    if (writeStartAndEnd) {
      jsonGenerator.p();
    }
    // Null strings are left out of the output instead of being written as JSON null.
    if (object.companyName != null) {
      jsonGenerator.a("companyName", object.companyName);
    }
    if (object.contactName != null) {
      jsonGenerator.a("contactName", object.contactName);
    }
    // Always written, as 0 when the number was never set.
    jsonGenerator.a("contactNumber", object.contactNumber);
    if (object.cooperativeCity != null) {
      jsonGenerator.a("cooperativeCity", object.cooperativeCity);
    }
    if (object.mailbox != null) {
      jsonGenerator.a("mailbox", object.mailbox);
    }
    if (writeStartAndEnd) {
      jsonGenerator.q();
    }
  }
}

package pay.guide.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps one guide record. Member names are matched exactly, and unknown names are ignored.
 */
public final class ChooseGuiderModel$$JsonObjectMapper extends JsonMapper<ChooseGuiderModel> {
  @Override
  public ChooseGuiderModel parse(JsonParser jsonParser) throws IOException {
    ChooseGuiderModel instance = new ChooseGuiderModel();
    if (jsonParser.n() == null) {
      jsonParser.g();
    }
    // Input that is not an object yields null instead of an exception.
    if (jsonParser.n() != JsonToken.START_OBJECT) {
      jsonParser.l();
      return null;
    }
    // Each member is passed to parseField.
    while (jsonParser.g() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.q();
      jsonParser.g();
      parseField(instance, fieldName, jsonParser);
      jsonParser.l();
    }
    return instance;
  }

  @Override
  public void parseField(ChooseGuiderModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("address".equals(fieldName)) {
      instance.address = jsonParser.b((String) null);
    } else if ("album".equals(fieldName)) {
      instance.album = jsonParser.b((String) null);
    } else if ("createTime".equals(fieldName)) {
      instance.createTime = jsonParser.b((String) null);
    } else if ("id".equals(fieldName)) {
      // id and price are read as ints. A missing member leaves 0.
      instance.id = jsonParser.Q();
    } else if ("introduction".equals(fieldName)) {
      instance.introduction = jsonParser.b((String) null);
    } else if ("mobile".equals(fieldName)) {
      instance.mobile = jsonParser.b((String) null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.b((String) null);
    } else if ("price".equals(fieldName)) {
      instance.price = jsonParser.Q();
    } else if ("recCreateName".equals(fieldName)) {
      instance.recCreateName = jsonParser.b((String) null);
    } else if ("recUpdateName".equals(fieldName)) {
      instance.recUpdateName = jsonParser.b((String) null);
    } else if ("status".equals(fieldName)) {
      instance.status = jsonParser.b((String) null);
    } else if ("travelAgencyId".equals(fieldName)) {
      // Here travelAgencyId and travelAgencyOrderId are read as strings, unlike the Object fields
      // in the car bean.
      instance.travelAgencyId = jsonParser.b((String) null);
    } else if ("travelAgencyOrderId".equals(fieldName)) {
      instance.travelAgencyOrderId = jsonParser.b((String) null);
    } else if ("updateTime".equals(fieldName)) {
      instance.updateTime = jsonParser.b((String) null);
    }
  }

  @Override
  public void serialize(ChooseGuiderModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.p();
    }

    // Null string fields are left out of the output.
    if (object.address != null) {
      jsonGenerator.a("address", object.address);
    }
    if (object.album != null) {
      jsonGenerator.a("album", object.album);
    }
    if (object.createTime != null) {
      jsonGenerator.a("createTime", object.createTime);
    }
    // id and price are always written, even when 0.
    jsonGenerator.a("id", object.id);
    if (object.introduction != null) {
      jsonGenerator.a("introduction", object.introduction);
    }
    if (object.mobile != null) {
      jsonGenerator.a("mobile", object.mobile);
    }
    if (object.name != null) {
      jsonGenerator.a("name", object.name);
    }
    jsonGenerator.a("price", object.price);
    if (object.recCreateName != null) {
      jsonGenerator.a("recCreateName", object.recCreateName);
    }
    if (object.recUpdateName != null) {
      jsonGenerator.a("recUpdateName", object.recUpdateName);
    }
    if (object.status != null) {
      jsonGenerator.a("status", object.status);
    }
    if (object.travelAgencyId != null) {
      jsonGenerator.a("travelAgencyId", object.travelAgencyId);
    }
    if (object.travelAgencyOrderId != null) {
      jsonGenerator.a("travelAgencyOrderId", object.travelAgencyOrderId);
    }
    if (object.updateTime != null) {
      jsonGenerator.a("updateTime", object.updateTime);
    }
    if (writeStartAndEnd) {
      jsonGenerator.q();
    }
  }
}

/*
 * Reads and writes CarTypeBean.DataBean as JSON, key by key. parse checks it is at an object,
 * loops over the fields and gives each to parseField, which converts by the Java type. Strings use
 * getValueAsString, the two ints and the double price use numeric getters, imagePath becomes a
 * string list, and the two Object fields go through LoganSquare's Object mapper. serialize emits
 * the same keys, omitting null references but always writing the numbers. selectedStatus and
 * driver have no key, so parsing leaves their defaults and output leaves them out.
 */
package pay.guide.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CarTypeBean$DataBean$$JsonObjectMapper extends JsonMapper<CarTypeBean.DataBean> {
  /**
   * Shared mapper for the two Object-typed fields, travelAgencyId and travelAgencyOrderId.
   */
  private static final JsonMapper<Object> java_lang_Object__JSONOBJECTMAPPER = LoganSquare.mapperFor(Object.class);

  @Override
  public CarTypeBean.DataBean parse(JsonParser jsonParser) throws IOException {
    CarTypeBean.DataBean instance = new CarTypeBean.DataBean();
    // Advances only when the parser has not started; an outer list mapper has already moved onto
    // the element.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input returns null, so a null or numeric entry in the outer data array becomes a
    // null list element.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value left by an unknown key before the next name is read.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CarTypeBean.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("baggage".equals(fieldName)) {
      instance.baggage = jsonParser.getValueAsString((String) null);
    } else if ("carTypeId".equals(fieldName)) {
      // getValueAsInt gives 0 for values it cannot convert, and an absent key leaves the default
      // 0, so a missing id and an id of 0 look alike.
      instance.carTypeId = jsonParser.getValueAsInt();
    } else if ("createTime".equals(fieldName)) {
      instance.createTime = jsonParser.getValueAsString((String) null);
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsInt();
    } else if ("imagePath".equals(fieldName)) {
      // Only a JSON array fills imagePath; any other value, null included, sets it to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is read as text, e.g. a number 5 becomes "5"; a JSON null element is
          // added as null.
          collection1.add(jsonParser.getValueAsString((String) null));
        }
        instance.imagePath = collection1;
      } else {
        instance.imagePath = null;
      }
    } else if ("people".equals(fieldName)) {
      instance.people = jsonParser.getValueAsString((String) null);
    } else if ("price".equals(fieldName)) {
      // Read as a double: an integer 300 becomes 300.0, and an unreadable value becomes 0.0.
      instance.price = jsonParser.getValueAsDouble();
    } else if ("recCreateName".equals(fieldName)) {
      instance.recCreateName = jsonParser.getValueAsString((String) null);
    } else if ("recUpdateName".equals(fieldName)) {
      instance.recUpdateName = jsonParser.getValueAsString((String) null);
    } else if ("status".equals(fieldName)) {
      instance.status = jsonParser.getValueAsString((String) null);
    } else if ("tardemark".equals(fieldName)) {
      instance.tardemark = jsonParser.getValueAsString((String) null);
    } else if ("travelAgencyId".equals(fieldName)) {
      // The stored value's Java type depends on what the Object mapper builds from the JSON value.
      instance.travelAgencyId = java_lang_Object__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("travelAgencyOrderId".equals(fieldName)) {
      instance.travelAgencyOrderId = java_lang_Object__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString((String) null);
    } else if ("updateTime".equals(fieldName)) {
      instance.updateTime = jsonParser.getValueAsString((String) null);
    }
  }

  @Override
  public void serialize(CarTypeBean.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.baggage != null) {
      jsonGenerator.writeStringField("baggage", object.baggage);
    }
    // Primitive fields have no null state, so carTypeId, id and price are written even when 0.
    jsonGenerator.writeNumberField("carTypeId", object.carTypeId);
    if (object.createTime != null) {
      jsonGenerator.writeStringField("createTime", object.createTime);
    }
    jsonGenerator.writeNumberField("id", object.id);

    List<String> lista = object.imagePath;
    if (lista != null) {
      jsonGenerator.writeFieldName("imagePath");
      jsonGenerator.writeStartArray();

      for (String element : lista) {
        // Null strings in imagePath are left out of the written array.
        if (element != null) {
          jsonGenerator.writeString(element);
        }
      }

      jsonGenerator.writeEndArray();
    }

    if (object.people != null) {
      jsonGenerator.writeStringField("people", object.people);
    }
    jsonGenerator.writeNumberField("price", object.price);
    if (object.recCreateName != null) {
      jsonGenerator.writeStringField("recCreateName", object.recCreateName);
    }
    if (object.recUpdateName != null) {
      jsonGenerator.writeStringField("recUpdateName", object.recUpdateName);
    }
    if (object.status != null) {
      jsonGenerator.writeStringField("status", object.status);
    }
    if (object.tardemark != null) {
      jsonGenerator.writeStringField("tardemark", object.tardemark);
    }
    // The key is written first, then the Object mapper writes the value; a null reference writes
    // neither.
    if (object.travelAgencyId != null) {
      jsonGenerator.writeFieldName("travelAgencyId");
      java_lang_Object__JSONOBJECTMAPPER.serialize(object.travelAgencyId, jsonGenerator, true);
    }
    if (object.travelAgencyOrderId != null) {
      jsonGenerator.writeFieldName("travelAgencyOrderId");
      java_lang_Object__JSONOBJECTMAPPER.serialize(object.travelAgencyOrderId, jsonGenerator, true);
    }
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    if (object.updateTime != null) {
      jsonGenerator.writeStringField("updateTime", object.updateTime);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}

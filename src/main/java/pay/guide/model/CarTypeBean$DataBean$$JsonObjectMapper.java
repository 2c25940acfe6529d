package pay.guide.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps one car entry. selectedStatus and driver are not handled here and keep their field
 * defaults.
 */
public final class CarTypeBean$DataBean$$JsonObjectMapper extends JsonMapper<CarTypeBean.DataBean> {
  /**
   * travelAgencyId and travelAgencyOrderId are typed Object, so they are read and written through
   * the generic Object mapper and may hold any JSON value.
   */
  private static final JsonMapper<Object> java_lang_Object__JSONOBJECTMAPPER = LoganSquare.mapperFor(Object.class);

  @Override
  public CarTypeBean.DataBean parse(JsonParser jsonParser) throws IOException {
    CarTypeBean.DataBean instance = new CarTypeBean.DataBean();
    if (jsonParser.n() == null) {
      jsonParser.g();
    }
    // Input that is not an object yields null.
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
  public void parseField(CarTypeBean.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("baggage".equals(fieldName)) {
      instance.baggage = jsonParser.b((String) null);
    } else if ("carTypeId".equals(fieldName)) {
      // id and carTypeId are read as ints and price as a double. A missing member leaves 0.
      instance.carTypeId = jsonParser.Q();
    } else if ("createTime".equals(fieldName)) {
      instance.createTime = jsonParser.b((String) null);
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.Q();
    } else if ("imagePath".equals(fieldName)) {
      // A non-array imagePath, such as JSON null, sets the field to null rather than to an empty
      // list.
      if (jsonParser.n() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.g() != JsonToken.END_ARRAY) {
          // Null entries are kept when reading but skipped when writing, so [null, "a"] comes back
          // out as ["a"].
          collection1.add(jsonParser.b((String) null));
        }
        instance.imagePath = collection1;
      } else {
        instance.imagePath = null;
      }
    } else if ("people".equals(fieldName)) {
      instance.people = jsonParser.b((String) null);
    } else if ("price".equals(fieldName)) {
      instance.price = jsonParser.S();
    } else if ("recCreateName".equals(fieldName)) {
      instance.recCreateName = jsonParser.b((String) null);
    } else if ("recUpdateName".equals(fieldName)) {
      instance.recUpdateName = jsonParser.b((String) null);
    } else if ("status".equals(fieldName)) {
      instance.status = jsonParser.b((String) null);
    } else if ("tardemark".equals(fieldName)) {
      instance.tardemark = jsonParser.b((String) null);
    } else if ("travelAgencyId".equals(fieldName)) {
      instance.travelAgencyId = java_lang_Object__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("travelAgencyOrderId".equals(fieldName)) {
      instance.travelAgencyOrderId = java_lang_Object__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.b((String) null);
    } else if ("updateTime".equals(fieldName)) {
      instance.updateTime = jsonParser.b((String) null);
    }
  }

  @Override
  public void serialize(CarTypeBean.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.p();
    }

    // Null strings and a null list are left out.
    if (object.baggage != null) {
      jsonGenerator.a("baggage", object.baggage);
    }
    // Primitive fields are always written, even at 0, e.g. an unset id appears as "id":0.
    jsonGenerator.a("carTypeId", object.carTypeId);
    if (object.createTime != null) {
      jsonGenerator.a("createTime", object.createTime);
    }
    jsonGenerator.a("id", object.id);

    List<String> lista = object.imagePath;
    if (lista != null) {
      jsonGenerator.a("imagePath");
      jsonGenerator.n();

      for (String element : lista) {
        if (element != null) {
          jsonGenerator.b(element);
        }
      }

      jsonGenerator.o();
    }

    if (object.people != null) {
      jsonGenerator.a("people", object.people);
    }
    // price is written as a double, e.g. 300 appears as 300.0.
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
    if (object.tardemark != null) {
      jsonGenerator.a("tardemark", object.tardemark);
    }
    if (object.travelAgencyId != null) {
      java_lang_Object__JSONOBJECTMAPPER.serialize(object.travelAgencyId, jsonGenerator, true);
    }
    if (object.travelAgencyOrderId != null) {
      java_lang_Object__JSONOBJECTMAPPER.serialize(object.travelAgencyOrderId, jsonGenerator, true);
    }
    if (object.type != null) {
      jsonGenerator.a("type", object.type);
    }
    if (object.updateTime != null) {
      jsonGenerator.a("updateTime", object.updateTime);
    }
    if (writeStartAndEnd) {
      jsonGenerator.q();
    }
  }
}

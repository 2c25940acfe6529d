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
 * Maps the car list envelope. Member names are matched exactly, and unknown names are ignored.
 */
public final class CarTypeBean$$JsonObjectMapper extends JsonMapper<CarTypeBean> {
  private static final JsonMapper<CarTypeBean.DataBean> DATA_BEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(CarTypeBean.DataBean.class);

  @Override
  public CarTypeBean parse(JsonParser jsonParser) throws IOException {
    CarTypeBean instance = new CarTypeBean();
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
  public void parseField(CarTypeBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      instance.code = jsonParser.b((String) null);
    } else if ("data".equals(fieldName)) {
      // A "data" value that is not an array, such as JSON null, sets data to null rather than to
      // an empty list.
      if (jsonParser.n() == JsonToken.START_ARRAY) {
        ArrayList<CarTypeBean.DataBean> collection1 = new ArrayList<CarTypeBean.DataBean>();
        while (jsonParser.g() != JsonToken.END_ARRAY) {
          // Elements are parsed by the DataBean mapper. A non-object element adds a null entry.
          collection1.add(DATA_BEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.data = collection1;
      } else {
        instance.data = null;
      }
    } else if ("msg".equals(fieldName)) {
      instance.msg = jsonParser.b((String) null);
    }
  }

  @Override
  public void serialize(CarTypeBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.p();
    }

    // Null strings and a null list are left out of the output.
    if (object.code != null) {
      jsonGenerator.a("code", object.code);
    }

    List<CarTypeBean.DataBean> lista = object.data;
    if (lista != null) {
      jsonGenerator.a("data");
      jsonGenerator.n();

      // Null list entries are skipped, so [a, null] is written as a one-element array.
      for (CarTypeBean.DataBean element : lista) {
        if (element != null) {
          DATA_BEAN__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }

      jsonGenerator.o();
    }

    if (object.msg != null) {
      jsonGenerator.a("msg", object.msg);
    }
    if (writeStartAndEnd) {
      jsonGenerator.q();
    }
  }
}

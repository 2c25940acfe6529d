/*
 * Converts CarTypeBean to and from JSON with LoganSquare over Jackson's streaming parser and
 * generator. parse walks one object and passes each field to parseField, which fills code and msg
 * as strings and builds the data list by handing each element to the DataBean mapper. serialize
 * writes the same three keys, leaves out null ones, and uses that same mapper for each element.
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

public final class CarTypeBean$$JsonObjectMapper extends JsonMapper<CarTypeBean> {
  /**
   * Looked up once when the class loads and shared by parse and serialize for every data element.
   */
  private static final JsonMapper<CarTypeBean.DataBean> DATA_BEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(CarTypeBean.DataBean.class);

  @Override
  public CarTypeBean parse(JsonParser jsonParser) throws IOException {
    CarTypeBean instance = new CarTypeBean();
    // A fresh parser has no current token, so it is advanced once; a parser already positioned by
    // an outer mapper keeps its place.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object, including a JSON null, is skipped and yields null rather than an
    // empty bean.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For an unknown key holding an object or array, skipChildren discards it so the loop lands
      // on the next name; for scalars it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CarTypeBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      instance.code = jsonParser.getValueAsString((String) null);
    } else if ("data".equals(fieldName)) {
      // A data value that is not an array, such as null, leaves data null, while [] gives an empty
      // list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CarTypeBean.DataBean> collection1 = new ArrayList<CarTypeBean.DataBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // An element that is not an object comes back as null from the DataBean mapper and is
          // still added.
          collection1.add(DATA_BEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.data = collection1;
      } else {
        instance.data = null;
      }
    } else if ("msg".equals(fieldName)) {
      instance.msg = jsonParser.getValueAsString((String) null);
    }
  }

  @Override
  public void serialize(CarTypeBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false, the fields go into an object the caller already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.code != null) {
      jsonGenerator.writeStringField("code", object.code);
    }

    List<CarTypeBean.DataBean> lista = object.data;
    if (lista != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();

      for (CarTypeBean.DataBean element : lista) {
        // Null elements are dropped on output, so a list [a, null] is written as a one-element
        // array.
        if (element != null) {
          DATA_BEAN__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    if (object.msg != null) {
      jsonGenerator.writeStringField("msg", object.msg);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}

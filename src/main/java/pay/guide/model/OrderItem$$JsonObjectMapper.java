/*
 * Converts OrderItem to and from JSON using streaming Jackson tokens. parse walks one object's
 * fields and hands each value to parseField, and serialize writes the fields back in a fixed
 * order. The list under "data" is passed element by element to the DataBean mapper held in a
 * static field, so reading and writing share that one mapper. Unknown keys are ignored when
 * reading, and null fields are left out when writing.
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

public final class OrderItem$$JsonObjectMapper extends JsonMapper<OrderItem> {
  /**
   * Resolved once when this class is initialised, then reused for every element of the data list
   * in both parse and serialize.
   */
  private static final JsonMapper<OrderItem.DataBean> PAY_GUIDE_MODEL_ORDERITEM_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(OrderItem.DataBean.class);

  @Override
  public OrderItem parse(JsonParser jsonParser) throws IOException {
    OrderItem instance = new OrderItem();
    // A fresh parser has no current token yet, so it is advanced once. A parser that a caller has
    // already placed on START_OBJECT is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as a JSON null or a string, is skipped whole and
    // returns null rather than an empty OrderItem.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the field name onto its value, so parseField sees the value token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Jumps past any object or array value that parseField did not consume, such as one under an
      // unknown key, so the loop stays aligned on the next field name. For scalars this does
      // nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(OrderItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      instance.code = jsonParser.getValueAsString((String) null);
    } else if ("data".equals(fieldName)) {
      // A "data" value that is not an array, including JSON null, sets the list to null rather
      // than to an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<OrderItem.DataBean> collection = new ArrayList<OrderItem.DataBean>();
        // Each pass leaves the parser on an element's first token, which the DataBean parse takes
        // as its current token. An element that is not an object adds null to the list.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(PAY_GUIDE_MODEL_ORDERITEM_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.data = collection;
      } else {
          instance.data = null;
      }
    } else if ("msg".equals(fieldName)) {
      instance.msg = jsonParser.getValueAsString((String) null);
    }
  }

  @Override
  public void serialize(OrderItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When writeStartAndEnd is false, the caller has already opened the object and will close it,
    // so these fields can be embedded in a larger object.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.code != null) {
      jsonGenerator.writeStringField("code", object.code);
    }
    List<OrderItem.DataBean> list = object.data;
    if (list != null) {
      jsonGenerator.writeFieldName("data");
      jsonGenerator.writeStartArray();
      for (OrderItem.DataBean listItem : list) {
        // Null elements are dropped, so a list [a, null] is written as a one-element array.
        if (listItem != null) {
          PAY_GUIDE_MODEL_ORDERITEM_DATABEAN__JSONOBJECTMAPPER.serialize(listItem, jsonGenerator, true);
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

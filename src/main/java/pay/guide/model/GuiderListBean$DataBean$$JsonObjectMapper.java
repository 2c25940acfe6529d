/*
 * Reads and writes the data object of the guide-list response: a name, an image, a size and a
 * touristList array of objects. parseField handles each key and, for touristList, calls the
 * TouristListBean mapper once per array element. serialize writes image, name and size, then the
 * list through the same mapper, and writes the object's braces only when asked.
 */
package pay.guide.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

public final class GuiderListBean$DataBean$$JsonObjectMapper extends JsonMapper<GuiderListBean.DataBean> {
	/**
	 * Obtained once from LoganSquare and used for every element of touristList, both when parsing
	 * and when serializing.
	 */
	private static final JsonMapper<GuiderListBean.DataBean.TouristListBean> TOURISTLISTBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GuiderListBean.DataBean.TouristListBean.class);

	@Override
	public GuiderListBean.DataBean parse(JsonParser jsonParser) throws IOException {
		GuiderListBean.DataBean instance = new GuiderListBean.DataBean();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(GuiderListBean.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("image".equals(fieldName)) {
			instance.image = jsonParser.getValueAsString((String) null);
		} else if ("name".equals(fieldName)) {
			instance.name = jsonParser.getValueAsString((String) null);
		} else if ("size".equals(fieldName)) {
			// Becomes 0 when the value cannot be read as an int, and it is never checked against
			// the list length.
			instance.size = jsonParser.getValueAsInt();
		} else if ("touristList".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<GuiderListBean.DataBean.TouristListBean> collection1 = new ArrayList<GuiderListBean.DataBean.TouristListBean>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // The element mapper starts at the element's START_OBJECT and returns at its
                    // END_OBJECT, so the next nextToken reaches the following element. A JSON null
                    // element yields null and is stored as a null entry.
                    GuiderListBean.DataBean.TouristListBean lsTourist = TOURISTLISTBEAN__JSONOBJECTMAPPER.parse(jsonParser);
                    collection1.add(lsTourist);
                }
                instance.touristList = collection1;
            } else {
                // Any value that is not an array, such as a JSON null, leaves touristList null. An
                // empty array gives an empty list.
                instance.touristList = null;
            }
        }
	}

	@Override
	public void serialize(GuiderListBean.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (object.image != null) {
			jsonGenerator.writeStringField("image", object.image);
		}
		if (object.name != null) {
			jsonGenerator.writeStringField("name", object.name);
		}
		// size is written as stored, even when 0, and is not recomputed from touristList, so a
		// size of 5 with three entries is written unchanged.
		jsonGenerator.writeNumberField("size", object.size);

        java.util.List<GuiderListBean.DataBean.TouristListBean> lstouristList = object.touristList;
        if (lstouristList != null) {
            jsonGenerator.writeFieldName("touristList");
            jsonGenerator.writeStartArray();
            for (GuiderListBean.DataBean.TouristListBean lstouristList_item : lstouristList) {
                // Null elements are skipped, so a list read with null entries comes back shorter.
                // Each kept element is written with its own braces.
                if (lstouristList_item != null) {
                    TOURISTLISTBEAN__JSONOBJECTMAPPER.serialize(lstouristList_item, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }

        if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}

/*
 * Reads and writes one element of the touristList array as a TouristListBean: strings, four int
 * fields and an imagePath string array, with Java names matching the JSON keys. The list DataBean
 * mapper drives it, calling parse at each element's START_OBJECT and serialize with
 * writeStartAndEnd true. Unknown keys are ignored and their values skipped. On output, null
 * strings and a null list are left out while the ints are always written.
 */
package pay.guide.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

public final class GuiderListBean$DataBean$TouristListBean$$JsonObjectMapper extends JsonMapper<GuiderListBean.DataBean.TouristListBean> {

	@Override
	public GuiderListBean.DataBean.TouristListBean parse(JsonParser jsonParser) throws IOException {
		GuiderListBean.DataBean.TouristListBean instance = new GuiderListBean.DataBean.TouristListBean();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// A non-object element, such as null inside the array, returns null. skipChildren does
		// nothing on a scalar, so the caller's loop continues from the same token.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		// The loop stops at this element's END_OBJECT, which leaves the parser where the list loop
		// expects it before reading the next element.
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// Skips the nested object or array of an unknown key so that it cannot be mistaken for
			// more keys of this element.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(GuiderListBean.DataBean.TouristListBean instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("address".equals(fieldName)) {
			instance.address = jsonParser.getValueAsString((String) null);
		} else if ("album".equals(fieldName)) {
			instance.album = jsonParser.getValueAsString((String) null);
		} else if ("createTime".equals(fieldName)) {
			instance.createTime = jsonParser.getValueAsString((String) null);
		} else if ("id".equals(fieldName)) {
			// getValueAsInt gives 0 for a JSON null or a non-numeric string, and a numeric string
			// such as "7" becomes 7.
			instance.id = jsonParser.getValueAsInt();
		} else if ("imagePath".equals(fieldName)) {
            // Only a real array fills the list. An empty array gives an empty list and any other
            // value gives null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<String> collection1 = new ArrayList<String>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // A JSON null element adds a null entry, and a number such as 3 is added as
                    // the text "3".
                    collection1.add(jsonParser.getValueAsString((String) null));
                }
                instance.imagePath = collection1;
            } else {
                instance.imagePath = null;
            }
        } else if ("introduction".equals(fieldName)) {
			instance.introduction = jsonParser.getValueAsString((String) null);
		} else if ("mobile".equals(fieldName)) {
			instance.mobile = jsonParser.getValueAsString((String) null);
		} else if ("name".equals(fieldName)) {
			instance.name = jsonParser.getValueAsString((String) null);
		} else if ("price".equals(fieldName)) {
			// price follows the same int rule as id, so an absent or unreadable price reads as 0.
			instance.price = jsonParser.getValueAsInt();
		} else if ("recCreateName".equals(fieldName)) {
			instance.recCreateName = jsonParser.getValueAsString((String) null);
		} else if ("recUpdateName".equals(fieldName)) {
			instance.recUpdateName = jsonParser.getValueAsString((String) null);
		} else if ("status".equals(fieldName)) {
			instance.status = jsonParser.getValueAsString((String) null);
		} else if ("travelAgencyId".equals(fieldName)) {
			// Both agency ids use getValueAsInt, so a value outside the int range cannot be held
			// here as it was sent.
			instance.travelAgencyId = jsonParser.getValueAsInt();
		} else if ("travelAgencyOrderId".equals(fieldName)) {
			instance.travelAgencyOrderId = jsonParser.getValueAsInt();
		} else if ("updateTime".equals(fieldName)) {
			instance.updateTime = jsonParser.getValueAsString((String) null);
		}
	}

	@Override
	public void serialize(GuiderListBean.DataBean.TouristListBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (object.address != null) {
			jsonGenerator.writeStringField("address", object.address);
		}
		if (object.album != null) {
			jsonGenerator.writeStringField("album", object.album);
		}
		if (object.createTime != null) {
			jsonGenerator.writeStringField("createTime", object.createTime);
		}
		// Written even when 0, because an int field cannot mark a missing value.
		jsonGenerator.writeNumberField("id", object.id);

        java.util.List<String> lsimagePath = object.imagePath;
        if (lsimagePath != null) {
            jsonGenerator.writeFieldName("imagePath");
            jsonGenerator.writeStartArray();
            for (String lsimagePath_item : lsimagePath) {
                // Null strings are left out of the output array, so ["a", null] is written as
                // ["a"].
                if (lsimagePath_item != null) {
                    jsonGenerator.writeString(lsimagePath_item);
                }
            }
            jsonGenerator.writeEndArray();
        }

        if (object.introduction != null) {
			jsonGenerator.writeStringField("introduction", object.introduction);
		}
		if (object.mobile != null) {
			jsonGenerator.writeStringField("mobile", object.mobile);
		}
		if (object.name != null) {
			jsonGenerator.writeStringField("name", object.name);
		}
		// Always written, with 0 when the input had no usable price.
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
		// Like id and price, both ids are written without a check, giving 0 for elements parsed
		// without them.
		jsonGenerator.writeNumberField("travelAgencyId", object.travelAgencyId);
		jsonGenerator.writeNumberField("travelAgencyOrderId", object.travelAgencyOrderId);
		if (object.updateTime != null) {
			jsonGenerator.writeStringField("updateTime", object.updateTime);
		}
		// The braces are balanced only if the same flag was used for the opening call above.
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}

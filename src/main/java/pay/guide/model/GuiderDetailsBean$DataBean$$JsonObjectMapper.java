/*
 * Reads and writes the inner data object of the guide-details response, mapping each JSON key to a
 * DataBean field whose Java name may differ, for example id to guideId, name to guideName and
 * recCreateName to createName. parse loops over the keys and lets parseField fill one field per
 * key, reading strings, ints and the two string arrays imagePath and tagNames, and it ignores and
 * skips unknown keys. serialize writes the keys in alphabetical order, omits null strings and
 * lists, and always writes the four int fields.
 */
package pay.guide.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

public final class GuiderDetailsBean$DataBean$$JsonObjectMapper extends JsonMapper<GuiderDetailsBean.DataBean> {

	@Override
	public GuiderDetailsBean.DataBean parse(JsonParser jsonParser) throws IOException {
		GuiderDetailsBean.DataBean instance = new GuiderDetailsBean.DataBean();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// A JSON null for data arrives here as VALUE_NULL, so the enclosing bean's data field ends
		// up null.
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
	public void parseField(GuiderDetailsBean.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("address".equals(fieldName)) {
			instance.address = jsonParser.getValueAsString((String) null);
		} else if ("album".equals(fieldName)) {
			instance.album = jsonParser.getValueAsString((String) null);
		} else if ("createTime".equals(fieldName)) {
			instance.createTime = jsonParser.getValueAsString((String) null);
		} else if ("id".equals(fieldName)) {
			// getValueAsInt gives 0 when the value cannot be read as a number, such as a JSON null
			// or an object, so a guideId of 0 covers both a missing id and an unreadable one.
			instance.guideId = jsonParser.getValueAsInt();
		} else if ("imagePath".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<String> collection1 = new ArrayList<String>();
                // Each nextToken moves to the next element. A JSON null element becomes a null
                // entry, and an empty array gives an empty list rather than null.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection1.add(jsonParser.getValueAsString((String) null));
                }
                instance.imagePaths = collection1;
            } else {
                // Any value that is not an array, including a JSON null or a single string, leaves
                // the list null instead of wrapping it.
                instance.imagePaths = null;
            }
        } else if ("introduction".equals(fieldName)) {
			instance.introduction = jsonParser.getValueAsString((String) null);
		} else if ("mobile".equals(fieldName)) {
			instance.mobile = jsonParser.getValueAsString((String) null);
		} else if ("name".equals(fieldName)) {
			instance.guideName = jsonParser.getValueAsString((String) null);
		} else if ("price".equals(fieldName)) {
			// A numeric string such as "120" is converted to 120, and any other string gives 0.
			instance.price = jsonParser.getValueAsInt();
		} else if ("recCreateName".equals(fieldName)) {
			instance.createName = jsonParser.getValueAsString((String) null);
		} else if ("recUpdateName".equals(fieldName)) {
			instance.updateName = jsonParser.getValueAsString((String) null);
		} else if ("status".equals(fieldName)) {
			instance.status = jsonParser.getValueAsString((String) null);
		} else if ("tagNames".equals(fieldName)) {
            // Same array handling as imagePath: an empty array gives an empty list and any value
            // that is not an array gives null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<String> collection1 = new ArrayList<String>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    collection1.add(jsonParser.getValueAsString((String) null));
                }
                instance.tagNames = collection1;
            } else {
                instance.tagNames = null;
            }
        } else if ("travelAgencyId".equals(fieldName)) {
			instance.agencyId = jsonParser.getValueAsInt();
		} else if ("travelAgencyOrderId".equals(fieldName)) {
			instance.agencyOrderId = jsonParser.getValueAsInt();
		} else if ("updateTime".equals(fieldName)) {
			instance.updateTime = jsonParser.getValueAsString((String) null);
		}
	}

	@Override
	public void serialize(GuiderDetailsBean.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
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
		// An int field has no null state, so id is written even when the input lacked it, and an
		// object parsed without an id key serializes as "id":0.
		jsonGenerator.writeNumberField("id", object.guideId);

        java.util.List<String> lsimagePaths = object.imagePaths;
        if (lsimagePaths != null) {
            jsonGenerator.writeFieldName("imagePath");
            jsonGenerator.writeStartArray();
            for (String lsimagePaths_item : lsimagePaths) {
                // Null entries are dropped, so a list read as ["a", null, "b"] is written as
                // ["a","b"] and a round trip shortens it.
                if (lsimagePaths_item != null) {
                    jsonGenerator.writeString(lsimagePaths_item);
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
		if (object.guideName != null) {
			jsonGenerator.writeStringField("name", object.guideName);
		}
		// price is written unconditionally like id, with 0 when the input had no usable value.
		jsonGenerator.writeNumberField("price", object.price);
		if (object.createName != null) {
			jsonGenerator.writeStringField("recCreateName", object.createName);
		}
		if (object.updateName != null) {
			jsonGenerator.writeStringField("recUpdateName", object.updateName);
		}
		if (object.status != null) {
			jsonGenerator.writeStringField("status", object.status);
		}

        java.util.List<String> lstagNames = object.tagNames;
        if (lstagNames != null) {
            jsonGenerator.writeFieldName("tagNames");
            jsonGenerator.writeStartArray();
            for (String lstagNames_item : lstagNames) {
                if (lstagNames_item != null) {
                    jsonGenerator.writeString(lstagNames_item);
                }
            }
            jsonGenerator.writeEndArray();
        }

        // Both agency ids are always written, with 0 for missing or unreadable input values.
        jsonGenerator.writeNumberField("travelAgencyId", object.agencyId);
		jsonGenerator.writeNumberField("travelAgencyOrderId", object.agencyOrderId);
		if (object.updateTime != null) {
			jsonGenerator.writeStringField("updateTime", object.updateTime);
		}
		// Closes the object only when this call opened it, which keeps the braces balanced for
		// callers that pass false.
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}

package pay.guide.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Branch keys are the JSON names, so "id" fills guideId and "imagePath" fills imagePaths; keep
 * them in step with the JsonField annotations.
 */
public final class GuiderDetailsBean$DataBean$$JsonObjectMapper extends JsonMapper<GuiderDetailsBean.DataBean> {

	@Override
	public GuiderDetailsBean.DataBean parse(JsonParser jsonParser) throws IOException {
		GuiderDetailsBean.DataBean instance = new GuiderDetailsBean.DataBean();
		if (jsonParser.n() == null) {
			jsonParser.g();
		}
		// Returns null instead of a partly filled bean when this check fails.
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
	public void parseField(GuiderDetailsBean.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("address".equals(fieldName)) {
			instance.address = jsonParser.b((String) null);
		} else if ("album".equals(fieldName)) {
			instance.album = jsonParser.b((String) null);
		} else if ("createTime".equals(fieldName)) {
			instance.createTime = jsonParser.b((String) null);
		} else if ("id".equals(fieldName)) {
			instance.guideId = jsonParser.Q();
		} else if ("imagePath".equals(fieldName)) {
            // A value that fails the array check sets imagePaths to null, replacing any earlier
            // value for this key.
            if (jsonParser.n() == JsonToken.START_ARRAY) {
                ArrayList<String> collection1 = new ArrayList<String>();
                while (jsonParser.g() != JsonToken.END_ARRAY) {
                    collection1.add(jsonParser.b((String) null));
                }
                instance.imagePaths = collection1;
            } else {
                instance.imagePaths = null;
            }
        } else if ("introduction".equals(fieldName)) {
			instance.introduction = jsonParser.b((String) null);
		} else if ("mobile".equals(fieldName)) {
			instance.mobile = jsonParser.b((String) null);
		} else if ("name".equals(fieldName)) {
			instance.guideName = jsonParser.b((String) null);
		} else if ("price".equals(fieldName)) {
			instance.price = jsonParser.Q();
		} else if ("recCreateName".equals(fieldName)) {
			instance.createName = jsonParser.b((String) null);
		} else if ("recUpdateName".equals(fieldName)) {
			instance.updateName = jsonParser.b((String) null);
		} else if ("status".equals(fieldName)) {
			instance.status = jsonParser.b((String) null);
		} else if ("tagNames".equals(fieldName)) {
            // Same rule as imagePath: a value that fails the array check nulls tagNames.
            if (jsonParser.n() == JsonToken.START_ARRAY) {
                ArrayList<String> collection1 = new ArrayList<String>();
                while (jsonParser.g() != JsonToken.END_ARRAY) {
                    collection1.add(jsonParser.b((String) null));
                }
                instance.tagNames = collection1;
            } else {
                instance.tagNames = null;
            }
        } else if ("travelAgencyId".equals(fieldName)) {
			instance.agencyId = jsonParser.Q();
		} else if ("travelAgencyOrderId".equals(fieldName)) {
			instance.agencyOrderId = jsonParser.Q();
		} else if ("updateTime".equals(fieldName)) {
			instance.updateTime = jsonParser.b((String) null);
		}
	}

	@Override
	public void serialize(GuiderDetailsBean.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.p();
		}
		if (object.address != null) {
			jsonGenerator.a("address", object.address);
		}
		if (object.album != null) {
			jsonGenerator.a("album", object.album);
		}
		if (object.createTime != null) {
			jsonGenerator.a("createTime", object.createTime);
		}
		// Int fields are always written, so a key that was absent on input goes out as 0; absent
		// and zero cannot be told apart.
		jsonGenerator.a("id", object.guideId);

        java.util.List<String> lsimagePaths = object.imagePaths;
        // A null list leaves out the key entirely, while an empty list writes an empty array.
        if (lsimagePaths != null) {
            jsonGenerator.a("imagePath");
            jsonGenerator.n();
            for (String lsimagePaths_item : lsimagePaths) {
                // Null entries are dropped, so a list of ["a", null, "b"] is written as a
                // two-element array.
                if (lsimagePaths_item != null) {
                    jsonGenerator.b(lsimagePaths_item);
                }
            }
            jsonGenerator.o();
        }

        if (object.introduction != null) {
			jsonGenerator.a("introduction", object.introduction);
		}
		if (object.mobile != null) {
			jsonGenerator.a("mobile", object.mobile);
		}
		if (object.guideName != null) {
			jsonGenerator.a("name", object.guideName);
		}
		jsonGenerator.a("price", object.price);
		if (object.createName != null) {
			jsonGenerator.a("recCreateName", object.createName);
		}
		if (object.updateName != null) {
			jsonGenerator.a("recUpdateName", object.updateName);
		}
		if (object.status != null) {
			jsonGenerator.a("status", object.status);
		}

        java.util.List<String> lstagNames = object.tagNames;
        // Same rules as imagePath: a null list omits the key and null entries are skipped.
        if (lstagNames != null) {
            jsonGenerator.a("tagNames");
            jsonGenerator.n();
            for (String lstagNames_item : lstagNames) {
                if (lstagNames_item != null) {
                    jsonGenerator.b(lstagNames_item);
                }
            }
            jsonGenerator.o();
        }

        // Both agency ids are written unconditionally, 0 included, like id and price.
        jsonGenerator.a("travelAgencyId", object.agencyId);
		jsonGenerator.a("travelAgencyOrderId", object.agencyOrderId);
		if (object.updateTime != null) {
			jsonGenerator.a("updateTime", object.updateTime);
		}
		if (writeStartAndEnd) {
			jsonGenerator.q();
		}
	}
}

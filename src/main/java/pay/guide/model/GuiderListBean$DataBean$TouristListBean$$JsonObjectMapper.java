package pay.guide.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Java names equal the JSON keys. The key set matches GuiderDetailsBean.DataBean minus tagNames.
 */
public final class GuiderListBean$DataBean$TouristListBean$$JsonObjectMapper extends JsonMapper<GuiderListBean.DataBean.TouristListBean> {

	@Override
	public GuiderListBean.DataBean.TouristListBean parse(JsonParser jsonParser) throws IOException {
		GuiderListBean.DataBean.TouristListBean instance = new GuiderListBean.DataBean.TouristListBean();
		if (jsonParser.n() == null) {
			jsonParser.g();
		}
		if (jsonParser.n() != JsonToken.START_OBJECT) {
			// Returns null when this check fails, and the touristList loop stores that null as an
			// element.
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
	public void parseField(GuiderListBean.DataBean.TouristListBean instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("address".equals(fieldName)) {
			instance.address = jsonParser.b((String) null);
		} else if ("album".equals(fieldName)) {
			instance.album = jsonParser.b((String) null);
		} else if ("createTime".equals(fieldName)) {
			instance.createTime = jsonParser.b((String) null);
		} else if ("id".equals(fieldName)) {
			instance.id = jsonParser.Q();
		} else if ("imagePath".equals(fieldName)) {
            // A value that fails the array check sets imagePath to null.
            if (jsonParser.n() == JsonToken.START_ARRAY) {
                ArrayList<String> collection1 = new ArrayList<String>();
                while (jsonParser.g() != JsonToken.END_ARRAY) {
                    collection1.add(jsonParser.b((String) null));
                }
                instance.imagePath = collection1;
            } else {
                instance.imagePath = null;
            }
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
			instance.travelAgencyId = jsonParser.Q();
		} else if ("travelAgencyOrderId".equals(fieldName)) {
			instance.travelAgencyOrderId = jsonParser.Q();
		} else if ("updateTime".equals(fieldName)) {
			instance.updateTime = jsonParser.b((String) null);
		}
	}

	@Override
	public void serialize(GuiderListBean.DataBean.TouristListBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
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
		// id, price and both agency ids are always written, so an id missing on input is sent as
		// 0.
		jsonGenerator.a("id", object.id);

        java.util.List<String> lsimagePath = object.imagePath;
        // A null list leaves out the key, while an empty one writes an empty array.
        if (lsimagePath != null) {
            jsonGenerator.a("imagePath");
            jsonGenerator.n();
            for (String lsimagePath_item : lsimagePath) {
                // Null entries are dropped, so ["a", null] is written as a one-element array.
                if (lsimagePath_item != null) {
                    jsonGenerator.b(lsimagePath_item);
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
		// Written unconditionally like id. Keys go out in alphabetical order, the same order as
		// parseField's branches.
		jsonGenerator.a("travelAgencyId", object.travelAgencyId);
		jsonGenerator.a("travelAgencyOrderId", object.travelAgencyOrderId);
		if (object.updateTime != null) {
			jsonGenerator.a("updateTime", object.updateTime);
		}
		if (writeStartAndEnd) {
			jsonGenerator.q();
		}
	}
}

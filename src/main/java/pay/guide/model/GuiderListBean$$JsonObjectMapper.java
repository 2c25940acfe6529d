/*
 * Converts the guide-list response envelope with the keys code, msg and data to and from a
 * GuiderListBean. It uses the same token loop as the details mapper and passes data to the list
 * DataBean mapper. Keys other than these three are skipped, and null fields are left out on
 * output.
 */
package pay.guide.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GuiderListBean$$JsonObjectMapper extends JsonMapper<GuiderListBean> {
	/**
	 * Resolved once through LoganSquare when the class loads and reused for every nested data
	 * object.
	 */
	private static final JsonMapper<GuiderListBean.DataBean> dataBeanMapper = LoganSquare.mapperFor(GuiderListBean.DataBean.class);

	@Override
	public GuiderListBean parse(JsonParser jsonParser) throws IOException {
		GuiderListBean instance = new GuiderListBean();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// A JSON null or another non-object value gives null instead of an empty bean.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// Steps over the value of an unknown key when it is an object or array. It does
			// nothing after the data mapper has already consumed its object.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(GuiderListBean instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("code".equals(fieldName)) {
			instance.code = jsonParser.getValueAsString((String) null);
		} else if ("data".equals(fieldName)) {
			instance.data = dataBeanMapper.parse(jsonParser);
		} else if ("msg".equals(fieldName)) {
			instance.msg = jsonParser.getValueAsString((String) null);
		}
	}

	@Override
	public void serialize(GuiderListBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (object.code != null) {
			jsonGenerator.writeStringField("code", object.code);
		}
		if (object.data != null) {
			jsonGenerator.writeFieldName("data");
			// true makes the nested mapper emit the braces of the data object itself, after the
			// key written just above.
			dataBeanMapper.serialize(object.data, jsonGenerator, true);
		}
		if (object.msg != null) {
			jsonGenerator.writeStringField("msg", object.msg);
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}

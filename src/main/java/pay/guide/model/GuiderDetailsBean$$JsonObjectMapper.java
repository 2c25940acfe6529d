/*
 * Converts the JSON envelope with the keys code, msg and data to and from a GuiderDetailsBean for
 * LoganSquare. parse walks the object's keys and hands each value to parseField. parseField stores
 * the two strings and passes the nested data object to the DataBean mapper held in a static field.
 * serialize writes the same keys back and leaves out any that are null.
 */
package pay.guide.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GuiderDetailsBean$$JsonObjectMapper extends JsonMapper<GuiderDetailsBean> {
	/**
	 * Looked up once when the class loads and shared by every parse and serialize call of this
	 * mapper.
	 */
	private static final JsonMapper<GuiderDetailsBean.DataBean> dataBeanMapper = LoganSquare.mapperFor(GuiderDetailsBean.DataBean.class);

	@Override
	public GuiderDetailsBean parse(JsonParser jsonParser) throws IOException {
		GuiderDetailsBean instance = new GuiderDetailsBean();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// Any top value that is not an object, such as a JSON null, yields null rather than an
		// empty bean, and skipChildren steps over an array so the stream stays aligned.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// After parseField the parser sits on the value's last token or, for an unknown key
			// holding an object or array, on its start. skipChildren moves past that structure so
			// the next nextToken reads the following key.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(GuiderDetailsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
		if ("code".equals(fieldName)) {
			instance.code = jsonParser.getValueAsString((String) null);
		} else if ("data".equals(fieldName)) {
			instance.data = dataBeanMapper.parse(jsonParser);
		} else if ("msg".equals(fieldName)) {
			instance.msg = jsonParser.getValueAsString((String) null);
		}
	}

	@Override
	public void serialize(GuiderDetailsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		// Passing false lets a caller write these keys into an object it has already opened.
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		if (object.code != null) {
			jsonGenerator.writeStringField("code", object.code);
		}
		if (object.data != null) {
			jsonGenerator.writeFieldName("data");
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

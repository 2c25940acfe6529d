/*
 * Maps the top-level ModelSpotPrice JSON object to and from the bean. parse walks one object's
 * keys and hands each value to parseField, which stores code and msg as strings and passes the
 * data object to the DataBean mapper. serialize writes the same keys back and leaves out null
 * fields, so absent values stay absent instead of becoming JSON nulls.
 */
package com.jallera.meldarix.ui.bean;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ModelSpotPrice$$JsonObjectMapper extends com.bluelinelabs.logansquare.JsonMapper<ModelSpotPrice> {
    /**
     * Looked up once when the class loads, then shared by parse and serialize for the nested data
     * value.
     */
    private static final JsonMapper<ModelSpotPrice.DataBean> COM_JALLERA_MELDARIX_UI_BEAN_MODELSPOTPRICE_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(ModelSpotPrice.DataBean.class);

    public ModelSpotPrice parse(JsonParser jsonParser) throws IOException {
        ModelSpotPrice instance = new ModelSpotPrice();
        // A new parser has no current token yet, so it is advanced once; a parser already sitting
        // on a nested value is used as is.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any non-object value, such as JSON null or an array, yields null, and its contents are
        // skipped.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // If parseField left the parser on an unread object or array under an unknown key,
            // this skips to its end so the next nextToken lands on a key. After a nested mapper
            // has finished, the parser is on END_OBJECT and nothing is skipped.
            jsonParser.skipChildren();
        }
        return instance;
    }

    public void parseField(ModelSpotPrice instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("code".equals(fieldName)) {
            instance.code = jsonParser.getValueAsString((String) null);
        } else if ("data".equals(fieldName)) {
            instance.data = COM_JALLERA_MELDARIX_UI_BEAN_MODELSPOTPRICE_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("msg".equals(fieldName)) {
            instance.msg = jsonParser.getValueAsString((String) null);
        }
    }

    public void serialize(ModelSpotPrice object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.code != null) {
            jsonGenerator.writeStringField("code", object.code);
        }
        if (object.data != null) {
            jsonGenerator.writeFieldName("data");
            COM_JALLERA_MELDARIX_UI_BEAN_MODELSPOTPRICE_DATABEAN__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
        }
        if (object.msg != null) {
            jsonGenerator.writeStringField("msg", object.msg);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}

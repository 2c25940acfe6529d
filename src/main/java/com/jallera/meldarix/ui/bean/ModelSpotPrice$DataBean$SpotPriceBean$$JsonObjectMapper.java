/*
 * Reads and writes the spotPrice object, which has the same shape as cityPrice minus save and
 * spotAmount: three string fields and the int expiry. parse returns null unless the value is an
 * object, parseField fills the known keys and ignores the rest, and serialize skips null strings.
 */
package com.jallera.meldarix.ui.bean;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ModelSpotPrice$DataBean$SpotPriceBean$$JsonObjectMapper extends JsonMapper<ModelSpotPrice.DataBean.SpotPriceBean> {
    public ModelSpotPrice.DataBean.SpotPriceBean parse(JsonParser jsonParser) throws IOException {
        ModelSpotPrice.DataBean.SpotPriceBean instance = new ModelSpotPrice.DataBean.SpotPriceBean();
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
            // Keeps the loop aligned on keys when an unknown key holds an object or array.
            jsonParser.skipChildren();
        }
        return instance;
    }

    public void parseField(ModelSpotPrice.DataBean.SpotPriceBean instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("code".equals(fieldName)) {
            instance.code = jsonParser.getValueAsString((String) null);
        } else if ("currencyUnit".equals(fieldName)) {
            instance.currencyUnit = jsonParser.getValueAsString((String) null);
        } else if ("expiry".equals(fieldName)) {
            // Non-numeric text or a JSON null becomes 0 here.
            instance.expiry = jsonParser.getValueAsInt();
        } else if ("price".equals(fieldName)) {
            instance.price = jsonParser.getValueAsString((String) null);
        }
    }

    public void serialize(ModelSpotPrice.DataBean.SpotPriceBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.code != null) {
            jsonGenerator.writeStringField("code", object.code);
        }
        if (object.currencyUnit != null) {
            jsonGenerator.writeStringField("currencyUnit", object.currencyUnit);
        }
        // Always written, so an unset expiry appears as 0. For example, a bean parsed from
        // {"price":"9"} writes {"expiry":0,"price":"9"}, in the key order code, currencyUnit,
        // expiry, price.
        jsonGenerator.writeNumberField("expiry", object.expiry);
        if (object.price != null) {
            jsonGenerator.writeStringField("price", object.price);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}

/*
 * Reads and writes the cityPrice object: four string fields (code, currencyUnit, price, save) and
 * two int fields (expiry, spotAmount). parse loops over the object's keys, and parseField fills
 * the matching field and ignores any other key. serialize writes the strings only when they are
 * non-null but always writes both ints.
 */
package com.jallera.meldarix.ui.bean;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ModelSpotPrice$DataBean$CityPriceBean$$JsonObjectMapper extends JsonMapper<ModelSpotPrice.DataBean.CityPriceBean> {
    public ModelSpotPrice.DataBean.CityPriceBean parse(JsonParser jsonParser) throws IOException {
        ModelSpotPrice.DataBean.CityPriceBean instance = new ModelSpotPrice.DataBean.CityPriceBean();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            // A JSON null or a scalar here gives the caller a null bean.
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

    public void parseField(ModelSpotPrice.DataBean.CityPriceBean instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("code".equals(fieldName)) {
            instance.code = jsonParser.getValueAsString((String) null);
        } else if ("currencyUnit".equals(fieldName)) {
            // getValueAsString returns the null default for a JSON null or for an object or array
            // value; numbers and booleans come back as their text.
            instance.currencyUnit = jsonParser.getValueAsString((String) null);
        } else if ("expiry".equals(fieldName)) {
            // getValueAsInt converts numeric text such as "30" to 30 and falls back to 0 for null,
            // objects and unparseable text, so a bad expiry reads as 0.
            instance.expiry = jsonParser.getValueAsInt();
        } else if ("price".equals(fieldName)) {
            instance.price = jsonParser.getValueAsString((String) null);
        } else if ("save".equals(fieldName)) {
            instance.save = jsonParser.getValueAsString((String) null);
        } else if ("spotAmount".equals(fieldName)) {
            instance.spotAmount = jsonParser.getValueAsInt();
        }
    }

    public void serialize(ModelSpotPrice.DataBean.CityPriceBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.code != null) {
            jsonGenerator.writeStringField("code", object.code);
        }
        if (object.currencyUnit != null) {
            jsonGenerator.writeStringField("currencyUnit", object.currencyUnit);
        }
        // An int cannot be null, so expiry is written even when it was never set; a bean parsed
        // from {} writes back "expiry":0 and "spotAmount":0.
        jsonGenerator.writeNumberField("expiry", object.expiry);
        if (object.price != null) {
            jsonGenerator.writeStringField("price", object.price);
        }
        if (object.save != null) {
            jsonGenerator.writeStringField("save", object.save);
        }
        jsonGenerator.writeNumberField("spotAmount", object.spotAmount);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}

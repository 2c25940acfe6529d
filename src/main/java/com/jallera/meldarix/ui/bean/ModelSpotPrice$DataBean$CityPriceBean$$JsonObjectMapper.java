package com.jallera.meldarix.ui.bean;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ModelSpotPrice$DataBean$CityPriceBean$$JsonObjectMapper extends JsonMapper<ModelSpotPrice.DataBean.CityPriceBean> {
    public ModelSpotPrice.DataBean.CityPriceBean parse(JsonParser jsonParser) throws IOException {
        ModelSpotPrice.DataBean.CityPriceBean instance = new ModelSpotPrice.DataBean.CityPriceBean();
        if (jsonParser.n() == null) {
            jsonParser.g();
        }
        if (jsonParser.n() != JsonToken.START_OBJECT) {
            jsonParser.l();
            return null;
        }
        // The loop ends only at END_OBJECT. Every value is handed to parseField whether or not its
        // key is known, and unknown keys change nothing.
        while (jsonParser.g() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.q();
            jsonParser.g();
            parseField(instance, fieldName, jsonParser);
            jsonParser.l();
        }
        return instance;
    }

    public void parseField(ModelSpotPrice.DataBean.CityPriceBean instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("code".equals(fieldName)) {
            instance.code = jsonParser.b((String) null);
        } else if ("currencyUnit".equals(fieldName)) {
            instance.currencyUnit = jsonParser.b((String) null);
        } else if ("expiry".equals(fieldName)) {
            // expiry and spotAmount are ints, so when the key is absent they keep the Java default
            // of 0.
            instance.expiry = jsonParser.Q();
        } else if ("price".equals(fieldName)) {
            instance.price = jsonParser.b((String) null);
        } else if ("save".equals(fieldName)) {
            instance.save = jsonParser.b((String) null);
        } else if ("spotAmount".equals(fieldName)) {
            instance.spotAmount = jsonParser.Q();
        }
    }

    public void serialize(ModelSpotPrice.DataBean.CityPriceBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.p();
        }
        // String fields are skipped when null.
        if (object.code != null) {
            jsonGenerator.a("code", object.code);
        }
        if (object.currencyUnit != null) {
            jsonGenerator.a("currencyUnit", object.currencyUnit);
        }
        // The int fields are written unconditionally. For example, {"price":"10"} serializes back
        // with "expiry":0 and "spotAmount":0 added.
        jsonGenerator.a("expiry", object.expiry);
        if (object.price != null) {
            jsonGenerator.a("price", object.price);
        }
        if (object.save != null) {
            jsonGenerator.a("save", object.save);
        }
        jsonGenerator.a("spotAmount", object.spotAmount);
        if (writeStartAndEnd) {
            jsonGenerator.q();
        }
    }
}

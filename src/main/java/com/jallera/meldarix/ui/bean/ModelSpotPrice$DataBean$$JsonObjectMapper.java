/*
 * Reads and writes the data object that sits inside ModelSpotPrice. It owns no scalar fields:
 * parseField sends cityPrice and spotPrice to their own mappers, and serialize writes each
 * non-null one as a nested object under its key. The top-level mapper calls parse with the parser
 * already on the data value and calls serialize with writeStartAndEnd true, so this mapper opens
 * and closes its own braces.
 */
package com.jallera.meldarix.ui.bean;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ModelSpotPrice$DataBean$$JsonObjectMapper extends JsonMapper<ModelSpotPrice.DataBean> {
    /**
     * Both child mappers are fetched once from LoganSquare's registry and reused for every parse
     * and serialize call.
     */
    private static final JsonMapper<ModelSpotPrice.DataBean.CityPriceBean> COM_JALLERA_MELDARIX_UI_BEAN_MODELSPOTPRICE_DATABEAN_CITYPRICEBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(ModelSpotPrice.DataBean.CityPriceBean.class);
    private static final JsonMapper<ModelSpotPrice.DataBean.SpotPriceBean> COM_JALLERA_MELDARIX_UI_BEAN_MODELSPOTPRICE_DATABEAN_SPOTPRICEBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(ModelSpotPrice.DataBean.SpotPriceBean.class);

    public ModelSpotPrice.DataBean parse(JsonParser jsonParser) throws IOException {
        ModelSpotPrice.DataBean instance = new ModelSpotPrice.DataBean();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            // Returning null leaves the outer bean's data field null, which the outer serialize
            // then omits.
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

    public void parseField(ModelSpotPrice.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("cityPrice".equals(fieldName)) {
            // A nested mapper returns null when the value is not an object, e.g. "cityPrice":
            // null, so the field ends up null rather than holding an empty bean.
            instance.cityPrice = COM_JALLERA_MELDARIX_UI_BEAN_MODELSPOTPRICE_DATABEAN_CITYPRICEBEAN__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("spotPrice".equals(fieldName)) {
            instance.spotPrice = COM_JALLERA_MELDARIX_UI_BEAN_MODELSPOTPRICE_DATABEAN_SPOTPRICEBEAN__JSONOBJECTMAPPER.parse(jsonParser);
        }
    }

    public void serialize(ModelSpotPrice.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // With false, only the fields are written, for callers that have already opened the
        // enclosing object.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.cityPrice != null) {
            jsonGenerator.writeFieldName("cityPrice");
            COM_JALLERA_MELDARIX_UI_BEAN_MODELSPOTPRICE_DATABEAN_CITYPRICEBEAN__JSONOBJECTMAPPER.serialize(object.cityPrice, jsonGenerator, true);
        }
        if (object.spotPrice != null) {
            jsonGenerator.writeFieldName("spotPrice");
            COM_JALLERA_MELDARIX_UI_BEAN_MODELSPOTPRICE_DATABEAN_SPOTPRICEBEAN__JSONOBJECTMAPPER.serialize(object.spotPrice, jsonGenerator, true);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}

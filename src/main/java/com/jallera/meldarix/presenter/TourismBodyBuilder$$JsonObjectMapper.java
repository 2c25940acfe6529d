/*
 * Converts TourismBodyBuilder objects to and from JSON, serving as the LoganSquare JsonMapper for
 * that type and working on Jackson's streaming parser and generator. parse walks one JSON object
 * token by token and hands each key and its value to parseField. parseField copies the value into
 * the matching public field and ignores keys it does not know. serialize writes the fields back
 * out in alphabetical key order. It leaves out String fields that are null but always writes the
 * two int fields, page and retryCount. Neither method keeps state between calls, so one mapper
 * instance can handle any number of objects.
 */
package com.jallera.meldarix.presenter;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes the target's fields directly, so every mapped field in TourismBodyBuilder has
 * to stay non-private and keep the name used for its JSON key here.
 */
public final class TourismBodyBuilder$$JsonObjectMapper extends JsonMapper<TourismBodyBuilder> {
  /**
   * Builds a new TourismBodyBuilder from the object at the parser's current position, or returns
   * null if that position does not hold an object. Fields missing from the input keep their
   * constructor defaults, so parsing {} gives an object whose status is "1" and whose page and
   * retryCount are 0.
   */
  @Override
  public TourismBodyBuilder parse(JsonParser jsonParser) throws IOException {
    // Created before the token check, so a non-object input simply discards it; every later
    // assignment writes into this one instance.
    TourismBodyBuilder instance = new TourismBodyBuilder();
    // A parser that has not been advanced yet has no current token. Stepping once lets the method
    // accept both a fresh parser and one a caller has already placed on the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as an array or a bare JSON null, yields null instead of
    // a half-filled object. skipChildren first steps to the closing token of a nested array or
    // object, and does nothing for a scalar, so the caller's parser is left at the end of that
    // value.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token, and the loop stops on the END_OBJECT that closes
    // this object, which is where the parser is left on return. A key seen twice is applied twice,
    // so the later value wins.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the key onto its value, which is the token parseField reads.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was an object or array, parseField got nothing from its start token, and this
      // skips to the matching closing token. Without it, the next nextToken would land inside the
      // nested value and treat its keys as keys of this object. For scalar values it is a no-op.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Called with the parser on the value token of fieldName. Matching is exact and case-sensitive,
   * so keys such as "UserId" or "user_id" match nothing and the field keeps its current value.
   */
  @Override
  public void parseField(TourismBodyBuilder instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("accountType".equals(fieldName)) {
      // getValueAsString with a null default returns the text of a string and the textual form of
      // a number or boolean: 12 becomes "12" and true becomes "true". It returns null for a JSON
      // null or for the start of an object or array. The same rule holds for every String field
      // below.
      instance.accountType = jsonParser.getValueAsString((String) null);
    } else if ("action".equals(fieldName)) {
      instance.action = jsonParser.getValueAsString((String) null);
    } else if ("androidID".equals(fieldName)) {
      instance.androidID = jsonParser.getValueAsString((String) null);
    } else if ("announcementId".equals(fieldName)) {
      instance.announcementId = jsonParser.getValueAsString((String) null);
    } else if ("areaCode".equals(fieldName)) {
      instance.areaCode = jsonParser.getValueAsString((String) null);
    } else if ("authorization".equals(fieldName)) {
      instance.authorization = jsonParser.getValueAsString((String) null);
    } else if ("avatarBase64".equals(fieldName)) {
      instance.avatarBase64 = jsonParser.getValueAsString((String) null);
    } else if ("bank".equals(fieldName)) {
      instance.bank = jsonParser.getValueAsString((String) null);
    } else if ("bankCardId".equals(fieldName)) {
      instance.bankCardId = jsonParser.getValueAsString((String) null);
    } else if ("bankFiliale".equals(fieldName)) {
      instance.bankFiliale = jsonParser.getValueAsString((String) null);
    } else if ("body".equals(fieldName)) {
      instance.body = jsonParser.getValueAsString((String) null);
    } else if ("cardNumber".equals(fieldName)) {
      instance.cardNumber = jsonParser.getValueAsString((String) null);
    } else if ("channel".equals(fieldName)) {
      instance.channel = jsonParser.getValueAsString((String) null);
    } else if ("channelCode".equals(fieldName)) {
      instance.channelCode = jsonParser.getValueAsString((String) null);
    } else if ("cityCode".equals(fieldName)) {
      instance.cityCode = jsonParser.getValueAsString((String) null);
    } else if ("classify".equals(fieldName)) {
      instance.classify = jsonParser.getValueAsString((String) null);
    } else if ("content".equals(fieldName)) {
      instance.content = jsonParser.getValueAsString((String) null);
    } else if ("countryCode".equals(fieldName)) {
      instance.countryCode = jsonParser.getValueAsString((String) null);
    } else if ("destCode".equals(fieldName)) {
      instance.destCode = jsonParser.getValueAsString((String) null);
    } else if ("device".equals(fieldName)) {
      instance.device = jsonParser.getValueAsString((String) null);
    } else if ("email".equals(fieldName)) {
      instance.email = jsonParser.getValueAsString((String) null);
    } else if ("expertId".equals(fieldName)) {
      instance.expertId = jsonParser.getValueAsString((String) null);
    } else if ("flag".equals(fieldName)) {
      instance.flag = jsonParser.getValueAsString((String) null);
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsString((String) null);
    } else if ("identifyCode".equals(fieldName)) {
      instance.identifyCode = jsonParser.getValueAsString((String) null);
    } else if ("inviteCode".equals(fieldName)) {
      instance.inviteCode = jsonParser.getValueAsString((String) null);
    } else if ("key".equals(fieldName)) {
      instance.key = jsonParser.getValueAsString((String) null);
    } else if ("keyWords".equals(fieldName)) {
      instance.keyWords = jsonParser.getValueAsString((String) null);
    } else if ("language".equals(fieldName)) {
      instance.language = jsonParser.getValueAsString((String) null);
    } else if ("lat".equals(fieldName)) {
      // lat/latitude and lon/longitude are separate keys filled independently. Input carrying both
      // sets both fields, and neither is derived from the other.
      instance.lat = jsonParser.getValueAsString((String) null);
    } else if ("latitude".equals(fieldName)) {
      instance.latitude = jsonParser.getValueAsString((String) null);
    } else if ("lon".equals(fieldName)) {
      instance.lon = jsonParser.getValueAsString((String) null);
    } else if ("longitude".equals(fieldName)) {
      instance.longitude = jsonParser.getValueAsString((String) null);
    } else if ("message".equals(fieldName)) {
      instance.message = jsonParser.getValueAsString((String) null);
    } else if ("methodName".equals(fieldName)) {
      instance.methodName = jsonParser.getValueAsString((String) null);
    } else if ("mobile".equals(fieldName)) {
      instance.mobile = jsonParser.getValueAsString((String) null);
    } else if ("modelBody".equals(fieldName)) {
      instance.modelBody = jsonParser.getValueAsString((String) null);
    } else if ("money".equals(fieldName)) {
      instance.money = jsonParser.getValueAsString((String) null);
    } else if ("msg".equals(fieldName)) {
      instance.msg = jsonParser.getValueAsString((String) null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString((String) null);
    } else if ("newTradeCode".equals(fieldName)) {
      instance.newTradeCode = jsonParser.getValueAsString((String) null);
    } else if ("nickName".equals(fieldName)) {
      instance.nickName = jsonParser.getValueAsString((String) null);
    } else if ("openId".equals(fieldName)) {
      instance.openId = jsonParser.getValueAsString((String) null);
    } else if ("orderNumber".equals(fieldName)) {
      instance.orderNumber = jsonParser.getValueAsString((String) null);
    } else if ("os".equals(fieldName)) {
      instance.os = jsonParser.getValueAsString((String) null);
    } else if ("page".equals(fieldName)) {
      // getValueAsInt turns a numeric string such as "3" into 3. It yields 0 for a JSON null or
      // for a string that is not a number, instead of throwing.
      instance.page = jsonParser.getValueAsInt();
    } else if ("password".equals(fieldName)) {
      instance.password = jsonParser.getValueAsString((String) null);
    } else if ("platform".equals(fieldName)) {
      instance.platform = jsonParser.getValueAsString((String) null);
    } else if ("pointCode".equals(fieldName)) {
      instance.pointCode = jsonParser.getValueAsString((String) null);
    } else if ("pointId".equals(fieldName)) {
      instance.pointId = jsonParser.getValueAsString((String) null);
    } else if ("price".equals(fieldName)) {
      instance.price = jsonParser.getValueAsString((String) null);
    } else if ("refreshToken".equals(fieldName)) {
      instance.refreshToken = jsonParser.getValueAsString((String) null);
    } else if ("registerType".equals(fieldName)) {
      instance.registerType = jsonParser.getValueAsString((String) null);
    } else if ("requestTag".equals(fieldName)) {
      instance.requestTag = jsonParser.getValueAsString((String) null);
    } else if ("retryCount".equals(fieldName)) {
      // Same coercion as page: a string "2" gives 2 and a JSON null gives 0.
      instance.retryCount = jsonParser.getValueAsInt();
    } else if ("routeCode".equals(fieldName)) {
      instance.routeCode = jsonParser.getValueAsString((String) null);
    } else if ("spotCode".equals(fieldName)) {
      instance.spotCode = jsonParser.getValueAsString((String) null);
    } else if ("spotId".equals(fieldName)) {
      instance.spotId = jsonParser.getValueAsString((String) null);
    } else if ("status".equals(fieldName)) {
      // A JSON null here replaces the constructor default "1" with null, after which serialize
      // leaves status out; only a missing key keeps the default.
      instance.status = jsonParser.getValueAsString((String) null);
    } else if ("subject".equals(fieldName)) {
      instance.subject = jsonParser.getValueAsString((String) null);
    } else if ("time".equals(fieldName)) {
      instance.time = jsonParser.getValueAsString((String) null);
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString((String) null);
    } else if ("touristId".equals(fieldName)) {
      instance.touristId = jsonParser.getValueAsString((String) null);
    } else if ("tradeCode".equals(fieldName)) {
      instance.tradeCode = jsonParser.getValueAsString((String) null);
    } else if ("tradeMoney".equals(fieldName)) {
      instance.tradeMoney = jsonParser.getValueAsString((String) null);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString((String) null);
    } else if ("uid".equals(fieldName)) {
      instance.uid = jsonParser.getValueAsString((String) null);
    } else if ("userId".equals(fieldName)) {
      instance.userId = jsonParser.getValueAsString((String) null);
    } else if ("userName".equals(fieldName)) {
      instance.userName = jsonParser.getValueAsString((String) null);
    } else if ("verificationCode".equals(fieldName)) {
      instance.verificationCode = jsonParser.getValueAsString((String) null);
    } else if ("verifyCode".equals(fieldName)) {
      instance.verifyCode = jsonParser.getValueAsString((String) null);
    } else if ("verifyType".equals(fieldName)) {
      instance.verifyType = jsonParser.getValueAsString((String) null);
    } else if ("version".equals(fieldName)) {
      // Keys matching none of the branches fall through with no effect, and parse then skips any
      // nested value they carry.
      instance.version = jsonParser.getValueAsString((String) null);
    }
  }

  /**
   * Writes each mapped field of object as a JSON key. object must not be null, since its fields
   * are read without a check.
   */
  @Override
  public void serialize(TourismBodyBuilder object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When writeStartAndEnd is false, the caller owns the enclosing braces, and these fields go
    // into an object the caller has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // A null String field produces no key at all rather than "key":null, so the output carries
    // only the fields that were set. Parsing that output back leaves the skipped fields null,
    // except status, which returns to "1".
    if (object.accountType != null) {
      jsonGenerator.writeStringField("accountType", object.accountType);
    }

    if (object.action != null) {
      jsonGenerator.writeStringField("action", object.action);
    }

    if (object.androidID != null) {
      jsonGenerator.writeStringField("androidID", object.androidID);
    }

    if (object.announcementId != null) {
      jsonGenerator.writeStringField("announcementId", object.announcementId);
    }

    if (object.areaCode != null) {
      jsonGenerator.writeStringField("areaCode", object.areaCode);
    }

    if (object.authorization != null) {
      jsonGenerator.writeStringField("authorization", object.authorization);
    }

    if (object.avatarBase64 != null) {
      jsonGenerator.writeStringField("avatarBase64", object.avatarBase64);
    }

    if (object.bank != null) {
      jsonGenerator.writeStringField("bank", object.bank);
    }

    if (object.bankCardId != null) {
      jsonGenerator.writeStringField("bankCardId", object.bankCardId);
    }

    if (object.bankFiliale != null) {
      jsonGenerator.writeStringField("bankFiliale", object.bankFiliale);
    }

    if (object.body != null) {
      jsonGenerator.writeStringField("body", object.body);
    }

    if (object.cardNumber != null) {
      jsonGenerator.writeStringField("cardNumber", object.cardNumber);
    }

    if (object.channel != null) {
      jsonGenerator.writeStringField("channel", object.channel);
    }

    if (object.channelCode != null) {
      jsonGenerator.writeStringField("channelCode", object.channelCode);
    }

    if (object.cityCode != null) {
      jsonGenerator.writeStringField("cityCode", object.cityCode);
    }

    if (object.classify != null) {
      jsonGenerator.writeStringField("classify", object.classify);
    }

    if (object.content != null) {
      jsonGenerator.writeStringField("content", object.content);
    }

    if (object.countryCode != null) {
      jsonGenerator.writeStringField("countryCode", object.countryCode);
    }

    if (object.destCode != null) {
      jsonGenerator.writeStringField("destCode", object.destCode);
    }

    if (object.device != null) {
      jsonGenerator.writeStringField("device", object.device);
    }

    if (object.email != null) {
      jsonGenerator.writeStringField("email", object.email);
    }

    if (object.expertId != null) {
      jsonGenerator.writeStringField("expertId", object.expertId);
    }

    if (object.flag != null) {
      jsonGenerator.writeStringField("flag", object.flag);
    }

    if (object.id != null) {
      jsonGenerator.writeStringField("id", object.id);
    }

    if (object.identifyCode != null) {
      jsonGenerator.writeStringField("identifyCode", object.identifyCode);
    }

    if (object.inviteCode != null) {
      jsonGenerator.writeStringField("inviteCode", object.inviteCode);
    }

    if (object.key != null) {
      jsonGenerator.writeStringField("key", object.key);
    }

    if (object.keyWords != null) {
      jsonGenerator.writeStringField("keyWords", object.keyWords);
    }

    if (object.language != null) {
      jsonGenerator.writeStringField("language", object.language);
    }

    if (object.lat != null) {
      jsonGenerator.writeStringField("lat", object.lat);
    }

    if (object.latitude != null) {
      jsonGenerator.writeStringField("latitude", object.latitude);
    }

    if (object.lon != null) {
      jsonGenerator.writeStringField("lon", object.lon);
    }

    if (object.longitude != null) {
      jsonGenerator.writeStringField("longitude", object.longitude);
    }

    if (object.message != null) {
      jsonGenerator.writeStringField("message", object.message);
    }

    if (object.methodName != null) {
      jsonGenerator.writeStringField("methodName", object.methodName);
    }

    if (object.mobile != null) {
      jsonGenerator.writeStringField("mobile", object.mobile);
    }

    if (object.modelBody != null) {
      jsonGenerator.writeStringField("modelBody", object.modelBody);
    }

    if (object.money != null) {
      jsonGenerator.writeStringField("money", object.money);
    }

    if (object.msg != null) {
      jsonGenerator.writeStringField("msg", object.msg);
    }

    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }

    if (object.newTradeCode != null) {
      jsonGenerator.writeStringField("newTradeCode", object.newTradeCode);
    }

    if (object.nickName != null) {
      jsonGenerator.writeStringField("nickName", object.nickName);
    }

    if (object.openId != null) {
      jsonGenerator.writeStringField("openId", object.openId);
    }

    if (object.orderNumber != null) {
      jsonGenerator.writeStringField("orderNumber", object.orderNumber);
    }

    if (object.os != null) {
      jsonGenerator.writeStringField("os", object.os);
    }

    // page and retryCount are ints with no null state, so both are always written. A freshly built
    // object therefore serializes as {"page":0,"retryCount":0,"status":"1"}.
    jsonGenerator.writeNumberField("page", object.page);

    if (object.password != null) {
      jsonGenerator.writeStringField("password", object.password);
    }

    if (object.platform != null) {
      jsonGenerator.writeStringField("platform", object.platform);
    }

    if (object.pointCode != null) {
      jsonGenerator.writeStringField("pointCode", object.pointCode);
    }

    if (object.pointId != null) {
      jsonGenerator.writeStringField("pointId", object.pointId);
    }

    if (object.price != null) {
      jsonGenerator.writeStringField("price", object.price);
    }

    if (object.refreshToken != null) {
      jsonGenerator.writeStringField("refreshToken", object.refreshToken);
    }

    if (object.registerType != null) {
      jsonGenerator.writeStringField("registerType", object.registerType);
    }

    if (object.requestTag != null) {
      jsonGenerator.writeStringField("requestTag", object.requestTag);
    }

    // Written unconditionally like page, so a retryCount of 0 still appears in the output.
    jsonGenerator.writeNumberField("retryCount", object.retryCount);

    if (object.routeCode != null) {
      jsonGenerator.writeStringField("routeCode", object.routeCode);
    }

    if (object.spotCode != null) {
      jsonGenerator.writeStringField("spotCode", object.spotCode);
    }

    if (object.spotId != null) {
      jsonGenerator.writeStringField("spotId", object.spotId);
    }

    // status is the only String field with a non-null default, so it appears in the output unless
    // it was set to null.
    if (object.status != null) {
      jsonGenerator.writeStringField("status", object.status);
    }

    if (object.subject != null) {
      jsonGenerator.writeStringField("subject", object.subject);
    }

    if (object.time != null) {
      jsonGenerator.writeStringField("time", object.time);
    }

    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }

    if (object.touristId != null) {
      jsonGenerator.writeStringField("touristId", object.touristId);
    }

    if (object.tradeCode != null) {
      jsonGenerator.writeStringField("tradeCode", object.tradeCode);
    }

    if (object.tradeMoney != null) {
      jsonGenerator.writeStringField("tradeMoney", object.tradeMoney);
    }

    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }

    if (object.uid != null) {
      jsonGenerator.writeStringField("uid", object.uid);
    }

    if (object.userId != null) {
      jsonGenerator.writeStringField("userId", object.userId);
    }

    if (object.userName != null) {
      jsonGenerator.writeStringField("userName", object.userName);
    }

    if (object.verificationCode != null) {
      jsonGenerator.writeStringField("verificationCode", object.verificationCode);
    }

    if (object.verifyCode != null) {
      jsonGenerator.writeStringField("verifyCode", object.verifyCode);
    }

    if (object.verifyType != null) {
      jsonGenerator.writeStringField("verifyType", object.verifyType);
    }

    if (object.version != null) {
      jsonGenerator.writeStringField("version", object.version);
    }

    // Closes the object only if this call opened it, which keeps the braces balanced in both
    // modes.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}

package com.jallera.meldarix.presenter;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps TourismBodyBuilder to and from JSON with one branch per public field. Keys equal the field
 * names exactly, are case-sensitive and appear in alphabetical order in both parseField and
 * serialize. Renaming a field means changing its key in both places as well.
 */
public final class TourismBodyBuilder$$JsonObjectMapper extends JsonMapper<TourismBodyBuilder> {
  @Override
  public TourismBodyBuilder parse(JsonParser jsonParser) throws IOException {
    // The field initializers of TourismBodyBuilder apply here, so keys absent from the input keep
    // their defaults: status "1", page 0, retryCount 0, and null for the other fields. For
    // example, {"page":2} parses to page 2, status "1" and retryCount 0.
    TourismBodyBuilder instance = new TourismBodyBuilder();
    if (jsonParser.n() == null) {
      jsonParser.g();
    }
    // A top-level value that is not an object, such as an array or a bare string, yields null
    // rather than an empty instance. Callers of parse must check for null.
    if (jsonParser.n() != JsonToken.START_OBJECT) {
      jsonParser.l();
      return null;
    }
    // There is one iteration per key until the end of the object. A key that appears twice is
    // assigned twice, so its last value wins.
    while (jsonParser.g() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.q();
      jsonParser.g();
      parseField(instance, fieldName, jsonParser);
      jsonParser.l();
    }
    return instance;
  }

  @Override
  public void parseField(TourismBodyBuilder instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("accountType".equals(fieldName)) {
      instance.accountType = jsonParser.b((String) null);
    } else if ("action".equals(fieldName)) {
      instance.action = jsonParser.b((String) null);
    } else if ("androidID".equals(fieldName)) {
      instance.androidID = jsonParser.b((String) null);
    } else if ("announcementId".equals(fieldName)) {
      instance.announcementId = jsonParser.b((String) null);
    } else if ("areaCode".equals(fieldName)) {
      instance.areaCode = jsonParser.b((String) null);
    } else if ("authorization".equals(fieldName)) {
      instance.authorization = jsonParser.b((String) null);
    } else if ("avatarBase64".equals(fieldName)) {
      instance.avatarBase64 = jsonParser.b((String) null);
    } else if ("bank".equals(fieldName)) {
      instance.bank = jsonParser.b((String) null);
    } else if ("bankCardId".equals(fieldName)) {
      instance.bankCardId = jsonParser.b((String) null);
    } else if ("bankFiliale".equals(fieldName)) {
      instance.bankFiliale = jsonParser.b((String) null);
    } else if ("body".equals(fieldName)) {
      instance.body = jsonParser.b((String) null);
    } else if ("cardNumber".equals(fieldName)) {
      instance.cardNumber = jsonParser.b((String) null);
    } else if ("channel".equals(fieldName)) {
      instance.channel = jsonParser.b((String) null);
    } else if ("channelCode".equals(fieldName)) {
      instance.channelCode = jsonParser.b((String) null);
    } else if ("cityCode".equals(fieldName)) {
      instance.cityCode = jsonParser.b((String) null);
    } else if ("classify".equals(fieldName)) {
      instance.classify = jsonParser.b((String) null);
    } else if ("content".equals(fieldName)) {
      instance.content = jsonParser.b((String) null);
    } else if ("countryCode".equals(fieldName)) {
      instance.countryCode = jsonParser.b((String) null);
    } else if ("destCode".equals(fieldName)) {
      instance.destCode = jsonParser.b((String) null);
    } else if ("device".equals(fieldName)) {
      instance.device = jsonParser.b((String) null);
    } else if ("email".equals(fieldName)) {
      instance.email = jsonParser.b((String) null);
    } else if ("expertId".equals(fieldName)) {
      instance.expertId = jsonParser.b((String) null);
    } else if ("flag".equals(fieldName)) {
      instance.flag = jsonParser.b((String) null);
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.b((String) null);
    } else if ("identifyCode".equals(fieldName)) {
      instance.identifyCode = jsonParser.b((String) null);
    } else if ("inviteCode".equals(fieldName)) {
      instance.inviteCode = jsonParser.b((String) null);
    } else if ("key".equals(fieldName)) {
      instance.key = jsonParser.b((String) null);
    } else if ("keyWords".equals(fieldName)) {
      instance.keyWords = jsonParser.b((String) null);
    } else if ("language".equals(fieldName)) {
      instance.language = jsonParser.b((String) null);
    } else if ("lat".equals(fieldName)) {
      instance.lat = jsonParser.b((String) null);
    } else if ("latitude".equals(fieldName)) {
      instance.latitude = jsonParser.b((String) null);
    } else if ("lon".equals(fieldName)) {
      instance.lon = jsonParser.b((String) null);
    } else if ("longitude".equals(fieldName)) {
      instance.longitude = jsonParser.b((String) null);
    } else if ("message".equals(fieldName)) {
      instance.message = jsonParser.b((String) null);
    } else if ("methodName".equals(fieldName)) {
      instance.methodName = jsonParser.b((String) null);
    } else if ("mobile".equals(fieldName)) {
      instance.mobile = jsonParser.b((String) null);
    } else if ("modelBody".equals(fieldName)) {
      instance.modelBody = jsonParser.b((String) null);
    } else if ("money".equals(fieldName)) {
      instance.money = jsonParser.b((String) null);
    } else if ("msg".equals(fieldName)) {
      instance.msg = jsonParser.b((String) null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.b((String) null);
    } else if ("newTradeCode".equals(fieldName)) {
      instance.newTradeCode = jsonParser.b((String) null);
    } else if ("nickName".equals(fieldName)) {
      instance.nickName = jsonParser.b((String) null);
    } else if ("openId".equals(fieldName)) {
      instance.openId = jsonParser.b((String) null);
    } else if ("orderNumber".equals(fieldName)) {
      instance.orderNumber = jsonParser.b((String) null);
    } else if ("os".equals(fieldName)) {
      instance.os = jsonParser.b((String) null);
    } else if ("page".equals(fieldName)) {
      // page and retryCount are the only int fields and use a different read from the string
      // fields. A new field must use the read that matches its type.
      instance.page = jsonParser.Q();
    } else if ("password".equals(fieldName)) {
      instance.password = jsonParser.b((String) null);
    } else if ("platform".equals(fieldName)) {
      instance.platform = jsonParser.b((String) null);
    } else if ("pointCode".equals(fieldName)) {
      instance.pointCode = jsonParser.b((String) null);
    } else if ("pointId".equals(fieldName)) {
      instance.pointId = jsonParser.b((String) null);
    } else if ("price".equals(fieldName)) {
      instance.price = jsonParser.b((String) null);
    } else if ("refreshToken".equals(fieldName)) {
      instance.refreshToken = jsonParser.b((String) null);
    } else if ("registerType".equals(fieldName)) {
      instance.registerType = jsonParser.b((String) null);
    } else if ("requestTag".equals(fieldName)) {
      instance.requestTag = jsonParser.b((String) null);
    } else if ("retryCount".equals(fieldName)) {
      instance.retryCount = jsonParser.Q();
    } else if ("routeCode".equals(fieldName)) {
      instance.routeCode = jsonParser.b((String) null);
    } else if ("spotCode".equals(fieldName)) {
      instance.spotCode = jsonParser.b((String) null);
    } else if ("spotId".equals(fieldName)) {
      instance.spotId = jsonParser.b((String) null);
    } else if ("status".equals(fieldName)) {
      instance.status = jsonParser.b((String) null);
    } else if ("subject".equals(fieldName)) {
      instance.subject = jsonParser.b((String) null);
    } else if ("time".equals(fieldName)) {
      instance.time = jsonParser.b((String) null);
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.b((String) null);
    } else if ("touristId".equals(fieldName)) {
      instance.touristId = jsonParser.b((String) null);
    } else if ("tradeCode".equals(fieldName)) {
      instance.tradeCode = jsonParser.b((String) null);
    } else if ("tradeMoney".equals(fieldName)) {
      instance.tradeMoney = jsonParser.b((String) null);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.b((String) null);
    } else if ("uid".equals(fieldName)) {
      instance.uid = jsonParser.b((String) null);
    } else if ("userId".equals(fieldName)) {
      instance.userId = jsonParser.b((String) null);
    } else if ("userName".equals(fieldName)) {
      instance.userName = jsonParser.b((String) null);
    } else if ("verificationCode".equals(fieldName)) {
      instance.verificationCode = jsonParser.b((String) null);
    } else if ("verifyCode".equals(fieldName)) {
      instance.verifyCode = jsonParser.b((String) null);
    } else if ("verifyType".equals(fieldName)) {
      instance.verifyType = jsonParser.b((String) null);
    } else if ("version".equals(fieldName)) {
      instance.version = jsonParser.b((String) null);
    }
  }

  @Override
  public void serialize(TourismBodyBuilder object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When writeStartAndEnd is false, only the field pairs below are emitted and the enclosing
    // calls at start and end are skipped. This lets the fields be written into an object that the
    // caller opens and closes.
    if (writeStartAndEnd) {
      jsonGenerator.p();
    }

    // Each string field is written only when it is non-null. An unset field is omitted from the
    // output rather than sent as null, while an empty string is still written.
    if (object.accountType != null) {
      jsonGenerator.a("accountType", object.accountType);
    }

    if (object.action != null) {
      jsonGenerator.a("action", object.action);
    }

    if (object.androidID != null) {
      jsonGenerator.a("androidID", object.androidID);
    }

    if (object.announcementId != null) {
      jsonGenerator.a("announcementId", object.announcementId);
    }

    if (object.areaCode != null) {
      jsonGenerator.a("areaCode", object.areaCode);
    }

    if (object.authorization != null) {
      jsonGenerator.a("authorization", object.authorization);
    }

    if (object.avatarBase64 != null) {
      jsonGenerator.a("avatarBase64", object.avatarBase64);
    }

    if (object.bank != null) {
      jsonGenerator.a("bank", object.bank);
    }

    if (object.bankCardId != null) {
      jsonGenerator.a("bankCardId", object.bankCardId);
    }

    if (object.bankFiliale != null) {
      jsonGenerator.a("bankFiliale", object.bankFiliale);
    }

    if (object.body != null) {
      jsonGenerator.a("body", object.body);
    }

    if (object.cardNumber != null) {
      jsonGenerator.a("cardNumber", object.cardNumber);
    }

    if (object.channel != null) {
      jsonGenerator.a("channel", object.channel);
    }

    if (object.channelCode != null) {
      jsonGenerator.a("channelCode", object.channelCode);
    }

    if (object.cityCode != null) {
      jsonGenerator.a("cityCode", object.cityCode);
    }

    if (object.classify != null) {
      jsonGenerator.a("classify", object.classify);
    }

    if (object.content != null) {
      jsonGenerator.a("content", object.content);
    }

    if (object.countryCode != null) {
      jsonGenerator.a("countryCode", object.countryCode);
    }

    if (object.destCode != null) {
      jsonGenerator.a("destCode", object.destCode);
    }

    if (object.device != null) {
      jsonGenerator.a("device", object.device);
    }

    if (object.email != null) {
      jsonGenerator.a("email", object.email);
    }

    if (object.expertId != null) {
      jsonGenerator.a("expertId", object.expertId);
    }

    if (object.flag != null) {
      jsonGenerator.a("flag", object.flag);
    }

    if (object.id != null) {
      jsonGenerator.a("id", object.id);
    }

    if (object.identifyCode != null) {
      jsonGenerator.a("identifyCode", object.identifyCode);
    }

    if (object.inviteCode != null) {
      jsonGenerator.a("inviteCode", object.inviteCode);
    }

    if (object.key != null) {
      jsonGenerator.a("key", object.key);
    }

    if (object.keyWords != null) {
      jsonGenerator.a("keyWords", object.keyWords);
    }

    if (object.language != null) {
      jsonGenerator.a("language", object.language);
    }

    if (object.lat != null) {
      jsonGenerator.a("lat", object.lat);
    }

    if (object.latitude != null) {
      jsonGenerator.a("latitude", object.latitude);
    }

    if (object.lon != null) {
      jsonGenerator.a("lon", object.lon);
    }

    if (object.longitude != null) {
      jsonGenerator.a("longitude", object.longitude);
    }

    if (object.message != null) {
      jsonGenerator.a("message", object.message);
    }

    if (object.methodName != null) {
      jsonGenerator.a("methodName", object.methodName);
    }

    if (object.mobile != null) {
      jsonGenerator.a("mobile", object.mobile);
    }

    if (object.modelBody != null) {
      jsonGenerator.a("modelBody", object.modelBody);
    }

    if (object.money != null) {
      jsonGenerator.a("money", object.money);
    }

    if (object.msg != null) {
      jsonGenerator.a("msg", object.msg);
    }

    if (object.name != null) {
      jsonGenerator.a("name", object.name);
    }

    if (object.newTradeCode != null) {
      jsonGenerator.a("newTradeCode", object.newTradeCode);
    }

    if (object.nickName != null) {
      jsonGenerator.a("nickName", object.nickName);
    }

    if (object.openId != null) {
      jsonGenerator.a("openId", object.openId);
    }

    if (object.orderNumber != null) {
      jsonGenerator.a("orderNumber", object.orderNumber);
    }

    if (object.os != null) {
      jsonGenerator.a("os", object.os);
    }

    // Written unconditionally because an int cannot be null, so an unset page goes out as 0.
    jsonGenerator.a("page", object.page);

    // password is written like any other string field, so any JSON produced from this object,
    // including its toString, contains it in plain text.
    if (object.password != null) {
      jsonGenerator.a("password", object.password);
    }

    if (object.platform != null) {
      jsonGenerator.a("platform", object.platform);
    }

    if (object.pointCode != null) {
      jsonGenerator.a("pointCode", object.pointCode);
    }

    if (object.pointId != null) {
      jsonGenerator.a("pointId", object.pointId);
    }

    if (object.price != null) {
      jsonGenerator.a("price", object.price);
    }

    // refreshToken, like authorization above, is emitted whenever it is set. No field is filtered
    // out of the output.
    if (object.refreshToken != null) {
      jsonGenerator.a("refreshToken", object.refreshToken);
    }

    if (object.registerType != null) {
      jsonGenerator.a("registerType", object.registerType);
    }

    if (object.requestTag != null) {
      jsonGenerator.a("requestTag", object.requestTag);
    }

    // Written unconditionally, as page is, with 0 when retryCount was never set.
    jsonGenerator.a("retryCount", object.retryCount);

    if (object.routeCode != null) {
      jsonGenerator.a("routeCode", object.routeCode);
    }

    if (object.spotCode != null) {
      jsonGenerator.a("spotCode", object.spotCode);
    }

    if (object.spotId != null) {
      jsonGenerator.a("spotId", object.spotId);
    }

    // Because status defaults to "1", this key is present in every output unless status has been
    // set to null.
    if (object.status != null) {
      jsonGenerator.a("status", object.status);
    }

    if (object.subject != null) {
      jsonGenerator.a("subject", object.subject);
    }

    if (object.time != null) {
      jsonGenerator.a("time", object.time);
    }

    if (object.title != null) {
      jsonGenerator.a("title", object.title);
    }

    if (object.touristId != null) {
      jsonGenerator.a("touristId", object.touristId);
    }

    if (object.tradeCode != null) {
      jsonGenerator.a("tradeCode", object.tradeCode);
    }

    if (object.tradeMoney != null) {
      jsonGenerator.a("tradeMoney", object.tradeMoney);
    }

    if (object.type != null) {
      jsonGenerator.a("type", object.type);
    }

    if (object.uid != null) {
      jsonGenerator.a("uid", object.uid);
    }

    if (object.userId != null) {
      jsonGenerator.a("userId", object.userId);
    }

    if (object.userName != null) {
      jsonGenerator.a("userName", object.userName);
    }

    if (object.verificationCode != null) {
      jsonGenerator.a("verificationCode", object.verificationCode);
    }

    if (object.verifyCode != null) {
      jsonGenerator.a("verifyCode", object.verifyCode);
    }

    if (object.verifyType != null) {
      jsonGenerator.a("verifyType", object.verifyType);
    }

    if (object.version != null) {
      jsonGenerator.a("version", object.version);
    }

    if (writeStartAndEnd) {
      jsonGenerator.q();
    }
  }
}

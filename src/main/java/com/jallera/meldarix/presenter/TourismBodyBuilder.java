/*
 * Holds a set of mostly String values as public fields and offers a fluent Builder for filling
 * them. LoganSquare maps the class to JSON through TourismBodyBuilder$$JsonObjectMapper, and
 * toString returns that JSON. A Builder keeps one working instance, and each setter writes one
 * field and returns the Builder for chaining. create hands out a clone, so the Builder can go on
 * being changed and reused after a body has been taken from it.
 */
package com.jallera.meldarix.presenter;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.jallera.meldarix.utils.FormatUtil;
import com.jallera.meldarix.utils.LoggerExceptionUtil;

import java.io.Serializable;

/**
 * Package com.jallera.meldarix.presenter
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class TourismBodyBuilder implements Serializable, Cloneable {
    public String classify;
    public String type;
    public String action;
    public String message;
    public String body;
    public String mobile;
    public String password;
    public String androidID;
    public String time;
    /**
     * The only field with a non-null default. A body built without setStatus still carries status
     * "1", and setStatus(null) removes the key from the JSON.
     */
    public String status = "1";
    public String verifyCode;
    public String authorization;
    public String identifyCode;
    public String refreshToken;
    public String userName;
    public String verificationCode;
    public String device;
    public String version;
    public String uid;
    public String avatarBase64;
    public String platform;
    public String name;
    public String registerType;
    public String id;
    public String spotCode;
    public String pointCode;
    public String content;
    public String destCode;
    public String cityCode;
    public String announcementId;
    public String countryCode;
    public String routeCode;
    public String channelCode;
    public String os;
    public String lon;
    public String lat;
    public String longitude;
    public String latitude;
    public String flag;
    public String channel;
    public String requestTag;
    public String key;
    public String newTradeCode;
    public String userId;
    public String methodName;
    /**
     * Ints have no null state, so retryCount and page are always present in the JSON, as 0 unless
     * set.
     */
    public int retryCount = 0;
    public String modelBody;
    public String language;
    public String msg;
    public String title;
    public String spotId;
    public String touristId;
    public String verifyType;
    public String tradeMoney;
    public String bank;
    public String bankFiliale;
    public String accountType;
    public String tradeCode;
    public String subject;
    public String price;
    public String areaCode;
    public String money;
    public String bankCardId;
    public String pointId;
    public String cardNumber;
    public String inviteCode;
    public String email;
    public String nickName;
    public String openId;
    public String keyWords;
    public String expertId;
    public int page;
    public String orderNumber;

    /**
     * The mapper's parse and the Builder both create instances through this no-argument
     * constructor, so the field defaults above are what any unset field holds.
     */
    public TourismBodyBuilder() {
    }

    /**
     * Equivalent to new Builder(); each call gives an independent Builder with its own fresh
     * instance.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Object.clone makes a shallow field-by-field copy, and since the fields are Strings and ints,
     * the copy shares no mutable state with the source. Implementing Cloneable is what lets
     * super.clone succeed instead of throwing.
     */
    @Override
    public TourismBodyBuilder clone() throws CloneNotSupportedException {
        return (TourismBodyBuilder) super.clone();
    }

    /**
     * Serializes the whole object to JSON through LoganSquare, so the text follows the mapper's
     * rules: null strings omitted, page and retryCount always present. If serialization throws,
     * the exception is discarded and the empty string set below is returned.
     */
    @Override
    public String toString() {
        String json = "";
        try {
            json = LoganSquare.serialize(this);
        } catch (Exception e) {
        }
        return "" + json;
    }

    /**
     * Wraps one working TourismBodyBuilder that every setter mutates in place. Values persist
     * across create calls until they are overwritten, so a reused Builder carries over every field
     * set earlier.
     */
    public static class Builder {
        /**
         * Package-private working instance. create returns a copy of it, and returns this
         * reference itself only when cloning fails.
         */
        TourismBodyBuilder tourismBody;

        public Builder() {
            this.tourismBody = new TourismBodyBuilder();
        }

        /**
         * Each setter stores its argument unchanged, including null, which resets the field so the
         * mapper omits it. Only the field assigned matters, not the parameter's name.
         */
        public Builder setUserName(String getUserInfoUrl) {
            tourismBody.userName = getUserInfoUrl;
            return this;
        }

        public Builder setMethodName(String methodName) {
            tourismBody.methodName = methodName;
            return this;
        }

        public Builder setAnnouncementId(String announcementId) {
            tourismBody.announcementId = announcementId;
            return this;
        }

        public Builder setOrderNumber(String orderNumber) {
            tourismBody.orderNumber = orderNumber;
            return this;
        }

        /**
         * Writes avatarBase64, so the value goes out under the key "avatarBase64".
         */
        public Builder setAvatar(String avatarUrl) {
            tourismBody.avatarBase64 = avatarUrl;
            return this;
        }

        public Builder setModelBody(String searchKeyword) {
            tourismBody.modelBody = searchKeyword;
            return this;
        }

        public Builder setAndroidID(String androidId) {
            tourismBody.androidID = androidId;
            return this;
        }

        public Builder setKeyWords(String keyWorkds) {
            tourismBody.keyWords = keyWorkds;
            return this;
        }

        public Builder setKey(String key) {
            tourismBody.key = key;
            return this;
        }

        /**
         * page is an int, so it cannot be cleared; the last value set, or 0, is always sent.
         */
        public Builder setPage(int page) {
            tourismBody.page = page;
            return this;
        }

        public Builder setChannel(String provide) {
            tourismBody.channel = provide;
            return this;
        }

        public Builder setChannelCode(String registerSource) {
            tourismBody.channelCode = registerSource;
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            tourismBody.retryCount = retryCount;
            return this;
        }

        public Builder setTime(String time) {
            tourismBody.time = time;
            return this;
        }

        public Builder setAction(String action) {
            tourismBody.action = action;
            return this;
        }

        public Builder setRequestTag(String url) {
            tourismBody.requestTag = url;
            return this;
        }

        public Builder setVerifyCode(String verifyCode) {
            tourismBody.verifyCode = verifyCode;
            return this;
        }

        public Builder setPassword(String pw) {
            tourismBody.password = pw;
            return this;
        }

        public Builder setEmail(String email) {
            tourismBody.email = email;
            return this;
        }

        /**
         * Passing null here overrides the default "1", and the status key then disappears from the
         * JSON.
         */
        public Builder setStatus(String status) {
            tourismBody.status = status;
            return this;
        }

        public Builder setPlatform(String platform) {
            tourismBody.platform = platform;
            return this;
        }

        public Builder setLanguage(String language) {
            tourismBody.language = language;
            return this;
        }

        public Builder setAuthorization(String authorization) {
            tourismBody.authorization = authorization;
            return this;
        }

        /**
         * Assigns routeCode; destCode has its own setter further down.
         */
        public Builder setRouteCode(String destCode) {
            tourismBody.routeCode = destCode;
            return this;
        }

        public Builder setIdentifyCode(String identifyCode) {
            tourismBody.identifyCode = identifyCode;
            return this;
        }

        public Builder setOs(String os) {
            tourismBody.os = os;
            return this;
        }

        public Builder setRefreshToken(String refreshToken) {
            tourismBody.refreshToken = refreshToken;
            return this;
        }

        public Builder setDevice(String device) {
            tourismBody.device = device;
            return this;
        }

        public Builder setType(String type) {
            tourismBody.type = type;
            return this;
        }

        public Builder setUid(String uid) {
            tourismBody.uid = uid;
            return this;
        }

        public Builder setLongitude(String longitude) {
            tourismBody.longitude = longitude;
            return this;
        }

        public Builder setLatitude(String latitude) {
            this.tourismBody.latitude = latitude;
            return this;
        }

        public Builder setName(String name) {
            this.tourismBody.name = name;
            return this;
        }

        public Builder setClassify(String classify) {
            this.tourismBody.classify = classify;
            return this;
        }

        public Builder setSpotCode(String spotCode) {
            this.tourismBody.spotCode = spotCode;
            return this;
        }

        public Builder setCityCode(String destinationId) {
            this.tourismBody.cityCode = destinationId;
            return this;
        }

        /**
         * Assigns pointCode, not pointId; setPointId further down fills the other field.
         */
        public Builder setPointCode(String pointId) {
            this.tourismBody.pointCode = pointId;
            return this;
        }

        public Builder setFlag(String flag) {
            this.tourismBody.flag = flag;
            return this;
        }

        public Builder setVersion(String version) {
            this.tourismBody.version = version;
            return this;
        }

        public Builder setId(String id) {
            this.tourismBody.id = id;
            return this;
        }

        public Builder setContent(String days) {
            this.tourismBody.content = days;
            return this;
        }

        public Builder setTitle(String title) {
            this.tourismBody.title = title;
            return this;
        }

        public Builder setMsg(String msg) {
            this.tourismBody.msg = msg;
            return this;
        }

        public Builder setMessage(String message) {
            this.tourismBody.message = message;
            return this;
        }

        public Builder setSpotId(String spotId) {
            this.tourismBody.spotId = spotId;
            return this;
        }

        public Builder setTouristId(String touristId) {
            this.tourismBody.touristId = touristId;
            return this;
        }

        public Builder setMobile(String mobile) {
            this.tourismBody.mobile = mobile;
            return this;
        }

        public Builder setRegisterType(String type) {
            this.tourismBody.registerType = type;
            return this;
        }

        public Builder setAreaCode(String areaCode) {
            this.tourismBody.areaCode = areaCode;
            return this;
        }

        public Builder setMoney(String money) {
            this.tourismBody.money = money;
            return this;
        }

        public Builder setBankCardId(String bankCardId) {
            this.tourismBody.bankCardId = bankCardId;
            return this;
        }

        public Builder setDestCode(String destCode) {
            this.tourismBody.destCode = destCode;
            return this;
        }

        public Builder setPrice(String price) {
            this.tourismBody.price = price;
            return this;
        }

        public Builder setSubject(String subject) {
            this.tourismBody.subject = subject;
            return this;
        }

        public Builder setBody(String body) {
            this.tourismBody.body = body;
            return this;
        }

        public Builder setTradeMoney(String tradeMoney) {
            this.tourismBody.tradeMoney = tradeMoney;
            return this;
        }

        public Builder setCardNumber(String cardNumber) {
            this.tourismBody.cardNumber = cardNumber;
            return this;
        }

        public Builder setBank(String bank) {
            this.tourismBody.bank = bank;
            return this;
        }

        public Builder setBankFiliale(String instructions) {
            this.tourismBody.bankFiliale = instructions;
            return this;
        }

        public Builder setAccountType(String accountType) {
            this.tourismBody.accountType = accountType;
            return this;
        }

        public Builder setNewTradeCode(String newTradeCode) {
            this.tourismBody.newTradeCode = newTradeCode;
            return this;
        }

        public Builder setExpertId(String expertId) {
            this.tourismBody.expertId = expertId;
            return this;
        }

        public Builder setVerificationCode(String verificationCode) {
            this.tourismBody.verificationCode = verificationCode;
            return this;
        }

        public Builder setPointId(String pointId) {
            this.tourismBody.pointId = pointId;
            return this;
        }

        public Builder setTradeCode(String tradeCode) {
            this.tourismBody.tradeCode = tradeCode;
            return this;
        }

        public Builder setCountryCode(String countryCode) {
            this.tourismBody.countryCode = countryCode;
            return this;
        }

        public Builder setInviteCode(String inviteCode) {
            this.tourismBody.inviteCode = inviteCode;
            return this;
        }

        public Builder setVerifyType(String verifyType) {
            this.tourismBody.verifyType = verifyType;
            return this;
        }

        public Builder setOpenId(String openId) {
            this.tourismBody.openId = openId;
            return this;
        }

        public Builder setNickName(String nickName) {
            this.tourismBody.nickName = nickName;
            return this;
        }

        public Builder setLon(String lon) {
            this.tourismBody.lon = lon;
            return this;
        }

        public Builder setLat(String lat) {
            this.tourismBody.lat = lat;
            return this;
        }

        public Builder setUserId(String userId) {
            this.tourismBody.userId = userId;
            return this;
        }

        /**
         * Returns a snapshot of the current values, so later setter calls on this Builder do not
         * reach bodies already created. For example, setPage(1).create() followed by
         * setPage(2).create() yields two objects, with page 1 and page 2.
         */
        public TourismBodyBuilder create() {
            try {
                // the body holds passwords and tokens, so it is not logged
                FormatUtil.print("TourismBodyBuilder clone");
                // The clone is what separates the returned body from the Builder's working
                // instance.
                return tourismBody.clone();
            } catch (CloneNotSupportedException e) {
                FormatUtil.print("TourismBodyBuilder clone failure");
                LoggerExceptionUtil.pringExceptionInfo(e);
            }
            // After a failed clone, this hands out the working instance itself, so further setter
            // calls on this Builder would change that returned body.
            return tourismBody;
        }
    }
}

// Stand-in for the app's server: accounts, tokens, verify codes, wallet, orders and payment requests, guide verification and uploads, messages.
package stubs.server;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.StandInServer.fail;
import static stubs.server.StandInServer.m;
import static stubs.server.StandInServer.ok;
import static stubs.server.Store.str;

class Accounts {

    private final Store store;

    Accounts(Store store) {
        this.store = store;
    }

    void register(StandInServer s) {
        s.on("POST", "user/register", this::register);
        s.on("POST", "code/verifycode", this::sendCode);
        s.on("POST", "code/email", this::sendCode);
        s.on("POST", "auth/mobileLogin", r -> codeLogin(r, "mobile"));
        s.on("POST", "auth/emailLogin", r -> codeLogin(r, "email"));
        s.on("POST", "auth/login", this::passwordLogin);
        s.on("POST", "auth/channelLogin", this::channelLogin);
        s.on("GET", "auth/refresh", this::refresh);
        s.on("POST", "logout", this::logout);
        s.on("POST", "auth/tempPosition", r -> post(r, "tempPosition"));
        s.on("GET", "user/info", r -> ok(info(r.user())));
        s.on("GET", "reset/nickname", this::nickname);
        s.on("POST", "reset/avatar", this::avatar);
        s.on("POST", "reset/password", this::resetPassword);
        s.on("POST", "user/account/binding", this::binding);
        s.on("POST", "user/set/tradeCode", this::setTradeCode);
        s.on("GET", "user/verify/tradeCode", this::verifyTradeCode);
        s.on("POST", "user/add/bankCard", this::addBankCard);
        s.on("POST", "user/delete/bankCard", this::deleteBankCard);
        s.on("GET", "asset", this::asset);
        s.on("POST", "asset/cashDraws", this::cashDraw);
        s.on("GET", "asset/cashDrawsList", this::cashDrawList);
        s.on("POST", "invite/flow", this::inviteFlow);
        s.on("GET", "brivevan-invitation", this::invitation);
        s.on("GET", "user/attest", this::attest);
        s.on("POST", "saveTourist", this::saveTourist);
        s.on("POST", "savePointAudio", r -> saveAudio(r, "pointCode"));
        s.on("POST", "saveSpotAudio", r -> saveAudio(r, "spotCode"));
        s.on("GET", "tourist/touristCity", this::touristCities);
        s.on("POST", "tourist/createTouristCity", this::createTouristCity);
        s.on("POST", "tourist/updateTouristCity", this::updateTouristCity);
        s.on("GET", "tourSpot", this::tourSpots);
        s.on("GET", "tourSpot/update", this::publishTourSpot);
        s.on("GET", "spot/tourPoint/{spotCode}", this::tourPoints);
        s.on("GET", "tourist/del", this::touristDel);
        s.on("POST", "userOrder", this::createOrder);
        s.on("GET", "userOrder/column", this::orderList);
        s.on("GET", "userOrder/detail", this::orderDetail);
        s.on("POST", "pay", this::pay);
        s.on("GET", "info/tourist", this::guides);
        s.on("GET", "info/touristDetails", this::guideDetails);
        s.on("GET", "info/car", r -> ok(cars(r.p("cityCode"))));
        s.on("POST", "order/details", this::saveBooking);
        s.on("GET", "info/orders", this::bookings);
        s.on("GET", "info/orderDetails", this::bookingDetail);
        s.on("GET", "message/record", this::messages);
        s.on("POST", "message/createRecord", this::createMessage);
        s.on("POST", "message/updateRecord", this::clearMessages);
        s.on("GET", "announcement", r -> ok(notices(r.userOrNull())));
        s.on("GET", "announcement/size", this::unreadNotices);
        s.on("GET", "announcement/{id}", this::notice);
        s.on("POST", "announcement/haveRead", this::noticeRead);
        s.on("GET", "sts/securityToken", this::securityToken);
        s.on("POST", "log/save", r -> post(r, "log"));
        s.on("GET", "partner", r -> post(r, "partner"));
        s.on("POST", "partner", r -> post(r, "partner"));
        s.on("POST", "city/saveEmail", r -> post(r, "saveEmail"));
        s.on("POST", "sys/version", this::version);
        s.on("POST", "areaCode", r -> ok(store.list("areaCodes")));
    }

    // ---- sessions ----

    private Map<String, Object> tokenData(Store.User u, Store.Token t, boolean first) {
        return m("uid", u.uid, "userName", u.userName, "email", u.email, "avatar", u.avatar, "type", u.type,
                "channel", u.channel, "accessToken", t.accessToken, "refreshToken", t.refreshToken, "tokenType", "Bearer",
                "expires", t.expires, "timestamp", t.timestamp, "inviteCode", shownInviteCode(u), "first", first);
    }

    private Map<String, Object> signIn(Store.User u, boolean first) {
        return ok(tokenData(u, store.issueToken(u), first));
    }

    private static String target(StandInServer.Req r) {
        return r.p("mobile") != null ? r.p("mobile") : r.p("email");
    }

    private static String type(StandInServer.Req r) {
        return "P".equals(r.p("type")) ? "P" : "F";
    }

    private Object register(StandInServer.Req r) {
        if ("T".equals(r.p("type")) || target(r) == null) {
            // one guest per device: a device that registers again gets its guest back
            for (Store.User g : store.users.values()) {
                if ("T".equals(g.type) && g.device != null && g.device.equals(r.p("identifyCode"))) return signIn(g, false);
            }
            Store.User g = store.newUser("T");
            g.device = r.p("identifyCode");
            return signIn(g, false);
        }
        String field = r.p("mobile") != null ? "mobile" : "email";
        if (!store.useCode(target(r), r.p("verifyCode"))) return fail("2105", "verify code wrong");
        if (store.userBy(field, target(r)) != null) return fail("2201", "account exists");
        Store.User u = store.newUser(type(r));
        setAccount(u, field, target(r), r.p("areaCode"));
        u.password = r.p("password");
        return signIn(u, false);
    }

    private static void setAccount(Store.User u, String field, String value, String areaCode) {
        if ("mobile".equals(field)) {
            u.mobile = value;
            if (areaCode != null) u.areaCode = areaCode;
        } else {
            u.email = value;
        }
    }

    private Object sendCode(StandInServer.Req r) {
        String target = "email".equals(r.p("registerType")) ? r.p("email") : target(r);
        if (target == null) return fail("30", "mobile or email required");
        // the account-security screens (reset, trade code, binding) take 4-digit codes; sign-up and login 6
        store.issueCode(target, r.p("type") != null && r.p("type").matches("R|TRADE|BIND") ? 4 : 6);
        return ok(m("sequence", store.newId(), "expires", "300"));
    }

    private Object codeLogin(StandInServer.Req r, String field) {
        String target = r.p(field);
        if (!store.useCode(target, r.p("verifyCode"))) return fail("2105", "verify code wrong");
        Store.User u = store.userBy(field, target);
        boolean first = u == null;
        if (first) {
            u = store.newUser(type(r));
            setAccount(u, field, target, r.p("areaCode"));
        }
        return signIn(u, first);
    }

    private Object passwordLogin(StandInServer.Req r) {
        if (r.p("channel") != null) {
            return channelUser(r.p("channel"), r.p("channelCode"), r.p("nickName"));
        }
        Store.User u = store.userBy(r.p("mobile") != null ? "mobile" : "email", target(r));
        if (u == null || u.password == null || !u.password.equals(r.p("password"))) return fail("23", "account or password wrong");
        return signIn(u, false);
    }

    private Object channelUser(String channel, String openId, String nickName) {
        if (openId == null) return fail("33", "channel account required");
        Store.User u = store.userBy("openId", channel + ":" + openId);
        if (u == null) {
            u = store.newUser("P");
            u.openId = channel + ":" + openId;
            u.channel = channel;
            if (nickName != null) u.userName = nickName;
        }
        return signIn(u, u.mobile == null);
    }

    /** WeChat login; with mobile and verifyCode it binds that phone to the WeChat account. */
    private Object channelLogin(StandInServer.Req r) {
        Store.User u = store.userBy("openId", (r.p("channel") == null ? "WC" : r.p("channel")) + ":" + r.p("openId"));
        if (u != null && r.p("mobile") != null) {
            if (!store.useCode(r.p("mobile"), r.p("verifyCode"))) return fail("2105", "verify code wrong");
            setAccount(u, "mobile", r.p("mobile"), r.p("areaCode"));
        }
        return channelUser(r.p("channel") == null ? "WC" : r.p("channel"), r.p("openId"), r.p("nickName"));
    }

    private Object refresh(StandInServer.Req r) {
        Store.Token old = store.byRefreshToken(r.p("key"));
        if (old == null || !store.users.containsKey(old.uid)) return fail("20", "refresh token invalid");
        // the refresh token is used up; the old access token stays good until it expires
        old.refreshToken = null;
        return signIn(store.users.get(old.uid), false);
    }

    private Object logout(StandInServer.Req r) throws StandInServer.AuthFail {
        Store.User u = r.user();
        String auth = r.authorization.trim();
        store.tokens.remove(auth.substring(auth.lastIndexOf(' ') + 1));
        return ok(m("uid", u.uid));
    }

    private Object post(StandInServer.Req r, String kind) {
        Map<String, Object> entry = new LinkedHashMap<>(r.body);
        entry.putAll(r.query);
        entry.put("kind", kind);
        store.posted.add(entry);
        return ok();
    }

    // ---- profile ----

    private Map<String, Object> info(Store.User u) {
        Object card = u.bankCard == null ? null : m("id", u.bankCard.get("id"), "bank", u.bankCard.get("bank"),
                "cardNumber", u.bankCard.get("cardNumber"));
        return m("uid", u.uid, "userName", u.userName, "email", u.email, "avatar", u.avatar, "type", u.type,
                "areaCode", u.areaCode, "inviteCode", shownInviteCode(u), "isSetTradeCode", u.tradeCode == null ? "0" : "1",
                "tourStatus", u.tourStatus, "bankCardInfo", card,
                "binding", m("mobile", u.mobile, "email", u.email, "facebookName", u.openId != null && u.openId.startsWith("facebook:") ? u.userName : null));
    }

    private Object nickname(StandInServer.Req r) throws StandInServer.AuthFail {
        Store.User u = r.member();
        if (r.p("userName") == null) return fail("34", "userName required");
        u.userName = r.p("userName");
        return ok();
    }

    private Object avatar(StandInServer.Req r) throws StandInServer.AuthFail {
        Store.User u = r.member();
        String base64 = r.p("avatarBase64");
        if (base64 == null) return fail("34", "avatar required");
        u.avatar = "avatar/" + u.uid + "-" + store.newId() + ".jpg";
        store.media.uploaded.put(u.avatar, Base64.getMimeDecoder().decode(base64.replaceFirst("^data:[^,]*,", "")));
        String auth = r.authorization.trim();
        return ok(tokenData(u, store.tokens.get(auth.substring(auth.lastIndexOf(' ') + 1)), false));
    }

    private Store.User byAccount(StandInServer.Req r) {
        return r.p("mobile") != null ? store.userBy("mobile", r.p("mobile")) : store.userBy("email", r.p("email"));
    }

    private Object resetPassword(StandInServer.Req r) {
        Store.User u = byAccount(r);
        if (u == null) return fail("2205", "no such account");
        // the code went to the phone or the e-mail address of the account, as the user chose
        if (!store.useCode(u.mobile, r.p("verifyCode")) && !store.useCode(u.email, r.p("verifyCode"))) return fail("2105", "verify code wrong");
        u.password = r.p("password");
        return ok();
    }

    private Object binding(StandInServer.Req r) throws StandInServer.AuthFail {
        Store.User u = r.member();
        // type "M" binds a phone, "E" an e-mail address (the app sends its one input as both)
        String field = "E".equals(r.p("type")) ? "email" : "mobile";
        Store.User other = store.userBy(field, r.p(field));
        if (other != null && other != u) return fail("2201", "account already bound");
        if (!store.useCode(r.p(field), r.p("verifyCode"))) return fail("2105", "verify code wrong");
        setAccount(u, field, r.p(field), r.p("areaCode"));
        return ok();
    }

    private Object setTradeCode(StandInServer.Req r) throws StandInServer.AuthFail {
        Store.User u = r.member();
        String target = "email".equals(r.p("accountType")) ? u.email : u.mobile;
        if (!store.useCode(target, r.p("verificationCode"))) return fail("2105", "verify code wrong");
        String code = r.p("newTradeCode");
        if (code == null || !code.matches("\\d{6}")) return fail("36", "trade code must be 6 digits");
        u.tradeCode = code;
        return ok();
    }

    private Object verifyTradeCode(StandInServer.Req r) throws StandInServer.AuthFail {
        Store.User u = r.member();
        return u.tradeCode != null && u.tradeCode.equals(r.p("tradeCode")) ? ok() : fail("2703", "trade code wrong");
    }

    private Object addBankCard(StandInServer.Req r) throws StandInServer.AuthFail {
        Store.User u = r.member();
        if (r.p("cardNumber") == null) return fail("38", "card number required");
        u.bankCard = m("id", store.newId(), "bank", r.p("bank"), "bankFiliale", r.p("bankFiliale"), "cardNumber", r.p("cardNumber"));
        return ok();
    }

    private Object deleteBankCard(StandInServer.Req r) throws StandInServer.AuthFail {
        Store.User u = r.member();
        if (u.bankCard == null || !str(u.bankCard.get("id")).equals(r.p("id"))) return fail("39", "no such card");
        u.bankCard = null;
        return ok();
    }

    private Object asset(StandInServer.Req r) throws StandInServer.AuthFail {
        Store.User u = r.member();
        double drawn = 0, income = 0;
        for (Map<String, Object> d : u.cashDraws) drawn += Store.num(d.get("money"));
        for (Store.Order o : store.orders.values()) {
            Map<String, Object> g = store.find("guides", "uid", u.uid);
            if ("1".equals(o.status) && g != null && str(g.get("id")).equals(o.touristId)) income += Store.num(o.price);
        }
        return ok(m("balance", money(u.balance + income - drawn), "accetAll", money(u.balance + income), "auctionRevenue", money(income)));
    }

    private static String money(double v) {
        return String.format(java.util.Locale.US, "%.2f", v);
    }

    private Object cashDraw(StandInServer.Req r) throws StandInServer.AuthFail {
        Store.User u = r.member();
        double amount = Store.num(r.p("money"));
        Map<String, Object> a = (Map<String, Object>) ((Map<String, Object>) asset(r)).get("data");
        if (u.bankCard == null) return fail("39", "no bank card");
        if (amount <= 0 || amount > Store.num(a.get("balance"))) return fail("40", "amount exceeds balance");
        long now = System.currentTimeMillis() / 1000;
        u.cashDraws.add(m("money", money(amount), "createTime", now));
        return ok(money(amount));
    }

    /** A group per month, headed by its first withdrawal's time in ms (DetailAdapter formats it); each withdrawal is type "E". */
    private Object cashDrawList(StandInServer.Req r) throws StandInServer.AuthFail {
        Map<String, Map<String, Object>> byMonth = new LinkedHashMap<>();
        for (Map<String, Object> d : r.member().cashDraws) {
            long ms = (long) Store.num(d.get("createTime")) * 1000;
            Content.list(byMonth.computeIfAbsent(Store.date("yyyy-MM", ms), k -> m("time", String.valueOf(ms), "cashDrawModelList", new ArrayList<>()))
                    .get("cashDrawModelList")).add(m("type", "E", "money", d.get("money"), "createTime", Store.date("yyyy-MM-dd HH:mm", ms), "showType", 2));
        }
        return ok(new ArrayList<>(byMonth.values()));
    }

    private Object inviteFlow(StandInServer.Req r) throws StandInServer.AuthFail {
        Store.User u = r.user();
        String code = r.p("inviteCode");
        for (Store.User other : store.users.values()) {
            if (other != u && other.inviteCode.equalsIgnoreCase(String.valueOf(code))) {
                if (u.invitedBy != null) return fail("41", "already invited");
                u.invitedBy = other.uid;
                return ok(m("inviteCode", u.inviteCode));
            }
        }
        return fail("1315", "invite code unknown");
    }

    /** The invitation page of a user's code. */
    private Object invitation(StandInServer.Req r) {
        for (Store.User u : store.users.values()) {
            if (u.inviteCode.equalsIgnoreCase(String.valueOf(r.p("code")))) {
                String title = r.en() ? "Invitation code" : "邀请码";
                String page = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1><p>"
                        + u.inviteCode + "</p></body></html>";
                return new StandInServer.Reply(200, "text/html;charset=utf-8", page.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
        }
        return StandInServer.json(404, fail("1315", "invite code unknown"));
    }

    /** A user's own invitation code is shown once the user has joined with someone else's code. */
    private static String shownInviteCode(Store.User u) {
        return u.invitedBy == null ? null : u.inviteCode;
    }

    // ---- guide verification and uploads ----

    private Object attest(StandInServer.Req r) throws StandInServer.AuthFail {
        Store.User u = r.member();
        Map<String, Object> a = new LinkedHashMap<>(u.attest);
        a.put("status", u.tourStatus);
        Map<String, Object> city = store.find("cities", "code", str(a.get("city")));
        if (city != null) a.put("cityName", city.get("name"));
        return ok(a);
    }

    private Object saveTourist(StandInServer.Req r) throws StandInServer.AuthFail {
        Store.User u = r.member();
        if (r.parts.isEmpty()) return fail("43", "multipart body required");
        String[] keys = {"name", "touristName", "identityType", "idType", "identityNum", "idNumber", "mobile", "moblie", "email", "email",
                "address", "address", "intro", "intro", "country", "country", "city", "city", "avatarFile", "avatarPath",
                "credentialsFile", "credentialsPath", "identityPhotoFile", "phonePath", "identityPhotoBackFile", "phoneBackPath"};
        for (int i = 0; i < keys.length; i += 2) {
            if (r.parts.get(keys[i]) instanceof Long) u.attest.put(keys[i + 1], "attest/" + u.uid + "-" + keys[i] + ".jpg");
            else if (r.p(keys[i]) != null) u.attest.put(keys[i + 1], r.p(keys[i]));
        }
        u.attest.put("parts", new LinkedHashMap<>(r.parts));
        u.tourStatus = "2";
        return ok();
    }

    private Object saveAudio(StandInServer.Req r, String key) throws StandInServer.AuthFail {
        Store.User u = r.member();
        String code = r.p(key);
        if (code == null || r.parts.isEmpty()) return fail("43", key + " and multipart body required");
        Map<String, Object> entry = new LinkedHashMap<>(r.parts);
        entry.put("type", r.p("type"));
        entry.put("intro", r.p("intro"));
        u.uploads.put(key + ":" + code, entry);
        String spotCode = "spotCode".equals(key) ? code : r.p("spotCode");
        if (spotCode == null) {
            Map<String, Object> point = store.find("points", "code", code);
            spotCode = point == null ? null : str(point.get("spot"));
        }
        if (spotCode == null) return fail("44", "unknown point");
        Map<String, Object> mine = guideSpot(u, spotCode);
        if ("spotCode".equals(key)) {
            mine.put("price", r.p("price"));
            mine.put("intro", r.p("intro"));
        }
        return ok();
    }

    private Map<String, Object> guideSpot(Store.User u, String spotCode) {
        // "2": submitted, under review
        return u.guideSpots.computeIfAbsent(spotCode, k -> m("id", store.newId(), "spotCode", k, "status", "2", "innerStatus", "2"));
    }

    private Object touristCities(StandInServer.Req r) throws StandInServer.AuthFail {
        Map<String, List<Object>> byCountry = new LinkedHashMap<>();
        for (String code : r.member().guideCities) {
            Map<String, Object> city = store.find("cities", "code", code);
            if (city == null) continue;
            Map<String, Object> country = store.find("countries", "code", str(city.get("country")));
            byCountry.computeIfAbsent(Content.name(country, r), k -> new ArrayList<>())
                    .add(m("cityCode", code, "cityName", Content.name(city, r)));
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byCountry.entrySet()) out.add(m("countryName", e.getKey(), "cityList", e.getValue()));
        return ok(out);
    }

    private Object createTouristCity(StandInServer.Req r) throws StandInServer.AuthFail {
        Store.User u = r.member();
        if (store.find("cities", "code", r.p("cityCode")) == null) return fail("44", "no such city");
        if (!u.guideCities.add(r.p("cityCode"))) return fail("45", "city already added");
        return ok();
    }

    private Object updateTouristCity(StandInServer.Req r) throws StandInServer.AuthFail {
        Store.User u = r.member();
        if (u.guideCities.isEmpty()) return fail("44", "no city");
        u.attest.put("cityPackage", r.p("cityCode") == null ? "1" : r.p("cityCode"));
        return ok();
    }

    private Object tourSpots(StandInServer.Req r) throws StandInServer.AuthFail {
        Store.User u = r.member();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> spot : store.where("spots", "city", r.p("cityCode"))) {
            Map<String, Object> mine = u.guideSpots.get(str(spot.get("code")));
            out.add(m("spotCode", str(spot.get("code")), "lclName", Content.name(spot, r), "destCode", spot.get("city"),
                    "status", mine == null ? "0" : mine.get("status")));
        }
        return ok(out);
    }

    private Object publishTourSpot(StandInServer.Req r) throws StandInServer.AuthFail {
        Store.User u = r.member();
        if (!"1".equals(u.tourStatus)) return fail("46", "not a certified guide");
        Map<String, Object> mine = u.guideSpots.get(String.valueOf(r.p("spotCode")));
        if (mine == null) return fail("47", "nothing uploaded for this spot");
        mine.put("status", "1");
        mine.put("innerStatus", "1");
        return ok();
    }

    private Object tourPoints(StandInServer.Req r) throws StandInServer.AuthFail {
        Store.User u = r.member();
        List<Object> done = new ArrayList<>(), todo = new ArrayList<>();
        for (Map<String, Object> p : store.where("points", "spot", r.p("spotCode"))) {
            String code = str(p.get("code"));
            (u.uploads.containsKey("pointCode:" + code) ? done : todo).add(m("code", code, "name", Content.name(p, r)));
        }
        Map<String, Object> mine = u.guideSpots.get(r.p("spotCode"));
        Object spotTourist = mine == null ? null : m("id", mine.get("id"), "innerStatus", mine.get("innerStatus"),
                "touristCoverPath", u.uploads.containsKey("spotCode:" + r.p("spotCode")) ? "img/tourist-" + mine.get("id") + ".jpg" : null);
        return ok(m("noUploadList", todo, "uploadList", done, "spotTourist", spotTourist));
    }

    private Object touristDel(StandInServer.Req r) throws StandInServer.AuthFail {
        Store.User u = r.member();
        for (Map.Entry<String, Map<String, Object>> e : u.guideSpots.entrySet()) {
            if (str(e.getValue().get("id")).equals(r.p("id"))) {
                u.guideSpots.remove(e.getKey());
                u.uploads.remove("spotCode:" + e.getKey());
                for (Map<String, Object> p : store.where("points", "spot", e.getKey())) u.uploads.remove("pointCode:" + str(p.get("code")));
                return ok();
            }
        }
        return fail("48", "no such guide spot");
    }

    // ---- spot purchases ----

    private Object createOrder(StandInServer.Req r) throws StandInServer.AuthFail {
        Store.User u = r.member();
        Map<String, Object> guide = store.find("guides", "id", r.p("touristId"));
        String type = r.p("type");
        if (guide == null) return fail("50", "no such guide");
        Map<String, Object> cities = Content.map(guide.get("cities"));
        Store.Order o = new Store.Order();
        if ("C".equals(type) && cities.containsKey(r.p("destCode"))) {
            o.price = str(cities.get(r.p("destCode")));
            o.name = Content.name(store.find("cities", "code", r.p("destCode")), r);
        } else if ("S".equals(type) && Content.guideSpot(guide, r.p("spotCode")) != null) {
            o.price = str(Content.guideSpot(guide, r.p("spotCode")).get("price"));
            o.name = Content.name(store.find("spots", "code", r.p("spotCode")), r);
        } else {
            return fail("51", "nothing to buy");
        }
        o.orderNumber = store.newOrderNumber();
        o.uid = u.uid;
        o.type = type;
        o.touristId = r.p("touristId");
        o.destCode = r.p("destCode");
        o.spotCode = r.p("spotCode");
        o.createTime = System.currentTimeMillis() / 1000;
        store.orders.put(o.orderNumber, o);
        return ok(m("orderNumber", o.orderNumber, "price", o.price));
    }

    private Object orderList(StandInServer.Req r) throws StandInServer.AuthFail {
        Store.User u = r.member();
        List<Object> out = new ArrayList<>();
        for (Store.Order o : sorted()) {
            if (!u.uid.equals(o.uid) || (r.p("status") != null && !r.p("status").equals(o.status))) continue;
            boolean booking = "B".equals(o.type);
            out.add(m("orderNumber", o.orderNumber, "orderName", o.name, "orderType", booking ? "1" : "2", "price", o.price,
                    "beginTime", String.valueOf(o.beginTime), "endTime", String.valueOf(o.endTime),
                    "createTime", String.valueOf(o.createTime), "status", o.status));
        }
        return ok(out);
    }

    private List<Store.Order> sorted() {
        List<Store.Order> list = new ArrayList<>(store.orders.values());
        list.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        return list;
    }

    private Store.Order order(StandInServer.Req r, Store.User u) {
        Store.Order o = store.orders.get(String.valueOf(r.p("orderNumber")));
        return o != null && o.uid.equals(u.uid) ? o : null;
    }

    private Object orderDetail(StandInServer.Req r) throws StandInServer.AuthFail {
        Store.Order o = order(r, r.member());
        if (o == null) return fail("52", "no such order");
        Map<String, Object> guide = store.find("guides", "id", o.touristId);
        return ok(m("orderNumber", o.orderNumber, "orderStatus", o.status, "spotName", o.name,
                "touristName", guide == null ? null : guide.get("touristName"), "price", o.price, "payChennal", o.payChannel,
                "payTime", o.payTime == 0 ? null : String.valueOf(o.payTime), "createTime", String.valueOf(o.createTime)));
    }

    /** Answers what the pay SDK call needs; the order stays unpaid until a test marks it paid. */
    private Object pay(StandInServer.Req r) {
        Store.Order o = store.orders.get(String.valueOf(r.p("orderNumber")));
        if (o == null) return fail("52", "no such order");
        if ("1".equals(o.status)) return fail("53", "order already paid");
        String channel = r.p("payChannl") != null ? r.p("payChannl") : r.p("channel");
        o.payChannel = channel;
        String nonce = store.randomHex(16);
        long ts = System.currentTimeMillis() / 1000;
        // This order string has no sign or sign_type fields, unlike an Alipay app-pay order
        // string, which carries both.
        String orderInfo = "app_id=stand-in&biz_content={\"out_trade_no\":\"" + o.orderNumber + "\",\"total_amount\":\"" + o.price
                + "\",\"subject\":\"" + r.p("subject") + "\"}&method=alipay.trade.app.pay&nonce=" + nonce + "&timestamp=" + ts;
        // The sign is an MD5 of the order number, nonce and timestamp only, unlike a WeChat Pay
        // app-pay sign, which covers all the sorted request fields plus the merchant key.
        return ok(m("result", orderInfo, "data", m("appid", "stand-in", "partnerid", "stand-in", "prepayid", "wx" + o.orderNumber,
                "noncestr", nonce, "sign", Media.md5((o.orderNumber + nonce + ts).getBytes(java.nio.charset.StandardCharsets.UTF_8)), "timestamp", ts)));
    }

    // ---- guide booking ----

    private Object guides(StandInServer.Req r) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> g : store.list("guides")) {
            if (Content.map(g.get("cities")).containsKey(r.p("cityCode"))) list.add(guideRecord(g));
        }
        Map<String, Object> city = store.find("cities", "code", r.p("cityCode"));
        return ok(m("name", Content.name(city, r), "image", city == null ? null : city.get("cover"), "size", list.size(), "touristList", list));
    }

    private static Map<String, Object> guideRecord(Map<String, Object> g) {
        return m("id", g.get("id"), "travelAgencyOrderId", 0, "travelAgencyId", 0, "name", g.get("touristName"), "mobile", g.get("mobile"),
                "address", g.get("address"), "introduction", g.get("intro"), "price", g.get("dayPrice"), "album", g.get("avatarPath"),
                "status", "1", "imagePath", java.util.Collections.singletonList(g.get("avatarPath")));
    }

    private Object guideDetails(StandInServer.Req r) {
        Map<String, Object> g = store.find("guides", "id", r.p("touristId"));
        if (g == null) return fail("50", "no such guide");
        return ok(m("guideId", g.get("id"), "guideName", g.get("touristName"), "mobile", g.get("mobile"), "address", g.get("address"),
                "introduction", g.get("intro"), "price", g.get("dayPrice"), "album", g.get("avatarPath"), "status", "1",
                "imagePaths", java.util.Collections.singletonList(g.get("avatarPath")), "tagNames", g.get("tags")));
    }

    private List<Object> cars(String cityCode) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : store.where("cars", "city", cityCode)) {
            Map<String, Object> car = new LinkedHashMap<>(c);
            car.remove("city");
            car.put("carTypeId", c.get("id"));
            car.put("status", "1");
            car.put("imagePath", java.util.Collections.singletonList(c.get("image")));
            out.add(car);
        }
        return out;
    }

    private Object saveBooking(StandInServer.Req r) throws StandInServer.AuthFail {
        Store.User u = r.member();
        if (r.p("beginTime") == null || r.p("endTime") == null || r.p("cityCode") == null) return fail("54", "city and dates required");
        Store.Order o = new Store.Order();
        o.orderNumber = store.newOrderNumber();
        o.uid = u.uid;
        o.type = "B";
        o.booking = new LinkedHashMap<>(r.body);
        o.name = r.p("cityName");
        o.destCode = r.p("cityCode");
        o.price = r.p("orderPrice");
        o.beginTime = (long) Store.num(r.p("beginTime"));
        o.endTime = (long) Store.num(r.p("endTime"));
        o.createTime = System.currentTimeMillis() / 1000;
        Map<String, Object> guide = Content.map(r.body.get("touristRecord"));
        o.touristId = str(guide.get("touristId"));
        store.orders.put(o.orderNumber, o);
        return ok(m("orderNumber", o.orderNumber));
    }

    private Object bookings(StandInServer.Req r) throws StandInServer.AuthFail {
        Store.User u = r.member();
        List<Object> out = new ArrayList<>();
        for (Store.Order o : sorted()) {
            if (!"B".equals(o.type) || !u.uid.equals(o.uid) || (r.p("status") != null && !r.p("status").equals(o.status))) continue;
            Map<String, Object> car = Content.map(o.booking.get("carRecord")), guide = Content.map(o.booking.get("touristRecord"));
            out.add(m("id", store.orders.size(), "beginTime", String.valueOf(o.beginTime), "endTime", String.valueOf(o.endTime),
                    "ordPrice", Store.num(o.price), "orderNum", o.orderNumber, "carType", car.get("type"), "tardemark", car.get("tardemark"),
                    "carPrice", Store.num(car.get("carPrice")), "driver", car.get("driver"), "name", guide.get("name"),
                    "touristPrice", Store.num(guide.get("touristPrice"))));
        }
        return ok(out);
    }

    private Object bookingDetail(StandInServer.Req r) throws StandInServer.AuthFail {
        Store.Order o = order(r, r.member());
        if (o == null || o.booking == null) return fail("52", "no such order");
        Map<String, Object> car = Content.map(o.booking.get("carRecord"));
        return ok(m("orderNum", o.orderNumber, "contact", o.booking.get("contact"), "mobile", o.booking.get("mobile"),
                "cityName", o.name, "createTime", String.valueOf(o.createTime), "beginTime", String.valueOf(o.beginTime),
                "endTime", String.valueOf(o.endTime), "carType", car.get("type"), "tardemark", car.get("tardemark")));
    }

    // ---- messages, announcements, misc ----

    private Object messages(StandInServer.Req r) throws StandInServer.AuthFail {
        return ok(new ArrayList<>(r.user().messages));
    }

    private Object createMessage(StandInServer.Req r) throws StandInServer.AuthFail {
        Store.User u = r.user();
        if (r.p("message") == null) return fail("55", "message required");
        u.messages.add(m("type", r.p("type") == null ? "0" : r.p("type"), "status", r.p("status"), "routeName", r.p("message")));
        return ok();
    }

    /** Clears the system messages of the given type, or with no type, all messages and announcements. */
    private Object clearMessages(StandInServer.Req r) throws StandInServer.AuthFail {
        Store.User u = r.user();
        String type = r.p("type");
        u.messages.removeIf(x -> type == null || type.equals(x.get("type")));
        if (type == null || "announcement".equals(type)) {
            for (Map<String, Object> n : store.list("announcements")) u.deletedNotices.add(str(n.get("noticeId")));
        }
        return ok();
    }

    private List<Object> notices(Store.User u) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> n : store.list("announcements")) {
            String id = str(n.get("noticeId"));
            if (u != null && u.deletedNotices.contains(id)) continue;
            Map<String, Object> copy = new LinkedHashMap<>(n);
            copy.put("status", u != null && u.readNotices.contains(id) ? "1" : "0");
            out.add(copy);
        }
        return out;
    }

    private Object unreadNotices(StandInServer.Req r) {
        int unread = 0;
        for (Object n : notices(r.userOrNull())) unread += "0".equals(((Map<?, ?>) n).get("status")) ? 1 : 0;
        return ok(unread);
    }

    private Object notice(StandInServer.Req r) {
        Store.User u = r.userOrNull();
        for (Object n : notices(u)) {
            if (str(((Map<?, ?>) n).get("noticeId")).equals(r.p("id"))) {
                if (u != null) u.readNotices.add(r.p("id"));
                return ok(n);
            }
        }
        return fail("56", "no such announcement");
    }

    private Object noticeRead(StandInServer.Req r) throws StandInServer.AuthFail {
        Store.User u = r.user();
        String id = r.p("announcementId") != null ? r.p("announcementId") : r.p("id");
        if (store.find("announcements", "noticeId", id) == null) return fail("56", "no such announcement");
        u.readNotices.add(id);
        return ok();
    }

    /** No object storage here: media goes through res/, so this only confirms the session. */
    private Object securityToken(StandInServer.Req r) throws StandInServer.AuthFail {
        r.user();
        return ok();
    }

    /** The newest version record; the app compares it with its own version code. */
    private Object version(StandInServer.Req r) {
        Map<String, Object> v = Content.map(store.seed.get("version"));
        if (v.isEmpty()) return fail("57", "no version record");
        Map<String, Object> out = new LinkedHashMap<>(v);
        out.put("resource", r.base + "res/" + v.get("resource"));
        return ok(out);
    }
}

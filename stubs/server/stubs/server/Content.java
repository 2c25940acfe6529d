// Stand-in for the app's server: destinations, cities, spots, points, guides' explanations, experts, search, map tiles, likes, comments and trips.
package stubs.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.StandInServer.fail;
import static stubs.server.StandInServer.m;
import static stubs.server.StandInServer.ok;
import static stubs.server.Store.num;
import static stubs.server.Store.str;

class Content {

    private final Store store;

    Content(Store store) {
        this.store = store;
    }

    void register(StandInServer s) {
        s.on("GET", "dest", this::destList);
        s.on("GET", "dest/c", r -> ok(countries(r)));
        s.on("GET", "dest/all", r -> ok(countries(r)));
        s.on("POST", "city/pos", this::cityPos);
        s.on("GET", "city/{cityCode}", this::city);
        s.on("GET", "city/route/{routeCode}", this::cityRoute);
        s.on("GET", "city/intro", r -> ok(news(r.p("code"), "1")));
        s.on("GET", "city/news", r -> ok(news(r.p("code"), r.p("type") == null ? "2" : r.p("type"))));
        s.on("GET", "contact", this::contact);
        s.on("GET", "banner", this::banners);
        s.on("GET", "spot/{spotCode}", this::spot);
        s.on("GET", "spot/info/{spotCode}", this::spotInfo);
        s.on("GET", "spot/route/{routeCode}", this::spotRoute);
        s.on("GET", "price/{spotCode}", this::price);
        s.on("GET", "spot/touristInfo", this::touristInfo);
        s.on("GET", "point/{pointCode}", this::pointAudio);
        s.on("GET", "point/hotlist", this::hotList);
        s.on("GET", "expert", this::experts);
        s.on("GET", "expert/spots", this::expertSpots);
        s.on("GET", "expert/points", this::expertPoints);
        s.on("GET", "map/tile", this::tile);
        s.on("GET", "search/hot", r -> ok(store.seed.get("hot")));
        s.on("GET", "search/city", this::search);
        s.on("GET", "search/city/{cityCode}", this::searchInCity);
        s.on("GET", "search/dest/{code}", this::searchDest);
        s.on("POST", "translation", this::translate);
        s.on("POST", "star", this::star);
        s.on("GET", "star/list", this::starList);
        s.on("POST", "point/comments", this::comment);
        s.on("GET", "point/comments/list/{pointCode}/{page}/{type}", this::comments);
        s.on("GET", "user/point/comments", this::userComment);
        s.on("GET", "stat/download", this::countDownload);
        s.on("POST", "journey/save", r -> saveTrip(r, false));
        s.on("POST", "journey/update", r -> saveTrip(r, true));
        s.on("GET", "journey/list", this::trips);
        s.on("GET", "journey/{id}", r -> { Map<String, Object> t = trip(r); return t == null ? fail("60", "no such trip") : ok(tripView(t)); });
        s.on("DELETE", "journey/{id}", r -> trip(r) == null ? fail("60", "no such trip") : ok(store.trips.remove(r.p("id")).get("id")));
        s.on("POST", "journey/action", this::tripAction);
        s.on("POST", "journey/checkAddress", this::checkAddress);
        s.on("GET", "journey/searchGooglePoint", this::searchAddress);
    }

    // ---- helpers ----

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<>();
    }

    /** The item's name, or its English name ("name_en") for lang en. */
    static String name(Map<String, Object> item, StandInServer.Req r) {
        return text(item, "name", r);
    }

    static String text(Map<String, Object> item, String key, StandInServer.Req r) {
        if (item == null) return null;
        Object en = item.get(key + "_en");
        return str(r != null && r.en() && en != null ? en : item.get(key));
    }

    static Map<String, Object> guideSpot(Map<String, Object> guide, String spotCode) {
        for (Object s : list(guide.get("spots"))) {
            if (str(map(s).get("spotCode")).equals(spotCode)) return map(s);
        }
        return null;
    }

    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static boolean matches(Map<String, Object> item, String keyword) {
        if (keyword == null) return true;
        String k = keyword.toLowerCase();
        return String.valueOf(item.get("name")).toLowerCase().contains(k) || String.valueOf(item.get("name_en")).toLowerCase().contains(k);
    }

    private String starKey(String classify, String spotCode, String pointCode) {
        return classify + "|" + spotCode + "|" + pointCode;
    }

    private int starCount(String key) {
        int n = 0;
        for (Store.User u : store.users.values()) n += u.stars.contains(key) ? 1 : 0;
        return n;
    }

    // ---- destinations and cities ----

    private Map<String, Object> cityCard(Map<String, Object> c, StandInServer.Req r) {
        return m("code", c.get("code"), "name", name(c, r), "type", "city", "image", c.get("cover"), "cover", c.get("cover"),
                "coverCard", c.get("cover"), "housesCover", c.get("cover"), "largeCover", c.get("cover"), "mapCover", c.get("cover"),
                "introduction", text(c, "introduction", r), "lat", c.get("lat"), "lon", c.get("lon"),
                "latitude", c.get("lat"), "longitude", c.get("lon"), "priority", str(c.get("priority")));
    }

    private List<Object> countries(StandInServer.Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : store.list("countries")) {
            List<Object> cities = new ArrayList<>();
            for (Map<String, Object> city : store.where("cities", "country", str(c.get("code")))) cities.add(cityCard(city, r));
            out.add(m("code", c.get("code"), "name", name(c, r), "image", c.get("image"), "cover", c.get("image"),
                    "lat", c.get("lat"), "lon", c.get("lon"), "priority", str(c.get("priority")), "cities", cities));
        }
        return out;
    }

    private Object destList(StandInServer.Req r) {
        Map<String, List<Object>> byRegion = new LinkedHashMap<>();
        for (Object c : countries(r)) {
            Map<String, Object> seed = store.find("countries", "code", str(map(c).get("code")));
            byRegion.computeIfAbsent(text(seed, "region", r), k -> new ArrayList<>()).add(c);
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byRegion.entrySet()) {
            list.add(m("name", e.getKey(), "cover", map(e.getValue().get(0)).get("image"), "countries", e.getValue()));
        }
        return ok(m("list", list));
    }

    private Object searchDest(StandInServer.Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : store.list("cities")) {
            if (r.p("code").equals(c.get("country")) || r.p("code").equals(c.get("code"))) out.add(cityCard(c, r));
        }
        return ok(out);
    }

    private Object cityPos(StandInServer.Req r) {
        String la = r.p("latitude") != null ? r.p("latitude") : r.p("lat"), lo = r.p("longitude") != null ? r.p("longitude") : r.p("lon");
        List<Map<String, Object>> cities = new ArrayList<>(store.list("cities"));
        // without a usable position the seed's first city (SHA, the app's default) is current
        if (la != null && lo != null && la.matches("-?[0-9.]+") && lo.matches("-?[0-9.]+")) {
            cities.sort(Comparator.comparingDouble(c -> distance(num(la), num(lo), num(c.get("lat")), num(c.get("lon")))));
        }
        Map<String, Object> current = store.find("cities", "code", r.p("cityCode"));
        if (current == null) current = cities.get(0);
        cities.remove(current);
        String code = str(current.get("code"));
        Store.User u = r.userOrNull();
        List<Object> nearby = new ArrayList<>(), points = new ArrayList<>(), spots = new ArrayList<>(), houses = new ArrayList<>(), intro = new ArrayList<>();
        for (Map<String, Object> c : cities.subList(0, Math.min(5, cities.size()))) nearby.add(cityCard(c, r));
        for (Map<String, Object> s : store.where("spots", "city", code)) {
            spots.add(spotCard(s, r));
            for (Map<String, Object> p : store.where("points", "spot", str(s.get("code")))) {
                boolean starred = u != null && u.stars.contains(starKey("T", str(s.get("code")), str(p.get("code"))));
                points.add(m("code", p.get("code"), "name", name(p, r), "cover", p.get("cover"), "coverThumb", p.get("cover"),
                        "audio", "audio/" + p.get("code") + ".mp3", "introduction", text(p, "introduction", r), "starFlag", starred ? "1" : "0",
                        "tags", p.get("tags")));
            }
        }
        for (Map<String, Object> h : store.where("houses", "city", code)) houses.add(spotCard(h, r));
        for (String type : new String[]{"1", "L"}) {
            for (Object n : news(code, type)) intro.add(m("resourcePath", map(n).get("resourcePath"), "title", map(n).get("title"), "type", type));
        }
        return ok(m("current", cityCard(current, r), "nearby", nearby, "points", points, "spots", spots, "houses", houses,
                "introList", intro, "spotCount", spots.size()));
    }

    private Map<String, Object> spotCard(Map<String, Object> s, StandInServer.Req r) {
        return m("code", s.get("code"), "name", name(s, r), "cover", s.get("cover"), "coverThumb", s.get("cover"),
                "audio", "audio/" + s.get("code") + ".mp3", "introduction", text(s, "introduction", r), "latitude", s.get("lat"),
                "longitude", s.get("lon"), "count", store.downloads.getOrDefault(str(s.get("code")), 0));
    }

    private Object city(StandInServer.Req r) {
        Map<String, Object> c = store.find("cities", "code", r.p("cityCode"));
        if (c == null) return fail("61", "no such city");
        List<Object> spots = new ArrayList<>(), routes = new ArrayList<>();
        int seq = 0;
        for (Map<String, Object> s : store.where("spots", "city", str(c.get("code")))) {
            Map<String, Object> card = spotCard(s, r);
            Map<String, Object> route = store.find("spotRoutes", "spot", str(s.get("code")));
            card.putAll(m("address", text(s, "address", r), "distance", distance(num(c.get("lat")), num(c.get("lon")), num(s.get("lat")), num(s.get("lon"))),
                    "durType", s.get("durType"), "durValue", s.get("durValue"), "sequence", ++seq, "isCheck", false, "tags", s.get("tags"),
                    "tagId", map(list(s.get("tags")).isEmpty() ? null : list(s.get("tags")).get(0)).get("id"),
                    "defaultRouteInfo", route == null ? null : m("routeCode", route.get("code"), "timeValue", str(route.get("timeValue")),
                            "timeType", route.get("timeType"), "name", name(route, r))));
            spots.add(card);
        }
        for (Map<String, Object> rt : store.where("routes", "city", str(c.get("code")))) {
            routes.add(m("code", rt.get("code"), "name", name(rt, r), "title", name(rt, r), "cityCode", c.get("code"), "cover", c.get("cover"),
                    "spots", list(rt.get("spots")).size(), "spotCount", list(rt.get("spots")).size(), "days", rt.get("days"),
                    "timeType", rt.get("timeType"), "timeValue", str(rt.get("timeValue")), "isCheck", false));
        }
        Map<String, Object> data = cityCard(c, r);
        data.putAll(m("localName", c.get("localName"), "audio", "audio/" + c.get("code") + ".mp3", "seconds", "3",
                "spotCount", spots.size(), "spots", spots, "routes", routes));
        return ok(data);
    }

    private List<Object> news(String cityCode, String type) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> n : store.where("news", "city", cityCode)) {
            if (type.equals(str(n.get("type")))) {
                out.add(m("title", n.get("title"), "subTitle", n.get("subTitle"), "imagePath", n.get("imagePath"),
                        "resourcePath", n.get("resourcePath"), "relTime", n.get("relTime")));
            }
        }
        return out;
    }

    private Object contact(StandInServer.Req r) {
        Map<String, Object> contacts = map(store.seed.get("contacts"));
        Object c = contacts.containsKey(r.p("cityCode")) ? contacts.get(r.p("cityCode")) : contacts.get("default");
        return c == null ? fail("62", "no contact") : ok(c);
    }

    private Object banners(StandInServer.Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> b : store.list("banners")) {
            if (b.get("lang") == null || r.lang.equalsIgnoreCase(str(b.get("lang")))) out.add(b);
        }
        return ok(out);
    }

    // ---- spots and points ----

    private Map<String, Object> pointBean(Map<String, Object> p, int seq, Store.User u, StandInServer.Req r) {
        String spot = str(p.get("spot")), code = str(p.get("code"));
        String key = starKey("T", spot, code);
        boolean starred = u != null && u.stars.contains(key);
        return m("id", p.get("code"), "code", p.get("code"), "name", name(p, r), "localName", p.get("localName"), "cover", p.get("cover"),
                "coverThumb", p.get("cover"), "latitude", p.get("lat"), "longitude", p.get("lon"), "sequence", seq, "number", String.valueOf(seq),
                "level", p.get("level"), "seconds", p.get("seconds"), "audio", "audio/" + code + ".mp3", "introduction", text(p, "introduction", r),
                "charge", "0", "flag", starred ? "1" : "0", "playState", 0, "starCount", starCount(key), "starFlag", starred ? "1" : "0",
                "spotId", p.get("spot"), "spotType", 1, "spot_type", 1, "audition", seq == 1, "download", false, "routeLine", false, "tags", p.get("tags"));
    }

    private Object spot(StandInServer.Req r) throws java.io.IOException {
        String code = r.p("spotCode");
        Map<String, Object> s = store.spotOrHouse(code);
        if (s == null) return fail("63", "no such spot");
        Store.User u = r.userOrNull();
        List<Object> points = new ArrayList<>(), routes = new ArrayList<>(), guides = new ArrayList<>();
        int seq = 0;
        for (Map<String, Object> p : store.where("points", "spot", code)) points.add(pointBean(p, ++seq, u, r));
        for (Map<String, Object> rt : store.where("spotRoutes", "spot", code)) {
            routes.add(m("code", rt.get("code"), "name", name(rt, r), "cover", s.get("cover"), "introduction", text(rt, "introduction", r),
                    "points", list(rt.get("points")).size(), "timeType", rt.get("timeType"), "timeValue", rt.get("timeValue"), "checked", false));
        }
        for (Map<String, Object> g : store.list("guides")) {
            Map<String, Object> gs = guideSpot(g, code);
            if (gs == null) continue;
            boolean bought = store.bought(u, g, code);
            List<Object> uploads = new ArrayList<>();
            for (Object pc : list(gs.get("points"))) {
                Map<String, Object> p = store.find("points", "code", str(pc));
                if (p == null) continue;
                Map<String, Object> b = pointBean(p, uploads.size() + 1, u, r);
                b.put("audio", bought || uploads.isEmpty() ? "audio/g" + g.get("id") + "-" + pc + ".mp3" : null);
                uploads.add(b);
            }
            guides.add(m("id", gs.get("id"), "spotCode", code, "userId", str(g.get("id")), "touristName", g.get("touristName"),
                    "intro", text(g, "intro", r), "avatarPath", g.get("avatarPath"), "spotCoverPath", s.get("cover"),
                    "audioPath", "audio/g" + g.get("id") + "-" + code + ".mp3", "price", gs.get("price"), "pointCount", String.valueOf(uploads.size()),
                    "status", bought ? "1" : "0", "expand", false, "isDownload", 0, "uploadList", uploads,
                    "resource", m("id", str(gs.get("id")), "type", "zip", "path", null, "lang", r.lang, "size", 0)));
        }
        Media.Package pkg = store.media.pkg(code);
        Map<String, Object> bounds = map(s.get("map"));
        Map<String, Object> spot = spotCard(s, r);
        spot.putAll(m("id", s.get("code"), "localName", s.get("localName"), "type", s.get("type"), "avatarPath", s.get("cover"),
                "durType", s.get("durType"), "durValue", str(s.get("durValue")), "groupFlag", "0", "isDownload", 0, "price", 0,
                "status", "1", "userId", null, "tags", s.get("tags")));
        return ok(m("charge", "0", "mapFlag", !bounds.isEmpty(), "map", bounds.isEmpty() ? null : m("map", bounds.get("image"),
                        "mapSouth", bounds.get("south"), "mapWest", bounds.get("west"), "mapNorth", bounds.get("north"), "mapEast", bounds.get("east")),
                "mapLevels", s.get("levels") == null ? new ArrayList<>() : s.get("levels"), "spot", spot,
                "resource", m("id", code, "type", "zip", "path", "pkg/" + code + ".zip", "token", pkg.token, "password", null,
                        "version", pkg.updateTime, "checkCode", pkg.md5, "lang", r.lang, "size", pkg.bytes.length),
                "points", points, "groups", new ArrayList<>(), "routes", routes, "touristSpotList", guides));
    }

    private Object spotInfo(StandInServer.Req r) {
        Map<String, Object> s = store.find("spots", "code", r.p("spotCode"));
        if (s == null) return fail("63", "no such spot");
        List<Object> facilities = new ArrayList<>();
        for (Object f : list(s.get("facilities"))) facilities.add(m("code", str(f)));
        return ok(m("address", text(s, "address", r), "introduction", text(s, "introduction", r), "facilities", facilities,
                "informations", s.get("informations")));
    }

    private Object spotRoute(StandInServer.Req r) {
        Map<String, Object> rt = store.find("spotRoutes", "code", r.p("routeCode"));
        if (rt == null) return fail("64", "no such route");
        List<Object> line = new ArrayList<>();
        for (Object pc : list(rt.get("points"))) {
            Map<String, Object> p = store.find("points", "code", str(pc));
            if (p != null) line.add(m("code", str(pc), "type", "point", "level", p.get("level"), "seq", String.valueOf(line.size() + 1),
                    "lat", p.get("lat"), "lng", p.get("lon")));
        }
        return ok(m("route", m("code", str(rt.get("code"))), "line", line));
    }

    /** The cheapest guide's price for the spot, and that guide's package for the whole city. */
    private Object price(StandInServer.Req r) {
        Map<String, Object> s = store.find("spots", "code", r.p("spotCode"));
        if (s == null) return fail("63", "no such spot");
        Map<String, Object> best = null, bestSpot = null;
        for (Map<String, Object> g : store.list("guides")) {
            Map<String, Object> gs = guideSpot(g, r.p("spotCode"));
            if (gs != null && (bestSpot == null || num(gs.get("price")) < num(bestSpot.get("price")))) {
                best = g;
                bestSpot = gs;
            }
        }
        if (best == null) return fail("65", "no paid explanation");
        String city = str(s.get("city"));
        double sum = 0;
        int amount = 0;
        for (Object x : list(best.get("spots"))) {
            Map<String, Object> sp = store.find("spots", "code", str(map(x).get("spotCode")));
            if (sp != null && city.equals(sp.get("city"))) {
                sum += num(map(x).get("price"));
                amount++;
            }
        }
        double cityPrice = num(map(best.get("cities")).get(city));
        return ok(m("spotPrice", m("price", str(bestSpot.get("price")), "expiry", 365, "currencyUnit", "CNY", "code", r.p("spotCode")),
                "cityPrice", m("save", String.format(java.util.Locale.US, "%.2f", Math.max(0, sum - cityPrice)), "spotAmount", amount,
                        "currencyUnit", "CNY", "price", str(map(best.get("cities")).get(city)), "expiry", 365, "code", city)));
    }

    private Object touristInfo(StandInServer.Req r) {
        Map<String, Object> g = store.find("guides", "id", r.p("touristId"));
        if (g == null) return fail("50", "no such guide");
        String city = r.p("cityCode");
        List<Object> spots = new ArrayList<>();
        for (Object x : list(g.get("spots"))) {
            Map<String, Object> sp = store.find("spots", "code", str(map(x).get("spotCode")));
            if (sp == null || (city != null && !city.equals(sp.get("city")))) continue;
            spots.add(m("spotCode", str(sp.get("code")), "spotName", name(sp, r), "cityName", name(store.find("cities", "code", str(sp.get("city"))), r),
                    "spotCoverPath", sp.get("cover"), "price", str(map(x).get("price")), "isSelect", false));
        }
        return ok(m("tourist", m("touristName", g.get("touristName"), "touristIntro", text(g, "intro", r), "avatarPath", g.get("avatarPath"),
                "cityPrice", city == null ? null : str(map(g.get("cities")).get(city))), "touristCitySpotList", spots));
    }

    /** A point's official audio and each guide's; a guide's audio only once bought. */
    private Object pointAudio(StandInServer.Req r) {
        Map<String, Object> p = store.find("points", "code", r.p("pointCode"));
        if (p == null) return fail("66", "no such point");
        String spot = str(p.get("spot")), code = str(p.get("code"));
        Store.User u = r.userOrNull();
        List<Object> list = new ArrayList<>();
        list.add(m("pointCode", code, "type", "1", "touristName", null, "touristCoverPath", p.get("cover"),
                "audioPath", "audio/" + code + ".mp3", "price", "0", "rate", "0"));
        for (Map<String, Object> g : store.list("guides")) {
            Map<String, Object> gs = guideSpot(g, spot);
            if (gs == null || !list(gs.get("points")).contains(p.get("code"))) continue;
            list.add(m("pointCode", code, "type", "2", "touristName", g.get("touristName"), "touristCoverPath", g.get("avatarPath"),
                    "audioPath", store.bought(u, g, spot) ? "audio/g" + g.get("id") + "-" + code + ".mp3" : null,
                    "price", str(gs.get("price")), "rate", str(g.get("rate"))));
        }
        return ok(m("name", name(p, r), "localName", p.get("localName"), "cover", p.get("cover"),
                "introduction", text(p, "introduction", r), "touristList", list));
    }

    // ---- experts ----

    private Map<String, Object> expertPoint(Map<String, Object> e, Map<String, Object> ep, Store.User u, StandInServer.Req r) {
        Map<String, Object> p = store.find("points", "code", str(ep.get("pointCode")));
        String key = starKey("EP", str(ep.get("spotCode")), str(ep.get("pointCode")));
        int comments = 0;
        for (Map<String, Object> c : store.comments) comments += "EP".equals(c.get("type")) && str(ep.get("pointId")).equals(c.get("pointCode")) ? 1 : 0;
        return m("pointId", str(ep.get("pointId")), "pointCode", str(ep.get("pointCode")), "pointName", name(p, r),
                "pointImagePath", p == null ? null : p.get("cover"), "pointVideoPath", ep.get("video"), "spotCode", str(ep.get("spotCode")),
                "expertId", e.get("expertId"), "intro", text(ep, "intro", r), "starCount", starCount(key),
                "starFlag", u != null && u.stars.contains(key) ? "1" : "0", "grentCount", comments);
    }

    private Object experts(StandInServer.Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> e : store.list("experts")) {
            List<Object> tags = new ArrayList<>();
            for (Object t : list(e.get("tags"))) tags.add(m("name", t));
            out.add(m("expertId", e.get("expertId"), "name", name(e, r), "avatarPath", e.get("avatarPath"), "intro", text(e, "intro", r), "tagList", tags));
        }
        return ok(out);
    }

    private Object expertSpots(StandInServer.Req r) {
        Map<String, Object> e = store.find("experts", "expertId", r.p("expertId"));
        if (e == null) return fail("67", "no such expert");
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Object ep : list(e.get("points"))) counts.merge(str(map(ep).get("spotCode")), 1, Integer::sum);
        List<Object> spots = new ArrayList<>();
        for (Map.Entry<String, Integer> c : counts.entrySet()) {
            Map<String, Object> s = store.find("spots", "code", c.getKey());
            if (s == null) continue;
            spots.add(m("spotCode", c.getKey(), "spotName", name(s, r), "cityName", name(store.find("cities", "code", str(s.get("city"))), r),
                    "spotImagePath", s.get("cover"), "expertId", e.get("expertId"), "pointCount", c.getValue()));
        }
        return ok(m("name", name(e, r), "avatarPath", e.get("avatarPath"), "intro", text(e, "intro", r), "expertSpots", spots));
    }

    private Object expertPoints(StandInServer.Req r) {
        Map<String, Object> e = store.find("experts", "expertId", r.p("expertId"));
        Map<String, Object> s = store.find("spots", "code", r.p("spotCode"));
        if (e == null || s == null) return fail("67", "no such expert or spot");
        List<Object> points = new ArrayList<>();
        for (Object ep : list(e.get("points"))) {
            if (r.p("spotCode").equals(str(map(ep).get("spotCode")))) points.add(expertPoint(e, map(ep), r.userOrNull(), r));
        }
        return ok(m("name", name(e, r), "avatarPath", e.get("avatarPath"), "spotImagePath", s.get("cover"), "expertPoints", points));
    }

    /** All experts' points by likes, ten a page. */
    private Object hotList(StandInServer.Req r) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> e : store.list("experts")) {
            for (Object ep : list(e.get("points"))) all.add(expertPoint(e, map(ep), r.userOrNull(), r));
        }
        all.sort((a, b) -> Double.compare(num(b.get("starCount")), num(a.get("starCount"))));
        int page = Math.max(1, (int) num(r.p("currentPage") == null ? "1" : r.p("currentPage")));
        int from = Math.min(all.size(), (page - 1) * 10);
        return ok(m("objectList", all.subList(from, Math.min(all.size(), from + 10)), "page", m("totalPage", (all.size() + 9) / 10)));
    }

    // ---- map tiles and search ----

    /** Spots around the tile key "lat_lng_zoom": zoom 2 within 1 degree, 3 within 0.5, 1 within 0.25. */
    private Object tile(StandInServer.Req r) {
        String[] key = String.valueOf(r.p("key")).split("_");
        if (key.length != 3) return fail("68", "tile key must be lat_lng_zoom");
        double lat = num(key[0]), lon = num(key[1]);
        double span = "2".equals(key[2]) ? 1 : "3".equals(key[2]) ? 0.5 : 0.25;
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> s : store.list("spots")) {
            if (Math.abs(num(s.get("lat")) - lat) <= span && Math.abs(num(s.get("lon")) - lon) <= span) {
                out.add(m("code", str(s.get("code")), "name", name(s, r), "type", "spot", "image", s.get("cover"),
                        "audio", "audio/" + s.get("code") + ".mp3", "lat", s.get("lat"), "lon", s.get("lon"), "priority", "1",
                        "pointNumber", store.where("points", "spot", str(s.get("code"))).size()));
            }
        }
        return ok(out);
    }

    private List<Object> hits(String listName, String keyword, StandInServer.Req r, boolean spot) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> x : store.list(listName)) {
            if (!matches(x, keyword)) continue;
            Map<String, Object> hit = m("code", str(x.get("code")), "name", name(x, r), "first", out.isEmpty());
            if (spot) hit.put("expand", false);
            out.add(hit);
        }
        return out;
    }

    private Object search(StandInServer.Req r) {
        String k = r.p("keyword");
        if (k == null) return fail("69", "keyword required");
        return ok(m("city", hits("cities", k, r, false), "country", hits("countries", k, r, false), "spot", hits("spots", k, r, true)));
    }

    /** Spots of the city whose own name or one of whose points' names holds the keyword. */
    private Object searchInCity(StandInServer.Req r) {
        String k = r.p("keyword");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> s : store.where("spots", "city", r.p("cityCode"))) {
            List<Object> hitPoints = new ArrayList<>();
            List<Map<String, Object>> points = store.where("points", "spot", str(s.get("code")));
            for (Map<String, Object> p : points) {
                if (k != null && matches(p, k)) hitPoints.add(m("name", name(p, r), "starNumber", starCount(starKey("T", str(s.get("code")), str(p.get("code"))))));
            }
            if (!matches(s, k) && hitPoints.isEmpty()) continue;
            out.add(m("code", str(s.get("code")), "name", name(s, r), "cover", s.get("cover"), "latitude", s.get("lat"), "longitude", s.get("lon"),
                    "pointNumber", points.size(), "tags", s.get("tags"), "points", hitPoints));
        }
        return ok(out);
    }

    private Object translate(StandInServer.Req r) {
        Map<String, Object> dict = map(store.seed.get("dictionary"));
        return ok(translateAll(r.body, dict));
    }

    /** Replaces every dictionary word in each string of the tree. */
    private static Object translateAll(Object v, Map<String, Object> dict) {
        if (v instanceof String) {
            String s = (String) v;
            List<String> words = new ArrayList<>(dict.keySet());
            words.sort((a, b) -> b.length() - a.length());
            for (String w : words) s = s.replace(w, str(dict.get(w)));
            return s;
        }
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object x : (List<?>) v) out.add(translateAll(x, dict));
            return out;
        }
        if (v instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : map(v).entrySet()) out.put(e.getKey(), translateAll(e.getValue(), dict));
            return out;
        }
        return v;
    }

    // ---- likes and comments ----

    private Object star(StandInServer.Req r) throws StandInServer.AuthFail {
        Store.User u = r.member();
        String classify = r.p("classify") == null ? "T" : r.p("classify");
        String point = r.p("pointCode");
        Map<String, Object> p = store.find("points", "code", point);
        String spot = r.p("spotCode") != null ? r.p("spotCode") : p == null ? null : str(p.get("spot"));
        if (p == null && !"EP".equals(classify)) return fail("66", "no such point");
        String key = starKey(classify, spot, point);
        if ("0".equals(r.p("flag"))) u.stars.remove(key); else u.stars.add(key);
        return ok(m("pointCode", point, "starCount", starCount(key), "starFlag", u.stars.contains(key) ? "1" : "0"));
    }

    private Object starList(StandInServer.Req r) throws StandInServer.AuthFail {
        Store.User u = r.user();
        List<Object> out = new ArrayList<>();
        for (String key : u.stars) {
            String[] k = key.split("\\|");
            Map<String, Object> s = store.find("spots", "code", k[1]);
            if (!"T".equals(k[0]) || (r.p("spot") != null && !r.p("spot").equals(k[1]))) continue;
            if (r.p("city") != null && (s == null || !r.p("city").equals(s.get("city")))) continue;
            out.add(m("pointCode", k[2]));
        }
        return ok(out);
    }

    private Object comment(StandInServer.Req r) throws StandInServer.AuthFail {
        Store.User u = r.member();
        String content = r.p("content");
        if (content == null || r.p("id") == null) return fail("70", "point and content required");
        store.comments.add(m("pointCode", r.p("id"), "type", r.p("type") == null ? "AP" : r.p("type"), "uid", u.uid, "user", u.userName,
                "content", content, "timestamp", String.valueOf(System.currentTimeMillis() / 1000)));
        return ok();
    }

    private Object comments(StandInServer.Req r) {
        List<Object> all = new ArrayList<>();
        for (Map<String, Object> c : store.comments) {
            if (r.p("pointCode").equals(c.get("pointCode")) && r.p("type").equals(c.get("type"))) {
                all.add(m("content", c.get("content"), "timestamp", shownTime(c), "user", c.get("user")));
            }
        }
        Collections.reverse(all);
        int page = Math.max(1, (int) num(r.p("page")));
        int from = Math.min(all.size(), (page - 1) * 10);
        return ok(m("pageInfo", m("currentPage", page, "totalCount", all.size(), "totalPage", (all.size() + 9) / 10),
                "comments", all.subList(from, Math.min(all.size(), from + 10))));
    }

    /** The user's page-th newest comment (one a page). */
    private Object userComment(StandInServer.Req r) throws StandInServer.AuthFail {
        Store.User u = r.member();
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> c : store.comments) if (u.uid.equals(c.get("uid"))) mine.add(0, c);
        int page = Math.max(1, (int) num(r.p("page") == null ? "1" : r.p("page")));
        if (page > mine.size()) return ok(null);
        Map<String, Object> c = mine.get(page - 1);
        return ok(m("content", c.get("content"), "timestamp", shownTime(c), "user", c.get("user")));
    }

    /** The comment's time (stored in epoch seconds) as the comment lists show it. */
    private static String shownTime(Map<String, Object> comment) {
        return Store.date("yyyy-MM-dd HH:mm", (long) num(comment.get("timestamp")) * 1000);
    }

    private Object countDownload(StandInServer.Req r) {
        Map<String, Object> s = store.find("spots", "code", r.p("spot"));
        if (s == null) return fail("63", "no such spot");
        return ok(store.downloads.merge(str(s.get("code")), 1, Integer::sum));
    }

    // ---- trips ----

    private Map<String, Object> trip(StandInServer.Req r) throws StandInServer.AuthFail {
        Map<String, Object> t = store.trips.get(String.valueOf(r.p("id")));
        return t != null && r.member().uid.equals(t.get("uid")) ? t : null;
    }

    private Object saveTrip(StandInServer.Req r, boolean update) throws StandInServer.AuthFail {
        Store.User u = r.member();
        Map<String, Object> t = new LinkedHashMap<>(r.body);
        if (store.find("cities", "code", str(t.get("cityCode"))) == null) return fail("61", "no such city");
        if (update) {
            Map<String, Object> old = trip(r);
            if (old == null) return fail("60", "no such trip");
            t.put("status", old.get("status"));
        } else {
            t.put("id", Long.parseLong(store.newId()));
            t.put("status", "2");
            // each day ends back at the set-off point, the way the editors save a trip (and drop that point on load)
            Map<Object, List<Object>> byDay = new LinkedHashMap<>();
            for (Object x : list(t.get("spots"))) byDay.computeIfAbsent(map(x).get("day"), k -> new ArrayList<>()).add(x);
            List<Object> spots = new ArrayList<>();
            for (Map.Entry<Object, List<Object>> d : byDay.entrySet()) {
                spots.addAll(d.getValue());
                spots.add(m("id", 0, "name", t.get("curSetOffName"), "lat", t.get("curSetOffLat"), "lng", t.get("curSetOffLng"),
                        "sequence", d.getValue().size() + 1, "day", d.getKey()));
            }
            t.put("spots", spots);
        }
        t.put("uid", u.uid);
        store.trips.put(str(t.get("id")), t);
        return ok(tripView(t));
    }

    /** A trip with its spots completed from the seed and a summary per day. */
    private Map<String, Object> tripView(Map<String, Object> t) {
        Map<String, Object> city = store.find("cities", "code", str(t.get("cityCode")));
        List<Object> spots = new ArrayList<>();
        Map<Long, Map<String, Object>> days = new java.util.TreeMap<>();
        Map<String, Object> prev = null;
        for (Object x : list(t.get("spots"))) {
            Map<String, Object> sp = new LinkedHashMap<>(map(x));
            Map<String, Object> s = store.find("spots", "code", str(sp.get("spotCode")));
            if (s != null) {
                sp.putIfAbsent("name", s.get("name"));
                sp.put("lat", s.get("lat"));
                sp.put("lng", s.get("lon"));
                sp.put("spotCover", s.get("cover"));
                sp.put("spotCoverThumb", s.get("cover"));
                sp.put("spotPoints", store.where("points", "spot", str(s.get("code"))).size());
                sp.put("spotCharge", "0");
            }
            long day = (long) num(sp.get("day") == null ? 1 : sp.get("day"));
            Map<String, Object> d = days.computeIfAbsent(day, k -> m("day", k, "distance", 0L, "duration", 0L, "spots", 0L));
            if (prev != null && sp.get("lat") != null && num(prev.get("day") == null ? 1 : prev.get("day")) == day) {
                d.put("distance", (long) num(d.get("distance")) + Math.round(distance(num(prev.get("lat")), num(prev.get("lng")), num(sp.get("lat")), num(sp.get("lng")))));
            }
            d.put("duration", (long) num(d.get("duration")) + (long) num(sp.get("duration")));
            d.put("spots", (long) num(d.get("spots")) + (s == null ? 0 : 1)); // the return to the set-off point is no spot
            spots.add(sp);
            prev = sp;
        }
        Map<String, Object> out = new LinkedHashMap<>(t);
        out.remove("uid");
        out.put("cityCover", city == null ? null : city.get("cover"));
        out.put("cityName", city == null ? null : city.get("name"));
        out.put("spots", spots);
        out.put("points", spots);
        out.put("dailies", new ArrayList<>(days.values()));
        return out;
    }

    private Object trips(StandInServer.Req r) throws StandInServer.AuthFail {
        Store.User u = r.member();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : store.trips.values()) {
            if (!u.uid.equals(t.get("uid"))) continue;
            Map<String, Object> v = tripView(t);
            out.add(m("id", t.get("id"), "title", t.get("title"), "cityCode", t.get("cityCode"), "cityName", v.get("cityName"),
                    "cityCover", v.get("cityCover"), "days", t.get("days"),
                    "spots", list(v.get("dailies")).stream().mapToLong(d -> (long) num(map(d).get("spots"))).sum(),
                    "startTime", t.get("startTime"), "status", t.get("status")));
        }
        out.sort(Comparator.comparingDouble(x -> -num(map(x).get("id"))));
        return ok(out);
    }

    /** START runs the trip (ending any other running one), END ends it, RESET makes it new again. */
    private Object tripAction(StandInServer.Req r) throws StandInServer.AuthFail {
        Map<String, Object> t = trip(r);
        if (t == null) return fail("60", "no such trip");
        String action = String.valueOf(r.p("action"));
        if ("START".equals(action)) {
            for (Map<String, Object> other : store.trips.values()) {
                if (other.get("uid").equals(t.get("uid")) && "1".equals(other.get("status"))) other.put("status", "0");
            }
            t.put("status", "1");
            t.put("startTime", r.p("time") == null ? System.currentTimeMillis() : (long) num(r.p("time")));
        } else if ("END".equals(action)) {
            t.put("status", "0");
        } else if ("RESET".equals(action)) {
            t.put("status", "2");
        } else {
            return fail("71", "action must be START, END or RESET");
        }
        return ok(m("status", Integer.parseInt(str(t.get("status")))));
    }

    /** Whether the address lies within 100 km of the city. */
    private Object checkAddress(StandInServer.Req r) {
        Map<String, Object> c = store.find("cities", "code", r.p("cityCode"));
        if (c == null) return fail("61", "no such city");
        return ok(distance(num(c.get("lat")), num(c.get("lon")), num(r.p("latitude")), num(r.p("longitude"))) <= 100000);
    }

    /** Places of the city (spots, points, houses) whose name holds the keyword. */
    private Object searchAddress(StandInServer.Req r) {
        String k = r.p("keyword"), city = r.p("cityCode");
        List<Object> out = new ArrayList<>();
        List<Map<String, Object>> places = new ArrayList<>(store.where("spots", "city", city));
        places.addAll(store.where("houses", "city", city));
        for (Map<String, Object> s : store.where("spots", "city", city)) places.addAll(store.where("points", "spot", str(s.get("code"))));
        for (Map<String, Object> p : places) {
            if (matches(p, k)) out.add(m("setOffName", name(p, r), "setOffLat", str(p.get("lat")), "setOffLng", str(p.get("lon"))));
        }
        return ok(out);
    }

    private Object cityRoute(StandInServer.Req r) {
        Map<String, Object> rt = store.find("routes", "code", r.p("routeCode"));
        if (rt == null) return fail("64", "no such route");
        List<Object> spots = new ArrayList<>();
        int seq = 0;
        for (Object x : list(rt.get("spots"))) {
            Map<String, Object> s = store.find("spots", "code", str(map(x).get("spot")));
            if (s == null) continue;
            spots.add(m("id", ++seq, "name", name(s, r), "type", "spot", "day", map(x).get("day"), "sequence", seq,
                    "duration", (long) num(s.get("durValue")) * 3600, "spotCode", s.get("code"), "spotRouteCode", 0, "check", false));
        }
        Map<String, Object> t = m("id", rt.get("code"), "title", name(rt, r), "status", "2", "cityCode", rt.get("city"),
                "days", rt.get("days"), "startTime", 0, "spots", spots);
        return ok(tripView(t));
    }
}

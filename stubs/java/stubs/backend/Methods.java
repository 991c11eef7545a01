/* Stand-in backend (the app's SOAP service is not served here): the call dispatch and JSON reply
 * [{success, error, totalCount, recordCount (both the count of all matching rows, as the app reads them), paramInts, paramStrs, data}],
 * PageIndex/PageSize paging, and the views
 * that join a record with the records it names (the rows the app's models read). The handlers are in Handlers. */
package stubs.backend;

import static stubs.backend.Data.*;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Dispatches a method name through the handler table that Handlers.register fills, holding the
 * lock on Data.class, and wraps the result in a one-element JSON array. That array's object
 * carries success as the text "true" or "false", the error text, both counts (the paged total when
 * page() ran, otherwise the row count), paramInts and the data rows. An empty result is turned
 * into an error, so a handler that finds nothing gives success "false". Rows pass through out(),
 * which drops "_" fields, prefixes /fileManager/ paths with base and rewrites true/false as
 * "True"/"False".
 */
final class Methods {
    interface Handler {
        List<JsonObject> run(Call c);
    }

    static final class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    /** One call: its method and parameters, and what the reply carries beside the rows. */
    static final class Call {
        final String method;
        final Map<String, String> p;
        int total = -1;
        int[] ints = {};

        Call(String method, Map<String, String> p) {
            this.method = method;
            this.p = p;
        }

        String s(String key) {
            return p.containsKey(key) ? p.get(key) : "";
        }

        int i(String key) {
            try {
                return (int) Double.parseDouble(s(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int owner() {
            return i("ident_owner");
        }

        boolean b(String key) {
            return "true".equalsIgnoreCase(s(key)) || "1".equals(s(key));
        }

        /** The page PageIndex (from 1) of PageSize rows; all rows when PageSize is missing. */
        List<JsonObject> page(List<JsonObject> rows) {
            total = rows.size();
            long size = i("PageSize"), from = Math.min((Math.max(1, i("PageIndex")) - 1) * size, rows.size());
            return size <= 0 ? rows : new ArrayList<>(rows.subList((int) from, (int) Math.min(from + size, rows.size())));
        }
    }

    static final Map<String, Handler> table = new HashMap<>();
    static final Random random = new Random();
    static final Gson gson = new Gson();
    static final String SCORES = "delicacy_score utility_score activity_score travel_score quality_score capability_score cabin_score";

    static {
        Handlers.register();
    }

    private Methods() {
    }

    static void on(String names, Handler h) {
        for (String name : names.split(" ")) table.put(name, h);
    }

    static String call(String method, Map<String, String> params) {
        JsonObject reply = new JsonObject();
        Call c = new Call(method, params);
        List<JsonObject> rows = new ArrayList<>();
        String error = "";
        synchronized (Data.class) {
            try {
                if (!table.containsKey(method)) throw new Fail("未知方法 " + method);
                rows = table.get(method).run(c);
                if (rows.isEmpty()) throw new Fail("暂无数据");
            } catch (RuntimeException e) {
                error = e instanceof Fail ? e.getMessage() : "服务器错误: " + e;
                rows = new ArrayList<>();
            }
            reply.addProperty("success", String.valueOf(error.isEmpty()));
            reply.addProperty("error", error);
            reply.addProperty("totalCount", error.isEmpty() ? (c.total < 0 ? rows.size() : c.total) : 0);
            reply.addProperty("recordCount", error.isEmpty() ? (c.total < 0 ? rows.size() : c.total) : 0);
            reply.add("paramInts", gson.toJsonTree(error.isEmpty() ? c.ints : new int[0]));
            reply.add("paramStrs", new JsonArray());
            reply.add("data", out(gson.toJsonTree(rows)));
        }
        JsonArray array = new JsonArray();
        array.add(reply);
        return array.toString();
    }

    /** A copy for the wire: fields named "_..." stay inside, file paths become URLs of this server, booleans read "True"/"False" as the service writes them. */
    static JsonElement out(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(f -> {
                if (!f.getKey().startsWith("_")) o.add(f.getKey(), out(f.getValue()));
            });
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(out(x)));
            return a;
        }
        String text = e.isJsonPrimitive() ? e.getAsString() : "";
        if (text.equals("true") || text.equals("false")) return new JsonPrimitive(text.equals("true") ? "True" : "False");
        return text.startsWith("/fileManager/") ? new JsonPrimitive(base + text) : e;
    }

    // ---- small helpers ----

    static List<JsonObject> list(JsonObject... rows) {
        return new ArrayList<>(Arrays.asList(rows));
    }

    static JsonObject row(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < pairs.length; k += 2) o.add((String) pairs[k], gson.toJsonTree(pairs[k + 1]));
        return o;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** True when the filter is empty, or equals (or, when longer than one character, is part of) one of the values. */
    static boolean like(String filter, String... values) {
        if (filter.isEmpty() || "0".equals(filter) || "全部".equals(filter)) return true;
        for (String v : values) if (v.equals(filter) || filter.length() > 1 && v.contains(filter)) return true;
        return false;
    }

    static JsonObject need(JsonObject o, String what) {
        if (o == null) throw new Fail(what + "不存在");
        return o;
    }

    /** The object a JSON parameter holds (the first one of an array). */
    static JsonObject json(String text) {
        JsonElement e = text.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(text);
        if (e.isJsonArray()) e = e.getAsJsonArray().size() > 0 ? e.getAsJsonArray().get(0) : new JsonObject();
        return e.getAsJsonObject();
    }

    static JsonArray arr(List<JsonObject> rows) {
        return gson.toJsonTree(rows).getAsJsonArray();
    }

    static List<JsonObject> map(List<JsonObject> rows, Function<JsonObject, JsonObject> view) {
        return rows.stream().map(view).collect(Collectors.toList());
    }

    static List<JsonObject> sort(List<JsonObject> rows, String key) {
        rows.sort(Comparator.comparingDouble((JsonObject o) -> d(o, key)).reversed());
        return rows;
    }

    static List<JsonObject> newest(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingInt((JsonObject o) -> i(o, "ident")).reversed());
        return out;
    }

    static String score(List<JsonObject> rows, String key) {
        return String.format("%.1f", rows.stream().mapToDouble(o -> d(o, key)).average().orElse(0));
    }

    /** How many rows hold the score 1 (satisfied; scores run 1 good, 2 average, 3 bad). */
    static long satisfied(List<JsonObject> rows, String key) {
        return rows.stream().filter(o -> i(o, key) == 1).count();
    }

    /** The share of satisfied rows as a percentage. */
    static String rate(List<JsonObject> rows, String key) {
        return String.valueOf(rows.isEmpty() ? 0 : Math.round(satisfied(rows, key) * 100.0 / rows.size()));
    }

    /** [{key, value}]: how many rows hold each value of the field. */
    static JsonArray counts(List<JsonObject> rows, String key) {
        Map<String, Integer> n = new LinkedHashMap<>();
        rows.forEach(o -> n.merge(s(o, key), 1, Integer::sum));
        JsonArray a = new JsonArray();
        n.forEach((k, v) -> a.add(row("key", k, "value", v)));
        return a;
    }

    /** Stores an uploaded photo so that this server serves it; returns its path. */
    static String upload(String base64, String folder) {
        String path = "/fileManager/" + folder + "/upload" + (files.size() + 1) + ".jpg";
        files.put(path, Base64.getMimeDecoder().decode(base64));
        return path;
    }

    // ---- views: a record joined with what it names ----

    static JsonObject user(int ident) {
        JsonObject u = get("users", ident);
        return u != null ? u : row("ident", ident, "user_name", "");
    }

    static JsonObject person(int ident, String prefix) {
        return prefixed(user(ident), "user_", prefix);
    }

    static JsonObject person(int ident) {
        return person(ident, "user_");
    }

    static boolean follows(int fan, int idol) {
        return one("follows", "_fan", fan, "_idol", idol) != null;
    }

    static JsonObject userView(JsonObject u, int viewer) {
        int id = i(u, "ident"), ta = find("follows", "_fan", id).size(), me = find("follows", "_idol", id).size();
        boolean followed = follows(viewer, id), each = followed && follows(id, viewer);
        return merge(u, row("followTa", ta, "followMe", me, "user_followTa", ta, "user_followMe", me,
                "followed", followed, "followeach", each, "user_followed", followed, "user_followeach", each,
                "activeNumber", find("actives", "ident_owner", id).size(), "reviewNumber", find("reviews", "ident_owner", id).size(),
                "pushRegNumber", 0, "pushBuyNumber", find("trades", "ident_owner", id).size(), "user_pushTraded", one("trades", "ident_owner", id) != null,
                "user_coupons", find("exchanges", "ident_owner", id, "exchange_finished", "false").size(),
                "user_share_link", base + "/fileManager/share/" + id + ".png", "user_appstore_link", s(t("versions").get(0), "publish_appstore")));
    }

    /** A ship by its name, code or ident. */
    static JsonObject ship(String key) {
        for (JsonObject x : t("ships")) if (key.equals(s(x, "ship_name")) || key.equals(s(x, "ship_code")) || key.equals(s(x, "ident"))) return x;
        return null;
    }

    /** The seller of a route's goods: the agency record under the ship's name (RouteShip is found by store_merchant). */
    static JsonObject store(int ship) {
        JsonObject s = need(get("ships", ship), "邮轮");
        return merge(t("stores").get(0), row("ident", ship, "store_merchant", s(s, "ship_name"), "store_photo", s(s, "ship_photo"),
                "store_face", s(one("cruises", "cruises_name", s(s, "ship_cruises")), "cruises_logo")));
    }

    static JsonObject routeView(JsonObject r) {
        List<String> cities = new ArrayList<>();
        a(r, "_days").forEach(day -> cities.add(s(day.getAsJsonObject(), "daily_city")));
        return merge(r, row("route_port", cities.get(0), "route_port_arrival", cities.get(cities.size() - 1),
                "route_port_list", String.join(",", cities), "route_days", cities.size()));
    }

    static List<JsonObject> lots(JsonObject goods) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a(goods, "_lots")) {
            JsonObject lot = merge(e.getAsJsonObject());
            int min = Integer.MAX_VALUE, qty = 0;
            for (JsonElement x : a(lot, "_specs")) {
                min = Math.min(min, i(x.getAsJsonObject(), "specs_prices"));
                qty += i(x.getAsJsonObject(), "stock_qty");
            }
            lot.addProperty("stock_prices", min == Integer.MAX_VALUE ? 0 : min);
            lot.addProperty("stock_qty", qty);
            lot.addProperty("stock_amount", "0");
            out.add(lot);
        }
        return out;
    }

    /** The stored sailing date of a goods by its code (lot gives its view). */
    static JsonObject lotRecord(JsonObject goods, String code) {
        for (JsonElement e : a(goods, "_lots")) if (s(e.getAsJsonObject(), "stock_lot_code").equals(code)) return e.getAsJsonObject();
        throw new Fail("航期不存在");
    }

    static JsonObject lot(JsonObject goods, String code) {
        for (JsonObject lot : lots(goods)) if (s(lot, "stock_lot_code").equals(code)) return lot;
        throw new Fail("航期不存在");
    }

    static JsonObject spec(JsonObject lot, int ident) {
        for (JsonElement e : a(lot, "_specs")) if (i(e.getAsJsonObject(), "ident") == ident) return e.getAsJsonObject();
        throw new Fail("舱房不存在");
    }

    static int sailings(List<JsonObject> routes) {
        int n = 0;
        for (JsonObject r : routes) for (JsonObject g : find("goods", "ident_route", i(r, "ident"))) n += a(g, "_lots").size();
        return n;
    }

    static JsonObject goodsView(JsonObject g) {
        JsonObject r = routeView(need(get("routes", i(g, "ident_route")), "航线"));
        List<JsonObject> lots = lots(g), reviews = find("reviews", "ident_route", i(r, "ident"));
        JsonObject first = lots.isEmpty() ? new JsonObject() : lots.get(0);
        JsonArray specs = a(first, "_specs"), options = arr(list(row("attr_name", "限定班次", "option_text", s(first, "stock_lot_code")),
                row("attr_name", "限定库存", "option_text", s(first, "stock_qty")), row("attr_name", "限定入住", "option_text", "2人"),
                row("attr_name", "限定舱房", "option_text", specs.size() == 0 ? "" : s(specs.get(0).getAsJsonObject(), "specs_name"))));
        long left = s(g, "goods_times").isEmpty() ? 0 : LocalDate.parse(s(g, "goods_times").substring(0, 10)).toEpochDay() - LocalDate.now().toEpochDay();
        return merge(prefixed(r, "route_", "goods_route_"), prefixed(store(i(g, "ident_store")), "store_", "goods_store_"), g,
                row("goods_stock_flight_details", lots, "goods_stock_flight_count", lots.size(),
                        "goods_stock_flight", s(first, "stock_lot_date"), "goods_stock_lotted_code", s(first, "stock_lot_code"),
                        "goods_stock_lotted_date", s(first, "stock_lot_date"), "goods_stock_prices", lots.stream().mapToInt(l -> i(l, "stock_prices")).min().orElse(0),
                        "goods_review_number", reviews.size(), "goods_review_score", score(reviews, "review_star"),
                        "goods_state_collects", find("collects", "_kind", "goods", "ident_sources", i(g, "ident")).size(),
                        "goods_store_photo", s(g, "goods_photo"), "goods_attr_option_details", options, "goods_attr_option_count", "4",
                        "attrOptDetails", options, "attrOptCount", "4", "goods_times_left", left > 0 ? "剩余" + left + "天" : "活动已结束"));
    }

    static JsonObject shipView(JsonObject s) {
        String name = s(s, "ship_name");
        JsonObject cruise = one("cruises", "cruises_name", s(s, "ship_cruises"));
        List<JsonObject> routes = find("routes", "route_ship", name), reviews = find("reviews", "review_ship", name);
        return merge(prefixed(cruise, "cruises_", "ship_cruises_"), s, row("ship_route_count", routes.size(),
                "ship_route_sailings", sailings(routes), "ship_review_number", reviews.size(),
                "ship_review_score", score(reviews, "review_star"), "ship_review_album_count", find("albums", "ident_ship", i(s, "ident")).size(),
                "ship_photo_thumb", s(s, "ship_photo"), "ship_photo_original", s(s, "ship_photo"), "ident_store", s(s, "ident")));
    }

    static JsonObject cruiseView(JsonObject c) {
        List<JsonObject> routes = find("routes", "route_cruises", s(c, "cruises_name"));
        return merge(c, row("cruises_ship_count", find("ships", "ship_cruises", s(c, "cruises_name")).size(),
                "cruises_route_count", routes.size(), "cruises_route_sailings", sailings(routes)));
    }

    static JsonObject zoneView(JsonObject z) {
        List<JsonObject> routes = find("routes", "route_zone", s(z, "zone_name"));
        return merge(z, row("zone_route_count", routes.size(), "zone_route_sailings", sailings(routes)));
    }

    /** The port scores of the reviews that visited the city. */
    static List<JsonObject> travels(String city) {
        List<JsonObject> out = new ArrayList<>();
        t("reviews").forEach(r -> a(r, "_travels").forEach(x -> {
            if (s(x.getAsJsonObject(), "travel_city").equals(city)) out.add(x.getAsJsonObject());
        }));
        return out;
    }

    static JsonObject portView(JsonObject p) {
        String city = s(p, "port_city");
        List<JsonObject> routes = where("routes", r -> s(routeView(r), "route_port_list").contains(city)), travels = travels(city);
        return merge(prefixed(one("zones", "zone_name", s(p, "port_zone")), "zone_", "port_zone_"), p, row("port_route_count", routes.size(),
                "port_route_sailings", sailings(routes), "port_travel_number", travels.size(),
                "port_travel_degree", satisfied(travels, "travel_score"),
                "port_travel_album_count", find("photos", "photo_port", city).size(), "port_photo_thumb", s(p, "port_photo"),
                "port_docked1", s(p, "port_docked1"), "port_docked_info1", s(p, "port_docked_info1"), "port_docked_locate1", s(p, "port_docked_locate1")));
    }

    static JsonArray photos(String kind, int source) {
        return arr(map(find("photos", "_kind", kind, "ident_sources", source), ph -> merge(ph, row("photo_thumbnail_path", s(ph, "photo_path"),
                "photo_original_path", s(ph, "photo_path"), "ident_file", i(ph, "ident"), "ident_thumb", i(ph, "ident"), "photo_cover", false))));
    }

    static JsonObject reviewView(JsonObject r, int viewer) {
        int id = i(r, "ident");
        JsonArray photos = photos("review", id);
        return merge(person(i(r, "ident_owner")), r, row("photoDetails", photos, "photoCount", photos.size(),
                "review_photo", photos.size() == 0 ? "" : s(photos.get(0).getAsJsonObject(), "photo_path"),
                "travelDetails", a(r, "_travels"), "travelCount", a(r, "_travels").size(),
                "review_state_collect_count", find("collects", "_kind", "review", "ident_sources", id).size(),
                "review_state_talk_count", find("talks", "_kind", "review", "ident_sources", id).size(),
                "review_state_collected", one("collects", "_kind", "review", "ident_sources", id, "ident_owner", viewer) != null,
                "review_state_author", i(r, "ident_owner") == viewer, "review_share_link", base + "/fileManager/review/" + id + ".png"));
    }

    /** A photo comment's ident_taker is the replied comment's ident (as the app sends it): its author is the taker, quoted with its remark. */
    static JsonObject talkView(JsonObject t) {
        JsonObject replied = "photo".equals(s(t, "_kind")) ? get("talks", i(t, "ident_taker")) : null;
        return merge(person(i(t, "ident_owner")), person(i(t, "ident_owner"), "owner_"),
                person(replied == null ? i(t, "ident_taker") : i(replied, "ident_owner"), "taker_"), t,
                row("talk_auther", s(user(i(t, "ident_owner")), "user_name")), replied == null ? null : row("taker_remark", s(replied, "talk_remark")));
    }

    static JsonObject photoView(JsonObject ph, int viewer) {
        int id = i(ph, "ident");
        JsonObject path = photos("review", i(ph, "ident_sources")).get(0).getAsJsonObject();
        for (JsonElement e : photos("review", i(ph, "ident_sources"))) if (i(e.getAsJsonObject(), "ident") == id) path = e.getAsJsonObject();
        return merge(person(i(ph, "ident_owner")), get("reviews", i(ph, "ident_sources")), path, row("ident", id,
                "photo_styles", s(ph, "photo_category"), "photo_thumb_width", "160", "photo_thumb_height", "160",
                "photo_state_collect_count", find("collects", "_kind", "photo", "ident_sources", id).size(),
                "photo_state_talk_count", find("talks", "_kind", "photo", "ident_sources", id).size(),
                "photo_state_collected", one("collects", "_kind", "photo", "ident_sources", id, "ident_owner", viewer) != null,
                "photo_state_author", i(ph, "ident_owner") == viewer));
    }

    static JsonObject activeView(JsonObject a, int viewer) {
        int id = i(a, "ident"), owner = i(a, "ident_owner");
        JsonArray photos = photos("active", id);
        return merge(person(owner), a, row("photoDetails", photos, "photoCount", photos.size(),
                "supportCount", find("standups", "ident_sources", id).size(), "talkCount", find("talks", "_kind", "active", "ident_sources", id).size(),
                "beSupported", one("standups", "ident_sources", id, "ident_owner", viewer) != null, "beItself", owner == viewer,
                "user_followed", follows(viewer, owner), "beeline_distance", "0"));
    }

    static JsonObject topicView(JsonObject t) {
        JsonObject g = need(get("goods", i(t, "ident_goods")), "商品"), r = routeView(get("routes", i(g, "ident_route")));
        String members = String.valueOf(find("members", "ident_topics", i(t, "ident")).size());
        return merge(t, row("topics_routes", s(r, "route_name"), "topics_routes_cruises", s(r, "route_cruises"), "topics_routes_ship", s(r, "route_ship"),
                "topics_routes_leave", s(r, "route_port"), "topics_routes_lotted", departure(g, s(t, "stock_lot_code")),
                "topics_own_members", members, "topics_memberCount", members, "topics_author", s(user(i(t, "ident_owner")), "user_name")));
    }

    /** The sailing's departure as the group screen reads it, "yyyy/MM/dd HH:mm": its date and the first day's sailing time. */
    static String departure(JsonObject g, String lotCode) {
        String time = s(a(get("routes", i(g, "ident_route")), "_days").get(0).getAsJsonObject(), "daily_times");
        return s(lot(g, lotCode), "stock_lot_date").replace('-', '/') + " " + time.substring(0, 5);
    }

    /** A route on one sailing date (with its topic, if one is open): a row of the calendar and of the matches lists. */
    static JsonObject sailing(JsonObject g, JsonObject lot) {
        JsonObject r = routeView(get("routes", i(g, "ident_route")));
        JsonObject topic = one("topics", "ident_goods", i(g, "ident"), "stock_lot_code", s(lot, "stock_lot_code"));
        List<JsonObject> reviews = find("reviews", "ident_route", i(r, "ident"));
        return merge(r, lot, row("ident_route", s(r, "ident"), "ident_goods", s(g, "ident"), "ident_store", s(g, "ident_store"),
                "route_road", s(r, "route_port_list"), "route_photo", s(one("ships", "ship_name", s(r, "route_ship")), "ship_photo"),
                "route_cruises_logo", s(one("cruises", "cruises_name", s(r, "route_cruises")), "cruises_logo"),
                "route_port_leaveOut", s(r, "route_port"), "stock_lot_prices", s(lot, "stock_prices"),
                "review_number", reviews.size(), "review_score", score(reviews, "review_star")),
                topic == null ? null : topicView(topic), topic == null ? null : row("ident_topics", s(topic, "ident")));
    }

    /** The sailings on dates starting with the given text that match the call's port, line, ship and beTopics filters. */
    static List<JsonObject> sailings(Call c, String date) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : t("goods")) {
            JsonObject r = routeView(get("routes", i(g, "ident_route")));
            if (like(c.s("route_port"), s(r, "route_port")) && like(c.s("route_cruises"), s(r, "route_cruises")) && like(c.s("route_ship"), s(r, "route_ship")))
                for (JsonObject lot : lots(g))
                    if (s(lot, "stock_lot_date").startsWith(date) && (!c.b("beTopics") || one("topics", "ident_goods", i(g, "ident"), "stock_lot_code", s(lot, "stock_lot_code")) != null))
                        out.add(sailing(g, lot));
        }
        out.sort(Comparator.comparing(o -> s(o, "stock_lot_date")));
        return out;
    }

    static JsonObject tradeView(JsonObject t) {
        JsonArray lines = new JsonArray();
        double amount = 0;
        for (JsonElement e : a(t, "_goods")) {
            JsonObject line = e.getAsJsonObject(), g = get("goods", i(line, "ident_goods")), lot = lot(g, s(line, "trade_lot_code"));
            JsonObject spec = spec(lot, i(line, "ident_specs")), r = routeView(get("routes", i(g, "ident_route")));
            amount += d(spec, "specs_prices") * i(line, "trade_count");
            lines.add(merge(prefixed(r, "route_", "trade_route_"), prefixed(g, "goods_", "trade_goods_"), row("trade_route_ident", s(r, "ident"),
                    "trade_goods_ident", s(g, "ident"), "trade_goods_pkg_unit", s(g, "goods_unit"), "trade_goods_count", s(line, "trade_count"),
                    "trade_goods_lot_code", s(lot, "stock_lot_code"), "trade_goods_lot_prices", s(spec, "specs_prices"),
                    "trade_goods_lot_leftdays", Math.max(0, LocalDate.parse(s(lot, "stock_lot_date")).toEpochDay() - LocalDate.now().toEpochDay()),
                    "trade_goods_price", s(spec, "specs_prices"), "trade_goods_prices", s(spec, "specs_prices"),
                    "trade_goods_specs_name", s(spec, "specs_name"), "trade_goods_specs_photo", s(spec, "specs_photo"))));
        }
        String money = String.format("%.2f", amount);
        JsonObject none = row("trade_process", "0", "trade_process_info", "", "trade_rating", "false", "trade_rating_star", "0", "trade_refund_status", "0",
                "trade_refund_status_info", "", "trade_refund_amount", "0", "trade_refund_remark", "", "trade_exchange", "0", "trade_freight_amount", "0",
                "trade_coupons", "0", "trade_express", "false", "trade_remark_people", "0", "trade_remark_times", "", "trade_remark_tips", "", "trade_linkman", "", "trade_linkphone", "", "trade_linkrank", "", "ident_kind", "0", "QrcodeCount", "0", "QrcodeDetails", new int[0]);
        return merge(none, lines.size() > 0 ? lines.get(0).getAsJsonObject() : null, store(i(t, "ident_store")), t, row("tradeGoodsDetails", lines,
                "tradeGoodsCount", lines.size(), "trade_goods_amount", money, "trade_amount", money, "trade_cash_amount", money,
                "trade_status_info", new String[] {"待付款", "已付款", "已出行"}[Math.min(2, i(t, "trade_status"))], "trade_out_number", s(t, "trade_code")));
    }

    /** A ship's review summary: counts and mean scores over the given reviews. */
    static JsonObject family(List<JsonObject> reviews, JsonObject ship) {
        JsonObject o = merge(shipView(ship), row("review_number", reviews.size(), "review_score", score(reviews, "review_star"),
                "review_star", counts(reviews, "review_star"), "review_partner", counts(reviews, "review_partner"),
                "review_cabin", counts(reviews, "review_cabin_catalog"), "review_share_link", base + "/fileManager/ship/" + s(ship, "ident") + ".png"));
        for (String k : SCORES.replace(" cabin_score", "").split(" "))
            o.addProperty("review_" + k, Math.max(1, Math.round(reviews.stream().mapToDouble(x -> d(x, "review_" + k)).average().orElse(1))));
        return o;
    }
}

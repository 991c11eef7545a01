/* Stand-in backend (the app's SOAP service is not served here): one handler a SOAP method, each building its rows
 * from the records in Data (filters, sort and PageIndex/PageSize paging from the call's parameters; writes change
 * the records), and the JSON reply [{success, error, totalCount, recordCount, paramInts, paramStrs, data}]. */
package stubs.backend;

import static stubs.backend.Data.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;
import java.util.stream.Collectors;

final class Methods {
    interface Handler {
        List<JsonObject> run(Call c);
    }

    static final class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    /** One call: its parameters in, and what the reply carries beside the rows. */
    static final class Call {
        final String method;
        final Map<String, String> p;
        int total = -1;
        int[] ints = {};
        String[] strs = {};

        Call(String method, Map<String, String> p) {
            this.method = method;
            this.p = p;
        }

        String s(String... keys) {
            for (String k : keys) if (p.containsKey(k)) return p.get(k);
            return "";
        }

        int i(String... keys) {
            try {
                return (int) Double.parseDouble(s(keys));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        boolean b(String... keys) {
            String v = s(keys);
            return "true".equalsIgnoreCase(v) || "1".equals(v);
        }

        List<JsonObject> page(List<JsonObject> rows) {
            total = rows.size();
            int size = i("PageSize"), index = Math.max(1, i("PageIndex"));
            if (size <= 0) return rows;
            long from = Math.min((long) (index - 1) * size, rows.size());
            return new ArrayList<>(rows.subList((int) from, (int) Math.min(from + size, rows.size())));
        }
    }

    static final Map<String, Handler> table = new HashMap<>();
    static final Random random = new Random();

    private Methods() {
    }

    static void on(String names, Handler h) {
        for (String name : names.split(" ")) table.put(name, h);
    }

    static String call(String method, Map<String, String> params) {
        JsonObject reply = new JsonObject();
        synchronized (Data.class) {
            Call c = new Call(method, params);
            try {
                Handler h = table.get(method);
                if (h == null) throw new Fail("未知方法 " + method);
                List<JsonObject> rows = h.run(c);
                if (rows.isEmpty()) throw new Fail("暂无数据");
                reply.addProperty("success", "true");
                reply.addProperty("error", "");
                reply.addProperty("totalCount", c.total < 0 ? rows.size() : c.total);
                reply.addProperty("recordCount", rows.size());
                reply.add("paramInts", new com.google.gson.Gson().toJsonTree(c.ints));
                reply.add("paramStrs", new com.google.gson.Gson().toJsonTree(c.strs));
                JsonArray data = new JsonArray();
                for (JsonObject row : rows) data.add(out(row));
                reply.add("data", data);
            } catch (RuntimeException e) {
                reply = new JsonObject();
                reply.addProperty("success", "false");
                reply.addProperty("error", e instanceof Fail ? e.getMessage() : "服务器错误: " + e);
                reply.addProperty("totalCount", 0);
                reply.addProperty("recordCount", 0);
                reply.add("paramInts", new JsonArray());
                reply.add("paramStrs", new JsonArray());
                reply.add("data", new JsonArray());
            }
        }
        JsonArray array = new JsonArray();
        array.add(reply);
        return array.toString();
    }

    /** A copy for the wire: fields named "_..." stay inside, file paths become URLs of this server. */
    static JsonElement out(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet())
                if (!f.getKey().startsWith("_")) o.add(f.getKey(), out(f.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(out(x));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/fileManager/"))
            return new JsonPrimitive(base + e.getAsString());
        return e;
    }

    // ---- small helpers ----

    static List<JsonObject> list(JsonObject... rows) {
        return new ArrayList<>(Arrays.asList(rows));
    }

    static JsonObject row(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < pairs.length; k += 2) o.add((String) pairs[k], new com.google.gson.Gson().toJsonTree(pairs[k + 1]));
        return o;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** True when the filter is empty, or equals (or, for longer filters, is part of) one of the values. */
    static boolean like(String filter, String... values) {
        if (filter == null || filter.isEmpty() || "0".equals(filter) || "全部".equals(filter)) return true;
        for (String v : values) if (v.equals(filter) || filter.length() > 1 && v.contains(filter)) return true;
        return false;
    }

    static JsonObject need(JsonObject o, String what) {
        if (o == null) throw new Fail(what + "不存在");
        return o;
    }

    static JsonObject json(String text) {
        JsonElement e = text.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(text);
        if (e.isJsonArray()) e = e.getAsJsonArray().size() > 0 ? e.getAsJsonArray().get(0) : new JsonObject();
        return e.getAsJsonObject();
    }

    static JsonArray arr(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    static List<JsonObject> map(List<JsonObject> rows, Function<JsonObject, JsonObject> view) {
        return rows.stream().map(view).collect(Collectors.toList());
    }

    static List<JsonObject> sort(List<JsonObject> rows, String key, boolean descending) {
        Comparator<JsonObject> by = Comparator.comparingDouble(o -> d(o, key));
        rows.sort(descending ? by.reversed() : by);
        return rows;
    }

    static List<JsonObject> newest(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject o) -> i(o, "ident")).reversed());
        return rows;
    }

    static String score(List<JsonObject> rows, String key) {
        return String.format("%.1f", rows.stream().mapToDouble(o -> d(o, key)).average().orElse(0));
    }

    static JsonArray counts(List<JsonObject> rows, String key) {
        Map<String, Integer> n = new LinkedHashMap<>();
        for (JsonObject o : rows) n.merge(s(o, key), 1, Integer::sum);
        JsonArray a = new JsonArray();
        n.forEach((k, v) -> a.add(row("key", k, "value", String.valueOf(v))));
        return a;
    }

    // ---- views: a record joined with what it names ----

    static JsonObject user(int ident) {
        JsonObject u = get("users", ident);
        return u != null ? u : row("ident", ident, "user_name", "");
    }

    static JsonObject person(int ident, String prefix) {
        return prefixed(user(ident), "user_", prefix);
    }

    static boolean follows(int liker, int owner) {
        return one("follows", "ident_liker", liker, "ident_owner", owner) != null;
    }

    static JsonObject userView(JsonObject u, int viewer) {
        int id = i(u, "ident");
        JsonObject o = merge(u);
        int ta = find("follows", "ident_liker", id).size(), me = find("follows", "ident_owner", id).size();
        boolean followed = follows(viewer, id), each = followed && follows(id, viewer);
        o.addProperty("followTa", ta);
        o.addProperty("followMe", me);
        o.addProperty("user_followTa", String.valueOf(ta));
        o.addProperty("user_followMe", String.valueOf(me));
        o.addProperty("followed", followed);
        o.addProperty("followeach", each);
        o.addProperty("user_followed", followed);
        o.addProperty("user_followeach", each);
        o.addProperty("activeNumber", find("actives", "ident_owner", id).size());
        o.addProperty("reviewNumber", find("reviews", "ident_owner", id).size());
        o.addProperty("pushRegNumber", 0);
        o.addProperty("pushBuyNumber", find("trades", "ident_owner", id).size());
        return o;
    }

    static List<String> cities(JsonObject route) {
        List<String> out = new ArrayList<>();
        for (JsonElement day : a(route, "_days")) out.add(s(day.getAsJsonObject(), "daily_city"));
        return out;
    }

    static JsonObject routeView(JsonObject r) {
        JsonObject o = merge(r);
        List<String> cities = cities(r);
        o.addProperty("route_port", cities.isEmpty() ? "" : cities.get(0));
        o.addProperty("route_port_arrival", cities.isEmpty() ? "" : cities.get(cities.size() - 1));
        o.addProperty("route_port_list", String.join(",", cities));
        o.addProperty("route_days", String.valueOf(cities.size()));
        return o;
    }

    static List<JsonObject> lots(JsonObject goods) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a(goods, "_lots")) {
            JsonObject lot = merge(e.getAsJsonObject());
            JsonArray specs = a(lot, "_specs");
            double min = Double.MAX_VALUE;
            int qty = 0;
            for (JsonElement sp : specs) {
                min = Math.min(min, d(sp.getAsJsonObject(), "specs_prices"));
                qty += i(sp.getAsJsonObject(), "stock_qty");
            }
            lot.addProperty("stock_prices", specs.size() == 0 ? "0" : String.valueOf((int) min));
            lot.addProperty("stock_qty", String.valueOf(qty));
            lot.addProperty("stock_amount", s(lot, "stock_amount").isEmpty() ? "0" : s(lot, "stock_amount"));
            out.add(lot);
        }
        return out;
    }

    static JsonObject lot(JsonObject goods, String code) {
        for (JsonObject lot : lots(goods)) if (s(lot, "stock_lot_code").equals(code)) return lot;
        throw new Fail("航期不存在");
    }

    static int sailings(List<JsonObject> routes) {
        int n = 0;
        for (JsonObject r : routes) for (JsonObject g : find("goods", "ident_route", s(r, "ident"))) n += a(g, "_lots").size();
        return n;
    }

    static JsonObject goodsView(JsonObject g) {
        JsonObject r = routeView(need(get("routes", s(g, "ident_route")), "航线"));
        JsonObject o = merge(prefixed(r, "route_", "goods_route_"), prefixed(get("stores", s(g, "ident_store")), "store_", "goods_store_"), g);
        List<JsonObject> lots = lots(g), reviews = find("reviews", "ident_route", s(g, "ident_route"));
        o.add("goods_stock_flight_details", arr(lots));
        o.addProperty("goods_stock_flight_count", String.valueOf(lots.size()));
        JsonObject first = lots.isEmpty() ? new JsonObject() : lots.get(0);
        o.addProperty("goods_stock_flight", s(first, "stock_lot_date"));
        o.addProperty("goods_stock_lotted_code", s(first, "stock_lot_code"));
        o.addProperty("goods_stock_lotted_date", s(first, "stock_lot_date"));
        o.addProperty("goods_stock_prices", lots.stream().mapToInt(l -> i(l, "stock_prices")).min().orElse(0));
        o.addProperty("goods_review_number", String.valueOf(reviews.size()));
        o.addProperty("goods_review_score", score(reviews, "review_star"));
        o.addProperty("goods_state_collects", String.valueOf(find("collects", "collect_kind", "goods", "ident_sources", s(g, "ident")).size()));
        o.addProperty("goods_store_photo", s(g, "goods_photo"));
        return o;
    }

    static JsonObject shipView(JsonObject s) {
        String name = s(s, "ship_name");
        JsonObject o = merge(prefixed(one("cruises", "cruises_name", s(s, "ship_cruises")), "cruises_", "ship_cruises_"), s);
        List<JsonObject> routes = find("routes", "route_ship", name), reviews = find("reviews", "review_ship", name);
        o.addProperty("ship_route_count", routes.size());
        o.addProperty("ship_route_sailings", String.valueOf(sailings(routes)));
        o.addProperty("ship_review_number", reviews.size());
        o.addProperty("ship_review_score", score(reviews, "review_star"));
        o.addProperty("ship_review_album_count", find("albums", "ident_ship", s(s, "ident")).size());
        o.addProperty("ship_photo_thumb", s(s, "ship_photo"));
        o.addProperty("ship_photo_original", s(s, "ship_photo"));
        o.addProperty("ident_store", s(one("cruises", "cruises_name", s(s, "ship_cruises")), "ident_store"));
        return o;
    }

    static JsonObject cruiseView(JsonObject c) {
        JsonObject o = merge(c);
        List<JsonObject> routes = find("routes", "route_cruises", s(c, "cruises_name"));
        o.addProperty("cruises_ship_count", String.valueOf(find("ships", "ship_cruises", s(c, "cruises_name")).size()));
        o.addProperty("cruises_route_count", String.valueOf(routes.size()));
        o.addProperty("cruises_route_sailings", String.valueOf(sailings(routes)));
        return o;
    }

    static JsonObject zoneView(JsonObject z) {
        JsonObject o = merge(z);
        List<JsonObject> routes = find("routes", "route_zone", s(z, "zone_name"));
        o.addProperty("zone_route_count", routes.size());
        o.addProperty("zone_route_sailings", String.valueOf(sailings(routes)));
        return o;
    }

    static List<JsonObject> travels(String city) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : t("reviews"))
            for (JsonElement tr : a(r, "_travels")) if (s(tr.getAsJsonObject(), "travel_city").equals(city)) out.add(tr.getAsJsonObject());
        return out;
    }

    static JsonObject portView(JsonObject p) {
        JsonObject o = merge(prefixed(one("zones", "zone_name", s(p, "port_zone")), "zone_", "port_zone_"), p);
        String city = s(p, "port_city");
        List<JsonObject> routes = where("routes", r -> cities(r).contains(city)), travels = travels(city);
        o.addProperty("port_route_count", routes.size());
        o.addProperty("port_route_sailings", String.valueOf(sailings(routes)));
        o.addProperty("port_travel_number", travels.size());
        o.addProperty("port_travel_degree", (int) Math.round(travels.stream().mapToDouble(x -> d(x, "travel_score")).average().orElse(0)));
        o.addProperty("port_travel_album_count", find("photos", "photo_port", city).size());
        o.addProperty("port_photo_thumb", s(p, "port_photo"));
        o.addProperty("port_zone", s(p, "port_zone"));
        return o;
    }

    static JsonArray photos(String styles, Object source) {
        JsonArray out = new JsonArray();
        for (JsonObject ph : find("photos", "photo_styles", styles, "ident_sources", source)) out.add(photoFields(ph));
        return out;
    }

    static JsonObject photoFields(JsonObject ph) {
        JsonObject o = merge(ph);
        o.addProperty("photo_thumbnail_path", s(ph, "photo_path"));
        o.addProperty("photo_original_path", s(ph, "photo_path"));
        o.addProperty("ident_file", i(ph, "ident"));
        o.addProperty("ident_thumb", i(ph, "ident"));
        o.addProperty("photo_cover", false);
        return o;
    }

    static JsonObject reviewView(JsonObject r, int viewer) {
        int id = i(r, "ident");
        JsonObject o = merge(person(i(r, "ident_owner"), "user_"), r);
        JsonArray photos = photos("review", id);
        o.add("photoDetails", photos);
        o.addProperty("photoCount", photos.size());
        o.add("travelDetails", a(r, "_travels"));
        o.addProperty("travelCount", String.valueOf(a(r, "_travels").size()));
        o.addProperty("review_state_collect_count", String.valueOf(find("collects", "collect_kind", "review", "ident_sources", id).size()));
        o.addProperty("review_state_talk_count", String.valueOf(find("talks", "talk_styles", 4, "ident_sources", id).size()));
        o.addProperty("review_state_collected", String.valueOf(one("collects", "collect_kind", "review", "ident_sources", id, "ident_owner", viewer) != null));
        o.addProperty("review_state_author", String.valueOf(i(r, "ident_owner") == viewer));
        o.addProperty("review_share_link", base + "/fileManager/review/" + id + ".png");
        return o;
    }

    static JsonObject talkView(JsonObject t) {
        JsonObject o = merge(person(i(t, "ident_owner"), "user_"), person(i(t, "ident_owner"), "owner_"), person(i(t, "ident_taker"), "taker_"), t);
        o.addProperty("talk_auther", s(user(i(t, "ident_owner")), "user_name"));
        return o;
    }

    static JsonObject photoView(JsonObject ph, int viewer) {
        int id = i(ph, "ident");
        JsonObject review = "review".equals(s(ph, "photo_styles")) ? get("reviews", s(ph, "ident_sources")) : null;
        JsonObject o = merge(person(i(ph, "ident_owner"), "user_"), review, photoFields(ph));
        o.addProperty("ident", id);
        o.addProperty("ident_sources", s(ph, "ident_sources"));
        o.addProperty("photo_state_collect_count", String.valueOf(find("collects", "collect_kind", "photo", "ident_sources", id).size()));
        o.addProperty("photo_state_talk_count", String.valueOf(find("talks", "talk_styles", 5, "ident_sources", id).size()));
        o.addProperty("photo_state_collected", String.valueOf(one("collects", "collect_kind", "photo", "ident_sources", id, "ident_owner", viewer) != null));
        o.addProperty("photo_state_author", String.valueOf(i(ph, "ident_owner") == viewer));
        o.addProperty("photo_thumb_width", "160");
        o.addProperty("photo_thumb_height", "160");
        return o;
    }

    static JsonObject activeView(JsonObject a, int viewer) {
        int id = i(a, "ident"), owner = i(a, "ident_owner");
        JsonObject o = merge(person(owner, "user_"), a);
        JsonArray photos = photos("active", id);
        o.add("photoDetails", photos);
        o.addProperty("photoCount", photos.size());
        o.addProperty("supportCount", find("standups", "ident_sources", id).size());
        o.addProperty("talkCount", String.valueOf(find("talks", "talk_styles", 1, "ident_sources", id).size()));
        o.addProperty("beSupported", one("standups", "ident_sources", id, "ident_owner", viewer) != null);
        o.addProperty("beItself", owner == viewer);
        o.addProperty("user_followed", follows(viewer, owner));
        o.addProperty("beeline_distance", "0");
        return o;
    }

    static JsonObject topicView(JsonObject t) {
        JsonObject g = get("goods", s(t, "ident_goods"));
        JsonObject o = merge(t);
        if (g != null) {
            JsonObject r = routeView(get("routes", s(g, "ident_route")));
            o.addProperty("topics_routes", s(r, "route_name"));
            o.addProperty("topics_routes_cruises", s(r, "route_cruises"));
            o.addProperty("topics_routes_ship", s(r, "route_ship"));
            o.addProperty("topics_routes_leave", s(r, "route_port"));
            o.addProperty("topics_routes_lotted", s(lot(g, s(t, "stock_lot_code")), "stock_lot_date"));
        }
        o.addProperty("topics_own_members", String.valueOf(find("members", "ident_topics", s(t, "ident")).size()));
        o.addProperty("topics_memberCount", s(o, "topics_own_members"));
        o.addProperty("topics_author", s(user(i(t, "ident_owner")), "user_name"));
        return o;
    }

    /** A route on one sailing date: the row of the calendar and matches lists. */
    static JsonObject sailing(JsonObject g, JsonObject lot) {
        JsonObject r = routeView(get("routes", s(g, "ident_route")));
        JsonObject ship = one("ships", "ship_name", s(r, "route_ship"));
        JsonObject o = merge(r, lot);
        List<JsonObject> reviews = find("reviews", "ident_route", s(r, "ident"));
        o.addProperty("ident_route", s(r, "ident"));
        o.addProperty("ident_goods", s(g, "ident"));
        o.addProperty("ident_store", s(g, "ident_store"));
        o.addProperty("route_road", s(r, "route_port_list"));
        o.addProperty("route_photo", s(ship, "ship_photo"));
        o.addProperty("route_cruises_logo", s(one("cruises", "cruises_name", s(r, "route_cruises")), "cruises_logo"));
        o.addProperty("route_port_leaveOut", s(r, "route_port"));
        o.addProperty("stock_lot_prices", s(lot, "stock_prices"));
        o.addProperty("review_number", String.valueOf(reviews.size()));
        o.addProperty("review_score", score(reviews, "review_star"));
        JsonObject topic = one("topics", "ident_goods", s(g, "ident"), "stock_lot_code", s(lot, "stock_lot_code"));
        if (topic != null) o = merge(o, topicView(topic), row("ident", i(topic, "ident"), "ident_topics", s(topic, "ident")));
        return o;
    }

    static List<JsonObject> sailings(Call c, String brand, String ship, String date) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : t("goods")) {
            JsonObject r = get("routes", s(g, "ident_route"));
            if (!like(brand, s(r, "route_cruises")) || !like(ship, s(r, "route_ship"))) continue;
            for (JsonObject lot : lots(g)) if (s(lot, "stock_lot_date").startsWith(date)) out.add(sailing(g, lot));
        }
        out.sort(Comparator.comparing(o -> s(o, "stock_lot_date")));
        return out;
    }

    static JsonObject tradeView(JsonObject t) {
        JsonObject o = merge(get("stores", s(t, "ident_store")), t);
        JsonArray lines = new JsonArray();
        double amount = 0;
        for (JsonElement e : a(t, "_goods")) {
            JsonObject line = e.getAsJsonObject(), g = get("goods", s(line, "ident_goods"));
            JsonObject lot = lot(g, s(line, "trade_lot_code")), spec = spec(lot, i(line, "ident_specs"));
            JsonObject r = routeView(get("routes", s(g, "ident_route")));
            int count = i(line, "trade_count");
            amount += d(spec, "specs_prices") * count;
            lines.add(merge(prefixed(r, "route_", "trade_route_"), row("trade_route_ident", s(r, "ident"),
                    "trade_goods_ident", s(g, "ident"), "trade_goods_code", s(g, "goods_code"), "trade_goods_theme", s(g, "goods_theme"),
                    "trade_goods_feature", s(g, "goods_feature"), "trade_goods_photo", s(g, "goods_photo"), "trade_goods_unit", s(g, "goods_unit"),
                    "trade_goods_pkg_unit", s(g, "goods_unit"), "trade_goods_count", String.valueOf(count),
                    "trade_goods_lot_code", s(lot, "stock_lot_code"), "trade_goods_lot_prices", s(spec, "specs_prices"),
                    "trade_goods_lot_leftdays", String.valueOf(Math.max(0, (java.time.LocalDate.parse(s(lot, "stock_lot_date")).toEpochDay()
                            - java.time.LocalDate.now().toEpochDay()))),
                    "trade_goods_price", s(spec, "specs_prices"), "trade_goods_prices", s(spec, "specs_prices"),
                    "trade_goods_specs_name", s(spec, "specs_name"), "trade_goods_specs_photo", s(g, "goods_photo"),
                    "trade_goods_specs_region", "", "trade_goods_color", "", "trade_goods_color_code", "")));
        }
        String money = String.format("%.2f", amount);
        int status = i(t, "trade_status");
        o.add("tradeGoodsDetails", lines);
        o.addProperty("tradeGoodsCount", String.valueOf(lines.size()));
        o.addProperty("trade_goods_amount", money);
        o.addProperty("trade_amount", money);
        o.addProperty("trade_cash_amount", money);
        o.addProperty("trade_status_info", new String[] {"待付款", "已付款", "已出行", "已取消"}[Math.min(3, Math.max(0, status))]);
        o.addProperty("trade_out_number", s(t, "trade_code"));
        if (lines.size() > 0) o = merge(lines.get(0).getAsJsonObject(), o);
        return o;
    }

    static JsonObject spec(JsonObject lot, int ident) {
        for (JsonElement e : a(lot, "_specs")) if (i(e.getAsJsonObject(), "ident") == ident) return e.getAsJsonObject();
        throw new Fail("舱房不存在");
    }

    static JsonObject family(List<JsonObject> reviews, JsonObject ship) {
        JsonObject o = merge(shipView(ship));
        o.addProperty("review_number", String.valueOf(reviews.size()));
        o.addProperty("review_score", score(reviews, "review_star"));
        for (String k : new String[] {"delicacy", "utility", "activity", "travel", "quality", "capability"})
            o.addProperty("review_" + k + "_score", String.valueOf(Math.max(1, (int) Math.round(Double.parseDouble(score(reviews, "review_" + k + "_score"))))));
        o.add("review_star", counts(reviews, "review_star"));
        o.add("review_partner", counts(reviews, "review_partner"));
        o.add("review_cabin", counts(reviews, "review_cabin_catalog"));
        o.addProperty("review_share_link", base + "/fileManager/ship/" + s(ship, "ident") + ".png");
        return o;
    }

    static byte[] upload(String base64, String path) {
        byte[] bytes = Base64.getMimeDecoder().decode(base64);
        files.put(path, bytes);
        return bytes;
    }

    static {
        Handlers.register();
    }
}

/* Stand-in backend (the app's SOAP service is not served here): the table of SOAP methods it answers (the names and
 * parameters net.SoapApi and modelo.HostService send), each a few lines over the records in Data and the views in Methods. */
package stubs.backend;

import static stubs.backend.Data.*;
import static stubs.backend.Methods.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

final class Handlers {
    private Handlers() {
    }

    static void register() {
        // ---- customers, follows ----
        on("customers_SigninByPhoneNo", c -> {
            JsonObject u = one("users", "user_phone", c.s("strPhoneNo"));
            if (u == null || !s(u, "_pwd").equals(c.s("strSigninPwd"))) throw new Fail("手机号或密码错误");
            return list(row("ident", i(u, "ident"), "user_name", s(u, "user_name")));
        });
        on("customers_SendVerifyCodeByPhoneNo", c -> {
            sms.put(c.s("strPhoneNo"), String.format("%06d", random.nextInt(1000000)));
            return list(row("strPhoneNo", c.s("strPhoneNo")));
        });
        on("customers_SignupByPhoneNo", c -> {
            String phone = c.s("strPhoneNo");
            if (!c.s("strVerifyCode").equals(sms.get(phone))) throw new Fail("验证码错误");
            if (one("users", "user_phone", phone) != null) throw new Fail("手机号已注册");
            sms.remove(phone);
            // every field of a user record, empty where the user set nothing, as the seed users carry
            return list(row("ident", i(add("users", row("user_phone", phone, "_pwd", c.s("strSigninPwd"), "user_name", phone,
                    "user_face", "", "user_photo", "", "user_gender", "", "user_age", "", "user_city", "", "user_remark", "",
                    "user_hobby", "", "user_brithday", "", "user_state_level", 1, "user_state_point", 0, "user_state_rank", "水手",
                    "user_state_point_upgrade", 500, "user_popCode", "", "user_service", "", "user_balance", "0",
                    "lottery_left", 3)), "ident")));
        });
        on("customers_ResetSigninPwdByPhoneNo", c -> {
            String phone = c.s("strPhoneNo");
            if (!c.s("strVerifyCode").equals(sms.get(phone))) throw new Fail("验证码错误");
            JsonObject u = need(one("users", "user_phone", phone), "用户");
            sms.remove(phone);
            u.addProperty("_pwd", c.s("strSigninPwd"));
            return list(row("ident", i(u, "ident")));
        });
        on("customers_GetCustomerMaster", c -> list(userView(need(get("users", c.owner()), "用户"), c.owner())));
        on("customers_GetCustomerHomePage", c -> list(userView(need(get("users", c.i("ident_liker")), "用户"), c.owner())));
        on("customers_SetCustomerInfoByOwner", c -> {
            JsonObject u = need(get("users", c.owner()), "用户");
            for (Map.Entry<String, JsonElement> e : json(c.s("strPostJsons")).entrySet())
                if (e.getKey().startsWith("user_") && !e.getKey().equals("user_phone")) u.add(e.getKey(), e.getValue());
            return list(row("ident", i(u, "ident")));
        });
        on("customers_FaceUploadAndAddnew", c -> {
            String path = upload(c.s("strPhotoBase64"), "face");
            return list(row("user_face", path, "user_face_path", path));
        });
        on("customers_GetDuibaAutoLoginUrl", c ->
                list(row("url", base + "/fileManager/credit/" + i(need(get("users", c.owner()), "用户"), "ident") + ".png")));
        on("followMaster_PushToFollowByLiker", c -> {
            if (c.owner() == c.i("ident_liker")) throw new Fail("不能关注自己");
            if (!follows(c.owner(), c.i("ident_liker"))) add("follows", row("_fan", c.owner(), "_idol", c.i("ident_liker")));
            return list(userView(need(get("users", c.i("ident_liker")), "用户"), c.owner()));
        });
        on("followMaster_PopOutFollowByLiker", c -> {
            remove("follows", "_fan", c.owner(), "_idol", c.i("ident_liker"));
            return list(userView(need(get("users", c.i("ident_liker")), "用户"), c.owner()));
        });
        on("followMaster_GetFollowTaListByLikerIdent", c -> friends(c, "_fan", "_idol"));
        on("followMaster_GetFollowMeListByLikerIdent", c -> friends(c, "_idol", "_fan"));

        // ---- cruise lines, ships, zones, ports ----
        on("cruisesMaster_GetAppCruisesList", c -> c.page(map(hottest(c, "cruises", "cruises_hottest", x -> true), Methods::cruiseView)));
        on("shipMaster_GetAppRouteShipList", c ->
                c.page(map(hottest(c, "ships", "ship_hottest", x -> like(c.s("ship_cruises"), s(x, "ship_cruises"))), Methods::shipView)));
        on("zoneMaster_GetAppZoneList", c -> c.page(map(hottest(c, "zones", "zone_hottest", x -> true), Methods::zoneView)));
        on("storeRouteMaster_GetRouteShipRanking", c -> c.page(sort(map(t("ships"), Methods::shipView), "ship_review_score")));
        on("storeRouteMaster_GetRoutePortRanking", c -> c.page(sort(map(where("ports",
                x -> like(c.s("strFilter"), s(x, "port_zone"), s(x, "port_city"))), Methods::portView), "port_travel_number")));
        on("storeRouteMaster_GetDepartPortByCity", c -> list(portView(need(one("ports", "port_city", c.s("route_port")), "港口"))));
        on("shipMaster_GetRouteShipByMerchant", c -> list(shipView(need(ship(c.s("store_merchant")), "邮轮"))));
        on("storeRouteMaster_GetZoneListByRoute", c -> facet(c, "zones", "zone_name", "route_zone", Methods::zoneView));
        on("storeRouteMaster_GetDepartPortListByRoute", c -> facet(c, "ports", "port_city", "route_port", Methods::portView));
        on("storeRouteMaster_GetCruisesListByRoute", c -> facet(c, "cruises", "cruises_name", "route_cruises", Methods::cruiseView));
        on("storeRouteMaster_GetShipListByRoute", c -> facet(c, "ships", "ship_name", "route_ship", Methods::shipView));
        on("shipMaster_GetShipAlbumsList", c -> {
            List<JsonObject> groups = group(albums(c), "albums_styles", "albumsDetails", x -> row("albumsStyles", s(x, "albums_styles")));
            for (JsonObject g : groups) {
                g.addProperty("albumsCount", a(g, "albumsDetails").size());
                while (c.i("PageSize") > 0 && a(g, "albumsDetails").size() > c.i("PageSize")) a(g, "albumsDetails").remove(c.i("PageSize"));
            }
            return groups;
        });
        on("shipMaster_GetShipAlbumsListByStyles", c -> c.page(albums(c)));

        // ---- goods (a route on sale), sailing dates, cabins ----
        on("storeGoodsMaster_GetStoreGoodsListByRoute", c -> {
            String month = String.format("\"%d-%02d", c.i("nYear"), c.i("nMonth"));
            List<JsonObject> rows = map(t("goods"), Methods::goodsView);
            rows.removeIf(g -> !like(c.s("route_zone"), s(g, "goods_route_zone")) || !like(c.s("route_port"), s(g, "goods_route_port"))
                    || !like(c.s("route_cruises"), s(g, "goods_route_cruises")) || !like(c.s("route_ship"), s(g, "goods_route_ship"))
                    || !like(c.s("strKeyword"), s(g, "goods_theme"), s(g, "goods_route_name"), s(g, "goods_route_port_list"))
                    || !like(c.s("route_tag"), s(g, "goods_route_special"), s(g, "goods_feature"))
                    || c.i("nDaysMin") > 0 && i(g, "goods_route_days") < c.i("nDaysMin") || c.i("nDaysMax") > 0 && i(g, "goods_route_days") > c.i("nDaysMax")
                    || c.i("nYear") > 0 && !s(g, "goods_stock_flight_details").contains(c.i("nMonth") > 0 ? month : month.substring(0, 5)));
            int order = c.i("PageOrder"); // the app's sort codes: 2/3 price up/down, 4/5 days up/down
            if (order == 2) rows.sort(java.util.Comparator.comparingDouble(g -> d(g, "goods_stock_prices")));
            if (order == 3) sort(rows, "goods_stock_prices");
            if (order == 4) rows.sort(java.util.Comparator.comparingDouble(g -> d(g, "goods_route_days")));
            if (order == 5) sort(rows, "goods_route_days");
            return c.page(rows);
        });
        on("storeGoodsMaster_GetStoreGoodsListByHottestRoute", c ->
                c.page(sort(map(where("goods", g -> "true".equals(s(route(g), "route_hottest"))), Methods::goodsView), "goods_order")));
        on("storeGoodsMaster_GetStoreGoodsListBySpecialRoute", c -> c.page(map(where("goods", g -> !s(route(g), "route_special").isEmpty()), Methods::goodsView)));
        on("storeMaster_GetStoreGoodsListByFavorites", c ->
                c.page(map(find("collects", "_kind", "goods", "ident_owner", c.owner()), x -> goodsView(get("goods", s(x, "ident_sources"))))));
        on("storeMaster_AddStoreGoodsToFavorites storeMaster_RemoveFavoritesGoods", c -> {
            need(get("goods", c.i("ident_goods")), "商品");
            return collect(c, "goods", c.i("ident_goods"), c.method.contains("Add"));
        });
        on("storeGoodsMaster_GetStoreGoodsMaster", c -> {
            JsonObject g = need(get("goods", c.i("ident_goods")), "商品");
            int owner = c.owner();
            if (owner > 0) {
                remove("tracks", "ident_owner", owner, "ident_goods", i(g, "ident"));
                add("tracks", row("ident_owner", owner, "ident_goods", i(g, "ident")));
            }
            JsonObject o = merge(store(i(g, "ident_store")), goodsView(g));
            o.add("lottedDetails", arr(lots(g)));
            o.addProperty("lottedCount", lots(g).size());
            o.add("photoStoreDetails", photos("goods", i(g, "ident")));
            o.addProperty("photoStoreCount", a(o, "photoStoreDetails").size());
            o.addProperty("goods_been_collected", one("collects", "_kind", "goods", "ident_owner", owner, "ident_sources", i(g, "ident")) != null);
            o.addProperty("ship_review_number", s(o, "goods_review_number"));
            o.addProperty("ship_review_score", s(o, "goods_review_score"));
            return list(o);
        });
        // a sailing's cabins, one row a cabin class (stock_color_name) with its cabins; a sold-out cabin's stock_prices is 0
        on("storeGoodsMaster_GetStockCabinInfo", c -> {
            List<JsonObject> specs = new ArrayList<>();
            a(lotRecord(need(get("goods", c.i("ident_goods")), "商品"), c.s("stock_lot_code")), "_specs").forEach(e ->
                    specs.add(merge(e.getAsJsonObject(), row("stock_prices", i(e.getAsJsonObject(), "stock_qty") > 0 ? s(e.getAsJsonObject(), "specs_prices") : "0"))));
            List<JsonObject> rows = group(specs, "specs_color", "stockSpecsDetails", x -> row("stock_color_code", s(x, "specs_color"),
                    "stock_color_name", s(x, "specs_color"), "stock_unit", "人", "stock_amount", "0"));
            for (JsonObject r : rows) {
                List<JsonObject> cabins = new ArrayList<>();
                a(r, "stockSpecsDetails").forEach(x -> cabins.add(x.getAsJsonObject()));
                r.addProperty("stockSpecsCount", cabins.size());
                r.addProperty("stock_qty", cabins.stream().mapToInt(x -> i(x, "stock_qty")).sum());
                r.addProperty("stock_prices", cabins.stream().mapToInt(x -> i(x, "specs_prices")).min().orElse(0));
            }
            return rows;
        });
        on("storeGoodsMaster_GetStoreGoodsTrackingList", c ->
                c.page(map(newest(find("tracks", "ident_owner", c.owner())), x -> goodsView(get("goods", s(x, "ident_goods"))))));
        on("storeRouteMaster_GetStoreRouteMasterDefault", c -> {
            JsonObject r = routeView(need(get("routes", c.i("ident_route")), "航线")), g = one("goods", "ident_route", i(r, "ident"));
            JsonObject o = merge(one("cruises", "cruises_name", s(r, "route_cruises")), shipView(one("ships", "ship_name", s(r, "route_ship"))), r,
                    row("ident_goods", i(g, "ident"), "ident_store", i(g, "ident_store"), "dailyDetails", a(r, "_days"), "dailyCount", a(r, "_days").size()));
            o.add("photoDetails", photos("route", i(r, "ident")));
            o.addProperty("photoCount", a(o, "photoDetails").size());
            o.addProperty("route_share_link", base + "/fileManager/route/" + i(r, "ident") + ".png");
            return list(o);
        });
        on("storeRouteMaster_GetPortDockedListByRoute", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement day : a(need(get("routes", c.i("ident_route")), "航线"), "_days")) {
                JsonObject port = one("ports", "port_city", s(day.getAsJsonObject(), "daily_city"));
                if (port != null) rows.add(row("daily_city", s(port, "port_city"), "daily_code", s(port, "ident"), "daily_order", s(day.getAsJsonObject(), "daily_order")));
            }
            return rows;
        });
        on("storeRouteMaster_GetRouteListByCalendar", Handlers::calendar);
        // the sailings on a day, month or year (0 leaves a part open)
        on("storeRouteMaster_GetRouteListByLotted", c -> c.page(sailings(c, (c.i("nYear") > 0 ? c.i("nYear") : "")
                + (c.i("nYear") > 0 && c.i("nMonth") > 0 ? String.format("-%02d", c.i("nMonth")) : "")
                + (c.i("nYear") > 0 && c.i("nMonth") > 0 && c.i("nDay") > 0 ? String.format("-%02d", c.i("nDay")) : ""))));

        // ---- matches: a group (topic) per sailing ----
        on("activeTopics_GetActiveTopicsList", c -> map(t("topics"), Methods::topicView));
        on("activeTopics_GetActiveTopicsMaster", c -> list(sailingOf(need(get("topics", c.i("ident_topics")), "话题"))));
        on("activeTopics_GetActiveTopicsMemberList", c ->
                c.page(map(find("members", "ident_topics", c.i("ident_topics")), x -> merge(person(i(x, "ident_owner")), x))));
        on("activeTopics_EntryActiveTopicsByOwner", c -> {
            JsonObject t = need(get("topics", c.i("ident_topics")), "话题");
            if (one("members", "ident_topics", i(t, "ident"), "ident_owner", c.owner()) == null) {
                if (find("members", "ident_topics", i(t, "ident")).size() >= i(t, "topics_max_members")) throw new Fail("人数已满");
                add("members", merge(json(c.s("strPostJsons")), row("ident_topics", i(t, "ident"), "ident_owner", c.owner(),
                        "members_name", s(user(c.owner()), "user_name"), "members_times", now())));
            }
            return list(sailingOf(t));
        });
        on("activeTopics_PopOutActiveTopicsByOwner", c -> {
            JsonObject t = need(get("topics", c.i("ident_topics")), "话题");
            if (remove("members", "ident_topics", i(t, "ident"), "ident_owner", c.owner()) == 0) throw new Fail("未加入");
            return list(sailingOf(t));
        });

        // ---- reviews and what hangs on them ----
        on("storeReview_GetReviewListByFine", c -> reviews(c, r -> like(c.s("review_ship"), s(r, "review_ship")) && travelled(r, c.s("review_port"))
                && like(c.s("review_cabin"), s(r, "review_cabin_catalog")) && (!c.b("review_fine") || "true".equals(s(r, "review_official")))));
        on("storeReview_GetReviewListByCruises storeReview_GetReviewListByCabin", c -> reviews(c, r -> like(c.s("review_ship"), s(r, "review_ship"))
                && like(c.s("review_star"), s(r, c.method.endsWith("ByCabin") ? "review_cabin_score" : "review_star"))
                && like(c.s("review_partner"), s(r, "review_partner")) && like(c.s("review_cabin"), s(r, "review_cabin_catalog"))));
        // a port's "star" filter is the score the review gave that port (the keys of travel_city_score)
        on("storeReview_GetReviewListByTravel", c -> reviews(c, r -> travelled(r, c.s("review_port")) && like(c.s("review_partner"), s(r, "review_partner"))
                && (like(c.s("review_star"), "") || portScored(r, c.s("review_port"), c.s("review_star")))));
        on("storeReview_GetReviewListByLiker", c -> reviews(c, r -> i(r, "ident_owner") == c.i("ident_liker")));
        on("storeReview_GetReviewListByCollected", c ->
                reviews(c, r -> one("collects", "_kind", "review", "ident_owner", c.owner(), "ident_sources", i(r, "ident")) != null));
        on("storeReview_GetReviewDetails", c -> list(reviewView(need(get("reviews", c.i("ident_review")), "点评"), c.owner())));
        on("storeReview_GetReviewFamilyByCruises", c -> {
            JsonObject ship = need(ship(c.s("review_ship")), "邮轮");
            return list(family(find("reviews", "review_ship", s(ship, "ship_name")), ship));
        });
        on("storeReview_GetReviewFamilyByCabin", c -> {
            JsonObject ship = need(ship(c.s("review_ship")), "邮轮");
            List<JsonObject> reviews = where("reviews", r -> s(r, "review_ship").equals(s(ship, "ship_name")) && like(c.s("review_cabin"), s(r, "review_cabin_catalog")));
            JsonObject o = family(reviews, ship);
            o.addProperty("review_cabin_rate", rate(reviews, "review_cabin_score"));
            o.add("review_cabin_score", counts(reviews, "review_cabin_score"));
            return list(o);
        });
        on("storeReview_GetReviewFamilyByTravelCity", c -> {
            JsonObject p = portView(need(one("ports", "port_city", c.s("review_port")), "港口"));
            List<JsonObject> travels = travels(s(p, "port_city")), vspots = find("vspots", "ident_port", i(p, "ident"));
            p.addProperty("travel_number", travels.size());
            p.addProperty("travel_city_rate", rate(travels, "travel_score"));
            p.add("travel_city_score", counts(travels, "travel_score"));
            p.add("travel_partner", counts(where("reviews", r -> travelled(r, s(p, "port_city"))), "review_partner"));
            p.add("travel_vspot", arr(vspots));
            p.addProperty("travel_vspot_count", vspots.size());
            return list(p);
        });
        on("storeReview_PushToVspotReview", c -> {
            JsonObject v = need(one("vspots", "ident", c.i("ident_vspot"), "ident_port", c.i("ident_port")), "景点");
            String key = c.b("beDeserved") ? "vspot_deserved" : "vspot_undeserved";
            v.addProperty(key, i(v, key) + 1);
            return list(v);
        });
        on("storeReview_PushToCollectByReview storeReview_PopOutCollectedByOwner", c -> {
            need(get("reviews", c.i("ident_review")), "点评");
            return collect(c, "review", c.i("ident_review"), c.method.contains("PushTo"));
        });
        on("storeReview_PushToReviewByOwner", c -> {
            JsonObject r = routeView(need(get("routes", c.i("ident_route")), "航线"));
            JsonObject o = add("reviews", merge(blank("review_", "theme remark star partner cabin_catalog cabin_number lotted tips " + SCORES + " " + SCORES.replace("score", "content")),
                    json(c.s("strReviewJson")), row("ident_owner", c.owner(), "ident_route", i(r, "ident"),
                    "review_ship", s(r, "route_ship"), "review_cruises", s(r, "route_cruises"), "review_routes", s(r, "route_name"),
                    "review_times", now(), "review_official", "false", "_travels", new com.google.gson.JsonParser().parse(c.s("strPortJson")))));
            o.addProperty("review_remark", java.util.Base64.getEncoder().encodeToString(s(o, "review_remark").getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            return list(row("ident", i(o, "ident")));
        });
        on("talkMaster_GetTalkList", c -> talks(c, c.i("talk_styles") == 4 ? "review" : "active"));
        on("talkMaster_GetTalkListByPhoto", c -> talks(c, "photo"));
        on("talkMaster_PushToTalkMasterByReview talkMaster_PushToTalkMasterByActive talkMaster_PushToTalkMasterByPhoto talkMaster_PushToTalkMasterByApp", c -> {
            if (c.s("strRemark").trim().isEmpty()) throw new Fail("内容不能为空");
            String kind = c.method.substring(c.method.lastIndexOf("By") + 2).toLowerCase();
            if (!kind.equals("app")) need(get(kind.equals("photo") ? "photos" : kind + "s", c.i("ident_sources")), "内容");
            JsonObject t = add("talks", row("_kind", kind, "ident_sources", c.i("ident_sources"), "ident_owner", c.owner(),
                    "ident_taker", c.i("ident_taker"), "talk_remark", c.s("strRemark"), "talk_timeout", now()));
            return list(row("ident", i(t, "ident"), "talkCount", find("talks", "_kind", kind, "ident_sources", c.i("ident_sources")).size()));
        });

        // ---- photos ----
        on("photoAlbums_GetPhotoAlbumList", c -> albumPhotos(c, x -> like(c.s("photo_styles"), s(x, "photo_category"))
                && like(c.s("review_ship"), s(get("reviews", i(x, "ident_sources")), "review_ship"))));
        on("photoAlbums_GetPhotoAlbumListByPort", c -> albumPhotos(c, x -> s(x, "photo_port").equals(c.s("review_port"))));
        on("photoAlbums_PushToCollectByPhoto photoAlbums_PopOutPhotoCollectedByOwner", c -> {
            need(get("photos", c.i("ident_photo")), "照片");
            return collect(c, "photo", c.i("ident_photo"), c.method.contains("PushTo"));
        });
        on("storeReview_ReviewPhotoUploadAndAddnew activePhotoMaster_ActivePhotoUploadAndAddnew", c -> {
            String kind = c.method.startsWith("storeReview") ? "review" : "active";
            JsonObject source = need(get(kind + "s", c.i("ident_sources")), "内容");
            JsonObject ph = add("photos", row("_kind", kind, "ident_sources", i(source, "ident"), "ident_owner", i(source, "ident_owner"),
                    "photo_path", upload(c.s("strPhotoBase64"), kind), "photo_times", c.s("strPhotoDay").isEmpty() ? now() : c.s("strPhotoDay"),
                    "photo_category", c.s("strDisplayName"), "photo_port", one("ports", "port_city", c.s("strDisplayName")) == null ? "" : c.s("strDisplayName")));
            return list(row("ident", i(ph, "ident"), "photo_path", s(ph, "photo_path")));
        });

        // ---- feed: posts (actives), likes (standups) ----
        on("activeMaster_GetActiveListByLiker", c -> c.page(map(newest(where("actives", x -> like(c.s("active_classes"), s(x, "active_classes"))
                && (c.i("ident_liker") == 0 || i(x, "ident_owner") == c.i("ident_liker")))), x -> activeView(x, c.owner()))));
        on("activeMaster_GetActiveListByTopics", c -> c.page(map(newest(where("actives", x -> like(c.s("ident_topics"), s(x, "ident_topics")))),
                x -> activeView(x, c.owner()))));
        on("activeMaster_GetActiveDetails", c -> list(activeView(need(get("actives", c.i("ident")), "动态"), c.owner())));
        on("activeMaster_PushToActiveMasterByOwner", c -> {
            JsonObject o = json(c.s("strPostJsons"));
            if (s(o, "active_remark").trim().isEmpty()) throw new Fail("内容不能为空");
            return list(row("ident", i(add("actives", merge(blank("active_", "classes locate routes routes_cruises routes_ship routes_lotted"), o, row("ident_owner", c.owner(), "active_timeout", now()))), "ident")));
        });
        on("activeMaster_RemoveActiveMasterByIdent", c -> {
            if (remove("actives", "ident", c.i("ident"), "ident_owner", c.owner()) == 0) throw new Fail("动态不存在");
            remove("photos", "_kind", "active", "ident_sources", c.i("ident"));
            remove("talks", "_kind", "active", "ident_sources", c.i("ident"));
            remove("standups", "ident_sources", c.i("ident"));
            return list(row("ident", c.i("ident")));
        });
        on("standupMaster_PushToStandupByActiveMaster standupMaster_PopOutActiveStanduperByOwner", c -> {
            JsonObject active = need(get("actives", c.i("ident_sources")), "动态");
            remove("standups", "ident_owner", c.owner(), "ident_sources", c.i("ident_sources"));
            if (c.method.contains("PushTo")) add("standups", row("ident_owner", c.owner(), "ident_sources", c.i("ident_sources")));
            return list(activeView(active, c.owner()));
        });
        on("standupMaster_GetStanduperListByActive", c -> map(find("standups", "ident_sources", c.i("ident_sources")), x -> merge(person(i(x, "ident_owner")), x)));

        // ---- orders (trades) and contacts (deliveries) ----
        on("storeTradeMaster_GetStoreTradeListByStatus", c -> c.page(map(newest(where("trades", x -> i(x, "ident_owner") == c.owner()
                && (c.i("trade_status") == 99 || i(x, "trade_status") == c.i("trade_status")))), Methods::tradeView)));
        on("storeTradeMaster_GetStoreTradeMaster storeTradeMaster_GetTradeCheckoutProgress", c -> list(tradeView(trade(c))));
        on("storeTradeMaster_PushToStoreTradeByOwner", c -> {
            JsonObject order = json(c.s("strPostJsons"));
            List<JsonObject> specs = new ArrayList<>();
            for (JsonElement e : a(order, "tradeGoodsDetails")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject spec = spec(lotRecord(need(get("goods", i(line, "ident_goods")), "商品"), s(line, "trade_lot_code")), i(line, "ident_specs"));
                if (i(line, "trade_count") <= 0 || i(spec, "stock_qty") < i(line, "trade_count")) throw new Fail("库存不足");
                specs.add(spec);
            }
            if (specs.isEmpty()) throw new Fail("订单为空");
            for (int k = 0; k < specs.size(); k++) stock(specs.get(k), -i(a(order, "tradeGoodsDetails").get(k).getAsJsonObject(), "trade_count"));
            JsonObject trade = merge(order, row("ident_owner", c.owner(), "ident_store", c.i("ident_store"), "trade_status", 0,
                    "trade_times", now(), "_goods", a(order, "tradeGoodsDetails")));
            trade.remove("tradeGoodsDetails");
            add("trades", trade).addProperty("trade_code", String.format("T%08d", i(trade, "ident")));
            c.ints = new int[] {i(trade, "ident")};
            return list(row("ident", i(trade, "ident")));
        });
        on("storeTradeMaster_CancelTradeProgressByOwner", c -> {
            JsonObject t = trade(c);
            if (i(t, "trade_status") != 0) throw new Fail("订单不可取消");
            for (JsonElement e : a(t, "_goods")) {
                JsonObject line = e.getAsJsonObject();
                stock(spec(lotRecord(get("goods", i(line, "ident_goods")), s(line, "trade_lot_code")), i(line, "ident_specs")), i(line, "trade_count"));
            }
            remove("trades", "ident", i(t, "ident"));
            return list(row("ident", i(t, "ident")));
        });
        on("storeTradeMaster_GetTradeDeliveryListByOwner", c -> c.page(find("deliveries", "ident_owner", c.owner())));
        on("storeTradeMaster_PushToTradeDeliveryByOwner", c -> {
            JsonObject d = json(c.s("strPostJsons"));
            if (s(d, "delivery_linkman").trim().isEmpty() || s(d, "delivery_linkphone").trim().isEmpty()) throw new Fail("联系人和电话不能为空");
            if (i(d, "ident") > 0) remove("deliveries", "ident", i(d, "ident"), "ident_owner", c.owner());
            JsonObject saved = merge(blank("delivery_", "linkrank loc1 loc2 loc3 locate locate_lat locate_lng remark"), d, row("ident_owner", c.owner()));
            if (i(d, "ident") > 0) t("deliveries").add(saved);
            else add("deliveries", saved);
            c.ints = new int[] {i(saved, "ident")};
            return list(row("ident", i(saved, "ident")));
        });
        on("storeTradeMaster_RemoveTradeDeliveryByIdent", c -> {
            if (remove("deliveries", "ident", c.i("ident"), "ident_owner", c.owner()) == 0) throw new Fail("联系人不存在");
            return list(row("ident", c.i("ident")));
        });

        // ---- notices, versions, lottery, exchanges ----
        on("centerMaster_GetAppCenterListByCategory", c ->
                c.page(newest(where("centers", x -> like(c.s("center_category"), s(x, "center_category"))))));
        on("centerMaster_GetAppCenterMaster", c -> list(need(get("centers", c.i("ident")), "公告")));
        on("appUpgrade_AppUpgradeCheckout", c -> {
            JsonObject v = need(one("versions", "platform", c.i("nPlatformId")), "版本");
            boolean newer = compare(s(v, "version_upgrade"), c.s("strCurrAppVarsion")) > 0;
            return list(merge(v, row("beWantUpgrade", newer, "version_adjust", c.s("strCurrAppVarsion"))));
        });
        on("storeRandController_PushToStoreRandomController", c -> {
            JsonObject u = need(get("users", c.owner()), "用户");
            int left = i(u, "lottery_left") - 1, level = random.nextInt(4);
            if (left < 0) throw new Fail("抽奖次数已用完");
            u.addProperty("lottery_left", left);
            if (level > 0) add("winners", row("ctrl_owner", s(u, "user_name"), "ctrl_level", level, "ctrl_timeout", now()));
            return list(row("left", left, "level", level, "winer", level > 0));
        });
        on("storeRandController_GetStoreRandWinnerList", c -> c.page(newest(t("winners"))));
        on("storeRandController_GetStoreRandExchangeList", c -> c.page(map(where("exchanges", x -> i(x, "ident_owner") == c.owner()
                && s(x, "exchange_finished").equals(String.valueOf(c.b("finished")))), x -> {
                    JsonObject g = get("goods", i(x, "ident_goods"));
                    return merge(store(i(g, "ident_store")), g, x);
                })));
    }

    /** Empty values for the fields a posted record may leave out (prefix + each name), so that later reads hold them all. */
    static JsonObject blank(String prefix, String names) {
        JsonObject o = new JsonObject();
        for (String name : names.split(" ")) o.addProperty(prefix + name, name.endsWith("score") ? "1" : "");
        return o;
    }

    static List<JsonObject> friends(Call c, String self, String other) {
        return c.page(map(find("follows", self, c.i("ident_liker")),
                x -> merge(userView(user(i(x, other)), c.owner()), row("ident_owner", i(x, "_fan"), "ident_liker", i(x, "_idol")))));
    }

    static List<JsonObject> hottest(Call c, String table, String key, Predicate<JsonObject> test) {
        return where(table, x -> test.test(x) && (!c.b("beHottest") || "true".equals(s(x, key))));
    }

    /** The items gathered under one head row a value of the key, each head holding its items under listKey. */
    static List<JsonObject> group(List<JsonObject> items, String key, String listKey, Function<JsonObject, JsonObject> head) {
        Map<String, JsonObject> heads = new java.util.LinkedHashMap<>();
        for (JsonObject x : items) heads.computeIfAbsent(s(x, key), k -> merge(head.apply(x), row(listKey, new ArrayList<>()))).getAsJsonArray(listKey).add(x);
        return new ArrayList<>(heads.values());
    }

    static List<JsonObject> albums(Call c) {
        return map(where("albums", x -> i(x, "ident_ship") == c.i("ident_ship") && like(c.s("albums_styles"), s(x, "albums_styles"))),
                x -> merge(x, row("albums_photo_thumb", s(x, "albums_photo"))));
    }

    static JsonObject route(JsonObject goods) {
        return get("routes", i(goods, "ident_route"));
    }

    static boolean travelled(JsonObject review, String city) {
        return city.isEmpty() || a(review, "_travels").toString().contains("\"" + city + "\"");
    }

    static boolean portScored(JsonObject review, String city, String score) {
        for (JsonElement x : a(review, "_travels"))
            if (s(x.getAsJsonObject(), "travel_city").equals(city) && s(x.getAsJsonObject(), "travel_score").equals(score)) return true;
        return false;
    }

    static List<JsonObject> reviews(Call c, Predicate<JsonObject> test) {
        if (ship(c.s("review_ship")) != null) c.p.put("review_ship", s(ship(c.s("review_ship")), "ship_name"));
        return c.page(map(newest(where("reviews", test)), r -> reviewView(r, c.owner())));
    }

    static List<JsonObject> talks(Call c, String kind) {
        return c.page(map(find("talks", "_kind", kind, "ident_sources", c.i("ident_sources")), Methods::talkView));
    }

    static List<JsonObject> albumPhotos(Call c, Predicate<JsonObject> test) {
        return c.page(map(newest(where("photos", x -> "review".equals(s(x, "_kind")) && test.test(x))), x -> photoView(x, c.owner())));
    }

    /** Collects (push) or drops the owner's collect of a source; review_collected is how many collect it now, the count the app shows. */
    static List<JsonObject> collect(Call c, String kind, int source, boolean push) {
        int owner = c.owner();
        remove("collects", "_kind", kind, "ident_owner", owner, "ident_sources", source);
        if (push) add("collects", row("_kind", kind, "ident_owner", owner, "ident_sources", source));
        return list(row("ident", source, "review_collected", find("collects", "_kind", kind, "ident_sources", source).size()));
    }

    /** The zones, ports, lines or ships that the routes matching the other filters name. */
    static List<JsonObject> facet(Call c, String table, String key, String field, Function<JsonObject, JsonObject> view) {
        List<JsonObject> routes = map(t("routes"), Methods::routeView);
        routes.removeIf(r -> !like(c.s("route_zone"), s(r, "route_zone")) || !like(c.s("route_port"), s(r, "route_port"))
                || !like(c.s("route_cruises"), s(r, "route_cruises")) || !like(c.s("route_ship"), s(r, "route_ship")));
        return c.page(map(where(table, x -> routes.stream().anyMatch(r -> s(r, field).equals(s(x, key)))), view));
    }

    static JsonObject trade(Call c) {
        return need(one("trades", "ident", c.i("ident_trade"), "ident_owner", c.owner()), "订单");
    }

    static void stock(JsonObject spec, int change) {
        spec.addProperty("stock_qty", i(spec, "stock_qty") + change);
    }

    static JsonObject sailingOf(JsonObject topic) {
        JsonObject g = need(get("goods", i(topic, "ident_goods")), "商品");
        return sailing(g, lot(g, s(topic, "stock_lot_code")));
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int p = k < x.length ? Integer.parseInt("0" + x[k].replaceAll("\\D", "")) : 0, q = k < y.length ? Integer.parseInt("0" + y[k].replaceAll("\\D", "")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** One month of sailings: blanks up to the first weekday, then a cell a day (the screen puts the weekday heads). */
    static List<JsonObject> calendar(Call c) {
        List<JsonObject> all = sailings(c, "");
        if (all.isEmpty()) throw new Fail("暂无航期");
        String first = s(all.get(0), "stock_lot_date").substring(0, 7), last = s(all.get(all.size() - 1), "stock_lot_date").substring(0, 7);
        int year = c.i("nYear") > 0 ? c.i("nYear") : Integer.parseInt(first.substring(0, 4)), month = c.i("nYear") > 0 ? c.i("nMonth") : Integer.parseInt(first.substring(5));
        String ym = String.format("%d-%02d", year, month);
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, 1);
        List<JsonObject> cells = new ArrayList<>();
        for (int k = 1; k < cal.get(Calendar.DAY_OF_WEEK); k++) cells.add(row("routeShow", "false", "routeDate", "", "routeDays", "", "routeCount", "0"));
        for (int day = 1; day <= cal.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            String date = String.format("%s-%02d", ym, day);
            List<JsonObject> that = new ArrayList<>(all);
            that.removeIf(x -> !s(x, "stock_lot_date").equals(date));
            cells.add(row("routeShow", !that.isEmpty(), "routeDate", date, "routeDays", day,
                    "routeCount", that.size(), "routeDetails", that));
        }
        cal.add(Calendar.MONTH, -1);
        JsonObject o = row("routeYear", year, "routeMonth", month, "lottedCount", cells.size(),
                "canUpper", ym.compareTo(first) > 0, "upperYear", cal.get(Calendar.YEAR),
                "upperMonth", cal.get(Calendar.MONTH) + 1, "canLower", ym.compareTo(last) < 0, "lottedDetails", cells);
        cal.add(Calendar.MONTH, 2);
        o.addProperty("lowerYear", cal.get(Calendar.YEAR));
        o.addProperty("lowerMonth", cal.get(Calendar.MONTH) + 1);
        return list(o);
    }
}

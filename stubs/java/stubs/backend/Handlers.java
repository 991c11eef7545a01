/* Stand-in backend (the app's SOAP service is not served here): the table of SOAP methods it answers, each a few
 * lines over the records in Data and the views in Methods. */
package stubs.backend;

import static stubs.backend.Data.*;
import static stubs.backend.Methods.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class Handlers {
    private Handlers() {
    }

    static void register() {
        // ---- customers ----
        on("customers_SigninByPhoneNo", c -> {
            JsonObject u = one("users", "user_phone", c.s("strPhoneNo"));
            if (u == null || !s(u, "_pwd").equals(c.s("strSigninPwd"))) throw new Fail("手机号或密码错误");
            return list(row("ident", s(u, "ident"), "user_name", s(u, "user_name")));
        });
        on("customers_SendVerifyCode customers_GetVerifyCode", c -> {
            String code = String.format("%06d", random.nextInt(1000000));
            sms.put(c.s("strPhoneNo"), code);
            return list(row("strPhoneNo", c.s("strPhoneNo")));
        });
        on("customers_SignupByPhoneNo", c -> {
            String phone = c.s("strPhoneNo");
            if (sms.get(phone) == null || !sms.get(phone).equals(c.s("strVerifyCode", "strCode"))) throw new Fail("验证码错误");
            if (one("users", "user_phone", phone) != null) throw new Fail("手机号已注册");
            sms.remove(phone);
            JsonObject u = add("users", row("user_phone", phone, "_pwd", c.s("strSigninPwd"), "user_name", phone,
                    "user_face", "/fileManager/face/new.png", "user_state_level", 1, "user_state_point", 0, "lottery_left", 3));
            return list(row("ident", s(u, "ident")));
        });
        on("customers_GetCustomersMaster customers_GetCustomersMasterByIdent", c ->
                list(userView(need(get("users", c.i("ident_owner", "ident")), "用户"), c.i("ident_owner", "ident"))));
        on("customers_GetCustomersHomePage customers_GetUserHomePage", c ->
                list(userView(need(get("users", c.i("ident_liker", "ident")), "用户"), c.i("ident_owner"))));
        on("customers_SetCustomersInfo customers_UpdateCustomersInfo", c -> {
            JsonObject u = need(get("users", c.i("ident_owner")), "用户");
            for (Map.Entry<String, JsonElement> e : json(c.s("strPostJsons")).entrySet())
                if (e.getKey().startsWith("user_") && !e.getKey().equals("user_phone")) u.add(e.getKey(), e.getValue());
            return list(row("ident", s(u, "ident")));
        });
        on("customers_FaceUploadAndAddnew customers_UploadFace", c -> {
            String path = "/fileManager/face/" + (files.size() + 1) + ".jpg";
            upload(c.s("strBase64", "strFileBytes", "strFaceBytes"), path);
            JsonObject u = get("users", c.i("ident_owner"));
            if (u != null) u.addProperty("user_face", path);
            return list(row("user_face", path, "user_face_path", path));
        });
        on("followMaster_PushToFollowMaster followMaster_PushToFollow", c -> {
            if (!follows(c.i("ident_liker"), c.i("ident_owner"))) add("follows", row("ident_liker", c.i("ident_liker"), "ident_owner", c.i("ident_owner")));
            return list(row("ident", c.i("ident_owner"), "user_followed", true));
        });
        on("followMaster_PopOutFollowMaster followMaster_PopOutFollow", c -> {
            remove("follows", "ident_liker", c.i("ident_liker"), "ident_owner", c.i("ident_owner"));
            return list(row("ident", c.i("ident_owner"), "user_followed", false));
        });
        on("followMaster_GetFollowTaListByLikerIdent", c -> c.page(map(find("follows", "ident_liker", c.i("ident_liker")),
                f -> merge(userView(user(i(f, "ident_owner")), c.i("ident_owner")), f))));
        on("followMaster_GetFollowMeListByLikerIdent", c -> c.page(map(find("follows", "ident_owner", c.i("ident_liker")),
                f -> merge(userView(user(i(f, "ident_liker")), c.i("ident_owner")), f))));

        // ---- cruise lines, ships, zones, ports ----
        on("cruisesMaster_GetAppCruisesList cruisesMaster_GetCruisesList", c ->
                c.page(map(t("cruises"), Methods::cruiseView)));
        on("shipMaster_GetAppRouteShipList shipMaster_GetShipListByCruises", c ->
                c.page(map(where("ships", sh -> like(c.s("strCruises", "route_cruises"), s(sh, "ship_cruises"))), Methods::shipView)));
        on("zoneMaster_GetAppZoneList routeZone_GetRouteZoneList", c -> c.page(map(t("zones"), Methods::zoneView)));
        on("shipMaster_GetRouteShipRanking", c ->
                c.page(sort(map(t("ships"), Methods::shipView), "ship_review_score", true)));
        on("portMaster_GetRoutePortRanking", c -> c.page(sort(map(where("ports",
                p -> like(c.s("strFilter", "port_zone"), s(p, "port_zone"))), Methods::portView), "port_travel_number", true)));
        on("portMaster_GetDepartPort", c ->
                list(portView(need(one("ports", "port_city", c.s("port_city", "strPort")), "港口"))));
        on("shipMaster_GetRouteShip", c ->
                list(shipView(need(one("ships", "ship_name", c.s("ship_name", "strShip")), "邮轮"))));
        // the filter facets of the route list: the values that the routes matching the other filters hold
        on("storeGoodsMaster_GetZoneListByRoute", c -> facet(c, "zones", "zone_name", "route_zone", Methods::zoneView));
        on("storeGoodsMaster_GetDepartPortListByRoute", c -> facet(c, "ports", "port_city", "route_port", Methods::portView));
        on("storeGoodsMaster_GetCruisesListByRoute", c -> facet(c, "cruises", "cruises_name", "route_cruises", Methods::cruiseView));
        on("storeGoodsMaster_GetShipListByRoute", c -> facet(c, "ships", "ship_name", "route_ship", Methods::shipView));

        // ---- goods (a route on sale), sailing dates, cabins ----
        on("storeGoodsMaster_GetStoreGoodsListByRoute", c -> {
            List<JsonObject> rows = map(where("goods", g -> true), Methods::goodsView);
            rows.removeIf(g -> !like(c.s("route_zone"), s(g, "goods_route_zone")) || !like(c.s("route_port"), s(g, "goods_route_port"))
                    || !like(c.s("route_cruises"), s(g, "goods_route_cruises")) || !like(c.s("route_ship"), s(g, "goods_route_ship"))
                    || !like(c.s("strKeyword"), s(g, "goods_theme"), s(g, "goods_route_name"), s(g, "goods_route_port_list"))
                    || !like(c.s("route_tags"), s(g, "goods_route_special"), s(g, "goods_feature"))
                    || c.i("nDayMin") > 0 && i(g, "goods_route_days") < c.i("nDayMin")
                    || c.i("nDayMax") > 0 && i(g, "goods_route_days") > c.i("nDayMax")
                    || c.i("nYear") > 0 && !s(g, "goods_stock_flight_details").contains(String.format("\"%d-%02d", c.i("nYear"), Math.max(1, c.i("nMonth")))));
            int order = c.i("PageOrder");
            if (order == 1 || order == 2) sort(rows, "goods_stock_prices", order == 2);
            if (order == 3) sort(rows, "goods_state_sales", true);
            return c.page(rows);
        });
        on("storeGoodsMaster_GetStoreGoodsListByHottestRoute", c ->
                c.page(map(where("goods", g -> s(get("routes", s(g, "ident_route")), "route_hottest").equals("true")), Methods::goodsView)));
        on("storeGoodsMaster_GetStoreGoodsListBySpecialRoute", c ->
                c.page(map(where("goods", g -> !s(get("routes", s(g, "ident_route")), "route_special").isEmpty()), Methods::goodsView)));
        on("storeMaster_GetStoreGoodsListByFavorites", c -> c.page(map(find("collects", "collect_kind", "goods", "ident_owner", c.i("ident_owner")),
                f -> goodsView(need(get("goods", s(f, "ident_sources")), "商品")))));
        on("storeMaster_PushToStoreGoodsFavorites", c -> {
            if (one("collects", "collect_kind", "goods", "ident_owner", c.i("ident_owner"), "ident_sources", c.i("ident_goods")) == null)
                add("collects", row("collect_kind", "goods", "ident_owner", c.i("ident_owner"), "ident_sources", c.i("ident_goods")));
            return list(row("ident", c.i("ident_goods")));
        });
        on("storeMaster_PopOutStoreGoodsFavorites", c -> {
            if (remove("collects", "collect_kind", "goods", "ident_owner", c.i("ident_owner"), "ident_sources", c.i("ident_goods")) == 0) throw new Fail("未收藏");
            return list(row("ident", c.i("ident_goods")));
        });
        on("storeGoodsMaster_GetStoreGoodsMaster", c -> {
            JsonObject g = need(get("goods", c.i("ident_goods")), "商品");
            int owner = c.i("ident_owner");
            if (owner > 0) {
                remove("tracks", "ident_owner", owner, "ident_goods", s(g, "ident"));
                add("tracks", row("ident_owner", owner, "ident_goods", i(g, "ident")));
            }
            JsonObject o = merge(get("stores", s(g, "ident_store")), goodsView(g));
            List<JsonObject> lots = lots(g);
            o.add("lottedDetails", arr(lots));
            o.addProperty("lottedCount", lots.size());
            o.add("photoStoreDetails", photos("goods", s(g, "ident")));
            o.addProperty("photoStoreCount", String.valueOf(o.getAsJsonArray("photoStoreDetails").size()));
            o.addProperty("goods_been_collected", String.valueOf(one("collects", "collect_kind", "goods", "ident_owner", owner, "ident_sources", s(g, "ident")) != null));
            o.addProperty("ship_review_number", s(o, "goods_review_number"));
            o.addProperty("ship_review_score", s(o, "goods_review_score"));
            o.addProperty("goods_share_link", base + "/fileManager/goods/" + s(g, "ident") + ".png");
            return list(o);
        });
        on("storeGoodsMaster_GetStockLottedSpecs storeGoodsMaster_GetStockCabinInfo", c -> {
            JsonObject lot = lot(need(get("goods", c.i("ident_goods")), "商品"), c.s("stock_lot_code"));
            lot.add("stockSpecsDetails", a(lot, "_specs"));
            lot.addProperty("stockSpecsCount", a(lot, "_specs").size());
            return list(lot);
        });
        on("storeGoodsMaster_GetStoreGoodsTracking", c -> c.page(map(newest(find("tracks", "ident_owner", c.i("ident_owner"))),
                tr -> goodsView(get("goods", s(tr, "ident_goods"))))));
        on("storeRouteMaster_GetStoreRouteMaster storeRouteMaster_GetStoreRouteMasterDefault", c -> {
            JsonObject r = routeView(need(get("routes", c.i("ident_route")), "航线"));
            JsonObject ship = shipView(need(one("ships", "ship_name", s(r, "route_ship")), "邮轮"));
            JsonObject g = one("goods", "ident_route", s(r, "ident"));
            JsonObject o = merge(one("cruises", "cruises_name", s(r, "route_cruises")), ship, r);
            o.addProperty("ident", i(r, "ident"));
            o.addProperty("ident_goods", i(g, "ident"));
            o.addProperty("ident_store", i(g, "ident_store"));
            o.add("dailyDetails", a(r, "_days"));
            o.addProperty("dailyCount", a(r, "_days").size());
            o.add("photoDetails", photos("route", s(r, "ident")));
            o.addProperty("photoCount", o.getAsJsonArray("photoDetails").size());
            o.addProperty("route_share_link", base + "/fileManager/route/" + s(r, "ident") + ".png");
            return list(o);
        });
        on("storeRouteMaster_GetPortDocked", c -> map(cities(need(get("routes", c.i("ident_route")), "航线")).stream()
                .distinct().map(city -> row("daily_city", city, "daily_code", s(one("ports", "port_city", city), "ident"), "daily_order", "0"))
                .collect(java.util.stream.Collectors.toList()), o -> o));
        on("shipAlbums_GetShipAlbumsList", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject al : where("albums", al -> s(al, "ident_ship").equals(c.s("ident_ship")) && like(c.s("albums_styles"), s(al, "albums_styles")))) {
                JsonObject group = rows.stream().filter(r -> s(r, "albumsStyles").equals(s(al, "albums_styles"))).findFirst().orElse(null);
                if (group == null) rows.add(group = row("albumsStyles", s(al, "albums_styles"), "albumsDetails", new ArrayList<>()));
                if (c.i("PageSize") <= 0 || group.getAsJsonArray("albumsDetails").size() < c.i("PageSize"))
                    group.getAsJsonArray("albumsDetails").add(merge(al, row("albums_photo_thumb", s(al, "albums_photo"))));
                group.addProperty("albumsCount", String.valueOf(find("albums", "ident_ship", c.s("ident_ship"), "albums_styles", s(al, "albums_styles")).size()));
            }
            return rows;
        });
        on("shipAlbums_GetShipAlbumsListByStyles", c -> c.page(map(where("albums", al -> s(al, "ident_ship").equals(c.s("ident_ship"))
                && like(c.s("albums_styles"), s(al, "albums_styles"))), al -> merge(al, row("albums_photo_thumb", s(al, "albums_photo"))))));
        on("storeGoodsMaster_GetRouteByCalendar storeGoodsMaster_GetRouteByCalendar2", Handlers::calendar);
        on("storeGoodsMaster_GetRouteByLotted", c -> c.page(sailings(c, c.s("route_cruises"), c.s("route_ship"),
                c.i("nYear") == 0 ? "" : String.format("%d-%02d-%02d", c.i("nYear"), c.i("nMonth"), c.i("nDay")))));

        // ---- matches: a group (topic) per sailing ----
        on("activeTopics_GetMatchesLotted", c -> list(sailingOf(need(get("topics", c.i("ident_topics")), "话题"))));
        on("activeTopics_GetMatchesMembers", c -> c.page(map(find("members", "ident_topics", c.i("ident_topics")),
                m -> merge(person(i(m, "ident_owner"), "user_"), m))));
        on("activeTopics_EntryActiveTopics", c -> {
            JsonObject t = need(get("topics", c.i("ident_topics")), "话题");
            if (one("members", "ident_topics", s(t, "ident"), "ident_owner", c.i("ident_owner")) == null) {
                if (find("members", "ident_topics", s(t, "ident")).size() >= i(t, "topics_max_members")) throw new Fail("人数已满");
                add("members", row("ident_topics", i(t, "ident"), "ident_owner", c.i("ident_owner"),
                        "members_name", s(user(c.i("ident_owner")), "user_name"), "members_times", now()));
            }
            return list(sailingOf(t));
        });
        on("activeTopics_QuitActiveTopics", c -> {
            JsonObject t = need(get("topics", c.i("ident_topics")), "话题");
            if (remove("members", "ident_topics", s(t, "ident"), "ident_owner", c.i("ident_owner")) == 0) throw new Fail("未加入");
            return list(sailingOf(t));
        });
        on("activeTopics_GetActiveTopicsList", c -> c.page(map(t("topics"), Methods::topicView)));

        // ---- reviews and what hangs on them ----
        on("storeReview_GetReviewListByFine", c -> reviews(c, r -> like(c.s("review_ship"), s(r, "review_ship"))
                && like(c.s("review_cruises"), s(r, "review_cruises")) && (!c.b("review_official") || "true".equals(s(r, "review_official")))));
        on("storeReview_GetReviewListByCruises", c -> reviews(c, r -> like(c.s("review_ship"), s(r, "review_ship"))
                && like(c.s("review_star"), s(r, "review_star")) && like(c.s("review_partner"), s(r, "review_partner"))
                && like(c.s("review_cabin_catalog"), s(r, "review_cabin_catalog"))));
        on("storeReview_GetReviewListByCabin", c -> reviews(c, r -> like(c.s("review_ship"), s(r, "review_ship"))
                && like(c.s("review_cabin_catalog"), s(r, "review_cabin_catalog")) && like(c.s("review_star"), s(r, "review_star"))
                && like(c.s("review_partner"), s(r, "review_partner"))));
        on("storeReview_GetReviewListByTravel", c -> reviews(c, r -> a(r, "_travels").toString().contains("\"" + c.s("port_city") + "\"")
                && like(c.s("review_star"), s(r, "review_star")) && like(c.s("review_partner"), s(r, "review_partner"))));
        on("storeReview_GetReviewListByOwner", c -> reviews(c, r -> s(r, "ident_owner").equals(c.s("ident_liker", "ident_owner"))));
        on("storeReview_GetReviewListByCollected", c -> reviews(c, r -> one("collects", "collect_kind", "review",
                "ident_owner", c.i("ident_owner"), "ident_sources", s(r, "ident")) != null));
        on("storeReview_GetReviewDetails", c -> list(reviewView(need(get("reviews", c.i("ident_review", "ident")), "点评"), c.i("ident_owner"))));
        on("storeReview_GetFamilyByCruises", c -> {
            JsonObject ship = need(one("ships", "ship_name", c.s("review_ship", "ship_name")), "邮轮");
            return list(family(find("reviews", "review_ship", s(ship, "ship_name")), ship));
        });
        on("storeReview_GetReviewFamilyByCabin", c -> {
            JsonObject ship = need(one("ships", "ship_name", c.s("review_ship", "ship_name")), "邮轮");
            List<JsonObject> reviews = where("reviews", r -> s(r, "review_ship").equals(s(ship, "ship_name"))
                    && like(c.s("review_cabin_catalog"), s(r, "review_cabin_catalog")));
            JsonObject o = family(reviews, ship);
            o.addProperty("review_cabin_rate", score(reviews, "review_cabin_score"));
            o.add("review_cabin_score", counts(reviews, "review_cabin_score"));
            return list(o);
        });
        on("storeReview_GetFamilyByTravelCity", c -> {
            JsonObject p = portView(need(one("ports", "port_city", c.s("port_city")), "港口"));
            List<JsonObject> travels = travels(s(p, "port_city"));
            List<JsonObject> vspots = map(find("vspots", "ident_port", s(p, "ident")), v -> v);
            p.addProperty("travel_number", String.valueOf(travels.size()));
            p.addProperty("travel_city_rate", score(travels, "travel_score"));
            p.add("travel_city_score", counts(travels, "travel_score"));
            p.add("travel_partner", counts(where("reviews", r -> a(r, "_travels").toString().contains("\"" + s(p, "port_city") + "\"")), "review_partner"));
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
        on("storeReview_PushToReviewCollected storeReview_PopOutReviewCollected", c -> {
            need(get("reviews", c.i("ident_review")), "点评");
            return collect(c, "review", c.i("ident_review"), !c.method.contains("PopOut"));
        });
        on("storeReview_PushToReviewAddnew", c -> {
            JsonObject r = routeView(need(get("routes", c.i("ident_route")), "航线"));
            JsonObject review = json(c.s("strReviewJsons"));
            JsonObject o = add("reviews", merge(review, row("ident_owner", c.i("ident_owner"), "ident_route", i(r, "ident"),
                    "review_ship", s(r, "route_ship"), "review_cruises", s(r, "route_cruises"), "review_routes", s(r, "route_name"),
                    "review_times", now(), "review_official", "false")));
            List<JsonObject> travels = new ArrayList<>();
            if (!c.s("strPortJsons").trim().isEmpty())
                for (JsonElement e : new com.google.gson.JsonParser().parse(c.s("strPortJsons")).getAsJsonArray()) travels.add(e.getAsJsonObject());
            o.add("_travels", arr(travels));
            return list(row("ident", s(o, "ident")));
        });
        on("storeReview_RemoveReviewByIdent", c -> {
            if (remove("reviews", "ident", c.i("ident_review", "ident"), "ident_owner", c.i("ident_owner")) == 0) throw new Fail("点评不存在");
            remove("photos", "photo_styles", "review", "ident_sources", c.i("ident_review", "ident"));
            return list(row("ident", c.i("ident_review", "ident")));
        });
        on("talkMaster_GetTalkList", c -> c.page(map(find("talks", "ident_sources", c.i("ident_sources"), "talk_styles", c.i("talk_styles")),
                Methods::talkView)));
        on("talkMaster_PushToTalkMasterByReview talkMaster_PushToTalkMasterByPhoto talkMaster_PushToTalkMasterByActive talkMaster_PushToTalkByApp", c -> {
            if (c.s("strRemark").trim().isEmpty()) throw new Fail("内容不能为空");
            int styles = c.i("talk_styles");
            JsonObject t = add("talks", row("talk_styles", styles, "ident_sources", c.i("ident_sources"), "ident_owner", c.i("ident_owner"),
                    "ident_taker", c.i("ident_taker"), "talk_remark", c.s("strRemark"), "talk_timeout", now()));
            return list(row("ident", s(t, "ident"), "talkCount", String.valueOf(find("talks", "talk_styles", styles, "ident_sources", c.i("ident_sources")).size())));
        });

        // ---- photos and albums ----
        on("storeReview_GetPhotoAlbumList", c -> c.page(map(newest(where("photos", ph -> "review".equals(s(ph, "photo_styles"))
                && like(c.s("review_ship"), s(get("reviews", s(ph, "ident_sources")), "review_ship"))
                && like(c.s("photo_category"), s(ph, "photo_category")))), ph -> photoView(ph, c.i("ident_owner")))));
        on("storeReview_GetPhotoAlbumByPort", c -> c.page(map(newest(where("photos", ph -> s(ph, "photo_port").equals(c.s("port_city")))),
                ph -> photoView(ph, c.i("ident_owner")))));
        on("storeReview_PushToPhotoCollected storeReview_PopOutPhotoCollected", c -> collect(c, "photo", c.i("ident_photo"), !c.method.contains("PopOut")));
        on("storeReview_ReviewPhotoUploadAndAddnew activePhotoMaster_ActivePhotoUploadAndAddnew togetherPhotoMaster_TogetherPhotoUploadAndAddnew", c -> {
            boolean review = c.method.startsWith("storeReview");
            JsonObject source = get(review ? "reviews" : "actives", c.i("ident_sources"));
            String path = "/fileManager/upload/" + (files.size() + 1) + ".jpg";
            upload(c.s("strBase64", "strFileBytes"), path);
            JsonObject ph = add("photos", row("photo_styles", review ? "review" : "active", "ident_sources", c.i("ident_sources"),
                    "ident_owner", i(source, "ident_owner"), "photo_path", path, "photo_times", now(), "photo_name", c.s("strDisplayName"),
                    "photo_day", c.s("strDay")));
            return list(row("ident", s(ph, "ident"), "photo_path", path));
        });

        // ---- feed: posts (actives), likes (standups), topics ----
        on("activeMaster_GetActiveListByTopics", c -> c.page(map(newest(where("actives", a -> like(c.s("ident_topics"), s(a, "ident_topics")))),
                a -> activeView(a, c.i("ident_owner")))));
        on("activeMaster_GetActiveListByLiker", c -> c.page(map(newest(where("actives", a -> c.i("nFilter") == 1
                ? follows(c.i("ident_liker"), i(a, "ident_owner")) : s(a, "ident_owner").equals(c.s("ident_liker")))), a -> activeView(a, c.i("ident_owner")))));
        on("activeMaster_GetActiveDetails", c -> list(activeView(need(get("actives", c.i("ident_active", "ident")), "动态"), c.i("ident_owner"))));
        on("activeMaster_PushToActiveMaster", c -> {
            JsonObject a = add("actives", merge(json(c.s("strPostJsons")), row("ident_owner", c.i("ident_owner"), "active_timeout", now())));
            return list(row("ident", i(a, "ident")));
        });
        on("activeMaster_RemoveActiveMasterByIdent", c -> {
            if (remove("actives", "ident", c.i("ident"), "ident_owner", c.i("ident_owner")) == 0) throw new Fail("动态不存在");
            remove("photos", "photo_styles", "active", "ident_sources", c.i("ident"));
            remove("talks", "talk_styles", 1, "ident_sources", c.i("ident"));
            remove("standups", "ident_sources", c.i("ident"));
            return list(row("ident", c.i("ident")));
        });
        on("standupMaster_PushToStandupByActiveMaster", c -> {
            need(get("actives", c.i("ident_sources")), "动态");
            if (one("standups", "ident_owner", c.i("ident_owner"), "ident_sources", c.i("ident_sources")) == null)
                add("standups", row("ident_owner", c.i("ident_owner"), "ident_sources", c.i("ident_sources")));
            return list(activeView(get("actives", c.i("ident_sources")), c.i("ident_owner")));
        });
        on("standupMaster_PopOutActiveStanduperByOwner", c -> {
            remove("standups", "ident_owner", c.i("ident_owner"), "ident_sources", c.i("ident_sources"));
            return list(activeView(need(get("actives", c.i("ident_sources")), "动态"), c.i("ident_owner")));
        });
        on("standupMaster_GetStanduperList", c -> c.page(map(find("standups", "ident_sources", c.i("ident_sources")),
                st -> merge(person(i(st, "ident_owner"), "user_"), st))));

        // ---- orders (trades) and contacts (deliveries) ----
        on("storeTradeMaster_GetStoreTradeListByStatus", c -> c.page(map(newest(where("trades", t -> s(t, "ident_owner").equals(c.s("ident_owner"))
                && (c.i("trade_status") == 99 || i(t, "trade_status") == c.i("trade_status")))), Methods::tradeView)));
        on("storeTradeMaster_GetStoreTradeMaster", c ->
                list(tradeView(need(one("trades", "ident", c.i("ident_trade"), "ident_owner", c.i("ident_owner")), "订单"))));
        on("storeTradeMaster_PushToStoreTrade", c -> {
            JsonObject order = json(c.s("strPostJsons"));
            List<Object[]> taken = new ArrayList<>();
            for (JsonElement e : a(order, "tradeGoodsDetails")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject g = need(get("goods", s(line, "ident_goods")), "商品");
                JsonObject spec = null;
                for (JsonElement l : a(g, "_lots"))
                    if (s(l.getAsJsonObject(), "stock_lot_code").equals(s(line, "trade_lot_code"))) spec = spec(l.getAsJsonObject(), i(line, "ident_specs"));
                if (spec == null) throw new Fail("航期不存在");
                if (i(line, "trade_count") <= 0 || i(spec, "stock_qty") < i(line, "trade_count")) throw new Fail("库存不足");
                taken.add(new Object[] {spec, i(line, "trade_count")});
            }
            if (taken.isEmpty()) throw new Fail("订单为空");
            for (Object[] x : taken) ((JsonObject) x[0]).addProperty("stock_qty", i((JsonObject) x[0], "stock_qty") - (Integer) x[1]);
            JsonObject trade = merge(order, row("ident_owner", c.i("ident_owner"), "ident_store", c.i("ident_store"), "trade_status", 0,
                    "trade_times", now(), "_goods", a(order, "tradeGoodsDetails")));
            trade.remove("tradeGoodsDetails");
            add("trades", trade).addProperty("trade_code", String.format("T%08d", i(trade, "ident")));
            c.ints = new int[] {i(trade, "ident")};
            return list(row("ident", i(trade, "ident")));
        });
        on("storeTradeMaster_PushToTradeCheckoutProgress", c -> {
            JsonObject t = need(one("trades", "ident", c.i("ident_trade"), "ident_owner", c.i("ident_owner")), "订单");
            return list(tradeView(t));
        });
        on("storeTradeMaster_PushToTradeCancelProgress", c -> {
            JsonObject t = need(one("trades", "ident", c.i("ident_trade"), "ident_owner", c.i("ident_owner")), "订单");
            for (JsonElement e : a(t, "_goods")) {
                JsonObject line = e.getAsJsonObject(), spec = spec(lotRecord(get("goods", s(line, "ident_goods")), s(line, "trade_lot_code")), i(line, "ident_specs"));
                spec.addProperty("stock_qty", i(spec, "stock_qty") + i(line, "trade_count"));
            }
            remove("trades", "ident", s(t, "ident"));
            return list(row("ident", i(t, "ident")));
        });
        on("storeTradeMaster_GetTradeDeliveryListByOwner", c -> c.page(find("deliveries", "ident_owner", c.i("ident_owner"))));
        on("storeTradeMaster_PushToTradeDelivery", c -> {
            JsonObject d = json(c.s("strPostJsons"));
            if (s(d, "delivery_linkman").trim().isEmpty()) throw new Fail("联系人不能为空");
            JsonObject old = i(d, "ident") > 0 ? one("deliveries", "ident", i(d, "ident"), "ident_owner", c.i("ident_owner")) : null;
            if (old != null) t("deliveries").remove(old);
            d.remove("ident");
            d.addProperty("ident_owner", c.i("ident_owner"));
            JsonObject saved = old != null ? merge(old, d) : add("deliveries", d);
            if (old != null) t("deliveries").add(saved);
            c.ints = new int[] {i(saved, "ident")};
            return list(row("ident", i(saved, "ident")));
        });
        on("storeTradeMaster_RemoveTradeDelivery", c -> {
            if (remove("deliveries", "ident", c.i("ident"), "ident_owner", c.i("ident_owner")) == 0) throw new Fail("联系人不存在");
            return list(row("ident", c.i("ident")));
        });

        // ---- notices, versions, lottery, exchanges, credit link ----
        on("centerMaster_GetAppCenterList", c -> c.page(newest(where("centers", n -> like(c.s("center_category"), s(n, "center_category"))))));
        on("centerMaster_GetAppCenterDetails", c -> list(need(get("centers", c.i("ident_center", "ident")), "公告")));
        on("appUpgrade_AppUpgradeCheckout", c -> {
            JsonObject v = need(one("versions", "platform", c.i("nPlatformId")), "版本");
            boolean newer = compare(s(v, "version_upgrade"), c.s("strCurrAppVarsion")) > 0;
            return list(merge(v, row("beWantUpgrade", newer, "version_adjust", String.valueOf(newer))));
        });
        on("storeRandController_PushToStoreRandomController", c -> {
            JsonObject u = need(get("users", c.i("ident_owner")), "用户");
            int left = i(u, "lottery_left");
            if (left <= 0) throw new Fail("抽奖次数已用完");
            u.addProperty("lottery_left", left - 1);
            int level = random.nextInt(4);
            if (level > 0) add("winners", row("ctrl_owner", s(u, "user_name"), "ctrl_level", String.valueOf(level), "ctrl_timeout", now()));
            return list(row("left", left - 1, "level", level, "winer", String.valueOf(level > 0)));
        });
        on("storeRandController_GetWinnerList", c -> c.page(newest(where("winners", w -> true))));
        on("storeRandController_GetStoreRandExchangeList", c -> c.page(map(where("exchanges", x -> s(x, "ident_owner").equals(c.s("ident_owner"))
                && s(x, "exchange_finished").equals(String.valueOf(c.b("finished")))), x -> {
                    JsonObject g = get("goods", s(x, "ident_goods"));
                    return merge(get("stores", s(g, "ident_store")), g, x);
                })));
        on("customers_DuibaAutoLogin", c -> {
            need(get("users", c.i("ident_owner")), "用户");
            return list(row("url", base + "/fileManager/credit/" + c.i("ident_owner") + ".png"));
        });
    }

    static List<JsonObject> reviews(Call c, java.util.function.Predicate<JsonObject> test) {
        return c.page(map(newest(where("reviews", test)), r -> reviewView(r, c.i("ident_owner"))));
    }

    static List<JsonObject> collect(Call c, String kind, int source, boolean push) {
        int owner = c.i("ident_owner");
        if (push && one("collects", "collect_kind", kind, "ident_owner", owner, "ident_sources", source) == null)
            add("collects", row("collect_kind", kind, "ident_owner", owner, "ident_sources", source));
        if (!push) remove("collects", "collect_kind", kind, "ident_owner", owner, "ident_sources", source);
        return list(row("ident", source, "review_collected", String.valueOf(push)));
    }

    static List<JsonObject> facet(Call c, String table, String key, String field, java.util.function.Function<JsonObject, JsonObject> view) {
        List<JsonObject> routes = map(t("routes"), Methods::routeView);
        routes.removeIf(r -> !like(c.s("route_zone"), s(r, "route_zone")) || !like(c.s("route_port"), s(r, "route_port"))
                || !like(c.s("route_cruises"), s(r, "route_cruises")) || !like(c.s("route_ship"), s(r, "route_ship")));
        return c.page(map(where(table, x -> routes.stream().anyMatch(r -> s(r, field).equals(s(x, key)))), view));
    }

    static JsonObject lotRecord(JsonObject goods, String code) {
        for (JsonElement l : a(goods, "_lots")) if (s(l.getAsJsonObject(), "stock_lot_code").equals(code)) return l.getAsJsonObject();
        throw new Fail("航期不存在");
    }

    static JsonObject sailingOf(JsonObject topic) {
        JsonObject g = need(get("goods", s(topic, "ident_goods")), "商品");
        return sailing(g, lot(g, s(topic, "stock_lot_code")));
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int p = k < x.length ? Integer.parseInt(x[k].replaceAll("\\D", "0")) : 0, q = k < y.length ? Integer.parseInt(y[k].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** One month of sailings: seven weekday heads, blanks up to the first weekday, then a cell a day. */
    static List<JsonObject> calendar(Call c) {
        List<JsonObject> all = sailings(c, c.s("route_cruises"), c.s("route_ship"), "");
        if (all.isEmpty()) throw new Fail("暂无航期");
        int year = c.i("nYear"), month = c.i("nMonth");
        if (year == 0) {
            year = Integer.parseInt(s(all.get(0), "stock_lot_date").substring(0, 4));
            month = Integer.parseInt(s(all.get(0), "stock_lot_date").substring(5, 7));
        }
        String first = s(all.get(0), "stock_lot_date").substring(0, 7), last = s(all.get(all.size() - 1), "stock_lot_date").substring(0, 7);
        String ym = String.format("%d-%02d", year, month);
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, 1);
        List<JsonObject> cells = new ArrayList<>();
        for (String w : "日 一 二 三 四 五 六".split(" ")) cells.add(row("routeShow", "false", "routeDate", "", "routeDays", w, "routeCount", "0"));
        for (int k = 1; k < cal.get(Calendar.DAY_OF_WEEK); k++) cells.add(row("routeShow", "false", "routeDate", "", "routeDays", "", "routeCount", "0"));
        for (int day = 1; day <= cal.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            String date = String.format("%s-%02d", ym, day);
            List<JsonObject> that = new ArrayList<>();
            for (JsonObject sl : all) if (s(sl, "stock_lot_date").equals(date)) that.add(sl);
            cells.add(row("routeShow", String.valueOf(!that.isEmpty()), "routeDate", date, "routeDays", String.valueOf(day),
                    "routeCount", String.valueOf(that.size()), "routeDetails", that));
        }
        Calendar up = (Calendar) cal.clone(), down = (Calendar) cal.clone();
        up.add(Calendar.MONTH, -1);
        down.add(Calendar.MONTH, 1);
        return list(row("routeYear", String.valueOf(year), "routeMonth", String.valueOf(month), "lottedCount", String.valueOf(cells.size()),
                "canUpper", String.valueOf(ym.compareTo(first) > 0), "upperYear", String.valueOf(up.get(Calendar.YEAR)),
                "upperMonth", String.valueOf(up.get(Calendar.MONTH) + 1), "canLower", String.valueOf(ym.compareTo(last) < 0),
                "lowerYear", String.valueOf(down.get(Calendar.YEAR)), "lowerMonth", String.valueOf(down.get(Calendar.MONTH) + 1),
                "lottedDetails", cells));
    }
}

/*
 * Wraps each operation of one SOAP service. Every method names a service operation and puts its
 * arguments into a RequestParams under NAMESPACE. It then either runs the request at once on the
 * calling thread through request or requestRow, or returns the params for the caller to run.
 * request hands the params to a fresh SoapRequester and returns the typed model. requestRow and
 * fetchDeliveryAddresses first read the rows as raw JsonObjects and map them with the shared Gson.
 * A few methods bypass RequestParams and call HostService with a plain Map. The class keeps no
 * mutable state, so its calls need no order among themselves.
 */
package com.garvaza.cruise.net;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garvaza.cruise.model.DeliveryAddressGroupModel;
import com.garvaza.cruise.model.DeliveryAddressModel;
import com.garvaza.cruise.model.DepartPortModel;
import com.garvaza.cruise.model.RouteAlbumsModel;
import com.garvaza.cruise.model.RouteAlbumsSubModel;
import com.garvaza.cruise.model.RouteGroupModel;
import com.garvaza.cruise.model.RouteShipModel;
import com.garvaza.cruise.model.TradeDetailModel;
import com.garvaza.cruise.model.TradeGroupModel;
import com.garvaza.cruise.model.VersionModel;
import com.garvaza.cruise.modelo.CommentModel;
import com.garvaza.cruise.modelo.CommonModel;
import com.garvaza.cruise.modelo.HostService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务接口: 每个方法对应 Service.asmx 的一个 SOAP 方法。
 * build.../get... 返回 RequestParams, 交给 RequestTask 执行; fetch/push/remove/add... 在当前线程请求并返回结果。
 */
public class SoapApi {
    /**
     * Every RequestParams built here uses this one namespace, so changing it moves all operations
     * together.
     */
    private static final String NAMESPACE = "http://service.example/";
    /**
     * One Gson instance serves requestRow and fetchDeliveryAddresses; Gson instances can be used
     * from several threads at once, so concurrent fetches can share it.
     */
    private static final Gson gson = new Gson();

    /**
     * SOAP 头: the tree does not say what the service's auth header carries, and the service asks
     * for none, so no header is added.
     */
    public static void addAuthHeader(SoapSerializationEnvelope envelope) {
    }

    /** 调用指定方法, 只返回成功标志及错误信息 */
    public static CommonModel callService(Map<String, Object> params, String method) {
        // Goes through HostService with a plain Map instead of RequestParams, so the map's keys
        // must already be the service's parameter names, and the reply comes back as a
        // CommonModel.
        return HostService.CommonMethod(params, method);
    }

    /**
     * The caller passes a new, empty instance of the wanted model so that requestData can return
     * that type; a new SoapRequester is made for each call, so no requester is shared between
     * requests.
     */
    private static <T extends ServiceResult> T request(RequestParams params, T result) {
        return new SoapRequester(params).requestData(result);
    }

    /** 结果为单条记录的 Model (字段不在 data 里): 取 data[0] 填入 */
    private static <T extends ServiceResult> T requestRow(RequestParams params, Class<T> clazz) {
        // The reply is first read as a RowsResult, which keeps its rows as untyped JsonObjects;
        // only the first row is then mapped to the requested class.
        RowsResult rows = request(params, new RowsResult());
        // Success with at least one row maps data[0]. Failure, a null list or an empty list maps
        // the empty object {} instead, so the caller always gets a non-null model whose fields
        // keep their defaults. For example, a successful reply with three rows yields the first
        // row's values and drops the other two.
        T result = rows.isSuccess() && rows.data != null && !rows.data.isEmpty()
                ? gson.fromJson(rows.data.get(0), clazz) : gson.fromJson("{}", clazz);
        // Success and error are copied from the row reply after mapping, so the status the caller
        // reads is the reply's, whatever the row JSON put into those inherited fields.
        result.setSuccess(rows.isSuccess());
        result.setError(rows.getError());
        return result;
    }

    static class RowsResult extends ServiceResult {
        /**
         * Rows are held as raw JsonObject so that one holder type can carry rows for any model and
         * leave the mapping to Gson afterwards.
         */
        private List<JsonObject> data;
    }

    public static VersionModel fetchVersion(int platform, String versionName, String versionCode) {
        // Property names are passed to the service exactly as written, so each one must keep the
        // exact spelling of the service's parameter name; this holds for every method in the
        // class.
        RequestParams params = new RequestParams(NAMESPACE, "appUpgrade_AppUpgradeCheckout");
        params.addProperty("nPlatformId", platform);
        params.addProperty("strCurrAppVarsion", versionName);
        params.addProperty("strCurrAppCode", versionCode);
        return request(params, new VersionModel());
    }

    public static RouteGroupModel fetchHottestRouteGroup(int pageIndex, int pageSize) {
        // The paging arguments go through unchanged as PageIndex and PageSize; no check is made
        // here on zero or negative values.
        RequestParams params = new RequestParams(NAMESPACE, "storeGoodsMaster_GetStoreGoodsListByHottestRoute");
        params.addProperty("PageIndex", pageIndex);
        params.addProperty("PageSize", pageSize);
        return request(params, new RouteGroupModel());
    }

    /** 常用联系人: data 的每条记录填入 addressModels */
    public static DeliveryAddressGroupModel fetchDeliveryAddresses(int userId, int pageIndex, int pageSize) {
        // The request comes from buildTradeDeliveryListRequest, so this method and any caller that
        // runs the builder itself send the same operation and parameters.
        RowsResult rows = request(buildTradeDeliveryListRequest(userId, pageIndex, pageSize), new RowsResult());
        DeliveryAddressGroupModel result = new DeliveryAddressGroupModel();
        // Status and the total and record counts are copied before the success check, so a failed
        // reply still gives a model with its error and counts set and with no rows added.
        result.setSuccess(rows.isSuccess());
        result.setError(rows.getError());
        result.setTotalCount(rows.getTotalCount());
        result.setRecordCount(rows.getRecordCount());
        if (rows.isSuccess()) {
            // Each row becomes one DeliveryAddressModel, appended in reply order to the list the
            // result holds; a reply with two rows gives two entries.
            for (JsonObject row : rows.data) {
                result.getAddressModels().add(gson.fromJson(row, DeliveryAddressModel.class));
            }
        }
        return result;
    }

    public static ServiceResult pushTradeDelivery(int userId, String jsonArray) {
        // Both delivery mutations reuse the public builders and return only what ServiceResult
        // holds, so nothing else in the reply is read here.
        return request(buildPushTradeDeliveryRequest(userId, jsonArray), new ServiceResult());
    }

    public static ServiceResult removeTradeDelivery(int userId, int ident) {
        return request(buildRemoveDeliveryRequest(userId, ident), new ServiceResult());
    }

    /** 下单: paramInts[0] 为新订单号 */
    public static ServiceResult pushStoreTrade(int userId, int storeId, int tradeId, boolean refresh, String jsonArray) {
        // ident_trade and beRefresh are sent alongside the owner and store ids. The order lines
        // travel as one JSON string property, so the caller builds and checks their content.
        RequestParams params = new RequestParams(NAMESPACE, "storeTradeMaster_PushToStoreTradeByOwner");
        params.addProperty("ident_owner", userId);
        params.addProperty("ident_store", storeId);
        params.addProperty("ident_trade", tradeId);
        params.addProperty("beRefresh", refresh);
        params.addProperty("strPostJsons", jsonArray);
        return request(params, new ServiceResult());
    }

    /**
     * Adding and removing a favorite send the same three ids and differ only in the operation
     * name, so a change to one parameter list has to be mirrored in the other.
     */
    public static ServiceResult addStoreGoodsToFavorites(int userId, int storeId, int goodsId) {
        RequestParams params = new RequestParams(NAMESPACE, "storeMaster_AddStoreGoodsToFavorites");
        params.addProperty("ident_owner", userId);
        params.addProperty("ident_store", storeId);
        params.addProperty("ident_goods", goodsId);
        return request(params, new ServiceResult());
    }

    public static ServiceResult removeFavoritesGoods(int userId, int storeId, int goodsId) {
        RequestParams params = new RequestParams(NAMESPACE, "storeMaster_RemoveFavoritesGoods");
        params.addProperty("ident_owner", userId);
        params.addProperty("ident_store", storeId);
        params.addProperty("ident_goods", goodsId);
        return request(params, new ServiceResult());
    }

    public static TradeGroupModel fetchTradeGroup(int userId, int kind, String keyword, int status,
            boolean rating, boolean refunding, int pageIndex, int pageSize) {
        // Eight arguments map one to one onto eight properties; the booleans go as booleans, and
        // the keyword string is passed on without any checks.
        RequestParams params = new RequestParams(NAMESPACE, "storeTradeMaster_GetStoreTradeListByStatus");
        params.addProperty("ident_owner", userId);
        params.addProperty("ident_kind", kind);
        params.addProperty("strKeyword", keyword);
        params.addProperty("trade_status", status);
        params.addProperty("trade_rating", rating);
        params.addProperty("trade_refunding", refunding);
        params.addProperty("PageIndex", pageIndex);
        params.addProperty("PageSize", pageSize);
        return request(params, new TradeGroupModel());
    }

    /**
     * This is the one trade call that sends the trade id before the owner id; the two values are
     * told apart by their property names.
     */
    public static TradeDetailModel fetchTradeDetail(int userId, int tradeId) {
        RequestParams params = new RequestParams(NAMESPACE, "storeTradeMaster_GetStoreTradeMaster");
        params.addProperty("ident_trade", tradeId);
        params.addProperty("ident_owner", userId);
        return request(params, new TradeDetailModel());
    }

    public static DepartPortModel fetchDepartPort(String port) {
        // Uses requestRow because the port model keeps its fields at the top level. A failed or
        // empty reply therefore still returns a DepartPortModel, with default fields and the
        // reply's status.
        RequestParams params = new RequestParams(NAMESPACE, "storeRouteMaster_GetDepartPortByCity");
        params.addProperty("route_port", port);
        return requestRow(params, DepartPortModel.class);
    }

    public static RouteShipModel fetchRouteShip(String merchant) {
        // Takes the same single-row path as fetchDepartPort, so only the first ship row in the
        // reply reaches the model.
        RequestParams params = new RequestParams(NAMESPACE, "shipMaster_GetRouteShipByMerchant");
        params.addProperty("store_merchant", merchant);
        return requestRow(params, RouteShipModel.class);
    }

    public static RouteAlbumsModel fetchRouteAlbums(int shipId, String albumsStyles, int pageIndex, int pageSize) {
        // Both album fetches send identical properties and differ only in the operation name and
        // the model type they return.
        RequestParams params = new RequestParams(NAMESPACE, "shipMaster_GetShipAlbumsList");
        params.addProperty("ident_ship", shipId);
        params.addProperty("albums_styles", albumsStyles);
        params.addProperty("PageIndex", pageIndex);
        params.addProperty("PageSize", pageSize);
        return request(params, new RouteAlbumsModel());
    }

    public static RouteAlbumsSubModel fetchRouteAlbumsSub(int shipId, String albumsStyles, int pageIndex, int pageSize) {
        RequestParams params = new RequestParams(NAMESPACE, "shipMaster_GetShipAlbumsListByStyles");
        params.addProperty("ident_ship", shipId);
        params.addProperty("albums_styles", albumsStyles);
        params.addProperty("PageIndex", pageIndex);
        params.addProperty("PageSize", pageSize);
        return request(params, new RouteAlbumsSubModel());
    }

    /** 评论列表 (talkMaster_GetTalkList) */
    public static List<CommentModel> fetchTalkList(int sourceId, int styles) {
        // Delegates to HostService rather than to request; buildTalkListRequest targets the same
        // operation for callers that run it themselves.
        return HostService.GetTalkList(sourceId, styles);
    }

    /** 点赞用户列表 */
    public static List<CommentModel> fetchStanduperList(int userId, int activeId) {
        List<CommentModel> resultList = new ArrayList<CommentModel>();
        Map<String, Object> params = new HashMap<>();
        params.put("ident_owner", userId);
        params.put("ident_sources", activeId);
        // The reply comes back as a raw string; an empty string means there are no rows, and the
        // empty list is returned without parsing.
        String data = HostService.CommonMethodResult(params, "standupMaster_GetStanduperListByActive");
        if (data.equals("")) {
            return resultList;
        }
        try {
            // Any JSONException stops the loop, whether it comes from a string that is not an
            // array or from a row that lacks a key. Rows added before the failure stay, so the
            // list can be partial. For example, if the second of three rows lacks user_age, only
            // the first row is returned.
            JSONArray rows = new JSONArray(data);
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                // A row with no keys is skipped instead of making getInt fail, so a reply of [{}]
                // yields an empty list.
                if (row.length() == 0) {
                    continue;
                }
                CommentModel standuper = new CommentModel();
                // Each CommentModel here stands for one user who liked the item. The ident, owner
                // id, name, face, age and gender are copied, and the other CommentModel fields
                // keep their defaults.
                standuper.setID(row.getInt("ident"));
                standuper.setUserID(row.getInt("ident_owner"));
                standuper.setName(row.getString("user_name"));
                standuper.setImgUri(row.getString("user_face"));
                standuper.setAge(row.getString("user_age"));
                standuper.setGender(row.getString("user_gender"));
                resultList.add(standuper);
            }
        } catch (JSONException e) {
            // The exception is only printed, so a malformed reply comes back as an empty or
            // partial list and never as an error.
            e.printStackTrace();
        }
        return resultList;
    }

    /** 照片上传, method 为 storeReview_ReviewPhotoUploadAndAddnew 或 activePhotoMaster_ActivePhotoUploadAndAddnew */
    public static RequestParams buildPhotoUpload(int sourceId, String base64, String displayName, String day, String method) {
        // The whole photo goes as one base64 string property, together with its display name and
        // day; the caller chooses which upload operation receives it.
        RequestParams params = new RequestParams(NAMESPACE, method);
        params.addProperty("ident_sources", sourceId);
        params.addProperty("strPhotoBase64", base64);
        params.addProperty("strDisplayName", displayName);
        params.addProperty("strPhotoDay", day);
        return params;
    }

    /** 关注/粉丝列表, method 为 followMaster_GetFollowTaListByLikerIdent 或 followMaster_GetFollowMeListByLikerIdent */
    public static RequestParams buildNamedLikerRequest(int userId, int likerId, String method) {
        // Which list comes back depends on the method the caller passes; both operations take the
        // same owner and liker pair.
        RequestParams params = new RequestParams(NAMESPACE, method);
        params.addProperty("ident_owner", userId);
        params.addProperty("ident_liker", likerId);
        return params;
    }

    /** 点赞/取消点赞: 已点赞时取消 */
    public static RequestParams buildStandupRequest(int userId, int activeId, boolean supported) {
        // The flag is the current state, not the wanted one. True sends the pop-out operation to
        // remove the like, and false sends the push operation to add it.
        RequestParams params = new RequestParams(NAMESPACE, supported
                ? "standupMaster_PopOutActiveStanduperByOwner"
                : "standupMaster_PushToStandupByActiveMaster");
        params.addProperty("ident_owner", userId);
        params.addProperty("ident_sources", activeId);
        return params;
    }

    public static RequestParams buildStoreRouteMasterDefaultRequest(int routeId) {
        // Calls getRoute with an empty filter, so both builders hit the same default-route
        // operation.
        return getRoute(routeId, "");
    }

    public static RequestParams buildUserHomePageRequest(int userId, int likerId) {
        // Sends the same owner and liker pair that the follow and liker-list builders use.
        RequestParams params = new RequestParams(NAMESPACE, "customers_GetCustomerHomePage");
        params.addProperty("ident_owner", userId);
        params.addProperty("ident_liker", likerId);
        return params;
    }

    public static RequestParams buildCustomerMasterRequest(int userId) {
        RequestParams params = new RequestParams(NAMESPACE, "customers_GetCustomerMaster");
        params.addProperty("ident_owner", userId);
        return params;
    }

    public static RequestParams buildSetUserInfoRequest(int userId, String jsonArray) {
        // The user's changes go as one JSON string under strPostJsons, the same property that the
        // trade, delivery and active push operations use.
        RequestParams params = new RequestParams(NAMESPACE, "customers_SetCustomerInfoByOwner");
        params.addProperty("ident_owner", userId);
        params.addProperty("strPostJsons", jsonArray);
        return params;
    }

    public static RequestParams buildFaceUploadRequest(String base64) {
        // Only the photo is sent; no owner id is attached to this upload.
        RequestParams params = new RequestParams(NAMESPACE, "customers_FaceUploadAndAddnew");
        params.addProperty("strPhotoBase64", base64);
        return params;
    }

    public static RequestParams buildDuibaAutoLoginRequest(int userId) {
        RequestParams params = new RequestParams(NAMESPACE, "customers_GetDuibaAutoLoginUrl");
        params.addProperty("ident_owner", userId);
        return params;
    }

    public static RequestParams buildRandExchangeListRequest(int userId, int storeId, String goodsList, boolean finished, int pageIndex, int pageSize) {
        // goods_list and finished are passed unchanged, followed by the usual PageIndex and
        // PageSize pair.
        RequestParams params = new RequestParams(NAMESPACE, "storeRandController_GetStoreRandExchangeList");
        params.addProperty("ident_owner", userId);
        params.addProperty("ident_store", storeId);
        params.addProperty("goods_list", goodsList);
        params.addProperty("finished", finished);
        params.addProperty("PageIndex", pageIndex);
        params.addProperty("PageSize", pageSize);
        return params;
    }

    public static RequestParams buildRandomControllerRequest(int userId) {
        RequestParams params = new RequestParams(NAMESPACE, "storeRandController_PushToStoreRandomController");
        params.addProperty("ident_owner", userId);
        return params;
    }

    public static RequestParams buildWinnerListRequest(int pageIndex, int pageSize) {
        // The winner list needs no user id; only the paging values are sent.
        RequestParams params = new RequestParams(NAMESPACE, "storeRandController_GetStoreRandWinnerList");
        params.addProperty("PageIndex", pageIndex);
        params.addProperty("PageSize", pageSize);
        return params;
    }

    public static RequestParams buildRouteShipRankingRequest(String filter) {
        // The ship and port rankings take the same single filter string and differ only in the
        // operation name.
        RequestParams params = new RequestParams(NAMESPACE, "storeRouteMaster_GetRouteShipRanking");
        params.addProperty("strFilter", filter);
        return params;
    }

    public static RequestParams buildRoutePortRankingRequest(String filter) {
        RequestParams params = new RequestParams(NAMESPACE, "storeRouteMaster_GetRoutePortRanking");
        params.addProperty("strFilter", filter);
        return params;
    }

    public static RequestParams buildStoreGoodsByRouteRequest(String zone, String port, String keyword, String brand, String ship, String tag, int dayMin, int dayMax, int year, int month, int sortOrder, int pageIndex, int pageSize) {
        // Thirteen arguments become thirteen properties. brand maps to route_cruises and sortOrder
        // to PageOrder, so the argument names and property names do not line up one to one.
        RequestParams params = new RequestParams(NAMESPACE, "storeGoodsMaster_GetStoreGoodsListByRoute");
        params.addProperty("route_zone", zone);
        params.addProperty("route_port", port);
        params.addProperty("strKeyword", keyword);
        params.addProperty("route_cruises", brand);
        params.addProperty("route_ship", ship);
        params.addProperty("route_tag", tag);
        // The day bounds, year and month go as ints, with no check that dayMin is at most dayMax.
        params.addProperty("nDaysMin", dayMin);
        params.addProperty("nDaysMax", dayMax);
        params.addProperty("nYear", year);
        params.addProperty("nMonth", month);
        params.addProperty("PageOrder", sortOrder);
        params.addProperty("PageIndex", pageIndex);
        params.addProperty("PageSize", pageSize);
        return params;
    }

    public static RequestParams buildSpecialRouteGoodsRequest(int pageIndex, int pageSize) {
        // Special-route goods take only the paging values, unlike the route search above, which
        // takes thirteen filters.
        RequestParams params = new RequestParams(NAMESPACE, "storeGoodsMaster_GetStoreGoodsListBySpecialRoute");
        params.addProperty("PageIndex", pageIndex);
        params.addProperty("PageSize", pageSize);
        return params;
    }

    public static RequestParams buildFavoritesGoodsListRequest(int userId, int storeId, int pageIndex, int pageSize) {
        RequestParams params = new RequestParams(NAMESPACE, "storeMaster_GetStoreGoodsListByFavorites");
        params.addProperty("ident_owner", userId);
        params.addProperty("ident_sotre", storeId);
        params.addProperty("PageIndex", pageIndex);
        params.addProperty("PageSize", pageSize);
        return params;
    }

    public static RequestParams buildStoreGoodsMasterRequest(int goodsId, int userId) {
        // Goods details are requested with the owner id as well as the goods id.
        RequestParams params = new RequestParams(NAMESPACE, "storeGoodsMaster_GetStoreGoodsMaster");
        params.addProperty("ident_goods", goodsId);
        params.addProperty("ident_owner", userId);
        return params;
    }

    public static RequestParams buildStockCabinInfoRequest(int storeId, int goodsId, String language, String lotCode) {
        // Language and lot code are strings passed as given; the stock lookup is scoped to one
        // store and one goods id.
        RequestParams params = new RequestParams(NAMESPACE, "storeGoodsMaster_GetStockCabinInfo");
        params.addProperty("ident_store", storeId);
        params.addProperty("ident_goods", goodsId);
        params.addProperty("strLanguage", language);
        params.addProperty("stock_lot_code", lotCode);
        return params;
    }

    public static RequestParams buildStoreGoodsTrackingRequest(int userId, int storeId, int pageIndex, int pageSize) {
        RequestParams params = new RequestParams(NAMESPACE, "storeGoodsMaster_GetStoreGoodsTrackingList");
        params.addProperty("ident_owner", userId);
        params.addProperty("ident_store", storeId);
        params.addProperty("PageIndex", pageIndex);
        params.addProperty("PageSize", pageSize);
        return params;
    }

    public static RequestParams getRoute(int routeId, String filter) {
        // filter goes out as strFilter; buildStoreRouteMasterDefaultRequest passes an empty string
        // here.
        RequestParams params = new RequestParams(NAMESPACE, "storeRouteMaster_GetStoreRouteMasterDefault");
        params.addProperty("ident_route", routeId);
        params.addProperty("strFilter", filter);
        return params;
    }

    public static RequestParams buildZoneListByRouteRequest(String port, String brand, String ship) {
        // Each of the four route lookups sends the three route filters other than the one it
        // lists: zones by port, brand and ship; ports by zone, brand and ship; cruises by zone,
        // port and ship; ships by zone, port and brand.
        RequestParams params = new RequestParams(NAMESPACE, "storeRouteMaster_GetZoneListByRoute");
        params.addProperty("route_port", port);
        params.addProperty("route_cruises", brand);
        params.addProperty("route_ship", ship);
        return params;
    }

    public static RequestParams buildDepartPortListRequest(String zone, String brand, String ship) {
        RequestParams params = new RequestParams(NAMESPACE, "storeRouteMaster_GetDepartPortListByRoute");
        params.addProperty("route_zone", zone);
        params.addProperty("route_cruises", brand);
        params.addProperty("route_ship", ship);
        return params;
    }

    public static RequestParams buildCruisesListByRouteRequest(String zone, String port, String ship) {
        RequestParams params = new RequestParams(NAMESPACE, "storeRouteMaster_GetCruisesListByRoute");
        params.addProperty("route_zone", zone);
        params.addProperty("route_port", port);
        params.addProperty("route_ship", ship);
        return params;
    }

    public static RequestParams buildShipListByRouteRequest(String zone, String port, String brand) {
        RequestParams params = new RequestParams(NAMESPACE, "storeRouteMaster_GetShipListByRoute");
        params.addProperty("route_zone", zone);
        params.addProperty("route_port", port);
        params.addProperty("route_cruises", brand);
        return params;
    }

    public static RequestParams buildCruisesListRequest(boolean hottest, int pageIndex, int pageSize) {
        // beHottest carries the flag unchanged; the cruises, ships and zones lists all send it.
        RequestParams params = new RequestParams(NAMESPACE, "cruisesMaster_GetAppCruisesList");
        params.addProperty("beHottest", hottest);
        params.addProperty("PageIndex", pageIndex);
        params.addProperty("PageSize", pageSize);
        return params;
    }

    public static RequestParams buildAppRouteShipListRequest(String brand, boolean hottest, int pageIndex, int pageSize) {
        RequestParams params = new RequestParams(NAMESPACE, "shipMaster_GetAppRouteShipList");
        params.addProperty("ship_cruises", brand);
        params.addProperty("beHottest", hottest);
        params.addProperty("PageIndex", pageIndex);
        params.addProperty("PageSize", pageSize);
        return params;
    }

    public static RequestParams buildZoneListRequest(boolean hottest) {
        RequestParams params = new RequestParams(NAMESPACE, "zoneMaster_GetAppZoneList");
        params.addProperty("beHottest", hottest);
        return params;
    }

    public static RequestParams buildRouteByCalendarRequest(String port, String brand, String ship, boolean withTopics, int year, int month) {
        // The calendar request covers one year and month. The lotted request below adds a day and
        // paging, so it returns one page of routes for a single date.
        RequestParams params = new RequestParams(NAMESPACE, "storeRouteMaster_GetRouteListByCalendar");
        params.addProperty("route_port", port);
        params.addProperty("route_cruises", brand);
        params.addProperty("route_ship", ship);
        params.addProperty("beTopics", withTopics);
        params.addProperty("nYear", year);
        params.addProperty("nMonth", month);
        return params;
    }

    public static RequestParams buildRouteByLottedRequest(String port, String brand, String ship, boolean withTopics, int year, int month, int day, int pageIndex, int pageSize) {
        RequestParams params = new RequestParams(NAMESPACE, "storeRouteMaster_GetRouteListByLotted");
        params.addProperty("route_port", port);
        params.addProperty("route_cruises", brand);
        params.addProperty("route_ship", ship);
        params.addProperty("beTopics", withTopics);
        params.addProperty("nYear", year);
        params.addProperty("nMonth", month);
        params.addProperty("nDay", day);
        params.addProperty("PageIndex", pageIndex);
        params.addProperty("PageSize", pageSize);
        return params;
    }

    public static RequestParams getPortDockedParams(int routeId) {
        // Docked ports are looked up by the route id alone.
        RequestParams params = new RequestParams(NAMESPACE, "storeRouteMaster_GetPortDockedListByRoute");
        params.addProperty("ident_route", routeId);
        return params;
    }

    public static RequestParams buildTradeCheckoutProgressRequest(int userId, int storeId, int tradeId, boolean refresh) {
        // beRefresh is sent with the three ids, as in pushStoreTrade.
        RequestParams params = new RequestParams(NAMESPACE, "storeTradeMaster_GetTradeCheckoutProgress");
        params.addProperty("ident_owner", userId);
        params.addProperty("ident_store", storeId);
        params.addProperty("ident_trade", tradeId);
        params.addProperty("beRefresh", refresh);
        return params;
    }

    /**
     * Cancelling sends the same owner, store and trade ids as the checkout progress call, but
     * takes store and trade as strings while that call takes ints.
     */
    public static RequestParams buildCancelProgressRequest(int userId, String storeId, String tradeId) {
        RequestParams params = new RequestParams(NAMESPACE, "storeTradeMaster_CancelTradeProgressByOwner");
        params.addProperty("ident_owner", userId);
        params.addProperty("ident_store", storeId);
        params.addProperty("ident_trade", tradeId);
        return params;
    }

    public static RequestParams buildTradeDeliveryListRequest(int userId, int pageIndex, int pageSize) {
        // These three delivery builders are the same ones that fetchDeliveryAddresses,
        // pushTradeDelivery and removeTradeDelivery run, so editing them changes both the deferred
        // and the immediate paths.
        RequestParams params = new RequestParams(NAMESPACE, "storeTradeMaster_GetTradeDeliveryListByOwner");
        params.addProperty("ident_owner", userId);
        params.addProperty("PageIndex", pageIndex);
        params.addProperty("PageSize", pageSize);
        return params;
    }

    public static RequestParams buildPushTradeDeliveryRequest(int userId, String jsonArray) {
        RequestParams params = new RequestParams(NAMESPACE, "storeTradeMaster_PushToTradeDeliveryByOwner");
        params.addProperty("ident_owner", userId);
        params.addProperty("strPostJsons", jsonArray);
        return params;
    }

    public static RequestParams buildRemoveDeliveryRequest(int userId, int ident) {
        RequestParams params = new RequestParams(NAMESPACE, "storeTradeMaster_RemoveTradeDeliveryByIdent");
        params.addProperty("ident_owner", userId);
        params.addProperty("ident", ident);
        return params;
    }

    public static RequestParams buildEntryActiveTopicsRequest(int userId, String topicsId, String jsonArray) {
        // Topic ids are strings in every activeTopics builder, unlike the int ids used elsewhere.
        RequestParams params = new RequestParams(NAMESPACE, "activeTopics_EntryActiveTopicsByOwner");
        params.addProperty("ident_owner", userId);
        params.addProperty("ident_topics", topicsId);
        params.addProperty("strPostJsons", jsonArray);
        return params;
    }

    public static RequestParams getMatchesLotted(String topicsId) {
        RequestParams params = new RequestParams(NAMESPACE, "activeTopics_GetActiveTopicsMaster");
        params.addProperty("ident_topics", topicsId);
        return params;
    }

    public static RequestParams getMatchesMembers(String topicsId, int pageIndex, int pageSize) {
        // Topic members are paged, while the topic master request in getMatchesLotted sends only
        // the topic id.
        RequestParams params = new RequestParams(NAMESPACE, "activeTopics_GetActiveTopicsMemberList");
        params.addProperty("ident_topics", topicsId);
        params.addProperty("PageIndex", pageIndex);
        params.addProperty("PageSize", pageSize);
        return params;
    }

    public static RequestParams quitMatches(int userId, String topicsId) {
        // Leaving a topic sends the owner and topic ids, whereas joining through
        // buildEntryActiveTopicsRequest also sends a JSON string.
        RequestParams params = new RequestParams(NAMESPACE, "activeTopics_PopOutActiveTopicsByOwner");
        params.addProperty("ident_owner", userId);
        params.addProperty("ident_topics", topicsId);
        return params;
    }

    public static RequestParams buildFamilyByCruisesRequest(String ship) {
        // The three summary requests take a ship, a port, or a ship and a cabin, each passed as a
        // string.
        RequestParams params = new RequestParams(NAMESPACE, "storeReview_GetReviewFamilyByCruises");
        params.addProperty("review_ship", ship);
        return params;
    }

    public static RequestParams buildFamilyByTravelCityRequest(String port) {
        RequestParams params = new RequestParams(NAMESPACE, "storeReview_GetReviewFamilyByTravelCity");
        params.addProperty("review_port", port);
        return params;
    }

    public static RequestParams buildReviewFamilyByCabinRequest(String ship, String cabin) {
        RequestParams params = new RequestParams(NAMESPACE, "storeReview_GetReviewFamilyByCabin");
        params.addProperty("review_ship", ship);
        params.addProperty("review_cabin", cabin);
        return params;
    }

    public static RequestParams buildReviewListByFineRequest(int userId, String ship, String port, String cabin, String fine, int pageIndex, int pageSize) {
        // Every review-list builder sends the owner id and paging. The filters differ between
        // them: fine here, a size limit for the cruise and cabin lists, and a minimum score for
        // the travel list.
        RequestParams params = new RequestParams(NAMESPACE, "storeReview_GetReviewListByFine");
        params.addProperty("ident_owner", userId);
        params.addProperty("review_ship", ship);
        params.addProperty("review_port", port);
        params.addProperty("review_cabin", cabin);
        params.addProperty("review_fine", fine);
        params.addProperty("PageIndex", pageIndex);
        params.addProperty("PageSize", pageSize);
        return params;
    }

    public static RequestParams buildReviewListByCruisesRequest(int userId, String ship, String star, String partner, String cabin, int sizeLimit, int pageIndex, int pageSize) {
        RequestParams params = new RequestParams(NAMESPACE, "storeReview_GetReviewListByCruises");
        params.addProperty("ident_owner", userId);
        params.addProperty("review_ship", ship);
        params.addProperty("review_star", star);
        params.addProperty("review_partner", partner);
        params.addProperty("review_cabin", cabin);
        params.addProperty("nSizeLimit", sizeLimit);
        params.addProperty("PageIndex", pageIndex);
        params.addProperty("PageSize", pageSize);
        return params;
    }

    public static RequestParams buildReviewListByCabinRequest(int userId, String ship, String cabin, String star, String partner, int sizeLimit, int pageIndex, int pageSize) {
        RequestParams params = new RequestParams(NAMESPACE, "storeReview_GetReviewListByCabin");
        params.addProperty("ident_owner", userId);
        params.addProperty("review_ship", ship);
        params.addProperty("review_cabin", cabin);
        params.addProperty("review_star", star);
        params.addProperty("review_partner", partner);
        params.addProperty("nSizeLimit", sizeLimit);
        params.addProperty("PageIndex", pageIndex);
        params.addProperty("PageSize", pageSize);
        return params;
    }

    public static RequestParams buildReviewListByTravelRequest(int userId, String port, String star, String partner, int minScore, int pageIndex, int pageSize) {
        RequestParams params = new RequestParams(NAMESPACE, "storeReview_GetReviewListByTravel");
        params.addProperty("ident_owner", userId);
        params.addProperty("review_port", port);
        params.addProperty("review_star", star);
        params.addProperty("review_partner", partner);
        // nMinScore is an int threshold sent unchanged; no range is checked here.
        params.addProperty("nMinScore", minScore);
        params.addProperty("PageIndex", pageIndex);
        params.addProperty("PageSize", pageSize);
        return params;
    }

    public static RequestParams buildVspotReviewRequest(int userId, String portId, String vspotId, boolean deserved) {
        // beDeserved is a boolean sent unchanged; the port and spot ids go as strings, the same
        // type TravelVspotBean holds them in.
        RequestParams params = new RequestParams(NAMESPACE, "storeReview_PushToVspotReview");
        params.addProperty("ident_owner", userId);
        params.addProperty("ident_port", portId);
        params.addProperty("ident_vspot", vspotId);
        params.addProperty("beDeserved", deserved);
        return params;
    }

    public static RequestParams buildReviewDetailsRequest(int userId, int reviewId) {
        RequestParams params = new RequestParams(NAMESPACE, "storeReview_GetReviewDetails");
        params.addProperty("ident_owner", userId);
        params.addProperty("ident_review", reviewId);
        return params;
    }

    public static RequestParams buildMyPublishedReviewsRequest(int likerId, int pageIndex, int pageSize) {
        // Published reviews are keyed by ident_liker alone, while collected reviews use
        // ident_owner, so the two list builders send different id properties.
        RequestParams params = new RequestParams(NAMESPACE, "storeReview_GetReviewListByLiker");
        params.addProperty("ident_liker", likerId);
        params.addProperty("PageIndex", pageIndex);
        params.addProperty("PageSize", pageSize);
        return params;
    }

    public static RequestParams buildMyCollectedReviewsRequest(int userId, int pageIndex, int pageSize) {
        RequestParams params = new RequestParams(NAMESPACE, "storeReview_GetReviewListByCollected");
        params.addProperty("ident_owner", userId);
        params.addProperty("PageIndex", pageIndex);
        params.addProperty("PageSize", pageSize);
        return params;
    }

    public static RequestParams buildCollectByReviewRequest(int userId, int reviewId) {
        // Collecting a review and popping it out send the same owner and review pair and differ
        // only in the operation name.
        RequestParams params = new RequestParams(NAMESPACE, "storeReview_PushToCollectByReview");
        params.addProperty("ident_owner", userId);
        params.addProperty("ident_review", reviewId);
        return params;
    }

    public static RequestParams buildPopOutCollectedRequest(int userId, int reviewId) {
        RequestParams params = new RequestParams(NAMESPACE, "storeReview_PopOutCollectedByOwner");
        params.addProperty("ident_owner", userId);
        params.addProperty("ident_review", reviewId);
        return params;
    }

    public static RequestParams getPushReviewParams(int userId, int routeId, String reviewJson, String portJson) {
        // The review and its port data go as two separate JSON strings, together with the owner
        // and route ids; the caller builds their content.
        RequestParams params = new RequestParams(NAMESPACE, "storeReview_PushToReviewByOwner");
        params.addProperty("ident_owner", userId);
        params.addProperty("ident_route", routeId);
        params.addProperty("strReviewJson", reviewJson);
        params.addProperty("strPortJson", portJson);
        return params;
    }

    public static RequestParams buildTalkListRequest(int sourceId, int styles) {
        // Runs the same operation as fetchTalkList but returns the params instead of a parsed
        // list.
        RequestParams params = new RequestParams(NAMESPACE, "talkMaster_GetTalkList");
        params.addProperty("ident_sources", sourceId);
        params.addProperty("talk_styles", styles);
        return params;
    }

    public static RequestParams buildPushReviewTalkRequest(int sourceId, int userId, int takerId, String remark) {
        // ident_taker goes beside the source and owner ids; review talks and photo talks send the
        // same four properties under different operations.
        RequestParams params = new RequestParams(NAMESPACE, "talkMaster_PushToTalkMasterByReview");
        params.addProperty("ident_sources", sourceId);
        params.addProperty("ident_owner", userId);
        params.addProperty("ident_taker", takerId);
        params.addProperty("strRemark", remark);
        return params;
    }

    public static RequestParams buildPushTalkByAppRequest(int userId, String remark) {
        // The app-wide talk carries only the owner id and the text, with no source or taker.
        RequestParams params = new RequestParams(NAMESPACE, "talkMaster_PushToTalkMasterByApp");
        params.addProperty("ident_owner", userId);
        params.addProperty("strRemark", remark);
        return params;
    }

    public static RequestParams getAlbumComments(int sourceId, int pageIndex, int pageSize) {
        // Photo comments are paged, unlike buildTalkListRequest, which sends only a source and a
        // style.
        RequestParams params = new RequestParams(NAMESPACE, "talkMaster_GetTalkListByPhoto");
        params.addProperty("ident_sources", sourceId);
        params.addProperty("PageIndex", pageIndex);
        params.addProperty("PageSize", pageSize);
        return params;
    }

    public static RequestParams addAlbumComment(int sourceId, int userId, int takerId, String remark) {
        RequestParams params = new RequestParams(NAMESPACE, "talkMaster_PushToTalkMasterByPhoto");
        params.addProperty("ident_sources", sourceId);
        params.addProperty("ident_owner", userId);
        params.addProperty("ident_taker", takerId);
        params.addProperty("strRemark", remark);
        return params;
    }

    public static RequestParams buildPhotoAlbumListRequest(int userId, String style, String ship, int pageIndex, int pageSize) {
        // Photo lists are filtered by style and ship here, or by port in the builder below; both
        // send the owner id and paging.
        RequestParams params = new RequestParams(NAMESPACE, "photoAlbums_GetPhotoAlbumList");
        params.addProperty("ident_owner", userId);
        params.addProperty("photo_styles", style);
        params.addProperty("review_ship", ship);
        params.addProperty("PageIndex", pageIndex);
        params.addProperty("PageSize", pageSize);
        return params;
    }

    public static RequestParams buildPhotoAlbumByPortRequest(int userId, String port, int pageIndex, int pageSize) {
        RequestParams params = new RequestParams(NAMESPACE, "photoAlbums_GetPhotoAlbumListByPort");
        params.addProperty("ident_owner", userId);
        params.addProperty("review_port", port);
        params.addProperty("PageIndex", pageIndex);
        params.addProperty("PageSize", pageSize);
        return params;
    }

    public static RequestParams buildCollectByPhotoRequest(int userId, int sourceId, int photoId) {
        // Collecting a photo and popping it out send the owner, source and photo ids and differ
        // only in the operation name.
        RequestParams params = new RequestParams(NAMESPACE, "photoAlbums_PushToCollectByPhoto");
        params.addProperty("ident_owner", userId);
        params.addProperty("ident_sources", sourceId);
        params.addProperty("ident_photo", photoId);
        return params;
    }

    public static RequestParams buildPopOutPhotoCollectedRequest(int userId, int sourceId, int photoId) {
        RequestParams params = new RequestParams(NAMESPACE, "photoAlbums_PopOutPhotoCollectedByOwner");
        params.addProperty("ident_owner", userId);
        params.addProperty("ident_sources", sourceId);
        params.addProperty("ident_photo", photoId);
        return params;
    }

    public static RequestParams buildActiveTopicsRequest(int userId) {
        RequestParams params = new RequestParams(NAMESPACE, "activeTopics_GetActiveTopicsList");
        params.addProperty("ident_owner", userId);
        return params;
    }

    public static RequestParams buildActiveListByLikerRequest(int userId, int likerId, String classes, String lat, String lng, int pageIndex, int pageSize) {
        // Latitude and longitude go as strings, so the caller formats them; both active list
        // builders send them along with the owner id and paging.
        RequestParams params = new RequestParams(NAMESPACE, "activeMaster_GetActiveListByLiker");
        params.addProperty("ident_owner", userId);
        params.addProperty("ident_liker", likerId);
        params.addProperty("active_classes", classes);
        params.addProperty("dLocateLat", lat);
        params.addProperty("dLocateLng", lng);
        params.addProperty("PageIndex", pageIndex);
        params.addProperty("PageSize", pageSize);
        return params;
    }

    public static RequestParams buildActiveListByTopicsRequest(int userId, String topicsId, String lat, String lng, int pageIndex, int pageSize) {
        // Same properties as the liker list, but ident_topics replaces ident_liker and
        // active_classes is not sent.
        RequestParams params = new RequestParams(NAMESPACE, "activeMaster_GetActiveListByTopics");
        params.addProperty("ident_owner", userId);
        params.addProperty("ident_topics", topicsId);
        params.addProperty("dLocateLat", lat);
        params.addProperty("dLocateLng", lng);
        params.addProperty("PageIndex", pageIndex);
        params.addProperty("PageSize", pageSize);
        return params;
    }

    public static RequestParams buildActiveDetailsRequest(int userId, int activeId) {
        RequestParams params = new RequestParams(NAMESPACE, "activeMaster_GetActiveDetails");
        params.addProperty("ident_owner", userId);
        // The active id is sent under the plain property ident, not under ident_sources as in the
        // like builders.
        params.addProperty("ident", activeId);
        return params;
    }

    public static RequestParams buildPushActiveRequest(int userId, String jsonArray) {
        RequestParams params = new RequestParams(NAMESPACE, "activeMaster_PushToActiveMasterByOwner");
        params.addProperty("ident_owner", userId);
        params.addProperty("strPostJsons", jsonArray);
        return params;
    }

    public static RequestParams buildFollowRequest(int userId, int likerId) {
        // Follow and unfollow send the same owner and liker pair and differ only in the operation
        // name.
        RequestParams params = new RequestParams(NAMESPACE, "followMaster_PushToFollowByLiker");
        params.addProperty("ident_owner", userId);
        params.addProperty("ident_liker", likerId);
        return params;
    }

    public static RequestParams buildUnfollowRequest(int userId, int likerId) {
        RequestParams params = new RequestParams(NAMESPACE, "followMaster_PopOutFollowByLiker");
        params.addProperty("ident_owner", userId);
        params.addProperty("ident_liker", likerId);
        return params;
    }

    public static RequestParams buildNotifGroupRequest(String category, int pageIndex, int pageSize) {
        // category is sent as a string together with paging; buildCenterDetailsRequest then
        // fetches one entry by its int ident.
        RequestParams params = new RequestParams(NAMESPACE, "centerMaster_GetAppCenterListByCategory");
        params.addProperty("center_category", category);
        params.addProperty("PageIndex", pageIndex);
        params.addProperty("PageSize", pageSize);
        return params;
    }

    public static RequestParams buildCenterDetailsRequest(int centerId) {
        RequestParams params = new RequestParams(NAMESPACE, "centerMaster_GetAppCenterMaster");
        params.addProperty("ident", centerId);
        return params;
    }
}

/*
 * Carries a list of records, each made of fifty-eight string fields and two lists: one of untyped
 * elements and one of line items with twenty-three string fields each. Data enters only through
 * setters and leaves only through getters, and no method computes, checks or converts a value, so
 * what is stored is exactly what is returned. Unset fields stay null, including data and both
 * nested lists. Lists are held by reference, so the list given to a setter and the list returned
 * by its getter are one object, and a change through either is visible to every holder.
 */
package com.garvaza.cruise.model;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

/**
 * data is the only field this class adds over ServiceResult, and nothing here touches the
 * inherited members.
 */
public class TradeDetailModel extends ServiceResult {
    /**
     * Null until setData runs; a reader that iterates must handle both null and an empty list.
     */
    private List<DataBean> data;

    /**
     * Returns the stored list itself rather than a copy, so adding or removing elements through
     * the result changes this model.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean is built without any TradeDetailModel instance and the same
     * record can appear in more than one data list.
     */
    public static class DataBean {
        /**
         * ident, ident_classes, ident_kind and ident_store are four separate strings; nothing here
         * links them to each other or to the ident-named fields of the nested line items.
         */
        private String ident;
        private String ident_classes;
        private String ident_kind;
        private String ident_store;
        /**
         * The only field whose name starts with an upper-case letter; it is stored apart from
         * QrcodeDetails, so nothing keeps this text equal to that list's size.
         */
        private String QrcodeCount;
        private String store_discount;
        private String store_face;
        private String store_freight;
        /**
         * store_loc1 to store_loc4 are four positional strings, each with its own accessor pair;
         * there is no array form, so code that walks them must name all four.
         */
        private String store_loc1;
        private String store_loc2;
        private String store_loc3;
        private String store_loc4;
        private String store_locate;
        /**
         * The paired _lat and _lng strings are kept as text, so a value set as "31.230416" returns
         * with every digit intact; numeric use needs a parse, and the null default has to be
         * handled first.
         */
        private String store_locate_lat;
        private String store_locate_lng;
        private String store_merchant;
        private String store_person;
        private String store_phone;
        private String store_photo;
        private String store_range;
        /**
         * Held apart from tradeGoodsDetails; a value of "2" does not guarantee two elements in
         * that list, or that the list is set at all.
         */
        private String tradeGoodsCount;
        /**
         * No amount field here is derived from any other, so a total that a caller computes from
         * several of these strings can differ from the one stored.
         */
        private String trade_amount;
        private String trade_cash_amount;
        private String trade_code;
        private String trade_coupons;
        private String trade_deliver;
        private String trade_exchange;
        private String trade_express;
        private String trade_express_code;
        private String trade_express_name;
        private String trade_freight_amount;
        private String trade_goods_amount;
        private String trade_linkman;
        private String trade_linkphone;
        private String trade_linkrank;
        /**
         * Unlike the four store_loc slots there are three trade_loc slots, so the two sets do not
         * map onto each other one to one.
         */
        private String trade_loc1;
        private String trade_loc2;
        private String trade_loc3;
        private String trade_locate;
        private String trade_locate_lat;
        private String trade_locate_lng;
        private String trade_out_number;
        /**
         * trade_process, trade_refund_status and trade_status each have an _info partner stored
         * separately; setting one never updates its partner, so a pair stays consistent only if
         * both setters are called.
         */
        private String trade_process;
        private String trade_process_info;
        private String trade_rating;
        /**
         * trade_rating and trade_rating_star are separate strings; a value such as "4" is neither
         * converted nor checked against any range here.
         */
        private String trade_rating_star;
        private String trade_refund_amount;
        private String trade_refund_disagree;
        private String trade_refund_remark;
        private String trade_refund_status;
        private String trade_refund_status_info;
        /**
         * trade_remark and its _people, _times and _tips companions are four independent strings,
         * each with its own accessor pair and a null default.
         */
        private String trade_remark;
        private String trade_remark_people;
        private String trade_remark_times;
        private String trade_remark_tips;
        private String trade_status;
        private String trade_status_info;
        private String trade_times;
        /**
         * Declared as List<Object>, so the compiler accepts elements of any type and readers get
         * them back untyped, needing a check and a cast for each one.
         */
        private List<Object> QrcodeDetails;
        /**
         * Typed list of line items, null until setTradeGoodsDetails is called.
         */
        private List<TradeGoodsDetailsBean> tradeGoodsDetails;

        /**
         * Getters return fields directly with no defaulting, so an unset field reads as null
         * rather than as an empty string.
         */
        public String getIdent() {
            return ident;
        }

        public String getIdent_classes() {
            return ident_classes;
        }

        public String getIdent_kind() {
            return ident_kind;
        }

        public String getIdent_store() {
            return ident_store;
        }

        public String getQrcodeCount() {
            return QrcodeCount;
        }

        /**
         * Returns the list reference itself; casting an element to the wrong type fails only at
         * the point where that element is cast, not when the list is read.
         */
        public List<Object> getQrcodeDetails() {
            return QrcodeDetails;
        }

        public String getStore_discount() {
            return store_discount;
        }

        public String getStore_face() {
            return store_face;
        }

        public String getStore_freight() {
            return store_freight;
        }

        public String getStore_loc1() {
            return store_loc1;
        }

        public String getStore_loc2() {
            return store_loc2;
        }

        public String getStore_loc3() {
            return store_loc3;
        }

        public String getStore_loc4() {
            return store_loc4;
        }

        public String getStore_locate() {
            return store_locate;
        }

        public String getStore_locate_lat() {
            return store_locate_lat;
        }

        public String getStore_locate_lng() {
            return store_locate_lng;
        }

        public String getStore_merchant() {
            return store_merchant;
        }

        public String getStore_person() {
            return store_person;
        }

        public String getStore_phone() {
            return store_phone;
        }

        public String getStore_photo() {
            return store_photo;
        }

        public String getStore_range() {
            return store_range;
        }

        public String getTradeGoodsCount() {
            return tradeGoodsCount;
        }

        /**
         * Same list object that was passed to setTradeGoodsDetails, so clearing it here clears it
         * for every holder of this record.
         */
        public List<TradeGoodsDetailsBean> getTradeGoodsDetails() {
            return tradeGoodsDetails;
        }

        public String getTrade_amount() {
            return trade_amount;
        }

        public String getTrade_cash_amount() {
            return trade_cash_amount;
        }

        public String getTrade_code() {
            return trade_code;
        }

        public String getTrade_coupons() {
            return trade_coupons;
        }

        public String getTrade_deliver() {
            return trade_deliver;
        }

        public String getTrade_exchange() {
            return trade_exchange;
        }

        public String getTrade_express() {
            return trade_express;
        }

        public String getTrade_express_code() {
            return trade_express_code;
        }

        public String getTrade_express_name() {
            return trade_express_name;
        }

        public String getTrade_freight_amount() {
            return trade_freight_amount;
        }

        public String getTrade_goods_amount() {
            return trade_goods_amount;
        }

        public String getTrade_linkman() {
            return trade_linkman;
        }

        public String getTrade_linkphone() {
            return trade_linkphone;
        }

        public String getTrade_linkrank() {
            return trade_linkrank;
        }

        public String getTrade_loc1() {
            return trade_loc1;
        }

        public String getTrade_loc2() {
            return trade_loc2;
        }

        public String getTrade_loc3() {
            return trade_loc3;
        }

        public String getTrade_locate() {
            return trade_locate;
        }

        public String getTrade_locate_lat() {
            return trade_locate_lat;
        }

        public String getTrade_locate_lng() {
            return trade_locate_lng;
        }

        public String getTrade_out_number() {
            return trade_out_number;
        }

        public String getTrade_process() {
            return trade_process;
        }

        public String getTrade_process_info() {
            return trade_process_info;
        }

        public String getTrade_rating() {
            return trade_rating;
        }

        public String getTrade_rating_star() {
            return trade_rating_star;
        }

        public String getTrade_refund_amount() {
            return trade_refund_amount;
        }

        public String getTrade_refund_disagree() {
            return trade_refund_disagree;
        }

        public String getTrade_refund_remark() {
            return trade_refund_remark;
        }

        public String getTrade_refund_status() {
            return trade_refund_status;
        }

        public String getTrade_refund_status_info() {
            return trade_refund_status_info;
        }

        public String getTrade_remark() {
            return trade_remark;
        }

        public String getTrade_remark_people() {
            return trade_remark_people;
        }

        public String getTrade_remark_times() {
            return trade_remark_times;
        }

        public String getTrade_remark_tips() {
            return trade_remark_tips;
        }

        public String getTrade_status() {
            return trade_status;
        }

        public String getTrade_status_info() {
            return trade_status_info;
        }

        public String getTrade_times() {
            return trade_times;
        }

        /**
         * Setters store their argument unchanged, null included, so passing null returns the field
         * to its initial unset state.
         */
        public void setIdent(String ident) {
            this.ident = ident;
        }

        public void setIdent_classes(String ident_classes) {
            this.ident_classes = ident_classes;
        }

        public void setIdent_kind(String ident_kind) {
            this.ident_kind = ident_kind;
        }

        public void setIdent_store(String ident_store) {
            this.ident_store = ident_store;
        }

        public void setQrcodeCount(String QrcodeCount) {
            // The parameter keeps the upper-case spelling of the field and shadows it, so the
            // this. prefix is needed for the value to reach the field; a rename must update the
            // field, both accessors and this assignment together.
            this.QrcodeCount = QrcodeCount;
        }

        /**
         * Accepts any List<Object>, so a list mixing element types is stored without complaint.
         */
        public void setQrcodeDetails(List<Object> QrcodeDetails) {
            this.QrcodeDetails = QrcodeDetails;
        }

        public void setStore_discount(String store_discount) {
            this.store_discount = store_discount;
        }

        public void setStore_face(String store_face) {
            this.store_face = store_face;
        }

        public void setStore_freight(String store_freight) {
            this.store_freight = store_freight;
        }

        public void setStore_loc1(String store_loc1) {
            this.store_loc1 = store_loc1;
        }

        public void setStore_loc2(String store_loc2) {
            this.store_loc2 = store_loc2;
        }

        public void setStore_loc3(String store_loc3) {
            this.store_loc3 = store_loc3;
        }

        public void setStore_loc4(String store_loc4) {
            this.store_loc4 = store_loc4;
        }

        public void setStore_locate(String store_locate) {
            this.store_locate = store_locate;
        }

        public void setStore_locate_lat(String store_locate_lat) {
            this.store_locate_lat = store_locate_lat;
        }

        public void setStore_locate_lng(String store_locate_lng) {
            this.store_locate_lng = store_locate_lng;
        }

        public void setStore_merchant(String store_merchant) {
            this.store_merchant = store_merchant;
        }

        public void setStore_person(String store_person) {
            this.store_person = store_person;
        }

        public void setStore_phone(String store_phone) {
            this.store_phone = store_phone;
        }

        public void setStore_photo(String store_photo) {
            this.store_photo = store_photo;
        }

        public void setStore_range(String store_range) {
            this.store_range = store_range;
        }

        public void setTradeGoodsCount(String tradeGoodsCount) {
            this.tradeGoodsCount = tradeGoodsCount;
        }

        /**
         * Stores the caller's list without copying, so later changes the caller makes to it show
         * through getTradeGoodsDetails.
         */
        public void setTradeGoodsDetails(List<TradeGoodsDetailsBean> tradeGoodsDetails) {
            this.tradeGoodsDetails = tradeGoodsDetails;
        }

        public void setTrade_amount(String trade_amount) {
            this.trade_amount = trade_amount;
        }

        public void setTrade_cash_amount(String trade_cash_amount) {
            this.trade_cash_amount = trade_cash_amount;
        }

        public void setTrade_code(String trade_code) {
            this.trade_code = trade_code;
        }

        public void setTrade_coupons(String trade_coupons) {
            this.trade_coupons = trade_coupons;
        }

        public void setTrade_deliver(String trade_deliver) {
            this.trade_deliver = trade_deliver;
        }

        public void setTrade_exchange(String trade_exchange) {
            this.trade_exchange = trade_exchange;
        }

        public void setTrade_express(String trade_express) {
            this.trade_express = trade_express;
        }

        public void setTrade_express_code(String trade_express_code) {
            this.trade_express_code = trade_express_code;
        }

        public void setTrade_express_name(String trade_express_name) {
            this.trade_express_name = trade_express_name;
        }

        public void setTrade_freight_amount(String trade_freight_amount) {
            this.trade_freight_amount = trade_freight_amount;
        }

        public void setTrade_goods_amount(String trade_goods_amount) {
            this.trade_goods_amount = trade_goods_amount;
        }

        public void setTrade_linkman(String trade_linkman) {
            this.trade_linkman = trade_linkman;
        }

        public void setTrade_linkphone(String trade_linkphone) {
            this.trade_linkphone = trade_linkphone;
        }

        public void setTrade_linkrank(String trade_linkrank) {
            this.trade_linkrank = trade_linkrank;
        }

        public void setTrade_loc1(String trade_loc1) {
            this.trade_loc1 = trade_loc1;
        }

        public void setTrade_loc2(String trade_loc2) {
            this.trade_loc2 = trade_loc2;
        }

        public void setTrade_loc3(String trade_loc3) {
            this.trade_loc3 = trade_loc3;
        }

        public void setTrade_locate(String trade_locate) {
            this.trade_locate = trade_locate;
        }

        public void setTrade_locate_lat(String trade_locate_lat) {
            this.trade_locate_lat = trade_locate_lat;
        }

        public void setTrade_locate_lng(String trade_locate_lng) {
            this.trade_locate_lng = trade_locate_lng;
        }

        public void setTrade_out_number(String trade_out_number) {
            this.trade_out_number = trade_out_number;
        }

        public void setTrade_process(String trade_process) {
            this.trade_process = trade_process;
        }

        public void setTrade_process_info(String trade_process_info) {
            this.trade_process_info = trade_process_info;
        }

        public void setTrade_rating(String trade_rating) {
            this.trade_rating = trade_rating;
        }

        public void setTrade_rating_star(String trade_rating_star) {
            this.trade_rating_star = trade_rating_star;
        }

        public void setTrade_refund_amount(String trade_refund_amount) {
            this.trade_refund_amount = trade_refund_amount;
        }

        public void setTrade_refund_disagree(String trade_refund_disagree) {
            this.trade_refund_disagree = trade_refund_disagree;
        }

        public void setTrade_refund_remark(String trade_refund_remark) {
            this.trade_refund_remark = trade_refund_remark;
        }

        public void setTrade_refund_status(String trade_refund_status) {
            this.trade_refund_status = trade_refund_status;
        }

        public void setTrade_refund_status_info(String trade_refund_status_info) {
            this.trade_refund_status_info = trade_refund_status_info;
        }

        public void setTrade_remark(String trade_remark) {
            this.trade_remark = trade_remark;
        }

        public void setTrade_remark_people(String trade_remark_people) {
            this.trade_remark_people = trade_remark_people;
        }

        public void setTrade_remark_times(String trade_remark_times) {
            this.trade_remark_times = trade_remark_times;
        }

        public void setTrade_remark_tips(String trade_remark_tips) {
            this.trade_remark_tips = trade_remark_tips;
        }

        public void setTrade_status(String trade_status) {
            this.trade_status = trade_status;
        }

        public void setTrade_status_info(String trade_status_info) {
            this.trade_status_info = trade_status_info;
        }

        /**
         * trade_times and trade_remark_times are separate strings; setting one leaves the other
         * unchanged.
         */
        public void setTrade_times(String trade_times) {
            this.trade_times = trade_times;
        }

        /**
         * Static nested inside DataBean, so a line item can be created and filled without any
         * DataBean or TradeDetailModel, and it holds no reference back to the record that lists
         * it.
         */
        public static class TradeGoodsDetailsBean {
            /**
             * All twenty-three fields are strings with paired accessors, and none is computed from
             * another.
             */
            private String trade_goods_code;
            private String trade_goods_color;
            private String trade_goods_color_code;
            /**
             * Stored as text, so "3" and "03" are different stored values even though both parse
             * to the same number.
             */
            private String trade_goods_count;
            private String trade_goods_feature;
            private String trade_goods_ident;
            private String trade_goods_lot_code;
            /**
             * Kept exactly as given because nothing here checks it, so a value such as "-1" or
             * "abc" is stored and returned unchanged.
             */
            private String trade_goods_lot_leftdays;
            /**
             * trade_goods_lot_prices and trade_goods_price are separate strings, and neither is
             * derived from the other or from trade_goods_count, so a line total is the caller's
             * calculation: a count of "2" and a price of "15.00" parse to 2 × 15.00 = 30.00.
             */
            private String trade_goods_lot_prices;
            private String trade_goods_photo;
            private String trade_goods_pkg_unit;
            private String trade_goods_price;
            private String trade_goods_specs_name;
            private String trade_goods_specs_photo;
            private String trade_goods_specs_region;
            private String trade_goods_theme;
            private String trade_goods_unit;
            /**
             * The trade_route fields live on each line item, not on DataBean, so two items in one
             * record can carry different route values.
             */
            private String trade_route_cruises;
            private String trade_route_ident;
            private String trade_route_name;
            private String trade_route_port;
            private String trade_route_ship;
            private String trade_route_zone;

            public String getTrade_goods_code() {
                return trade_goods_code;
            }

            public String getTrade_goods_color() {
                return trade_goods_color;
            }

            public String getTrade_goods_color_code() {
                return trade_goods_color_code;
            }

            public String getTrade_goods_count() {
                return trade_goods_count;
            }

            public String getTrade_goods_feature() {
                return trade_goods_feature;
            }

            public String getTrade_goods_ident() {
                return trade_goods_ident;
            }

            public String getTrade_goods_lot_code() {
                return trade_goods_lot_code;
            }

            public String getTrade_goods_lot_leftdays() {
                return trade_goods_lot_leftdays;
            }

            public String getTrade_goods_lot_prices() {
                return trade_goods_lot_prices;
            }

            public String getTrade_goods_photo() {
                return trade_goods_photo;
            }

            public String getTrade_goods_pkg_unit() {
                return trade_goods_pkg_unit;
            }

            public String getTrade_goods_price() {
                return trade_goods_price;
            }

            public String getTrade_goods_specs_name() {
                return trade_goods_specs_name;
            }

            public String getTrade_goods_specs_photo() {
                return trade_goods_specs_photo;
            }

            public String getTrade_goods_specs_region() {
                return trade_goods_specs_region;
            }

            public String getTrade_goods_theme() {
                return trade_goods_theme;
            }

            public String getTrade_goods_unit() {
                return trade_goods_unit;
            }

            public String getTrade_route_cruises() {
                return trade_route_cruises;
            }

            public String getTrade_route_ident() {
                return trade_route_ident;
            }

            public String getTrade_route_name() {
                return trade_route_name;
            }

            public String getTrade_route_port() {
                return trade_route_port;
            }

            public String getTrade_route_ship() {
                return trade_route_ship;
            }

            public String getTrade_route_zone() {
                return trade_route_zone;
            }

            /**
             * Each setter assigns its argument directly, and nothing else in this object reacts to
             * the call.
             */
            public void setTrade_goods_code(String trade_goods_code) {
                this.trade_goods_code = trade_goods_code;
            }

            public void setTrade_goods_color(String trade_goods_color) {
                this.trade_goods_color = trade_goods_color;
            }

            public void setTrade_goods_color_code(String trade_goods_color_code) {
                this.trade_goods_color_code = trade_goods_color_code;
            }

            public void setTrade_goods_count(String trade_goods_count) {
                this.trade_goods_count = trade_goods_count;
            }

            public void setTrade_goods_feature(String trade_goods_feature) {
                this.trade_goods_feature = trade_goods_feature;
            }

            public void setTrade_goods_ident(String trade_goods_ident) {
                this.trade_goods_ident = trade_goods_ident;
            }

            public void setTrade_goods_lot_code(String trade_goods_lot_code) {
                this.trade_goods_lot_code = trade_goods_lot_code;
            }

            public void setTrade_goods_lot_leftdays(String trade_goods_lot_leftdays) {
                this.trade_goods_lot_leftdays = trade_goods_lot_leftdays;
            }

            public void setTrade_goods_lot_prices(String trade_goods_lot_prices) {
                this.trade_goods_lot_prices = trade_goods_lot_prices;
            }

            public void setTrade_goods_photo(String trade_goods_photo) {
                this.trade_goods_photo = trade_goods_photo;
            }

            public void setTrade_goods_pkg_unit(String trade_goods_pkg_unit) {
                this.trade_goods_pkg_unit = trade_goods_pkg_unit;
            }

            public void setTrade_goods_price(String trade_goods_price) {
                this.trade_goods_price = trade_goods_price;
            }

            public void setTrade_goods_specs_name(String trade_goods_specs_name) {
                this.trade_goods_specs_name = trade_goods_specs_name;
            }

            public void setTrade_goods_specs_photo(String trade_goods_specs_photo) {
                this.trade_goods_specs_photo = trade_goods_specs_photo;
            }

            public void setTrade_goods_specs_region(String trade_goods_specs_region) {
                this.trade_goods_specs_region = trade_goods_specs_region;
            }

            public void setTrade_goods_theme(String trade_goods_theme) {
                this.trade_goods_theme = trade_goods_theme;
            }

            public void setTrade_goods_unit(String trade_goods_unit) {
                this.trade_goods_unit = trade_goods_unit;
            }

            public void setTrade_route_cruises(String trade_route_cruises) {
                this.trade_route_cruises = trade_route_cruises;
            }

            public void setTrade_route_ident(String trade_route_ident) {
                this.trade_route_ident = trade_route_ident;
            }

            public void setTrade_route_name(String trade_route_name) {
                this.trade_route_name = trade_route_name;
            }

            public void setTrade_route_port(String trade_route_port) {
                this.trade_route_port = trade_route_port;
            }

            public void setTrade_route_ship(String trade_route_ship) {
                this.trade_route_ship = trade_route_ship;
            }

            /**
             * Like every setter here, this overwrites any earlier value without keeping it, so
             * setting the same value twice leaves the same state as setting it once.
             */
            public void setTrade_route_zone(String trade_route_zone) {
                this.trade_route_zone = trade_route_zone;
            }
        }
    }
}

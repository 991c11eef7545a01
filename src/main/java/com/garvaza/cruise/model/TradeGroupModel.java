/*
 * Holds a list of per-trade records next to whatever ServiceResult carries. TradeGroupModel wraps
 * the list in data, and each DataBean is a flat set of String properties that are read and written
 * only through plain getters and setters. Nothing here computes, validates or converts a value:
 * each one stays exactly the String it was set to, and is null until set. Callers fill a bean
 * through the setters, or through any name-based mapping onto these properties, and read the
 * values back later, so the accessor names are the contract between whoever writes a record and
 * whoever reads it.
 */
package com.garvaza.cruise.model;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

/**
 * Subclassing ServiceResult lets one object carry both the inherited members and the trade list;
 * this class adds only the list and does not touch the parent's state.
 */
public class TradeGroupModel extends ServiceResult {

    /**
     * Null until setData is called and never defaulted to an empty list, so readers must check for
     * null before iterating or calling size().
     */
    private List<DataBean> data;

    /**
     * Returns the stored reference itself, not a copy, so a change made through the returned list
     * is seen by every other holder of this model.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given reference as is; null or an empty list is accepted, and later changes to
     * the caller's list show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

/**
 * Declared static so it can be created without an enclosing TradeGroupModel, which list elements
 * built by reflection or no-argument construction need; it has only the implicit no-argument
 * constructor.
 */
public static class DataBean {

        /**
         * Every field is a String, including ones whose names suggest numbers, so compareTo gives
         * string order rather than numeric order: "10".compareTo("9") is negative because '1'
         * sorts before '9'. Parse values before doing arithmetic or numeric sorting.
         */
        private String ident;
        private String trade_goods_ident;
        private String trade_goods_lot_code;
        /**
         * Kept as text like the rest; a caller that needs a number of days must parse it and
         * handle null or non-numeric values, since nothing here checks them.
         */
        private String trade_goods_lot_leftdays;
        private String trade_goods_specs_name;
        /**
         * Plural in name but still a single String; nothing in this class splits it into separate
         * values.
         */
        private String trade_goods_prices;
        private String trade_goods_specs_photo;
        /**
         * Distinct from tradeGoodsCount further down: the two have separate fields and separate
         * accessors (getTrade_goods_count versus getTradeGoodsCount), so setting one never changes
         * the other.
         */
        private String trade_goods_count;
        private String trade_goods_theme;
        private String trade_status_info;
        private String trade_status;
        private String trade_times;
        private String trade_process_info;
        private String trade_process;
        private String trade_rating;
        /**
         * Stored apart from trade_rating; the class keeps no relation between the two, and either
         * can be set without the other.
         */
        private String trade_rating_star;
        private String trade_remark_times;
        private String trade_remark_tips;
        private String trade_remark_people;
        private String trade_refund_status;
        private String trade_linkman;
        private String trade_linkphone;
        private String trade_linkrank;
        /**
         * Like trade_cash_amount and trade_refund_amount, this is held as text. new
         * BigDecimal(value) keeps the decimal digits exact, while Double.parseDouble can introduce
         * binary rounding. Both throw on null or non-numeric input, so guard before converting.
         */
        private String trade_amount;
        /**
         * The only camelCase field in the class. Its bean property name is tradeGoodsCount, while
         * the others keep their underscores, for example trade_goods_count, so a name-based
         * mapping treats them as two unrelated keys.
         */
        private String tradeGoodsCount;
        private String trade_goods_unit;
        private String trade_goods_pkg_unit;
        private String trade_cash_amount;
        private String trade_refund_status_info;
        private String trade_goods_specs_region;
        private String trade_refund_amount;
        /**
         * Held separately from trade_goods_color_code; setting one does not update the other, so a
         * caller that changes one is responsible for keeping the two consistent.
         */
        private String trade_goods_color;
        private String trade_goods_color_code;
        private String trade_code;
        private String trade_goods_code;
        private String trade_goods_photo;
        private String trade_refund_remark;
        private String trade_goods_feature;
        /**
         * The ident_ and store_ fields sit in the same flat bean as the trade fields, with no
         * nested object, so each record holds its own values for them.
         */
        private String ident_store;
        private String ident_kind;
        private String store_merchant;
        private String store_face;
        private String store_photo;
        private String store_range;

        /**
         * The getters below return their field directly with no default, so any of them returns
         * null for a property that was never set.
         */
        public String getIdent() {
            return ident;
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

        public String getTrade_goods_specs_name() {
            return trade_goods_specs_name;
        }

        public String getTrade_goods_prices() {
            return trade_goods_prices;
        }

        public String getTrade_goods_specs_photo() {
            return trade_goods_specs_photo;
        }

        public String getTrade_goods_count() {
            return trade_goods_count;
        }

        public String getTrade_goods_theme() {
            return trade_goods_theme;
        }

        public String getTrade_status_info() {
            return trade_status_info;
        }

        public String getTrade_status() {
            return trade_status;
        }

        public String getTrade_times() {
            return trade_times;
        }

        public String getTrade_process_info() {
            return trade_process_info;
        }

        public String getTrade_process() {
            return trade_process;
        }

        public String getTrade_rating() {
            return trade_rating;
        }

        public String getTrade_rating_star() {
            return trade_rating_star;
        }

        public String getTrade_remark_times() {
            return trade_remark_times;
        }

        public String getTrade_remark_tips() {
            return trade_remark_tips;
        }

        public String getTrade_remark_people() {
            return trade_remark_people;
        }

        public String getTrade_refund_status() {
            return trade_refund_status;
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

        public String getTrade_amount() {
            return trade_amount;
        }

        /**
         * Reads the camelCase field only; it never falls back to trade_goods_count when this one
         * is null.
         */
        public String getTradeGoodsCount() {
            return tradeGoodsCount;
        }

        public String getTrade_goods_unit() {
            return trade_goods_unit;
        }

        public String getTrade_goods_pkg_unit() {
            return trade_goods_pkg_unit;
        }

        public String getTrade_cash_amount() {
            return trade_cash_amount;
        }

        public String getTrade_refund_status_info() {
            return trade_refund_status_info;
        }

        public String getTrade_goods_specs_region() {
            return trade_goods_specs_region;
        }

        public String getTrade_refund_amount() {
            return trade_refund_amount;
        }

        public String getTrade_goods_color() {
            return trade_goods_color;
        }

        public String getTrade_goods_color_code() {
            return trade_goods_color_code;
        }

        public String getTrade_code() {
            return trade_code;
        }

        public String getTrade_goods_code() {
            return trade_goods_code;
        }

        public String getTrade_goods_photo() {
            return trade_goods_photo;
        }

        public String getTrade_refund_remark() {
            return trade_refund_remark;
        }

        public String getTrade_goods_feature() {
            return trade_goods_feature;
        }

        public String getIdent_store() {
            return ident_store;
        }

        public String getIdent_kind() {
            return ident_kind;
        }

        public String getStore_merchant() {
            return store_merchant;
        }

        public String getStore_face() {
            return store_face;
        }

        public String getStore_photo() {
            return store_photo;
        }

        public String getStore_range() {
            return store_range;
        }

        /**
         * The setters accept any String, including null and empty, with no trimming or validation;
         * the last call wins.
         */
        public void setIdent(String ident) {
            this.ident = ident;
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

        public void setTrade_goods_specs_name(String trade_goods_specs_name) {
            this.trade_goods_specs_name = trade_goods_specs_name;
        }

        public void setTrade_goods_prices(String trade_goods_prices) {
            this.trade_goods_prices = trade_goods_prices;
        }

        public void setTrade_goods_specs_photo(String trade_goods_specs_photo) {
            this.trade_goods_specs_photo = trade_goods_specs_photo;
        }

        public void setTrade_goods_count(String trade_goods_count) {
            this.trade_goods_count = trade_goods_count;
        }

        public void setTrade_goods_theme(String trade_goods_theme) {
            this.trade_goods_theme = trade_goods_theme;
        }

        public void setTrade_status_info(String trade_status_info) {
            this.trade_status_info = trade_status_info;
        }

        public void setTrade_status(String trade_status) {
            this.trade_status = trade_status;
        }

        public void setTrade_times(String trade_times) {
            this.trade_times = trade_times;
        }

        public void setTrade_process_info(String trade_process_info) {
            this.trade_process_info = trade_process_info;
        }

        public void setTrade_process(String trade_process) {
            this.trade_process = trade_process;
        }

        public void setTrade_rating(String trade_rating) {
            this.trade_rating = trade_rating;
        }

        public void setTrade_rating_star(String trade_rating_star) {
            this.trade_rating_star = trade_rating_star;
        }

        public void setTrade_remark_times(String trade_remark_times) {
            this.trade_remark_times = trade_remark_times;
        }

        public void setTrade_remark_tips(String trade_remark_tips) {
            this.trade_remark_tips = trade_remark_tips;
        }

        public void setTrade_remark_people(String trade_remark_people) {
            this.trade_remark_people = trade_remark_people;
        }

        public void setTrade_refund_status(String trade_refund_status) {
            this.trade_refund_status = trade_refund_status;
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

        public void setTrade_amount(String trade_amount) {
            this.trade_amount = trade_amount;
        }

        /**
         * Writes only tradeGoodsCount; the value read by getTrade_goods_count is left as it was.
         */
        public void setTradeGoodsCount(String tradeGoodsCount) {
            this.tradeGoodsCount = tradeGoodsCount;
        }

        public void setTrade_goods_unit(String trade_goods_unit) {
            this.trade_goods_unit = trade_goods_unit;
        }

        public void setTrade_goods_pkg_unit(String trade_goods_pkg_unit) {
            this.trade_goods_pkg_unit = trade_goods_pkg_unit;
        }

        public void setTrade_cash_amount(String trade_cash_amount) {
            this.trade_cash_amount = trade_cash_amount;
        }

        public void setTrade_refund_status_info(String trade_refund_status_info) {
            this.trade_refund_status_info = trade_refund_status_info;
        }

        public void setTrade_goods_specs_region(String trade_goods_specs_region) {
            this.trade_goods_specs_region = trade_goods_specs_region;
        }

        public void setTrade_refund_amount(String trade_refund_amount) {
            this.trade_refund_amount = trade_refund_amount;
        }

        public void setTrade_goods_color(String trade_goods_color) {
            this.trade_goods_color = trade_goods_color;
        }

        public void setTrade_goods_color_code(String trade_goods_color_code) {
            this.trade_goods_color_code = trade_goods_color_code;
        }

        public void setTrade_code(String trade_code) {
            this.trade_code = trade_code;
        }

        public void setTrade_goods_code(String trade_goods_code) {
            this.trade_goods_code = trade_goods_code;
        }

        public void setTrade_goods_photo(String trade_goods_photo) {
            this.trade_goods_photo = trade_goods_photo;
        }

        public void setTrade_refund_remark(String trade_refund_remark) {
            this.trade_refund_remark = trade_refund_remark;
        }

        public void setTrade_goods_feature(String trade_goods_feature) {
            this.trade_goods_feature = trade_goods_feature;
        }

        public void setIdent_store(String ident_store) {
            this.ident_store = ident_store;
        }

        public void setIdent_kind(String ident_kind) {
            this.ident_kind = ident_kind;
        }

        public void setStore_merchant(String store_merchant) {
            this.store_merchant = store_merchant;
        }

        public void setStore_face(String store_face) {
            this.store_face = store_face;
        }

        public void setStore_photo(String store_photo) {
            this.store_photo = store_photo;
        }

        public void setStore_range(String store_range) {
            this.store_range = store_range;
        }
    }
}

/*
 * Holds a service response as a list of plain value objects, each entry carrying string-valued
 * fields plus three nested lists: attribute options, per-color stock rows and per-lot stock rows.
 * RouteGroupModel extends ServiceResult and adds only the data list. Each DataBean keeps every
 * scalar as a String except the two int identifiers. No method validates, converts or copies
 * anything: each setter stores the reference it is given and each getter returns it unchanged, so
 * the objects are mutable holders that are filled in and then read. No setter depends on another
 * being called first, and an unset field stays null, or 0 for the ints.
 */
package com.garvaza.cruise.model;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

/**
 * Everything inherited from ServiceResult is left as is; this subclass only contributes the data
 * list, so any status or message handling lives in the parent type.
 */
public class RouteGroupModel extends ServiceResult {
    /**
     * Stays null until setData is called; an empty list and a missing list are therefore different
     * states, and a caller iterating the result should check for null before looping.
     */
    private List<DataBean> data;

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the
     * returned reference changes what every later caller of getData sees.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference without copying it; later changes the caller makes to that
     * list show up through getData, and passing null simply clears the field.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declared static so it can be created without a RouteGroupModel instance, which lets it be
     * built and filled on its own before being placed into a list for setData.
     */
    public static class DataBean {
        /**
         * Kept as a String rather than a number and never compared with goods_attr_option_details;
         * nothing in this class ties it to that list's size, so the two can disagree.
         */
        private String goods_attr_option_count;
        /**
         * Null until its setter runs; each element pairs an attr_name with an option_text, both
         * plain strings.
         */
        private List<GoodsAttrOptionDetailsBean> goods_attr_option_details;

        public void setGoods_attr_option_count(String goods_attr_option_count) {
            this.goods_attr_option_count = goods_attr_option_count;
        }

        public void setGoods_attr_option_details(List<GoodsAttrOptionDetailsBean> goods_attr_option_details) {
            this.goods_attr_option_details = goods_attr_option_details;
        }

        /**
         * Setters and fields in DataBean are declared in separate blocks and in no shared order;
         * Java resolves members regardless of where they appear, so moving or regrouping them
         * changes nothing at run time.
         */
        public void setGoods_code(String goods_code) {
            this.goods_code = goods_code;
        }

        public void setGoods_feature(String goods_feature) {
            this.goods_feature = goods_feature;
        }

        public void setGoods_mark_prices(String goods_mark_prices) {
            this.goods_mark_prices = goods_mark_prices;
        }

        public void setGoods_order(String goods_order) {
            this.goods_order = goods_order;
        }

        public void setGoods_photo(String goods_photo) {
            this.goods_photo = goods_photo;
        }

        public void setGoods_power(String goods_power) {
            this.goods_power = goods_power;
        }

        public void setGoods_prices(String goods_prices) {
            this.goods_prices = goods_prices;
        }

        public void setGoods_review_number(String goods_review_number) {
            this.goods_review_number = goods_review_number;
        }

        public void setGoods_review_score(String goods_review_score) {
            this.goods_review_score = goods_review_score;
        }

        public void setGoods_route_code(String goods_route_code) {
            this.goods_route_code = goods_route_code;
        }

        public void setGoods_route_cruises(String goods_route_cruises) {
            this.goods_route_cruises = goods_route_cruises;
        }

        public void setGoods_route_days(String goods_route_days) {
            this.goods_route_days = goods_route_days;
        }

        public void setGoods_route_hottest(String goods_route_hottest) {
            this.goods_route_hottest = goods_route_hottest;
        }

        public void setGoods_route_port(String goods_route_port) {
            this.goods_route_port = goods_route_port;
        }

        public void setGoods_route_port_arrival(String goods_route_port_arrival) {
            this.goods_route_port_arrival = goods_route_port_arrival;
        }

        public void setGoods_route_port_list(String goods_route_port_list) {
            this.goods_route_port_list = goods_route_port_list;
        }

        public void setGoods_route_ship(String goods_route_ship) {
            this.goods_route_ship = goods_route_ship;
        }

        public void setGoods_route_special(String goods_route_special) {
            this.goods_route_special = goods_route_special;
        }

        public void setGoods_route_zone(String goods_route_zone) {
            this.goods_route_zone = goods_route_zone;
        }

        public void setGoods_state_amount(String goods_state_amount) {
            this.goods_state_amount = goods_state_amount;
        }

        public void setGoods_state_collects(String goods_state_collects) {
            this.goods_state_collects = goods_state_collects;
        }

        public void setGoods_state_rating(String goods_state_rating) {
            this.goods_state_rating = goods_state_rating;
        }

        public void setGoods_state_sales(String goods_state_sales) {
            this.goods_state_sales = goods_state_sales;
        }

        public void setGoods_state_score(String goods_state_score) {
            this.goods_state_score = goods_state_score;
        }

        public void setGoods_stock_color_count(String goods_stock_color_count) {
            this.goods_stock_color_count = goods_stock_color_count;
        }

        /**
         * Stores the list reference directly; the separate goods_stock_color_count string is not
         * updated here, so setting one does not change the other.
         */
        public void setGoods_stock_color_details(List<GoodsStockColorDetailsBean> goods_stock_color_details) {
            this.goods_stock_color_details = goods_stock_color_details;
        }

        public void setGoods_stock_flight(String goods_stock_flight) {
            this.goods_stock_flight = goods_stock_flight;
        }

        public void setGoods_stock_flight_count(String goods_stock_flight_count) {
            this.goods_stock_flight_count = goods_stock_flight_count;
        }

        /**
         * As with the color list, the reference is kept uncopied and goods_stock_flight_count is
         * left as it was.
         */
        public void setGoods_stock_flight_details(List<GoodsStockFlightDetailsBean> goods_stock_flight_details) {
            this.goods_stock_flight_details = goods_stock_flight_details;
        }

        public void setGoods_stock_lotted_code(String goods_stock_lotted_code) {
            this.goods_stock_lotted_code = goods_stock_lotted_code;
        }

        public void setGoods_stock_lotted_date(String goods_stock_lotted_date) {
            this.goods_stock_lotted_date = goods_stock_lotted_date;
        }

        public void setGoods_stock_prices(String goods_stock_prices) {
            this.goods_stock_prices = goods_stock_prices;
        }

        public void setGoods_store_face(String goods_store_face) {
            this.goods_store_face = goods_store_face;
        }

        public void setGoods_store_merchant(String goods_store_merchant) {
            this.goods_store_merchant = goods_store_merchant;
        }

        public void setGoods_store_photo(String goods_store_photo) {
            this.goods_store_photo = goods_store_photo;
        }

        public void setGoods_store_photo_height(String goods_store_photo_height) {
            this.goods_store_photo_height = goods_store_photo_height;
        }

        public void setGoods_store_photo_original(String goods_store_photo_original) {
            this.goods_store_photo_original = goods_store_photo_original;
        }

        public void setGoods_store_photo_width(String goods_store_photo_width) {
            this.goods_store_photo_width = goods_store_photo_width;
        }

        public void setGoods_store_range(String goods_store_range) {
            this.goods_store_range = goods_store_range;
        }

        public void setGoods_theme(String goods_theme) {
            this.goods_theme = goods_theme;
        }

        public void setGoods_times(String goods_times) {
            this.goods_times = goods_times;
        }

        public void setGoods_times_left(String goods_times_left) {
            this.goods_times_left = goods_times_left;
        }

        /**
         * One of only two int fields in DataBean; because a primitive cannot be null, an entry
         * whose setIdent was never called reports 0, which a caller cannot tell apart from a real
         * identifier of 0.
         */
        public void setIdent(int ident) {
            this.ident = ident;
        }

        public void setIdent_classes(String ident_classes) {
            this.ident_classes = ident_classes;
        }

        /**
         * Same primitive-int behaviour as setIdent: an unset value reads back as 0 rather than
         * null.
         */
        public void setIdent_route(int ident_route) {
            this.ident_route = ident_route;
        }

        public void setIdent_store(String ident_store) {
            this.ident_store = ident_store;
        }

        public void setIdent_styles(String ident_styles) {
            this.ident_styles = ident_styles;
        }

        /**
         * All of these are Strings even where the name suggests a count, price or size, so callers
         * that need arithmetic must parse them; for example Integer.parseInt("12") gives 12, while
         * a null or non-numeric value makes it throw NumberFormatException.
         */
        private String goods_code;
        private String goods_feature;
        private String goods_mark_prices;
        private String goods_order;
        private String goods_photo;
        private String goods_power;
        private String goods_prices;
        private String goods_review_number;
        private String goods_review_score;
        private String goods_route_code;
        private String goods_route_cruises;
        private String goods_route_days;
        private String goods_route_hottest;
        private String goods_route_port;
        private String goods_route_port_arrival;
        private String goods_route_port_list;
        private String goods_route_ship;
        private String goods_route_special;
        private String goods_route_zone;
        private String goods_state_amount;
        private String goods_state_collects;
        private String goods_state_rating;
        private String goods_state_sales;
        private String goods_state_score;
        /**
         * A count held as text beside its detail list; as with the attribute count, nothing here
         * checks that it matches goods_stock_color_details.size().
         */
        private String goods_stock_color_count;
        /**
         * Each element holds amount, color code, color name, prices, quantity and unit, all as
         * strings.
         */
        private List<GoodsStockColorDetailsBean> goods_stock_color_details;
        private String goods_stock_flight;
        private String goods_stock_flight_count;
        /**
         * Each element holds amount, lot code, lot date, prices and quantity; unlike the color
         * rows it has no unit field.
         */
        private List<GoodsStockFlightDetailsBean> goods_stock_flight_details;
        private String goods_stock_lotted_code;
        private String goods_stock_lotted_date;
        private String goods_stock_prices;
        private String goods_store_face;
        private String goods_store_merchant;
        private String goods_store_photo;
        /**
         * Height and width are strings, so a layout that needs pixel numbers must parse both; a
         * value like "300" becomes 300 through Integer.parseInt, but an empty string throws.
         */
        private String goods_store_photo_height;
        private String goods_store_photo_original;
        private String goods_store_photo_width;
        private String goods_store_range;
        private String goods_theme;
        private String goods_times;
        private String goods_times_left;

        /**
         * The getters return each field exactly as stored, with no defaulting, so a field never
         * set comes back as null.
         */
        public String getGoods_attr_option_count() {
            return goods_attr_option_count;
        }

        /**
         * Returns the live list reference; changing it through this getter changes the DataBean's
         * own state.
         */
        public List<GoodsAttrOptionDetailsBean> getGoods_attr_option_details() {
            return goods_attr_option_details;
        }

        public String getGoods_code() {
            return goods_code;
        }

        public String getGoods_feature() {
            return goods_feature;
        }

        public String getGoods_mark_prices() {
            return goods_mark_prices;
        }

        public String getGoods_order() {
            return goods_order;
        }

        public String getGoods_photo() {
            return goods_photo;
        }

        public String getGoods_power() {
            return goods_power;
        }

        public String getGoods_prices() {
            return goods_prices;
        }

        public String getGoods_review_number() {
            return goods_review_number;
        }

        public String getGoods_review_score() {
            return goods_review_score;
        }

        public String getGoods_route_code() {
            return goods_route_code;
        }

        public String getGoods_route_cruises() {
            return goods_route_cruises;
        }

        public String getGoods_route_days() {
            return goods_route_days;
        }

        public String getGoods_route_hottest() {
            return goods_route_hottest;
        }

        public String getGoods_route_port() {
            return goods_route_port;
        }

        public String getGoods_route_port_arrival() {
            return goods_route_port_arrival;
        }

        public String getGoods_route_port_list() {
            return goods_route_port_list;
        }

        public String getGoods_route_ship() {
            return goods_route_ship;
        }

        public String getGoods_route_special() {
            return goods_route_special;
        }

        public String getGoods_route_zone() {
            return goods_route_zone;
        }

        public String getGoods_state_amount() {
            return goods_state_amount;
        }

        public String getGoods_state_collects() {
            return goods_state_collects;
        }

        public String getGoods_state_rating() {
            return goods_state_rating;
        }

        public String getGoods_state_sales() {
            return goods_state_sales;
        }

        public String getGoods_state_score() {
            return goods_state_score;
        }

        public String getGoods_stock_color_count() {
            return goods_stock_color_count;
        }

        /**
         * Returns the live list, which may be null if the setter was never called; callers should
         * guard before calling size() or iterating.
         */
        public List<GoodsStockColorDetailsBean> getGoods_stock_color_details() {
            return goods_stock_color_details;
        }

        public String getGoods_stock_flight() {
            return goods_stock_flight;
        }

        public String getGoods_stock_flight_count() {
            return goods_stock_flight_count;
        }

        /**
         * Same contract as the color list getter: the stored reference, possibly null, not a copy.
         */
        public List<GoodsStockFlightDetailsBean> getGoods_stock_flight_details() {
            return goods_stock_flight_details;
        }

        public String getGoods_stock_lotted_code() {
            return goods_stock_lotted_code;
        }

        public String getGoods_stock_lotted_date() {
            return goods_stock_lotted_date;
        }

        public String getGoods_stock_prices() {
            return goods_stock_prices;
        }

        public String getGoods_store_face() {
            return goods_store_face;
        }

        public String getGoods_store_merchant() {
            return goods_store_merchant;
        }

        public String getGoods_store_photo() {
            return goods_store_photo;
        }

        /**
         * The value comes back as the raw string that was stored; no numeric conversion or range
         * check happens here.
         */
        public String getGoods_store_photo_height() {
            return goods_store_photo_height;
        }

        public String getGoods_store_photo_original() {
            return goods_store_photo_original;
        }

        public String getGoods_store_photo_width() {
            return goods_store_photo_width;
        }

        public String getGoods_store_range() {
            return goods_store_range;
        }

        public String getGoods_theme() {
            return goods_theme;
        }

        public String getGoods_times() {
            return goods_times;
        }

        public String getGoods_times_left() {
            return goods_times_left;
        }

        /**
         * Never returns null; 0 is returned both for a stored 0 and for an entry that was never
         * given an ident.
         */
        public int getIdent() {
            return ident;
        }

        public String getIdent_classes() {
            return ident_classes;
        }

        /**
         * Like getIdent, yields 0 when setIdent_route was never called.
         */
        public int getIdent_route() {
            return ident_route;
        }

        public String getIdent_store() {
            return ident_store;
        }

        public String getIdent_styles() {
            return ident_styles;
        }

        /**
         * Declared after the methods that use it; placement has no effect on behaviour because
         * fields get their default values, 0 for int and null for references, before any method
         * can run.
         */
        private int ident;
        private String ident_classes;
        private int ident_route;
        private String ident_store;
        private String ident_styles;

        /**
         * Static nested type usable on its own, for example as new
         * RouteGroupModel.DataBean.GoodsAttrOptionDetailsBean(), with two independent string
         * fields that start as null.
         */
        public static class GoodsAttrOptionDetailsBean {
            private String attr_name;
            private String option_text;

            public String getAttr_name() {
                return attr_name;
            }

            public String getOption_text() {
                return option_text;
            }

            public void setAttr_name(String attr_name) {
                this.attr_name = attr_name;
            }

            public void setOption_text(String option_text) {
                this.option_text = option_text;
            }
        }

        /**
         * Six string fields, each with its own getter and setter; no field depends on another, so
         * setting stock_qty does not recompute stock_amount or stock_prices.
         */
        public static class GoodsStockColorDetailsBean {
            private String stock_amount;
            private String stock_color_code;
            private String stock_color_name;
            private String stock_prices;
            /**
             * Quantity is stored as text, so totals such as quantity times price must be computed
             * by the caller after parsing both strings; for "2" and "150" that gives 2 * 150 =
             * 300.
             */
            private String stock_qty;
            private String stock_unit;

            public String getStock_amount() {
                return stock_amount;
            }

            public String getStock_color_code() {
                return stock_color_code;
            }

            public String getStock_color_name() {
                return stock_color_name;
            }

            public String getStock_prices() {
                return stock_prices;
            }

            public String getStock_qty() {
                return stock_qty;
            }

            public String getStock_unit() {
                return stock_unit;
            }

            public void setStock_amount(String stock_amount) {
                this.stock_amount = stock_amount;
            }

            public void setStock_color_code(String stock_color_code) {
                this.stock_color_code = stock_color_code;
            }

            public void setStock_color_name(String stock_color_name) {
                this.stock_color_name = stock_color_name;
            }

            public void setStock_prices(String stock_prices) {
                this.stock_prices = stock_prices;
            }

            public void setStock_qty(String stock_qty) {
                this.stock_qty = stock_qty;
            }

            public void setStock_unit(String stock_unit) {
                this.stock_unit = stock_unit;
            }
        }

        /**
         * Five string fields with independent accessors; its stock_amount, stock_prices and
         * stock_qty have the same names as in GoodsStockColorDetailsBean but belong to a separate
         * type, so a change to one class does not affect the other.
         */
        public static class GoodsStockFlightDetailsBean {
            private String stock_amount;
            /**
             * The lot code and lot date are stored as given; the date is a plain String, so no
             * parsing or format check is applied here.
             */
            private String stock_lot_code;
            private String stock_lot_date;
            private String stock_prices;
            private String stock_qty;

            /**
             * Every getter in this type returns its field untouched, null when the matching setter
             * was never called.
             */
            public String getStock_amount() {
                return stock_amount;
            }

            public String getStock_lot_code() {
                return stock_lot_code;
            }

            public String getStock_lot_date() {
                return stock_lot_date;
            }

            public String getStock_prices() {
                return stock_prices;
            }

            public String getStock_qty() {
                return stock_qty;
            }

            public void setStock_amount(String stock_amount) {
                this.stock_amount = stock_amount;
            }

            public void setStock_lot_code(String stock_lot_code) {
                this.stock_lot_code = stock_lot_code;
            }

            public void setStock_lot_date(String stock_lot_date) {
                this.stock_lot_date = stock_lot_date;
            }

            public void setStock_prices(String stock_prices) {
                this.stock_prices = stock_prices;
            }

            /**
             * As with every setter in this document, the argument is stored as is, and passing
             * null clears the previous value.
             */
            public void setStock_qty(String stock_qty) {
                this.stock_qty = stock_qty;
            }
        }
    }
}

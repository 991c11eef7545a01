/*
 * Carries a service response whose data is a flat list of DataBean records, each holding
 * thirty-two string fields grouped by prefix: ident, review, route, stock_lot and topics. Nothing
 * here parses, validates or links the fields; a caller gets the list from getData and reads each
 * record through its getters, and every value it sees is text or null. Getter and setter names
 * repeat the field names exactly, underscores included.
 */
package com.garvaza.cruise.model.matches;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

public class MatchesLottedModel extends ServiceResult {
    /**
     * Null until setData runs; the list is stored and returned by reference, so edits made through
     * getData change this model's state.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * No copy or null check: passing null makes getData return null, not an empty list.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer MatchesLottedModel; it has no equals or
     * hashCode, so two records with identical fields are still unequal and are told apart by
     * identity only.
     */
    public static class DataBean {
        /**
         * Every field below is a String that defaults to null, so any value a caller treats as a
         * number, date or price must be parsed from text, with null handled, at the point of use.
         */
        private String ident;
        private String ident_goods;
        private String ident_route;
        private String ident_store;
        private String ident_topics;
        private String review_number;
        private String review_score;
        private String route_cruises;
        private String route_cruises_logo;
        private String route_hottest;
        private String route_name;
        private String route_photo;
        private String route_port;
        private String route_port_arrival;
        /**
         * The casing is mixed here (leaveOut, and topics_memberCount below) while most names use
         * plain underscores; the accessors repeat each spelling exactly, so a search by one
         * convention misses the others.
         */
        private String route_port_leaveOut;
        private String route_port_list;
        private String route_ship;
        private String route_special;
        private String route_zone;
        /**
         * These three stock_lot fields are kept as separate strings; nothing in this class ties
         * them together or checks that they agree.
         */
        private String stock_lot_code;
        private String stock_lot_date;
        private String stock_lot_prices;
        /**
         * The topics group holds ten fields in the same record as the route fields; the class
         * keeps no link between the two groups beyond sharing an instance.
         */
        private String topics_code;
        private String topics_memberCount;
        private String topics_name;
        private String topics_own_members;
        private String topics_routes;
        private String topics_routes_cruises;
        private String topics_routes_leave;
        private String topics_routes_lotted;
        private String topics_routes_ship;
        private String topics_times;

        /**
         * Getters return the stored reference with no defaulting, so any field never set, or set
         * to null, comes back as null rather than an empty string.
         */
        public String getIdent() {
            return ident;
        }

        public String getIdent_goods() {
            return ident_goods;
        }

        public String getIdent_route() {
            return ident_route;
        }

        public String getIdent_store() {
            return ident_store;
        }

        public String getIdent_topics() {
            return ident_topics;
        }

        public String getReview_number() {
            return review_number;
        }

        public String getReview_score() {
            return review_score;
        }

        public String getRoute_cruises() {
            return route_cruises;
        }

        public String getRoute_cruises_logo() {
            return route_cruises_logo;
        }

        public String getRoute_hottest() {
            return route_hottest;
        }

        public String getRoute_name() {
            return route_name;
        }

        public String getRoute_photo() {
            return route_photo;
        }

        public String getRoute_port() {
            return route_port;
        }

        public String getRoute_port_arrival() {
            return route_port_arrival;
        }

        public String getRoute_port_leaveOut() {
            return route_port_leaveOut;
        }

        public String getRoute_port_list() {
            return route_port_list;
        }

        public String getRoute_ship() {
            return route_ship;
        }

        public String getRoute_special() {
            return route_special;
        }

        public String getRoute_zone() {
            return route_zone;
        }

        public String getStock_lot_code() {
            return stock_lot_code;
        }

        public String getStock_lot_date() {
            return stock_lot_date;
        }

        public String getStock_lot_prices() {
            return stock_lot_prices;
        }

        public String getTopics_code() {
            return topics_code;
        }

        public String getTopics_memberCount() {
            return topics_memberCount;
        }

        public String getTopics_name() {
            return topics_name;
        }

        public String getTopics_own_members() {
            return topics_own_members;
        }

        public String getTopics_routes() {
            return topics_routes;
        }

        public String getTopics_routes_cruises() {
            return topics_routes_cruises;
        }

        public String getTopics_routes_leave() {
            return topics_routes_leave;
        }

        public String getTopics_routes_lotted() {
            return topics_routes_lotted;
        }

        public String getTopics_routes_ship() {
            return topics_routes_ship;
        }

        public String getTopics_times() {
            return topics_times;
        }

        /**
         * Setters assign without trimming or validation; empty strings, null and repeated calls
         * are all accepted, and the last call wins.
         */
        public void setIdent(String ident) {
            this.ident = ident;
        }

        public void setIdent_goods(String ident_goods) {
            this.ident_goods = ident_goods;
        }

        public void setIdent_route(String ident_route) {
            this.ident_route = ident_route;
        }

        public void setIdent_store(String ident_store) {
            this.ident_store = ident_store;
        }

        public void setIdent_topics(String ident_topics) {
            this.ident_topics = ident_topics;
        }

        public void setReview_number(String review_number) {
            this.review_number = review_number;
        }

        public void setReview_score(String review_score) {
            this.review_score = review_score;
        }

        public void setRoute_cruises(String route_cruises) {
            this.route_cruises = route_cruises;
        }

        public void setRoute_cruises_logo(String route_cruises_logo) {
            this.route_cruises_logo = route_cruises_logo;
        }

        public void setRoute_hottest(String route_hottest) {
            this.route_hottest = route_hottest;
        }

        public void setRoute_name(String route_name) {
            this.route_name = route_name;
        }

        public void setRoute_photo(String route_photo) {
            this.route_photo = route_photo;
        }

        public void setRoute_port(String route_port) {
            this.route_port = route_port;
        }

        public void setRoute_port_arrival(String route_port_arrival) {
            this.route_port_arrival = route_port_arrival;
        }

        public void setRoute_port_leaveOut(String route_port_leaveOut) {
            this.route_port_leaveOut = route_port_leaveOut;
        }

        public void setRoute_port_list(String route_port_list) {
            this.route_port_list = route_port_list;
        }

        public void setRoute_ship(String route_ship) {
            this.route_ship = route_ship;
        }

        public void setRoute_special(String route_special) {
            this.route_special = route_special;
        }

        public void setRoute_zone(String route_zone) {
            this.route_zone = route_zone;
        }

        public void setStock_lot_code(String stock_lot_code) {
            this.stock_lot_code = stock_lot_code;
        }

        public void setStock_lot_date(String stock_lot_date) {
            this.stock_lot_date = stock_lot_date;
        }

        public void setStock_lot_prices(String stock_lot_prices) {
            this.stock_lot_prices = stock_lot_prices;
        }

        public void setTopics_code(String topics_code) {
            this.topics_code = topics_code;
        }

        public void setTopics_memberCount(String topics_memberCount) {
            this.topics_memberCount = topics_memberCount;
        }

        public void setTopics_name(String topics_name) {
            this.topics_name = topics_name;
        }

        public void setTopics_own_members(String topics_own_members) {
            this.topics_own_members = topics_own_members;
        }

        public void setTopics_routes(String topics_routes) {
            this.topics_routes = topics_routes;
        }

        public void setTopics_routes_cruises(String topics_routes_cruises) {
            this.topics_routes_cruises = topics_routes_cruises;
        }

        public void setTopics_routes_leave(String topics_routes_leave) {
            this.topics_routes_leave = topics_routes_leave;
        }

        public void setTopics_routes_lotted(String topics_routes_lotted) {
            this.topics_routes_lotted = topics_routes_lotted;
        }

        public void setTopics_routes_ship(String topics_routes_ship) {
            this.topics_routes_ship = topics_routes_ship;
        }

        /**
         * Last setter in the record; there is no constructor besides the implicit no-argument one,
         * so a record is filled entirely through these setters or by reflection.
         */
        public void setTopics_times(String topics_times) {
            this.topics_times = topics_times;
        }
    }
}

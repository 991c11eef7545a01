/*
 * Holds a service result that lists ships. Each entry describes one ship by name and aliases, its
 * cruise line (name, alias, code, logo, tosay text), size and speed figures, photos, review
 * totals, route count and hottest value. Every entry field is a String, and the entry does nothing
 * beyond storing values.
 */
package com.garvaza.cruise.model.review;

import com.garvaza.cruise.net.ServiceResult;
import java.util.List;

public class HotShipModel extends ServiceResult {
    /**
     * Null until setData runs; getData returns that same list, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * All twenty-four fields start null and stay null until their setter runs, so every getter can
     * return null.
     */
    public static class DataBean {
        private String ident;
        private String ship_alias;
        /**
         * Dimensions are kept as text, so comparing or summing them needs parsing first.
         * Integer.parseInt or Double.parseDouble throws NumberFormatException on non-numeric text,
         * such as a value with a unit suffix.
         */
        private String ship_broadness;
        private String ship_cruises;
        /**
         * Each ship entry holds its own copy of the cruise line's alias, code, logo and tosay, so
         * two ships of one line can carry values that disagree.
         */
        private String ship_cruises_alias;
        private String ship_cruises_code;
        private String ship_cruises_logo;
        private String ship_cruises_tosay;
        /**
         * First voyage is a String, so ordering ships by it sorts text, not dates.
         */
        private String ship_first_voyage;
        private String ship_highness;
        private String ship_hottest;
        private String ship_longness;
        private String ship_name;
        private String ship_passenger;
        /**
         * ship_photo and ship_photo_original are independent strings; setting one never updates
         * the other.
         */
        private String ship_photo;
        private String ship_photo_original;
        /**
         * Review counts and the score are Strings. Sorting them as text puts "10" before "9", so
         * numeric ordering needs parsing.
         */
        private String ship_review_album_count;
        private String ship_review_number;
        private String ship_review_score;
        private String ship_room_capacity;
        /**
         * The route count is a String here, while HotPortModel keeps port_route_count as an int,
         * so code that handles both must convert between them.
         */
        private String ship_route_count;
        private String ship_speed;
        /**
         * ship_stars is text, so any star rendering has to parse it, and a null or empty value
         * must be handled before that.
         */
        private String ship_stars;
        /**
         * Tonnage kept as text retains whatever formatting it was set with, and any separators in
         * it make direct parsing fail.
         */
        private String ship_tonnage;

        public String getIdent() {
            return ident;
        }

        public String getShip_alias() {
            return ship_alias;
        }

        public String getShip_broadness() {
            return ship_broadness;
        }

        public String getShip_cruises() {
            return ship_cruises;
        }

        public String getShip_cruises_alias() {
            return ship_cruises_alias;
        }

        public String getShip_cruises_code() {
            return ship_cruises_code;
        }

        public String getShip_cruises_logo() {
            return ship_cruises_logo;
        }

        public String getShip_cruises_tosay() {
            return ship_cruises_tosay;
        }

        public String getShip_first_voyage() {
            return ship_first_voyage;
        }

        public String getShip_highness() {
            return ship_highness;
        }

        public String getShip_hottest() {
            return ship_hottest;
        }

        public String getShip_longness() {
            return ship_longness;
        }

        public String getShip_name() {
            return ship_name;
        }

        public String getShip_passenger() {
            return ship_passenger;
        }

        public String getShip_photo() {
            return ship_photo;
        }

        public String getShip_photo_original() {
            return ship_photo_original;
        }

        public String getShip_review_album_count() {
            return ship_review_album_count;
        }

        public String getShip_review_number() {
            return ship_review_number;
        }

        /**
         * Returns the score text unparsed, and it may be null.
         */
        public String getShip_review_score() {
            return ship_review_score;
        }

        public String getShip_room_capacity() {
            return ship_room_capacity;
        }

        public String getShip_route_count() {
            return ship_route_count;
        }

        public String getShip_speed() {
            return ship_speed;
        }

        public String getShip_stars() {
            return ship_stars;
        }

        public String getShip_tonnage() {
            return ship_tonnage;
        }

        /**
         * Setters overwrite with no checks, so null or empty strings are stored as given.
         */
        public void setIdent(String ident) {
            this.ident = ident;
        }

        public void setShip_alias(String ship_alias) {
            this.ship_alias = ship_alias;
        }

        public void setShip_broadness(String ship_broadness) {
            this.ship_broadness = ship_broadness;
        }

        public void setShip_cruises(String ship_cruises) {
            this.ship_cruises = ship_cruises;
        }

        public void setShip_cruises_alias(String ship_cruises_alias) {
            this.ship_cruises_alias = ship_cruises_alias;
        }

        public void setShip_cruises_code(String ship_cruises_code) {
            this.ship_cruises_code = ship_cruises_code;
        }

        public void setShip_cruises_logo(String ship_cruises_logo) {
            this.ship_cruises_logo = ship_cruises_logo;
        }

        public void setShip_cruises_tosay(String ship_cruises_tosay) {
            this.ship_cruises_tosay = ship_cruises_tosay;
        }

        public void setShip_first_voyage(String ship_first_voyage) {
            this.ship_first_voyage = ship_first_voyage;
        }

        public void setShip_highness(String ship_highness) {
            this.ship_highness = ship_highness;
        }

        public void setShip_hottest(String ship_hottest) {
            this.ship_hottest = ship_hottest;
        }

        public void setShip_longness(String ship_longness) {
            this.ship_longness = ship_longness;
        }

        public void setShip_name(String ship_name) {
            this.ship_name = ship_name;
        }

        public void setShip_passenger(String ship_passenger) {
            this.ship_passenger = ship_passenger;
        }

        public void setShip_photo(String ship_photo) {
            this.ship_photo = ship_photo;
        }

        public void setShip_photo_original(String ship_photo_original) {
            this.ship_photo_original = ship_photo_original;
        }

        public void setShip_review_album_count(String ship_review_album_count) {
            this.ship_review_album_count = ship_review_album_count;
        }

        public void setShip_review_number(String ship_review_number) {
            this.ship_review_number = ship_review_number;
        }

        public void setShip_review_score(String ship_review_score) {
            this.ship_review_score = ship_review_score;
        }

        public void setShip_room_capacity(String ship_room_capacity) {
            this.ship_room_capacity = ship_room_capacity;
        }

        public void setShip_route_count(String ship_route_count) {
            this.ship_route_count = ship_route_count;
        }

        public void setShip_speed(String ship_speed) {
            this.ship_speed = ship_speed;
        }

        public void setShip_stars(String ship_stars) {
            this.ship_stars = ship_stars;
        }

        public void setShip_tonnage(String ship_tonnage) {
            this.ship_tonnage = ship_tonnage;
        }
    }
}

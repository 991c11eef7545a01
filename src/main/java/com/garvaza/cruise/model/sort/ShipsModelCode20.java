/*
 * Represents a ServiceResult whose data is a list of ship records, each with fourteen text fields.
 * The outer object only owns the list reference, and each DataBean only stores what its setters
 * are given. Values such as tonnage, stars and first_voyage therefore arrive and leave as the same
 * strings, with no unit handling or validation.
 */
package com.garvaza.cruise.model.sort;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

public class ShipsModelCode20 extends ServiceResult {

    /**
     * Defaults to null; getData returns it without copying or wrapping, so an unset model yields
     * null, not an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Replaces the whole list reference; the previous list is neither merged nor cleared.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One ship entry; because it is static, it can be created independently of any outer instance.
     */
    public static class DataBean {

        private String ship_route_sailings;
        /**
         * ship_photo_original and ship_photo are independent fields; nothing here derives one from
         * the other.
         */
        private String ship_photo_original;
        /**
         * Held as text, so the reader must parse a value like "70000" before comparing it: as
         * strings, "9" orders after "70000" because '9' is greater than '7'.
         */
        private String ship_tonnage;
        private String ship_passenger;
        private String ship_alias;
        private String ship_hottest;
        private String ship_highness;
        private String ship_name;
        private String ship_photo;
        private String ship_cruises;
        private String ship_first_voyage;
        /**
         * ident has no ship_ prefix, matching the ident field that the other sort models carry.
         */
        private String ident;
        private String ship_stars;
        private String ship_route_count;

        public String getShip_route_sailings() {
            return ship_route_sailings;
        }

        public String getShip_photo_original() {
            return ship_photo_original;
        }

        public String getShip_tonnage() {
            return ship_tonnage;
        }

        public String getShip_passenger() {
            return ship_passenger;
        }

        public String getShip_alias() {
            return ship_alias;
        }

        public String getShip_hottest() {
            return ship_hottest;
        }

        public String getShip_highness() {
            return ship_highness;
        }

        public String getShip_name() {
            return ship_name;
        }

        public String getShip_photo() {
            return ship_photo;
        }

        public String getShip_cruises() {
            return ship_cruises;
        }

        public String getShip_first_voyage() {
            return ship_first_voyage;
        }

        public String getIdent() {
            return ident;
        }

        public String getShip_stars() {
            return ship_stars;
        }

        public String getShip_route_count() {
            return ship_route_count;
        }

        public void setShip_route_sailings(String ship_route_sailings) {
            this.ship_route_sailings = ship_route_sailings;
        }

        public void setShip_photo_original(String ship_photo_original) {
            this.ship_photo_original = ship_photo_original;
        }

        public void setShip_tonnage(String ship_tonnage) {
            this.ship_tonnage = ship_tonnage;
        }

        public void setShip_passenger(String ship_passenger) {
            this.ship_passenger = ship_passenger;
        }

        public void setShip_alias(String ship_alias) {
            this.ship_alias = ship_alias;
        }

        public void setShip_hottest(String ship_hottest) {
            this.ship_hottest = ship_hottest;
        }

        public void setShip_highness(String ship_highness) {
            this.ship_highness = ship_highness;
        }

        public void setShip_name(String ship_name) {
            this.ship_name = ship_name;
        }

        public void setShip_photo(String ship_photo) {
            this.ship_photo = ship_photo;
        }

        public void setShip_cruises(String ship_cruises) {
            this.ship_cruises = ship_cruises;
        }

        public void setShip_first_voyage(String ship_first_voyage) {
            this.ship_first_voyage = ship_first_voyage;
        }

        public void setIdent(String ident) {
            this.ident = ident;
        }

        public void setShip_stars(String ship_stars) {
            this.ship_stars = ship_stars;
        }

        public void setShip_route_count(String ship_route_count) {
            this.ship_route_count = ship_route_count;
        }
    }
}

/*
 * Holds a list of ship records as plain text fields, on top of the ServiceResult base, so one
 * object carries whatever the base holds plus the ship list. Callers create it with the implicit
 * no-argument constructor, fill it through setters and read it back through getters. No method
 * here computes, validates or converts anything, so every value comes out exactly as it went in.
 * The list field starts null and stays null until setData runs.
 */
package com.garvaza.cruise.model;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

public class ShipGroupModel extends ServiceResult {

    /**
     * Null until setData runs, so a reader can get either null or an empty list from getData and
     * has to handle both.
     */
    private List<DataBean> data;

    /**
     * Returns the stored list itself rather than a copy, so adding or removing entries through the
     * returned list changes this model's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * here; passing null puts the field back to null.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so entries can be built without an outer ShipGroupModel instance. Every
     * field is a String and starts null. Fields such as ship_speed or ship_tonnage stay text here,
     * so any arithmetic needs the caller to parse them and to handle null or non-numeric text
     * first.
     */
    public static class DataBean {
        private String ident;
        private String ship_name;
        private String ship_cruises_code;
        private String ship_broadness;
        private String ship_speed;
        private String ship_passenger;
        private String ship_highness;
        private String ship_room_capacity;
        private String ship_photo;
        private String ship_tonnage;
        private String ship_hottest;
        private String ship_stars;
        private String ship_cruises_alias;
        private String ship_alias;
        private String ship_cruises;
        private String ship_cruises_tosay;
        private String ship_cruises_logo;
        private String ship_longness;
        private String ship_first_voyage;
        private String ship_route_count;

        /**
         * Nothing here makes ident final or checks it for uniqueness, so it can be null, be
         * changed after it is set, or be repeated across entries in the same list.
         */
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

        public String getShip_room_capacity() {
            return ship_room_capacity;
        }

        /**
         * Held as text, so comparing two counts as strings puts "12" before "9". Parse them to
         * numbers before sorting or comparing.
         */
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
         * Each setter only overwrites its own field and touches no other, so the order in which
         * setters are called does not change the result.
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

        /**
         * Like every setter in this class, it accepts null and empty text without complaint, so a
         * missing tonnage is stored as given rather than rejected.
         */
        public void setShip_tonnage(String ship_tonnage) {
            this.ship_tonnage = ship_tonnage;
        }
    }
}

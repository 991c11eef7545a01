/*
 * Holds a response whose payload is a list of flat records made only of text fields, alongside
 * whatever ServiceResult carries. The outer class stores and returns the list as is, and the
 * nested DataBean does the same for each of its fields. No value is parsed, checked or derived
 * here, so any conversion belongs to the code that reads it.
 */
package com.garvaza.cruise.model.sort;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

public class BrandsModelCode20 extends ServiceResult {

    /**
     * Stays null until setData is called, so callers should check for null as well as for an empty
     * list before iterating.
     */
    private List<DataBean> data;

    /**
     * Returns the same list object that was passed to setData, so changes made through it are seen
     * by every holder of that reference.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so instances can be built without an outer BrandsModelCode20; each instance
     * is one entry of the data list.
     */
    public static class DataBean {

        /**
         * Every field, counts included, is a String that defaults to null, so a missing value
         * reads back as null rather than zero.
         */
        private String cruises_route_count;
        private String cruises_logo;
        private String cruises_name;
        private String ident;
        private String cruises_tosay;
        private String cruises_photo;
        private String cruises_route_sailings;
        private String cruises_alias;
        private String cruises_feature;
        private String cruises_hottest;

        public String getCruises_route_count() {
            return cruises_route_count;
        }

        public String getCruises_logo() {
            return cruises_logo;
        }

        public String getCruises_name() {
            return cruises_name;
        }

        public String getIdent() {
            return ident;
        }

        public String getCruises_tosay() {
            return cruises_tosay;
        }

        public String getCruises_photo() {
            return cruises_photo;
        }

        public String getCruises_route_sailings() {
            return cruises_route_sailings;
        }

        public String getCruises_alias() {
            return cruises_alias;
        }

        public String getCruises_feature() {
            return cruises_feature;
        }

        public String getCruises_hottest() {
            return cruises_hottest;
        }

        public void setCruises_route_count(String cruises_route_count) {
            this.cruises_route_count = cruises_route_count;
        }

        public void setCruises_logo(String cruises_logo) {
            this.cruises_logo = cruises_logo;
        }

        public void setCruises_name(String cruises_name) {
            this.cruises_name = cruises_name;
        }

        public void setIdent(String ident) {
            this.ident = ident;
        }

        public void setCruises_tosay(String cruises_tosay) {
            this.cruises_tosay = cruises_tosay;
        }

        public void setCruises_photo(String cruises_photo) {
            this.cruises_photo = cruises_photo;
        }

        public void setCruises_route_sailings(String cruises_route_sailings) {
            this.cruises_route_sailings = cruises_route_sailings;
        }

        public void setCruises_alias(String cruises_alias) {
            this.cruises_alias = cruises_alias;
        }

        public void setCruises_feature(String cruises_feature) {
            this.cruises_feature = cruises_feature;
        }

        public void setCruises_hottest(String cruises_hottest) {
            this.cruises_hottest = cruises_hottest;
        }
    }
}

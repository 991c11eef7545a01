/*
 * Carries a service result with a list of entries, each describing one company by alias, feature
 * text, logo and photo references, name, counts of routes and ships, and an ident. Every value is
 * stored as a string exactly as set. The class neither validates nor converts anything, so any
 * formatting or parsing falls to callers.
 */
package com.garvaza.cruise.model;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

/**
 * 邮轮公司Model
 */

public class CruiseCompanyGroupModelCode15 extends ServiceResult {

    /**
     * Null until setData is called. getData returns whatever was set, including null, so callers
     * must check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the list. Each setter and getter pairs one to one with a field and has no side
     * effects.
     */
    public static class DataBean {
        private String cruises_alias;
        private String cruises_feature;
        private String cruises_hottest;
        private String cruises_logo;
        private String cruises_name;
        private String cruises_photo;
        /**
         * The route and ship counts are strings, not numbers. A caller that needs arithmetic must
         * parse them; a value such as "12" stays the text "12" here.
         */
        private String cruises_route_count;
        private String cruises_ship_count;
        private String cruises_tosay;
        private String ident;

        public String getCruises_alias() {
            return cruises_alias;
        }

        public String getCruises_feature() {
            return cruises_feature;
        }

        public String getCruises_hottest() {
            return cruises_hottest;
        }

        public String getCruises_logo() {
            return cruises_logo;
        }

        public String getCruises_name() {
            return cruises_name;
        }

        public String getCruises_photo() {
            return cruises_photo;
        }

        public String getCruises_route_count() {
            return cruises_route_count;
        }

        public String getCruises_ship_count() {
            return cruises_ship_count;
        }

        public String getCruises_tosay() {
            return cruises_tosay;
        }

        public String getIdent() {
            return ident;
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

        public void setCruises_logo(String cruises_logo) {
            this.cruises_logo = cruises_logo;
        }

        public void setCruises_name(String cruises_name) {
            this.cruises_name = cruises_name;
        }

        public void setCruises_photo(String cruises_photo) {
            this.cruises_photo = cruises_photo;
        }

        public void setCruises_route_count(String cruises_route_count) {
            this.cruises_route_count = cruises_route_count;
        }

        public void setCruises_ship_count(String cruises_ship_count) {
            this.cruises_ship_count = cruises_ship_count;
        }

        public void setCruises_tosay(String cruises_tosay) {
            this.cruises_tosay = cruises_tosay;
        }

        public void setIdent(String ident) {
            this.ident = ident;
        }
    }
}

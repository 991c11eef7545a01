/*
 * Holds a list of port entries that, beside the city, photo and zone also found in
 * RouteDepartPortGroupModel.DepartPort, add a zone code, a zone name and two hottest values, with
 * every field, ident included, stored as a String. Accessors only store and return values: nothing
 * is parsed, defaulted or validated.
 */
package com.garvaza.cruise.model;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

public class RouteDepartPortGroupModelCode15 extends ServiceResult {

    private List<DataBean> data;

    /**
     * Unlike RouteDepartPortGroupModel.getDepartPorts, this returns null when no list was set, so
     * callers must check before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A String here, so an unset ident is null rather than 0, and comparing it with the int
         * ident of DepartPort needs an explicit conversion.
         */
        private String ident;
        private String port_city;
        private String port_photo;
        private String port_zone;
        private String port_zone_code;
        private String port_zone_name;
        /**
         * Two separate hottest values, one at zone level and one for the port; both are raw
         * strings and nothing here relates them.
         */
        private String port_zone_hottest;
        private String port_hottest;

        public String getIdent() {
            return ident;
        }

        public void setIdent(String ident) {
            this.ident = ident;
        }

        public String getPort_city() {
            return port_city;
        }

        public void setPort_city(String port_city) {
            this.port_city = port_city;
        }

        public String getPort_photo() {
            return port_photo;
        }

        public void setPort_photo(String port_photo) {
            this.port_photo = port_photo;
        }

        public String getPort_zone() {
            return port_zone;
        }

        public void setPort_zone(String port_zone) {
            this.port_zone = port_zone;
        }

        public String getPort_zone_code() {
            return port_zone_code;
        }

        public void setPort_zone_code(String port_zone_code) {
            this.port_zone_code = port_zone_code;
        }

        public String getPort_zone_name() {
            return port_zone_name;
        }

        public void setPort_zone_name(String port_zone_name) {
            this.port_zone_name = port_zone_name;
        }

        public String getPort_zone_hottest() {
            return port_zone_hottest;
        }

        public void setPort_zone_hottest(String port_zone_hottest) {
            this.port_zone_hottest = port_zone_hottest;
        }

        public String getPort_hottest() {
            return port_hottest;
        }

        public void setPort_hottest(String port_hottest) {
            this.port_hottest = port_hottest;
        }
    }
}

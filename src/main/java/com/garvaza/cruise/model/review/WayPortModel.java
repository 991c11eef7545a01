/*
 * Carries a list of DataBean records on top of ServiceResult. Each record holds eleven String
 * fields with plain getters and setters that store and return values unchanged. No member
 * computes, sorts or checks anything, so any ordering, counting or lookup over the list is left to
 * the caller.
 */
package com.garvaza.cruise.model.review;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

public class WayPortModel extends ServiceResult {

    /**
     * Null until setData is called, and getData returns this same list reference, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field is a String that defaults to null, including those whose values may be numbers
     * or flags. Callers must check for null and parse a value before comparing it.
     */
    public static class DataBean {

        private String ident;
        private String port_city;
        private String port_depart;
        private String port_hottest;
        private String port_photo;
        private String port_photo_thumb;
        private String port_travel_degree;
        /**
         * Kept as text, so comparing two values as strings puts "100" before "20". Parse with
         * Integer.parseInt before sorting by number, and expect NumberFormatException on null or
         * "".
         */
        private String port_travel_number;
        private String port_zone;
        /**
         * Stored apart from port_zone, and neither setter updates the other, so a record can hold
         * a code that does not match its zone text.
         */
        private String port_zone_code;
        private String port_zone_hottest;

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

        public String getPort_depart() {
            return port_depart;
        }

        public void setPort_depart(String port_depart) {
            this.port_depart = port_depart;
        }

        public String getPort_hottest() {
            return port_hottest;
        }

        public void setPort_hottest(String port_hottest) {
            this.port_hottest = port_hottest;
        }

        public String getPort_photo() {
            return port_photo;
        }

        public void setPort_photo(String port_photo) {
            this.port_photo = port_photo;
        }

        public String getPort_photo_thumb() {
            return port_photo_thumb;
        }

        public void setPort_photo_thumb(String port_photo_thumb) {
            this.port_photo_thumb = port_photo_thumb;
        }

        public String getPort_travel_degree() {
            return port_travel_degree;
        }

        public void setPort_travel_degree(String port_travel_degree) {
            this.port_travel_degree = port_travel_degree;
        }

        public String getPort_travel_number() {
            return port_travel_number;
        }

        public void setPort_travel_number(String port_travel_number) {
            this.port_travel_number = port_travel_number;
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

        public String getPort_zone_hottest() {
            return port_zone_hottest;
        }

        public void setPort_zone_hottest(String port_zone_hottest) {
            this.port_zone_hottest = port_zone_hottest;
        }
    }
}

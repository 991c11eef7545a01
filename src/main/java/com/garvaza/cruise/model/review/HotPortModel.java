/*
 * Holds a service result that lists ports. Each entry carries an ident, a city, a depart value, a
 * zone and its code, photo and thumbnail strings, hottest values kept as text, and four int
 * counters about routes and travel.
 */
package com.garvaza.cruise.model.review;

import com.garvaza.cruise.net.ServiceResult;
import java.util.List;

public class HotPortModel extends ServiceResult {
    /**
     * Null until setData runs; getData returns the stored list itself, so changes made through
     * either reference are shared.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each entry is a plain field holder: getters return the stored values and setters overwrite
     * them with no checks.
     */
    public static class DataBean {
        private String ident;
        private String port_city;
        private String port_depart;
        /**
         * port_hottest and port_zone_hottest are Strings, not booleans or numbers, so callers must
         * compare or parse the text themselves.
         */
        private String port_hottest;
        private String port_photo;
        /**
         * The full photo and the thumbnail are separate strings, and setting one leaves the other
         * unchanged.
         */
        private String port_photo_thumb;
        /**
         * The four counters are ints, so an unset one reads 0 rather than null, and that 0 cannot
         * be told apart from a real zero count.
         */
        private int port_route_count;
        private int port_travel_album_count;
        private int port_travel_degree;
        private int port_travel_number;
        private String port_zone;
        /**
         * The zone code is kept apart from the zone text, so both must be set to keep them in
         * step.
         */
        private String port_zone_code;
        private String port_zone_hottest;

        public String getIdent() {
            return ident;
        }

        public String getPort_city() {
            return port_city;
        }

        public String getPort_depart() {
            return port_depart;
        }

        public String getPort_hottest() {
            return port_hottest;
        }

        public String getPort_photo() {
            return port_photo;
        }

        public String getPort_photo_thumb() {
            return port_photo_thumb;
        }

        public int getPort_route_count() {
            return port_route_count;
        }

        public int getPort_travel_album_count() {
            return port_travel_album_count;
        }

        public int getPort_travel_degree() {
            return port_travel_degree;
        }

        public int getPort_travel_number() {
            return port_travel_number;
        }

        public String getPort_zone() {
            return port_zone;
        }

        public String getPort_zone_code() {
            return port_zone_code;
        }

        public String getPort_zone_hottest() {
            return port_zone_hottest;
        }

        public void setIdent(String ident) {
            this.ident = ident;
        }

        public void setPort_city(String port_city) {
            this.port_city = port_city;
        }

        public void setPort_depart(String port_depart) {
            this.port_depart = port_depart;
        }

        public void setPort_hottest(String port_hottest) {
            this.port_hottest = port_hottest;
        }

        public void setPort_photo(String port_photo) {
            this.port_photo = port_photo;
        }

        public void setPort_photo_thumb(String port_photo_thumb) {
            this.port_photo_thumb = port_photo_thumb;
        }

        /**
         * Accepts negative values; nothing limits the route count.
         */
        public void setPort_route_count(int port_route_count) {
            this.port_route_count = port_route_count;
        }

        public void setPort_travel_album_count(int port_travel_album_count) {
            this.port_travel_album_count = port_travel_album_count;
        }

        public void setPort_travel_degree(int port_travel_degree) {
            this.port_travel_degree = port_travel_degree;
        }

        public void setPort_travel_number(int port_travel_number) {
            this.port_travel_number = port_travel_number;
        }

        public void setPort_zone(String port_zone) {
            this.port_zone = port_zone;
        }

        public void setPort_zone_code(String port_zone_code) {
            this.port_zone_code = port_zone_code;
        }

        public void setPort_zone_hottest(String port_zone_hottest) {
            this.port_zone_hottest = port_zone_hottest;
        }
    }
}

/*
 * Wraps a ServiceResult with a list of port records whose eight fields are all text. Values pass
 * through the getters and setters unchanged, with no parsing or checks.
 */
package com.garvaza.cruise.model.sort;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

public class DepartsModelCode20 extends ServiceResult {

    /**
     * Null until setData runs; a null list and an empty list are distinct states that a reader
     * must handle separately.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the data list; it is static, so it carries no reference to an enclosing
     * instance.
     */
    public static class DataBean {

        /**
         * ident is a String here, so comparing it with the int ident of FriendModel or QzoneIndex
         * needs an explicit conversion.
         */
        private String ident;
        private String port_route_count;
        private String port_route_sailings;
        /**
         * The photo and photo_thumb values are separate fields; setting one never updates the
         * other.
         */
        private String port_photo_thumb;
        private String port_zone;
        private String port_city;
        private String port_hottest;
        private String port_photo;

        public String getIdent() {
            return ident;
        }

        public String getPort_route_count() {
            return port_route_count;
        }

        public String getPort_route_sailings() {
            return port_route_sailings;
        }

        public String getPort_photo_thumb() {
            return port_photo_thumb;
        }

        public String getPort_zone() {
            return port_zone;
        }

        public String getPort_city() {
            return port_city;
        }

        public String getPort_hottest() {
            return port_hottest;
        }

        public String getPort_photo() {
            return port_photo;
        }

        public void setIdent(String ident) {
            this.ident = ident;
        }

        public void setPort_route_count(String port_route_count) {
            this.port_route_count = port_route_count;
        }

        public void setPort_route_sailings(String port_route_sailings) {
            this.port_route_sailings = port_route_sailings;
        }

        public void setPort_photo_thumb(String port_photo_thumb) {
            this.port_photo_thumb = port_photo_thumb;
        }

        public void setPort_zone(String port_zone) {
            this.port_zone = port_zone;
        }

        public void setPort_city(String port_city) {
            this.port_city = port_city;
        }

        public void setPort_hottest(String port_hottest) {
            this.port_hottest = port_hottest;
        }

        public void setPort_photo(String port_photo) {
            this.port_photo = port_photo;
        }
    }
}

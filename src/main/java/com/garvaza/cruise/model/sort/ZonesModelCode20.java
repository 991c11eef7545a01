/*
 * Holds a ServiceResult plus a list of zone records, each with six text fields that are stored and
 * returned unchanged.
 */
package com.garvaza.cruise.model.sort;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

public class ZonesModelCode20 extends ServiceResult {

    /**
     * Null until setData is called; getData hands back this exact reference.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A single zone entry; it is static nested, so it holds no link to the outer model.
     */
    public static class DataBean {

        private String zone_name;
        private String ident;
        private String zone_hottest;
        /**
         * As far as this code goes, zone_remark is free text, with no length or format rule
         * applied.
         */
        private String zone_remark;
        /**
         * zone_route_sailings and zone_route_count are both Strings, so any arithmetic on them
         * needs parsing first, and null must be expected when they are unset.
         */
        private String zone_route_sailings;
        private String zone_route_count;

        public String getZone_name() {
            return zone_name;
        }

        public String getIdent() {
            return ident;
        }

        public String getZone_hottest() {
            return zone_hottest;
        }

        public String getZone_remark() {
            return zone_remark;
        }

        public String getZone_route_sailings() {
            return zone_route_sailings;
        }

        public String getZone_route_count() {
            return zone_route_count;
        }

        public void setZone_name(String zone_name) {
            this.zone_name = zone_name;
        }

        public void setIdent(String ident) {
            this.ident = ident;
        }

        public void setZone_hottest(String zone_hottest) {
            this.zone_hottest = zone_hottest;
        }

        public void setZone_remark(String zone_remark) {
            this.zone_remark = zone_remark;
        }

        public void setZone_route_sailings(String zone_route_sailings) {
            this.zone_route_sailings = zone_route_sailings;
        }

        public void setZone_route_count(String zone_route_count) {
            this.zone_route_count = zone_route_count;
        }
    }
}

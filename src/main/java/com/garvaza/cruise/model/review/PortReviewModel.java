/*
 * Holds one parsed reply about a port city's reviews. Reply status comes from ServiceResult, and
 * each DataBean row pairs text about the city and its docking with a rating, typed score and
 * partner breakdowns, and a list of scenic spots. Getters return the stored references. The only
 * mutators are the two spot counters in TravelVspotBean.
 */
package com.garvaza.cruise.model.review;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

/**
 * Review summary of one port city, with its docking details and its scenic spots; the payload
 * is a list under data and is null when the reply has none.
 */
public class PortReviewModel extends ServiceResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String port_city;
        private String port_photo;
        private String port_remark;
        private String port_tips;
        private String port_docked;
        private String port_docked_info;
        private String port_docked_locate;
        /**
         * A second docking entry sits in the fields ending in 1, parallel to port_docked,
         * port_docked_info and port_docked_locate; nothing in the code links the two sets beyond
         * their names.
         */
        private String port_docked1;
        private String port_docked_info1;
        private String port_docked_locate1;
        private String port_docked_park;
        /**
         * The coordinate is kept as a single string; any split into latitude and longitude is left
         * to the caller.
         */
        private String port_docked_coordinate;
        private String travel_number;
        private String travel_city_rate;
        private List<TravelCityScoreBean> travel_city_score;
        private List<TravelPartnerBean> travel_partner;
        /**
         * travel_vspot_count is a separate int and is not derived from travel_vspot, so it can
         * differ from the list's size; it keeps Java's default of 0 unless it is set.
         */
        private int travel_vspot_count;
        private List<TravelVspotBean> travel_vspot;

        public String getPort_city() {
            return port_city;
        }

        public String getPort_photo() {
            return port_photo;
        }

        public String getPort_remark() {
            return port_remark;
        }

        public String getPort_tips() {
            return port_tips;
        }

        public String getPort_docked() {
            return port_docked;
        }

        public String getPort_docked_info() {
            return port_docked_info;
        }

        public String getPort_docked_locate() {
            return port_docked_locate;
        }

        public String getPort_docked1() {
            return port_docked1;
        }

        public String getPort_docked_info1() {
            return port_docked_info1;
        }

        public String getPort_docked_locate1() {
            return port_docked_locate1;
        }

        public String getPort_docked_park() {
            return port_docked_park;
        }

        public String getPort_docked_coordinate() {
            return port_docked_coordinate;
        }

        public String getTravel_number() {
            return travel_number;
        }

        public String getTravel_city_rate() {
            return travel_city_rate;
        }

        public List<TravelCityScoreBean> getTravel_city_score() {
            return travel_city_score;
        }

        public List<TravelPartnerBean> getTravel_partner() {
            return travel_partner;
        }

        public int getTravel_vspot_count() {
            return travel_vspot_count;
        }

        public List<TravelVspotBean> getTravel_vspot() {
            return travel_vspot;
        }

        /**
         * Both breakdown lists reuse KeyValueBean and are typed apart only so that the two lists
         * cannot be mixed up.
         */
        public static class TravelCityScoreBean extends KeyValueBean {
        }

        public static class TravelPartnerBean extends KeyValueBean {
        }

        /**
         * One scenic spot, tied to its port through the string ident_port, with two int tallies
         * that start at 0 when not set.
         */
        public static class TravelVspotBean {
            private String ident;
            private String ident_port;
            private String vspot_name;
            private String vspot_photo;
            private int vspot_deserved;
            private int vspot_undeserved;

            public String getIdent() {
                return ident;
            }

            public String getIdent_port() {
                return ident_port;
            }

            public String getVspot_name() {
                return vspot_name;
            }

            public String getVspot_photo() {
                return vspot_photo;
            }

            public int getVspot_deserved() {
                return vspot_deserved;
            }

            public int getVspot_undeserved() {
                return vspot_undeserved;
            }

            /**
             * These two setters are the only mutators in the model, so a caller can change a
             * spot's tallies in place without fetching the port again; no bound is checked, so any
             * int is accepted.
             */
            public void setVspot_deserved(int vspot_deserved) {
                this.vspot_deserved = vspot_deserved;
            }

            public void setVspot_undeserved(int vspot_undeserved) {
                this.vspot_undeserved = vspot_undeserved;
            }
        }
    }
}

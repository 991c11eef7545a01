/*
 * Holds a service result that lists port stops, each with a city, a code and an order, all kept as
 * strings.
 */
package com.garvaza.cruise.model.review;

import com.garvaza.cruise.net.ServiceResult;
import java.util.List;

public class PortDockedModel extends ServiceResult {
    /**
     * Null until setData runs; getData returns that list itself.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String daily_city;
        private String daily_code;
        /**
         * daily_order is a String, so sorting stops by it as text puts "10" before "2"; numeric
         * order needs parsing.
         */
        private String daily_order;

        public String getDaily_city() {
            return daily_city;
        }

        public String getDaily_code() {
            return daily_code;
        }

        public String getDaily_order() {
            return daily_order;
        }

        public void setDaily_city(String daily_city) {
            this.daily_city = daily_city;
        }

        public void setDaily_code(String daily_code) {
            this.daily_code = daily_code;
        }

        public void setDaily_order(String daily_order) {
            this.daily_order = daily_order;
        }
    }
}

/*
 * Carries a list of DataBean records on top of ServiceResult, each holding two int counters with
 * plain accessors; the list is null until setData is called.
 */
package com.garvaza.cruise.model.review;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

public class VspotModel extends ServiceResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both counters are int, so unset values read 0 and a record cannot tell 0 from absent.
         */
        private int vspot_deserved;
        private int vspot_undeserved;

        public int getVspot_deserved() {
            return vspot_deserved;
        }

        public void setVspot_deserved(int vspot_deserved) {
            this.vspot_deserved = vspot_deserved;
        }

        public int getVspot_undeserved() {
            return vspot_undeserved;
        }

        public void setVspot_undeserved(int vspot_undeserved) {
            this.vspot_undeserved = vspot_undeserved;
        }
    }
}

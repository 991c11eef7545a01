/*
 * Holds a service result whose payload is a list of entries. Each entry pairs an ident with a
 * review_collected value, and both are kept as plain strings.
 */
package com.garvaza.cruise.model.review;

import com.garvaza.cruise.net.ServiceResult;
import java.util.List;

public class CollectModel extends ServiceResult {
    /**
     * Null until setData runs; getData hands back the same list reference, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String ident;
        private String review_collected;

        public String getIdent() {
            return ident;
        }

        public String getReview_collected() {
            return review_collected;
        }

        public void setIdent(String ident) {
            this.ident = ident;
        }

        public void setReview_collected(String review_collected) {
            this.review_collected = review_collected;
        }
    }
}

/*
 * Wraps a list of two-field records on top of ServiceResult, each pairing an ident String with
 * review_collected. Values are stored and returned unchanged.
 */
package com.garvaza.cruise.model.album;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

public class PhotoCollectResultModel extends ServiceResult {

    /**
     * Null until setData is called; the getter returns this reference rather than a copy.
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
        /**
         * Kept as text; callers must interpret it and handle null.
         */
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

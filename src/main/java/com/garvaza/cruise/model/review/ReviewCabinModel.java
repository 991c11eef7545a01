/*
 * Holds one parsed reply about a single cabin type. ServiceResult supplies the status, and each
 * DataBean row carries ship text, a review count, a rate string, and cabin score and partner
 * breakdowns typed on KeyValueBean.
 */
package com.garvaza.cruise.model.review;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

/**
 * Review summary of one cabin type of a ship; the payload is a list under data and is null
 * when the reply has none.
 */
public class ReviewCabinModel extends ServiceResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String ship_name;
        private String ship_photo;
        private String ship_remark;
        private String review_number;
        /**
         * review_cabin_rate and review_number are strings, so callers must parse them and allow
         * for text that is not a number.
         */
        private String review_cabin_rate;
        private List<ReviewCabinScoreBean> review_cabin_score;
        private List<ReviewPartnerBean> review_partner;

        public String getShip_name() {
            return ship_name;
        }

        public String getShip_photo() {
            return ship_photo;
        }

        public String getShip_remark() {
            return ship_remark;
        }

        public String getReview_number() {
            return review_number;
        }

        public String getReview_cabin_rate() {
            return review_cabin_rate;
        }

        public List<ReviewCabinScoreBean> getReview_cabin_score() {
            return review_cabin_score;
        }

        public List<ReviewPartnerBean> getReview_partner() {
            return review_partner;
        }

        /**
         * These subclasses add no fields; they only give each breakdown list its own element type.
         */
        public static class ReviewCabinScoreBean extends KeyValueBean {
        }

        public static class ReviewPartnerBean extends KeyValueBean {
        }
    }
}

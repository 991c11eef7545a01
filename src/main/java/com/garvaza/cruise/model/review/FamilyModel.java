/*
 * Holds one parsed reply about a ship's reviews. The outer class keeps the reply status inherited
 * from ServiceResult plus a list of DataBean rows. Each row carries text fields, score strings and
 * three typed lists of key and value pairs. Nothing here computes or checks values, and every
 * getter hands back the stored reference, so a caller that edits a returned list edits the model
 * itself.
 */
package com.garvaza.cruise.model.review;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

/**
 * Review summary of one ship: scores and counts by star, partner and cabin; the payload is a
 * list under data and is null when the reply has none.
 */
public class FamilyModel extends ServiceResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Field names match the reply's keys letter for letter and carry no annotations, so a
         * name-based mapper fills them only while the names stay exactly as written.
         */
        private String ship_name;
        private String ship_photo;
        private String ship_remark;
        private String ship_cruises_logo;
        /**
         * Counts and scores are stored as strings and nothing here parses or validates them, so a
         * caller must parse them before doing arithmetic and must allow for null or text that is
         * not a number.
         */
        private String review_number;
        private String review_score;
        private String review_share_link;
        private String review_delicacy_score;
        private String review_utility_score;
        private String review_activity_score;
        private String review_travel_score;
        private String review_quality_score;
        private String review_capability_score;
        /**
         * The three breakdown lists share the KeyValueBean shape, so code that only needs the key
         * and value can treat them alike.
         */
        private List<ReviewStarBean> review_star;
        private List<ReviewPartnerBean> review_partner;
        private List<ReviewCabinBean> review_cabin;

        public String getShip_name() {
            return ship_name;
        }

        public String getShip_photo() {
            return ship_photo;
        }

        public String getShip_remark() {
            return ship_remark;
        }

        public String getShip_cruises_logo() {
            return ship_cruises_logo;
        }

        public String getReview_number() {
            return review_number;
        }

        public String getReview_score() {
            return review_score;
        }

        public String getReview_share_link() {
            return review_share_link;
        }

        public String getReview_delicacy_score() {
            return review_delicacy_score;
        }

        public String getReview_utility_score() {
            return review_utility_score;
        }

        public String getReview_activity_score() {
            return review_activity_score;
        }

        public String getReview_travel_score() {
            return review_travel_score;
        }

        public String getReview_quality_score() {
            return review_quality_score;
        }

        public String getReview_capability_score() {
            return review_capability_score;
        }

        public List<ReviewStarBean> getReview_star() {
            return review_star;
        }

        public List<ReviewPartnerBean> getReview_partner() {
            return review_partner;
        }

        public List<ReviewCabinBean> getReview_cabin() {
            return review_cabin;
        }

        /**
         * These subclasses add no fields; they exist only so the star, partner and cabin lists
         * each have their own element type.
         */
        public static class ReviewStarBean extends KeyValueBean {
        }

        public static class ReviewPartnerBean extends KeyValueBean {
        }

        public static class ReviewCabinBean extends KeyValueBean {
        }
    }
}

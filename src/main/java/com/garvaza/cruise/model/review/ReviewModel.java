/*
 * Carries a list of DataBean records on top of ServiceResult, a shorter record than
 * ReviewDetailModel's. It has no score or content fields and no travel list, but it adds
 * user_state_level. Every value is a String, ident and photoCount included, and every member is a
 * plain field with a getter and setter that neither converts nor checks anything. Each record may
 * hold a list of PhotoDetailsBean entries, a nested type separate from the one in
 * ReviewDetailModel.
 */
package com.garvaza.cruise.model.review;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

public class ReviewModel extends ServiceResult {

    /**
     * Null until setData is called, and getData hands back this same reference, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Fields and accessors are interleaved here, with review_routes, the user_* fields and
     * user_state_level declared below some methods. Java ignores that order, so each accessor
     * reaches its field wherever the field appears.
     */
    public static class DataBean {

        /**
         * A String here, unlike the int ident in ReviewDetailModel.DataBean, so an unset id reads
         * null rather than 0. Moving an id between the two classes needs Integer.parseInt in one
         * direction or String.valueOf in the other.
         */
        private String ident;
        private String ident_owner;
        private String ident_route;
        private String review_cruises;
        private String review_lotted;
        private String review_official;
        private String review_ship;
        private String review_times;
        private String review_remark;
        private String review_star;
        private String review_theme;
        /**
         * Text, not an int. It defaults to null and is not derived from photoDetails, so a list of
         * 4 photos leaves this null unless setPhotoCount("4") is called.
         */
        private String photoCount;
        private String user_state_point;
        private String user_state_rank;
        private String review_state_collect_count;
        private String review_state_talk_count;
        private String review_state_collected;
        private String review_state_author;
        /**
         * Null until set, and it may disagree with photoCount because neither setter touches the
         * other.
         */
        private List<PhotoDetailsBean> photoDetails;

        public String getReview_routes() {
            return review_routes;
        }

        public void setReview_routes(String review_routes) {
            this.review_routes = review_routes;
        }

        private String user_name;
        private String user_age;
        private String user_gender;
        private String user_face;
        private String review_routes;


        public String getIdent() {
            return ident;
        }

        public void setIdent(String ident) {
            this.ident = ident;
        }

        public String getIdent_owner() {
            return ident_owner;
        }

        public void setIdent_owner(String ident_owner) {
            this.ident_owner = ident_owner;
        }

        public String getIdent_route() {
            return ident_route;
        }

        public void setIdent_route(String ident_route) {
            this.ident_route = ident_route;
        }

        public String getReview_cruises() {
            return review_cruises;
        }

        public void setReview_cruises(String review_cruises) {
            this.review_cruises = review_cruises;
        }

        public String getReview_lotted() {
            return review_lotted;
        }

        public void setReview_lotted(String review_lotted) {
            this.review_lotted = review_lotted;
        }

        public String getReview_official() {
            return review_official;
        }

        public void setReview_official(String review_official) {
            this.review_official = review_official;
        }

        public String getReview_ship() {
            return review_ship;
        }

        public void setReview_ship(String review_ship) {
            this.review_ship = review_ship;
        }

        public String getReview_times() {
            return review_times;
        }

        public void setReview_times(String review_times) {
            this.review_times = review_times;
        }

        public String getReview_remark() {
            return review_remark;
        }

        public void setReview_remark(String review_remark) {
            this.review_remark = review_remark;
        }

        public String getReview_star() {
            return review_star;
        }

        public void setReview_star(String review_star) {
            this.review_star = review_star;
        }

        public String getReview_theme() {
            return review_theme;
        }

        public void setReview_theme(String review_theme) {
            this.review_theme = review_theme;
        }

        /**
         * Returns the stored text, so a numeric use must parse it. For example,
         * Integer.parseInt("4") gives 4, while null or "" throw NumberFormatException.
         */
        public String getPhotoCount() {
            return photoCount;
        }

        public void setPhotoCount(String photoCount) {
            this.photoCount = photoCount;
        }

        /**
         * Returns the list itself, possibly null, so changes made through it alter this record.
         */
        public List<PhotoDetailsBean> getPhotoDetails() {
            return photoDetails;
        }

        /**
         * Replacing the list does not update photoCount.
         */
        public void setPhotoDetails(List<PhotoDetailsBean> photoDetails) {
            this.photoDetails = photoDetails;
        }

        public String getUser_state_point() {
            return user_state_point;
        }

        public void setUser_state_point(String user_state_point) {
            this.user_state_point = user_state_point;
        }

        public String getUser_state_rank() {
            return user_state_rank;
        }

        public void setUser_state_rank(String user_state_rank) {
            this.user_state_rank = user_state_rank;
        }

        public String getReview_state_collect_count() {
            return review_state_collect_count;
        }

        public void setReview_state_collect_count(String review_state_collect_count) {
            this.review_state_collect_count = review_state_collect_count;
        }

        public String getReview_state_talk_count() {
            return review_state_talk_count;
        }

        public void setReview_state_talk_count(String review_state_talk_count) {
            this.review_state_talk_count = review_state_talk_count;
        }

        public String getReview_state_collected() {
            return review_state_collected;
        }

        public void setReview_state_collected(String review_state_collected) {
            this.review_state_collected = review_state_collected;
        }

        public String getReview_state_author() {
            return review_state_author;
        }

        public void setReview_state_author(String review_state_author) {
            this.review_state_author = review_state_author;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_age() {
            return user_age;
        }

        public void setUser_age(String user_age) {
            this.user_age = user_age;
        }

        public String getUser_gender() {
            return user_gender;
        }

        public void setUser_gender(String user_gender) {
            this.user_gender = user_gender;
        }

        public String getUser_face() {
            return user_face;
        }

        public void setUser_face(String user_face) {
            this.user_face = user_face;
        }

        /**
         * This field exists only in this DataBean, not in ReviewDetailModel.DataBean, and it is
         * null unless setUser_state_level was called.
         */
        public String getUser_state_level() {
            return user_state_level;
        }

        public void setUser_state_level(String user_state_level) {
            this.user_state_level = user_state_level;
        }

        private String user_state_level;

        /**
         * Has the same nine String fields as ReviewDetailModel.DataBean.PhotoDetailsBean but is a
         * distinct type that does not implement Serializable. Instances cannot be assigned from
         * one type to the other, and this one cannot be written with Java object serialization.
         */
        public static class PhotoDetailsBean {

            private String ident_file;
            private String ident_thumb;
            /**
             * Kept as a String that reads null when unset, with no link checked against the
             * enclosing record's ident.
             */
            private String ident;
            private String photo_times;
            private String photo_original_path;
            private String photo_path;
            private String photo_thumbnail_path;

            public String getIdent_file() {
                return ident_file;
            }

            public void setIdent_file(String ident_file) {
                this.ident_file = ident_file;
            }

            public String getIdent_thumb() {
                return ident_thumb;
            }

            public void setIdent_thumb(String ident_thumb) {
                this.ident_thumb = ident_thumb;
            }

            public String getIdent() {
                return ident;
            }

            public void setIdent(String ident) {
                this.ident = ident;
            }

            public String getPhoto_times() {
                return photo_times;
            }

            public void setPhoto_times(String photo_times) {
                this.photo_times = photo_times;
            }

            public String getPhoto_original_path() {
                return photo_original_path;
            }

            public void setPhoto_original_path(String photo_original_path) {
                this.photo_original_path = photo_original_path;
            }

            public String getPhoto_path() {
                return photo_path;
            }

            public void setPhoto_path(String photo_path) {
                this.photo_path = photo_path;
            }

            public String getPhoto_thumbnail_path() {
                return photo_thumbnail_path;
            }

            public void setPhoto_thumbnail_path(String photo_thumbnail_path) {
                this.photo_thumbnail_path = photo_thumbnail_path;
            }

            public String getPhoto_cover() {
                return photo_cover;
            }

            public void setPhoto_cover(String photo_cover) {
                this.photo_cover = photo_cover;
            }

            public String getPhoto_styles() {
                return photo_styles;
            }

            public void setPhoto_styles(String photo_styles) {
                this.photo_styles = photo_styles;
            }

            /**
             * Declared after their accessors, and both stay null until their setters run.
             */
            private String photo_cover;
            private String photo_styles;

        }

    }
}

/*
 * Carries a list of DataBean records on top of ServiceResult. Each record is a flat set of fields,
 * almost all Strings, holding texts, scores, counters and user figures, plus two nested lists:
 * travel stop records and photo records. Every member is a plain field with a getter and setter,
 * and none of them computes, validates or converts anything. Values therefore read back exactly as
 * they were set, and unset fields stay null, or 0 for the two int fields. The counts travelCount
 * and photoCount are stored apart from the lists they describe and are not kept in step with them.
 * A caller reads data first, then walks each DataBean and its nested lists.
 */
package com.garvaza.cruise.model.review;

import com.garvaza.cruise.net.ServiceResult;

import java.io.Serializable;
import java.util.List;

public class ReviewDetailModel extends ServiceResult {

    /**
     * Null until setData is called, since nothing here creates an empty list, so a caller reading
     * data must check for null before iterating.
     */
    private List<DataBean> data;

    /**
     * Returns the stored list reference itself, not a copy, so adding or removing entries through
     * it changes what this object holds.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given reference as is, null included, so later changes the caller makes to that
     * list show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the data list. Almost every field is a String, including the score and count
     * fields, so numbers arrive as text and must be parsed by whoever reads them; only ident and
     * photoCount are int. The nested lists hold per-stop and per-photo records, while travelCount
     * and photoCount hold their counts separately.
     */
    public static class DataBean {
        /**
         * A primitive int, so an entry whose id was never set reads 0 rather than null.
         * ReviewModel.DataBean keeps the same field as a String, so ids cannot pass between the
         * two classes without conversion.
         */
        private int ident;
        private String ident_owner;
        private String ident_route;
        private String review_cabin_catalog;
        private String review_cabin_number;
        /**
         * Scores are kept as text, and a reader who needs a number must parse them. For example,
         * Integer.parseInt("4") gives 4, while "4.5" needs Double.parseDouble, and null or "" make
         * Integer.parseInt throw NumberFormatException.
         */
        private String review_capability_score;
        private String review_lotted;
        private String review_cruises;
        private String review_partner;
        private String review_theme;
        private String review_official;
        private String review_ship;
        private String review_times;
        private String review_remark;
        private String review_quality_score;
        private String review_capability_content;
        private String review_tips;
        private String review_delicacy_content;
        private String review_utility_score;
        private String review_utility_content;
        private String review_quality_content;
        private String review_activity_content;
        private String review_cabin_content;
        /**
         * A single String kept apart from the photoDetails list, and neither value is derived from
         * the other.
         */
        private String review_photo;
        private String review_star;
        private String review_travel_content;
        private String review_travel_score;
        private String review_delicacy_score;
        private String review_activity_score;
        private String review_state_author;
        private String user_age;
        private String user_gender;
        private String user_name;
        private String user_state_point;
        private String user_state_rank;
        /**
         * The state counters are Strings as well, so a count of 12 arrives as "12". Comparing two
         * of them with compareTo puts "12" before "9", so parse them before ordering by size.
         */
        private String review_state_collect_count;
        private String review_state_talk_count;
        private String review_state_collected;
        private String user_face;
        private String review_cabin_score;
        private String review_frequency;
        /**
         * The list of stop records, which stays null until setTravelDetails is called; its size is
         * not tied to travelCount.
         */
        private List<TravelDetailsBean> travelDetails;
        /**
         * A count held as text and set independently of the list. For example, storing a
         * travelDetails list of 3 entries does not make this "3"; it keeps whatever setTravelCount
         * last stored, null by default.
         */
        private String travelCount;
        private String review_routes;
        private String review_share_link;

        public String getReview_share_link() {
            return review_share_link;
        }

        public void setReview_share_link(String review_share_link) {
            this.review_share_link = review_share_link;
        }

        public String getReview_routes() {
            return review_routes;
        }

        public void setReview_routes(String review_routes) {
            this.review_routes = review_routes;
        }

        /**
         * Returns the stored list itself, possibly null, so edits made through it change this
         * entry.
         */
        public List<TravelDetailsBean> getTravelDetails() {
            return travelDetails;
        }

        public void setTravelDetails(List<TravelDetailsBean> travelDetails) {
            this.travelDetails = travelDetails;
        }

        /**
         * Returns only what setTravelCount stored and never reads travelDetails; to count the list
         * itself, call size() on getTravelDetails after a null check.
         */
        public String getTravelCount() {
            return travelCount;
        }

        public void setTravelCount(String travelCount) {
            this.travelCount = travelCount;
        }

        public String getReview_frequency() {
            return review_frequency;
        }

        public void setReview_frequency(String review_frequency) {
            this.review_frequency = review_frequency;
        }

        public String getReview_cabin_score() {
            return review_cabin_score;
        }

        public void setReview_cabin_score(String review_cabin_score) {
            this.review_cabin_score = review_cabin_score;
        }

        public String getReview_tips() {
            return review_tips;
        }

        public void setReview_tips(String review_tips) {
            this.review_tips = review_tips;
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

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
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

        /**
         * Returns 0 when setIdent was never called, because int fields default to 0.
         */
        public int getIdent() {
            return ident;
        }

        public void setIdent(int ident) {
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

        public String getReview_cabin_catalog() {
            return review_cabin_catalog;
        }

        public void setReview_cabin_catalog(String review_cabin_catalog) {
            this.review_cabin_catalog = review_cabin_catalog;
        }

        public String getReview_cabin_number() {
            return review_cabin_number;
        }

        public void setReview_cabin_number(String review_cabin_number) {
            this.review_cabin_number = review_cabin_number;
        }

        public String getReview_capability_score() {
            return review_capability_score;
        }

        /**
         * Stores the text without checking it, so "abc" or "-1" are kept unchanged; no setter in
         * this class validates its input.
         */
        public void setReview_capability_score(String review_capability_score) {
            this.review_capability_score = review_capability_score;
        }

        public String getReview_lotted() {
            return review_lotted;
        }

        public void setReview_lotted(String review_lotted) {
            this.review_lotted = review_lotted;
        }

        public String getReview_cruises() {
            return review_cruises;
        }

        public void setReview_cruises(String review_cruises) {
            this.review_cruises = review_cruises;
        }

        public String getReview_partner() {
            return review_partner;
        }

        public void setReview_partner(String review_partner) {
            this.review_partner = review_partner;
        }

        public String getReview_theme() {
            return review_theme;
        }

        public void setReview_theme(String review_theme) {
            this.review_theme = review_theme;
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

        public String getReview_capability_content() {
            return review_capability_content;
        }

        public void setReview_capability_content(String review_capability_content) {
            this.review_capability_content = review_capability_content;
        }

        public String getReview_delicacy_content() {
            return review_delicacy_content;
        }

        public void setReview_delicacy_content(String review_delicacy_content) {
            this.review_delicacy_content = review_delicacy_content;
        }

        public String getReview_utility_score() {
            return review_utility_score;
        }

        public void setReview_utility_score(String review_utility_score) {
            this.review_utility_score = review_utility_score;
        }

        public String getReview_utility_content() {
            return review_utility_content;
        }

        public void setReview_utility_content(String review_utility_content) {
            this.review_utility_content = review_utility_content;
        }

        public String getReview_quality_content() {
            return review_quality_content;
        }

        public void setReview_quality_content(String review_quality_content) {
            this.review_quality_content = review_quality_content;
        }

        public String getReview_activity_content() {
            return review_activity_content;
        }

        public void setReview_activity_content(String review_activity_content) {
            this.review_activity_content = review_activity_content;
        }

        public String getReview_cabin_content() {
            return review_cabin_content;
        }

        public void setReview_cabin_content(String review_cabin_content) {
            this.review_cabin_content = review_cabin_content;
        }

        public String getReview_photo() {
            return review_photo;
        }

        public void setReview_photo(String review_photo) {
            this.review_photo = review_photo;
        }

        public String getReview_star() {
            return review_star;
        }

        public void setReview_star(String review_star) {
            this.review_star = review_star;
        }

        public String getReview_travel_content() {
            return review_travel_content;
        }

        public void setReview_travel_content(String review_travel_content) {
            this.review_travel_content = review_travel_content;
        }

        public String getReview_quality_score() {
            return review_quality_score;
        }

        public void setReview_quality_score(String review_quality_score) {
            this.review_quality_score = review_quality_score;
        }

        public String getReview_travel_score() {
            return review_travel_score;
        }

        public void setReview_travel_score(String review_travel_score) {
            this.review_travel_score = review_travel_score;
        }

        public String getReview_delicacy_score() {
            return review_delicacy_score;
        }

        public void setReview_delicacy_score(String review_delicacy_score) {
            this.review_delicacy_score = review_delicacy_score;
        }

        public String getReview_activity_score() {
            return review_activity_score;
        }

        public void setReview_activity_score(String review_activity_score) {
            this.review_activity_score = review_activity_score;
        }

        public String getUser_face() {
            return user_face;
        }

        public void setUser_face(String user_face) {
            this.user_face = user_face;
        }

        /**
         * Returns the stored int, 0 by default. It is not computed from photoDetails, so a list of
         * 5 photos still yields 0 unless setPhotoCount(5) was called.
         */
        public int getPhotoCount() {
            return photoCount;
        }

        public void setPhotoCount(int photoCount) {
            this.photoCount = photoCount;
        }

        /**
         * Returns the stored list reference, not a copy, and it may be null.
         */
        public List<PhotoDetailsBean> getPhotoDetails() {
            return photoDetails;
        }

        /**
         * Replacing the list leaves photoCount unchanged, so call setPhotoCount as well if the two
         * must agree.
         */
        public void setPhotoDetails(List<PhotoDetailsBean> photoDetails) {
            this.photoDetails = photoDetails;
        }

        /**
         * These fields are declared after the accessors that use them. Field order inside a class
         * does not affect those methods in Java, and both fields start at their defaults, 0 and
         * null.
         */
        private int photoCount;
        private List<PhotoDetailsBean> photoDetails;

        /**
         * One photo record, with every field a String. It is the only nested type in this file
         * that implements Serializable. A PhotoDetailsBean, or an ArrayList of them, can therefore
         * be written with Java object serialization, while DataBean and TravelDetailsBean cannot
         * be written that way.
         */
        public static class PhotoDetailsBean implements Serializable {

            private String photo_times;
            private String photo_styles;
            private String photo_cover;
            private String photo_thumbnail_path;
            private String photo_path;
            private String photo_original_path;
            private String ident_thumb;
            private String ident_file;
            /**
             * Unlike the enclosing DataBean's int ident, this id is a String, so the two cannot be
             * compared directly without converting one of them.
             */
            private String ident;

            public String getPhoto_original_path() {
                return photo_original_path;
            }

            public void setPhoto_original_path(String photo_original_path) {
                this.photo_original_path = photo_original_path;
            }

            public String getIdent_thumb() {
                return ident_thumb;
            }

            public void setIdent_thumb(String ident_thumb) {
                this.ident_thumb = ident_thumb;
            }

            public String getIdent_file() {
                return ident_file;
            }

            public void setIdent_file(String ident_file) {
                this.ident_file = ident_file;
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

            public String getPhoto_styles() {
                return photo_styles;
            }

            public void setPhoto_styles(String photo_styles) {
                this.photo_styles = photo_styles;
            }

            public String getPhoto_cover() {
                return photo_cover;
            }

            public void setPhoto_cover(String photo_cover) {
                this.photo_cover = photo_cover;
            }

            public String getPhoto_thumbnail_path() {
                return photo_thumbnail_path;
            }

            public void setPhoto_thumbnail_path(String photo_thumbnail_path) {
                this.photo_thumbnail_path = photo_thumbnail_path;
            }

            public String getPhoto_path() {
                return photo_path;
            }

            public void setPhoto_path(String photo_path) {
                this.photo_path = photo_path;
            }
        }

        /**
         * One stop record inside travelDetails, with five String fields and plain accessors.
         * Unlike PhotoDetailsBean, it does not implement Serializable.
         */
        public static class TravelDetailsBean {

            private String travel_city;
            /**
             * A text score that a reader must parse, just like the DataBean scores.
             */
            private String travel_score;
            private String travel_code;
            private String travel_content;
            /**
             * The order is kept as text, so sorting stops by this string orders them lexically and
             * puts "10" before "2". Parse it to an int first when stops must be ordered by number.
             */
            private String travel_order;

            public String getTravel_city() {
                return travel_city;
            }

            public void setTravel_city(String travel_city) {
                this.travel_city = travel_city;
            }

            public String getTravel_score() {
                return travel_score;
            }

            public void setTravel_score(String travel_score) {
                this.travel_score = travel_score;
            }

            public String getTravel_code() {
                return travel_code;
            }

            public void setTravel_code(String travel_code) {
                this.travel_code = travel_code;
            }

            public String getTravel_content() {
                return travel_content;
            }

            public void setTravel_content(String travel_content) {
                this.travel_content = travel_content;
            }

            public String getTravel_order() {
                return travel_order;
            }

            public void setTravel_order(String travel_order) {
                this.travel_order = travel_order;
            }
        }
    }
}

/*
 * Wraps a ServiceResult with a list of profile entries that combine identity, contact, follow,
 * level and counter fields. Each DataBean only stores values through getter/setter pairs, using
 * is-getters for its two booleans. Several counters here are ints where the similar FriendModel
 * uses Strings, so data cannot move between the two without conversion. Any int that is never set
 * reads as 0.
 */
package com.garvaza.cruise.model.user;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

public class QzoneIndex extends ServiceResult {

    /**
     * Defaults to null; getData returns this same reference, and setData replaces it wholesale.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One profile entry; it is static nested, so it can be created without an outer QzoneIndex.
     */
    public static class DataBean {

        /**
         * ident is an int, so an id that does not fit in 32 bits cannot be held here.
         */
        private int ident;
        private String user_age;
        /**
         * user_phone and user_popCode are kept as text with no format check, which keeps leading
         * zeros intact, as in "0123".
         */
        private String user_phone;
        private String user_popCode;
        private String user_service;
        /**
         * followMe and followTa are plain int counts; nothing ties them to the followed and
         * followeach flags below.
         */
        private int followMe;
        private int followTa;
        private String user_state_rank;
        private String user_name;
        /**
         * user_state_level is an int while user_state_rank is a String, so the two may disagree,
         * and nothing here reconciles them.
         */
        private int user_state_level;
        private String user_face;
        private String user_gender;
        /**
         * user_state_point and user_state_point_upgrade are separate ints; no difference or
         * progress value is computed, so a caller wanting the gap would subtract them, e.g. 300 -
         * 120 = 180.
         */
        private int user_state_point;
        private String user_city;
        private String user_remark;
        /**
         * pushRegNumber and pushBuyNumber default to 0 when absent, so a zero may mean either no
         * value or a real count of zero.
         */
        private int pushRegNumber;
        private int pushBuyNumber;
        /**
         * followed and followeach are independent booleans; setting one leaves the other
         * unchanged.
         */
        private boolean followed;
        private boolean followeach;
        private int user_state_point_upgrade;
        /**
         * activeNumber and reviewNumber are int counters with no range check, so negative values
         * are stored as given.
         */
        private int activeNumber;
        /**
         * user_photo and user_face are stored separately; neither setter touches the other field.
         */
        private String user_photo;
        private String user_hobby;
        private int reviewNumber;

        public int getIdent() {
            return ident;
        }

        public String getUser_age() {
            return user_age;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public String getUser_popCode() {
            return user_popCode;
        }

        public String getUser_service() {
            return user_service;
        }

        public int getFollowMe() {
            return followMe;
        }

        public int getFollowTa() {
            return followTa;
        }

        public String getUser_state_rank() {
            return user_state_rank;
        }

        public String getUser_name() {
            return user_name;
        }

        public int getUser_state_level() {
            return user_state_level;
        }

        public String getUser_face() {
            return user_face;
        }

        public String getUser_gender() {
            return user_gender;
        }

        public int getUser_state_point() {
            return user_state_point;
        }

        public String getUser_city() {
            return user_city;
        }

        public String getUser_remark() {
            return user_remark;
        }

        public int getPushRegNumber() {
            return pushRegNumber;
        }

        public int getPushBuyNumber() {
            return pushBuyNumber;
        }

        public boolean isFollowed() {
            return followed;
        }

        public boolean isFolloweach() {
            return followeach;
        }

        public int getUser_state_point_upgrade() {
            return user_state_point_upgrade;
        }

        public int getActiveNumber() {
            return activeNumber;
        }

        public String getUser_photo() {
            return user_photo;
        }

        public String getUser_hobby() {
            return user_hobby;
        }

        public int getReviewNumber() {
            return reviewNumber;
        }

        public void setIdent(int ident) {
            this.ident = ident;
        }

        public void setUser_age(String user_age) {
            this.user_age = user_age;
        }

        public void setUser_phone(String user_phone) {
            this.user_phone = user_phone;
        }

        public void setUser_popCode(String user_popCode) {
            this.user_popCode = user_popCode;
        }

        public void setUser_service(String user_service) {
            this.user_service = user_service;
        }

        public void setFollowMe(int followMe) {
            this.followMe = followMe;
        }

        public void setFollowTa(int followTa) {
            this.followTa = followTa;
        }

        public void setUser_state_rank(String user_state_rank) {
            this.user_state_rank = user_state_rank;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setUser_state_level(int user_state_level) {
            this.user_state_level = user_state_level;
        }

        public void setUser_face(String user_face) {
            this.user_face = user_face;
        }

        public void setUser_gender(String user_gender) {
            this.user_gender = user_gender;
        }

        public void setUser_state_point(int user_state_point) {
            this.user_state_point = user_state_point;
        }

        public void setUser_city(String user_city) {
            this.user_city = user_city;
        }

        public void setUser_remark(String user_remark) {
            this.user_remark = user_remark;
        }

        public void setPushRegNumber(int pushRegNumber) {
            this.pushRegNumber = pushRegNumber;
        }

        public void setPushBuyNumber(int pushBuyNumber) {
            this.pushBuyNumber = pushBuyNumber;
        }

        public void setFollowed(boolean followed) {
            this.followed = followed;
        }

        public void setFolloweach(boolean followeach) {
            this.followeach = followeach;
        }

        public void setUser_state_point_upgrade(int user_state_point_upgrade) {
            this.user_state_point_upgrade = user_state_point_upgrade;
        }

        public void setActiveNumber(int activeNumber) {
            this.activeNumber = activeNumber;
        }

        public void setUser_photo(String user_photo) {
            this.user_photo = user_photo;
        }

        public void setUser_hobby(String user_hobby) {
            this.user_hobby = user_hobby;
        }

        public void setReviewNumber(int reviewNumber) {
            this.reviewNumber = reviewNumber;
        }
    }
}

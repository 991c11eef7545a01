/*
 * Carries a list-shaped service response: UserModel adds a list of DataBean records to whatever
 * ServiceResult provides. Each DataBean is a flat record of text fields with one getter and one
 * setter apiece. Every field is a String, even ones such as user_age and user_talkable, so callers
 * convert values when they read them. Both classes are Serializable, so Java object serialization
 * can write an instance as long as the list and its elements are serializable.
 */
package com.garvaza.cruise.modelo;

import com.garvaza.cruise.net.ServiceResult;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure. Adding, removing
 * or retyping a field then makes previously serialized objects fail with InvalidClassException.
 * ServiceResult's own fields are written only if that class is itself Serializable.
 */
public class UserModel extends ServiceResult implements Serializable{

    /**
     * This is null until setData runs, so a missing list and an empty list are separate states to
     * check.
     */
    private List<DataBean> data;

    /**
     * Returns the stored list reference itself, so edits a caller makes to the returned list show
     * through this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list also
     * change this object's data.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The class is static, so new UserModel.DataBean() works without an enclosing UserModel and
     * serializing it drags in no hidden outer reference. It must stay Serializable, or writing a
     * UserModel whose list holds DataBean elements throws NotSerializableException.
     */
    public static class DataBean implements Serializable{

        /**
         * No field has an initializer, so every property reads as null until its setter runs.
         */
        private String ident;
        private String user_name;
        private String user_face;
        private String user_face_ident;
        private String user_gender;
        private String user_callme;
        private String user_locateme;
        private String user_phone;
        private String user_brithday;
        /**
         * user_age is text. Integer.parseInt on it throws NumberFormatException for null, empty or
         * non-digit values.
         */
        private String user_age;
        private String user_hobby;
        private String user_service;
        private String user_city;
        /**
         * These three are Strings, while UserListModel holds Talkable, Goodable and Fansable as
         * booleans. Boolean.parseBoolean returns true only for the text "true" in any letter case,
         * so any other encoding reads as false.
         */
        private String user_talkable;
        private String user_goodable;
        private String user_fansable;
        private String user_popCode;
        private String user_remark;
        /**
         * The link fields are stored as given with no URL check, so a null or malformed value
         * passes straight through to any code that opens it.
         */
        private String user_quest_link;
        private String user_appstore_link;
        private String user_share_link;
        private String user_agent;
        private String user_state_level;
        /**
         * Level, point, rank and upgrade values are all text, and string comparison orders them
         * lexically. For example, "10" sorts before "9" unless both are parsed first.
         */
        private String user_state_point;
        private String user_state_rank;
        private String user_state_point_upgrade;
        /**
         * followTa and followMe are Strings, while UserListModel keeps FollowTa and FollowMe as
         * ints, so copying between the two models needs a parse.
         */
        private String followTa;
        private String followMe;
        private String unreadTM;
        private String unreadPM;
        private String followMeAddnew;
        private String pushRegNumber;
        private String pushBuyNumber;
        private String user_pushTraded;
        /**
         * Balance, coupon and settle amounts are text, so arithmetic needs parsing first. The
         * getters return exactly the stored text, so any separators or decimal places are whatever
         * was set.
         */
        private String user_balance;
        private String user_pushGived;
        private String settleMonthAmount;
        private String settleAmount;
        private String user_coupons;
        private String settleTotalAmount;
        private String settleWaitforAmount;
        private String activeNumber;
        private String user_photo;

        /**
         * Getters return the stored reference with no default or trimming. A null field yields
         * null, so callers must guard before calling String methods on it.
         */
        public String getIdent() {
            return ident;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_face() {
            return user_face;
        }

        public String getUser_face_ident() {
            return user_face_ident;
        }

        public String getUser_gender() {
            return user_gender;
        }

        public String getUser_callme() {
            return user_callme;
        }

        public String getUser_locateme() {
            return user_locateme;
        }

        public String getUser_phone() {
            return user_phone;
        }

        /**
         * The accessor names follow the field spelling user_brithday, so any code that matches by
         * property name must use that exact spelling.
         */
        public String getUser_brithday() {
            return user_brithday;
        }

        public String getUser_age() {
            return user_age;
        }

        public String getUser_hobby() {
            return user_hobby;
        }

        public String getUser_service() {
            return user_service;
        }

        public String getUser_city() {
            return user_city;
        }

        public String getUser_talkable() {
            return user_talkable;
        }

        public String getUser_goodable() {
            return user_goodable;
        }

        public String getUser_fansable() {
            return user_fansable;
        }

        public String getUser_popCode() {
            return user_popCode;
        }

        public String getUser_remark() {
            return user_remark;
        }

        public String getUser_quest_link() {
            return user_quest_link;
        }

        public String getUser_appstore_link() {
            return user_appstore_link;
        }

        public String getUser_share_link() {
            return user_share_link;
        }

        public String getUser_agent() {
            return user_agent;
        }

        public String getUser_state_level() {
            return user_state_level;
        }

        public String getUser_state_point() {
            return user_state_point;
        }

        public String getUser_state_rank() {
            return user_state_rank;
        }

        public String getUser_state_point_upgrade() {
            return user_state_point_upgrade;
        }

        public String getFollowTa() {
            return followTa;
        }

        public String getFollowMe() {
            return followMe;
        }

        public String getUnreadTM() {
            return unreadTM;
        }

        public String getUnreadPM() {
            return unreadPM;
        }

        public String getFollowMeAddnew() {
            return followMeAddnew;
        }

        public String getPushRegNumber() {
            return pushRegNumber;
        }

        public String getPushBuyNumber() {
            return pushBuyNumber;
        }

        public String getUser_pushTraded() {
            return user_pushTraded;
        }

        public String getUser_balance() {
            return user_balance;
        }

        public String getUser_pushGived() {
            return user_pushGived;
        }

        public String getSettleMonthAmount() {
            return settleMonthAmount;
        }

        public String getSettleAmount() {
            return settleAmount;
        }

        public String getUser_coupons() {
            return user_coupons;
        }

        public String getSettleTotalAmount() {
            return settleTotalAmount;
        }

        public String getSettleWaitforAmount() {
            return settleWaitforAmount;
        }

        public String getActiveNumber() {
            return activeNumber;
        }

        public String getUser_photo() {
            return user_photo;
        }

        /**
         * Setters assign without validation or trimming, so null and empty strings are stored as
         * they are. A later call on the same field replaces the earlier value.
         */
        public void setIdent(String ident) {
            this.ident = ident;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setUser_face(String user_face) {
            this.user_face = user_face;
        }

        public void setUser_face_ident(String user_face_ident) {
            this.user_face_ident = user_face_ident;
        }

        public void setUser_gender(String user_gender) {
            this.user_gender = user_gender;
        }

        public void setUser_callme(String user_callme) {
            this.user_callme = user_callme;
        }

        public void setUser_locateme(String user_locateme) {
            this.user_locateme = user_locateme;
        }

        public void setUser_phone(String user_phone) {
            this.user_phone = user_phone;
        }

        public void setUser_brithday(String user_brithday) {
            this.user_brithday = user_brithday;
        }

        public void setUser_age(String user_age) {
            this.user_age = user_age;
        }

        public void setUser_hobby(String user_hobby) {
            this.user_hobby = user_hobby;
        }

        public void setUser_service(String user_service) {
            this.user_service = user_service;
        }

        public void setUser_city(String user_city) {
            this.user_city = user_city;
        }

        public void setUser_talkable(String user_talkable) {
            this.user_talkable = user_talkable;
        }

        public void setUser_goodable(String user_goodable) {
            this.user_goodable = user_goodable;
        }

        public void setUser_fansable(String user_fansable) {
            this.user_fansable = user_fansable;
        }

        public void setUser_popCode(String user_popCode) {
            this.user_popCode = user_popCode;
        }

        public void setUser_remark(String user_remark) {
            this.user_remark = user_remark;
        }

        public void setUser_quest_link(String user_quest_link) {
            this.user_quest_link = user_quest_link;
        }

        public void setUser_appstore_link(String user_appstore_link) {
            this.user_appstore_link = user_appstore_link;
        }

        public void setUser_share_link(String user_share_link) {
            this.user_share_link = user_share_link;
        }

        public void setUser_agent(String user_agent) {
            this.user_agent = user_agent;
        }

        public void setUser_state_level(String user_state_level) {
            this.user_state_level = user_state_level;
        }

        public void setUser_state_point(String user_state_point) {
            this.user_state_point = user_state_point;
        }

        public void setUser_state_rank(String user_state_rank) {
            this.user_state_rank = user_state_rank;
        }

        public void setUser_state_point_upgrade(String user_state_point_upgrade) {
            this.user_state_point_upgrade = user_state_point_upgrade;
        }

        public void setFollowTa(String followTa) {
            this.followTa = followTa;
        }

        public void setFollowMe(String followMe) {
            this.followMe = followMe;
        }

        public void setUnreadTM(String unreadTM) {
            this.unreadTM = unreadTM;
        }

        public void setUnreadPM(String unreadPM) {
            this.unreadPM = unreadPM;
        }

        public void setFollowMeAddnew(String followMeAddnew) {
            this.followMeAddnew = followMeAddnew;
        }

        public void setPushRegNumber(String pushRegNumber) {
            this.pushRegNumber = pushRegNumber;
        }

        public void setPushBuyNumber(String pushBuyNumber) {
            this.pushBuyNumber = pushBuyNumber;
        }

        public void setUser_pushTraded(String user_pushTraded) {
            this.user_pushTraded = user_pushTraded;
        }

        public void setUser_balance(String user_balance) {
            this.user_balance = user_balance;
        }

        public void setUser_pushGived(String user_pushGived) {
            this.user_pushGived = user_pushGived;
        }

        public void setSettleMonthAmount(String settleMonthAmount) {
            this.settleMonthAmount = settleMonthAmount;
        }

        public void setSettleAmount(String settleAmount) {
            this.settleAmount = settleAmount;
        }

        public void setUser_coupons(String user_coupons) {
            this.user_coupons = user_coupons;
        }

        public void setSettleTotalAmount(String settleTotalAmount) {
            this.settleTotalAmount = settleTotalAmount;
        }

        public void setSettleWaitforAmount(String settleWaitforAmount) {
            this.settleWaitforAmount = settleWaitforAmount;
        }

        public void setActiveNumber(String activeNumber) {
            this.activeNumber = activeNumber;
        }

        /**
         * user_photo, user_face and user_face_ident are set independently, so keeping them
         * consistent is up to the caller.
         */
        public void setUser_photo(String user_photo) {
            this.user_photo = user_photo;
        }
    }
}

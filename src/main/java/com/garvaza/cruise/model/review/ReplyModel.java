/*
 * Holds a service result that lists reply entries. Each entry has its own ident, an owner ident
 * and a taker ident, the talk_remark text and talk_timeout, and two parallel profile sets (name,
 * age, gender, face), one for the user and one for the taker.
 */
package com.garvaza.cruise.model.review;

import com.garvaza.cruise.net.ServiceResult;
import java.util.List;

public class ReplyModel extends ServiceResult {
    /**
     * Null until setData runs; getData returns the stored list without copying.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field is a String that starts null, age included, so any arithmetic on an age needs
     * parsing first.
     */
    public static class DataBean {
        private String ident;
        /**
         * ident_owner and ident_taker are separate from the entry's own ident, so one entry holds
         * up to three idents.
         */
        private String ident_owner;
        private String ident_taker;
        /**
         * The taker_* fields match the user_* fields one for one. The two sets are independent,
         * and setting one never touches the other.
         */
        private String taker_age;
        private String taker_face;
        private String taker_gender;
        private String taker_name;
        private String talk_remark;
        /**
         * talk_timeout is kept as raw text, so ordering replies by it compares strings, not times.
         */
        private String talk_timeout;
        private String user_age;
        private String user_face;
        private String user_gender;
        private String user_name;

        public String getIdent() {
            return ident;
        }

        public String getIdent_owner() {
            return ident_owner;
        }

        public String getIdent_taker() {
            return ident_taker;
        }

        public String getTaker_age() {
            return taker_age;
        }

        public String getTaker_face() {
            return taker_face;
        }

        public String getTaker_gender() {
            return taker_gender;
        }

        public String getTaker_name() {
            return taker_name;
        }

        /**
         * Returns the remark text as stored, or null if it was never set.
         */
        public String getTalk_remark() {
            return talk_remark;
        }

        public String getTalk_timeout() {
            return talk_timeout;
        }

        public String getUser_age() {
            return user_age;
        }

        public String getUser_face() {
            return user_face;
        }

        public String getUser_gender() {
            return user_gender;
        }

        public String getUser_name() {
            return user_name;
        }

        /**
         * Setters store what they are given, with no null or format checks.
         */
        public void setIdent(String ident) {
            this.ident = ident;
        }

        public void setIdent_owner(String ident_owner) {
            this.ident_owner = ident_owner;
        }

        public void setIdent_taker(String ident_taker) {
            this.ident_taker = ident_taker;
        }

        public void setTaker_age(String taker_age) {
            this.taker_age = taker_age;
        }

        public void setTaker_face(String taker_face) {
            this.taker_face = taker_face;
        }

        public void setTaker_gender(String taker_gender) {
            this.taker_gender = taker_gender;
        }

        public void setTaker_name(String taker_name) {
            this.taker_name = taker_name;
        }

        public void setTalk_remark(String talk_remark) {
            this.talk_remark = talk_remark;
        }

        public void setTalk_timeout(String talk_timeout) {
            this.talk_timeout = talk_timeout;
        }

        public void setUser_age(String user_age) {
            this.user_age = user_age;
        }

        public void setUser_face(String user_face) {
            this.user_face = user_face;
        }

        public void setUser_gender(String user_gender) {
            this.user_gender = user_gender;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
}

/*
 * Wraps a list of comment records on top of ServiceResult. Each DataBean holds three groups of
 * Strings side by side: talk_ values, taker_ values, and owner and taker identity values. Every
 * property is stored and returned unchanged through plain accessors, and is null until set.
 */
package com.garvaza.cruise.model.album;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

public class AlbumCommentsModel extends ServiceResult {

    /**
     * Null until setData is called; the getter returns this reference itself, so edits to the
     * returned list affect the model.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

/**
 * Static, so instances can be made without an outer AlbumCommentsModel.
 */
public static class DataBean {

        /**
         * The talk_ fields and the taker_ fields form two parallel sets (order, timeout, remark).
         * Nothing links them, so one set may be filled while the other stays null.
         */
        private String talk_timeout;
        private String talk_order;
        private String talk_auther;
        private String talk_remark;
        private String taker_order;
        private String taker_timeout;
        private String taker_remark;
        /**
         * ident_owner goes with the owner_ fields and ident_taker with the taker_ fields; the bean
         * does not check that they agree or that either pair is complete.
         */
        private String ident;
        private String ident_owner;
        private String owner_name;
        /**
         * Ages are text here, like taker_age; Integer.parseInt("30") gives 30, but it throws
         * NumberFormatException on null or "".
         */
        private String owner_age;
        private String owner_face;
        private String owner_gender;
        private String ident_taker;
        private String taker_name;
        private String taker_age;
        private String taker_face;
        private String taker_gender;

        /**
         * The getters return fields directly, so unset properties come back as null.
         */
        public String getTalk_timeout() {
            return talk_timeout;
        }

        public String getTalk_order() {
            return talk_order;
        }

        public String getTalk_auther() {
            return talk_auther;
        }

        public String getTalk_remark() {
            return talk_remark;
        }

        public String getTaker_order() {
            return taker_order;
        }

        public String getTaker_timeout() {
            return taker_timeout;
        }

        public String getTaker_remark() {
            return taker_remark;
        }

        public String getIdent() {
            return ident;
        }

        public String getIdent_owner() {
            return ident_owner;
        }

        public String getOwner_name() {
            return owner_name;
        }

        public String getOwner_age() {
            return owner_age;
        }

        public String getOwner_face() {
            return owner_face;
        }

        public String getOwner_gender() {
            return owner_gender;
        }

        public String getIdent_taker() {
            return ident_taker;
        }

        public String getTaker_name() {
            return taker_name;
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

        /**
         * The setters store whatever they are given, null included, with no validation.
         */
        public void setTalk_timeout(String talk_timeout) {
            this.talk_timeout = talk_timeout;
        }

        public void setTalk_order(String talk_order) {
            this.talk_order = talk_order;
        }

        public void setTalk_auther(String talk_auther) {
            this.talk_auther = talk_auther;
        }

        public void setTalk_remark(String talk_remark) {
            this.talk_remark = talk_remark;
        }

        public void setTaker_order(String taker_order) {
            this.taker_order = taker_order;
        }

        public void setTaker_timeout(String taker_timeout) {
            this.taker_timeout = taker_timeout;
        }

        public void setTaker_remark(String taker_remark) {
            this.taker_remark = taker_remark;
        }

        public void setIdent(String ident) {
            this.ident = ident;
        }

        public void setIdent_owner(String ident_owner) {
            this.ident_owner = ident_owner;
        }

        public void setOwner_name(String owner_name) {
            this.owner_name = owner_name;
        }

        public void setOwner_age(String owner_age) {
            this.owner_age = owner_age;
        }

        public void setOwner_face(String owner_face) {
            this.owner_face = owner_face;
        }

        public void setOwner_gender(String owner_gender) {
            this.owner_gender = owner_gender;
        }

        public void setIdent_taker(String ident_taker) {
            this.ident_taker = ident_taker;
        }

        public void setTaker_name(String taker_name) {
            this.taker_name = taker_name;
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
    }
}

/*
 * Wraps a ServiceResult with a list of user entries that mix text, int and boolean fields. Each
 * DataBean keeps its values only through plain accessors, and its booleans use is-getters,
 * following the JavaBeans naming for boolean properties. Ints and booleans are primitives, so a
 * field never set reads as 0 or false and cannot be told apart from a real 0 or false. Unset
 * Strings read as null.
 */
package com.garvaza.cruise.model.user;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

public class FriendModel extends ServiceResult {

    /**
     * Null until setData runs; getData returns this reference directly.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One user entry of the list; it is static nested and holds no outer reference.
     */
    public static class DataBean {

        /**
         * user_followTa and user_followMe are Strings, while user_followed and user_followeach are
         * booleans; the class keeps them separate and never derives one from another.
         */
        private String user_followTa;
        private String user_remark;
        /**
         * user_state_level is an int, but user_state_rank and user_state_point are Strings, so
         * comparing the level with the points needs a parse first.
         */
        private int user_state_level;
        /**
         * ident_liker, ident_owner and ident are three separate int ids; nothing here checks that
         * they refer to different users or that they are positive.
         */
        private int ident_liker;
        private String user_age;
        private String user_state_rank;
        private String user_followMe;
        private boolean user_followed;
        private String user_gender;
        private int ident_owner;
        private String user_state_point;
        private int ident;
        private String user_name;
        /**
         * user_followeach and user_followed are independent flags; setting one leaves the other as
         * it was, and nothing here keeps them consistent.
         */
        private boolean user_followeach;
        /**
         * user_state_point_upgrade is a String here, unlike the int field of the same name in
         * QzoneIndex, so its values cannot be copied across without conversion.
         */
        private String user_state_point_upgrade;
        /**
         * user_face is stored as given, with no URL or path check applied.
         */
        private String user_face;

        public String getUser_followTa() {
            return user_followTa;
        }

        public String getUser_remark() {
            return user_remark;
        }

        public int getUser_state_level() {
            return user_state_level;
        }

        public int getIdent_liker() {
            return ident_liker;
        }

        public String getUser_age() {
            return user_age;
        }

        public String getUser_state_rank() {
            return user_state_rank;
        }

        public String getUser_followMe() {
            return user_followMe;
        }

        public boolean isUser_followed() {
            return user_followed;
        }

        public String getUser_gender() {
            return user_gender;
        }

        public int getIdent_owner() {
            return ident_owner;
        }

        public String getUser_state_point() {
            return user_state_point;
        }

        public int getIdent() {
            return ident;
        }

        public String getUser_name() {
            return user_name;
        }

        public boolean isUser_followeach() {
            return user_followeach;
        }

        public String getUser_state_point_upgrade() {
            return user_state_point_upgrade;
        }

        public String getUser_face() {
            return user_face;
        }

        public void setUser_followTa(String user_followTa) {
            this.user_followTa = user_followTa;
        }

        public void setUser_remark(String user_remark) {
            this.user_remark = user_remark;
        }

        public void setUser_state_level(int user_state_level) {
            this.user_state_level = user_state_level;
        }

        public void setIdent_liker(int ident_liker) {
            this.ident_liker = ident_liker;
        }

        public void setUser_age(String user_age) {
            this.user_age = user_age;
        }

        public void setUser_state_rank(String user_state_rank) {
            this.user_state_rank = user_state_rank;
        }

        public void setUser_followMe(String user_followMe) {
            this.user_followMe = user_followMe;
        }

        public void setUser_followed(boolean user_followed) {
            this.user_followed = user_followed;
        }

        public void setUser_gender(String user_gender) {
            this.user_gender = user_gender;
        }

        public void setIdent_owner(int ident_owner) {
            this.ident_owner = ident_owner;
        }

        public void setUser_state_point(String user_state_point) {
            this.user_state_point = user_state_point;
        }

        public void setIdent(int ident) {
            this.ident = ident;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setUser_followeach(boolean user_followeach) {
            this.user_followeach = user_followeach;
        }

        public void setUser_state_point_upgrade(String user_state_point_upgrade) {
            this.user_state_point_upgrade = user_state_point_upgrade;
        }

        public void setUser_face(String user_face) {
            this.user_face = user_face;
        }
    }
}

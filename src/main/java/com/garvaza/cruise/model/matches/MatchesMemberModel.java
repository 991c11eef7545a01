/*
 * Holds a list of member records and builds itself, or a single record, from a JSON string with
 * Gson, whose default settings match JSON keys to field names exactly, so a key such as user_name
 * fills the field of that name.
 */
package com.garvaza.cruise.model.matches;

import com.google.gson.Gson;
import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

public class MatchesMemberModel extends ServiceResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Creates a new Gson on each call; a null string gives null, malformed JSON throws a
     * JsonSyntaxException, missing keys leave fields null, unknown keys are ignored, and fields
     * inherited from ServiceResult are filled the same way.
     */
    public static MatchesMemberModel objectFromData(String str) {

        return new Gson().fromJson(str, MatchesMemberModel.class);
    }

    /**
     * Its eight String fields must keep their spellings, since renaming one stops the default Gson
     * mapping from filling it.
     */
    public static class DataBean {

        private String ident;
        private String ident_owner;
        private String members_name;
        private String members_times;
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

        public String getMembers_name() {
            return members_name;
        }

        public String getMembers_times() {
            return members_times;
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

        public void setIdent(String ident) {
            this.ident = ident;
        }

        public void setIdent_owner(String ident_owner) {
            this.ident_owner = ident_owner;
        }

        public void setMembers_name(String members_name) {
            this.members_name = members_name;
        }

        public void setMembers_times(String members_times) {
            this.members_times = members_times;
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

        /**
         * Parses one member object rather than the wrapper, for input that holds a single record;
         * the same null and error behavior as the outer objectFromData applies.
         */
        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }
    }
}

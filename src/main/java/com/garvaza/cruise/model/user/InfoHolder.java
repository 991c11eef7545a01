/*
 * A plain mutable holder for nine profile text fields. Unlike the list models, it does not extend
 * ServiceResult and has no nested type and no list; each field is set and read one at a time.
 */
package com.garvaza.cruise.model.user;

/**
 * No constructor is declared, so the default one leaves every field null until its setter is
 * called.
 */
public class InfoHolder {

    /**
     * The property name user_brithday, as spelled, is what the getter and setter expose; renaming
     * the field alone would not rename the accessors.
     */
    private String user_brithday;

    private String user_hobby;

    private String user_remark;

    /**
     * user_service, user_city and the fields below are not validated; empty strings and null are
     * both stored as given.
     */
    private String user_service;
    private String user_city;
    private String user_face;
    private String user_photo;
    private String user_name;
    private String user_gender;

    public String getUser_brithday() {
        return user_brithday;
    }

    public String getUser_hobby() {
        return user_hobby;
    }

    public String getUser_remark() {
        return user_remark;
    }

    public String getUser_service() {
        return user_service;
    }

    public String getUser_city() {
        return user_city;
    }

    public String getUser_face() {
        return user_face;
    }

    public String getUser_photo() {
        return user_photo;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_gender() {
        return user_gender;
    }

    public void setUser_brithday(String user_brithday) {
        this.user_brithday = user_brithday;
    }

    public void setUser_hobby(String user_hobby) {
        this.user_hobby = user_hobby;
    }

    public void setUser_remark(String user_remark) {
        this.user_remark = user_remark;
    }

    public void setUser_service(String user_service) {
        this.user_service = user_service;
    }

    public void setUser_city(String user_city) {
        this.user_city = user_city;
    }

    public void setUser_face(String user_face) {
        this.user_face = user_face;
    }

    public void setUser_photo(String user_photo) {
        this.user_photo = user_photo;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_gender(String user_gender) {
        this.user_gender = user_gender;
    }
}

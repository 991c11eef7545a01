/*
 * Holds a response whose payload is a list of DataBean records, each mixing String, int and
 * boolean values with a nested list of PhotoDetailsBean entries. DynamicModel adds only the data
 * list on top of ServiceResult. Each DataBean owns its own photo list, and each PhotoDetailsBean
 * is a flat set of String values. Every field is set and read through a plain getter and setter
 * pair with no derived values, so counts and lists stay in step only if whoever fills them keeps
 * them so.
 */
package com.garvaza.cruise.model.dynamic;

import com.garvaza.cruise.net.ServiceResult;

import java.io.Serializable;
import java.util.List;

public class DynamicModel extends ServiceResult {

    /**
     * Null until setData is called; getData and setData hand the same list reference in and out
     * without copying.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

/**
 * Fields differ in type: the String ones default to null, while the int and boolean ones default
 * to 0 and false, so for those an unset value cannot be told apart from a real 0 or false.
 */
public static class DataBean {
    private String active_classes;
    private String active_locate;
    private String active_remark;
    private String active_routes;
    private String active_routes_cruises;
    private String active_routes_lotted;
    private String active_routes_ship;
    private String active_timeout;
    private boolean beItself;
    private boolean beSupported;
    private String beeline_distance;
    private int ident;
    private int ident_owner;
    private int ident_review;
    private int ident_topics;
    /**
     * Stored separately from photoDetails; nothing in this class sets it from the list's size, so
     * the two can disagree, for example photoCount 3 with a list of 2 or with a null list.
     */
    private int photoCount;
    private List<DataBean.PhotoDetailsBean> photoDetails;
    private int supportCount;
    /**
     * Held as a String while supportCount is an int, so code that sums or compares the two must
     * convert this one first.
     */
    private String talkCount;
    private String user_age;
    private String user_face;
    private boolean user_followed;
    private String user_gender;
    private String user_name;
    private String user_state_rank;

    public String getActive_classes() {
        return active_classes;
    }

    public String getActive_locate() {
        return active_locate;
    }

    public String getActive_remark() {
        return active_remark;
    }

    public String getActive_routes() {
        return active_routes;
    }

    public String getActive_routes_cruises() {
        return active_routes_cruises;
    }

    public String getActive_routes_lotted() {
        return active_routes_lotted;
    }

    public String getActive_routes_ship() {
        return active_routes_ship;
    }

    public String getActive_timeout() {
        return active_timeout;
    }

    public boolean getBeItself() {
        return beItself;
    }

    public boolean getBeSupported() {
        return beSupported;
    }

    public String getBeeline_distance() {
        return beeline_distance;
    }

    public int getIdent() {
        return ident;
    }

    public int getIdent_owner() {
        return ident_owner;
    }

    public int getIdent_review() {
        return ident_review;
    }

    public int getIdent_topics() {
        return ident_topics;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    /**
     * Returns the stored list without copying, so it may be null and edits to it change this
     * record.
     */
    public List<DataBean.PhotoDetailsBean> getPhotoDetails() {
        return photoDetails;
    }

    public int getSupportCount() {
        return supportCount;
    }

    public String getTalkCount() {
        return talkCount;
    }

    public String getUser_age() {
        return user_age;
    }

    public String getUser_face() {
        return user_face;
    }

    public boolean getUser_followed() {
        return user_followed;
    }

    public String getUser_gender() {
        return user_gender;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_state_rank() {
        return user_state_rank;
    }

    public void setActive_classes(String active_classes) {
        this.active_classes = active_classes;
    }

    public void setActive_locate(String active_locate) {
        this.active_locate = active_locate;
    }

    public void setActive_remark(String active_remark) {
        this.active_remark = active_remark;
    }

    public void setActive_routes(String active_routes) {
        this.active_routes = active_routes;
    }

    public void setActive_routes_cruises(String active_routes_cruises) {
        this.active_routes_cruises = active_routes_cruises;
    }

    public void setActive_routes_lotted(String active_routes_lotted) {
        this.active_routes_lotted = active_routes_lotted;
    }

    public void setActive_routes_ship(String active_routes_ship) {
        this.active_routes_ship = active_routes_ship;
    }

    public void setActive_timeout(String active_timeout) {
        this.active_timeout = active_timeout;
    }

    public void setBeItself(boolean beItself) {
        this.beItself = beItself;
    }

    public void setBeSupported(boolean beSupported) {
        this.beSupported = beSupported;
    }

    public void setBeeline_distance(String beeline_distance) {
        this.beeline_distance = beeline_distance;
    }

    public void setIdent(int ident) {
        this.ident = ident;
    }

    public void setIdent_owner(int ident_owner) {
        this.ident_owner = ident_owner;
    }

    public void setIdent_review(int ident_review) {
        this.ident_review = ident_review;
    }

    public void setIdent_topics(int ident_topics) {
        this.ident_topics = ident_topics;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    /**
     * Replaces only the list reference; photoCount keeps its old value, so a caller that changes
     * the photos must also call setPhotoCount if the count should follow.
     */
    public void setPhotoDetails(List<DataBean.PhotoDetailsBean> photoDetails) {
        this.photoDetails = photoDetails;
    }

    public void setSupportCount(int supportCount) {
        this.supportCount = supportCount;
    }

    public void setTalkCount(String talkCount) {
        this.talkCount = talkCount;
    }

    public void setUser_age(String user_age) {
        this.user_age = user_age;
    }

    public void setUser_face(String user_face) {
        this.user_face = user_face;
    }

    public void setUser_followed(boolean user_followed) {
        this.user_followed = user_followed;
    }

    public void setUser_gender(String user_gender) {
        this.user_gender = user_gender;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_state_rank(String user_state_rank) {
        this.user_state_rank = user_state_rank;
    }

/**
 * Implements Serializable and declares no serialVersionUID, so Java serialization computes one
 * from the class shape; adding, removing or renaming a field changes it, and previously serialized
 * forms will no longer read back. Unlike DataBean, it can be serialized on its own without its
 * enclosing record.
 */
public static class PhotoDetailsBean implements Serializable{

    /**
     * All eight fields are Strings defaulting to null, so any of the path values may be absent and
     * must be checked before use.
     */
    private String ident;
    private String ident_file;
    private String ident_thumb;
    private String photo_cover;
    private String photo_original_path;
    private String photo_path;
    private String photo_thumbnail_path;
    private String photo_times;

    public String getIdent() {
        return ident;
    }

    public String getIdent_file() {
        return ident_file;
    }

    public String getIdent_thumb() {
        return ident_thumb;
    }

    public String getPhoto_cover() {
        return photo_cover;
    }

    public String getPhoto_original_path() {
        return photo_original_path;
    }

    public String getPhoto_path() {
        return photo_path;
    }

    public String getPhoto_thumbnail_path() {
        return photo_thumbnail_path;
    }

    public String getPhoto_times() {
        return photo_times;
    }

    /**
     * Setters store arguments as given with no checks, so a null or empty path passes through
     * unchanged.
     */
    public void setIdent(String ident) {
        this.ident = ident;
    }

    public void setIdent_file(String ident_file) {
        this.ident_file = ident_file;
    }

    public void setIdent_thumb(String ident_thumb) {
        this.ident_thumb = ident_thumb;
    }

    public void setPhoto_cover(String photo_cover) {
        this.photo_cover = photo_cover;
    }

    public void setPhoto_original_path(String photo_original_path) {
        this.photo_original_path = photo_original_path;
    }

    public void setPhoto_path(String photo_path) {
        this.photo_path = photo_path;
    }

    public void setPhoto_thumbnail_path(String photo_thumbnail_path) {
        this.photo_thumbnail_path = photo_thumbnail_path;
    }

    public void setPhoto_times(String photo_times) {
        this.photo_times = photo_times;
    }
}
}
}

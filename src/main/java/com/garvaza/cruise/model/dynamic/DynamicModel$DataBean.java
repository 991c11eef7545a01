package com.garvaza.cruise.model.dynamic;

import java.util.List;

/**
 * One dynamic entry. Unlike its photo entries, this class is not Serializable, so serializing it
 * directly throws even though each photoDetails element could be serialized.
 */
public class DynamicModel$DataBean {
    private String active_classes;
    private String active_locate;
    private String active_remark;
    private String active_routes;
    private String active_routes_cruises;
    private String active_routes_lotted;
    private String active_routes_ship;
    private String active_timeout;
    /**
     * Boolean flags default to false when never set, so false cannot be told apart from an absent
     * value.
     */
    private boolean beItself;
    private boolean beSupported;
    /**
     * Distance kept as text; no unit, format or range is enforced here.
     */
    private String beeline_distance;
    /**
     * The int ids default to 0 when never set, so 0 cannot be told apart from a missing id.
     */
    private int ident;
    private int ident_owner;
    private int ident_review;
    private int ident_topics;
    /**
     * photoCount is stored separately from photoDetails. Nothing here keeps it equal to the list's
     * size, and the list may be null while the count is nonzero.
     */
    private int photoCount;
    private List<DynamicModel$DataBean$PhotoDetailsBean> photoDetails;
    /**
     * supportCount is an int but talkCount is a String, so the two counts need different handling,
     * and talkCount may be null.
     */
    private int supportCount;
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

    public List<DynamicModel$DataBean$PhotoDetailsBean> getPhotoDetails() {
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
     * Keeps the caller's list itself, so later changes to that list show through getPhotoDetails.
     */
    public void setPhotoDetails(List<DynamicModel$DataBean$PhotoDetailsBean> photoDetails) {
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
}

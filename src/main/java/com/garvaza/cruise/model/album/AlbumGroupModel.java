/*
 * Holds a list of photo records next to the ServiceResult members. Both the wrapper and each
 * DataBean implement Serializable, so a whole model can be passed through Java serialization. Each
 * DataBean is a flat set of String properties covering the photo, its user, its review and its
 * state, with plain accessors that do no conversion or validation.
 */
package com.garvaza.cruise.model.album;

import com.garvaza.cruise.net.ServiceResult;

import java.io.Serializable;
import java.util.List;

/**
 * If ServiceResult is not itself Serializable, its fields are skipped during serialization, and it
 * must have an accessible no-argument constructor or deserialization fails.
 */
public class AlbumGroupModel extends ServiceResult implements Serializable {

    /**
     * Serialized with the model only if the actual list implementation is serializable, as
     * ArrayList is. Null until setData is called, and returned by reference.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

/**
 * No serialVersionUID is declared here or in the outer class, so Java derives one from the class
 * structure. Adding, removing or retyping a field changes it, and bytes written before the change
 * then fail to deserialize with InvalidClassException.
 */
public static class DataBean implements Serializable{

        /**
         * photo_path, photo_thumbnail_path and photo_original_path are three independent fields;
         * none is derived from another.
         */
        private String photo_path;
        private String photo_styles;
        private String photo_times;
        private String user_name;
        private String user_age;
        private String ident;
        private String ident_owner;
        private String user_gender;
        private String user_face;
        private String review_cruises;
        private String review_routes;
        private String review_theme;
        private String review_cabin_catalog;
        private String review_ship;
        private String review_star;
        private String review_lotted;
        private String ident_route;
        private String photo_thumbnail_path;
        private String ident_sources;
        /**
         * Width and height are text. For an aspect ratio, parse both: "300" and "200" give 1.5.
         * Guard a null, non-numeric or zero height before dividing.
         */
        private String photo_thumb_width;
        private String photo_thumb_height;
        private String photo_original_path;
        /**
         * Counts are text as well; parse them before incrementing, and write the result back with
         * the setter, since nothing updates them automatically.
         */
        private String photo_state_collect_count;
        private String photo_state_talk_count;
        /**
         * Kept as text; the caller decides how to read it as a flag.
         */
        private String photo_state_collected;
        private String photo_state_author;

        /**
         * The getters return fields directly; a never-set property yields null.
         */
        public String getPhoto_path() {
            return photo_path;
        }

        public String getPhoto_styles() {
            return photo_styles;
        }

        public String getPhoto_times() {
            return photo_times;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_age() {
            return user_age;
        }

        public String getIdent() {
            return ident;
        }

        public String getIdent_owner() {
            return ident_owner;
        }

        public String getUser_gender() {
            return user_gender;
        }

        public String getUser_face() {
            return user_face;
        }

        public String getReview_cruises() {
            return review_cruises;
        }

        public String getReview_routes() {
            return review_routes;
        }

        public String getReview_theme() {
            return review_theme;
        }

        public String getReview_cabin_catalog() {
            return review_cabin_catalog;
        }

        public String getReview_ship() {
            return review_ship;
        }

        public String getReview_star() {
            return review_star;
        }

        public String getReview_lotted() {
            return review_lotted;
        }

        public String getIdent_route() {
            return ident_route;
        }

        public String getPhoto_thumbnail_path() {
            return photo_thumbnail_path;
        }

        public String getIdent_sources() {
            return ident_sources;
        }

        public String getPhoto_thumb_width() {
            return photo_thumb_width;
        }

        public String getPhoto_thumb_height() {
            return photo_thumb_height;
        }

        public String getPhoto_original_path() {
            return photo_original_path;
        }

        public String getPhoto_state_collect_count() {
            return photo_state_collect_count;
        }

        public String getPhoto_state_talk_count() {
            return photo_state_talk_count;
        }

        public String getPhoto_state_collected() {
            return photo_state_collected;
        }

        public String getPhoto_state_author() {
            return photo_state_author;
        }

        /**
         * The setters store any String, null included, with no checks.
         */
        public void setPhoto_path(String photo_path) {
            this.photo_path = photo_path;
        }

        public void setPhoto_styles(String photo_styles) {
            this.photo_styles = photo_styles;
        }

        public void setPhoto_times(String photo_times) {
            this.photo_times = photo_times;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setUser_age(String user_age) {
            this.user_age = user_age;
        }

        public void setIdent(String ident) {
            this.ident = ident;
        }

        public void setIdent_owner(String ident_owner) {
            this.ident_owner = ident_owner;
        }

        public void setUser_gender(String user_gender) {
            this.user_gender = user_gender;
        }

        public void setUser_face(String user_face) {
            this.user_face = user_face;
        }

        public void setReview_cruises(String review_cruises) {
            this.review_cruises = review_cruises;
        }

        public void setReview_routes(String review_routes) {
            this.review_routes = review_routes;
        }

        public void setReview_theme(String review_theme) {
            this.review_theme = review_theme;
        }

        public void setReview_cabin_catalog(String review_cabin_catalog) {
            this.review_cabin_catalog = review_cabin_catalog;
        }

        public void setReview_ship(String review_ship) {
            this.review_ship = review_ship;
        }

        public void setReview_star(String review_star) {
            this.review_star = review_star;
        }

        public void setReview_lotted(String review_lotted) {
            this.review_lotted = review_lotted;
        }

        public void setIdent_route(String ident_route) {
            this.ident_route = ident_route;
        }

        public void setPhoto_thumbnail_path(String photo_thumbnail_path) {
            this.photo_thumbnail_path = photo_thumbnail_path;
        }

        public void setIdent_sources(String ident_sources) {
            this.ident_sources = ident_sources;
        }

        public void setPhoto_thumb_width(String photo_thumb_width) {
            this.photo_thumb_width = photo_thumb_width;
        }

        public void setPhoto_thumb_height(String photo_thumb_height) {
            this.photo_thumb_height = photo_thumb_height;
        }

        public void setPhoto_original_path(String photo_original_path) {
            this.photo_original_path = photo_original_path;
        }

        public void setPhoto_state_collect_count(String photo_state_collect_count) {
            this.photo_state_collect_count = photo_state_collect_count;
        }

        public void setPhoto_state_talk_count(String photo_state_talk_count) {
            this.photo_state_talk_count = photo_state_talk_count;
        }

        public void setPhoto_state_collected(String photo_state_collected) {
            this.photo_state_collected = photo_state_collected;
        }

        public void setPhoto_state_author(String photo_state_author) {
            this.photo_state_author = photo_state_author;
        }

    }
}

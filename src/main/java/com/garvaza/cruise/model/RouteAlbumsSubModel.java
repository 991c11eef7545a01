/*
 * Carries a service result with a flat list of album details for a route, each with capacity,
 * cover, features, height, photo and thumbnail references, remark, spaces, times and title. Its
 * entry type has the same fields as the nested detail type in RouteAlbumsModel but is a separate
 * class. Values therefore cannot be passed between the two without copying field by field.
 */
package com.garvaza.cruise.model;

import com.garvaza.cruise.net.ServiceResult;

import java.io.Serializable;
import java.util.List;

/**
 * 航线套图Model
 *  --详情
 */

public class RouteAlbumsSubModel extends ServiceResult implements Serializable{
    /**
     * Null until setData runs. getData returns it unchanged, including null, so callers must check
     * before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Implements Serializable together with the outer class so the whole model can be written with
     * Java serialization. With no serialVersionUID declared, any field change alters the computed
     * one and breaks reading earlier serialized instances.
     */
    public static class DataBean implements Serializable{
        private String albums_capacity;
        private String albums_cover;
        private String albums_features;
        private String albums_highness;
        private String albums_photo;
        private String albums_remark;
        private String albums_spaces;
        private String albums_times;
        private String albums_title;
        /**
         * Like the other fields, the thumbnail defaults to null, and its setter accepts any value,
         * including null, without checks.
         */
        private String albums_photo_thumb;

        public String getAlbums_capacity() {
            return albums_capacity;
        }

        public String getAlbums_cover() {
            return albums_cover;
        }

        public String getAlbums_features() {
            return albums_features;
        }

        public String getAlbums_highness() {
            return albums_highness;
        }

        public String getAlbums_photo() {
            return albums_photo;
        }

        public String getAlbums_remark() {
            return albums_remark;
        }

        public String getAlbums_spaces() {
            return albums_spaces;
        }

        public String getAlbums_times() {
            return albums_times;
        }

        public String getAlbums_title() {
            return albums_title;
        }

        public String getAlbums_photo_thumb() { return albums_photo_thumb;  }

        public void setAlbums_capacity(String albums_capacity) {
            this.albums_capacity = albums_capacity;
        }

        public void setAlbums_cover(String albums_cover) {
            this.albums_cover = albums_cover;
        }

        public void setAlbums_features(String albums_features) {
            this.albums_features = albums_features;
        }

        public void setAlbums_highness(String albums_highness) {
            this.albums_highness = albums_highness;
        }

        public void setAlbums_photo(String albums_photo) {
            this.albums_photo = albums_photo;
        }

        public void setAlbums_remark(String albums_remark) {
            this.albums_remark = albums_remark;
        }

        public void setAlbums_spaces(String albums_spaces) {
            this.albums_spaces = albums_spaces;
        }

        public void setAlbums_times(String albums_times) {
            this.albums_times = albums_times;
        }

        public void setAlbums_title(String albums_title) {
            this.albums_title = albums_title;
        }

        public void setAlbums_photo_thumb(String albums_photo_thumb) {  this.albums_photo_thumb = albums_photo_thumb; }
    }
}

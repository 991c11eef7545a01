/*
 * Holds album data for a route as a service result: a list of groups, each with a count, a style
 * and a list of album details. Each detail carries capacity, cover, features, height, photo and
 * thumbnail references, remark, spaces, times and title. The outer class and both nested classes
 * implement Serializable, so a whole instance can go through Java serialization as long as the
 * list objects placed in it are serializable too.
 */
package com.garvaza.cruise.model;

import com.garvaza.cruise.net.ServiceResult;

import java.io.Serializable;
import java.util.List;

/**
 * 航线图集Model
 */

public class RouteAlbumsModel extends ServiceResult implements Serializable{

    /**
     * Null until setData runs. getData hands back the same list that was set, so changes made
     * through it are visible to every holder of this model.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Must stay Serializable along with AlbumsDetailsBean, because Java serialization of the outer
     * model walks into every group and detail. Removing the interface from either class makes
     * writing the model fail with NotSerializableException.
     */
    public static class DataBean implements Serializable{
        /**
         * The count is set independently of albumsDetails and is never recomputed from its size,
         * so the two can differ if one is changed without the other.
         */
        private String albumsCount;
        private String albumsStyles;

        private List<AlbumsDetailsBean> albumsDetails;

        public String getAlbumsCount() {
            return albumsCount;
        }

        public String getAlbumsStyles() {
            return albumsStyles;
        }

        public List<AlbumsDetailsBean> getAlbumsDetails() {
            return albumsDetails;
        }

        public void setAlbumsCount(String albumsCount) {
            this.albumsCount = albumsCount;
        }

        public void setAlbumsStyles(String albumsStyles) {
            this.albumsStyles = albumsStyles;
        }

        public void setAlbumsDetails(List<AlbumsDetailsBean> albumsDetails) {
            this.albumsDetails = albumsDetails;
        }

        /**
         * No serialVersionUID is declared here or in the enclosing classes, so Java derives one
         * from each class's structure. Adding, removing or renaming fields changes it, and
         * instances serialized before such a change can no longer be read back.
         */
        public static class AlbumsDetailsBean implements Serializable{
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
             * Either this thumbnail or albums_photo may be null; no fallback from one to the other
             * exists here.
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

            public String getAlbums_photo_thumb() {  return albums_photo_thumb;  }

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

            public void setAlbums_photo_thumb(String albums_photo_thumb) {  this.albums_photo_thumb = albums_photo_thumb;  }
        }
    }
}

/*
 * Carries a service result with a list of notice entries, each with a category, link, owner,
 * photo, summary, theme, timeout and ident. It overrides the error and success accessors of
 * ServiceResult. The overrides read and write the inherited error and success fields directly,
 * beside the plain data list accessors.
 */
package com.garvaza.cruise.model;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

public class NotifGroupModel extends ServiceResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Reads the inherited error field directly. ServiceResult must keep error and success
     * accessible to subclasses in other packages, as protected or public, or these overrides stop
     * compiling.
     */
    @Override
    public String getError() {
        return error;
    }

    @Override
    public boolean isSuccess() {
        return success;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public void setError(String error) {
        this.error = error;
    }

    /**
     * Changes only the success field; no other state, such as error, is cleared or adjusted.
     */
    @Override
    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * One notice entry; values are stored as given and never validated.
     */
    public static class DataBean {
        private String center_category;
        private String center_linkurl;
        private String center_owner;
        private String center_photo;
        private String center_summary;
        private String center_theme;
        /**
         * The timeout is a string. No parsing or comparison with the current time happens in this
         * class, so any expiry check is left to callers.
         */
        private String center_timeout;
        private String ident;

        public String getCenter_category() {
            return center_category;
        }

        public String getCenter_linkurl() {
            return center_linkurl;
        }

        public String getCenter_owner() {
            return center_owner;
        }

        public String getCenter_photo() {
            return center_photo;
        }

        public String getCenter_summary() {
            return center_summary;
        }

        public String getCenter_theme() {
            return center_theme;
        }

        public String getCenter_timeout() {
            return center_timeout;
        }

        public String getIdent() {
            return ident;
        }

        public void setCenter_category(String center_category) {
            this.center_category = center_category;
        }

        public void setCenter_linkurl(String center_linkurl) {
            this.center_linkurl = center_linkurl;
        }

        public void setCenter_owner(String center_owner) {
            this.center_owner = center_owner;
        }

        public void setCenter_photo(String center_photo) {
            this.center_photo = center_photo;
        }

        public void setCenter_summary(String center_summary) {
            this.center_summary = center_summary;
        }

        public void setCenter_theme(String center_theme) {
            this.center_theme = center_theme;
        }

        public void setCenter_timeout(String center_timeout) {
            this.center_timeout = center_timeout;
        }

        public void setIdent(String ident) {
            this.ident = ident;
        }
    }
}

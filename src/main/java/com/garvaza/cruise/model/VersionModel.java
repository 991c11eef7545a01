/*
 * Carries a list of version records on top of ServiceResult. VersionModel holds the list, and each
 * DataBean keeps seven String properties with plain accessors and no conversion or validation.
 */
package com.garvaza.cruise.model;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

public class VersionModel extends ServiceResult {

    /**
     * Null until setData is called; getData hands back this same reference without copying.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

/**
 * Static nested, so elements can be created without an outer VersionModel instance.
 */
public static class DataBean {

        private String version_upgrade;
        private String version_adjust;
        /**
         * CamelCase, unlike its neighbours, so its property name is beWantUpgrade. Its value is
         * text, and a caller that wants a boolean must interpret the String itself.
         */
        private String beWantUpgrade;
        private String publish_times;
        private String publish_appstore;
        /**
         * Also text; a size used in arithmetic must be parsed first, with null handled.
         */
        private String publish_fileSize;
        private String publish_notice;

        public String getVersion_upgrade() {
            return version_upgrade;
        }

        public String getVersion_adjust() {
            return version_adjust;
        }

        public String getBeWantUpgrade() {
            return beWantUpgrade;
        }

        public String getPublish_times() {
            return publish_times;
        }

        public String getPublish_appstore() {
            return publish_appstore;
        }

        public String getPublish_fileSize() {
            return publish_fileSize;
        }

        public String getPublish_notice() {
            return publish_notice;
        }

        public void setVersion_upgrade(String version_upgrade) {
            this.version_upgrade = version_upgrade;
        }

        public void setVersion_adjust(String version_adjust) {
            this.version_adjust = version_adjust;
        }

        public void setBeWantUpgrade(String beWantUpgrade) {
            this.beWantUpgrade = beWantUpgrade;
        }

        public void setPublish_times(String publish_times) {
            this.publish_times = publish_times;
        }

        public void setPublish_appstore(String publish_appstore) {
            this.publish_appstore = publish_appstore;
        }

        public void setPublish_fileSize(String publish_fileSize) {
            this.publish_fileSize = publish_fileSize;
        }

        public void setPublish_notice(String publish_notice) {
            this.publish_notice = publish_notice;
        }

    }
}

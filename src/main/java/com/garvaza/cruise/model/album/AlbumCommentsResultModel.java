/*
 * Wraps a list of two-field records on top of ServiceResult, each pairing an ident String with a
 * talkCount String; values are stored and returned unchanged.
 */
package com.garvaza.cruise.model.album;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

public class AlbumCommentsResultModel extends ServiceResult {

    /**
     * Null until set, and returned by reference, not copied.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

public static class DataBean {

        private String ident;
        /**
         * Text, not a number: Integer.parseInt("12") gives 12, but it throws NumberFormatException
         * on null or "".
         */
        private String talkCount;

        public String getIdent() {
            return ident;
        }

        public String getTalkCount() {
            return talkCount;
        }

        public void setIdent(String ident) {
            this.ident = ident;
        }

        public void setTalkCount(String talkCount) {
            this.talkCount = talkCount;
        }
    }
}

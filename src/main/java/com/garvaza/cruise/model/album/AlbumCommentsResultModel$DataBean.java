package com.garvaza.cruise.model.album;

public class AlbumCommentsResultModel$DataBean {

        private String ident;
        /**
         * This count is held as a String. Parse it before arithmetic, and expect null when it is
         * unset.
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

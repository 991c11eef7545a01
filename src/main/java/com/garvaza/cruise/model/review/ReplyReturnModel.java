/*
 * Holds a service result whose list entries each pair an ident with a talkCount string.
 */
package com.garvaza.cruise.model.review;

import com.garvaza.cruise.net.ServiceResult;
import java.util.List;

public class ReplyReturnModel extends ServiceResult {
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
         * talkCount is a String, so counting or comparing with it needs parsing first.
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

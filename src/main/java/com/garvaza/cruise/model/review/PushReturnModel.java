package com.garvaza.cruise.model.review;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

/**
 * Result of posting a review: data[0] carries the new review's ident.
 */
public class PushReturnModel extends ServiceResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String ident;

        public String getIdent() {
            return ident;
        }
    }
}

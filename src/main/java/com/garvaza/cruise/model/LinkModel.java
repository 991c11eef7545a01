package com.garvaza.cruise.model;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

/**
 * A link handed back by the service, such as the points mall sign-in address.
 */
public class LinkModel extends ServiceResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}

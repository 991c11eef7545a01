package com.garvaza.cruise.model;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

public class VersionModel extends ServiceResult {

    /**
     * Null until setData runs; the same list reference is stored and returned.
     */
    private List<VersionModel$DataBean> data;

    public List<VersionModel$DataBean> getData() {
        return data;
    }

    public void setData(List<VersionModel$DataBean> data) {
        this.data = data;
    }
}

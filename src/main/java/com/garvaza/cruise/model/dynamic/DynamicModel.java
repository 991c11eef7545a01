package com.garvaza.cruise.model.dynamic;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

public class DynamicModel extends ServiceResult {

    /**
     * Null until setData runs; the caller's list is kept, not copied.
     */
    private List<DynamicModel$DataBean> data;

    public List<DynamicModel$DataBean> getData() {
        return data;
    }

    public void setData(List<DynamicModel$DataBean> data) {
        this.data = data;
    }
}

package com.garvaza.cruise.model.album;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

public class PhotoCollectResultModel extends ServiceResult {

    /**
     * Null until setData runs; the list is stored and returned by reference.
     */
    private List<PhotoCollectResultModel$DataBean> data;

    public List<PhotoCollectResultModel$DataBean> getData() {
        return data;
    }

    public void setData(List<PhotoCollectResultModel$DataBean> data) {
        this.data = data;
    }
}

package com.garvaza.cruise.model.album;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

public class AlbumCommentsResultModel extends ServiceResult {

    /**
     * Null until setData runs; the setter keeps the caller's list reference.
     */
    private List<AlbumCommentsResultModel$DataBean> data;

    public List<AlbumCommentsResultModel$DataBean> getData() {
        return data;
    }

    public void setData(List<AlbumCommentsResultModel$DataBean> data) {
        this.data = data;
    }
}

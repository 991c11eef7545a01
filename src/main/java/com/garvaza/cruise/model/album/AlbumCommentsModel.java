package com.garvaza.cruise.model.album;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

public class AlbumCommentsModel extends ServiceResult {

    /**
     * Null until setData runs; the list is shared by reference, not copied.
     */
    private List<AlbumCommentsModel$DataBean> data;

    public List<AlbumCommentsModel$DataBean> getData() {
        return data;
    }

    public void setData(List<AlbumCommentsModel$DataBean> data) {
        this.data = data;
    }
}

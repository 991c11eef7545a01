package com.garvaza.cruise.model.album;

import com.garvaza.cruise.net.ServiceResult;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable only succeeds when the data list and every element in it are serializable too.
 */
public class AlbumGroupModel extends ServiceResult implements Serializable {

    private List<AlbumGroupModel$DataBean> data;

    public List<AlbumGroupModel$DataBean> getData() {
        return data;
    }

    public void setData(List<AlbumGroupModel$DataBean> data) {
        this.data = data;
    }
}

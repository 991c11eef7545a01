package com.garvaza.cruise.model.lottery;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

public class WinnerModel extends ServiceResult {

    /**
     * Null until setData runs; the list reference is stored as given.
     */
    private List<WinnerModel$DataBean> data;

    public List<WinnerModel$DataBean> getData() {
        return data;
    }

    public void setData(List<WinnerModel$DataBean> data) {
        this.data = data;
    }
}

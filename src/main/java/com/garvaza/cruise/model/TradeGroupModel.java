package com.garvaza.cruise.model;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

public class TradeGroupModel extends ServiceResult {

    /**
     * Null until setData runs; the list is stored and returned by reference, not copied.
     */
    private List<TradeGroupModel$DataBean> data;

    public List<TradeGroupModel$DataBean> getData() {
        return data;
    }

    public void setData(List<TradeGroupModel$DataBean> data) {
        this.data = data;
    }
}

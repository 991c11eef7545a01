package com.garvaza.cruise.model.lottery;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

public class LotteryModel extends ServiceResult {

    /**
     * Null until setData runs; the list reference is stored as given.
     */
    private List<LotteryModel$DataBean> data;

    public List<LotteryModel$DataBean> getData() {
        return data;
    }

    public void setData(List<LotteryModel$DataBean> data) {
        this.data = data;
    }
}

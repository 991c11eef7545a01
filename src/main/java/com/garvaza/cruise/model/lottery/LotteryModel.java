/*
 * Holds a response whose payload is a list of DataBean records, each with three String values set
 * and read through plain getter and setter pairs; the class adds only that list on top of
 * ServiceResult.
 */
package com.garvaza.cruise.model.lottery;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

public class LotteryModel extends ServiceResult {

    /**
     * Null until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

public static class DataBean {

    private String left;
    private String level;
    private String winer;

    public String getLeft() {
        return left;
    }

    public String getLevel() {
        return level;
    }

    public String getWiner() {
        return winer;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setWiner(String winer) {
        this.winer = winer;
    }
}
}

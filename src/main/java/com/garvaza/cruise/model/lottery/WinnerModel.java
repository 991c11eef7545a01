/*
 * Holds a response whose payload is a list of DataBean records, each with three String values set
 * and read through plain getter and setter pairs; the class adds only that list on top of
 * ServiceResult.
 */
package com.garvaza.cruise.model.lottery;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

public class WinnerModel extends ServiceResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

/**
 * Static nested, so instances need no enclosing WinnerModel; all three fields default to null
 * until set.
 */
public static class DataBean {

    private String ctrl_level;
    private String ctrl_owner;
    private String ctrl_timeout;

    public String getCtrl_level() {
        return ctrl_level;
    }

    public String getCtrl_owner() {
        return ctrl_owner;
    }

    public String getCtrl_timeout() {
        return ctrl_timeout;
    }

    public void setCtrl_level(String ctrl_level) {
        this.ctrl_level = ctrl_level;
    }

    public void setCtrl_owner(String ctrl_owner) {
        this.ctrl_owner = ctrl_owner;
    }

    public void setCtrl_timeout(String ctrl_timeout) {
        this.ctrl_timeout = ctrl_timeout;
    }
}
}

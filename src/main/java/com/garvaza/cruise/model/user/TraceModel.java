package com.garvaza.cruise.model.user;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

public class TraceModel extends ServiceResult{

    /**
     * Stays null until setData is called. Nothing here substitutes an empty list.
     */
    private List<TraceModelDataBean> data;

    public List<TraceModelDataBean> getData() {
        return data;
    }

    public void setData(List<TraceModelDataBean> data) {
        this.data = data;
    }


}

package com.garvaza.cruise.model.dynamic;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

public class DynamiTopicModel extends ServiceResult {

    /**
     * Null until setData is called; the list is stored as given, not copied.
     */
    private List<DynamiTopicModel$DataBean> data;

    public List<DynamiTopicModel$DataBean> getData() {
        return data;
    }

    public void setData(List<DynamiTopicModel$DataBean> data) {
        this.data = data;
    }
}

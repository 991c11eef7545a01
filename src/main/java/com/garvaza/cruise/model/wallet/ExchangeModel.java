package com.garvaza.cruise.model.wallet;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

public class ExchangeModel extends ServiceResult{

    /**
     * Stays null until setData is called. An empty response list is not substituted.
     */
    private List<ExchangeModelDataBean> data;

    public List<ExchangeModelDataBean> getData() {
        return data;
    }

    public void setData(List<ExchangeModelDataBean> data) {
        this.data = data;
    }


}

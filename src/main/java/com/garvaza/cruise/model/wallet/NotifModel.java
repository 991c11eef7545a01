package com.garvaza.cruise.model.wallet;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

public class NotifModel extends ServiceResult{
    private List<NotifModelDataBean> data;

    public List<NotifModelDataBean> getData() {
        return data;
    }

    /**
     * These overrides read and write the inherited fields directly. Any logic in the ServiceResult
     * accessors is therefore bypassed for this class.
     */
    @Override
    public String getError() {
        return error;
    }

    @Override
    public boolean isSuccess() {
        return success;
    }

    public void setData(List<NotifModelDataBean> data) {
        this.data = data;
    }

    @Override
    public void setError(String error) {
        this.error = error;
    }

    @Override
    public void setSuccess(boolean success) {
        this.success = success;
    }

}

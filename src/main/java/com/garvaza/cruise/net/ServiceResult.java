/*
 * Base type for each parsed service reply: a success flag, an error text, record and total counts,
 * and string and int parameter arrays. SoapRequester sets success and error directly. For a
 * successful reply with data, Gson builds the whole object, subclass included, from the reply's
 * first JSON object, so field names must match the JSON keys by default.
 */
package com.garvaza.cruise.net;

/**
 * 所有API返回数据基类
 */
public class ServiceResult {
    protected int totalCount;
    protected int recordCount;
    protected boolean success;
    protected String error;
    private String[] paramStrs;
    private int[] paramInts;

    public String getError() {
        return error;
    }

    public int[] getParamInts() {
        return paramInts;
    }

    public String[] getParamStrs() {
        return paramStrs;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setParamInts(int[] paramInts) {
        this.paramInts = paramInts;
    }

    public void setParamStrs(String[] paramStrs) {
        this.paramStrs = paramStrs;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}

/*
 * A response model whose list holds records of eleven text fields. Besides the list, it overrides
 * the error and success accessors, which read and assign the fields of those names inherited from
 * ServiceResult directly, so the overrides and the base type share the same state.
 */
package com.garvaza.cruise.model.wallet;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

public class NotifModel extends ServiceResult{
    /**
     * Null until setData is called, so readers must check for null as well as emptiness.
     */
    private List<DataBean> data;

    /**
     * Returns the stored list reference itself; changes through it alter this model.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Reads the inherited error field as-is, so it yields whatever setError last stored.
     */
    @Override
    public String getError() {
        return error;
    }

    /**
     * Returns the inherited success field exactly as last assigned.
     */
    @Override
    public boolean isSuccess() {
        return success;
    }

    /**
     * Keeps the caller's list by reference, without copying.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Writes straight into the inherited field, so the value is visible through the base type too.
     */
    @Override
    public void setError(String error) {
        this.error = error;
    }

    @Override
    public void setSuccess(boolean success) {
        this.success = success;
    }


/**
 * One record; static, and every field starts as null with no checks on content.
 */
public static class DataBean {

    private String center_category;
    private String center_lower;
    private String center_lower_theme;
    private String center_owner;
    private String center_remark;
    private String center_summary;
    private String center_theme;
    /**
     * The timeout is plain text, never parsed or compared with the clock here.
     */
    private String center_timeout;
    private String center_upper;
    private String center_upper_theme;
    private String ident;

    public String getCenter_category() {
        return center_category;
    }

    public String getCenter_lower() {
        return center_lower;
    }

    public String getCenter_lower_theme() {
        return center_lower_theme;
    }

    public String getCenter_owner() {
        return center_owner;
    }

    public String getCenter_remark() {
        return center_remark;
    }

    public String getCenter_summary() {
        return center_summary;
    }

    public String getCenter_theme() {
        return center_theme;
    }

    public String getCenter_timeout() {
        return center_timeout;
    }

    public String getCenter_upper() {
        return center_upper;
    }

    public String getCenter_upper_theme() {
        return center_upper_theme;
    }

    public String getIdent() {
        return ident;
    }

    public void setCenter_category(String center_category) {
        this.center_category = center_category;
    }

    public void setCenter_lower(String center_lower) {
        this.center_lower = center_lower;
    }

    public void setCenter_lower_theme(String center_lower_theme) {
        this.center_lower_theme = center_lower_theme;
    }

    public void setCenter_owner(String center_owner) {
        this.center_owner = center_owner;
    }

    public void setCenter_remark(String center_remark) {
        this.center_remark = center_remark;
    }

    public void setCenter_summary(String center_summary) {
        this.center_summary = center_summary;
    }

    public void setCenter_theme(String center_theme) {
        this.center_theme = center_theme;
    }

    public void setCenter_timeout(String center_timeout) {
        this.center_timeout = center_timeout;
    }

    public void setCenter_upper(String center_upper) {
        this.center_upper = center_upper;
    }

    public void setCenter_upper_theme(String center_upper_theme) {
        this.center_upper_theme = center_upper_theme;
    }

    /**
     * Like the other setters, replaces the earlier value, null included.
     */
    public void setIdent(String ident) {
        this.ident = ident;
    }
}
}

/*
 * Holds a response whose payload is a list of DataBean records, each a flat set of string values.
 * The outer class adds only the data list on top of ServiceResult, and the nested DataBean carries
 * fourteen String fields, each reached through one getter and one setter. Nothing here validates,
 * parses or links fields, so a caller reads back exactly what was set and any conversion happens
 * elsewhere.
 */
package com.garvaza.cruise.model.dynamic;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

public class DynamiTopicModel extends ServiceResult {

    /**
     * Starts as null and stays null until setData is called, so readers must handle a null list as
     * well as an empty one.
     */
    private List<DataBean> data;

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list are
     * seen by every later caller.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference as given; passing null clears the payload back to its
     * initial state.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

/**
 * Declared static, so a DataBean can be created without an enclosing DynamiTopicModel instance.
 */
public static class DataBean {

    /**
     * Every field is a String that defaults to null, so an unset value reads as null rather than
     * as an empty string or zero.
     */
    private String ident;
    private String ident_owner;
    private String topics_author;
    private String topics_code;
    private String topics_max_members;
    private String topics_name;
    private String topics_own_members;
    private String topics_remark;
    private String topics_routes;
    private String topics_routes_cruises;
    private String topics_routes_leave;
    private String topics_routes_lotted;
    private String topics_routes_ship;
    private String topics_times;

    public String getIdent() {
        return ident;
    }

    public String getIdent_owner() {
        return ident_owner;
    }

    public String getTopics_author() {
        return topics_author;
    }

    public String getTopics_code() {
        return topics_code;
    }

    public String getTopics_max_members() {
        return topics_max_members;
    }

    public String getTopics_name() {
        return topics_name;
    }

    public String getTopics_own_members() {
        return topics_own_members;
    }

    public String getTopics_remark() {
        return topics_remark;
    }

    public String getTopics_routes() {
        return topics_routes;
    }

    public String getTopics_routes_cruises() {
        return topics_routes_cruises;
    }

    public String getTopics_routes_leave() {
        return topics_routes_leave;
    }

    public String getTopics_routes_lotted() {
        return topics_routes_lotted;
    }

    public String getTopics_routes_ship() {
        return topics_routes_ship;
    }

    public String getTopics_times() {
        return topics_times;
    }

    /**
     * Setters store the argument unchanged with no trimming or checks; a null argument simply
     * resets that field.
     */
    public void setIdent(String ident) {
        this.ident = ident;
    }

    public void setIdent_owner(String ident_owner) {
        this.ident_owner = ident_owner;
    }

    public void setTopics_author(String topics_author) {
        this.topics_author = topics_author;
    }

    public void setTopics_code(String topics_code) {
        this.topics_code = topics_code;
    }

    public void setTopics_max_members(String topics_max_members) {
        this.topics_max_members = topics_max_members;
    }

    public void setTopics_name(String topics_name) {
        this.topics_name = topics_name;
    }

    public void setTopics_own_members(String topics_own_members) {
        this.topics_own_members = topics_own_members;
    }

    public void setTopics_remark(String topics_remark) {
        this.topics_remark = topics_remark;
    }

    public void setTopics_routes(String topics_routes) {
        this.topics_routes = topics_routes;
    }

    public void setTopics_routes_cruises(String topics_routes_cruises) {
        this.topics_routes_cruises = topics_routes_cruises;
    }

    public void setTopics_routes_leave(String topics_routes_leave) {
        this.topics_routes_leave = topics_routes_leave;
    }

    public void setTopics_routes_lotted(String topics_routes_lotted) {
        this.topics_routes_lotted = topics_routes_lotted;
    }

    public void setTopics_routes_ship(String topics_routes_ship) {
        this.topics_routes_ship = topics_routes_ship;
    }

    public void setTopics_times(String topics_times) {
        this.topics_times = topics_times;
    }
}
}

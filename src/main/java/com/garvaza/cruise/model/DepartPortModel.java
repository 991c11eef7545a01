/*
 * Describes one departure port as a service result: an ident, city, departure name, photo
 * reference, remark and zone, all held as strings. Unlike the list-carrying models alongside it,
 * each instance is a single port. The accessors store and return values unchanged.
 */
package com.garvaza.cruise.model;

import com.garvaza.cruise.net.ServiceResult;

/**
 * 邮轮港口 Model
 */

public class DepartPortModel extends ServiceResult {

    /**
     * Every field starts null and stays null until its setter runs; no defaults are filled in.
     */
    private String ident;
    private String port_city;
    private String port_depart;
    private String port_photo;
    private String port_remark;
    private String port_zone;

    public String getIdent() {
        return ident;
    }

    public String getPort_city() {
        return port_city;
    }

    public String getPort_depart() {
        return port_depart;
    }

    public String getPort_photo() {
        return port_photo;
    }

    public String getPort_remark() {
        return port_remark;
    }

    public String getPort_zone() {
        return port_zone;
    }

    public void setIdent(String ident) {
        this.ident = ident;
    }

    public void setPort_city(String port_city) {
        this.port_city = port_city;
    }

    public void setPort_depart(String port_depart) {
        this.port_depart = port_depart;
    }

    public void setPort_photo(String port_photo) {
        this.port_photo = port_photo;
    }

    public void setPort_remark(String port_remark) {
        this.port_remark = port_remark;
    }

    public void setPort_zone(String port_zone) {
        this.port_zone = port_zone;
    }
}

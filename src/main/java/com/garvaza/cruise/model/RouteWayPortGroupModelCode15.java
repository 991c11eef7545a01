/*
 * Holds a list of port entries returned by the service, each a plain bean whose fields are all
 * Strings. getData returns null until setData is called, and the list is stored and returned by
 * reference.
 */
package com.garvaza.cruise.model;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

public class RouteWayPortGroupModelCode15 extends ServiceResult {
	private List<DataBean> data;

	public List<DataBean> getData() {
		return data;
	}

	public void setData(List<DataBean> data) {
		this.data = data;
	}

/**
 * Fields such as port_hottest and port_zone_hottest are text rather than booleans, so callers
 * decide how to read their values; an unset field is null.
 */
public static class DataBean {
	private String ident;
	private String port_city;
	private String port_depart;
	private String port_hottest;
	private String port_photo;
	private String port_zone;
	/**
	 * port_zone and port_zone_code are separate fields; nothing here keeps them consistent.
	 */
	private String port_zone_code;
	private String port_zone_hottest;

	public String getIdent() {
		return ident;
	}

	public String getPort_city() {
		return port_city;
	}

	public String getPort_depart() {
		return port_depart;
	}

	public String getPort_hottest() {
		return port_hottest;
	}

	public String getPort_photo() {
		return port_photo;
	}

	public String getPort_zone() {
		return port_zone;
	}

	public String getPort_zone_code() {
		return port_zone_code;
	}

	public String getPort_zone_hottest() {
		return port_zone_hottest;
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

	public void setPort_hottest(String port_hottest) {
		this.port_hottest = port_hottest;
	}

	public void setPort_photo(String port_photo) {
		this.port_photo = port_photo;
	}

	public void setPort_zone(String port_zone) {
		this.port_zone = port_zone;
	}

	public void setPort_zone_code(String port_zone_code) {
		this.port_zone_code = port_zone_code;
	}

	public void setPort_zone_hottest(String port_zone_hottest) {
		this.port_zone_hottest = port_zone_hottest;
	}
}
}

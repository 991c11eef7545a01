/*
 * Holds a list of zone entries under data, with every field, including ident and zone_route_count,
 * kept as a String, unlike the int fields of RouteZoneGroupModel.RouteZone.
 */
package com.garvaza.cruise.model;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

public class RouteZoneGroupModelCode15 extends ServiceResult {
	private List<DataBean> data;

	/**
	 * Unlike RouteZoneGroupModel.getRouteZones, returns null when no list was set.
	 */
	public List<DataBean> getData() {
		return data;
	}

	public void setData(List<DataBean> data) {
		this.data = data;
	}

public static class DataBean {
	private String ident;
	private String zone_hottest;
	private String zone_name;
	private String zone_remark;
	/**
	 * Convert with Integer.parseInt before counting or sorting; it throws on null or non-numeric
	 * text.
	 */
	private String zone_route_count;

	public String getIdent() {
		return ident;
	}

	public String getZone_hottest() {
		return zone_hottest;
	}

	public String getZone_name() {
		return zone_name;
	}

	public String getZone_remark() {
		return zone_remark;
	}

	public String getZone_route_count() {
		return zone_route_count;
	}

	public void setIdent(String ident) {
		this.ident = ident;
	}

	public void setZone_hottest(String zone_hottest) {
		this.zone_hottest = zone_hottest;
	}

	public void setZone_name(String zone_name) {
		this.zone_name = zone_name;
	}

	public void setZone_remark(String zone_remark) {
		this.zone_remark = zone_remark;
	}

	public void setZone_route_count(String zone_route_count) {
		this.zone_route_count = zone_route_count;
	}
}
}

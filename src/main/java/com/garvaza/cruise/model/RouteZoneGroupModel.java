/*
 * Holds a list of route zones, each with an int ident and an int route count. getRouteZones
 * creates an empty list on first use, so it never returns null.
 */
package com.garvaza.cruise.model;

import com.garvaza.cruise.net.ServiceResult;

import java.util.ArrayList;
import java.util.List;

public class RouteZoneGroupModel extends ServiceResult {
	private List<RouteZone> routeZones;

	/**
	 * Passing null to setRouteZones makes the next get start a fresh empty list, and items added
	 * to that list stay because the field keeps it.
	 */
	public List<RouteZone> getRouteZones() {
		if (routeZones == null) {
			routeZones = new ArrayList<RouteZone>();
		}
		return routeZones;
	}

	public void setRouteZones(List<RouteZone> routeZones) {
		this.routeZones = routeZones;
	}

public static class RouteZone {
	private int ident;
	private String zone_name;
	private String zone_remark;
	private int zone_route_count;

	public int getIdent() {
		return ident;
	}

	public String getZone_name() {
		return zone_name;
	}

	public String getZone_remark() {
		return zone_remark;
	}

	public int getZone_route_count() {
		return zone_route_count;
	}

	public void setIdent(int ident) {
		this.ident = ident;
	}

	public void setZone_name(String zone_name) {
		this.zone_name = zone_name;
	}

	public void setZone_remark(String zone_remark) {
		this.zone_remark = zone_remark;
	}

	public void setZone_route_count(int zone_route_count) {
		this.zone_route_count = zone_route_count;
	}
}
}

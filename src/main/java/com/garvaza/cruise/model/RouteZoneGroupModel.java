package com.garvaza.cruise.model;

import com.garvaza.cruise.net.ServiceResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Service result grouping routes by zone. The list is created lazily on first read.
 */
public class RouteZoneGroupModel extends ServiceResult {
	private List<RouteZoneGroupModel$RouteZone> routeZones;

	/**
	 * Never returns null. A null passed to the setter is replaced by a fresh empty list on the
	 * next read, and that list is the live one, so additions through it persist.
	 */
	public List<RouteZoneGroupModel$RouteZone> getRouteZones() {
		if (routeZones == null) {
			routeZones = new ArrayList<RouteZoneGroupModel$RouteZone>();
		}
		return routeZones;
	}

	public void setRouteZones(List<RouteZoneGroupModel$RouteZone> routeZones) {
		this.routeZones = routeZones;
	}
}

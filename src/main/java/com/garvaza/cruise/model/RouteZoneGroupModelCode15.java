package com.garvaza.cruise.model;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

/**
 * Service result listing zones. Data stays null until set, with no lazy default.
 */
public class RouteZoneGroupModelCode15 extends ServiceResult {
	private List<RouteZoneGroupModelCode15$DataBean> data;

	public List<RouteZoneGroupModelCode15$DataBean> getData() {
		return data;
	}

	public void setData(List<RouteZoneGroupModelCode15$DataBean> data) {
		this.data = data;
	}
}

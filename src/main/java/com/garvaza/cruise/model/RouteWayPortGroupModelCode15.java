package com.garvaza.cruise.model;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

/**
 * Service result listing port entries. Data stays null until set, with no lazy default.
 */
public class RouteWayPortGroupModelCode15 extends ServiceResult {
	private List<RouteWayPortGroupModelCode15$DataBean> data;

	public List<RouteWayPortGroupModelCode15$DataBean> getData() {
		return data;
	}

	public void setData(List<RouteWayPortGroupModelCode15$DataBean> data) {
		this.data = data;
	}
}

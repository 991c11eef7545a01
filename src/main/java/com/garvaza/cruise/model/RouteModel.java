package com.garvaza.cruise.model;

import com.garvaza.cruise.net.ServiceResult;

import java.io.Serializable;
import java.util.List;

/**
 * Service result carrying route entries. Data stays null until set and is never created lazily.
 */
public class RouteModel extends ServiceResult implements Serializable {
	private List<RouteModel$DataBean> data;

	public List<RouteModel$DataBean> getData() {
		return data;
	}

	public void setData(List<RouteModel$DataBean> data) {
		this.data = data;
	}
}

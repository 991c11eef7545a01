/*
 * Minimal result model whose data list holds beans with only an int ident, defaulting to 0;
 * getData returns null until set.
 */
package com.garvaza.cruise.model;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

/**
 * 服务返回值模板
 */
public class SampleModel extends ServiceResult {
	private List<DataBean> data;

	public List<DataBean> getData() {
		return data;
	}

	public void setData(List<DataBean> data) {
		this.data = data;
	}

/**
 * 服务返回值数据模板
 */
public static class DataBean {
	private int ident;

	public int getIdent() {
		return ident;
	}

	public void setIdent(int ident) {
		this.ident = ident;
	}
}
}

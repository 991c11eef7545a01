package com.garvaza.cruise.model;

import com.garvaza.cruise.net.ServiceResult;

import java.util.List;

/**
 * 服务返回值模板
 */
public class SampleModel extends ServiceResult {
	private List<SampleModel$DataBean> data;

	public List<SampleModel$DataBean> getData() {
		return data;
	}

	public void setData(List<SampleModel$DataBean> data) {
		this.data = data;
	}
}

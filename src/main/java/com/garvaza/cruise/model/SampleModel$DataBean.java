package com.garvaza.cruise.model;

/**
 * 服务返回值数据模板
 */
public class SampleModel$DataBean {
	private int ident;

	public int getIdent() {
		return ident;
	}

	public void setIdent(int ident) {
		this.ident = ident;
	}
}

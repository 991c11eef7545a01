package com.garvaza.cruise.net;

/**
 * API网络请求的监听器,如果要使用请继承并重写需要的方法
 */
public abstract class RequestListener<R> {
	/**
	 * 所有请求开始之前执行
	 */
	public void onPreRequest(RequestParams params) {
	}

	/**
	 * 仅当网络请求开始前执行
	 */
	public void onStartRequest(RequestParams params) {
	}

	/**
	 * 当网络返回后执行（在后台线程中执行）
	 */
	public void onResultReady(R result) {
	}

	/**
	 * 当最终返回结果执行
	 */
	public void onResultDelivered(R result) {
	}
}

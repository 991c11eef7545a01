/*
 * Called by RequestTask with each non-null result once the task finishes.
 */
package com.garvaza.cruise.net;

/**
 * 结果回调
 */
public interface ResultCallback<R> {
	public void onResult(R result);
}

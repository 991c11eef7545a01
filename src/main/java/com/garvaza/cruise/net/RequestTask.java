/*
 * Runs one service call as an AsyncTask and hands back the parsed result. The constructor creates
 * an empty result of the given class by reflection. doInBackground passes that result to a new
 * SoapRequester. onPostExecute gives a non-null result first to the callback, then to the
 * listener. When a listener is set, its hooks run in this order: onPreRequest before the work
 * starts, onStartRequest and onResultReady on the worker thread, and onResultDelivered last.
 */
package com.garvaza.cruise.net;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;

/**
 * 网络请求的AsyncTask,使用时需要传入ResultCallback
 */
public class RequestTask<Result extends ServiceResult> extends
		AsyncTask<Void, Void, Result> {
	private Result result;
	private RequestParams params;
	private RequestListener<Result> listener;
	private ResultCallback<Result> callback;

	public RequestTask(Class<Result> clazz, RequestParams requestParams,
			ResultCallback<Result> callback) {
		initResult(clazz, requestParams);
		this.callback = callback;
	}

	private void initResult(Class<Result> clazz, RequestParams requestParams) {
		this.params = requestParams;
		try {
			// If this fails, the exception is only printed and result stays null; fetchResult then
			// skips the request and returns null, so no callback fires.
			this.result = clazz.newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("NewApi")
	public AsyncTask<Void, Void, Result> start(Void... params) {
		AsyncTask<Void, Void, Result> task;
		// Newer platform levels run the task on the shared TaskExecutor pool; older ones use plain
		// execute.
		if (Build.VERSION.SDK_INT > 11)
			task = this.executeOnExecutor(TaskExecutor.executor, params);
		else
			task = this.execute(params);
		return task;
	}

	@Override
	protected void onPostExecute(Result result) {
		deliverResult(result);
	}

	protected void deliverResult(Result result) {
		super.onPostExecute(result);
		if (result != null && callback != null)
			callback.onResult(result);
		if (result != null && listener != null)
			listener.onResultDelivered(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (listener != null)
			listener.onPreRequest(params);
	}

	@Override
	protected Result doInBackground(Void... params) {
		return fetchResult(params);
	}

	protected Result fetchResult(Void[] params) {
		Result jsonResult = null;
		if (result != null && this.params != null) {
			if (this.listener != null)
				this.listener.onStartRequest(this.params);
			jsonResult = new SoapRequester(this.params).requestData(result);
			if (this.listener != null) {
				this.listener.onResultReady(jsonResult);
			}
		}
		return jsonResult;
	}
}

/*
 * Calls SoapApi.removeTradeDelivery with the user id and ident fixed at construction. When the
 * task finishes, it passes the returned ServiceResult, null included, to the callback. Fetch and
 * delivery are separate protected steps that subclasses can override.
 */
package com.garvaza.cruise.task;

import com.garvaza.cruise.base.ParallelAsyncTask;
import com.garvaza.cruise.net.ServiceResult;
import com.garvaza.cruise.net.SoapApi;

public class ServiceResultTask extends ParallelAsyncTask<Void, Void, ServiceResult> {
	private int userId;
	private int ident;
	private ServiceResultCallback callback;

	public ServiceResultTask(int userId, int ident,
			ServiceResultCallback callback) {
		this.userId = userId;
		this.ident = ident;
		this.callback = callback;
	}

	@Override
	protected ServiceResult doInBackground(Void... objects) {
		return fetchServiceResult(objects);
	}

	protected ServiceResult fetchServiceResult(Void... objects) {
		return SoapApi.removeTradeDelivery(userId,ident);
	}

	@Override
	protected void onPostExecute(ServiceResult result) {
		deliverServiceResult(result);
	}

	protected void deliverServiceResult(ServiceResult result) {
		super.onPostExecute(result);
		if (callback != null)
			callback.onServiceResult(result);
	}
}
